/*
 * Copies each animated value of a ValueAnimator into a text view and a progress bar of the host.
 * Index 0 casts the host to FactorizationActivity, and any other index casts it to
 * FormulaActivity.
 */
package app.callbacks;

import android.animation.ValueAnimator;

import com.gcsemath.vectors.game.FactorizationActivity;
import com.gcsemath.vectors.game.FormulaActivity;

import base.GameHost;

public final class ProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int index;
    public final GameHost target;

    public final void onAnimationUpdate(ValueAnimator animator) {
        switch(this.index) {
            case 0:
                FactorizationActivity factorization = (FactorizationActivity)this.target;
                factorization.progressText.setText(animator.getAnimatedValue().toString());
                // The value is turned into a string and parsed back, so the animator must produce
                // integers, for example from ofInt. A value such as 12.5 would make parseInt
                // throw.
                factorization.progressBar.setProgress(Integer.parseInt(animator.getAnimatedValue().toString()));
                return;
            default:
                FormulaActivity formula = (FormulaActivity)this.target;
                formula.activityText.setText(animator.getAnimatedValue().toString());
                formula.resultProgressBar.setProgress(Integer.parseInt(animator.getAnimatedValue().toString()));
        }
    }

    public ProgressUpdateListener(GameHost host, int index) {
        this.index = index;
        this.target = host;
    }
}
