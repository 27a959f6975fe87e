/*
 * Closes a dialog by unpausing the activity, lowering its reward stage by one and dismissing the
 * dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.gcsemath.vectors.game.FactorizationActivity;

public final class DismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final FactorizationActivity activity;

    public final void onClick(View view) {
        this.activity.setPaused(false);
        // The stage is what ButtonClickListener checks: a value of 1 there offers the plain reward
        // dialog.
        --this.activity.rewardStage;
        this.dialog.dismiss();
    }

    public DismissClickListener(FactorizationActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
