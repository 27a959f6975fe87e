package app.callbacks;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Window;
import android.widget.TextView;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.SquareActivity;

import java.util.Objects;

/**
 * Waits 5 s in total. The one-second ticks are ignored, and only onFinish acts.
 */
public final class SquareCountdownTimer extends CountDownTimer {

    public final SquareActivity activity;

    public SquareCountdownTimer(SquareActivity activity) {
        super(5000L, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long j) {


    }

    @Override
    public final void onFinish() {


        SquareActivity square = activity;

        // If no ad is loaded yet, a load is started and no countdown dialog appears this time.
        if (square.videoAd == null) {
            square.loadVideoAd();
        } else {
            final Dialog dialog = new Dialog(square);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.gcse_custom_dialog);
            Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.circular_layout);
            // Both views must be assigned before the timer starts, because its onTick writes
            // countdownText.
            square.countdownText = (TextView) dialog.findViewById(R.id.wrong_text);
            square.cancelText = (TextView) dialog.findViewById(R.id.video_cancel);
            dialog.show();
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            final int interval = square.getResources().getInteger(R.integer.countInterval);
            // The countdown length comes from R.integer.countInterval, in milliseconds.
            final SquareVideoTimer timer = new SquareVideoTimer(square, interval, dialog);
            timer.start();
            square.cancelText.setOnClickListener(new CancelTimerListener(square, timer, dialog));
        }
    }
}
