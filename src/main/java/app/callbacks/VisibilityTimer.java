package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.gcsemath.vectors.game.FormulaActivity;

/**
 * Reveals the result dialog's score and retry buttons after seven seconds. The 3500 ms ticks do nothing.
 */
public final class VisibilityTimer extends CountDownTimer {
    public final FormulaActivity activity;

    public final void onFinish() {
        this.activity.scoreButton.setVisibility(View.VISIBLE);
        this.activity.retryButton.setVisibility(View.VISIBLE);
    }

    public void onTick(long millisUntilFinished) {
    }

    public VisibilityTimer(FormulaActivity activity) {
        super(7000L, 3500L);
        this.activity = activity;
    }
}
