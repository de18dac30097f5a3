/*
 * Wraps a caller-supplied Dialog in a chimera DialogFragment so it can be shown and managed
 * through a FragmentManager. Only newInstance sets the wrapped dialog and the optional cancel
 * listener. onCreateDialog returns that dialog, or, when none was set, a blank AlertDialog with
 * dialog showing turned off. onCancel forwards cancellation to the stored listener, if any.
 */
package com.google.android.gms.common;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.google.android.chimera.DialogFragment;
import com.google.android.chimera.FragmentManager;
import com.google.android.gms.common.internal.Preconditions;

public class ChimeraErrorDialogFragment extends DialogFragment {
    private static final String TAG = "ChimeraErrorDialogFragment";

    private Dialog mDialog = null;

    /** Placeholder shown when no error dialog was supplied. */
    private Dialog mEmptyDialog = null;

    private DialogInterface.OnCancelListener mCancelListener;

    public Dialog onCreateDialog(Bundle bundle) {
        if (this.mDialog != null) {
            return this.mDialog;
        }
        // With no supplied dialog, turning off dialog mode keeps the blank placeholder below from
        // being displayed.
        setShowsDialog(false);
        if (this.mEmptyDialog == null) {
            this.mEmptyDialog = new AlertDialog.Builder(getActivity()).create();
        }
        return this.mEmptyDialog;
    }

    public void onCancel(DialogInterface dialogInterface) {
        if (this.mCancelListener != null) {
            this.mCancelListener.onCancel(dialogInterface);
        }
    }

    public static ChimeraErrorDialogFragment newInstance(Dialog dialog) {
        return newInstance(dialog, null);
    }

    public static ChimeraErrorDialogFragment newInstance(Dialog dialog, DialogInterface.OnCancelListener onCancelListener) {
        ChimeraErrorDialogFragment chimeraErrorDialogFragment = new ChimeraErrorDialogFragment();
        // A null dialog fails here with the given message before any state is touched.
        Dialog errorDialog = Preconditions.checkNotNull(dialog, "Cannot display null dialog");
        // Listeners already attached to the dialog are cleared, so cancellation is reported only
        // through this fragment's onCancel and the listener stored below.
        errorDialog.setOnCancelListener(null);
        errorDialog.setOnDismissListener(null);
        chimeraErrorDialogFragment.mDialog = errorDialog;
        if (onCancelListener != null) {
            chimeraErrorDialogFragment.mCancelListener = onCancelListener;
        }
        return chimeraErrorDialogFragment;
    }

    @Override
    public void show(FragmentManager fragmentManager, String str) {
        super.show(fragmentManager, str);
    }
}
