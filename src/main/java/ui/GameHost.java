package ui;

/**
 * The same screens under the name that the dialog listeners use.
 */
public interface GameHost extends base.GameHost {
}
