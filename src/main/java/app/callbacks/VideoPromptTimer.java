/*
 * Waits five seconds, then opens a title-less prompt dialog if an interstitial ad is loaded; with
 * no ad loaded, it only requests a load. FactorizationVideoTimer runs the dialog's countdown, and
 * the cancel text gets a click listener holding that timer and the dialog.
 */
package app.callbacks;

import android.app.Dialog;
import android.os.CountDownTimer;
import android.view.Window;

import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FactorizationActivity;

import java.util.Objects;

public final class VideoPromptTimer extends CountDownTimer {
	public final FactorizationActivity activity;
	
	public VideoPromptTimer(FactorizationActivity context) {
		super(5000, 1000);
		activity = context;
	}
	
	@Override
	public void onTick(final long millisUntilFinished) {}
	
	@Override
	public void onFinish() {
		if (activity.interstitialAd != null) {
			// The countdown length comes from the countInterval integer resource and is passed to
			// the timer as milliseconds.
			final int timerDuration = activity.getResources().getInteger(R.integer.countInterval);
			final Dialog dialog = new Dialog(activity);
			dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
			dialog.setContentView(R.layout.dialog_video_prompt);
			Objects.requireNonNull(dialog.getWindow()).setBackgroundDrawableResource(R.drawable.dialog_bg);
			// The countdown and cancel views are stored on the activity because
			// FactorizationVideoTimer writes to videoCountdownText on each tick.
			activity.videoCountdownText = dialog.findViewById(R.id.videoCountdown);
			activity.videoCancelText = dialog.findViewById(R.id.videoCancel);
			dialog.show();
			dialog.setCancelable(false);
			dialog.setCanceledOnTouchOutside(false);
			// start returns the timer itself, so the cancel listener receives the running
			// instance.
			final CountDownTimer timer = new FactorizationVideoTimer(activity, timerDuration, dialog).start();
			activity.videoCancelText.setOnClickListener(new FactorCancelClickListener(activity, timer, dialog));
		}
		else activity.loadInterstitialAd();
	}
}
