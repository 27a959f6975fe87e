// Stand-in for the ad SDK's reward listener.
package rewards;

import com.google.android.gms.internal.ads.ud;

public interface RewardEarnedListener {
    void onRewardEarned(ud reward);
}
