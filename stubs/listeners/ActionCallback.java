// Stand-in for the ad SDK's start-up completion callback under its other names: onAction reaches
// onFinished, and onFinished reaches onCallback, so each implementer overrides the one it knows.
package listeners;

public interface ActionCallback extends action.ActionCallback {
    @Override
    default void onAction() {
        onFinished();
    }

    default void onFinished() {
        onCallback();
    }

    default void onCallback() {
    }
}
