/*
 * Click handler for the formula game's dialogs. Mode 0 records a pending action and then either
 * asks the user to unlock via video or continues directly. Any other mode may open a store page
 * and closes the promo dialog.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FormulaActivity;

public final class FormulaDialogListener implements View.OnClickListener {
	public final int mode;
	public final FormulaActivity activity;
	
	public FormulaDialogListener(final FormulaActivity context, final int mode) {
		this.mode = mode;
		activity = context;
	}
	
	@Override
	public void onClick(final View view) {
		switch (mode) {
			case 0: {
				activity.soundPool.play(activity.clickSound, 1f, 1f, 1, 0, 1f);
				// The pending values are set before the branch, so they hold on both paths.
				activity.pendingAction = 1;
				activity.pendingStep = 0;
				// The choice dialog is shown only when keyPremium is empty and adFreeFlag is not
				// 1; otherwise the game continues at once.
				if (activity.premiumPrefs.getString("keyPremium", "").equals("") && activity.adFreeFlag != 1) activity.showChoiceDialog(R.string.hint_title, R.string.watch_video_unlock, R.string.close);
				else activity.continueGame();
				break;
			}
			default: {
				activity.soundPool.play(activity.clickSound, 1f, 1f, 1, 0, 1f);
				// The store page opens only when keyFormula2 holds a non-empty value; the promo
				// dialog closes either way.
				if (!activity.formulaPrefs.getString("keyFormula2", "").equals(""))
					activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.meles.mathgame")));
				activity.promoDialog.dismiss();
				break;
			}
		}
	}
}
