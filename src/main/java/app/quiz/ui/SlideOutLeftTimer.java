/*
 * After 220 ms, hides the given view and moves it left by twice the given offset.
 */
package app.quiz.ui;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

public final class SlideOutLeftTimer extends CountDownTimer {
    public final View view;
    public final int offset;

    public SlideOutLeftTimer(ViewGroup vg, int i) {
        super(220L, 60L);
        this.view = vg;
        this.offset = i;
    }

    @Override
    public void onFinish() {
        // The view is hidden before the move starts, so the 100 ms slide is not seen and only
        // parks it at -(offset * 2), e.g. offset 300 gives -600 px.
        view.setVisibility(View.INVISIBLE);
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, -(offset * 2));
        slideOut.setDuration(100);
        slideOut.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // no-op
    }
}
