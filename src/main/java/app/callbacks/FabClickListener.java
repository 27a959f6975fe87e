/*
 * Records that a tip dialog was acknowledged. It plays the click sound, stores a flag under a key
 * chosen by the button's string id, and dismisses the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FactorizationActivity;

public final class FabClickListener implements View.OnClickListener {
    public final int buttonId;
    public final Dialog dialog;
    public final FactorizationActivity activity;

    public final void onClick(View view) {
        this.activity.soundPool.play(this.activity.clickSound, 1.0F, 1.0F, 1, 0, 1.0F);
        // "Got it" marks keyFab1 and "understood" marks keyFab2. Any other id saves nothing but
        // still closes the dialog.
        if (this.buttonId == R.string.got_it) {
            this.activity.fab1Prefs.edit().putString("keyFab1", "1").apply();
        }

        if (this.buttonId == R.string.understood) {
            this.activity.fab2Prefs.edit().putString("keyFab2", "1").apply();
        }

        this.dialog.dismiss();
    }

    public FabClickListener(FactorizationActivity activity, int buttonId, Dialog dialog) {
        this.activity = activity;
        this.buttonId = buttonId;
        this.dialog = dialog;
    }
}
