package app.callbacks;

import com.gcsemath.vectors.game.SquareActivity;

/**
 * Every override drops or stops state on the activity; none of them touches the UI directly.
 */
public final class SquareBackCallback extends androidx.activity.result.c_2 {

    public final SquareActivity activity;

    public SquareBackCallback(SquareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void l() {

        SquareActivity square = activity;
        // The ad reference is cleared before play resumes, and o clears it too.
        square.fullScreenAd = null;
        square.resumeAfterAd();
    }

    @Override
    public final void o() {
        activity.fullScreenAd = null;

    }

    @Override
    public final void q() {
        SquareActivity square = activity;
        // The hint animation is cancelled only while it is running.
        if (square.hintAnimator.isRunning()) {
            square.hintAnimator.cancel();
        }
    }
}
