/*
 * Saves the blue-theme radio choice: the enabled button stores "1" under "keyBlue" in the settings
 * fragment's color preferences, the disabled button removes the key, and any other id leaves the
 * preferences untouched.
 */
package app.callbacks;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.gcsemath.vectors.R;

public final class BlueThemeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment owner;

    public BlueThemeListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup colorGroup, int selectedId) {
        SharedPreferences.Editor editor;
        if (selectedId == R.id.blue_theme_enabled_button) {
            editor = owner.colorPrefs.edit().putString("keyBlue", "1");
        } else if (selectedId == R.id.blue_theme_disabled_button) {
            // Removing the key, rather than storing a value, leaves "keyBlue" absent, and
            // SettingsFragment shows an absent or empty value as the default theme.
            editor = owner.colorPrefs.edit().remove("keyBlue");
        } else {
            return;
        }
        editor.apply();
    }
}
