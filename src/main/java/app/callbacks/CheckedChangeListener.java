/*
 * Switch listener whose kind picks the behaviour and fixes what type the target must be: kind 0
 * casts it to SettingsFragment, and any other kind casts it to Chip.
 */
package app.callbacks;

import android.widget.CompoundButton;

import com.google.android.material.chip.Chip;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final Object target;

    public final void onCheckedChanged(CompoundButton button, boolean checked) {
        switch(this.kind) {
            case 0: {
                // Checking the switch removes the sound key and unchecking stores "1", so the key
                // is present only while the switch is off.
                SettingsFragment settings = (SettingsFragment)this.target;
                (checked ? settings.soundPrefs.edit().remove("keySound") : settings.soundPrefs.edit().putString("keySound", "1")).apply();
                break;
            }
            default: {
                // Forwards the event to the listener the chip holds in field o, if one is set;
                // otherwise nothing happens.
                CompoundButton.OnCheckedChangeListener listener = ((Chip)this.target).o;
                if (listener != null) {
                    listener.onCheckedChanged(button, checked);
                    return;
                }
            }
        }

    }

    public CheckedChangeListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
