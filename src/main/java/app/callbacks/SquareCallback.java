package app.callbacks;

import listeners.ActionCallback;

import com.gcsemath.vectors.game.SquareActivity;

/**
 * Completion callback whose onFinished only reads SquareActivity.initStatus.
 */
public final class SquareCallback implements ActionCallback {

    @Override
    public final void onFinished() {
        int status = SquareActivity.initStatus;
    }
}
