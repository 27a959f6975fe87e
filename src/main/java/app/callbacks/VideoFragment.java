/*
 * Full-screen dialog fragment that streams one solution clip into a WebView, chosen by level and
 * questionNumber. Both values are saved with the instance state and read back when the fragment is
 * recreated. Replay reloads the same address, and close destroys the WebView and dismisses the
 * dialog. When loading fails, VideoWebViewClient blanks the page and shows a local image one
 * second later.
 */
package app.callbacks;

import android.animation.ObjectAnimator;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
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

import androidx.fragment.app.DialogFragment;

import com.gcsemath.vectors.R;

import java.util.Objects;

public class VideoFragment extends DialogFragment {
    /**
     * Together with level, picks the clip. On first creation both must be set before onCreateView,
     * because only a saved state restores them there.
     */
    public int questionNumber;
    public String level;
    public WebView webView;
    public ImageView closeButton, replayButton;
    public FrameLayout overlayLayout;
    public SoundPool soundPool;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Objects.requireNonNull(mDialog.getWindow()).setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                //hide the status bar
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        View view = inflater.inflate(R.layout.fragment_video, container, false);
        // Outside taps are disabled but cancelability is left at its default, so a back press can
        // still close this dialog.
        if (mDialog != null && mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg_transparent);
            mDialog.setCanceledOnTouchOutside(false);
        }
        webView = view.findViewById(R.id.video_view);
        closeButton = view.findViewById(R.id.bt_close);
        replayButton = view.findViewById(R.id.bt_replay);
        overlayLayout = view.findViewById(R.id.overlayLayout);
        soundPool = new SoundPool.Builder().setMaxStreams(2).build();
        soundPool.load(getActivity(), R.raw.click, 1);
        webView.getSettings().setBuiltInZoomControls(false); //disable pinch to zoom functionality
        webView.getSettings().setLoadWithOverviewMode(true);
        webView.getSettings().setUseWideViewPort(true);
        // The cache is disabled, so every load, including a replay, fetches the clip again.
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        VideoChromeClient VideoChromeClient = new VideoChromeClient();
        webView.setWebChromeClient(VideoChromeClient);
        webView.setWebViewClient(new VideoWebViewClient());
        // On first creation there is no saved state, and the fields set by the caller are used as
        // they are.
        if (savedInstanceState != null) {
            questionNumber = savedInstanceState.getInt("qn");
            level = savedInstanceState.getString("level");
        }

        // Builds the address as base, level, then number plus .webm: level "easy" and question 7
        // give .../easy/7.webm. The url is final so that both button lambdas capture the same
        // address.
        final String url = ("https://media.example/").concat(level).concat("/").concat(String.valueOf(questionNumber)).concat(".webm");
        webView.loadUrl(url);
        replayButton.setOnClickListener(v -> {
            fadeIn(this, replayButton);
            webView.loadUrl(url);
        });
        closeButton.setOnClickListener(v -> {
            fadeIn(this, closeButton);
            // Destroys the WebView before closing the dialog.
            webView.destroy();
            dismissInternal(false, false);
        });

        return view;
    }

    /**
     * Fades v from fully transparent to opaque over 500 ms, once.
     */
    public static void fadeIn(VideoFragment fragment, ImageView v) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(v, View.ALPHA, 0, 1);
        animator.setDuration(500);
        animator.setRepeatCount(0);
        animator.start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Always stretches the window to the full screen on resume, whatever the orientation.
        Window window = Objects.requireNonNull(mDialog).getWindow();
        WindowManager.LayoutParams params = Objects.requireNonNull(window).getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        Objects.requireNonNull(mDialog.getWindow()).setAttributes(params);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        webView.destroy();
        soundPool.release();
    }

    /**
     * Uses the same keys that onCreateView reads back, so the same clip reloads after recreation.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("qn", questionNumber);
        outState.putString("level", level);
    }

    public final class VideoWebViewClient extends WebViewClient {
        @Override
        public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
            // A failed request replaces the page. Loading stops, the page is blanked, and after
            // one second a centred local image is shown.
            webView.stopLoading();
            webView.loadUrl("about:blank");
            // 1000 ms with 500 ms ticks that do nothing; only onFinish acts.
            new CountDownTimer(1000, 500) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    // The asset base URL lets the relative image source load from the app's assets
                    // folder.
                    webView.loadDataWithBaseURL("file:///android_asset/", "<head><style type='text/css'>body{ display: flex;\n" +
                            "  justify-content: center;\n" +
                            "  align-items: center;} </style></head><body><img src=\"quadpro2.png\"/></body>", "text/html", "utf-8", null);
                }
            }.start();
        }
    }

    public final class VideoChromeClient extends WebChromeClient {
        @Override
        public Bitmap getDefaultVideoPoster() {

            // Decodes the placeholder image each time the WebView asks for a default poster.
            return BitmapFactory.decodeResource(getResources(), R.drawable.video_placeholder);
        }
    }
}
