/*
 * Applies each animation frame according to kind. Kind 0 writes a SquareActivity's animated value
 * into activityText and resultProgressBar. Any other kind recolors a DrawerLayout's scrim. target
 * is cast per kind.
 */
package app.callbacks;

import android.animation.ValueAnimator;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.drawerlayout.widget.DrawerLayout;

import animation.AnimationHelper;
import com.gcsemath.vectors.game.SquareActivity;
import graphics.ColorHelper;
import navigation.DrawerHelper;

public final class SwitchAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final int kind;
    public final KeyEvent.Callback target;

    public SwitchAnimatorListener(KeyEvent.Callback target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator valueAnimator) {
        switch (kind) {
            case 0 -> {

                SquareActivity activity = (SquareActivity) target;
                activity.activityText.setText(valueAnimator.getAnimatedValue().toString());
                // The animated value must print as a whole number. A float value such as "12.5"
                // would throw NumberFormatException here.
                int progress = Integer.parseInt(valueAnimator.getAnimatedValue().toString());
                activity.resultProgressBar.setProgress(progress);

            }
            default -> {

                DrawerLayout layout = (DrawerLayout) target;
                // The scrim alpha comes from AnimationHelper.interpolate, using the animated
                // fraction with DrawerHelper.scrimAlpha and 0. ColorHelper.withAlpha applies that
                // alpha to the fixed base color.
                layout.setScrimColor(ColorHelper.withAlpha(-1728053248, AnimationHelper.interpolate(valueAnimator.getAnimatedFraction(), DrawerHelper.scrimAlpha, 0)));
            }
        }

    }
}
