/*
 * Second intro stage. Five seconds after IntroTimer starts it, it hides the first intro line and
 * shows the second on the fragment reached through that timer.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

public final class IntroSubTimer extends CountDownTimer {
    public final IntroTimer timer;

    public final void onFinish() {
        timer.fragment.introLine1.setVisibility(View.INVISIBLE);
        timer.fragment.introLine2.setVisibility(View.VISIBLE);
    }

    public void onTick(long millisUntilFinished) {
    }

    public IntroSubTimer(IntroTimer t) {
        super(5000L, 1000L);
        this.timer = t;
    }
}
