/*
 * Serves as both the ad reward listener and a Providers.RewardCallback over one target object.
 * Each role casts that object differently: to FactorizationActivity when a reward is earned, and
 * to RewardSource when provide is called. On a reward, the activity's three flags, set by the
 * buttons before the video, decide what follows, and more than one may apply.
 */
package app.callbacks;

import android.widget.Toast;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FactorizationActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

import providers.Providers;
import sources.RewardSource;

public final class RewardListener implements OnUserEarnedRewardListener, Providers.RewardCallback {
    public final Object target;

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        FactorizationActivity activity = (FactorizationActivity)this.target;
        if (activity.resumeOnReward == 1) {
            activity.resumeGame();
        }

        if (activity.dialogOnReward == 1) {
            activity.showInfoDialog(R.string.reward_title, R.string.continue_game, R.string.close);
        }

        // Adds the reward amount to the coins, so 10 coins plus an amount of 5 gives 15. It then
        // refreshes the display and re-enables the coins button.
        if (activity.coinsOnReward == 1) {
            Toast.makeText(activity, "You've Earned " + reward.getAmount() + " coins!", Toast.LENGTH_LONG).show();
            activity.coins = activity.coins + reward.getAmount();
            activity.updateCoins();
            activity.coinsButton.setEnabled(true);
        }
    }

    @Override
    public final Object provide() {
        return ((RewardSource)this.target).getValue();
    }

    public RewardListener(Object target) {
        this.target = target;
    }
}
