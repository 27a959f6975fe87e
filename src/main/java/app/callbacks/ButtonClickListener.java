/*
 * Click handler whose integer action picks one of two behaviours, each starting with the click
 * sound. Action 0 sets the reward flags so that a finished video shows a dialog instead of
 * resuming or granting coins. It then opens an info dialog whose text depends on premium status
 * and reward stage. Any other action may open a store page and then closes the activity's promo
 * dialog.
 */
package app.callbacks;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FactorizationActivity;

public final class ButtonClickListener implements View.OnClickListener {
    public final int action;
    public final FactorizationActivity activity;
    public final void onClick(View view) {
        int title, info;
        switch(this.action) {
            case 0:
                this.activity.soundPool.play(this.activity.clickSound, 1.0F, 1.0F, 1, 0, 1.0F);
                this.activity.dialogOnReward = 1;
                this.activity.resumeOnReward = 0;
                this.activity.coinsOnReward = 0;
                // A non-empty premium value or a reward stage of 1 selects the plain reward text.
                // Otherwise the dialog offers a video that unlocks something.
                if (!this.activity.premiumPrefs.getString("keyPremium", "").equals("") || this.activity.rewardStage == 1) {
                    title = R.string.reward_title;
                    info = R.string.watch_video;
                } else {
                    title = R.string.reward_info_title;
                    info = R.string.watch_video_unlock;
                }

                this.activity.showInfoDialog(title, info, R.string.close);
                return;
            default:
                this.activity.soundPool.play(this.activity.clickSound, 1.0F, 1.0F, 1, 0, 1.0F);
                // The store page opens only when the factor preference holds a value. The promo
                // dialog is dismissed either way.
                if (!this.activity.factorPrefs.getString("keyFactor2", "").equals("")) {
                    this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")));
                }

                this.activity.promoDialog.dismiss();
        }
    }

    public ButtonClickListener(FactorizationActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
}
