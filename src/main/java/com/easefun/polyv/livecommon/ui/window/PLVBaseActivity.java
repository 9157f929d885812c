/*
 * Gives subclasses one loading dialog, created on first use and then reused: showLoading opens it
 * and cancelLoading closes it.
 */
package com.easefun.polyv.livecommon.ui.window;

import android.app.Dialog;

import androidx.appcompat.app.AppCompatActivity;

import com.easefun.polyv.livecommon.R;
import com.easefun.polyv.livecommon.module.utils.LoadingDialogUtils;

/**
 * Base screen of the live scenes, with a loading dialog.
 */
public class PLVBaseActivity extends AppCompatActivity {
    private Dialog loadingDialog;

    public void showLoading() {
        // It is built once, with the loading string, and kept for every later call.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtils.createLoadingDialog(this, getString(R.string.plv_loading), false);
        }
        // Showing a dialog on an activity that is finishing can fail, so in that case the dialog
        // is created but not shown.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void cancelLoading() {
        // Does nothing when the dialog was never created or is already hidden.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
