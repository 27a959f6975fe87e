/*
 * Handles two factorization buttons, and each one plays the click sound first. Action 0 sets the
 * reward flags, then either offers premium to a non-premium player choosing any level but 1, or
 * starts the game. Any other action only closes the level dialog.
 */
package app.callbacks;

import android.view.View;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FactorizationActivity;

public final class FactorizationStartListener implements View.OnClickListener {
    public final FactorizationActivity activity;
    /**
     * A value of 0 selects the start path, and any other value selects the close path.
     */
    public final int action;

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                activity.soundPool.play(activity.clickSound, 1.0f, 1.0f, 1, 0, 1.0f);
                // The reward flags make a reward resume the game (the chosen level), not open a
                // dialog, before either branch runs.
                activity.resumeOnReward = 1;
                activity.dialogOnReward = 0;
                activity.coinsOnReward = 0;
                // Level 1 always starts directly. Other levels start directly only when
                // "keyPremium" is non-empty.
                if (activity.premiumPrefs.getString("keyPremium", "").equals("") && activity.level != 1) {
                    activity.showMessageDialog(R.string.want_premium_title, R.string.want_premium_body, R.string.yes);
                } else {
                    activity.startGame();
                }
                return;
            }
            default: {
                activity.soundPool.play(activity.clickSound, 1.0f, 1.0f, 1, 0, 1.0f);
                activity.levelDialog.dismiss();
                return;
            }
        }
    }

    public FactorizationStartListener(FactorizationActivity activity, int n) {
        this.action = n;
        this.activity = activity;
    }
}
