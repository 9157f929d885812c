/*
 * Inflates a layout with two item rows and a cancel row, and onStart stretches its window to full
 * width at the bottom of the screen. The item labels come from the arguments. A tap on an item is
 * passed to the host activity through its listener methods and then closes the dialog. If the host
 * does not implement the listener, the dialog only closes.
 */
package com.norvozo.app.Dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.norvozo.app.databinding.DialogMapSelectBinding;

/**
 * Asks which map app the route opens in: the first item is Baidu Map, the second Gaode Map. The
 * choice goes to the host activity, which implements {@link OnMapChooseListener}.
 */
public class MapChooseDialog extends DialogFragment {
    /**
     * Keys of the two labels in the arguments bundle; newInstance writes them and onCreateView
     * reads them back.
     */
    private static final String ARG_FIRST = "first";
    private static final String ARG_SECOND = "second";

    public interface OnMapChooseListener {
        void onBaiduMapSelected();

        void onGaodeMapSelected();
    }

    public static MapChooseDialog newInstance(String first, String second) {
        MapChooseDialog dialog = new MapChooseDialog();
        Bundle args = new Bundle();
        args.putString(ARG_FIRST, first);
        args.putString(ARG_SECOND, second);
        dialog.setArguments(args);
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Because onCreateView returns a view, DialogFragment uses it as the dialog's content
        // rather than building a dialog of its own.
        DialogMapSelectBinding binding = DialogMapSelectBinding.inflate(inflater, container, false);
        Bundle args = requireArguments();
        binding.tvItem1.setText(args.getString(ARG_FIRST));
        binding.tvItem2.setText(args.getString(ARG_SECOND));
        binding.tvItem1.setOnClickListener(v -> choose(true));
        binding.tvItem2.setOnClickListener(v -> choose(false));
        binding.tvCancel.setOnClickListener(v -> dismiss());
        return binding.getRoot();
    }

    @Override
    public void onStart() {
        // The window is sized here because by onStart the dialog and its window exist and the
        // content has been set.
        super.onStart();
        Dialog dialog = getDialog();
        Window window = dialog == null ? null : dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.BOTTOM);
        }
    }

    private void choose(boolean baidu) {
        // A null activity, or one that does not implement the listener, means the tap is ignored,
        // but the dialog is still dismissed below.
        if (getActivity() instanceof OnMapChooseListener) {
            OnMapChooseListener listener = (OnMapChooseListener) getActivity();
            // The first row always reports onBaiduMapSelected and the second onGaodeMapSelected,
            // whatever labels were passed in.
            if (baidu) {
                listener.onBaiduMapSelected();
            } else {
                listener.onGaodeMapSelected();
            }
        }
        // The dialog closes after the listener call, so the host receives the choice before the
        // dialog goes away.
        dismiss();
    }
}
