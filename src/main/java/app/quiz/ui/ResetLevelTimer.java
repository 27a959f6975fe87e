/*
 * Resets the activity's tap count to zero 200 ms after it is started; its single tick does
 * nothing.
 */
package app.quiz.ui;

import android.os.CountDownTimer;

import com.gcsemath.vectors.quiz.QuizMain;

public final class ResetLevelTimer extends CountDownTimer {
    public final QuizMain activity;

    public ResetLevelTimer(QuizMain quizMain) {
        super(200L, 200L);
        this.activity = quizMain;
    }

    @Override
    public void onFinish() {
        activity.tapCount = 0;
    }

    @Override
    public void onTick(long millisUntilFinished) {
    }
}
