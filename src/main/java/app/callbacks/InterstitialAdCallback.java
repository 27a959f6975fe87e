/*
 * Full-screen ad events for the factorization game: a failed show drops fullScreenAd, and showing
 * stops the timer animation. Dismissal clears and reloads fullScreenAd, and it also loads an
 * interstitial when none is held.
 */
package app.callbacks;

import com.gcsemath.vectors.game.FactorizationActivity;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;

public final class InterstitialAdCallback extends FullScreenContentCallback {
	public final FactorizationActivity activity;
	
	public InterstitialAdCallback(final FactorizationActivity context) {
		super();
		activity = context;
	}
	
	@Override
	public void onAdFailedToShowFullScreenContent(AdError adError) {
		activity.fullScreenAd = null;
	}
	
	@Override
	public void onAdShowedFullScreenContent() {
		if (activity.timerAnimator.isRunning()) activity.timerAnimator.cancel();
	}
	
	@Override
	public void onAdDismissedFullScreenContent() {
		activity.fullScreenAd = null;
		activity.loadFullScreenAd();
		if (activity.interstitialAd == null) activity.loadInterstitialAd();
	}
}
