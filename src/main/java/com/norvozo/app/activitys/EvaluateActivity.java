/*
 * Lets the user pick tags for a category or label type and reports the choice through EventBus.
 * onCreate calls initView, which reads the "type" extra and chooses a mode: types 0 and 4 load the
 * skill labels of the category in the "labelBean" extra through loadSearchLabels and allow up to
 * three picks plus user-added tags, while any other value loads focus-area labels from the server
 * and allows one pick. Loader results come back through the handler (what 101 for the category
 * list, 102 for label names) and fill tagGroup. tagClickListener keeps selectedTags in step with
 * taps. Saving calls sendResultEvent, which posts message 51 with the selection, and then
 * finishes.
 */
package com.norvozo.app.activitys;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.beans.LableBean;
import com.norvozo.app.beans.getFocusAreasLabelsBean;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.HttpClient;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.utils.AppUtils;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.ClickUtils;
import com.norvozo.app.utils.DialogUtils;
import com.norvozo.app.utils.JsonDataLoader;
import com.norvozo.app.utils.ToastUtils2;
import com.norvozo.app.widget.TagGroup3;
import com.norvozo.app.widget.TagNewGroup;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@SuppressLint("NewApi")
public class EvaluateActivity extends BaseActivity implements View.OnClickListener {
    private TagGroup3 tagGroup;
    private RelativeLayout evaluateLayout;
    private TextView categoryView, submitView, articleView;
    /**
     * Names currently shown in tagGroup; each load clears and rebuilds it.
     */
    private List<String> tagNames = new ArrayList<>();
    /**
     * Selected tag names in tap order; sendResultEvent treats the first entry as the focus-area
     * pick.
     */
    public List<String> selectedTags = new ArrayList<>();
    /**
     * Category list delivered by the handler's 101 message from loadAllSkills.
     */
    private List<LableBean> labelBeans = new ArrayList<>();
    /**
     * Type id of the current category, sent as "TypeId" to the SearchLabelRefer load and in the
     * result bundle; empty until a category is set.
     */
    private String typeId = "";
    /**
     * 某二级分类 LableBean
     */
    private LableBean labelBean = new LableBean();
    /**
     * 行业领域标签
     */
    private List<getFocusAreasLabelsBean.getFocusAreasLabelsData> focusAreaLabels;
    /**
     * Preset labels from the "mLablesTrue" extra, read only in mode 4; the 102 handler preselects
     * them and adds any the server did not return.
     */
    private List<String> trueLabels = new ArrayList<>();
    private RelativeLayout skillTypeLayout;
    /**
     * 0、4 最多选三个标签，
     * 其他类型只能选一个标签
     */
    private int type = -1;

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 70 dp at density 1.5 gives
     * 105.5, stored as 105.
     */
    public static int dpToPx(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Fetches focus-area labels for the current type with the user token; failures are ignored, so
     * the group keeps whatever it showed before.
     */
    private void loadFocusAreas() {
        HashMap<String, String> map = new HashMap<>();
        map.put("token", AppUtils.getToken());
        map.put("type", type + "");
        HttpClient.getInstance(this).request(ApiUrls.FOCUS_AREAS_LABELS, map, new getFocusAreasLabelsBean(), new ResponseCallback() {
            @Override
            public void success(Object responseObj) {
                getFocusAreasLabelsBean responseBody = (getFocusAreasLabelsBean) responseObj;
                focusAreaLabels = responseBody.getData();
                // The shown tags are being replaced, so any earlier pick is dropped.
                selectedTags.clear();
                tagNames.clear();
                for (int i = 0; i < focusAreaLabels.size(); i++) {
                    tagNames.add(focusAreaLabels.get(i).getLabelName());
                }
                // An empty response clears tagNames but skips setTags, so the view keeps its old
                // tags.
                if (tagNames != null && tagNames.size() > 0) {
                    tagGroup.setTags(tagNames);
                }
            }

            @Override
            public void failed(String errorCode, String message, Object obj) {
            }
        });

    }

    /**
     * 选标签
     */
    public static void launch(Context activity, LableBean lableBean, int type) {
        // Opens the picker for a category and mode with no preset tags.
        Intent intent = new Intent();
        intent.setClass(activity, EvaluateActivity.class);
        intent.putExtra("labelBean", lableBean);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    /**
     * 携带已有标签选标签
     */
    public static void launchWithTags(Context activity, LableBean labelBean, int type, List<String> labels) {
        // Same as launch plus preset labels, which initView reads only when type is 4; the cast
        // needs the list to be an ArrayList.
        Intent intent = new Intent();
        intent.setClass(activity, EvaluateActivity.class);
        intent.putExtra("labelBean", labelBean);
        intent.putExtra("type", type);
        intent.putStringArrayListExtra("mLablesTrue", (ArrayList<String>) labels);
        activity.startActivity(intent);
    }

    /**
     * Request 1001 is the AllLabelActivity picker. Result code 1 with a "labelBean" extra switches
     * to that category and reloads its labels; result code 2 sends the current selection and
     * closes this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == 1 && data.hasExtra("labelBean")) {
            labelBean = (LableBean) data.getSerializableExtra("labelBean");
            categoryView.setText(labelBean.getName());
            typeId = labelBean.getTypeId();
            loadSearchLabels();
        }
        if (requestCode == 1001 && resultCode == 2) {
            sendResultEvent();
            finish();
        }
    }

    private void initView(final Activity activity) {
        evaluateLayout = (RelativeLayout) findViewById(R.id.evaluate_rl);
        evaluateLayout.setOnClickListener(this);
        categoryView = (TextView) findViewById(R.id.encylopedia_sp);
        // A non-empty "className" starts loadAllSkills so the 101 handler can resolve the name to
        // a typeId; an empty name shows the all-categories text instead.
        if (getIntent().hasExtra("className")) {
            if (!getIntent().getStringExtra("className").equals("")) {
                categoryView.setText(getIntent().getStringExtra("className"));
                loadAllSkills();
            } else {
                categoryView.setText(getString(R.string.total_categories));
            }
        }
        categoryView.setOnClickListener(this);
        submitView = (TextView) findViewById(R.id.submit);
        submitView.setOnClickListener(this);
        tagGroup = (TagGroup3) findViewById(R.id.tag_group);
        skillTypeLayout = (RelativeLayout) findViewById(R.id.rl_tag_skill_type);
        articleView = (TextView) findViewById(R.id.tv_article);
        // Without the extra, type stays -1 and the switch takes the default branch, i.e.
        // single-pick focus areas.
        if (getIntent().hasExtra("type")) {
            type = getIntent().getIntExtra("type", 0);
        }
        String title = "";
        // Case 4 follows default in the source, but Java matches cases by value, so type 4 still
        // reaches its own branch.
        switch (type) {
            case 0:
                setTitleText(getString(R.string.choose_tags));
                if (getIntent().hasExtra("labelBean")) {
                    labelBean = (LableBean) getIntent().getSerializableExtra("labelBean");
                }
                skillTypeLayout.setVisibility(View.VISIBLE);
                articleView.setVisibility(View.GONE);
                categoryView.setText(labelBean.getName());
                typeId = labelBean.getTypeId();
                loadSearchLabels();
                // Append mode with a check size of 3 lets the user add tags and caps the selection
                // at three.
                tagGroup.setAppendMode(true);
                tagGroup.setmCheckSize(3);
                break;
            case 1:
            case 2:
            case 3:
            default:
                // 获取关联类型标签，不可添加
                setTitleText(activity.getString(R.string.str_title_type_tag));
                // For types other than 2 and 3 the title stays empty, so articleView shows blank
                // text.
                if (type == 2) {
                    title = String.format(getString(R.string.str_article_tag_type), activity.getString(R.string.live_video));
                } else if (type == 3) {
                    title = String.format(getString(R.string.str_article_tag_type), activity.getString(R.string.article_title));
                }
                skillTypeLayout.setVisibility(View.GONE);
                articleView.setVisibility(View.VISIBLE);
                articleView.setText(title);
                tagGroup.setAppendMode(false);
                tagGroup.setmCheckSize(1);
                loadFocusAreas();
                break;
            case 4:
                setTitleText(activity.getString(R.string.choose_tags));
                if (getIntent().hasExtra("labelBean")) {
                    labelBean = (LableBean) getIntent().getSerializableExtra("labelBean");
                }
                if (getIntent().hasExtra("mLablesTrue")) {
                    trueLabels = getIntent().getStringArrayListExtra("mLablesTrue");
                }
                skillTypeLayout.setVisibility(View.VISIBLE);
                articleView.setVisibility(View.GONE);
                // In mode 4 the category row is hidden, so the category cannot be changed from
                // that row.
                evaluateLayout.setVisibility(View.GONE);
                categoryView.setText(labelBean.getName());
                typeId = labelBean.getTypeId();
                loadSearchLabels();
                tagGroup.setAppendMode(true);
                tagGroup.setmCheckSize(3);
                tagGroup.setmLablesTrue(trueLabels);
                break;
        }
        tagGroup.setOnTagClickListener(tagClickListener);
        tagGroup.setOnAddTagClickListener(new TagNewGroup.AddTagListener() {
            @Override
            public void onAddTag() {
                DialogUtils.getInstance().showEditDialog(EvaluateActivity.this, getResources().getString(R.string.labe_title_name),
                        getResources().getString(R.string.cancel),
                        getResources().getString(R.string.ok),
                        1,
                        5,
                        new DialogUtils.SingleInputListener() {
                            @Override
                            public void onEnter(String value) {
                                // Removes the last child, which appendAddView placed there,
                                // appends the trimmed text, then re-adds the add view so it stays
                                // last.
                                tagGroup.removeViewAt(tagGroup.getChildCount() - 1);
                                tagGroup.appendTag(value.trim(), true);
                                tagGroup.appendAddView();
                            }
                        }, new DialogUtils.CancelListener() {
                            @Override
                            public void onCancel() {

                            }
                        });
            }
        });
        tagGroup.setOnTagToastClickListener(new TagGroup3.TagToastListener() {
            @Override
            public void onToastClick() {
                // Message text follows the pick limit set in initView: three for types 0 and 4,
                // one otherwise.
                String toast;
                // 最多3个标签
                if (type == 0 || type == 4) {
                    toast = getString(R.string.str_lable_three);
                } else { // 只允许选1个
                    toast = getString(R.string.str_one_lable);
                }
                ToastUtils2.getInstance().show(EvaluateActivity.this, toast);
            }
        });
    }

    @SuppressLint("StringFormatInvalid")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_food_evaluate1);
        getLeft().setOnClickListener(this);
        setRightText(getString(R.string.save));
        getRight().setOnClickListener(this);
        int height = ((WindowManager) getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getHeight();
        int itemSize1 = dpToPx(this, 70);
        // Starts each screen with an empty selection before initView sets the mode.
        selectedTags.clear();
        initView(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the back key finishes the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            this.finish();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                // Rapid repeat taps on save are dropped.
                if (ClickUtils.isFastClick()) {
                    return;
                }
                // In mode 0, category text still equal to the all-categories string means no
                // category was picked.
                if (type == 0 && categoryView.getText().equals(getString(R.string.total_categories))) {
                    Toast.makeText(this, getString(R.string.please_choose_classification), Toast.LENGTH_SHORT).show();
                    return;
                }
                // An empty selection shows a mode-specific toast and keeps the screen open;
                // otherwise the result is sent and the screen closes.
                if (selectedTags.size() == 0 || selectedTags == null) {
                    if (type == 0 || type == 4) {
                        Toast.makeText(this, getString(R.string.select_tag), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this, getString(R.string.please_choose_classification), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    sendResultEvent();
                    finish();
                }
                break;
            case R.id.evaluate_rl:
            case R.id.encylopedia_sp:
                // Request code 1001 ties the picker's result to onActivityResult.
                Intent in = new Intent(this, AllLabelActivity.class);
                startActivityForResult(in, 1001);
                finish();
                break;
        }
    }

    /**
     * Receives JsonDataLoader results keyed by the what code each loader was built with.
     */
    private Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 101:
                    labelBeans = (List<LableBean>) msg.obj;
                    // Every category whose name equals the "className" extra sets typeId and
                    // labelBean and starts a label load; with several matches the last one wins.
                    if (null != labelBeans && labelBeans.size() > 0) {
                        //默认显示前一个Activity传递过来的名称，查询技能二级标签
                        for (int i = 0; i < labelBeans.size(); i++) {
                            if (labelBeans.get(i).getName().equals(getIntent().getStringExtra("className"))) {
                                typeId = labelBeans.get(i).getTypeId();
                                labelBean = labelBeans.get(i);
                                loadSearchLabels();
                            }
                        }
                    }
                    break;
                case 102:
                    // Builds the tag list from the server names, then adds preset labels that are
                    // missing. Example: server returns [A, B], presets are [B, C], so tags become
                    // [A, B, C], and in mode 4 B and C start selected.
                    selectedTags.clear();
                    tagNames.clear();
                    if (type == 4) {
                        selectedTags.addAll(trueLabels);
                    }
                    List<String> labels = (List<String>) msg.obj;
                    tagNames.addAll(labels);
                    for (int i = 0; i < trueLabels.size(); i++) {
                        if (!tagNames.contains(trueLabels.get(i))) {
                            tagNames.add(trueLabels.get(i));
                        }
                    }
                    if (tagNames != null && tagNames.size() > 0) {
                        tagGroup.setTags(tagNames);
                    }
                    break;
                default:
                    break;
            }
        }
    };
    /**
     * Types 0 and 4 append each pick (the group enforces the three-tag cap); other types clear
     * first so the list holds exactly the latest pick.
     */
    private TagGroup3.TagSelectListener tagClickListener = new TagGroup3.TagSelectListener() {
        @Override
        public void onTagSelected(String tag) {
            // 0、4 可多选，其他类型单选
            if (type == 0 || type == 4) {
                selectedTags.add(tag);
            } else {
                selectedTags.clear();
                selectedTags.add(tag);
            }
        }

        @Override
        public void onTagDeselected(String tag) {
            // Removes the first matching entry only.
            selectedTags.remove(tag);
        }
    };

    /**
     * 获取技能标签
     */
    private void loadAllSkills() {
        // The 101 code routes the AllSkillList result to the handler's category branch; the token
        // is sent as UserId.
        HashMap<String, String> ppParams = new HashMap<String, String>();
        ppParams.put("UserId", AppUtils.getToken());
        JsonDataLoader js = new JsonDataLoader(101);
        js.load(this, new TypeToken<List<LableBean>>() {
        }, "AllSkillList", handler, false, ppParams);
    }

    /**
     * 获取类别下所有技能标签
     */
    public void loadSearchLabels() {
        // The 102 code routes the SearchLabelRefer result to the handler's label-name branch.
        HashMap<String, String> ppParams = new HashMap<String, String>();
        ppParams.put("TypeId", typeId);
        JsonDataLoader js = new JsonDataLoader(102);
        js.load(this, new TypeToken<List<String>>() {
        }, "SearchLabelRefer", handler, false, ppParams);
    }

    /**
     * Packs labelBean, typeId, the matching focus-area label id and the selected names into a
     * Bundle and posts it as message 51. When focusAreaLabels is non-empty, selectedTags must hold
     * at least one entry, since the first one is read.
     */
    void sendResultEvent() {
        MsgEvent mMsgEvent = new MsgEvent();
        Bundle bundle = new Bundle();
        bundle.putSerializable("labelBean", labelBean);
        bundle.putString("TypeId", typeId);
        String selectId = "";
        // selectId stays empty in modes 0 and 4, where focus areas are never loaded; otherwise it
        // is the id of the last focus-area label whose name equals the first selected tag.
        if (focusAreaLabels != null) {
            for (int i = 0; i < focusAreaLabels.size(); i++) {
                getFocusAreasLabelsBean.getFocusAreasLabelsData focusAreaLabel = focusAreaLabels.get(i);
                if (selectedTags.get(0).equals(focusAreaLabel.getLabelName())) {
                    selectId = focusAreaLabel.getLabelId();
                }
            }
        }
        bundle.putString("focusAreasLabelId", selectId);
        bundle.putStringArrayList("mListTag", (ArrayList<String>) selectedTags);
        mMsgEvent.setObject(bundle);
        mMsgEvent.setMsg(51);
        EventBus.getDefault().post(mMsgEvent);
    }

}
