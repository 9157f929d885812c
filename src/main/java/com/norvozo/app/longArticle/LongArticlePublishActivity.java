/*
 * Publishing screen for a long article. A caller passes the article JSON through a static field
 * plus intent extras, and the user then sets a label, a summary of up to 50 characters, a
 * visibility scope and a push toggle before sending. onCreate runs initView, initListener and
 * initData in that order, because the listener and data steps use the view references found first.
 * When a draft ID and a matching type are given, loadEditInfo fills the label, summary and scope
 * from the server. The send button runs publishArticle, which copies this screen state into the
 * ArticleParmBean and hands it to ArticlePublisher; on success it posts event 111 and either opens
 * the auth page or finishes.
 */
package com.norvozo.app.longArticle;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.RequiresApi;

import com.google.gson.reflect.TypeToken;
import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.activitys.EvaluateActivity;
import com.norvozo.app.beans.ArticleParmBean;
import com.norvozo.app.beans.EditArticleInfo;
import com.norvozo.app.eventbus.MsgEvent;
import com.norvozo.app.http.net.ResponseCallback;
import com.norvozo.app.http.net.ApiService;
import com.norvozo.app.personalcenter.GeekAuthActivity;
import com.norvozo.app.timeselector.StringUtils;
import com.norvozo.app.user.UserDataManager;
import com.norvozo.app.utils.ApiUrls;
import com.norvozo.app.utils.ToastUtils;
import com.norvozo.app.utils.JsonUtils;
import com.norvozo.app.utils.ArticlePublisher;
import com.norvozo.app.widget.MaxLengthInputFilter;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 长文发布页：支持公开 / 私有 / 方向三种可见范围，以及推送开关。
 */
public class LongArticlePublishActivity extends BaseActivity implements View.OnClickListener {

    /** 启动前传入的待发布文章 JSON */
    private static String pendingArticleJson;

    // ─── 视图 ───────────────────────────────────────────────────────────────
    private RelativeLayout rlType;
    /**
     * Shows the chosen label name; it is right-aligned once a label arrives from loadEditInfo or
     * from event 51.
     */
    private TextView typeText;           // 标签文本
    private EditText summaryEdit;
    private TextView summaryCountText;
    /**
     * Its visibility is decided last by initData from the group ID and then changed by the scope
     * options in onClick.
     */
    private RelativeLayout pushLayout;   // 推送开关所在布局
    private CheckBox pushCheckBox;
    private TextView relatedGroupText;   // 关联小组名称

    // ─── 业务数据 ────────────────────────────────────────────────────────────
    private ArticleParmBean articleParm; // 待发布数据
    /**
     * A listener is attached only when the user's auth flag is "1"; unchecking it also unchecks
     * the push box.
     */
    private CheckBox publicCheckBox;     // 控制推送布局的显示
    private LinearLayout publicLayout;
    private LinearLayout privateLayout;
    private LinearLayout directionLayout;
    private TextView publicText, privateText, directionText;
    private TextView showStateText;

    // ─── 状态 ────────────────────────────────────────────────────────────────
    private String isPushDynamic = "0";  // 是否推送动态：1=推送
    /**
     * Nothing in this class reassigns it, so every publish from this screen sends "1".
     */
    private String sendType = "1";       // 发布场景
    /**
     * Stays an empty string unless loadEditInfo or event 51 supplies one, and is sent as it is.
     */
    private String labelId = "";         // 标签 ID
    /**
     * Cleared in re-publish mode before publishing, so event 111 then carries an empty ID.
     */
    private String draftId = "";         // 草稿 ID
    /**
     * Defaults to -1 when the extra is missing; only 3, 7 and 8 trigger loadEditInfo, and 8 also
     * relabels the send button.
     */
    private int type;                    // 操作类型：7=再次发布，8=编辑
    /**
     * Sent as the article's isPrivate field; loadEditInfo or a tap on one of the three scope
     * layouts replaces it.
     */
    private String isPrivate = "0";      // 可见范围：0=公开 1=私有 2=方向
    /**
     * In re-publish mode (type 7) this becomes the article ID sent to the server.
     */
    private String againDraftId;         // 再次发布时传入的原始草稿 ID

