/*
 * Tracks a full-screen ad on the quiz screen: showing it cancels the activity's timer, dismissal
 * clears the current ad, lets the activity handle the close and preloads another ad, and a failed
 * show only clears the current ad.
 */
package app.quiz.ui;

import com.gcsemath.vectors.quiz.QuizMain;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class QuizAdCallback extends FullScreenContentCallback {
    public final QuizMain activity;

    public QuizAdCallback(QuizMain quizMain) {
        this.activity = quizMain;
    }

    // Drops the finished ad and loads another when none is waiting.
    @Override
    public void onAdDismissedFullScreenContent() {
        activity.currentAd = null;
        activity.handleAdClosed();
        if (activity.nextAd == null) {
            activity.loadNextAd();
        }
    }

    @Override
    public void onAdFailedToShowFullScreenContent(AdError adError) {
        // A failed show requests no new ad, unlike dismissal.
        activity.currentAd = null;
    }

    @Override
    public void onAdShowedFullScreenContent() {
        activity.timer.cancel();
    }
}
