/*
 * Handles three actions on a game host. Action 0 shows the ninth item (index 8) of the current
 * factorization level list, and action 1 shows the sixth item (index 5) of the current square
 * level list. Any other action plays the quiz click sound, updates the score, closes the quiz
 * dialog and disables the buttons. Each case casts the host, so it must be the activity that
 * matches the action.
 */
package app.callbacks;

import android.view.View;

import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.SquareActivity;
import com.gcsemath.vectors.quiz.QuizMain;

import base.GameHost;

public final class GameMenuClickListener implements View.OnClickListener {
    public final GameHost target;
    /**
     * A value of 0 selects the factorization case, 1 selects the square case, and any other value
     * selects the quiz case.
     */
    public final int action;

    public GameMenuClickListener(GameHost target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            // Actions 0 and 1 only set text, and unlike the quiz case neither plays a sound.
            case 0: {
                FactorizationActivity factorizationActivity = (FactorizationActivity)target;
                // Each level from 1 to 8 reads its own array at index 8. Any other level changes
                // nothing, and an array with fewer than nine entries would throw
                // ArrayIndexOutOfBoundsException.
                if (factorizationActivity.level == 1) {
                    factorizationActivity.itemText8.setText(factorizationActivity.level1Items[8]);
                }
                if (factorizationActivity.level == 2) {
                    factorizationActivity.itemText8.setText(factorizationActivity.level2Items[8]);
                }
                if (factorizationActivity.level == 3) {
                    factorizationActivity.itemText8.setText(factorizationActivity.level3Items[8]);
                }
                if (factorizationActivity.level == 4) {
                    factorizationActivity.itemText8.setText(factorizationActivity.level4Items[8]);
                }
                if (factorizationActivity.level == 5) {
                    factorizationActivity.itemText8.setText(factorizationActivity.level5Items[8]);
                }
                if (factorizationActivity.level == 6) {
                    factorizationActivity.itemText8.setText(factorizationActivity.level6Items[8]);
                }
                if (factorizationActivity.level == 7) {
                    factorizationActivity.itemText8.setText(factorizationActivity.level7Items[8]);
                }
                if (factorizationActivity.level == 8) {
                    factorizationActivity.itemText8.setText(factorizationActivity.level8Items[8]);
                }
                return;
            }
            case 1: {
                SquareActivity squareActivity = (SquareActivity)target;
                // Same per-level lookup for the square activity, reading index 5 into itemText5.
                if (squareActivity.level == 1) {
                    squareActivity.itemText5.setText(squareActivity.level1Items[5]);
                }
                if (squareActivity.level == 2) {
                    squareActivity.itemText5.setText(squareActivity.level2Items[5]);
                }
                if (squareActivity.level == 3) {
                    squareActivity.itemText5.setText(squareActivity.level3Items[5]);
                }
                if (squareActivity.level == 4) {
                    squareActivity.itemText5.setText(squareActivity.level4Items[5]);
                }
                if (squareActivity.level == 5) {
                    squareActivity.itemText5.setText(squareActivity.level5Items[5]);
                }
                if (squareActivity.level == 6) {
                    squareActivity.itemText5.setText(squareActivity.level6Items[5]);
                }
                if (squareActivity.level == 7) {
                    squareActivity.itemText5.setText(squareActivity.level7Items[5]);
                }
                if (squareActivity.level == 8) {
                    squareActivity.itemText5.setText(squareActivity.level8Items[5]);
                }
                return;
            }
            default: {
                QuizMain quizMain = (QuizMain)target;
                // The score is updated before the dialog closes, and the buttons are disabled
                // last.
                quizMain.soundPool.play(quizMain.clickSound, 1.0f, 1.0f, 1, 0, 1.0f);
                quizMain.updateScore();
                quizMain.quizDialog.dismiss();
                quizMain.setButtonsEnabled(false);
                return;
            }
        }
    }
}
