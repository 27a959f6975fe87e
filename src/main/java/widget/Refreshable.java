package widget;

/**
 * A screen that redraws itself from its stored preferences.
 */
public interface Refreshable {
    void refresh();
}