    /**
     * 通过 JSON 字符串启动发布页。
     *
     * @param draftId       草稿 ID
     * @param certification 发布成功后是否跳转极客认证
     * @param type          操作类型
     * @param againDraftId  再次发布时传入的原始草稿 ID
     */
    public static void start(Context context, String articleJson, String draftId,
                             boolean certification, int type, String againDraftId) {
        Intent intent = new Intent(context, LongArticlePublishActivity.class);
        // The JSON travels through the static field rather than the intent, and
        // onSaveInstanceState copies it into the state bundle so it can survive recreation.
        pendingArticleJson = articleJson;
        intent.putExtra("draftId", draftId);
        intent.putExtra("type", type);
        intent.putExtra("certification", certification);
        intent.putExtra("again_draftId", againDraftId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The saved copy is used only when the static field is empty; while the process is alive
        // the static value takes priority.
        if (savedInstanceState != null && TextUtils.isEmpty(pendingArticleJson)) {
            pendingArticleJson = savedInstanceState.getString("articleJson");
        }
        setContentLayout(R.layout.activity_article_publish);
        initView();
        initListener();
        initData();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the static JSON so that the restore step in onCreate has a value to read after the
        // process is recreated.
        outState.putString("articleJson", pendingArticleJson);
    }

    @Override
    public void initListener() {
        super.initListener();
        rlType.setOnClickListener(this);
        getLeft().setOnClickListener(this);
        getRight().setOnClickListener(this);

        summaryEdit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override public void afterTextChanged(Editable s) {
                // Counts the whole current text against the fixed limit, for example 12 typed
                // characters show "12/50".
                summaryCountText.setText(summaryEdit.getText().toString().length() + "/50");
            }
        });
        // setFilters replaces the whole filter array, so the 50-character limit and the
        // number_exceed message are the only filters on this field.
        summaryEdit.setFilters(new InputFilter[]{
                new MaxLengthInputFilter(50, getContext(),
                        getResources().getString(R.string.number_exceed))});

        pushCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Maps the checked state to the string flag the server expects: checked gives "1",
            // unchecked gives "0".
            isPushDynamic = isChecked ? "1" : "0";
        });
    }

    @RequiresApi
    private void initData() {
        getmTv_title().setText(getString(R.string.str_article_push));
        showRight();
        setRightText(getString(R.string.app_send));

        // With no JSON the bean stays null, and publishArticle returns at its first check.
        if (!TextUtils.isEmpty(pendingArticleJson)) {
            // 恢复传入的文章数据
            articleParm = JsonUtils.fromJson(pendingArticleJson, new TypeToken<ArticleParmBean>() {});
        }
        draftId = getIntent().getStringExtra("draftId");
        againDraftId = getIntent().getStringExtra("again_draftId");
        // Read here rather than in initView because the draft branch below needs draftId and type
        // together.
        type = getIntent().getIntExtra("type", -1);

        // 展示关联小组信息
        if (!StringUtils.isEmpty(articleParm.getGroupId())) {
            // With a group ID the related-group line is built as label, space, group icon, space,
            // group name, and the push row is shown.
            relatedGroupText.setVisibility(View.VISIBLE);
            SpannableStringBuilder sb = new SpannableStringBuilder();
            sb.append(getString(R.string.str_related_group));
            sb.append(" ");
            sb.append(createGroupIconSpan());
            sb.append(" ");
            sb.append(articleParm.getGroupName());
            relatedGroupText.setText(sb);
            showStateText.setText(getString(R.string.post_group_space));
            // This overrides the hide at the end of initView, so only articles with a group show
            // the push row at first.
            pushLayout.setVisibility(View.VISIBLE);
        } else {
            showStateText.setText(getString(R.string.state_public_set));
            relatedGroupText.setVisibility(View.GONE);
            pushLayout.setVisibility(View.GONE);
        }

        // 草稿编辑模式：拉取标签等元信息
        if (!StringUtils.isEmpty(draftId)) {
            // Types 3, 7 and 8 all start from an existing draft, so its label, summary and scope
            // are fetched before the user edits them.
            if (type == 3 || type == 7 || type == 8) {
                loadEditInfo();
                if (type == 8) {
                    // Edit mode (type 8) labels the send button as save, and publishArticle then
                    // shows the edit-success toast instead of the publish one.
                    setRightText(getString(R.string.save));
                }
            }
        }
    }

    /** 初始化全部视图引用 */
    private void initView() {
        rlType               = findViewById(R.id.rl_type);
        typeText             = findViewById(R.id.tv_type);
        summaryEdit          = findViewById(R.id.ed_summary);
        summaryCountText      = findViewById(R.id.tv_summary_bit);
        pushLayout            = findViewById(R.id.rl_push);
        pushCheckBox          = findViewById(R.id.tb_push);
        relatedGroupText      = findViewById(R.id.tv_related_group);
        publicCheckBox        = findViewById(R.id.check_public);
        publicLayout          = findViewById(R.id.ly_public);
        privateLayout         = findViewById(R.id.ly_private);
        directionLayout       = findViewById(R.id.ly_direction);
        publicText           = findViewById(R.id.tv_public);
        privateText          = findViewById(R.id.tv_private);
        directionText        = findViewById(R.id.tv_direction);
        showStateText        = findViewById(R.id.tv_show_state);

        publicLayout.setOnClickListener(this);
        privateLayout.setOnClickListener(this);
        directionLayout.setOnClickListener(this);

        // 根据认证状态控制推送开关可见性
        if (UserDataManager.Companion.getInstance().getUserInfo2().getIsSkiiAuth().equals("1")) {
            pushLayout.setVisibility(View.VISIBLE);
            // Only users whose auth flag is "1" get this listener, so for everyone else the public
            // checkbox never changes the push row.
            publicCheckBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    findViewById(R.id.rl_push).setVisibility(View.VISIBLE);
                } else {
                    pushCheckBox.setChecked(false);
                    findViewById(R.id.rl_push).setVisibility(View.GONE);
                }
            });
        } else {
            pushLayout.setVisibility(View.GONE);
        }
        // Runs after the auth branch, so the push row is hidden at this point either way; initData
        // decides its final visibility from the group ID.
        pushLayout.setVisibility(View.GONE);
    }

    /**
     * 加载草稿详情（摘要 / 标签 / 可见范围），填充到对应视图。
     */
    private void loadEditInfo() {
        HashMap<String, String> params = new HashMap<>();
        // The draft ID is sent under the key articleId, so the server looks up the draft as an
        // article.
        params.put("articleId", draftId);
        // The label colours and the isPrivate field follow the draft's visibility until the user
        // taps one of the three options, and that field is what gets published.
        ApiService.getInstance(this).request(ApiUrls.EDIT_ARTICLE_INFO, params, new EditArticleInfo(), new ResponseCallback() {
            @Override
            public void success(Object o) {
                EditArticleInfo.EditArticleInfoData data = ((EditArticleInfo) o).getData();
                if (data != null) {
                    if (!StringUtils.isEmpty(data.getLabelName())) {
                        typeText.setText(data.getLabelName());
                        if (!StringUtils.isEmpty(data.getLabelId())) {
                            // The label ID is only replaced when it is non-empty, so a label name
                            // with no ID keeps the earlier labelId.
                            labelId = data.getLabelId();
                        }
                        typeText.setGravity(Gravity.RIGHT);
                    }
                    if (!StringUtils.isEmpty(data.getDesc())) {
                        summaryEdit.setText(data.getDesc());
                        // Moves the cursor to the end of the restored summary so typing continues
                        // after it.
                        summaryEdit.setSelection(summaryEdit.getText().length());
                    }
                    if (!StringUtils.isEmpty(data.getIsPrivate())) {
                        String isPrivArrStatus = data.getIsPrivate();
                        // Assigned before the switch, so a value other than "0", "1" or "2" is
                        // still stored and published, only without a colour change.
                        isPrivate = isPrivArrStatus;
                        switch (isPrivArrStatus) {
                            case "0":
                                publicText.setTextColor(getResources().getColor(R.color.colorsDD0000));
                                privateText.setTextColor(getResources().getColor(R.color.colorFF999999));
                                directionText.setTextColor(getResources().getColor(R.color.colorFF999999));
                                break;
                            case "1":
                                publicText.setTextColor(getResources().getColor(R.color.colorFF999999));
                                privateText.setTextColor(getResources().getColor(R.color.colorsDD0000));
                                directionText.setTextColor(getResources().getColor(R.color.colorFF999999));
                                break;
                            case "2":
                                publicText.setTextColor(getResources().getColor(R.color.colorFF999999));
                                privateText.setTextColor(getResources().getColor(R.color.colorFF999999));
                                directionText.setTextColor(getResources().getColor(R.color.colorsDD0000));
                                break;
                        }
                    }
                }
            }

            @Override
            public void failed(String errorCode, String description, Object o) { }
        });
    }

    /** 校验数据合法性 → 构建 ArticleParmBean → 提交到服务端 */
    private void publishArticle() {
        // Returns without any message when no article data was passed in.
        if (articleParm == null) return;
        if (TextUtils.isEmpty(articleParm.getTitle())) {
            ToastUtils.show(getContext(), getString(R.string.article_empty_title_msg));
            return;
        }
        // This checks the bean's own description before the summary field is copied in, so text
        // typed in the summary cannot satisfy an empty description.
        if (TextUtils.isEmpty(articleParm.getDesc())) {
            ToastUtils.show(getContext(), getString(R.string.article_empty_msg));
            return;
        }

        // 再次发布模式：用 againDraftId 作为文章 ID
        if (type == 7) {
            // Re-publish sends the original draft ID as the article ID and clears draftId, so the
            // success event carries an empty ID.
            draftId = "";
            articleParm.setArticleId(againDraftId);
        }

        // Read at publish time from the launching intent, as passed to start.
        final boolean certification  = getIntent().getBooleanExtra("certification", false);

        // The summary replaces the description only when non-empty, so clearing the field keeps
        // the article's original description.
        if (!TextUtils.isEmpty(summaryEdit.getText().toString())) {
            articleParm.setDesc(summaryEdit.getText().toString());
        }
        if (certification) {
            // The certification flag is sent as the string "1" or "0" in talentAuth.
            articleParm.setTalentAuth("1");
        } else {
            articleParm.setTalentAuth("0");
        }

        // Copies the screen state into the bean last, so these values override whatever the
        // passed-in JSON held for the same fields.
        articleParm.setSendType(sendType);
        articleParm.setIsPushDynamic(isPushDynamic);
        articleParm.setLabelId(labelId);
        articleParm.setIsPrivate(isPrivate);

        ArticlePublisher.getInstance(this).publish(getContext(), articleParm, new ResponseCallback() {
            @Override
            public void success(Object o) {
                // Event 111 carries draftId so listeners can tell which draft was published; in
                // re-publish mode that ID is empty.
                MsgEvent baseEvent = new MsgEvent(111);
                baseEvent.setId(draftId);
                eventBus.post(baseEvent);

                // With certification set, toGeekAuthActivity navigates and finishes for users who
                // are not yet authenticated. An authenticated user gets the toast and the page
                // finishes.
                if (certification && !UserDataManager.Companion.getInstance().getUserInfo2().getIsSkiiAuth().equals("1")) {
                    toGeekAuthActivity();
                } else {
                    if (type == 8) {
                        ToastUtils.show(getContext(), getString(R.string.article_edit_ok));
                    } else {
                        ToastUtils.show(getContext(), getString(R.string.article_publish_ok));
                    }
                    // Clears the static JSON so a later launch does not pick up this article.
                    pendingArticleJson = null;
                    finish();
                }
            }

            @Override
            public void failed(String errorCode, String description, Object o) {
                // Shows the server's description text as it arrives, with no fallback message.
                ToastUtils.show(getContext(), description);
            }
        });
    }

    @RequiresApi
    private SpannableString createGroupIconSpan() {
        // A single space is the placeholder character that the image span draws over.
        SpannableString stringIcon = new SpannableString(" ");
        int resId = R.mipmap.bg_publish_group;
        ImageSpan groupIcon = new ImageSpan(this, resId, ImageSpan.ALIGN_BASELINE);
        // The span covers index 0 to 1, the whole one-character string, and is exclusive at both
        // ends, so text appended beside it does not take the image.
        stringIcon.setSpan(groupIcon, 0, stringIcon.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return stringIcon;
    }

    /** 未认证时跳转极客认证页 */
    private void toGeekAuthActivity() {
        // Checks the auth flag again, so calling this for an already authenticated user does
        // nothing and the page stays open.
        if (!UserDataManager.Companion.getInstance().getUserInfo2().getIsSkiiAuth().equals("1")) {
            intent = new Intent(getActivity(), GeekAuthActivity.class);
            // NEW_TASK with CLEAR_TOP opens the auth page and clears any activities above an
            // existing instance of it; postSuccess "1" marks that arrival.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("postSuccess", "1");
            startActivity(intent);
            // The static JSON is cleared here too because this path finishes the page without
            // reaching the other success branch.
            pendingArticleJson = null;
            finish();
        }
    }

    /**
     * 标签选择结果回调。
     */
    @Override
    public void eventMessage(MsgEvent msgEvent) {
        super.eventMessage(msgEvent);
        // Event 51 carries the label picked on the screen opened from rl_type, packed in a Bundle.
        if (msgEvent.getMsg() == 51) {
            Bundle bundles = (Bundle) msgEvent.getObject();
            // labelId is replaced even when the tag list is empty; only the first tag name is
            // shown.
            labelId = bundles.getString("focusAreasLabelId");
            ArrayList<String> mlistTag = bundles.getStringArrayList("mListTag");
            if (mlistTag.size() > 0) {
                typeText.setText(mlistTag.get(0));
                typeText.setGravity(Gravity.RIGHT);
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.left_tv:
                finish();
                break;
            case R.id.right_tv:
                publishArticle();
                break;
            case R.id.rl_type:
                // 选择标签，结果通过 eventMessage 返回
                EvaluateActivity.launch(this, null, 3);
                break;
            case R.id.ly_public:
                // Public scope is "0"; the selected option is marked by colour, with the two
                // others greyed.
                isPrivate = "0";
                publicText.setTextColor(getResources().getColor(R.color.colorsDD0000));
                privateText.setTextColor(getResources().getColor(R.color.colorFF999999));
                directionText.setTextColor(getResources().getColor(R.color.colorFF999999));
                // With a group, choosing public shows the push row and checks the box, which
                // through its listener sets isPushDynamic to "1".
                if (!StringUtils.isEmpty(articleParm.getGroupId())) {
                    pushLayout.setVisibility(View.VISIBLE);
                    pushCheckBox.setChecked(true);
                    showStateText.setText(getString(R.string.post_group_space));
                } else {
                    showStateText.setText(getString(R.string.state_public_set));
                }
                break;
            case R.id.ly_private:
                // Private scope is "1"; with a group the push row is hidden and unchecked, so the
                // push flag drops back to "0".
                isPrivate = "1";
                showStateText.setText(getString(R.string.state_private_set));
                publicText.setTextColor(getResources().getColor(R.color.colorFF999999));
                privateText.setTextColor(getResources().getColor(R.color.colorsDD0000));
                directionText.setTextColor(getResources().getColor(R.color.colorFF999999));
                // Without a group the push row is left as it is, since initData already hid it.
                if (!StringUtils.isEmpty(articleParm.getGroupId())) {
                    pushLayout.setVisibility(View.GONE);
                    pushCheckBox.setChecked(false);
                }
                break;
            case R.id.ly_direction:
                // Direction scope is "2"; with a group it drops push the same way the private
                // option does.
                isPrivate = "2";
                showStateText.setText(getString(R.string.state_direction_set));
                publicText.setTextColor(getResources().getColor(R.color.colorFF999999));
                privateText.setTextColor(getResources().getColor(R.color.colorFF999999));
                directionText.setTextColor(getResources().getColor(R.color.colorsDD0000));
                // Unchecking here fires the push listener, so the article is never published with
                // push on under direction scope while a group is set.
                if (!StringUtils.isEmpty(articleParm.getGroupId())) {
                    pushLayout.setVisibility(View.GONE);
                    pushCheckBox.setChecked(false);
                }
                break;
        }
    }

}
