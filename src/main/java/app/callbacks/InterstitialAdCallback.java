package app.callbacks;

import com.gcsemath.vectors.game.FactorizationActivity;

public final class InterstitialAdCallback extends androidx.activity.result.c_2 {
	public final FactorizationActivity activity;
	
	public InterstitialAdCallback(final FactorizationActivity context) {
		super();
		activity = context;
	}
	
	@Override
	public void o() {
		activity.fullScreenAd = null;
	}
	
	@Override
	public void q() {
		if (activity.timerAnimator.isRunning()) activity.timerAnimator.cancel();
	}
	
	@Override
	public void l() {
		// fullScreenAd is cleared before another is requested. An interstitial is requested only
		// when none is held.
		activity.fullScreenAd = null;
		activity.loadFullScreenAd();
		if (activity.interstitialAd == null) activity.loadInterstitialAd();
	}
}
