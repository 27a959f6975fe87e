/*
 * Reacts to a SquareActivity full-screen ad. Dismissal or a failure to show clears fullScreenAd,
 * but only dismissal resumes play. Showing the ad stops hintAnimator if it is running.
 */
package app.callbacks;

import com.gcsemath.vectors.game.SquareActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class SquareAdCallback extends FullScreenContentCallback {

    public final SquareActivity activity;

    public SquareAdCallback(SquareActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onAdDismissedFullScreenContent() {

        // The ad reference is cleared before play resumes, and onAdFailedToShowFullScreenContent clears it too.
        activity.fullScreenAd = null;
        activity.resumeAfterAd();
    }

    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show clears the reference but does not call resumeAfterAd.
        activity.fullScreenAd = null;

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        // The isRunning check means cancel is called only on an active hint animation.
        if (activity.hintAnimator.isRunning()) {
            activity.hintAnimator.cancel();
        }
    }
}
