package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.gcsemath.vectors.game.FormulaActivity;

public final class FormulaRetryClickListener implements View.OnClickListener {

    public final FormulaActivity host;
    public final Dialog dialog;

    public FormulaRetryClickListener(FormulaActivity host, Dialog dialog) {
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        host.setPaused(false);
        // Undoes the level++ done just before this dialog opened; unlockedLevel is left unchanged.
        host.level--;
        dialog.dismiss();
    }
}
