/*
 * Dismisses a dialog on the given game host. Action 0 closes the factorization activity's level
 * dialog, and any other action closes the formula activity's info dialog. The host must be the
 * activity type that matches the action, or the cast throws.
 */
package app.callbacks;

import android.view.View;

import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.FormulaActivity;

import base.GameHost;

public final class FactorizationDismissListener implements View.OnClickListener {
    public final GameHost target;
    public final int action;

    public FactorizationDismissListener(GameHost target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                ((FactorizationActivity)target).levelDialog.dismiss();
                return;
            }
            default: {
                ((FormulaActivity)target).infoDialog.dismiss();
                return;
            }
        }
    }
}
