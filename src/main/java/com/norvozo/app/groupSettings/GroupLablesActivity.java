/*
 * Shows and edits the tag labels of one group. loadLabels fetches the labels for the groupId from
 * the intent, keeps one copy in serverLabels and shows another, selectedLabels, in the
 * TagGroupSelected view, whose listener then keeps selectedLabels in step with additions and
 * deletions. Saving sends selectedLabels as JSON and, when the reply code is "1", finishes with
 * isEdit true; the back key and left button return RESULT_OK with the current edited flag.
 */
package com.norvozo.app.groupSettings;

import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.widget.TagGroupSelected;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupLablesActivity extends BaseActivity implements View.OnClickListener {


    /**
     * Replaced by the loaded list in loadLabels; the tag listener reads the field, so later edits
     * go to the new list.
     */
    public List<String> selectedLabels = new ArrayList<>();
    /**
     * Parsed separately from the same data, so edits to selectedLabels leave it unchanged.
     */
    public List<String> serverLabels;
    private TagGroupSelected tagGroup;
    private TextView titleText;
    private List<String> lables = new ArrayList<>();
    private String groupId;
    private boolean edited;

    private void loadLabels() {

        HashMap<String, String> params = new HashMap<>();
        params.put("groupId", groupId);
        HttpClient.getInstance(this).request(ApiUrls.GET_GROUP_LABELS, params, new JsonCallback() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    // Any code other than "1" leaves both lists and the view unchanged.
                    if (jsonObject.getString("code").equals("1")) {
                        serverLabels = new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                                new TypeToken<List<String>>() {
                                }.getType());
                        selectedLabels = new Gson().fromJson(jsonObject.getJSONArray("data").toString(),
                                new TypeToken<List<String>>() {
                                }.getType());
                        tagGroup.setTags(selectedLabels);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void failed() {

            }
        });
    }

    /**
     * Colours and sizes the whole hint string, 12dp converted to pixels, before it is appended to
     * the title.
     */
    private SpannableString buildHintText() {
        String hintText = getString(R.string.Long_press_to_delete);
        SpannableString spannableString = new SpannableString(hintText);
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorFF666666)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(AppUtils.dip2px(this, 12)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    /**
     * The loading dialog is closed in both callbacks; a reply code other than "1" keeps the screen
     * open with no message.
     */
    private void saveLabels() {
        AppUtils.showLoadingDialog(this);
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils.getToken());
        params.put("groupId", groupId);
        params.put("labels", JsonUtils.toJson(selectedLabels));

        HttpClient.getInstance(this).request(ApiUrls.SAVE_GROUP_LABELS, params, new JsonCallback() {
            @Override
            public void success(JSONObject jsonObject) {
                AppUtils.dismissLoadingDialog();
                try {
                    if (jsonObject.getString("code").equals("1")) {
                        edited = true;
                        Toast.makeText(GroupLablesActivity.this, getString(R.string.save_succeeded), Toast.LENGTH_SHORT).show();
                        // Passes isEdit true back to GroupEditInformation, whose request code 7
                        // case reads it.
                        intent.putExtra("isEdit", edited);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void failed() {
                // On failure the screen stays open so the user can retry.
                edited = false;
                AppUtils.dismissLoadingDialog();
            }
        });
    }

    private void initData() {
        setTitleText(getString(R.string.my_tags));
        setRightText(getString(R.string.save));

        titleText.append(buildHintText());

        // Without the extra, groupId stays null and the request sends it as null.
        if (getIntent().hasExtra("groupId")) {
            groupId = getIntent().getStringExtra("groupId");
        }

        loadLabels();

    }

    private void initView() {
        titleText = (TextView) this.findViewById(R.id.tv_title);
        tagGroup = (TagGroupSelected) this.findViewById(R.id.tagGroupSelected);
    }

    /**
     * The size check runs once, when the listener is set up; above three labels a toast shows and
     * no change listener is attached, so tag edits no longer reach selectedLabels.
     */
    private void setListener() {
        getRight().setOnClickListener(this);
        getLeft().setOnClickListener(this);
        tagGroup.setmDefaultTagSize(3);
        if (selectedLabels.size() > 3) {
            Toast.makeText(this, getString(R.string.tag_labels_add), Toast.LENGTH_SHORT).show();
        } else {
            tagGroup.setOnTagChangeListener(new TagGroupSelected.OnTagChangeListener() {

                @Override
                public void onTagDeleted(TagGroupSelected tagGroupSelected, String tag) {
                    selectedLabels.remove(tag);
                }

                @Override
                public void onTagAdded(TagGroupSelected tagGroupSelected, String tag) {
                    selectedLabels.add(tag);
                }

                @Override
                public void onTagLimitReached() {
                    Toast.makeText(GroupLablesActivity.this, getString(R.string.tag_labels_add), Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                intent.putExtra("isEdit", edited);
                setResult(RESULT_OK, this.intent);
                this.finish();
                break;
            case R.id.right_tv:
                // Zero labels shows the choose-label toast, four shows the limit toast, and one to
                // three saves; e.g. three labels saves.
                if (selectedLabels.size() != 0 && selectedLabels != null) {
                    if (selectedLabels.size() > 3) {
                        Toast.makeText(this, getString(R.string.tag_labels_add), Toast.LENGTH_SHORT).show();
                    } else {
                        saveLabels();
                    }
                } else {
                    Toast.makeText(this, getString(R.string.choose_label), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentLayout(R.layout.activity_grouplables);
        initView();
        initData();
        // Listeners are set after loadLabels starts, so the size check sees the list held at that
        // moment.
        setListener();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            intent.putExtra("isEdit", edited);
            setResult(RESULT_OK, this.intent);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
