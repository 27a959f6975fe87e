/*
 * Delays the pass-result dialog: once the countdown ends it plays the pass sound, opens the
 * activity's result dialog and then replaces the message with text naming the passed level and the
 * one now unlocked.
 */
package app.quiz.ui;

import android.os.CountDownTimer;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.quiz.QuizMain;

public final class PassMarkTimer extends CountDownTimer {
    public final QuizMain activity;

    public PassMarkTimer(QuizMain quizMain) {
        // Runs 3000 ms in total; ticks every 2000 ms do nothing, so only the finish matters.
        super(3000L, 2000L);
        this.activity = quizMain;
    }

    @Override
    public void onFinish() {
        activity.soundPool.play(activity.passSoundId, 1f, 1f, 1, 0, 1f);
        // string resource ids for the result dialog
        activity.setupDialog(R.string.quiz_pass_title, R.string.quiz_pass_body, R.string.quiz_next_level, R.string.quiz_continue);
        // With quizLevel 2 the text names Level 2 as passed and Level 3 as unlocked; the null
        // check skips it if the dialog has no message view.
        if (activity.dialogMessage != null) {
            activity.dialogMessage.setText(
                    "You achieved the Pass Mark for Level "
                            + activity.quizLevel
                            + ".\n Level "
                            + (activity.quizLevel + 1)
                            + " has been unlocked and awaits!");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // no-op
    }
}
