/*
 * Handles a button in a FormulaActivity dialog, where buttonId is the string resource naming the
 * button. It plays the click sound, runs the action matching buttonId, and then dismisses the
 * dialog on every path. Each check compares against a different resource id, so at most one action
 * runs. An unmatched id only plays the sound and closes the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FormulaActivity;

import java.util.Objects;

public final class FormulaDialogClickListener implements View.OnClickListener {

    public final FormulaActivity activity;
    public final int buttonId;
    public final Dialog dialog;

    public FormulaDialogClickListener(FormulaActivity activity, int buttonId, Dialog dialog) {
        this.activity = activity;
        this.buttonId = buttonId;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {

        {
            activity.soundPool.play(activity.clickSound, 1, 1, 1, 0, 1);

            // Declining unpauses play. The first time, while keyIntro is empty, it also shows
            // IntroFragment and stores "1", so the intro appears only once.
            if (buttonId == R.string.no_thanks) {
                activity.setPaused(false);

                if (Objects.equals(activity.introPrefs.getString("keyIntro",
                        ""), "")) {

                    final IntroFragment introFragment =
                            new IntroFragment();
                    introFragment.show(
                            activity.getSupportFragmentManager(), "introFrag");
                    activity.introPrefs.edit().putString("keyIntro", "1").apply();
                }
            }

            if (buttonId == R.string.GCSESquare) {
                activity.showRewardedAd();

            }
            // Switches to reset mode, turning skip and hint off, before the rewarded ad.
            // GCSESquare and allAds show the ad without touching these modes.
            if (buttonId == R.string.GCSESquare2) {
                activity.skipMode = 0;
                activity.hintMode = 0;
                activity.resetMode = 1;
                activity.showRewardedAd();
            }

            if (buttonId == R.string.getPremium) {
                activity.purchasePremium();
            }

            if (buttonId == R.string.allAds) {
                activity.showRewardedAd();
            }

            // Opens the rating URL from the html_rate string resource with an ACTION_VIEW intent,
            // which leaves the app.
            if (buttonId == R.string.rateUs) {
                final String url = activity.getResources().getString(R.string.html_rate);
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                activity.startActivity(intent);
            }
            dialog.dismiss();
        }
    }

}
