package base;

/**
 * The game and quiz screens, as the shared click and animation listeners receive them; each
 * listener casts to the screen that its kind names.
 */
public interface GameHost {
}
