/*
 * Receives the ads SDK's initialization-complete event and ignores the status, for callers that
 * need a listener but no follow-up work.
 */
package app.quiz.ui;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public final class EmptyCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
