// Stand-in for AndroidX's DialogFragment, on the framework's android.app.DialogFragment. The app
// calls it under AndroidX's names and under short ones: j0_3 = mDialog, e0 = mCancelable, I marks
// the super call, x = onCreateView, C = onResume, y = onDestroy, D = onSaveInstanceState,
// T = dismissInternal, N = requireActivity, h = getActivity, O = requireContext, p = getResources,
// W = show.
package androidx.fragment.app;

import android.app.Activity;
import android.app.Dialog;
import android.app.FragmentManager;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Objects;

public class DialogFragment extends android.app.DialogFragment {
    public Dialog mDialog, j0_3;
    public boolean mCancelable = true, e0 = true;
    public boolean I;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        mDialog = j0_3 = super.onCreateDialog(savedInstanceState);
        return mDialog;
    }

    public View x(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x(inflater, container, savedInstanceState);
    }

    // The framework sets the dialog cancelable again after the view is made; keep the app's choice.
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setCancelable(mCancelable && e0);
    }

    public void C() {
    }

    @Override
    public void onResume() {
        super.onResume();
        C();
    }

    public void y() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        y();
    }

    public void D(Bundle outState) {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        D(outState);
    }

    public void dismissInternal(boolean allowStateLoss, boolean fromOnDismiss) {
        if (allowStateLoss) {
            dismissAllowingStateLoss();
        } else {
            dismiss();
        }
    }

    public void T(boolean allowStateLoss, boolean fromOnDismiss) {
        dismissInternal(allowStateLoss, fromOnDismiss);
    }

    public Activity requireActivity() {
        return Objects.requireNonNull(getActivity(), "not attached to an activity");
    }

    public Activity N() {
        return requireActivity();
    }

    public Activity h() {
        return getActivity();
    }

    public Context O() {
        return requireActivity();
    }

    public Resources p() {
        return getResources();
    }

    public void W(FragmentManager manager, String tag) {
        show(manager, tag);
    }
}
