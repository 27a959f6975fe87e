// Stand-in for the ad SDK's reward listener under its other name: onReward and onRewardEarned
// are one call, and each implementer overrides one of them.
package rewards;

import com.google.android.gms.internal.ads.ud;

public interface RewardListener extends RewardEarnedListener {
    @Override
    default void onRewardEarned(ud reward) {
        onReward(reward);
    }

    default void onReward(ud reward) {
        onRewardEarned(reward);
    }
}
