package app.callbacks;

import com.gcsemath.vectors.game.FactorizationActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion callback whose onInitializationComplete only reads FactorizationActivity.initStatus.
 */
public final class FactorizationCallback implements OnInitializationCompleteListener {
    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int status = FactorizationActivity.initStatus;
    }
}
