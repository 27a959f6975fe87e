/*
 * Click handler whose target type depends on the action. Action 0 recreates the activity that
 * hosts a settings fragment, with no transition animation, and closes the fragment. Any other
 * action toggles masking on a password field and keeps its cursor position.
 */
package app.callbacks;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

import widgets.PasswordVisibilityHolder;

public final class SettingsClickListener implements View.OnClickListener {
    public final Object target;
    public final int action;

    public SettingsClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                SettingsFragment settingsFragment = (SettingsFragment)target;
                settingsFragment.requireActivity().recreate();
                // Passing 0 for both animations makes the recreation happen without a transition.
                settingsFragment.requireActivity().overridePendingTransition(0, 0);
                settingsFragment.dismissInternal(false, false);
                return;
            }
            default: {
                PasswordVisibilityHolder holder = (PasswordVisibilityHolder)target;
                if (holder.passwordView != null) {
                    // The selection end is read before the transformation changes and put back
                    // afterwards. A negative value means there is no selection, so nothing is
                    // restored.
                    int n = holder.passwordView.getSelectionEnd();
                    boolean masked = holder.passwordView.getTransformationMethod() instanceof PasswordTransformationMethod;
                    holder.passwordView.setTransformationMethod(masked ? null : PasswordTransformationMethod.getInstance());
                    if (n >= 0) {
                        holder.passwordView.setSelection(n);
                    }
                    holder.refresh();
                }
            }
        }
    }
}
