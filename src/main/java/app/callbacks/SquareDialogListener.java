/*
 * Square game click handler: mode 0 opens a rating choice dialog without a sound, and any other
 * mode plays the click sound and closes the promo dialog.
 */
package app.callbacks;

import android.view.View;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.SquareActivity;

public final class SquareDialogListener implements View.OnClickListener {
	public final int mode;
	public final SquareActivity activity;
	
	public SquareDialogListener(final SquareActivity context, final int mode) {
		this.mode = mode;
		activity = context;
	}
	
	@Override
	public void onClick(final View view) {
		switch (mode) {
			case 0: {
				// rate_app is the same button id that DialogClickListener turns into a store page
				// visit.
				activity.showChoiceDialog(R.string.enjoying_title, R.string.rate_app, R.string.close);
				break;
			}
			default: {
				activity.soundPool.play(activity.clickSound, 1f, 1f, 1, 0, 1f);
				activity.promoDialog.dismiss();
				break;
			}
		}
	}
}
