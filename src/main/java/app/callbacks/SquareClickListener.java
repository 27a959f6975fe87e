package app.callbacks;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.SquareActivity;

import java.util.Objects;

/**
 * Action 0 handles the next-level request. Any other value handles confirmation from the level
 * dialog.
 */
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
                target.nextLevelReward = 1;
                target.startReward = 0;
                // Without a premium key, levels above 1 show the premium message instead of the
                // next-level prompt.
                if (target.premiumPrefs.getString("keyPremium", "").equals("") && target.level != 1) {
                    target.showMessageDialog(R.string.want_premium_square, R.string.want_premium_body, R.string.yes);
                } else {
                    target.showMessageDialog(R.string.play_game, R.string.do_next_square, R.string.yes);
                }
                return;
            }
            default: {
                target.soundPool.play(target.clickSound, 1.0f, 1.0f, 1, 0, 1.0f);
                // An unlocked level of 8 is the cap. Completion shows while keySquare2 is empty,
                // the board is refreshed, and the level does not advance.
                if (target.unlockedLevel == 8) {
                    if (target.squarePrefs.getString("keySquare2", "").equals("")) {
                        target.showCompletion();
                    }
                    target.refreshBoard(false);
                } else if (target.level < 8) {
                    target.level = target.level + 1;
                    target.unlockedLevel = target.level;
                    target.saveProgress();
                    final Dialog dialog2 = new Dialog(target);
                    // Feature 1 is Window.FEATURE_NO_TITLE, and it must be requested before
                    // setContentView.
                    dialog2.requestWindowFeature(1);
                    dialog2.setContentView(R.layout.fragment_dialog_hint);
                    dialog2.setCancelable(false);
                    dialog2.setCanceledOnTouchOutside(false);
                    Objects.requireNonNull(dialog2.getWindow()).setBackgroundDrawableResource(R.drawable.custom_box);
                    TextView textView2 = dialog2.findViewById(R.id.okay_hint);
                    TextView textView3 = dialog2.findViewById(R.id.message_text);
                    textView3.setVisibility(View.VISIBLE);
                    ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(textView3, View.ALPHA, 0f, 1f);
                    objectAnimator2.setDuration(800);
                    // -1 is ValueAnimator.INFINITE, so the message keeps fading in and out every
                    // 800 ms.
                    objectAnimator2.setRepeatCount(-1);
                    objectAnimator2.setRepeatMode(ValueAnimator.REVERSE);
                    objectAnimator2.start();
                    textView2.setOnClickListener(new LevelDecrementListener(target, dialog2));
                    dialog2.show();
                }
                // The result dialog closes on every path, including when level is already 8 and
                // nothing advances.
                target.resultDialog.dismiss();
            }
        }
    }
}
