/*
 * Builds the loading dialog from a data-binding layout and hands it back unshown, so the caller
 * decides when to show and dismiss it.
 */
package com.easefun.polyv.livecommon.module.utils;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.Window;

import com.easefun.polyv.livecommon.databinding.CommonLayoutLoadingDialogBinding;

/**
 * Makes the live room's loading dialog: a spinner with a message.
 */
public class LoadingDialogUtils {

    public static Dialog createLoadingDialog(Context context, String message, boolean cancelable) {
        CommonLayoutLoadingDialogBinding binding = CommonLayoutLoadingDialogBinding.inflate(LayoutInflater.from(context));
        binding.tipTextView.setText(message);
        Dialog dialog = new Dialog(context);
        // The no-title feature has to be requested before setContentView, or Android throws; it
        // also drops the title bar so the dialog shows only the bound layout.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(binding.getRoot());
        dialog.setCancelable(cancelable);
        return dialog;
    }
}
