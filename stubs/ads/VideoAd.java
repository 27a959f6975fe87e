// Stand-in for the ad SDK's full-screen ads (interstitial and rewarded). Nothing is fetched: an ad
// is ready once made, and showing it reports shown, hands its reward to the listener, then
// reports dismissed.
package ads;

import android.app.Activity;
import android.content.Context;

import androidx.activity.result.c_2;

import com.google.android.gms.internal.ads.ud;

import rewards.RewardEarnedListener;

public class VideoAd {
    // The reward amount that the ad unit is set up to grant.
    static final int REWARD_AMOUNT = 10;
    public c_2 callback;

    // Starting the SDK completes at once.
    public static void start(Context context, action.ActionCallback callback) {
        callback.onAction();
    }

    public void c(c_2 callback) {
        this.callback = callback;
    }

    public void d(Activity activity, RewardEarnedListener listener) {
        show(activity, listener);
    }

    public void show(Activity activity, RewardEarnedListener listener) {
        if (callback != null) {
            callback.q();
        }
        listener.onRewardEarned(new ud(REWARD_AMOUNT));
        if (callback != null) {
            callback.l();
        }
    }
}
