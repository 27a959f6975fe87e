// Stand-in for AndroidX's ContextCompat colour lookup.
package z;

import android.content.Context;

public final class a_2 {
    public static int b(Context context, int colorId) {
        return context.getColor(colorId);
    }
}
