/*
 * Shows a settings dialog whose controls read and write the "fileSettings" preferences. Two seek
 * bars ranging over 0 to 100 are restored from the string keys keySpeed and keyDistance, and each
 * change writes the progress back. Two switches for sound and flip store "1" when turned off and
 * remove their key when turned on; on opening, a stored value unchecks the switch. A restart
 * button recreates the host activity without a transition and dismisses the dialog. All four
 * preference fields name the same file, so every write lands in one store.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;

import com.gcsemath.vectors.R;

import java.util.Objects;

public class SettingsDialogFragment extends DialogFragment {

    public TextView restartButton;
    public SwitchCompat soundSwitch, flipSwitch;
    public SharedPreferences speedPrefs, distancePrefs, soundPrefs, flipPrefs;
    public SeekBar speedSeekBar, distanceSeekBar;
    /**
     * These stay 0 until a seek bar reports a change, because the restoring setProgress calls run
     * before the listeners are attached.
     */
    public int speed, distance;

    public SettingsDialogFragment() {
        
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView =  inflater.inflate(R.layout.dialog_fragment_settings, container, false);
        // Window setup runs only when both the dialog and its window exist. Setting mCancelable to
        // false and calling setCancelable(false) keep the dialog open against back presses and
        // outside touches.
        if(mDialog != null && mDialog.getWindow() != null){
            mDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mDialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            mDialog.setCanceledOnTouchOutside(false);
            mCancelable = false;
            if (mDialog != null) {
                mDialog.setCancelable(false);
            }
            // This drawable resource replaces the transparent ColorDrawable set above, so
            // dialog_bg is what the window finally shows.
            mDialog.getWindow().setBackgroundDrawableResource(R.drawable.dialog_bg);
        }

        // requireActivity throws if the fragment is not attached; the getActivity calls that
        // follow depend on that same attachment.
        soundPrefs = requireActivity().getSharedPreferences("fileSettings", Context.MODE_PRIVATE);
        speedPrefs = getActivity().getSharedPreferences("fileSettings", Context.MODE_PRIVATE);
        distancePrefs = getActivity().getSharedPreferences("fileSettings", Context.MODE_PRIVATE);
        flipPrefs = getActivity().getSharedPreferences("fileSettings", Context.MODE_PRIVATE);
        getActivity().getSharedPreferences("fileSettings", Context.MODE_PRIVATE);

        restartButton = rootView.findViewById(R.id.tv_dialog_restart_btn);
        soundSwitch = rootView.findViewById(R.id.switch_sound_control);
        speedSeekBar = rootView.findViewById(R.id.speed_seekbar);
        flipSwitch = rootView.findViewById(R.id.switch_flip_control);
        distanceSeekBar = rootView.findViewById(R.id.distance_seekbar);

        speedSeekBar.setMax(100);
        distanceSeekBar.setMax(100);

        // An empty or missing value restores 0; otherwise the stored string is parsed, so a stored
        // "40" sets progress 40 and a non-numeric value throws NumberFormatException.
        if(Objects.equals(speedPrefs.getString("keySpeed", ""), "")){
            speedSeekBar.setProgress(0);
        } else {
            speedSeekBar.setProgress(Integer.parseInt(Objects.requireNonNull(speedPrefs.getString("keySpeed", ""))));
        }

        speedSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Writes on every progress change, including each step of a drag; apply queues the
                // disk write without blocking the UI thread.
                speed = progress;
                speedPrefs.edit().putString("keySpeed", String.valueOf(speed)).apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // Follows the same restore rule as speed: empty gives 0, and a stored "75" gives 75.
        if(Objects.equals(distancePrefs.getString("keyDistance", ""), "")){
            distanceSeekBar.setProgress(0);
        } else {
            distanceSeekBar.setProgress(Integer.parseInt(Objects.requireNonNull(distancePrefs.getString("keyDistance", ""))));
        }

        distanceSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                distance = progress;
                distancePrefs.edit().putString("keyDistance", String.valueOf(distance)).apply();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });

        // A stored value unchecks the switch; with no value, the switch keeps whatever state the
        // layout gives it.
        if(!Objects.equals(soundPrefs.getString("keySound", ""), "")){
            soundSwitch.setChecked(false);
        }
        // The listener is attached after the initial state is set, so restoring writes nothing
        // back. Unchecking stores "1", the non-empty value the check above looks for.
        soundSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if(isChecked){
                soundPrefs.edit().remove("keySound").apply();
            } else {
                soundPrefs.edit().putString("keySound", "1").apply();
            }

        });

        // keyFlip uses the same rule as keySound: a present value means the switch opens
        // unchecked.
        if(!Objects.equals(flipPrefs.getString("keyFlip", ""), "")){
            flipSwitch.setChecked(false);
        }
        flipSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {

            if(isChecked){
                flipPrefs.edit().remove("keyFlip").apply();
            } else {
                flipPrefs.edit().putString("keyFlip", "1").apply();
            }

        });

        restartButton.setOnClickListener(v -> {
            // recreate rebuilds the host activity, and overridePendingTransition(0, 0) suppresses
            // the animation between the old and new instance.
            requireActivity().recreate();
            Objects.requireNonNull(getActivity()).overridePendingTransition(0, 0);
            dismissInternal(false, false);
        });


        return rootView;
    }

}
