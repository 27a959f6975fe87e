/*
 * After 220 ms, hides the given view and moves it right by twice the given offset.
 */
package app.quiz.ui;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

public final class SlideOutRightTimer extends CountDownTimer {
    public final View view;
    public final int offset;

    public SlideOutRightTimer(ViewGroup vg, int i) {
        super(220L, 60L);
        this.view = vg;
        this.offset = i;
    }

    @Override
    public void onFinish() {
        // Hiding comes first, so the 100 ms slide only repositions the view, e.g. offset 300
        // leaves it at +600 px.
        view.setVisibility(View.INVISIBLE);
        ObjectAnimator slideOut = ObjectAnimator.ofFloat(view, View.TRANSLATION_X, (float) (offset * 2));
        slideOut.setDuration(100);
        slideOut.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // no-op
    }
}
