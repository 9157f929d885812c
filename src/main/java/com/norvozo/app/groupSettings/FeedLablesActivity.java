/*
 * Screen for editing a group's feed keywords: custom labels the user types, and system labels
 * picked from a fixed set. After the views are found, the screen reads groupId from the intent and
 * fetches the group's labels. Custom names go into cusLabelNames and system labels already marked
 * selected go into selectedLabelNames. The tag-group listeners then keep both lists in step with
 * what the user adds, deletes, selects and unselects. Saving turns the selected system names back
 * into numeric ids by matching them against sysLabels, posts both lists as JSON, and closes the
 * screen when the server answers code "1".
 */
package com.norvozo.app.groupSettings;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.beans.GroupDynamicLabelBean;
import com.norvozo.app.beans.UserLablesSetDataResultDtos;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.JsonCallback;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.widget.TagGroup1;
import com.norvozo.app.widget.TagGroupSelected;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class FeedLablesActivity extends BaseActivity implements View.OnClickListener{
    private TextView titleView;
    private TagGroupSelected selectedTagGroup;//自定义
    private TagGroup1 allTagGroup;//系统

    /**
     * Public, and shared by loadLabels, the tag listeners and saveLabels; the lists hold label
     * names, not ids.
     */
    public List<String> cusLabelNames = new ArrayList<>();//自定义
    public List<String> selectedLabelNames = new ArrayList<>();//系统已选
    /**
     * Replaced by the server's list in loadLabels and may become null there, which getSysLabelIds
     * checks for.
     */
    private List<UserLablesSetDataResultDtos> sysLabels = new ArrayList<>();//系统

    private String groupId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be found before initData runs, since initData appends to titleView and
        // the load callback fills both tag groups.
        setContentLayout(R.layout.avtivity_feedlables);
        initView();
        initData();
        setListener();
    }

    /**
     * Matching is by name, the output follows sysLabels order, and unmatched names are dropped.
     * For example, sysLabels [A→"3", B→"7"] and selected ["B"] give [7]. A name listed twice gives
     * its id twice, and a non-numeric labelId throws NumberFormatException.
     */
    private List<Integer> getSysLabelIds(List<String> selectedLabelNames){//系统选择ID
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; sysLabels != null && i < sysLabels.size(); i++) {
            for (int j = 0; j < selectedLabelNames.size(); j++) {
                if(sysLabels.get(i).getLabelName().equals(selectedLabelNames.get(j))){
                    ids.add(Integer.parseInt(sysLabels.get(i).getLabelId()));
                }
            }
        }
        return ids;
    }

    private void loadLabels() {
        HashMap<String, String> parm = new HashMap<>();
        parm.put("groupId", groupId);
        HttpClient.getInstance(this).requestBean(ApiUrls.GET_GROUP_LABELS, parm, new GroupDynamicLabelBean(), new HttpCallback3() {
            @Override
            public void success(Object t) {
                GroupDynamicLabelBean jsonBean = (GroupDynamicLabelBean) t;
                sysLabels.clear();
                List<UserLablesSetDataResultDtos> cusLabels = jsonBean.getData().getCusLabelList();
                sysLabels = jsonBean.getData().getSysLabelList();
                // Names are appended without clearing the list, so cusLabelNames relies on this
                // callback running once per screen.
                if (cusLabels != null && cusLabels.size() > 0) {
                    for (int i = 0; i < cusLabels.size(); i++) {
                        cusLabelNames.add(cusLabels.get(i).getLabelName());
                    }
                    selectedTagGroup.setTags(cusLabelNames);
                }
                if(sysLabels != null){
                    if(sysLabels.size() > 0){
                        //系统
                        List<String> labelNames = new ArrayList<>();
                        for (int i = 0; i < sysLabels.size(); i++) {
                            labelNames.add(sysLabels.get(i).getLabelName());
                        }
                        List<UserLablesSetDataResultDtos> selectedSysLabels = new ArrayList<>();
                        for (int i = 0; i < sysLabels.size(); i++) {
                            // A label counts as preselected only when isSelect is exactly "1".
                            // Those labels go to the tag group as the initial selection, and their
                            // names go to selectedLabelNames so a save made without changes keeps
                            // them.
                            if(sysLabels.get(i).getIsSelect().equals("1")){
                                selectedSysLabels.add(sysLabels.get(i));
                                selectedLabelNames.add(sysLabels.get(i).getLabelName());
                            }
                        }
                        allTagGroup.setVisibility(View.VISIBLE);
                        allTagGroup.setDataResultDtos(selectedSysLabels);
                        allTagGroup.setTags(labelNames);
                    }else {
                        // An empty system list hides the group; a null list leaves it as the
                        // layout set it.
                        allTagGroup.setVisibility(View.GONE);//不显示
                    }
                }
            }

            @Override
            public void failed(String error) {

            }
        });
    }

    /**
     * Gray 12-unit text spans the whole hint, which is appended after the title text;
     * AppUtils.toPx converts the size before AbsoluteSizeSpan uses it.
     */
    private SpannableString createHintText() {//提示设置
        String hintStr = getString(R.string.Long_press_to_delete);
        SpannableString spannableString = new SpannableString(hintStr);
        ForegroundColorSpan span = new ForegroundColorSpan(getResources().getColor(R.color.colorFF666666));
        spannableString.setSpan(span, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(AppUtils.toPx(this, 12.0F));
        spannableString.setSpan(sizeSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }


    private void initData() {//设置标题
        setTitleText(getString(R.string.Feed_Keywords));
        setRightText(getString(R.string.save));
        titleView.append(createHintText());
        // Without the extra, groupId stays null and is sent as null in both requests.
        if(getIntent().hasExtra("groupId")){
            groupId = getIntent().getStringExtra("groupId");
        }
        loadLabels();
    }
    private void initView() {//找控件
        titleView = (TextView) findViewById(R.id.tv_title);
        selectedTagGroup = (TagGroupSelected) findViewById(R.id.tagGroupSelected);
        allTagGroup = (TagGroup1) findViewById(R.id.tag_all);
    }
    private void setListener() {
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);
        selectedTagGroup.setOnTagChangeListener(new TagGroupSelected.OnTagChangeListener() {
            @Override
            public void onTagDeleted(TagGroupSelected tagGroup, String tag) {
                // List.remove(Object) deletes only the first entry equal to tag.
                cusLabelNames.remove(tag);
            }

            @Override
            public void onTagAdded(TagGroupSelected tagGroup, String tag) {
                cusLabelNames.add(tag);
            }

            @Override
            public void onTagLimitReached() {

            }
        });
        allTagGroup.setOnTagClickListener(new TagGroup1.TagClickListener() {
            @Override
            public void onTagSelected(String text) {
                selectedLabelNames.add(text);
            }

            @Override
            public void onTagUnselected(String text) {
                selectedLabelNames.remove(text);
            }
        });
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv://保存操作
                saveLabels();
                break;
        }
    }
    /**
     * The token authenticates the request; sysLabels carries ids, while cusLabels carries names.
     */
    private void saveLabels(){
        //参数 sysLabels 系统 cusLabels 自定义
        HashMap<String, String> parm = new HashMap<>();
        parm.put("token", AppUtils.getToken());
        parm.put("groupId",groupId);
        parm.put("sysLabels", JsonUtils.toJson(getSysLabelIds(selectedLabelNames)));
        parm.put("cusLabels",JsonUtils.toJson(cusLabelNames));
        HttpClient.getInstance(this).requestJson(ApiUrls.SAVE_GROUP_LABELS, parm, new JsonCallback() {
            @Override
            public void success(JSONObject jsonObject) {
                try {
                    // Any code other than "1", or a failed request, leaves the screen open with no
                    // feedback.
                    if(jsonObject.getString("code").equals("1")){//成功
                        Toast.makeText(FeedLablesActivity.this, getString(R.string.save_succeeded), Toast.LENGTH_SHORT).show();
                        finish();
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


}
