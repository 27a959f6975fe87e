/*
 * Click handler that resumes the square game, lowers the activity's shared level field by one and
 * closes the level dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.gcsemath.vectors.game.SquareActivity;

public final class LevelDecrementListener implements View.OnClickListener {
	public final SquareActivity activity;
	public final Dialog dialog;
	
	public LevelDecrementListener(final SquareActivity context, final Dialog leveldialog) {
		activity = context;
		dialog = leveldialog;
	}
	
	@Override
	public void onClick(final View view) {
		activity.setPaused(false);
		activity.level -= 1;
		dialog.dismiss();
	}
}
