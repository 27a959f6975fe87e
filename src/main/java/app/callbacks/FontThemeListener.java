package app.callbacks;

import android.content.SharedPreferences;
import android.widget.RadioGroup;

import com.gcsemath.vectors.R;

/**
 * Stores the large-font choice in fontPrefs. A stored "1" means large font, and a removed key
 * means default size.
 */
public final class FontThemeListener implements RadioGroup.OnCheckedChangeListener {
    public final SettingsFragment owner;

    public FontThemeListener(SettingsFragment settingsFragment) {
        this.owner = settingsFragment;
    }

    @Override
    public final void onCheckedChanged(RadioGroup fontGroup, int selectedId) {
        SharedPreferences.Editor editor;
        if (selectedId == R.id.large_font_enabled_button) {
            editor = owner.fontPrefs.edit().putString("keyFont", "1");
        } else if (selectedId == R.id.large_font_disabled_button) {
            editor = owner.fontPrefs.edit().remove("keyFont");
        } else {
            // Any other checked id leaves the preference as it is and writes nothing.
            return;
        }
        editor.apply();
    }
}
