// Stand-in for a drawer helper: the alpha of the full scrim, 0x99 as in the colour 0x99000000.
package navigation;

public class DrawerHelper {
    public static int scrimAlpha = 0x99;
}
