package app.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.WelcomeActivity;
import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.FormulaActivity;

import java.util.Objects;

import widget.Refreshable;

public final class MenuClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object target;

    public MenuClickListener(int actionId, Object target) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0 -> {
                WelcomeActivity a = (WelcomeActivity) target;

                // Stores "1" under "welcome"; id 0 of NavClickListener removes the same key again.
                a.welcomePrefs.edit().putString("welcome", "1").apply();
                // The main activity is resolved by its fully qualified name at run time. If the
                // class is absent, the exception is only printed and the method still builds the
                // dialog and finishes.
                try {
                    a.startActivity(new Intent(a, Class.forName("com.gcsemath.main.MainActivity")));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
                a.dialogBuilder = new AlertDialog.Builder(a);
                View layout = a.getLayoutInflater().inflate(R.layout.dialog_skip, null);
                a.dialogBuilder.setView(layout);
                a.skipDialog = a.dialogBuilder.create();
                // requireNonNull turns a missing dialog window into an immediate
                // NullPointerException. The transparent background leaves only the inflated layout
                // drawn.
                Objects.requireNonNull(a.skipDialog.getWindow()).setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                a.skipDialog.setCanceledOnTouchOutside(false);
                // With both outside touches and back disabled, the dialog stays until code
                // dismisses it.
                a.skipDialog.setCancelable(false);
                a.skipDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                a.skipDialog.show();
                // Finishing comes after the next activity has been started, so the welcome
                // activity leaves the back stack once that switch is under way.
                a.finish();
            }
            case 1 -> {
                FactorizationActivity a = (FactorizationActivity) target;

                // level selects one of eight question arrays; only one branch can match, and a
                // level outside 1 to 8 changes nothing. Each array needs at least six entries; for
                // example, level 4 shows question4Lines[5].
                if (a.level == 1) {
                    a.line5Text.setText(a.question1Lines[5]);
                }
                if (a.level == 2) {
                    a.line5Text.setText(a.question2Lines[5]);
                }
                if (a.level == 3) {
                    a.line5Text.setText(a.question3Lines[5]);
                }
                if (a.level == 4) {
                    a.line5Text.setText(a.question4Lines[5]);
                }
                if (a.level == 5) {
                    a.line5Text.setText(a.question5Lines[5]);
                }
                if (a.level == 6) {
                    a.line5Text.setText(a.question6Lines[5]);
                }
                if (a.level == 7) {
                    a.line5Text.setText(a.question7Lines[5]);
                }
                if (a.level == 8) {
                    a.line5Text.setText(a.question8Lines[5]);
                }
            }
            case 2 -> {
                FormulaActivity f = (FormulaActivity) target;

                // Each formula array needs ten or more entries, because index 9 fills line9Text.
                // For example, formulaNumber 7 shows formula7Lines[9], and any value outside 1 to
                // 10 leaves the line as it was.
                if (f.formulaNumber == 1) {
                    f.line9Text.setText(f.formula1Lines[9]);
                }
                if (f.formulaNumber == 2) {
                    f.line9Text.setText(f.formula2Lines[9]);
                }
                if (f.formulaNumber == 3) {
                    f.line9Text.setText(f.formula3Lines[9]);
                }
                if (f.formulaNumber == 4) {
                    f.line9Text.setText(f.formula4Lines[9]);
                }
                if (f.formulaNumber == 5) {
                    f.line9Text.setText(f.formula5Lines[9]);
                }
                if (f.formulaNumber == 6) {
                    f.line9Text.setText(f.formula6Lines[9]);
                }
                if (f.formulaNumber == 7) {
                    f.line9Text.setText(f.formula7Lines[9]);
                }
                if (f.formulaNumber == 8) {
                    f.line9Text.setText(f.formula8Lines[9]);
                }
                if (f.formulaNumber == 9) {
                    f.line9Text.setText(f.formula9Lines[9]);
                }
                if (f.formulaNumber == 10) {
                    f.line9Text.setText(f.formula10Lines[9]);
                }
            }
            // Every id other than 0, 1 and 2 lands here, so the target must implement Refreshable
            // or the cast throws.
            default -> ((Refreshable) target).refresh();
        }
    }
}
