/*
 * Shows and saves the user's personal tags, sending the same label request with type "1" to load
 * and type "2" to save. onCreate clears the static selectedTags and loads; the reply's
 * comma-separated Content is split, shown in the TagGroup and appended to selectedTags. Saving
 * joins selectedTags with commas into selectedTagText before requestTags("2"), which reads that
 * field when it builds its parameters. A successful save returns the text with result code 120 and
 * finishes. The back key and the left title button open a confirm dialog: confirm saves with at
 * most 3 tags, and cancel closes without saving.
 */
package com.norvozo.app.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.LableBean;
import com.norvozo.app.http.net.JsonObjectPostRequest;
import com.norvozo.app.http.net.RequestParams;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.PopupDialog;
import com.norvozo.app.widget.TagGroup;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonalizedSignatureActivity extends BaseActivity implements View.OnClickListener {

    private TextView encyclopediaText;
    private TagGroup tagGroup;

    /**
     * Static, so it is shared by every instance and outlives the activity; onCreate clears it so
     * each screen starts from only the tags the server returns.
     */
    public static List<String> selectedTags = new ArrayList<>();
    private LableBean label = new LableBean();

    private TextView submitButton;
    /**
     * Sent as the label parameter on every request: "" on the initial load, and the joined tag
     * text on a save.
     */
    String selectedTagText = "";
    private PopupDialog dialog;

    /**
     * Rounds by adding 0.5 and then truncating, e.g. 70 dp at density 2.625 gives 183.75 + 0.5 =
     * 184.25, which becomes 184.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Tag clicks arrive here but leave selectedTags unchanged.
     */
    private TagGroup.OnTagClickListener tagClickListener = new TagGroup.OnTagClickListener() {
        @Override
        public void onTagClick(String tag) {
        }
    };

    /**
     * Type "2" is handled as a save and any other value as a load; the parameters are built when
     * this is called, so they capture the current selectedTagText.
     */
    private void requestTags(final String type) {
        AppUtils.prepareRequest();
        JsonObjectPostRequest jsonObjectPostRequest = new JsonObjectPostRequest(ApiUrls.PERSONAL_LABEL,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject json) {
                        try {
                            String responseLog = "个人标签=== " + json.toString();
                            if (json.getString("Code").equals("1")) {
                                // Save success shows the server Msg, then returns selectedTagText
                                // in the "result" extra with result code 120 and closes.
                                if (type.equals("2")) {
                                    Toast.makeText(PersonalizedSignatureActivity.this, json.getString("Msg"), Toast
                                            .LENGTH_SHORT).show();
                                    Intent intent = new Intent();
                                    intent.putExtra("result", selectedTagText);
                                    setResult(120, intent);
                                    finish();
                                } else {
                                    String mData = json.getJSONObject("Data").getString("Content");
                                    // A null or empty Content leaves the tag group untouched.
                                    if (null != mData && !mData.equals("")) {
                                        String[] sArrays = null;
                                        // For example, "a,b,c" gives three tags and "a" gives one;
                                        // split also drops trailing empty pieces, so "a,b," gives
                                        // two.
                                        if (mData.contains(",")) {
                                            sArrays = mData.split(",");
                                        } else {
                                            sArrays = new String[]{mData};
                                        }
                                        String resultLog = "个人标签结果=== " + sArrays[0];
                                        if (null != sArrays && !sArrays.equals("")) {
                                            List<String> tags = new ArrayList<>();
                                            for (String item : sArrays) {
                                                tags.add(item);
                                                // Each loaded tag is appended to selectedTags as
                                                // well, so saving without further changes resends
                                                // the loaded set.
                                                selectedTags.add(item);
                                            }
                                            tagGroup.setTags(tags);
                                            tagGroup.refreshTags();
                                        }
                                    }
                                }
                            } else {
                                // A non-"1" Code shows the server Msg for both loading and saving,
                                // and the screen stays open.
                                Toast.makeText(PersonalizedSignatureActivity.this, json.getString("Msg"), Toast
                                        .LENGTH_SHORT).show();
                            }
                        } catch (Exception e) {

                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                Toast.makeText(PersonalizedSignatureActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        }, RequestParams.buildLabelParams(AppUtils.getUserId(), selectedTagText, type));
        // One attempt with a 15000 ms timeout, because the retry count is 0.
        jsonObjectPostRequest.setRetryPolicy(new DefaultRetryPolicy(15000, 0, 1));
        mRequestQueue.add(jsonObjectPostRequest);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentLayout(R.layout.activity_food_evaluate);
        setTitleText("个人标签");
        getLeft().setOnClickListener(this);
        hideRight();

        AppUtils.setupWindow(this);

        int margin = dpToPx(PersonalizedSignatureActivity.this, 70);//dip
        // Clearing here drops tags left in the static list by an earlier instance before the new
        // load appends to it.
        selectedTags.clear();

        findViewById(R.id.evaluate_rl).setOnClickListener(this);
        encyclopediaText = (TextView) findViewById(R.id.encylopedia_sp);
        encyclopediaText.setOnClickListener(this);

        submitButton = (TextView) findViewById(R.id.submit);
        // The submit button is hidden, so in this layout saving happens only through the confirm
        // dialog.
        submitButton.setVisibility(View.GONE);
        submitButton.setOnClickListener(this);

        tagGroup = (TagGroup) findViewById(R.id.tag_group);
        tagGroup.setOnTagClickListener(tagClickListener);

        requestTags("1");

    }

    /**
     * Builds a new confirm dialog on each call and stores it in the dialog field, which the button
     * handlers dismiss.
     */
    private void showDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog, null);
        TextView cancel = (TextView) view.findViewById(R.id.sp_tv_cancel);
        TextView confirm = (TextView) view.findViewById(R.id.sp_tv_confirm);
        ((TextView) view.findViewById(R.id.title)).setText("确认保存吗？");
        dialog = new PopupDialog(this, -2, -2, view, R.style.MyAlertDialog);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected it shows a toast and dismisses the dialog, and the
                // activity stays open.
                if (null == selectedTags || selectedTags.size() == 0) {
                    Toast.makeText(PersonalizedSignatureActivity.this, "请点击标签选择！", Toast.LENGTH_SHORT).show();
                } else {
                    // The early return skips dismiss, so with 4 or more tags the dialog stays open
                    // after the toast.
                    if(selectedTags.size()>3){
                        Toast.makeText(PersonalizedSignatureActivity.this, "最多可加3个标签！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedTagText = "";
                    for (int i = 0; i < selectedTags.size(); i++) {
                        selectedTagText += selectedTags.get(i) + ",";

                    }
                    // Strips the trailing comma, e.g. ["a","b"] becomes "a,b," and then "a,b"; the
                    // list is non-empty here, so the length is at least 1.
                    selectedTagText = selectedTagText.substring(0, selectedTagText.length() - 1);
                    requestTags("2");
                }
                // The dialog closes as soon as the save is queued; the activity itself finishes
                // only in the success callback.
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel discards the current selection and closes the screen without a request.
                dialog.dismiss();
                finish();
            }
        });
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back opens the confirmation dialog and is consumed so the dialog decides; other keys
        // keep their default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                showDialog();
                break;
            case R.id.submit:
                if (null == selectedTags || selectedTags.size() == 0) {
                    Toast.makeText(this, "请点击标签选择！", Toast.LENGTH_SHORT).show();
                } else {
                    selectedTagText = "";
                    for (int i = 0; i < selectedTags.size(); i++) {
                        selectedTagText += selectedTags.get(i) + ",";
                    }
                    selectedTagText = selectedTagText.substring(0, selectedTagText.length() - 1);
                    requestTags("2");
                    // Clearing after the call does not affect the save, because requestTags built
                    // its parameters from selectedTagText already.
                    selectedTags.clear();
                }
                break;

            default:
                break;

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1001 with result 0x1 shows the returned label's name, and result 0x2 closes this
        // screen.
        if (requestCode == 1001 && resultCode == 0x1) {
            if (data.hasExtra("labelBean")) {
                label = (LableBean) data
                        .getSerializableExtra("labelBean");
                encyclopediaText.setText(label.getName());
                label.getTypeId();
            }
        }
        if (requestCode == 1001 && resultCode == 0x2) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
