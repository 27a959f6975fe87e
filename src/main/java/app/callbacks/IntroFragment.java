/*
 * Non-cancelable dialog fragment that plays an intro page in a WebView and walks the user through
 * nine labels and then a start button. IntroTimer and IntroSubTimer reveal the two intro lines on
 * a schedule. The next and previous buttons move stepIndex between 0 and 10, and updateSteps
 * redraws the overlay for that step. The start button closes the dialog, and onDestroy stops the
 * pulse and releases the sound pool created in onCreateView.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.gcsemath.vectors.R;

import java.util.Objects;

@SuppressWarnings("ALL")
public class IntroFragment extends DialogFragment {
    /**
     * Current step, kept within 0 to 10 by the button handlers. Step 0 shows no label, steps 1 to
     * 9 show one label each, and step 10 shows the start button.
     */
    public int stepIndex = 0;
    public WebView introVideo;
    public TextView introLine1, introLine2, step1Label, step2Label, step3Label, step4Label, step5Label, step6Label, step7Label, step8Label, step9Label, startButton;
    public ImageView nextButton, prevButton;
    public FrameLayout contentLayout;
    public SoundPool soundPool;
    public int soundId;
    /**
     * The repeating fade on the start button, kept so that updateSteps and onDestroy can cancel
     * it.
     */
    public ObjectAnimator startPulse;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_intro, container, false);
        // Window setup runs only when the dialog and its window exist. Both cancel settings keep
        // the dialog open against back presses and outside taps.
        if (mDialog != null && mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_transparent);
            mDialog.setCanceledOnTouchOutside(false);
            mCancelable = false;
            if (mDialog != null) {
                mDialog.setCancelable(false);
            }
        }

        introVideo = v.findViewById(R.id.video_view);
        nextButton = v.findViewById(R.id.bt_close);
        prevButton = v.findViewById(R.id.bt_replay);
        introLine1 = v.findViewById(R.id.line1);
        introLine2 = v.findViewById(R.id.line2);
        step1Label = v.findViewById(R.id.label1);
        step2Label = v.findViewById(R.id.label2);
        step3Label = v.findViewById(R.id.label3);
        step4Label = v.findViewById(R.id.label4);
        step5Label = v.findViewById(R.id.label5);
        step6Label = v.findViewById(R.id.label6);
        step7Label = v.findViewById(R.id.label7);
        step8Label = v.findViewById(R.id.label8);
        step9Label = v.findViewById(R.id.label9);
        contentLayout = v.findViewById(R.id.overlayLayout);
        startButton = v.findViewById(R.id.bt_startTutorial);
        // At most two streams, so up to two clicks can overlap. Every button in this fragment
        // plays the sound loaded here.
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundId = soundPool.load(getActivity(), R.raw.click, 1);
        introVideo.getSettings().setBuiltInZoomControls(false); //disable pinch to zoom functionality
        introVideo.getSettings().setLoadWithOverviewMode(true);
        introVideo.getSettings().setUseWideViewPort(true);
        // The chrome client supplies the placeholder image as the video's default poster.
        introVideo.setWebChromeClient(new IntroChromeClient());
        introVideo.loadUrl("file:///android_asset/intro_video.html");

        // Hides every TextView child of the overlay, so the walkthrough starts at step 0 with
        // nothing shown.
        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            if (contentLayout.getChildAt(i) instanceof TextView) {
                contentLayout.getChildAt(i).setVisibility(View.GONE);
            }
        }
        // Starts the 3 s timer that shows the first intro line. That timer then chains the 5 s
        // timer that swaps it for the second line.
        new IntroTimer(this).start();

        nextButton.setOnClickListener(v1 -> {
            fadeIn(this, nextButton);
            soundPool.play(soundId, 1, 1, 1, 0, 1);
            // Capped at 10, the start-button step. Further taps only animate and click.
            if (stepIndex < 10) {
                stepIndex++;
                updateSteps();
            }
        });

        prevButton.setOnClickListener(v1 -> {
            fadeIn(this, prevButton);
            soundPool.play(soundId, 1, 1, 1, 0, 1);
            // Stops at 0. Taps there only animate and click.
            if (stepIndex > 0) {
                stepIndex--;
                updateSteps();
            }
        });

        startButton.setOnClickListener(v1 -> {
            soundPool.play(soundId, 1, 1, 1, 0, 1);
            // Closes the dialog directly. This is the only exit, because back presses and outside
            // taps are disabled.
            dismissInternal(false, false);
        });

        return v;
    }

    /**
     * Redraws the overlay for stepIndex. With stepIndex 3, pass i hides child i and then shows
     * step3Label, so step3Label is shown again even on the pass that hides it. The loop ends with
     * the other TextView children hidden and step3Label visible. Step 0 leaves everything hidden.
     */
    public void updateSteps() {

        for (int i = 0; i < contentLayout.getChildCount(); i++) {
            // The steps below run once per child, so the start button's pulse is stopped before it
            // starts again: one pulse at most, and none on the earlier steps.
            if (startPulse != null) startPulse.cancel();
            if (contentLayout.getChildAt(i) instanceof TextView) {
                contentLayout.getChildAt(i).setVisibility(View.GONE);
            }
            if (stepIndex == 1) {
                step1Label.setVisibility(View.VISIBLE);
            } else if (stepIndex == 2) {
                step2Label.setVisibility(View.VISIBLE);
            } else if (stepIndex == 3) {
                step3Label.setVisibility(View.VISIBLE);
            } else if (stepIndex == 4) {
                step4Label.setVisibility(View.VISIBLE);
            } else if (stepIndex == 5) {
                step5Label.setVisibility(View.VISIBLE);
            } else if (stepIndex == 6) {
                step6Label.setVisibility(View.VISIBLE);
            } else if (stepIndex == 7) {
                step7Label.setVisibility(View.VISIBLE);
            } else if (stepIndex == 8) {
                step8Label.setVisibility(View.VISIBLE);
            } else if (stepIndex == 9) {
                step9Label.setVisibility(View.VISIBLE);
            } else if (stepIndex == 10) {
                // Step 10 shows the start button and pulses its alpha between 0 and 1, 800 ms each
                // way, until the animation is cancelled.
                startButton.setVisibility(View.VISIBLE);
                ObjectAnimator animator = ObjectAnimator.ofFloat(startButton, View.ALPHA, 0, 1);
                animator.setDuration(800);
                animator.setRepeatCount(ObjectAnimator.INFINITE);
                animator.setRepeatMode(ObjectAnimator.REVERSE);
                animator.start();
                startPulse = animator;
            }
        }
    }

    /**
     * Fades v from 0.3 alpha to fully opaque over 500 ms, once.
     */
    public static void fadeIn(IntroFragment fragment, ImageView v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, View.ALPHA, 0.3f, 1);
        animator.setDuration(500);
        animator.setRepeatCount(0);
        animator.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        Configuration config = getResources().getConfiguration();
        // Only portrait stretches the dialog to fill the screen. In other orientations the window
        // keeps its size.
        if (config.orientation == Configuration.ORIENTATION_PORTRAIT) {
            Window window = Objects.requireNonNull(mDialog).getWindow();
            WindowManager.LayoutParams params = Objects.requireNonNull(window).getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            Objects.requireNonNull(mDialog.getWindow()).setAttributes(params);
        }
    }

    /**
     * Stops the start button's pulse and frees the click sound once the intro is closed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (startPulse != null) startPulse.cancel();
        soundPool.release();
    }

    public final class IntroChromeClient extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decodes the placeholder image each time the WebView asks for a poster.
            return BitmapFactory.decodeResource(getResources(), R.drawable.video_placeholder);
        }
    }
}
