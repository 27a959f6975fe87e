package app.ui;

import android.view.View;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.FormulaActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public ButtonClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0 -> {
                VideoDialogFragment vdf = (VideoDialogFragment) target;

                vdf.fadeIn(vdf.closeButton);
                // Destroying the WebView before dismissing ends playback immediately; unlike the
                // confirm path, no result reaches the listener.
                vdf.webView.destroy();
                vdf.dismissInternal(false, false);
            }
            case 1 -> {
                FactorizationActivity a = (FactorizationActivity) target;

                a.showDialog(R.string.choose, R.string.gcse, R.string.math);
            }
            default -> {
                FormulaActivity f = (FormulaActivity) target;

                // At most one branch matches, and a formulaNumber outside 1 to 10 changes nothing.
                // Each formula array needs at least nine entries; for example, formulaNumber 10
                // shows formula10Lines[7] and formula10Lines[8].
                if (f.formulaNumber == 1) {
                    f.line7Text.setText(f.formula1Lines[7]);
                    f.line8Text.setText(f.formula1Lines[8]);
                }
                if (f.formulaNumber == 2) {
                    f.line7Text.setText(f.formula2Lines[7]);
                    f.line8Text.setText(f.formula2Lines[8]);
                }
                if (f.formulaNumber == 3) {
                    f.line7Text.setText(f.formula3Lines[7]);
                    f.line8Text.setText(f.formula3Lines[8]);
                }
                if (f.formulaNumber == 4) {
                    f.line7Text.setText(f.formula4Lines[7]);
                    f.line8Text.setText(f.formula4Lines[8]);
                }
                if (f.formulaNumber == 5) {
                    f.line7Text.setText(f.formula5Lines[7]);
                    f.line8Text.setText(f.formula5Lines[8]);
                }
                if (f.formulaNumber == 6) {
                    f.line7Text.setText(f.formula6Lines[7]);
                    f.line8Text.setText(f.formula6Lines[8]);
                }
                if (f.formulaNumber == 7) {
                    f.line7Text.setText(f.formula7Lines[7]);
                    f.line8Text.setText(f.formula7Lines[8]);
                }
                if (f.formulaNumber == 8) {
                    f.line7Text.setText(f.formula8Lines[7]);
                    f.line8Text.setText(f.formula8Lines[8]);
                }
                if (f.formulaNumber == 9) {
                    f.line7Text.setText(f.formula9Lines[7]);
                    f.line8Text.setText(f.formula9Lines[8]);
                }
                if (f.formulaNumber == 10) {
                    f.line7Text.setText(f.formula10Lines[7]);
                    f.line8Text.setText(f.formula10Lines[8]);
                }
            }
        }
    }
}
