/*
 * Routes four kinds of click to a game host, chosen by action code. Action 0 shows the tenth item
 * (index 9) of the current factorization level, and action 2 shows the seventh item (index 6) of
 * the current square level. Action 1 advances the formula level, refreshes its views and closes
 * the result dialog. Any other action jumps the quiz to the question whose button was clicked,
 * then redraws that question and restarts its timer. Each case casts the host to its own activity
 * type, so the action and the host must match.
 */
package app.callbacks;

import android.view.View;

import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.FormulaActivity;
import com.gcsemath.vectors.game.SquareActivity;
import com.gcsemath.vectors.quiz.QuizMain;

import base.GameHost;

public final class GameDialogClickListener implements View.OnClickListener {
    public final GameHost target;
    public final int action;

    public GameDialogClickListener(GameHost target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0: {
                FactorizationActivity factorizationActivity = (FactorizationActivity)target;
                // Only levels 1 to 8 have item arrays here. Any other level leaves itemText9 as it
                // is.
                if (factorizationActivity.level == 1) {
                    factorizationActivity.itemText9.setText(factorizationActivity.level1Items[9]);
                }
                if (factorizationActivity.level == 2) {
                    factorizationActivity.itemText9.setText(factorizationActivity.level2Items[9]);
                }
                if (factorizationActivity.level == 3) {
                    factorizationActivity.itemText9.setText(factorizationActivity.level3Items[9]);
                }
                if (factorizationActivity.level == 4) {
                    factorizationActivity.itemText9.setText(factorizationActivity.level4Items[9]);
                }
                if (factorizationActivity.level == 5) {
                    factorizationActivity.itemText9.setText(factorizationActivity.level5Items[9]);
                }
                if (factorizationActivity.level == 6) {
                    factorizationActivity.itemText9.setText(factorizationActivity.level6Items[9]);
                }
                if (factorizationActivity.level == 7) {
                    factorizationActivity.itemText9.setText(factorizationActivity.level7Items[9]);
                }
                if (factorizationActivity.level == 8) {
                    factorizationActivity.itemText9.setText(factorizationActivity.level8Items[9]);
                }
                return;
            }
            case 1: {
                FormulaActivity formulaActivity = (FormulaActivity)target;
                // The board is redrawn and the click sound plays before the level changes.
                formulaActivity.refreshBoard(false);
                formulaActivity.soundPool.play(formulaActivity.clickSound, 1.0f, 1.0f, 1, 0, 1.0f);
                // Once unlockedLevel is 10, the player only steps forward through levels already
                // unlocked, and nothing is saved. The completion screen is shown only while
                // "keyFormula2" is empty.
                if (formulaActivity.unlockedLevel == 10) {
                    if (formulaActivity.formulaPrefs.getString("keyFormula2", "").equals("")) {
                        formulaActivity.showCompletion();
                    }
                    // Level is capped at 10, so a click at level 10 keeps level 10.
                    if (formulaActivity.level < 10) {
                        formulaActivity.level = formulaActivity.level + 1;
                    }
                } else if (formulaActivity.level < 10) {
                    formulaActivity.unlockedLevel = formulaActivity.level = formulaActivity.level + 1;
                    formulaActivity.saveProgress();
                }
                // The views refresh in every case, even when the level did not change, and only
                // then does the dialog close.
                formulaActivity.updateLevelViews();
                formulaActivity.updateQuestion();
                formulaActivity.updateButtons();
                formulaActivity.resultDialog.dismiss();
                return;
            }
            case 2: {
                SquareActivity squareActivity = (SquareActivity)target;
                // Same per-level lookup as action 0, applied to the square activity's seventh item
                // and itemText6.
                if (squareActivity.level == 1) {
                    squareActivity.itemText6.setText(squareActivity.level1Items[6]);
                }
                if (squareActivity.level == 2) {
                    squareActivity.itemText6.setText(squareActivity.level2Items[6]);
                }
                if (squareActivity.level == 3) {
                    squareActivity.itemText6.setText(squareActivity.level3Items[6]);
                }
                if (squareActivity.level == 4) {
                    squareActivity.itemText6.setText(squareActivity.level4Items[6]);
                }
                if (squareActivity.level == 5) {
                    squareActivity.itemText6.setText(squareActivity.level5Items[6]);
                }
                if (squareActivity.level == 6) {
                    squareActivity.itemText6.setText(squareActivity.level6Items[6]);
                }
                if (squareActivity.level == 7) {
                    squareActivity.itemText6.setText(squareActivity.level7Items[6]);
                }
                if (squareActivity.level == 8) {
                    squareActivity.itemText6.setText(squareActivity.level8Items[6]);
                }
                return;
            }
            default: {
                QuizMain quizMain = (QuizMain)target;
                // The dialog closes and jumped is set before the question changes.
                quizMain.quizDialog.dismiss();
                quizMain.jumped = 1;
                // The clicked view is compared by identity against the ten question buttons. A
                // view that matches none of them keeps the current questionNumber.
                if (view == quizMain.questionButton1) {
                    quizMain.questionNumber = 1;
                }
                if (view == quizMain.questionButton2) {
                    quizMain.questionNumber = 2;
                }
                if (view == quizMain.questionButton3) {
                    quizMain.questionNumber = 3;
                }
                if (view == quizMain.questionButton4) {
                    quizMain.questionNumber = 4;
                }
                if (view == quizMain.questionButton5) {
                    quizMain.questionNumber = 5;
                }
                if (view == quizMain.questionButton6) {
                    quizMain.questionNumber = 6;
                }
                if (view == quizMain.questionButton7) {
                    quizMain.questionNumber = 7;
                }
                if (view == quizMain.questionButton8) {
                    quizMain.questionNumber = 8;
                }
                if (view == quizMain.questionButton9) {
                    quizMain.questionNumber = 9;
                }
                if (view == quizMain.questionButton10) {
                    quizMain.questionNumber = 10;
                }
                // With questionNumber set, the question, progress, both layouts, options and score
                // are redrawn in this order, and the timer starts last.
                quizMain.showQuestion();
                quizMain.updateProgress();
                quizMain.resetLayout(quizMain.answerLayout);
                quizMain.resetLayout(quizMain.optionLayout);
                quizMain.updateOptions();
                quizMain.updateScore();
                quizMain.startTimer();
            }
        }
    }
}
