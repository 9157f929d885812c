/*
 * Completes a report submission, hiding the loading indicator that ReportClickListener started on
 * both outcomes. Success shows a confirmation toast and closes the report dialog; failure shows
 * the server message and leaves the dialog open for another try.
 */
package com.norvozo.app.utils;

import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.http.net.HttpCallback3;

class ReportSubmitCallback implements HttpCallback3 {
    private final ReportClickListener listener;
    ReportSubmitCallback(ReportClickListener reportClickListener) {
        this.listener = reportClickListener;
    }
    @Override
    public void success(Object o) {
        AppUtils.dismissLoading();
        Toast.makeText(listener.activity,R.string.information_submitted,Toast.LENGTH_SHORT).show();
        listener.dialog.dismiss();
    }

    @Override
    public void failed(String message) {
        AppUtils.dismissLoading();
        ToastUtils.showToast(listener.activity,message);
    }
}
