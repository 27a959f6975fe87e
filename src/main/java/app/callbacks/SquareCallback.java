package app.callbacks;

import com.gcsemath.vectors.game.SquareActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

/**
 * Completion callback whose onInitializationComplete only reads SquareActivity.initStatus.
 */
public final class SquareCallback implements OnInitializationCompleteListener {

    @Override
    public final void onInitializationComplete(InitializationStatus initializationStatus) {
        int status = SquareActivity.initStatus;
    }
}
