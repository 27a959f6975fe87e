/*
 * Five-second delay whose ticks do nothing. When it ends, if the activity has an interstitial ad,
 * it shows a prompt dialog and starts a VideoCountdownTimer over it; otherwise the activity
 * continues without an ad. The prompt's countdown text and cancel button are stored on the
 * activity so that the countdown timer can update them.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Window;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FormulaActivity;

import java.util.Objects;

public final class DialogTimer extends CountDownTimer {
    public final FormulaActivity activity;

    public final void onFinish() {
        if (activity.interstitialAd != null) {
            Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.dialog_video_prompt);
            Window window = dialog.getWindow();
            Objects.requireNonNull(window);
            window.setBackgroundDrawableResource(R.drawable.dialog_bg);
            activity.countdownText = dialog.findViewById(R.id.videoCountdown);
            activity.cancelButton = dialog.findViewById(R.id.videoCancel);
            dialog.show();
            // Neither back presses nor outside taps close the prompt, so it ends only through its
            // cancel button or the countdown.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The countdown length comes from an integer resource and is used as milliseconds.
            int duration = activity.getResources().getInteger(R.integer.countInterval);
            CountDownTimer timer = (new VideoCountdownTimer(activity, duration, dialog)).start();
            // The cancel listener gets the running timer and the dialog it belongs to.
            activity.cancelButton.setOnClickListener(new DialogCancelClickListener(activity, timer, dialog, 0));
        } else {
            activity.continueWithoutAd();
        }

    }

    public void onTick(long millisUntilFinished) {
    }

    public DialogTimer(FormulaActivity activity) {
        // 5000 ms in total with 1000 ms ticks; only the end matters.
        super(5000L, 1000L);
        this.activity = activity;
    }
}
