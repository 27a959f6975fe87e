/*
 * Handles a button in a FormulaActivity dialog. It plays the click sound, stores "1" under the
 * fabPrefs key tied to buttonId, and dismisses the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.view.View;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FormulaActivity;

public final class FormulaFabClickListener implements View.OnClickListener {

    public final FormulaActivity activity;
    public final int buttonId;
    public final Dialog dialog;

    public FormulaFabClickListener(FormulaActivity activity, int buttonId, Dialog dialog) {
        this.activity = activity;
        this.buttonId = buttonId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        {
            activity.soundPool.play(activity.clickSound, 1, 1, 1, 0, 1);

            // formulaButtonChange sets keyFab1, formulaBalloonText sets keyFab2, and any other
            // buttonId stores nothing.
            if (buttonId == R.string.formulaButtonChange) {

                activity.fabPrefs.edit().putString("keyFab1", "1").apply();

            }
            if (buttonId == R.string.formulaBalloonText) {

                activity.fabPrefs.edit().putString("keyFab2", "1").apply();

            }
            // The dialog closes whether or not a flag was written.
            dialog.dismiss();
        }
    }

}
