/*
 * Waits two seconds and then opens the instructions dialog, overwriting its title and message with
 * the first two entries of the question source's labels.
 */
package app.quiz.ui;

import android.os.CountDownTimer;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.quiz.QuizMain;

public final class QuestionTextRefreshTimer extends CountDownTimer {
    public final QuizMain activity;

    public QuestionTextRefreshTimer(QuizMain quizMain) {
        // 2000 ms in total, with 1000 ms ticks that do nothing.
        super(2000L, 1000L);
        this.activity = quizMain;
    }

    @Override
    public void onFinish() {
        // string resource ids for the dialog
        activity.setupDialog(R.string.quiz_instructions_title, R.string.quiz_instructions_body, R.string.quiz_start, R.string.quiz_close);
        // Labels are read only when both views exist; otherwise the dialog keeps the text from
        // setupDialog.
        if (activity.dialogTitle != null && activity.dialogMessage != null) {
            activity.dialogTitle.setText(activity.questionSource.getLabels()[0]);
            activity.dialogMessage.setText(activity.questionSource.getLabels()[1]);
        }
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // no-op
    }
}
