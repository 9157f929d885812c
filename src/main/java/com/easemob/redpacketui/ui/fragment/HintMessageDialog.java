/*
 * A dialog with the message from its arguments and OK and Cancel buttons. OK calls onConfirm and
 * Cancel calls onCancel on the listener set with setListener. newInstance must be used so the
 * arguments exist, because requireArguments throws without them.
 */
package com.easemob.redpacketui.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

/**
 * Asks the user to confirm a message; the listener hears the answer.
 */
public class HintMessageDialog extends DialogFragment {

    public interface Listener {
        void onConfirm();

        void onCancel();
    }

    /**
     * Kept only in this instance and not in the arguments; a dialog the system recreates has none
     * until setListener is called again.
     */
    private Listener listener;

    public static HintMessageDialog newInstance(String message, int code) {
        HintMessageDialog dialog = new HintMessageDialog();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putInt("code", code);
        dialog.setArguments(args);
        return dialog;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Read from the arguments, so the message survives the dialog being recreated.
        return new AlertDialog.Builder(requireContext())
                .setMessage(requireArguments().getString("message"))
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // With no listener, a tap only closes the dialog, as AlertDialog buttons
                    // always do.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                })
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .create();
    }
}
