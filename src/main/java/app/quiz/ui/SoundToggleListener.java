/*
 * Saves the settings sound switch: turning it on removes keySound and turning it off stores "1",
 * so an absent key means sound on, which is how the settings screen reads it back.
 */
package app.quiz.ui;

import android.content.SharedPreferences;
import android.widget.CompoundButton;

public final class SoundToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsFragment fragment;

    public SoundToggleListener(SettingsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        SharedPreferences.Editor editor = isChecked
                ? fragment.soundPrefs.edit().remove("keySound")
                : fragment.soundPrefs.edit().putString("keySound", "1");
        editor.apply();
    }
}
