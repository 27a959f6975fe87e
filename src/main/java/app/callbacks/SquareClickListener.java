/*
 * Handles two square-game buttons, and each one plays the click sound. Action 0 sets the reward
 * flags and shows a message dialog: a premium offer for a non-premium player above level 1, or
 * otherwise the next-square prompt. Any other action advances the player. At unlocked level 8 it
 * may show the completion screen and redraws the board. Otherwise it moves up one level, saves,
 * and shows a hint dialog with a pulsing message whose OK text gets a LevelDecrementListener.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.SquareActivity;

import java.util.Objects;

public final class SquareClickListener implements View.OnClickListener {
    public final SquareActivity target;
    public final int action;

    public SquareClickListener(SquareActivity target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                target.soundPool.play(target.clickSound, 1.0f, 1.0f, 1, 0, 1.0f);
                // These flags make a later reward in SquareRewardListener show the next-level
                // message rather than start the game.
                target.nextLevelReward = 1;
                target.startReward = 0;
                if (target.premiumPrefs.getString("keyPremium", "").equals("") && target.level != 1) {
                    target.showMessageDialog(R.string.want_premium_square, R.string.want_premium_body, R.string.yes);
                } else {
                    target.showMessageDialog(R.string.play_game, R.string.do_next_square, R.string.yes);
                }
                return;
            }
            default: {
                target.soundPool.play(target.clickSound, 1.0f, 1.0f, 1, 0, 1.0f);
                // With all 8 levels unlocked nothing is saved, and the completion screen appears
                // only while "keySquare2" is empty.
                if (target.unlockedLevel == 8) {
                    if (target.squarePrefs.getString("keySquare2", "").equals("")) {
                        target.showCompletion();
                    }
                    target.refreshBoard(false);
                } else if (target.level < 8) {
                    // Example: level 3 becomes 4, unlockedLevel is set to 4, and progress is saved
                    // before the dialog appears.
                    target.level = target.level + 1;
                    target.unlockedLevel = target.level;
                    target.saveProgress();
                    // A new, non-cancelable dialog is built on the activity for each click.
                    final Dialog dialog = new Dialog(target);
                    // The feature must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.setContentView(R.layout.fragment_dialog_hint);
                    dialog.setCancelable(false);
                    dialog.setCanceledOnTouchOutside(false);
                    Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.custom_box);
                    TextView okayText = dialog.findViewById(R.id.okay_hint);
                    TextView messageText = dialog.findViewById(R.id.message_text);
                    messageText.setVisibility(View.VISIBLE);
                    ObjectAnimator fadeAnimator = ObjectAnimator.ofFloat(messageText, View.ALPHA, 0f, 1f);
                    fadeAnimator.setDuration(800);
                    // The message keeps fading in and out every 800 ms.
                    fadeAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    fadeAnimator.setRepeatMode(ValueAnimator.REVERSE);
                    fadeAnimator.start();
                    // The listener gets both the activity and this dialog.
                    okayText.setOnClickListener(new LevelDecrementListener(target, dialog));
                    dialog.show();
                }
                // The result dialog closes on every path, including when level is already 8 and
                // nothing advances.
                target.resultDialog.dismiss();
            }
        }
    }
}
