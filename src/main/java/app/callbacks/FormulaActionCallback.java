package app.callbacks;

import action.ActionCallback;

/**
 * A no-op for callers that require an ActionCallback.
 */
public final class FormulaActionCallback implements ActionCallback {


    @Override
    public final void onAction() {
        // Nothing to do here.
    }
}
