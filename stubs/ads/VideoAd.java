// Stand-in for the ad SDK's full-screen ads (interstitial and rewarded). Nothing is fetched: an ad
// is ready once made, and showing it reports shown, hands its reward to the listener, then
// reports dismissed.
package ads;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class VideoAd {
    // The reward amount that the ad unit is set up to grant.
    static final int REWARD_AMOUNT = 10;
    public FullScreenContentCallback callback;

    // Starting the SDK completes at once.
    public static void start(Context context, OnInitializationCompleteListener listener) {
        listener.onInitializationComplete(new InitializationStatus() {
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    public void show(Activity activity, OnUserEarnedRewardListener listener) {
        if (callback != null) {
            callback.onAdShowedFullScreenContent();
        }
        listener.onUserEarnedReward(() -> REWARD_AMOUNT);
        if (callback != null) {
            callback.onAdDismissedFullScreenContent();
        }
    }
}
