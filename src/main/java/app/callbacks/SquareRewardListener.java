/*
 * Reacts to an earned ad reward in the square activity by checking three flags in order.
 * startReward starts the game, nextLevelReward shows the next-level dialog, and coinReward adds
 * the reward amount to the coins. The flags are checked independently, so one reward can trigger
 * more than one action.
 */
package app.callbacks;

import android.widget.Toast;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.SquareActivity;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class SquareRewardListener implements OnUserEarnedRewardListener {
    /**
     * Held as Object and cast to SquareActivity on each reward, so any other type throws
     * ClassCastException.
     */
    public final Object activity;
    public SquareRewardListener(Object object) {
        activity = object;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        SquareActivity squareActivity = (SquareActivity) activity;
        if (squareActivity.startReward == 1) {
            squareActivity.startGame();
        }
        if (squareActivity.nextLevelReward == 1) {
            squareActivity.showMessageDialog(R.string.play_game, R.string.do_next, R.string.yes);
        }
        if (squareActivity.coinReward == 1) {
            // Coins grow by reward.getAmount(), and the reward button is re-enabled only on this
            // path.
            Toast.makeText(squareActivity, "You've Earned " + reward.getAmount() + " coins!", Toast.LENGTH_LONG).show();
            squareActivity.coins = squareActivity.coins + reward.getAmount();
            squareActivity.updateCoins();
            squareActivity.rewardButton.setEnabled(true);
        }
    }
}
