/*
 * Click handler that stops a running countdown, closes its dialog and resumes the game screen it
 * was built for. All three targets are fixed at construction, and cancelling the timer first stops
 * any further tick or finish callback.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.gcsemath.vectors.game.SquareActivity;

public final class CancelTimerListener implements View.OnClickListener {
	public final SquareActivity activity;
	public final CountDownTimer timer;
	public final Dialog dialog;
	
	public CancelTimerListener(final SquareActivity context, final CountDownTimer timer, final Dialog dialog) {
		activity = context;
		this.timer = timer;
		this.dialog = dialog;
	}
	
	@Override
	public void onClick(final View view) {
		timer.cancel();
		dialog.dismiss();
		activity.setPaused(false);
	}
}
