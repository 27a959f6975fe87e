/*
 * Seven-second countdown with no tick work; when it finishes, the factorization game's revealed
 * view and its label become visible.
 */
package app.callbacks;

import android.os.CountDownTimer;
import android.view.View;

import com.gcsemath.vectors.game.FactorizationActivity;

/* Timer for FactorizationActivity. Shows two views when it finishes. */
public final class RevealTimer extends CountDownTimer {
	public final FactorizationActivity activity;
	
	public RevealTimer(final FactorizationActivity context) {
		// The 3500 ms interval only spaces the empty ticks; the reveal waits for the full 7000 ms.
		super(7000, 3500);
		activity = context;
	}
	
	@Override
	public void onTick(final long millisUntilFinished) {
	}
	
	@Override
	public void onFinish() {
		activity.revealedView.setVisibility(View.VISIBLE);
		activity.revealedLabel.setVisibility(View.VISIBLE);
	}
}
