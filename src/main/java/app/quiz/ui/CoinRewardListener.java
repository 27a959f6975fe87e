package app.quiz.ui;

import android.widget.Toast;

import com.gcsemath.vectors.quiz.QuizMain;
import com.google.android.gms.internal.ads.ud;

import rewards.RewardListener;

public final class CoinRewardListener implements RewardListener {
    public final QuizMain activity;

    public CoinRewardListener(QuizMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onReward(ud reward) {
        // The toast and the added amount both use reward.b(), so they always agree.
        String s = "You've Earned " + reward.b() + " coins!";
        Toast.makeText(activity, s, Toast.LENGTH_LONG).show();
        activity.coins = activity.coins + reward.b();
        // Runs after the sum so it sees the new total.
        activity.updateCoins();
    }
}
