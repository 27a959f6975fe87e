/*
 * Kind 0 finishes a FactorizationActivity level. At full unlock it saves completion once and
 * resumes. Otherwise it advances, saves, and shows a non-cancelable dialog; levelDialog then
 * closes either way. Kind 1 turns on FormulaActivity hint mode and opens a warning dialog chosen
 * by premium status and level. Any other kind fills a SquareActivity's cell10Text from index 10.
 * host is cast per kind.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.FormulaActivity;
import com.gcsemath.vectors.game.SquareActivity;

import base.GameHost;

import java.util.Objects;

public final class NextLevelClickListener implements View.OnClickListener {

    public final int kind;
    public final GameHost host;

    public NextLevelClickListener(GameHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0 -> {

                FactorizationActivity activity = (FactorizationActivity) host;
                activity.soundPool.play(activity.clickSound, 1, 1, 1, 0, 1);
                // maxLevel 8 means every level is unlocked. keyFactor2 reading empty means
                // completion has not been saved yet, so it is saved once, and play resumes without
                // changing level.
                if (activity.maxLevel == 8) {
                    if (activity.factorPrefs.getString("keyFactor2", "").equals("")) {
                        activity.saveCompletion();
                    }
                    activity.setPaused(false);
                } else if (activity.level < 8) {
                    // For example, level 2 becomes 3, maxLevel becomes 3, and both are saved
                    // before the dialog shows. At level 8 with maxLevel below 8, this block is
                    // skipped and only levelDialog closes.
                    activity.level++;
                    activity.maxLevel = activity.level;
                    activity.saveProgress();
                    Dialog dialog = new Dialog(activity);
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.gcse_dialog);
                    // Back press and outside touches cannot close it, so the okay button is the
                    // only way out.
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.circular_layout);
                    final TextView okay = dialog.findViewById(R.id.okay);
                    final TextView privacyText = dialog.findViewById(R.id.privacyText);
                    privacyText.setVisibility(View.VISIBLE);
                    // Pulses privacyText between transparent and opaque every 800 ms, reversing
                    // each time, until it is cancelled.
                    final ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(privacyText, View.ALPHA, 0.0f, 1.0f);
                    alphaAnimation.setDuration(800);
                    alphaAnimation.setRepeatCount(ValueAnimator.INFINITE);
                    alphaAnimation.setRepeatMode(ValueAnimator.REVERSE);
                    alphaAnimation.start();
                    okay.setOnClickListener(new DismissClickListener(activity, dialog));
                    // Stops the endless animation once the dialog goes away.
                    dialog.setOnDismissListener(d -> alphaAnimation.cancel());
                    dialog.show();
                }
                // Runs on every path of this branch, whether or not a new dialog was opened.
                activity.levelDialog.dismiss();

            }
            case 1 -> {

                FormulaActivity activity = (FormulaActivity) host;

                activity.soundPool.play(activity.clickSound, 1, 1, 1, 0, 1);
                // Hint mode is set and skip mode cleared before the dialog, so the later button
                // handler sees the request as a hint.
                activity.hintMode = 1;
                activity.skipMode = 0;


                // Non-premium players (keyPremium empty) past level 1 get warning 3 with a
                // GCSESquare button. Premium players, and anyone on level 1, get warning 2 with an
                // allAds button.
                if (activity.premiumPrefs.getString("keyPremium", "").equals("")
                        && activity.level != 1) {
                    activity.showDialog(R.string.formulaWarningText3, R.string.GCSESquare,
                            R.string.ok);
                } else {
                    activity.showDialog(R.string.formulaWarningText2, R.string.allAds,
                            R.string.ok);
                }

            }
            default -> {

                SquareActivity activity = (SquareActivity) host;
                // Levels outside 1 to 8 change nothing. Each array needs at least 11 entries.
                if (activity.level == 1) {
                    activity.cell10Text.setText(activity.level1Values[10]);

                }
                if (activity.level == 2) {
                    activity.cell10Text.setText(activity.level2Values[10]);

                }
                if (activity.level == 3) {
                    activity.cell10Text.setText(activity.level3Values[10]);

                }
                if (activity.level == 4) {
                    activity.cell10Text.setText(activity.level4Values[10]);

                }
                if (activity.level == 5) {
                    activity.cell10Text.setText(activity.level5Values[10]);

                }
                if (activity.level == 6) {
                    activity.cell10Text.setText(activity.level6Values[10]);

                }
                if (activity.level == 7) {
                    activity.cell10Text.setText(activity.level7Values[10]);

                }
                if (activity.level == 8) {
                    activity.cell10Text.setText(activity.level8Values[10]);
                }

            }
        }

    }


}
