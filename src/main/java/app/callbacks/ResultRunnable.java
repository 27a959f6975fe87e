/*
 * Runnable whose mode picks the work, with each path taking its activity from the task's outer
 * field; the task must be the type its mode expects, or the cast throws. Mode 0 restores the
 * factorization game's tapped view to normal scale. Any other mode builds the formula game's
 * non-cancellable result dialog: it resets the clap count, shows the score and maximum, animates
 * the progress bar toward the percentage, sets keyFormula1 and starts two timers before attaching
 * the button listeners.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.app.AlertDialog;
import android.view.View;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.FormulaActivity;

import java.util.Objects;
import java.util.TimerTask;

/* For FactorizationActivity and FormulaActivity. */
public final class ResultRunnable implements Runnable {
	public final int mode;
	public final TimerTask task;
	
	public ResultRunnable(final TimerTask task, final int mode) {
		this.mode = mode;
		this.task = task;
	}
	
	@Override
	public void run() {
		switch (mode) {
			case 0: {
				final FactorizationActivity.TapScaleResetTask resetTask = (FactorizationActivity.TapScaleResetTask) task;
				final FactorizationActivity activity = resetTask.outer;
				activity.tappedView.setScaleX(1f);
				activity.tappedView.setScaleY(1f);
				break;
			}
			default: {
				final FormulaActivity.ResultTask resultTask = (FormulaActivity.ResultTask) task;
				final FormulaActivity activity = resultTask.outer;
				activity.clapCount = 0;
				// commit writes the zero clap count synchronously rather than in the background.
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
				// The dialog is created from the builder and kept in resultDialog on the activity.
				activity.resultDialog = activity.resultDialogBuilder.create();
				Objects.requireNonNull(activity.resultDialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
				activity.resultDialog.setCancelable(false);
				activity.resultDialog.setCanceledOnTouchOutside(false);
				activity.resultDialog.show();
				activity.maxScoreText.setText(String.valueOf(activity.maxScore));
				activity.scoreText.setText(String.valueOf(activity.score));
				// Both buttons start invisible and get their listeners at the end of this path.
				activity.retryButton.setVisibility(View.INVISIBLE);
				activity.scoreButton.setVisibility(View.INVISIBLE);
				// The percentage is cast to int for the animator: 9 of 12 gives 75.0, so the bar
				// runs from 0 to 75 in 3000 ms, while 2 of 3 gives 66.67, which truncates to 66.
				final double percent = ((double) activity.score / (double) activity.maxScore) * 100d;
				final ValueAnimator bar = ValueAnimator.ofInt(0, (int) percent);
				bar.setDuration(3000);
				bar.addUpdateListener(new ProgressUpdateListener(activity, 1));
				bar.start();
				// keyFormula1 is set only above 1 percent, so a score of 0 leaves it unset.
				if (percent > 1d) activity.formulaPrefs.edit().putString("keyFormula1", "1").apply();
				activity.soundPool.play(activity.resultSound, 1f, 1f, 1, 0, 1f);
				new DialogTimer(activity).start();
				new VisibilityTimer(activity).start();
				activity.scoreButton.setOnClickListener(new GameDialogClickListener(activity, 1));
				activity.retryButton.setOnClickListener(new ChoiceClickListener(activity, 1));
				break;
			}
		}
	}
}
