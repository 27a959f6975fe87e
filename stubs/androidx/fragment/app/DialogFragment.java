// Stand-in for AndroidX's DialogFragment, on the framework's android.app.DialogFragment, with the
// members that the app calls under AndroidX's names.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import java.util.Objects;

public class DialogFragment extends android.app.DialogFragment {
    public Dialog mDialog;
    public boolean mCancelable = true;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = super.onCreateDialog(savedInstanceState);
        return mDialog;
    }

    // The framework sets the dialog cancelable again after the view is made; keep the app's choice.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(mCancelable);
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public Activity requireActivity() {
        return Objects.requireNonNull(getActivity(), "not attached to an activity");
    }

    public Context requireContext() {
        return requireActivity();
    }
}
