package app.ui;

import android.view.View;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.FormulaActivity;
import com.gcsemath.vectors.game.SquareActivity;
import com.gcsemath.vectors.quiz.QuizMain;

/**
 * Each instance serves one view. Only the casts in onClick enforce that actionId matches the
 * target's runtime type.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ActionClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0 -> {
                VideoDialogFragment vdf = (VideoDialogFragment) target;

                vdf.fadeIn(vdf.confirmButton);
                // Passes the literal 1 as the question number, not the dialog's questionNumber
                // field, together with the dialog's level. The listener is called before
                // dismissal, so the result is reported while the dialog still exists.
                vdf.listener.onResult(1, vdf.level);
                vdf.dismissInternal(false, false);
            }
            case 1 -> ((FactorizationActivity) target).dialog.dismiss();
            case 2 -> {
                FormulaActivity a = (FormulaActivity) target;

                // At most one of these checks can match, and a formulaNumber outside 1 to 10
                // leaves both lines unchanged. Each formula array needs at least seven entries;
                // for example, formulaNumber 3 shows formula3Lines[5] and formula3Lines[6].
                if (a.formulaNumber == 1) {
                    a.line5Text.setText(a.formula1Lines[5]);
                    a.line6Text.setText(a.formula1Lines[6]);
                }
                if (a.formulaNumber == 2) {
                    a.line5Text.setText(a.formula2Lines[5]);
                    a.line6Text.setText(a.formula2Lines[6]);
                }
                if (a.formulaNumber == 3) {
                    a.line5Text.setText(a.formula3Lines[5]);
                    a.line6Text.setText(a.formula3Lines[6]);
                }
                if (a.formulaNumber == 4) {
                    a.line5Text.setText(a.formula4Lines[5]);
                    a.line6Text.setText(a.formula4Lines[6]);
                }
                if (a.formulaNumber == 5) {
                    a.line5Text.setText(a.formula5Lines[5]);
                    a.line6Text.setText(a.formula5Lines[6]);
                }
                if (a.formulaNumber == 6) {
                    a.line5Text.setText(a.formula6Lines[5]);
                    a.line6Text.setText(a.formula6Lines[6]);
                }
                if (a.formulaNumber == 7) {
                    a.line5Text.setText(a.formula7Lines[5]);
                    a.line6Text.setText(a.formula7Lines[6]);
                }
                if (a.formulaNumber == 8) {
                    a.line5Text.setText(a.formula8Lines[5]);
                    a.line6Text.setText(a.formula8Lines[6]);
                }
                if (a.formulaNumber == 9) {
                    a.line5Text.setText(a.formula9Lines[5]);
                    a.line6Text.setText(a.formula9Lines[6]);
                }
                if (a.formulaNumber == 10) {
                    a.line5Text.setText(a.formula10Lines[5]);
                    a.line6Text.setText(a.formula10Lines[6]);
                }
            }
            case 3 -> ((SquareActivity) target).dialog.dismiss();
            default -> {
                QuizMain qm = (QuizMain) target;

                // Plays the click once, with both volumes at 1, priority 1, no loop (0) and normal
                // rate (1), before the dialog is set up.
                qm.soundPool.play(qm.clickSound, 1, 1, 1, 0, 1);
                qm.setupDialog(R.string.difficulty, R.string.choose, R.string.gcse, R.string.math);
            }
        }
    }
}
