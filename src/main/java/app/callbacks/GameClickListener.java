/*
 * Click handler for two game hosts, chosen by action code. Action 0 shows the eighth item (index
 * 7) of the factorization activity's current level list in itemText7. Any other action advances
 * the quiz: after the last question it finishes the quiz, and otherwise it moves to the next
 * question, resets the timer and closes the dialog.
 */
package app.callbacks;

import android.view.View;

import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.quiz.QuizMain;

import base.GameHost;

public final class GameClickListener implements View.OnClickListener {
    public final GameHost target;
    public final int action;

    public GameClickListener(GameHost target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                FactorizationActivity factorizationActivity = (FactorizationActivity)target;
                // Levels 1 to 8 each read their own item array. A level outside that range leaves
                // the text unchanged.
                if (factorizationActivity.level == 1) {
                    factorizationActivity.itemText7.setText(factorizationActivity.level1Items[7]);
                }
                if (factorizationActivity.level == 2) {
                    factorizationActivity.itemText7.setText(factorizationActivity.level2Items[7]);
                }
                if (factorizationActivity.level == 3) {
                    factorizationActivity.itemText7.setText(factorizationActivity.level3Items[7]);
                }
                if (factorizationActivity.level == 4) {
                    factorizationActivity.itemText7.setText(factorizationActivity.level4Items[7]);
                }
                if (factorizationActivity.level == 5) {
                    factorizationActivity.itemText7.setText(factorizationActivity.level5Items[7]);
                }
                if (factorizationActivity.level == 6) {
                    factorizationActivity.itemText7.setText(factorizationActivity.level6Items[7]);
                }
                if (factorizationActivity.level == 7) {
                    factorizationActivity.itemText7.setText(factorizationActivity.level7Items[7]);
                }
                if (factorizationActivity.level == 8) {
                    factorizationActivity.itemText7.setText(factorizationActivity.level8Items[7]);
                }
                return;
            }
            default: {
                QuizMain quizMain = (QuizMain)target;
                // The click sound plays and continuePressed is set before the quiz moves on.
                quizMain.soundPool.play(quizMain.clickSound, 1.0f, 1.0f, 1, 0, 1.0f);
                quizMain.continuePressed = 1;
                // On the last question only finishQuiz runs, and the quiz dialog is not dismissed
                // here.
                if (quizMain.lastQuestion) {
                    quizMain.finishQuiz();
                } else {
                    quizMain.nextQuestion();
                    quizMain.resetTimer();
                    quizMain.quizDialog.dismiss();
                }
                // The buttons are disabled on both paths, whether the quiz finished or advanced.
                quizMain.setButtonsEnabled(false);
                return;
            }
        }
    }
}
