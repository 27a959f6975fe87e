/*
 * First intro stage. Three seconds after IntroFragment starts it, it shows the first intro line
 * and starts IntroSubTimer, which swaps in the second line five seconds later. Its ticks do
 * nothing.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

@SuppressWarnings("ALL")
public final class IntroTimer extends CountDownTimer {
    public final IntroFragment fragment;

    public final void onFinish() {
        fragment.introLine1.setVisibility(View.VISIBLE);
        CountDownTimer phaseTransitionTimer = new IntroSubTimer(this).start();
    }

    public void onTick(long millisUntilFinished) {
    }

    public IntroTimer(IntroFragment f) {
        super(3000L, 1000L);
        this.fragment = f;
    }
}
