/*
 * Closes the formula game's promo dialog: mode 0 does so silently, while any other mode plays the
 * click sound first.
 */
package app.callbacks;

import android.view.View;

import com.gcsemath.vectors.game.FormulaActivity;

public final class FormulaDismissListener implements View.OnClickListener {
	public final int mode;
	public final FormulaActivity activity;
	
	public FormulaDismissListener(final FormulaActivity context, final int mode) {
		this.mode = mode;
		activity = context;
	}
	
	@Override
	public void onClick(final View view) {
		switch (mode) {
			case 0: {
				activity.promoDialog.dismiss();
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
