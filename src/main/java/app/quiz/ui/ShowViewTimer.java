/*
 * Shows the given view once 340 ms have passed and animates its horizontal translation back to
 * zero over 200 ms.
 */
package app.quiz.ui;

import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;

public final class ShowViewTimer extends CountDownTimer {
    public final View view;

    public ShowViewTimer(ViewGroup vg) {
        // The 60 ms ticks are unused, so this only delays the finish.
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
