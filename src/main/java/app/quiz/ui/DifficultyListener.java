/*
 * Stores the difficulty picked in the settings radio group as three string flags, keySmall,
 * keyMedium and keyLarge, in the fragment's preferences. The chosen flag gets "1" and the other
 * two are cleared to "", so after any known button at most one flag is set.
 */
package app.quiz.ui;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.gcsemath.vectors.R;

public final class DifficultyListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public DifficultyListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // Each branch applies its first two writes at once and leaves its third editor here, so
        // the shared apply below commits it.
        SharedPreferences.Editor editor;
        if (checkedId == R.id.radio1) {
            fragment.difficultyPrefs.edit().putString("keyMedium", "1").apply();
            fragment.difficultyPrefs.edit().putString("keySmall", "").apply();
            editor = fragment.difficultyPrefs.edit().putString("keyLarge", "");
        } else if (checkedId == R.id.radio2) {
            fragment.difficultyPrefs.edit().putString("keyLarge", "1").apply();
            fragment.difficultyPrefs.edit().putString("keySmall", "").apply();
            editor = fragment.difficultyPrefs.edit().putString("keyMedium", "");
        } else if (checkedId == R.id.radio3) {
            fragment.difficultyPrefs.edit().putString("keySmall", "1").apply();
            fragment.difficultyPrefs.edit().putString("keyLarge", "").apply();
            editor = fragment.difficultyPrefs.edit().putString("keyMedium", "");
        } else if (checkedId == R.id.radio) {
            fragment.difficultyPrefs.edit().putString("keyLarge", "").apply();
            fragment.difficultyPrefs.edit().putString("keyMedium", "").apply();
            editor = fragment.difficultyPrefs.edit().putString("keySmall", "");
        } else {
            // An unrecognised id writes nothing and leaves the stored flags as they were.
            return;
        }
        editor.apply();
    }
}
