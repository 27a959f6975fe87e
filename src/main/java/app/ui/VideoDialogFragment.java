/*
 * Plays a question's video in a full-screen dialog built around a WebView. onAttach requires the
 * host context to implement VideoDialogListener. questionNumber and level must be set before
 * onCreateView for a video to load; both are saved to and restored from the instance state, so
 * recreation rebuilds the same URL. When a page finishes, the loading bar is hidden. A load error
 * stops the page, shows an error message and, one second later, loads an image from the app
 * assets. The confirm and close buttons go to id 0 of ActionClickListener and ButtonClickListener,
 * which read this fragment's public fields.
 */
package app.ui;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.gcsemath.vectors.R;

import java.util.Objects;

/**
 * ActionClickListener and ButtonClickListener read confirmButton, closeButton, webView, listener
 * and level directly from an instance of this class.
 */
public class VideoDialogFragment extends DialogFragment {

    public int questionNumber;
    public String level;
    public LinearLayout rootLayout;
    public ImageView closeButton, confirmButton;
    public WebView webView;
    public FrameLayout containerLayout;
    public ProgressBar loadingBar;
    public TextView errorText;

    @Override
    public void onResume() {
        super.onResume();

        // By onResume the dialog exists, so widening its window to MATCH_PARENT in both directions
        // fills the screen. requireNonNull fails fast if the dialog or its window is missing.
        Window w = Objects.requireNonNull(mDialog).getWindow();
        WindowManager.LayoutParams windowParams = Objects.requireNonNull(w).getAttributes();
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(mDialog.getWindow()).setAttributes(windowParams);


    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // Checks the orientation of the screen
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // Landscape gets white and portrait gets green, the same choice onCreateView makes;
            // any other orientation value leaves the colour unchanged.
            rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.material_white));
        } else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT){
            rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.componentGreen));
        }

    }

    /**
     * Callback to the host. ActionClickListener id 0 calls onResult with 1 and the current level
     * just before dismissing.
     */
    public interface VideoDialogListener{
        void onResult(Integer questionNumber, String level);
    }

    /**
     * Assigned in onAttach from the host context, and null before then.
     */
    public VideoDialogListener listener;

    public VideoDialogFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_fragment_video, container, false);

        // Background initialization
        if(mDialog != null && mDialog.getWindow() != null){
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_transparent);

            mDialog.setCanceledOnTouchOutside(false);
            // This writes to the window's live attributes object, so DialogTheme supplies the
            // window's enter and exit animations.
            mDialog.getWindow().getAttributes().windowAnimations = R.style.DialogTheme;


        }

        webView = rootView.findViewById(R.id.full_video);
        closeButton = rootView.findViewById(R.id.video_cancel);
        confirmButton = rootView.findViewById(R.id.video_next);
        containerLayout = rootView.findViewById(R.id.layout_video_container);
        loadingBar = rootView.findViewById(R.id.video_load_bar);
        rootLayout = rootView.findViewById(R.id.layout_video_bg);
        RelativeLayout buttonContainer = rootView.findViewById(R.id.video_button_container);
        errorText = rootView.findViewById(R.id.tv_video_error);

        // Changes the background colour depending on the current orientation
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.componentGreen));
        }
        else if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            rootLayout.setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.material_white));
        }

        // WebView settings
        webView.getSettings().setBuiltInZoomControls(false);
        // Overview mode together with a wide viewport scales the page to the WebView's width.
        // LOAD_NO_CACHE sends every load to the network.
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setWebChromeClient(new VideoChromeClient());
        webView.setWebViewClient(new VideoWebViewClient());

        // A recreated instance starts with default fields, so the saved values under "qn" and
        // "level" restore the request.
        if(savedInstanceState != null){
            questionNumber = savedInstanceState.getInt("qn");
            level = savedInstanceState.getString("level");
        }

        // With a null level nothing is requested. Otherwise the file name is "vid" plus the
        // question number plus the level; for example, questionNumber 4 with level "x" requests
        // vid4x.mp4 under the fixed base path.
        if(level != null){
            String url = "https://media.example/differentiation1" + "/" + "vid" + questionNumber + level + ".mp4";
            webView.loadUrl(url);
        }

        // Both listeners use id 0, and that branch casts the target back to VideoDialogFragment.
        confirmButton.setOnClickListener(new ActionClickListener(0, this));
        closeButton.setOnClickListener(new ButtonClickListener(0, this));

        return rootView;
    }

    /**
     * As an inner class, its callbacks can reach the fragment's loadingBar, webView and errorText.
     */
    public class VideoWebViewClient extends WebViewClient{

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Runs for every finished page, including about:blank and the error image loaded after
            // a failure.
            loadingBar.setVisibility(View.GONE);
        }

        // If the video fails to load, then a message is displayed
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // WebView reports errors per resource request, so a failing sub-resource also leads
            // here. Loading about:blank clears the failed page before the message appears.
            webView.stopLoading();
            webView.loadUrl("about:blank");
            errorText.setVisibility(View.VISIBLE);
            CountDownTimer waitTimer;
            // A 1000 ms timer with 500 ms ticks; only onFinish does anything, swapping in the
            // image after one second.
            waitTimer = new CountDownTimer(1000, 500) {
                public void onTick(long millisUntilFinished) {
                    // Not needed
                }

                public void onFinish() {
                    //Error image to be shown
                    webView.loadDataWithBaseURL(
                            "file:///android_asset/",
                            "<head><style type='text/css'>body{ display: flex;\n" +
                                    "  justify-content: center;\n" +
                                    "  align-items: center;} </style></head><body><img src=\"quadpro.png\"/></body>",
                            "text/html",
                            "utf-8",
                            null);
                }
            };
            waitTimer.start();
        }
    }

    public class VideoChromeClient extends WebChromeClient{
        @Override
        public Bitmap getDefaultVideoPoster() {
            // Decodes the placeholder drawable on each call, and the WebView shows it as the
            // poster before any video frame is available.
            return BitmapFactory.decodeResource(getResources(), R.drawable.video_placeholder);
        }
    }

    // When the fragment is destroyed, the video is also destroyed
    @Override
    public void onDestroy() {
        // Relies on onCreateView having assigned webView before the fragment is destroyed.
        super.onDestroy();
        webView.destroy();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the two values needed to rebuild the video URL, under the keys onCreateView reads
        // back.
        super.onSaveInstanceState(outState);
        outState.putInt("qn", questionNumber);
        outState.putString("level", level);
    }

    public void fadeIn(View view){
        // Animates alpha from 0 to 1 over 500 ms, once. The view first jumps to fully transparent,
        // so a view that is already visible blinks out and fades back in.
        ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f );
        fadeIn.setDuration(500);
        fadeIn.setRepeatCount(0);
        fadeIn.start();
    }

    @Override
    public void onDismiss(@NonNull DialogInterface dialog) {
        super.onDismiss(dialog);
    }

    @Override
    public void onAttach(Context context) {
        // The cast checks at attach time that the host implements VideoDialogListener. On failure,
        // a new ClassCastException is thrown whose message is the context's string followed by a
        // fixed text, so a wrong host fails before any button can use the listener.
        super.onAttach(context);

        try{
            listener = (VideoDialogListener) context;
        } catch (ClassCastException e){
            throw new ClassCastException(context.toString() + "Must Implement fragDialogListener");
        }


    }
}
