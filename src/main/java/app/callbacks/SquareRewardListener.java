package app.callbacks;

import android.widget.Toast;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.SquareActivity;
import com.google.android.gms.internal.ads.ud;

import rewards.RewardListener;

/**
 * Reward callback for a SquareActivity. The three flags are checked independently, so one reward
 * can run more than one action.
 */
public final class SquareRewardListener implements RewardListener {
    public final Object activity;
    public SquareRewardListener(Object object) {
        activity = object;
    }

    @Override
    public final void onRewardEarned(ud ud2) {
        SquareActivity squareActivity = (SquareActivity) activity;
        if (squareActivity.startReward == 1) {
            squareActivity.startGame();
        }
        if (squareActivity.nextLevelReward == 1) {
            squareActivity.showMessageDialog(R.string.play_game, R.string.do_next, R.string.yes);
        }
        if (squareActivity.coinReward == 1) {
            // Duration 1 is Toast.LENGTH_LONG. Coins grow by ud2.b(), and the reward button is
            // re-enabled only on this path.
            Toast.makeText(squareActivity, "You've Earned " + ud2.b() + " coins!", 1).show();
            squareActivity.coins = squareActivity.coins + ud2.b();
            squareActivity.updateCoins();
            squareActivity.rewardButton.setEnabled(true);
        }
    }
}
