/*
 * After 340 ms, makes the given view visible and slides it back to zero horizontal translation
 * over 200 ms, undoing any sideways offset.
 */
package app.quiz.ui;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

public final class ShowViewLaterTimer extends CountDownTimer {
    public final View view;

    public ShowViewLaterTimer(ViewGroup vg) {
        // Ticks every 60 ms do nothing; only the finish acts.
        super(340L, 60L);
        this.view = vg;
    }

    @Override
    public void onFinish() {
        view.setVisibility(View.VISIBLE);
        ObjectAnimator.ofFloat(view, View.TRANSLATION_X, 0f).setDuration(200).start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // no-op
    }
}
