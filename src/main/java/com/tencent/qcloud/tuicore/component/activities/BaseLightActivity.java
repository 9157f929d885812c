/*
 * Base activity with one loading dialog that blocks the screen: a transparent, non-cancelable
 * dialog holding a progress bar. It is built on the first showLoading call and reused after that,
 * and cancelLoading hides it.
 */
package com.tencent.qcloud.tuicore.component.activities;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base screen of the chat kit, with a loading indicator that blocks the screen while shown.
 */
public class BaseLightActivity extends AppCompatActivity {
    private Dialog loading;

    public void showLoading() {
        // Built once and kept, so repeated calls show the same dialog.
        if (loading == null) {
            loading = new Dialog(this);
            loading.setContentView(new ProgressBar(this));
            // The back key cannot close it; only cancelLoading does.
            loading.setCancelable(false);
            if (loading.getWindow() != null) {
                loading.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // Showing a dialog on a finishing activity can fail with a window token error, so it is
        // skipped then.
        if (!isFinishing()) {
            loading.show();
        }
    }

    public void cancelLoading() {
        if (loading != null && loading.isShowing()) {
            loading.dismiss();
        }
    }
}
