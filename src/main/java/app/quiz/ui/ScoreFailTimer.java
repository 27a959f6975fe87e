/*
 * Delays the fail-result dialog: three seconds after start it opens the activity's result dialog
 * and replaces the message with text that states the 80% pass mark and the level to repeat.
 */
package app.quiz.ui;

import android.os.CountDownTimer;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.quiz.QuizMain;

public final class ScoreFailTimer extends CountDownTimer {
    public final QuizMain activity;

    public ScoreFailTimer(QuizMain quizMain) {
        // Runs 3000 ms in total; its 2000 ms ticks do nothing.
        super(3000L, 2000L);
        this.activity = quizMain;
    }

    @Override
    public void onFinish() {
        // string resource ids for the result dialog
        activity.setupDialog(R.string.quiz_fail_title, R.string.quiz_fail_body, R.string.quiz_retry, R.string.quiz_close);
        // With quizLevel 2 the text asks to repeat Level 2 to unlock Level 3; a missing message
        // view skips it.
        if (activity.dialogMessage != null) {
            activity.dialogMessage.setText(
                    "You scored below the Pass Mark of 80% for Level "
                            + activity.quizLevel
                            + ". Kindly repeat the Quiz in order to unlock Level "
                            + (activity.quizLevel + 1)
                            + ".");
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // no-op
    }
}
