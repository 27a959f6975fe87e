/*
 * Counts down before an interstitial ad. Each tick shows the seconds left in the activity's
 * countdown text and keeps the game paused. At the end it shows the ad or continues without one,
 * then dismisses the prompt dialog and unpauses.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.gcsemath.vectors.game.FormulaActivity;

import ads.VideoAd;

public final class VideoCountdownTimer extends CountDownTimer {
    public final FormulaActivity activity;
    public final Dialog dialog;

    public final void onFinish() {
        String premium = activity.premiumPrefs.getString("keyPremium", "");
        // The ad step runs only when both the premium and the interstitial preferences are empty;
        // otherwise the dialog just closes.
        if (premium.equals("") && this.activity.interstitialPrefs.getString("keyInterstitial", "").equals("")) {
            VideoAd ad = activity.interstitialAd;
            if (ad != null) {
                ad.show(activity, activity);
            } else {
                this.activity.continueWithoutAd();
            }
        }

        this.dialog.dismiss();
        // Unpauses right after dismissing, even when an ad was just shown.
        this.activity.setPaused(false);
    }

    public final void onTick(long millisUntilFinished) {
        // Adding a second before dividing rounds the display up: 4300 ms left gives (4300 + 1000)
        // / 1000 = 5.
        activity.countdownText.setText("Video starts in " + (millisUntilFinished + 1000L) / 1000L);
        activity.setPaused(true);
    }

    public VideoCountdownTimer(FormulaActivity activity, long millisInFuture, Dialog dialog) {
        super(millisInFuture, 1000L);
        this.activity = activity;
        this.dialog = dialog;
    }
}
