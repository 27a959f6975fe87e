/*
 * Waits five seconds, then either starts loading a video ad if none is ready or opens a countdown
 * dialog. The dialog is driven by a SquareVideoTimer, and its cancel text stops that timer.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Window;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.SquareActivity;

import java.util.Objects;

public final class SquareCountdownTimer extends CountDownTimer {

    public final SquareActivity activity;

    public SquareCountdownTimer(SquareActivity activity) {
        // 5000 ms in total, with ticks every 1000 ms that do nothing.
        super(5000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {


    }

    @Override
    public final void onFinish() {


        if (activity.videoAd == null) {
            activity.loadVideoAd();
        } else {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.gcse_custom_dialog);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.circular_layout);
            // Stored on the activity so SquareVideoTimer's onTick can write the countdown into it.
            // This must happen before timer.start.
            activity.countdownText = dialog.findViewById(R.id.wrong_text);
            activity.cancelText = dialog.findViewById(R.id.video_cancel);
            dialog.show();
            // Cancel and outside-touch are switched off only after show, but before the countdown
            // starts.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            // The countdown length comes from the countInterval integer resource and is passed as
            // milliseconds.
            final int interval = activity.getResources().getInteger(R.integer.countInterval);
            final SquareVideoTimer timer = new SquareVideoTimer(activity, interval, dialog);
            timer.start();
            activity.cancelText.setOnClickListener(new CancelTimerListener(activity, timer, dialog));
        }
    }
}
