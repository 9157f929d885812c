/*
 * Shows a modal report form and posts what the user types to the server. show and showReportDialog
 * build a PopupDialog from view_report_dialog, then wire up a character counter, a 400-character
 * input cap, a send button and a close icon before displaying it. Pressing send with non-empty
 * text passes the text, along with the caller's partid and type, to submitReport and closes the
 * dialog at once. submitReport shows a loading indicator, sends the request through HttpClient and
 * reports the outcome in a toast.
 */
package com.norvozo.app.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.beans.ParentBean;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.PopupDialog;
import com.norvozo.app.widget.MaxLengthInputFilter;

import java.util.HashMap;
import java.util.LinkedList;

public class ReportDialog {

    private static LinkedList<PopupDialog> shareDialogs = new LinkedList<>();
    /**
     * Monitor held for the body of showReportDialog; that method is also static synchronized, so a
     * caller holds both the class lock and this object while the dialog is built.
     */
    private static Object lock = new Object();

    /**
     * Entry point that passes its arguments straight to showReportDialog.
     */
    public static void show(Context context, String partid, String type) {
        showReportDialog(context, partid, type);
    }

    public static synchronized void showReportDialog(Context context,String partid,String type) {
        synchronized (lock) {
                View view = LayoutInflater.from(context).inflate(R.layout.view_report_dialog, null);
                final PopupDialog dialog = new PopupDialog(context, WindowManager.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, view, R.style.MyAlertDialog);
                // Taps outside the dialog do not close it; the close icon or a successful send
                // dismisses it.
                dialog.setCanceledOnTouchOutside(false);

                AppUtils.getScreenWidth(context);
                WindowManager.LayoutParams wl = dialog.getWindow().getAttributes();
                // Stores the screen width from AppUtils in the window's layout attributes,
                // replacing the width value held there.
                wl.width = AppUtils.getScreenWidth(context);

                EditText contentTv = (EditText) view.findViewById(R.id.et_context);
                TextView countTv = (TextView) view.findViewById(R.id.could_input_count_tv);
                TextView confirm = (TextView) view.findViewById(R.id.tv_send_report);
                ImageView close = (ImageView) view.findViewById(R.id.close_report);
                contentTv.addTextChangedListener(new TextWatcher() {
                    private CharSequence text;// 监听前的文本

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // For each edit, beforeTextChanged runs ahead of afterTextChanged, so text
                        // is already set when the counter is written; the label shows its length
                        // as a plain number string.
                        text = s;
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                    }

                    @Override
                    public void afterTextChanged(Editable editable) {

                        contentTv.getSelectionStart();
                        contentTv.getSelectionEnd();
                        countTv.setText("" + (text.toString()).length());
                    }
                });
                // setFilters replaces any filters set in the layout; the cap is 400 characters,
                // and the number_exceed string and the context are passed to MaxLengthInputFilter.
                contentTv.setFilters(new InputFilter[]{new MaxLengthInputFilter(400, context, context.getResources().getString(R.string.number_exceed))});


                confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Only an exactly empty string is rejected with the reasons_for_reporting
                        // toast; a single space, for example, passes the check and is submitted.
                        if (contentTv.getText().toString().equals("")) {
                            Toast.makeText(context, R.string.reasons_for_reporting, Toast.LENGTH_SHORT).show();
                        }else{
                            submitReport(context,contentTv.getText().toString(),partid,type);
                            // The dialog closes right after the request starts, before any reply
                            // arrives, so a failed submission leaves only the error toast and the
                            // typed text is gone.
                            dialog.dismiss();
                        }
                    }
                });
                close.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
        }
    }

    /**
     * Sends the report as four string fields: UserId from AppUtils, Content, Partid and Type. Both
     * callbacks dismiss the loading indicator shown at the start before showing their toast, so it
     * is cleared on either outcome.
     */
    private static void submitReport(final Context context, String content, String partid, String type) {
        AppUtils.showLoading(context);
        HashMap<String,String> map=new HashMap<>();
        map.put("UserId", AppUtils.getUserId());
        map.put("Content",content);
        map.put("Partid",partid);
        map.put("Type",type);
        HttpClient.getInstance(context).request(ApiUrls.REPORT, map,
                new ParentBean() {
                }, new HttpCallback3() {
                    @Override
                    public void failed(String message) {
                        AppUtils.dismissLoading();
                        ToastUtils.show(context,message);
                    }

                    @Override
                    public void success(Object response) {
                        AppUtils.dismissLoading();
                        // The response object is not read; every success shows the same fixed
                        // information_submitted toast.
                        Toast.makeText(context, R.string.information_submitted, Toast.LENGTH_SHORT).show();
                    }
                });
    }
}
