/*
 * Non-cancelable settings dialog whose controls all use one preferences file, "fileSettings". On
 * creation it styles the dialog window, then reads each stored setting to set the starting state
 * of the magnify seek bar, the sound switch and the two radio groups. After that it attaches
 * listeners that write changes back. Clicking the theme label recreates the activity and closes
 * the dialog.
 */
package app.callbacks;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.gcsemath.vectors.R;

import java.util.Objects;

public class SettingsFragment extends DialogFragment {
    public SharedPreferences magnifyPrefs;
    public SharedPreferences soundPrefs;
    public SharedPreferences colorPrefs;
    public SharedPreferences fontPrefs;

    public TextView themeLabel;
    public SwitchCompat soundSwitch;
    public SeekBar magnifySeekBar;

    public RadioGroup colorGroup;
    public RadioGroup fontGroup;

    public int magnifyProgress;

    public RadioButton fontLargeButton;
    public RadioButton fontDefaultButton;

    public RadioButton colorBlueButton;
    public RadioButton colorDefaultButton;

    public SettingsFragment() {

    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View settingsView = layoutInflater.inflate(R.layout.fragment_settings_layout, viewGroup, false);

        // The window is styled only when both the dialog and its window exist. The transparent
        // background is later replaced by the custom_box drawable.
        if (mDialog != null && mDialog.getWindow() != null) {
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCanceledOnTouchOutside(false);
            // Touching outside does not close the dialog, and it is marked non-cancelable both
            // through the fragment flag and on the dialog itself.
            mCancelable = false;
            if (mDialog != null) mDialog.setCancelable(false);
            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.custom_box);
        }

        // All four fields open the same file, so "keyMagnify", "keySound", "keyBlue" and "keyFont"
        // share one store.
        soundPrefs = requireActivity().getSharedPreferences("fileSettings", Context.MODE_PRIVATE);
        magnifyPrefs = requireActivity().getSharedPreferences("fileSettings", Context.MODE_PRIVATE);
        colorPrefs = requireActivity().getSharedPreferences("fileSettings", Context.MODE_PRIVATE);
        fontPrefs = requireActivity().getSharedPreferences("fileSettings", Context.MODE_PRIVATE);

        themeLabel = settingsView.findViewById(R.id.okay_theme);
        soundSwitch = settingsView.findViewById(R.id.switch1);
        magnifySeekBar = settingsView.findViewById(R.id.magnify_seekbar);

        colorDefaultButton = settingsView.findViewById(R.id.blue_theme_disabled_button);
        colorBlueButton = settingsView.findViewById(R.id.blue_theme_enabled_button);
        fontDefaultButton = settingsView.findViewById(R.id.large_font_disabled_button);
        fontLargeButton = settingsView.findViewById(R.id.large_font_enabled_button);
        colorGroup = settingsView.findViewById(R.id.blue_theme_group);
        fontGroup = settingsView.findViewById(R.id.large_font_group);

        // Magnify runs from 0 to 40, and the raw progress is stored as a string.
        // DelayedTaskRunnable turns it into scales, so 40 gives 1.9 and 1.33.
        magnifySeekBar.setMax(40);

        if (Objects.equals(magnifyPrefs.getString("keyMagnify", ""), "")) {
            magnifySeekBar.setProgress(0);
        } else {
            // A stored value that is not numeric makes parseInt throw.
            magnifySeekBar.setProgress(Integer.parseInt(Objects.requireNonNull(magnifyPrefs.getString("keyMagnify", ""))));
        }

        magnifySeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                // onProgressChanged fires for every step of a drag, so each value is written with
                // apply(), which does not wait for the write.
                magnifyProgress = i;
                magnifyPrefs.edit().putString("keyMagnify", String.valueOf(magnifyProgress)).apply();

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });

        // A non-empty "keySound" unchecks the switch, and an empty one leaves the switch as the
        // layout sets it.
        if (!Objects.equals(soundPrefs.getString("keySound", ""), "")) {
            soundSwitch.setChecked(false);
        }

        // Each listener is attached after the starting state is set, so setting that state does
        // not write back to preferences.
        soundSwitch.setOnCheckedChangeListener(new CheckedChangeListener(0, this));

        // An absent or empty "keyBlue" checks the default theme button, and any other value checks
        // the blue one. The font group below follows the same rule with "keyFont".
        if (Objects.equals(colorPrefs.getString("keyBlue", ""), "")) {
            colorDefaultButton.setChecked(true);
        } else {
            colorBlueButton.setChecked(true);
        }

        colorGroup.setOnCheckedChangeListener(new BlueThemeListener(this));

        if (fontPrefs.getString("keyFont", "").equals("")) {
            fontDefaultButton.setChecked(true);
        } else {
            fontLargeButton.setChecked(true);
        }

        fontGroup.setOnCheckedChangeListener(new FontThemeListener(this));
        // Action 0 of SettingsClickListener recreates the activity and closes this dialog.
        themeLabel.setOnClickListener(new SettingsClickListener(0, this));

        return settingsView;
    }
}
