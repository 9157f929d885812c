/*
 * Wraps a ProgressDialog and keeps a reference to it so setText can change the message while the
 * dialog is showing.
 */
package com.norvozo.app.Dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * The loading dialog of the older screens, with the text its "text" argument gives.
 */
public class LoadingDialog extends DialogFragment {

    private ProgressDialog dialog;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new ProgressDialog(requireContext());
        // A tap outside does not close the dialog; the back key still can unless the fragment has
        // been made non-cancelable.
        dialog.setCanceledOnTouchOutside(false);
        String text = getArguments() == null ? null : getArguments().getString("text");
        if (text != null) {
            dialog.setMessage(text);
        }
        return dialog;
    }

    /**
     * Before onCreateDialog has run there is no dialog yet, so this call does nothing, and only
     * the "text" argument sets the first message.
     */
    public void setText(String text) {
        if (dialog != null) {
            dialog.setMessage(text);
        }
    }
}
