/*
 * Waits seven seconds and then shows scoreButton and retryButton. Its ticks every 3500 ms do
 * nothing.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.gcsemath.vectors.game.SquareActivity;

public final class SquareHintTimer extends CountDownTimer {

    public final SquareActivity activity;

    public SquareHintTimer(SquareActivity activity) {
        super(7000L, 3500L);
        this.activity = activity;
    }

    @Override
    public final void onTick(long millisUntilFinished) {


    }

    @Override
    public final void onFinish() {
        activity.scoreButton.setVisibility(View.VISIBLE);
        activity.retryButton.setVisibility(View.VISIBLE);
    }
}
