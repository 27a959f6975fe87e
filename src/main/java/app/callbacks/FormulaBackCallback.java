package app.callbacks;

import androidx.activity.result.c_2;

import com.gcsemath.vectors.game.FormulaActivity;

/**
 * Clears activity.currentAd in both l and o. Only l also continues the flow after the ad.
 */
public final class FormulaBackCallback extends c_2 {
    public final FormulaActivity activity;

    /**
     * The ad reference is dropped first, then the activity continues after the ad.
     */
    public final void l() {
        FormulaActivity activity = this.activity;
        activity.currentAd = null;
        activity.continueAfterAd();
    }

    public final void o() {
        this.activity.currentAd = null;
    }

    /**
     * Stops the countdown animation only while it is running. currentAd is left untouched here.
     */
    public final void q() {
        FormulaActivity activity = this.activity;
        if (activity.countdownAnimator.isRunning()) {
            activity.countdownAnimator.cancel();
        }

    }

    public FormulaBackCallback(FormulaActivity activity) {
        this.activity = activity;
    }
}
