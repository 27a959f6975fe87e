/*
 * Runnable whose mode decides both the work and the payload's type, and the cast throws if the
 * payload does not match. Mode 0 resets the scale of the factorization game's pressed view, mode 1
 * builds and shows the square game's result dialog, and other modes call k on the payload. Mode 1
 * stores the dialog's views in activity fields, animates the score bar, sets a completion flag,
 * plays the result sound and starts two timers before wiring the buttons.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.view.View;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.SquareActivity;

import java.util.Objects;

public final class ResultDialogRunnable implements Runnable {
	public final int mode;
	public final Object payload;
	
	public ResultDialogRunnable(final int mode, final Object payload) {
		this.mode = mode;
		this.payload = payload;
	}
	
	@Override
	public void run() {
		switch (mode) {
			case 0: {
				final FactorizationActivity.PressScaleResetTask runnable = (FactorizationActivity.PressScaleResetTask) payload;
				final FactorizationActivity activity = runnable.outer;
				// Both axes go back to 1, undoing any press scale.
				activity.pressedView.setScaleX(1f);
				activity.pressedView.setScaleY(1f);
				break;
			}
			case 1: {
				final SquareActivity.ResultTask runnable = (SquareActivity.ResultTask)payload;
				final SquareActivity activity = runnable.outer;
				activity.clapCount = 0;
				// commit writes the reset clap count synchronously, before the dialog is built.
				activity.clapPrefs.edit().putString("keyClapCount", String.valueOf(activity.clapCount)).commit();
				activity.resultDialogBuilder = new AlertDialog.Builder(activity);
				final View mView = activity.getLayoutInflater().inflate(R.layout.dialog_result, null);
				activity.scoreButton = mView.findViewById(R.id.scoreCorrectButton);
				activity.retryButton = mView.findViewById(R.id.retryCorrectButton);
				activity.maxScoreText = mView.findViewById(R.id.maxScoreNumber);
				activity.scoreText = mView.findViewById(R.id.scoreNumber);
				activity.activityText = mView.findViewById(R.id.activityText);
				activity.resultProgressBar = mView.findViewById(R.id.progressBar100);
				activity.resultDialogBuilder.setView(mView);
				activity.resultDialog = activity.resultDialogBuilder.create();
				Objects.requireNonNull(activity.resultDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
				// With both flags off, back and outside touches cannot close the dialog.
				activity.resultDialog.setCancelable(false);
				activity.resultDialog.setCanceledOnTouchOutside(false);
				activity.resultDialog.show();
				activity.maxScoreText.setText(String.valueOf(activity.maxScore));
				activity.scoreText.setText(String.valueOf(activity.score));
				// Both buttons start hidden, although their listeners are attached below.
				activity.retryButton.setVisibility(View.INVISIBLE);
				activity.scoreButton.setVisibility(View.INVISIBLE);
				// The score as a percentage of maxScore: 7 of 10 gives 70.0, so the bar animates
				// from 0 to 70 over three seconds.
				final double percent = ((double) activity.score/(double) activity.maxScore) * 100d;
				final ValueAnimator bar = ValueAnimator.ofInt(0, (int) percent);
				bar.setDuration(3000);
				bar.addUpdateListener(new SwitchAnimatorListener(activity, 0));
				bar.start();
				// The flag needs more than 1 percent, so 1 of 200 (0.5) does not set it while 1 of
				// 50 (2.0) does.
				if (percent > 1d) activity.squarePrefs.edit().putString("keySquare1", "1").apply();
				activity.soundPool.play(activity.resultSound, 1f, 1f, 1, 0, 1f);
				new SquareCountdownTimer(activity).start();
				new SquareHintTimer(activity).start();
				activity.scoreButton.setOnClickListener(new SwitchClickListener(1, activity));
				activity.retryButton.setOnClickListener(new SquareClickListener(activity, 1));
				break;
			}
			default: {
				final com.google.android.material.timepicker.d_2 picker = (com.google.android.material.timepicker.d_2) payload;
				picker.k();
				break;
			}
		}
	}
}
