package app.quiz.ui;

import listeners.ActionCallback;

/**
 * Does nothing, for callers that require a callback but need no action.
 */
public final class EmptyCallback implements ActionCallback {
    @Override
    public final void onCallback() {
    }
}
