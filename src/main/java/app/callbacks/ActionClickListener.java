/*
 * Handles a tap on one of the activity's dialog buttons. It plays the click sound, runs the action
 * picked by the string resource id it was built with, and then dismisses the dialog. The ids are
 * tested in separate if statements, so an id that matches none of them only plays the sound and
 * closes the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FactorizationActivity;

import java.util.Objects;

public final class ActionClickListener implements View.OnClickListener {
    public final int actionId;
    public final Dialog dialog;
    public final FactorizationActivity activity;

    public final void onClick(View view) {
        this.activity.soundPool.play(this.activity.clickSound, 1.0F, 1.0F, 1, 0, 1.0F);
        if (this.actionId == R.string.no_thanks) {
            this.activity.setPaused(false);
            // An empty stored value means the intro has not been shown yet. Writing "1" afterwards
            // stops later taps from opening it again.
            if (Objects.equals(this.activity.introPrefs.getString("keyIntro", ""), "")) {
                (new IntroFragment()).show(this.activity.getSupportFragmentManager(), "introFrag");
                this.activity.introPrefs.edit().putString("keyIntro", "1").apply();
            }
        }

        if (this.actionId == R.string.watch_video_unlock) {
            this.activity.showRewardVideo();
        }

        if (this.actionId == R.string.coins_only) {
            // These flags are set before the video starts, so that RewardListener only grants
            // coins when the reward arrives. It neither resumes the game nor shows a dialog.
            this.activity.resumeOnReward = 0;
            this.activity.dialogOnReward = 0;
            this.activity.coinsOnReward = 1;
            this.activity.showRewardVideo();
        }

        if (this.actionId == R.string.continue_game) {
            this.activity.continueGame();
        }

        if (this.actionId == R.string.watch_video) {
            this.activity.showRewardVideo();
        }

        if (this.actionId == R.string.rate_app) {
            String link = this.activity.getResources().getString(R.string.rate_link);
            this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        }

        // Reached after whichever action matched, including after starting a video or opening the
        // rating link.
        this.dialog.dismiss();
    }

    public ActionClickListener(FactorizationActivity activity, int actionId, Dialog dialog) {
        this.activity = activity;
        this.actionId = actionId;
        this.dialog = dialog;
    }
}
