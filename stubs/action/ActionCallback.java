// Stand-in for the ad SDK's start-up completion callback.
package action;

public interface ActionCallback {
    void onAction();
}
