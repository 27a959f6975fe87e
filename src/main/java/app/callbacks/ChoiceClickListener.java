/*
 * Handles a click whose effect depends on kind, chosen at construction. Kind 0 fills a
 * FactorizationActivity's cell10Text from the current level's values array, and kind 1 runs the
 * FormulaActivity level-complete step. Any other kind fills a SquareActivity's cell7Text. The host
 * is cast to the activity matching kind, so a mismatched pair throws ClassCastException on click.
 * For kind 1, this listener raises level and unlockedLevel and saves them, then the follow-up
 * dialog's okay button (FormulaRetryClickListener) lowers level again.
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

public final class ChoiceClickListener implements View.OnClickListener {


    /**
     * Selects the branch in onClick: 0 and 1 have their own branches, and every other value goes
     * to the SquareActivity branch.
     */
    public final int kind;
    /**
     * Kept as the base type and cast inside each branch, so it must be the activity class that
     * kind expects.
     */
    public final GameHost host;

    public ChoiceClickListener(GameHost host, int kind) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Arrow-form cases do not fall through, so exactly one branch runs per click.
        switch (kind) {
            case 0 -> {

                FactorizationActivity activity = (FactorizationActivity) host;
                // At most one of these checks matches. A level outside 1 to 8 leaves the text
                // unchanged. For example, level 3 shows level3Values[10], so every array needs at
                // least 11 entries.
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
            case 1 -> {

                FormulaActivity activity = (FormulaActivity) host;
                // The click sound plays before any state is read or changed.
                activity.soundPool.play(activity.clickSound, 1, 1, 1, 0, 1);
                // At unlockedLevel 10 the game is complete. Completion is saved only while
                // "keyFormula2" reads empty, and play resumes with no level change.
                if (activity.unlockedLevel == 10) {
                    if (activity.formulaPrefs.getString("keyFormula2", "").equals("")) {
                        activity.saveCompletion();
                    }
                    activity.setPaused(false);
                } else {
                    // Below level 10, advance and raise unlockedLevel before saving. The dialog's
                    // okay button steps level back by one, while unlockedLevel stays as set here.
                    if (activity.level < 10) {
                        // When level is already 10, none of this runs: nothing is saved and no
                        // dialog is built. For example, level 4 becomes 5, unlockedLevel becomes
                        // 5, and both are saved before the dialog appears.
                        activity.level++;
                        activity.unlockedLevel = activity.level;
                        activity.saveProgress();
                        Dialog dialog = new Dialog(activity);
                        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                        dialog.setContentView(R.layout.gcse_dialog);
                        // With cancel and outside-touch both disabled, the okay button is the only
                        // way to close this dialog.
                        dialog.setCancelable(false);
                        dialog.setCanceledOnTouchOutside(false);
                        // requireNonNull throws NullPointerException if the dialog has no window,
                        // instead of failing later on a null call.
                        Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.circular_layout);
                        final TextView okay = dialog.findViewById(R.id.okay);
                        final TextView privacyText = dialog.findViewById(R.id.privacyText);
                        privacyText.setVisibility(View.VISIBLE);
                        // Fades privacyText from invisible to opaque over 800 ms, then back again,
                        // repeating without end until it is cancelled.
                        final ObjectAnimator alphaAnimation = ObjectAnimator.ofFloat(privacyText, View.ALPHA, 0.0f, 1.0f);
                        alphaAnimation.setDuration(800);
                        alphaAnimation.setRepeatCount(ValueAnimator.INFINITE);
                        alphaAnimation.setRepeatMode(ValueAnimator.REVERSE);
                        alphaAnimation.start();
                        okay.setOnClickListener(new FormulaRetryClickListener(activity, dialog));
                        // Without this cancel, the infinite animation would keep running after the
                        // dialog closes.
                        dialog.setOnDismissListener(d -> alphaAnimation.cancel());
                        dialog.show();
                    }
                }

                // The result dialog closes on every path, including the one where level is
                // already 10 and nothing else happens.
                activity.resultDialog.dismiss();
            }
            default -> {

                // Reached for kind 2 and any other value besides 0 and 1.
                SquareActivity activity = (SquareActivity) host;
                // Uses index 7 of the level's array, so each array needs at least 8 entries.
                // Levels outside 1 to 8 change nothing.
                if (activity.level == 1) {
                    activity.cell7Text.setText(activity.level1Values[7]);

                }
                if (activity.level == 2) {
                    activity.cell7Text.setText(activity.level2Values[7]);

                }
                if (activity.level == 3) {
                    activity.cell7Text.setText(activity.level3Values[7]);
                }
                if (activity.level == 4) {
                    activity.cell7Text.setText(activity.level4Values[7]);
                }
                if (activity.level == 5) {
                    activity.cell7Text.setText(activity.level5Values[7]);
                }
                if (activity.level == 6) {
                    activity.cell7Text.setText(activity.level6Values[7]);
                }
                if (activity.level == 7) {
                    activity.cell7Text.setText(activity.level7Values[7]);
                }
                if (activity.level == 8) {
                    activity.cell7Text.setText(activity.level8Values[7]);
                }
            }
        }
    }
}
