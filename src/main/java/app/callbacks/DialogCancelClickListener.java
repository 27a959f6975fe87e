/*
 * Cancels a countdown dialog: it stops the timer, closes the dialog and unpauses the host. Kind 0
 * treats the host as a FormulaActivity; any other kind treats it as a QuizMain, which first moves
 * past a shown result.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.gcsemath.vectors.game.FormulaActivity;
import com.gcsemath.vectors.quiz.QuizMain;

import base.GameHost;

public final class DialogCancelClickListener implements View.OnClickListener {

    public final int kind;
    public final GameHost host;
    public final CountDownTimer timer;
    public final Dialog dialog;

    public DialogCancelClickListener(GameHost host, CountDownTimer timer, Dialog dialog, int kind) {
        this.kind = kind;
        this.host = host;
        this.timer = timer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {

            case 0 -> {

                FormulaActivity activity = (FormulaActivity) host;
                // The timer is cancelled before the dismiss, so no further tick or finish callback
                // reaches the closed dialog.
                timer.cancel();
                dialog.dismiss();
                activity.setPaused(false);

            }
            default -> {

                QuizMain main = (QuizMain) host;
                timer.cancel();
                // When a result is on screen (resultShown is 1), the quiz moves to the next
                // question and closes the result dialog before play resumes.
                if (main.resultShown == 1) {
                    main.nextQuestion();
                    main.resultDialog.dismiss();
                }
                dialog.dismiss();
                main.setPaused(false);

            }
        }
    }
}
