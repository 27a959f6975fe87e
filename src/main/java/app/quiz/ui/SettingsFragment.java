/*
 * Builds the quiz settings dialog: it inflates the layout, makes the dialog non-cancelable with
 * its own background, loads the saved sound and difficulty choices from the "fileQuiz" preferences
 * into a switch and a radio group, and then attaches listeners that write changes back. The saved
 * checks are set before the listeners are attached, so restoring them writes nothing to
 * preferences. Both preference fields open the same file, so the sound and difficulty keys sit
 * side by side.
 */
package app.quiz.ui;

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
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.gcsemath.vectors.R;

import java.util.Objects;

import app.callbacks.SwitchClickListener;

public class SettingsFragment extends DialogFragment {

    public static final int defaultIndex = 0;
    public TextView titleView;
    public RadioGroup difficultyGroup;
    public RadioButton noneButton;
    public RadioButton mediumButton;
    public RadioButton largeButton;
    public RadioButton smallButton;
    public SharedPreferences soundPrefs;
    public SharedPreferences difficultyPrefs;
    public SwitchCompat soundSwitch;

    public SettingsFragment() {
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // settings dialog layout
        View view = inflater.inflate(R.layout.fragment_quiz_settings, container, false);

        // mDialog is null when the fragment is not shown as a dialog, so it and its window are
        // checked before any styling.
        if (mDialog != null) {
            if (mDialog.getWindow() != null) {
                mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
                mDialog.setCanceledOnTouchOutside(false);
                // Both the fragment flag and the dialog itself are set, so neither the back key
                // nor an outside touch closes the dialog.
                mCancelable = false;
                if (mDialog != null) {
                    mDialog.setCancelable(false);
                }
                // dialog background drawable
                mDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
            }
        }

        soundPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);
        difficultyPrefs = requireActivity().getSharedPreferences("fileQuiz", Context.MODE_PRIVATE);

        titleView = view.findViewById(R.id.idTextTitle);
        soundSwitch = view.findViewById(R.id.idSounds);
        difficultyGroup = view.findViewById(R.id.idRadioGroup);
        noneButton = view.findViewById(R.id.radio);
        mediumButton = view.findViewById(R.id.radio1);
        largeButton = view.findViewById(R.id.radio2);
        smallButton = view.findViewById(R.id.radio3);

        // Any non-empty keySound means sound is off, so the switch is unchecked; an absent or
        // empty value leaves the layout's initial state.
        if (!Objects.equals(soundPrefs.getString("keySound", ""), "")) {
            soundSwitch.setChecked(false);
        }

        soundSwitch.setOnCheckedChangeListener(new SoundToggleListener(this));

        // Flags are checked in the order small, medium, large, so if more than one held "1" small
        // would win; with none set the plain button is chosen.
        RadioButton diffToCheck = difficultyPrefs.getString("keySmall", "").equals("1") ? smallButton
                : difficultyPrefs.getString("keyMedium", "").equals("1") ? mediumButton
                : difficultyPrefs.getString("keyLarge", "").equals("1") ? largeButton
                : noneButton;
        diffToCheck.setChecked(true);

        difficultyGroup.setOnCheckedChangeListener(new DifficultyListener(this));

        titleView.setOnClickListener(new SwitchClickListener(3, this));

        return view;
    }
}
