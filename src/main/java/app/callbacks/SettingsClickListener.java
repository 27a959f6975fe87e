package app.callbacks;

import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.TextView;

import widgets.PasswordVisibilityHolder;

/**
 * Shared click handler. Action 0 needs a SettingsFragment and reloads its activity; any other
 * value needs a PasswordVisibilityHolder and toggles password masking.
 */
public final class SettingsClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public SettingsClickListener(int charSequence, Object charSequence2) {
        this.action = charSequence;
        this.target = charSequence2;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SettingsFragment settingsFragment2 = (SettingsFragment)target;
                int n = SettingsFragment.DEFAULT_VALUE;
                settingsFragment2.requireActivity().recreate();
                // A zero enter and exit animation right after recreate() makes the reload happen
                // without a visible transition.
                settingsFragment2.requireActivity().overridePendingTransition(0, 0);
                settingsFragment2.dismissInternal(false, false);
                return;
            }
            default: {
                PasswordVisibilityHolder settingsFragment2 = (PasswordVisibilityHolder)target;
                if (settingsFragment2.passwordView != null) {
                    boolean bl;
                    // The cursor position is saved before the transformation changes and restored
                    // after it. A negative value, meaning no selection, is not restored.
                    int n = settingsFragment2.passwordView.getSelectionEnd();
                    TextView textView = settingsFragment2.passwordView;
                    boolean bl2 = true;
                    // The new state is the opposite of the current one: masked becomes visible,
                    // and anything else becomes masked.
                    bl = textView != null && textView.getTransformationMethod() instanceof PasswordTransformationMethod;
                    if (bl) {
                        bl2 = false;
                    }
                    settingsFragment2.passwordView.setTransformationMethod(bl2 ? PasswordTransformationMethod.getInstance() : null);
                    if (n >= 0) {
                        settingsFragment2.passwordView.setSelection(n);
                    }
                    settingsFragment2.refresh();
                }
            }
        }
    }
}
