/*
 * Submit handler for a report dialog. It rejects an empty reason with a toast; otherwise it shows
 * a loading indicator and posts the user id, the text, the part id and the type to the report URL.
 * ReportSubmitCallback hides the indicator and, on success, closes the dialog.
 */
package com.norvozo.app.utils;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.http.net.HttpClient;

import java.util.HashMap;

class ReportClickListener implements View.OnClickListener{
    final Activity activity;
    private final EditText contentEdit;
    private final String partId;
    private final String type;
    final PopupDialog dialog;
    ReportClickListener(DialogUtils dialogUtils, EditText contentEdit, Activity activity, String partId, String type, PopupDialog dialog) {
        this.contentEdit = contentEdit;
        this.activity = activity;
        this.partId = partId;
        this.type = type;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View view) {
        String content = contentEdit.getText().toString();
        // Only an exactly empty string is rejected, so text made only of spaces is sent as it is.
        if (content.equals("")){
            Toast.makeText(activity,R.string.reasons_for_reporting,Toast.LENGTH_SHORT).show();
            return;
        }
        // Loading is shown before the request, so ReportSubmitCallback has to dismiss it on both
        // outcomes.
        AppUtils.showLoading(activity);
        HashMap<String ,String> map = new HashMap<>();
        map.put("UserId", AppUtils.getUserId());
        map.put("Content",contentEdit.getText().toString());
        map.put("Partid",partId);
        map.put("Type",type);
        HttpClient.getInstance(activity).post(ApiUrls.REPORT_URL,map,new ReportBean(),new ReportSubmitCallback(this));
    }
}
