/*
 * Mirrors each frame of a value animation onto the quiz screen, as percentage text and as the
 * progress bar's position.
 */
package app.quiz.ui;

import android.animation.ValueAnimator;

import com.gcsemath.vectors.quiz.QuizMain;

public final class ProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final QuizMain activity;

    public ProgressUpdater(QuizMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        String progress = animator.getAnimatedValue().toString() + "%";
        activity.progressText
                .setText(progress);

        // parseInt needs a whole-number value such as 75; an animator producing floats like 75.0
        // would throw NumberFormatException.
        activity.progressBar.setProgress(Integer.parseInt(animator.getAnimatedValue().toString()));
    }
}
