/*
 * Counts down in a dialog for interval milliseconds, keeping the activity paused and updating
 * countdownText each second. When it finishes, it shows, loads or skips the video ad, then always
 * closes the dialog and resumes.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.gcsemath.vectors.game.SquareActivity;

public final class SquareVideoTimer extends CountDownTimer {

    public final SquareActivity activity;
    public final Dialog dialog;

    public SquareVideoTimer(SquareActivity activity, long interval, Dialog dialog) {
        super(interval, 1000L);
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        // Adds a second before integer division so the label counts down in whole seconds. For
        // example, 4200 ms left gives 5200 / 1000 = 5.
        activity.countdownText.setText("Video starts in " + (millisUntilFinished + 1000L) / 1000L);
        // Called on every tick, so the game stays paused for the whole countdown.
        activity.setPaused(true);
    }

    @Override
    public final void onFinish() {

        // The ad is skipped for premium users or when interstitials are turned off.
        if (!activity.premiumPrefs.getString("keyPremium", "").equals("")
                || !activity.interstitialPrefs.getString("keyInterstitial", "").equals("")) {
        } else if (activity.videoAd != null) {
            // The ad is shown only when one is loaded. Otherwise loadVideoAd starts a fresh load.
            activity.videoAd.show(activity, activity);
        } else {
            activity.loadVideoAd();
        }

        // Dismissing and unpausing happen on all three paths, including the skipped-ad path.
        dialog.dismiss();
        activity.setPaused(false);
    }
}
