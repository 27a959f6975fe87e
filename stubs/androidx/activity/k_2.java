// Stand-in for the small AndroidX-side helper the app calls to store one preference value.
package androidx.activity;

import android.content.SharedPreferences;

public final class k_2 {
    public static void b(SharedPreferences prefs, String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
