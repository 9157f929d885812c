package com.norvozo.app.Dialog;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

/**
 * The choices of a published video: type 0 who may see it (1 everyone, 2 the company's staff),
 * type 1 what it is linked to (1 the company's jobs, 2 nothing). The listener hears the number
 * (from 1) and the words of the choice.
 */
public class RangeDialog extends DialogFragment {

    public interface OnRangeSelectedListener {
        void onRangeSelected(int sel, String des);
    }

    private static final String[][] CHOICES = {
            {"所有人可见", "仅企业内部可见"},
            {"企业招聘信息", "不关联"},
    };

    private final int type;
    private OnRangeSelectedListener listener;

    public RangeDialog() {
        this(0);
    }

    public RangeDialog(int type) {
        this.type = type;
    }

    public void setOnRangeSelectedListener(OnRangeSelectedListener listener) {
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Made again by the system for a recreated screen, the dialog has no listener to hand a
        // choice to: it closes, and the screen's row opens it anew.
        if (listener == null) {
            dismiss();
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String[] choices = CHOICES[type == 1 ? 1 : 0];
        return new AlertDialog.Builder(requireContext())
                .setItems(choices, (d, which) -> {
                    if (listener != null) {
                        listener.onRangeSelected(which + 1, choices[which]);
                    }
                })
                .create();
    }
}
