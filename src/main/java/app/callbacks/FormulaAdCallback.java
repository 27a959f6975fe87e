package app.callbacks;

import com.gcsemath.vectors.game.FormulaActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * Clears activity.currentAd when the ad is dismissed and when it fails to show. Only dismissal
 * also continues the flow after the ad.
 */
public final class FormulaAdCallback extends FullScreenContentCallback {
    public final FormulaActivity activity;

    /**
     * The ad reference is dropped first, then the activity continues after the ad.
     */
    public final void onAdDismissedFullScreenContent() {
        activity.currentAd = null;
        activity.continueAfterAd();
    }

    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        this.activity.currentAd = null;
    }

    /**
     * Stops the countdown animation only while it is running. currentAd is left untouched here.
     */
    public final void onAdShowedFullScreenContent() {
        if (activity.countdownAnimator.isRunning()) {
            activity.countdownAnimator.cancel();
        }

    }

    public FormulaAdCallback(FormulaActivity activity) {
        this.activity = activity;
    }
}
