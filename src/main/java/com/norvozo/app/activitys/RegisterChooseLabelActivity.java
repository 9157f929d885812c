/*
 * Lets a newly registered user pick interest labels and saves their ids before moving on to the
 * main screen. loadLabels fetches the label groups, shows them fully expanded and records tag
 * names in selectedLabels as they are selected or deselected. Confirming maps those names back to
 * label ids through the loaded groups and submits them. Skipping, the back key and a successful
 * save each open MainActivity in a fresh task and finish this screen.
 */
package com.norvozo.app.activitys;

import com.norvozo.app.hall.MainActivity;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.norvozo.app.R;
import com.norvozo.app.adapter.InterestLabelAdapter;
import com.norvozo.app.beans.InterestLabelBean;
import com.norvozo.app.beans.InterestLabels;
import com.norvozo.app.http.net.HttpCallback3;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.network.api.ResultCallback;
import com.norvozo.app.network.api.UserApi;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.widget.TagGroup1;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RegisterChooseLabelActivity extends BaseActivity implements View.OnClickListener {
    private ExpandableListView expandList;
    private TextView okButton;
    private InterestLabels labels;
    /**
     * Holds tag names, not ids, in the order they were picked; names are turned into ids only on
     * submit.
     */
    private List<String> selectedLabels = new ArrayList<>();

    /**
     * Starts this screen with a fade-in and fade-out transition.
     */
    @RequiresApi
    public static void launch(Activity activity) {
        Intent intent = new Intent();
        intent.setClass(activity, RegisterChooseLabelActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.abc_fade_in,
                R.anim.abc_fade_out);

    }

    private void loadLabels() {
        HashMap<String, String> param = new HashMap<>();
        param.put("token", AppUtils.getToken());
        HttpClient.getInstance(this).get(ApiUrls.INTEREST_LABELS, param, new InterestLabels(), new HttpCallback3() {
            @Override
            public void failed(String msg) {

            }

            @Override
            public void success(Object data) {
                labels = (InterestLabels) data;
                if (labels != null) {
                    InterestLabelAdapter labelAdapter = new InterestLabelAdapter(getContext());
                    labelAdapter.setData(labels.getData());
                    expandList.setAdapter(labelAdapter);
                    // Every group is expanded once, right after the adapter is set.
                    for (int i = 0; i < labelAdapter.getGroupCount(); ++i) {
                        expandList.expandGroup(i);
                    }
                    labelAdapter.setTagClickListener(new TagGroup1.TagClickListener() {
                        @Override
                        public void onTagSelected(String tag) {
                            selectedLabels.add(tag);
                        }

                        @Override
                        public void onTagDeselected(String tag) {
                            // Deselecting removes one matching name from the list.
                            selectedLabels.remove(tag);
                        }
                    });
                }
            }
        });
    }

    /**
     * The caller passes the token as the userId.
     */
    private void submitLabels(String labels, String userId) {
        UserApi.saveLabels(getContext(), userId, labels, new ResultCallback<String>() {
            @Override
            public void onSuccess(String t, String code, String msg) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                // CLEAR_TASK together with NEW_TASK leaves MainActivity as the only screen, so
                // pressing back cannot return here.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.abc_fade_in,
                        R.anim.abc_fade_out);
                finish();
            }

            @Override
            public void onFailure(Exception e, String code, String msg) {
                // Concatenating with an empty string turns a null msg into the text "null" rather
                // than passing null.
                ToastUtils.showToast(getContext(),""+msg);
            }
        });
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The skip button leaves without saving any labels.
            case R.id.right_tv: {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                getActivity().overridePendingTransition(R.anim.abc_fade_in,
                        R.anim.abc_fade_out);
                finish();
            }
            break;

            case R.id.tv_ok: {
                // Between 1 and 25 labels must be chosen. Tags exist only after loadLabels has
                // succeeded, so labels is set once this check passes.
                if (this.selectedLabels.size() == 0) {
                    ToastUtils.showToast(getContext(), getString(R.string.choose_label));
                    return;
                }
                if (this.selectedLabels.size() > 25) {
                    ToastUtils.showToast(getContext(), getString(R.string.choose_label_up));
                    return;
                }
                List<InterestLabelBean> labelList = new ArrayList<>();
                // Flattens all groups into one list so that names can be matched across groups.
                for (InterestLabels.InterestLabel label : labels.getData()) {
                    labelList.addAll(label.getLabels());
                }
                String labelsId = "";
                //保存数据到服务器
                if (selectedLabels.size() > 0) {
                    for (int j = 0; j < selectedLabels.size(); j++) {
                        // Each selected name adds the id of every label with that name, so a name
                        // that appears in two groups yields two ids.
                        for (int i = 0; i < labelList.size(); i++) {
                            if (!TextUtils.isEmpty(labelList.get(i).getLabelName()) &&
                                    labelList.get(i).getLabelName().equals(selectedLabels.get(j).toString())) {
                                labelsId += labelList.get(i).getLabelId() + ",";
                            }
                        }
                    }

                    // Drops the trailing comma: names A and B with ids 3 and 7 build "3,7," and
                    // become "3,7". If nothing matched, Math.max keeps the end index at 0 and the
                    // string stays empty.
                    labelsId = labelsId.substring(0, Math.max(0, labelsId.length() - 1));
                }
                submitLabels(labelsId, AppUtils.getToken());
            }

            break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_register_label);
        getRight().setText(getString(R.string.jump));
        getRight().setOnClickListener(this);
        getRight().setTextColor(getResources().getColor(R.color.gray_line));
        getLeft().setVisibility(View.INVISIBLE);//隐藏回退键
        hideView();
        okButton = findViewById(R.id.tv_ok);
        okButton.setOnClickListener(this);
        expandList = findViewById(R.id.expand_list);
        expandList.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Returning true consumes group clicks, so the groups stay expanded.
        expandList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                return true;
            }
        });
        loadLabels();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back goes forward to MainActivity, the same as skipping, instead of to the previous
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_NEW_TASK
                    | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.abc_fade_in,
                    R.anim.abc_fade_out);
            finish();


            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
