// Stand-in for a colour helper: replaces the alpha byte of a colour.
package graphics;

public final class ColorHelper {

    public static int withAlpha(int color, int alpha) {
        if (alpha < 0 || alpha > 255) {
            throw new IllegalArgumentException("alpha must be 0 to 255: " + alpha);
        }
        return (color & 0x00FFFFFF) | (alpha << 24);
    }
}
