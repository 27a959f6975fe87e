package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.gcsemath.vectors.game.FactorizationActivity;

/**
 * Stores "1" under keyFab1 or keyFab2, depending on which button was tapped. Any other id only
 * plays the sound, then the dialog is dismissed.
 */
public final class FabClickListener implements View.OnClickListener {
    public final int buttonId;
    public final Dialog dialog;
    public final FactorizationActivity activity;

    public final void onClick(View view) {
        FactorizationActivity host = this.activity;
        host.soundPool.play(host.clickSound, 1.0F, 1.0F, 1, 0, 1.0F);
        if (this.buttonId == 2131951986) {
            androidx.activity.k_2.b(this.activity.fab1Prefs, "keyFab1", "1");
        }

        if (this.buttonId == 2131951987) {
            androidx.activity.k_2.b(this.activity.fab2Prefs, "keyFab2", "1");
        }

        this.dialog.dismiss();
    }

    public FabClickListener(FactorizationActivity activity, int buttonId, Dialog dialog) {
        this.activity = activity;
        this.buttonId = buttonId;
        this.dialog = dialog;
    }
}
