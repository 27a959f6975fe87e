/*
 * Holds small static helpers for writing string preferences.
 */
package app.quiz.ui;

import android.content.SharedPreferences;

import com.gcsemath.vectors.game.FormulaActivity;

public final class PrefUtils {
    /**
     * Appends k to the builder, mutating it, and stores value under its whole text, so a builder
     * holding "key" plus k "A" writes "keyA"; the caller must still apply or commit.
     */
    public static SharedPreferences.Editor appendKeyAndPut(StringBuilder sb, String k, SharedPreferences.Editor editor, String value) {
        sb.append(k);
        return editor.putString(sb.toString(), value);
    }

    public static void commitAndRefresh(SharedPreferences.Editor editor, String key, String value, FormulaActivity activity) {
        // commit writes synchronously before refresh runs, so the activity reads the new value.
        editor.putString(key, value).commit();
        activity.refresh();
    }

    public static void forceNpe(Object o) {
        // Throwing null raises a NullPointerException whatever o is.
        throw null;
    }
}
