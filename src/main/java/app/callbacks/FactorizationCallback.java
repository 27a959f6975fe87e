package app.callbacks;

import listeners.ActionCallback;

import com.gcsemath.vectors.game.FactorizationActivity;

/**
 * Completion callback whose onFinished only reads FactorizationActivity.initStatus.
 */
public final class FactorizationCallback implements ActionCallback {
    @Override
    public final void onFinished() {
        int status = FactorizationActivity.initStatus;
    }
}
