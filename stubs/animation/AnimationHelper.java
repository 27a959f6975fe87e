// Stand-in for an animation helper: the whole number a fraction of the way from start to end.
package animation;

public final class AnimationHelper {

    // Rounds half up, so 0.5 of the way from 153 to 0 is 77.
    public static int interpolate(float fraction, int start, int end) {
        return Math.round(start + fraction * (end - start));
    }
}
