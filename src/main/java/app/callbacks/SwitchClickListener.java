/*
 * One click listener shared by unrelated widgets, with kind choosing the branch. Kind 0 opens the
 * FormulaActivity rate-us dialog. Kind 1 asks for a SquareActivity hint. Kind 2 resumes QuizMain
 * from its pause dialog. Kind 3 rebuilds the SettingsFragment's activity. Kind 4 switches a
 * MaterialDatePicker's input mode. Any other kind clears an InputFragment's answer. target is cast
 * per kind.
 */
package app.callbacks;

import android.text.Editable;
import android.view.View;
import android.widget.EditText;

import app.quiz.ui.SettingsFragment;
import com.gcsemath.vectors.R;
import com.gcsemath.vectors.game.FormulaActivity;
import com.gcsemath.vectors.game.SquareActivity;
import com.gcsemath.vectors.quiz.QuizMain;
import com.google.android.material.datepicker.MaterialDatePicker;
import input.InputFragment;

public final class SwitchClickListener implements View.OnClickListener {


    public final int kind;
    public final Object target;

    public SwitchClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0 -> {

                FormulaActivity activity = (FormulaActivity) target;
                activity.showDialog(R.string.GCSEFormula, R.string.rateUs, R.string.ok);
            }

            case 1 -> {

                SquareActivity activity = (SquareActivity) target;
                // Hint mode is set and skip mode cleared before deciding between the premium
                // dialog and an immediate hint.
                activity.soundPool.play(activity.clickSound, 1, 1, 1, 0, 1);
                activity.hintMode = 1;
                activity.skipMode = 0;
                // Non-premium players (keyPremium empty) past level 1 see the premiumContent
                // dialog. Premium players, and anyone on level 1, get the hint applied at once.
                if (activity.premiumPrefs.getString("keyPremium", "").equals("")
                        && activity.level != 1) {
                    activity.showDialog(R.string.premiumContent, R.string.GCSESquare,
                            R.string.ok);
                } else {
                    activity.applyHint();
                }
            }

            case 2 -> {

                QuizMain main = (QuizMain) target;
                main.soundPool.play(main.clickSound, 1, 1, 1, 0, 1);
                // The pause dialog closes before play resumes.
                main.pauseDialog.dismiss();
                main.setPaused(false);

            }

            case 3 -> {

                SettingsFragment fragment = (SettingsFragment) target;
                // The activity is recreated and overridePendingTransition(0, 0) turns off the
                // transition animation, so the rebuild appears instant.
                fragment.requireActivity().recreate();
                fragment.requireActivity().overridePendingTransition(0, 0);
                fragment.dismissInternal(false, false);
            }

            case 4 -> {

                MaterialDatePicker<?> picker = (MaterialDatePicker<?>) target;
                // Confirm is enabled only once the date selection is complete.
                picker.confirmButton.setEnabled(picker.getDateSelector().isSelectionComplete());
                picker.headerToggleButton.toggle();
                // Flips between 0 and 1. The content description then names the other mode:
                // inputMode 1 reads as "toggle to calendar".
                picker.inputMode = picker.inputMode == 1 ? 0 : 1;
                String description = picker.headerToggleButton.getContext()
                        .getString(picker.inputMode == 1
                                ? com.google.android.material.R.string.mtrl_picker_toggle_to_calendar_input_mode
                                : com.google.android.material.R.string.mtrl_picker_toggle_to_text_input_mode);
                picker.headerToggleButton.setContentDescription(description);
                // Rebuilds the picker content for the new input mode.
                picker.startPickerFragment();
            }

            default -> {
                InputFragment delegate = (InputFragment) target;
                final EditText answer = delegate.editText;
                // If editText is null, nothing happens. A null Editable skips only the clear, and
                // the icon state is still refreshed.
                if (answer != null) {
                    final Editable text = answer.getText();
                    if (text != null) {
                        text.clear();
                    }
                    delegate.refreshIconState();
                }
            }
        }
    }
}
