/*
 * Countdown shown in the video prompt dialog. Each one-second tick updates the seconds label and
 * keeps the factorization game paused; the finish shows an interstitial when neither flag is set,
 * then closes the dialog and unpauses.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.CountDownTimer;

import com.gcsemath.vectors.game.FactorizationActivity;

public final class FactorizationVideoTimer extends CountDownTimer {
	public final FactorizationActivity activity;
	public final Dialog dialog;
	
	public FactorizationVideoTimer(final FactorizationActivity context, final long duration, final Dialog promptDialog) {
		super(duration, 1000);
		activity = context;
		dialog = promptDialog;
	}
	
	@Override
	public void onTick(final long millisUntilFinished) {
		// Adding 1000 before integer division rounds up, so 4990 ms left shows 5 and 10 ms left
		// shows 1.
		activity.videoCountdownText.setText("Video starts in " + (millisUntilFinished + 1000) / 1000);
		activity.setPaused(true);
	}
	
	@Override
	public void onFinish() {
		// An empty keyPremium and an empty keyInterstitial together allow the ad; if none is
		// loaded, a load is requested instead of showing.
		if (activity.premiumPrefs.getString("keyPremium", "").equals("") && activity.interstitialPrefs.getString("keyInterstitial", "").equals("")) {
			if (activity.interstitialAd != null) activity.interstitialAd.show(activity, activity);
			else activity.loadInterstitialAd();
		}
		dialog.dismiss();
		activity.setPaused(false);
	}
}
