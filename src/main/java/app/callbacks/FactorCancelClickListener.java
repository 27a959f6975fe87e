/*
 * Closes a FactorizationActivity countdown dialog. It cancels the timer first so it cannot fire
 * afterwards, then dismisses the dialog and unpauses the host.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.View;

import com.gcsemath.vectors.game.FactorizationActivity;

public final class FactorCancelClickListener implements View.OnClickListener {

    public final FactorizationActivity host;
    public final CountDownTimer timer;
    public final Dialog dialog;

    public FactorCancelClickListener(FactorizationActivity host, CountDownTimer timer, Dialog dialog) {
        this.host = host;
        this.timer = timer;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        timer.cancel();
        dialog.dismiss();
        host.setPaused(false);
    }
}
