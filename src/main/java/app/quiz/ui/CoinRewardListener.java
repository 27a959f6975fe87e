/*
 * Handles the rewarded-ad callback for the quiz screen: it shows a long toast with the earned
 * amount, adds that amount to the activity's coin count and then asks the activity to refresh its
 * coin display.
 */
package app.quiz.ui;

import android.widget.Toast;

import com.gcsemath.vectors.quiz.QuizMain;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;

public final class CoinRewardListener implements OnUserEarnedRewardListener {
    public final QuizMain activity;

    public CoinRewardListener(QuizMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onUserEarnedReward(RewardItem reward) {
        // The toast and the added amount both use reward.getAmount(), so they always agree.
        String s = "You've Earned " + reward.getAmount() + " coins!";
        Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
        activity.coins = activity.coins + reward.getAmount();
        // Runs after the field is updated so the refresh sees the new total, e.g. 40 coins plus a
        // reward of 10 shows 50.
        activity.updateCoins();
    }
}
