/*
 * Lets the user pick chat conversations and then either sends them one share payload, hands the
 * choice to the view model, or returns the choice to the caller. The static launchers put the
 * payload and mode flags into an Intent. onCreate reads them into fields, settles the mode flags
 * and the ShareType, then calls initView and loadConversations, in that order. Two adapters are
 * kept in step: conversationAdapter shows the filtered conversations and owns the selection, and
 * selectedAdapter mirrors that selection in a horizontal strip. confirmSelection picks the send
 * path by checking which payload field is non-null, in a fixed order.
 */
package com.norvozo.app.im;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.norvozo.app.R;
import com.norvozo.app.im.adapter.ConversationAdapter;
import com.norvozo.app.im.adapter.ConversationSelectedAdapter;
import com.norvozo.app.im.viewmodel.SelectConversationViewModel;
import com.tool.common.ui.KeyboardUtils;
import com.norvozo.util_base_module.utils.LList;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.qcloud.tuicore.TUILogin;
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSxhMessage;
import com.tool.common.base.BaseMVVMActivity;
import com.tool.common.entity.CompanyInfo;
import com.tool.common.entity.DualInfoData;
import com.tool.common.entity.DynamicShareModel;
import com.tool.common.entity.DynamicTopicShareModel;
import com.tool.common.entity.HomePageShareModel;
import com.tool.common.entity.JobDetail;
import com.tool.common.entity.LivePreviewShareModel;
import com.tool.common.entity.LiveShareModel;
import com.tool.common.entity.interfaces.GPCallback;
import com.tool.common.entity.interfaces.GPCallbackData;
import com.tool.common.model.OuterShareMediaToGpModel;
import com.tool.common.util.CollectionUtils;
import com.tool.common.util.DataTransfer;
import com.tool.common.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class SelectConversationActivity extends BaseMVVMActivity<SelectConversationViewModel> implements View.OnClickListener {
    /**
     * Stays null unless the launching Intent carries "im_job_info_list"; a non-empty list makes
     * shareType JOB and, in sendShareContent, wins over every other payload kind.
     */
    private List<JobDetail> jobList = null;
    private List<CompanyInfo> companyList = null;
    /**
     * Local path from "im_file_path"; it is sent as content and also passed separately as the file
     * argument of IMTools.batchCustomMsgSend.
     */
    private String filePath = null;
    private DualInfoData dualInfo = null;
    private DynamicShareModel dynamicShare;
    private LivePreviewShareModel livePreviewShare;
    private LiveShareModel liveShare;
    private DynamicTopicShareModel dynamicTopicShare;
    private HomePageShareModel homePageShare;
    private OuterShareMediaToGpModel outerShareMedia;
    /**
     * Link and its title from the "url" and "title" extras; the link is sent only when no job or
     * company list is present.
     */
    private String shareUrl, shareTitle;

    /**
     * When true, sendShareContent sends nothing and returns the picked conversations as an Intent
     * result instead.
     */
    boolean selectMode = false;


    ImageView backButton;

    RecyclerView conversationList;
    RecyclerView selectedList;
    TextView topRightText;
    TextView selectedCountText;
    TextView allSelectedText;


    LinearLayout emptyView;

    LinearLayout selectedLayout;
    LinearLayout llAllSelected;

    EditText edt_search;
    ImageView imgv_delete;
    TextView cancel_button;

    ConversationAdapter conversationAdapter;

    ConversationSelectedAdapter selectedAdapter;

    ShareContactDialog shareContactDialog;
    ShareContactNewDialog shareContactNewDialog;
    /**
     * Tracks the state of the select-all toggle; resetSelectionMode sets it back to false so a
     * mode switch starts from "not all selected".
     */
    boolean allSelectedToggled = false;
    /**
     * Starts from TUILogin.getCreateGroup() and is forced true in group session edit; when true,
     * maxShareCount becomes 10000 and the select-all row follows the multi-select mode.
     */
    boolean canCreateGroup = false;
    ShareType shareType;
    boolean multiple = false;
    /**
     * Default cap on picked conversations; onCreate replaces it with "im_share_max" and then with
     * 10000 whenever canCreateGroup is true.
     */
    int maxShareCount = 9;
    private boolean groupSessionEdit = false;
    /**
     * Conversation IDs to preselect, taken from DataTransfer under "select_id_list"; used only
     * when groupSessionEdit is true.
     */
    private ArrayList<String> selectIdList;
    /**
     * Unfiltered list from the last successful load; filterConversations always searches this
     * list, never the filtered one, so clearing the search brings back every conversation.
     */
    List<V2TIMConversation> allConversations = new ArrayList<>();
    private boolean singleMultiSwitchEnabled = true;

    /**
     * Opens the picker to edit the set of conversations in a group session. The preselected IDs
     * travel through DataTransfer rather than the Intent, and onCreate reads them back with
     * getAndClose. The "im_share_max" of 1000 does not take effect: group_session_edit makes
     * onCreate set canCreateGroup to true, which raises maxShareCount to 10000. The result comes
     * back through finishWithSelectedList.
     */
    public static void selectForSessionGroup(
            ActivityResultLauncher<Intent> activityResultLauncher,
            Context context, ArrayList<String> selectIdList
    ) {
        DataTransfer.openAndSet("select_id_list", selectIdList);
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("im_share_multiple", true);
        intent.putExtra("im_share_max", 1000);
        intent.putExtra("group_session_edit", true);
        intent.putExtra("im_share_is_single_multi_switch_enable", false);
        activityResultLauncher.launch(intent);
    }

    /**
     * Returns the selection through DataTransfer under "select_list" as a new ArrayList, which is
     * empty when nothing is selected. RESULT_OK is set with no Intent data, so the caller has to
     * read DataTransfer to get the list.
     */
    private void finishWithSelectedList() {
        List<V2TIMConversation> v2TIMConversationList = conversationAdapter.getSelectedList();
        ArrayList<V2TIMConversation> list = new ArrayList<>();
        if (!CollectionUtils.isEmpty(v2TIMConversationList)) {
            list.addAll(v2TIMConversationList);
        }
        DataTransfer.openAndSet("select_list", list);
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Builds the result map for select mode. Each conversation is keyed by its group ID if it has
     * one, otherwise by its user ID, and the value tells whether it is a group. For example, a
     * conversation with group ID "g1" gives "g1" → true, and one with an empty group ID and user
     * ID "u1" gives "u1" → false. A repeated key keeps the last value. Result code 101 matches the
     * request code used by openSelectConversation.
     */
    private void finishWithConversations(List<V2TIMConversation> conversations) {
        HashMap<String, Boolean> map = new HashMap<>();
        if (conversations != null && conversations.size() > 0) {
            for (V2TIMConversation v2TIMConversation : conversations) {
                map.put(TextUtils.isEmpty(v2TIMConversation.getGroupID()) ? v2TIMConversation.getUserID() : v2TIMConversation.getGroupID(), !TextUtils.isEmpty(v2TIMConversation.getGroupID()));
            }
        }
        Intent intent = new Intent();
        intent.putExtra("forward_select_conversation_key", map);
        setResult(101, intent);
        finish();
    }

    /**
     * Chosen once in onCreate, in the priority JOB, then COMPANY, then FILE, then OTHER; only JOB
     * and COMPANY lead to the dialog with a message field in confirmSelection.
     */
    public enum ShareType {
        JOB, COMPANY, FILE, OTHER
    }

    /**
     * Shares one job in single-select mode; the job is wrapped in a one-item list so onCreate
     * reads it the same way as the list overload.
     */
    public static void openPage(Context context, JobDetail data) {
        List<JobDetail> jobs = new ArrayList<>();
        jobs.add(data);
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("im_job_info_list", (Serializable) jobs);
        intent.putExtra("im_share_multiple", false);
        intent.putExtra("im_share_max", 9);
        context.startActivity(intent);
    }

    /**
     * Shares one company; like the job launcher, it wraps the item in a list under
     * "im_company_info_list".
     */
    public static void openPageShareCompany(Context context, CompanyInfo data) {
        List<CompanyInfo> companies = new ArrayList<>();
        companies.add(data);
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("im_company_info_list", (Serializable) companies);
        intent.putExtra("im_share_multiple", false);
        intent.putExtra("im_share_max", 9);
        context.startActivity(intent);
    }

    public static void openPageShareCompany(Context context, List<CompanyInfo> data) {
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("im_company_info_list", (Serializable) data);
        intent.putExtra("im_share_multiple", false);
        intent.putExtra("im_share_max", 9);
        context.startActivity(intent);
    }

    /**
     * Starts the picker in select mode for a result with request code 101, so the context must be
     * an Activity or the cast fails. The answer arrives as the map built in
     * finishWithConversations.
     */
    public static void openSelectConversation(Context context) {
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("select", true);
        ((Activity) context).startActivityForResult(intent, 101);
    }

    public static void openPageShareFile(Context context, String filePath) {
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("im_file_path", filePath);
        intent.putExtra("im_share_multiple", false);
        intent.putExtra("im_share_max", 9);
        context.startActivity(intent);
    }

    /**
     * Shares several jobs at once; confirmSelection then switches the recommendation text to its
     * plural form.
     */
    public static void openPage(Context context, List<JobDetail> data) {
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("im_job_info_list", (Serializable) data);
        intent.putExtra("im_share_multiple", false);
        intent.putExtra("im_share_max", 9);
        context.startActivity(intent);
    }

    /**
     * Sets no "im_share_multiple", so onCreate falls back to single-select mode.
     */
    public static void openPage(Context context, String shareUrl, String shareTitle) {
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("url", shareUrl);
        intent.putExtra("title", shareTitle);
        intent.putExtra("im_share_max", 9);
        context.startActivity(intent);
    }

    public static void openPage(Context context, DualInfoData data) {
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("dual", data);
        intent.putExtra("im_share_max", 9);
        context.startActivity(intent);
    }

    /**
     * 分享动态
     *
     * @param context 上下文
     * @param data    动态数据
     */
    public static void openPageShareDynamic(Context context, DynamicShareModel data) {
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("im_dynamic_info", data);
        intent.putExtra("im_share_max", 9);
        context.startActivity(intent);
    }

    /**
     * Static entry point to the private sendDynamicShare; the raw List is passed on unchanged, and
     * that method ignores it when the activity has no dynamicShare.
     */
    public static void dispatchDynamicShare(SelectConversationActivity activity, List list) {
        activity.sendDynamicShare(list);
    }

    /**
     * 分享预告
     *
     * @param context 上下文
     * @param data    预告数据
     */
    public static void openPageShareLivePreview(Context context, LivePreviewShareModel data) {
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("im_live_preview_info", data);
        intent.putExtra("im_share_max", 9);
        context.startActivity(intent);
    }

    /**
     * Same pattern as dispatchDynamicShare, for the live preview payload.
     */
    public static void dispatchLivePreviewShare(SelectConversationActivity activity, List list) {
        activity.sendLivePreviewShare(list);
    }

    public static void openPageShareLive(Context context, LiveShareModel data) {
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("im_live_info", data);
        intent.putExtra("im_share_max", 9);
        context.startActivity(intent);
    }

    /**
     * Same pattern as dispatchDynamicShare, for the live payload.
     */
    public static void dispatchLiveShare(SelectConversationActivity activity, List list) {
        activity.sendLiveShare(list);
    }

    /**
     * 分享话题
     *
     * @param context 上下文
     * @param data    话题数据
     */
    public static void openPageShareDynamicTopic(Context context, DynamicTopicShareModel data) {
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("im_dynamic_topic_info", data);
        intent.putExtra("im_share_max", 9);
        context.startActivity(intent);
    }

    /**
     * 分享个人/团队主页
     *
     * @param context 上下文
     * @param data    主页数据
     */
    public static void openPageShareHomePage(Context context, HomePageShareModel data) {
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("im_home_page_info", data);
        intent.putExtra("im_share_max", 9);
        context.startActivity(intent);
    }

    /**
     * 图片分享到社群
     */
    public static void openPageOuterShareImageToGp(Context context, OuterShareMediaToGpModel data) {
        Intent intent = new Intent(context, SelectConversationAndGroupActivity.class);
        intent.putExtra("im_outer_share_image_to_gp", data);
        intent.putExtra("im_share_max", 9);
        context.startActivity(intent);
    }

    /**
     * Fetches conversations from IMTools under a loading indicator, and every path ends with
     * cancelLoading. On success the whole list replaces allConversations and is shown through
     * filterConversations(""). In group session edit, the conversations whose IDs are in
     * selectIdList are then preselected. IDs with no matching conversation in the fetched list are
     * dropped. Null data or an error shows the empty view instead.
     */
    void loadConversations() {
        showLoading();
        IMTools.getConversationList(new GPCallbackData() {
            @Override
            public void onSuccess(Object data) {
                if (data != null) {
                    // Unchecked cast; the callback's data is assumed to be a list of
                    // V2TIMConversation.
                    allConversations = (List<V2TIMConversation>) data;
                    filterConversations("");
                    if (groupSessionEdit && !CollectionUtils.isEmpty(selectIdList)) {
                        ArrayList<V2TIMConversation> tmp = new ArrayList<>();
                        for (V2TIMConversation v2TIMConversation : allConversations) {
                            if (selectIdList.contains(v2TIMConversation.getConversationID())) {
                                tmp.add(v2TIMConversation);
                            }
                        }
                        // The selection is set only after filterConversations has loaded the data,
                        // so the rows being redrawn already exist.
                        conversationAdapter.setSelectedList(tmp);
                        conversationAdapter.notifyItemRangeChanged(0, conversationAdapter.getItemCount());
                        selectedAdapter.setAllData(conversationAdapter.getSelectedList());

                        selectedCountText.setText("完成•" + selectedAdapter.getItemCount());
                        selectedLayout.setVisibility(selectedAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    conversationList.setVisibility(View.GONE);
                }
                cancelLoading();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                emptyView.setVisibility(View.VISIBLE);
                conversationList.setVisibility(View.GONE);
                cancelLoading();
            }
        });
    }

    /**
     * Binds views and wires the listeners. It must run before loadConversations, whose callback
     * uses the adapters and views, and after onCreate has settled multiple, because
     * ConversationAdapter is created with that flag.
     */
    void initView() {
        backButton = findViewById(R.id.ivBack);
        backButton.setOnClickListener(this);
        topRightText = findViewById(R.id.tvTopRight);
        topRightText.setOnClickListener(this);
        // The label names the mode a tap switches to, so in multi-select mode it reads "单选".
        topRightText.setText(multiple ? "单选" : "多选");
        // INVISIBLE rather than GONE keeps the title bar layout the same when the switch is
        // disabled.
        topRightText.setVisibility(singleMultiSwitchEnabled ? View.VISIBLE : View.INVISIBLE);

        this.emptyView = findViewById(R.id.ll_none);
        emptyView.setVisibility(View.GONE);

        llAllSelected = findViewById(R.id.llAllSelected);

        llAllSelected.setVisibility(View.GONE);
        this.allSelectedText = findViewById(R.id.tvAllSelected);
        allSelectedText.setOnClickListener(this);

        bindSearch();

        this.conversationList = findViewById(R.id.rvList);
        conversationList.setVisibility(View.VISIBLE);
        conversationList.setHasFixedSize(true);
        conversationList.setLayoutManager(new LinearLayoutManager(this));
        this.conversationAdapter = new ConversationAdapter(multiple);
        conversationList.setAdapter(conversationAdapter);


        this.selectedLayout = findViewById(R.id.llSelectedList);
        selectedLayout.setVisibility(View.GONE);

        this.selectedCountText = findViewById(R.id.tvSelected);
        selectedCountText.setOnClickListener(this);

        selectedList = findViewById(R.id.rvSelectedList);
        selectedList.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        selectedList.setLayoutManager(layoutManager);
        selectedAdapter = new ConversationSelectedAdapter();
        selectedList.setAdapter(selectedAdapter);


        if (groupSessionEdit) {
            llAllSelected.setVisibility(View.VISIBLE);
        }

        this.conversationAdapter.OnItemClickListener(new ConversationAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, V2TIMConversation conversation) {
                // In multi-select mode the cap applies only to adding a new item. An item already
                // in the selection skips the check. For example, with maxShareCount 9 and 9
                // selected, tapping a tenth conversation only shows a toast.
                if (conversationAdapter.getMultiple()) {
                    List<V2TIMConversation> list = conversationAdapter.getSelectedList();
                    if (list != null && !list.contains(conversation) && list.size() >= maxShareCount) {
                        if (dynamicShare != null) {
                            ToastUtils.show("最多只能选择" + maxShareCount + "个联系人");
                        } else if (dynamicShare != null) {
                            ToastUtils.show("最多只能选择" + maxShareCount + "个联系人");
                        } else {
                            ToastUtils.show("最多发送至" + maxShareCount + "个对话");
                        }
                        return;
                    }
                    conversationAdapter.selectedItem(conversation);
                    selectedAdapter.setAllData(conversationAdapter.getSelectedList());
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) selectedList.getLayoutManager();
                    // Scrolls the strip to its last position so the newest pick stays in view.
                    linearLayoutManager.scrollToPosition(selectedAdapter.getItemCount() - 1);
                    selectedCountText.setText("完成•" + selectedAdapter.getItemCount());
                    selectedLayout.setVisibility(selectedAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);

                } else {
                    // In single-select mode a tap replaces the selection and goes straight to
                    // confirmSelection, with no "完成" button step.
                    conversationAdapter.clearSelected();
                    conversationAdapter.selectedItem(conversation);
                    confirmSelection();
                }
            }
        });

        // Clicks in the strip go through selectedAdapter.setData, and then the strip's list is
        // copied back as the main list's selection, so the strip is the source for this sync.
        this.selectedAdapter.OnItemClickListener(new ConversationAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, V2TIMConversation conversation) {
                selectedAdapter.setData(conversation);
                conversationAdapter.setAllSelected(selectedAdapter.getAllList());
                selectedCountText.setText("完成•" + selectedAdapter.getItemCount());

                selectedLayout.setVisibility(selectedAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
            }
        });

        shareContactDialog = new ShareContactDialog(this);

        // The dialog with a message field, used for job and company shares; its right button
        // passes the typed message to sendShareContent.
        shareContactNewDialog = new ShareContactNewDialog(this);
        shareContactNewDialog.OnClickListener(new ShareContactNewDialog.OnClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick(String inputMessage) {
                sendShareContent(inputMessage);
            }
        });
        // The plain confirm dialog; its right button sends with an empty message.
        shareContactDialog.OnClickListener(new ShareContactDialog.OnClickListener() {
            @Override
            public void onLeftClick() {

            }

            @Override
            public void onRightClick() {
                sendShareContent("");
            }
        });
    }

    /**
     * The search box filters on every text change. Enter and the search key only hide the
     * keyboard, and the listener returns false so the key event still reaches the EditText.
     */
    void bindSearch() {
        edt_search = findViewById(R.id.edt_search);
        imgv_delete = findViewById(R.id.imgv_delete);
        cancel_button = findViewById(R.id.cancel_button);

        edt_search.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER) {
                    // 先隐藏键盘
                    KeyboardUtils.hideSoftInput(SelectConversationActivity.this);
                }
                return false;
            }
        });

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear icon follows the raw length, but filtering uses trimmed text. So "  "
                // shows the icon while still listing every conversation.
                if (s.length() == 0) {
                    imgv_delete.setVisibility(View.GONE);
                } else {
                    imgv_delete.setVisibility(View.VISIBLE);
                }
                String key = s.toString().trim();
                filterConversations(key);
            }
        });

        imgv_delete.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Clearing the text fires afterTextChanged, which filters with "" and restores the
                // full list.
                edt_search.setText("");
                KeyboardUtils.hideSoftInput(SelectConversationActivity.this);
            }
        });

        cancel_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edt_search.setText("");
                KeyboardUtils.hideSoftInput(SelectConversationActivity.this);
            }
        });

    }

    /**
     * Applies a changed multiple flag: it empties the strip, updates the label and the adapter
     * mode, and resets select-all. The select-all row is shown or hidden only when canCreateGroup
     * is true.
     */
    void resetSelectionMode() {
        selectedAdapter.clear();
        topRightText.setText(multiple ? "单选" : "多选");
        allSelectedToggled = false;
        conversationAdapter.changeMultiple(multiple);
        selectedCountText.setText("完成•" + selectedAdapter.getItemCount());
        selectedLayout.setVisibility(selectedAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        if (canCreateGroup) {
            llAllSelected.setVisibility(!multiple ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Does nothing when no conversation is selected. Otherwise it takes the first matching path in
     * this order: dynamic, topic, home page, outer media, live preview, live, then job or company,
     * then the plain dialog. The topic, home page and outer media shares are handed to the view
     * model.
     */
    void confirmSelection() {
        if (conversationAdapter == null || LList.getCount(conversationAdapter.getSelectedList()) == 0) {
            return;
        }
        if (dynamicShare != null) {//分享动态
            showDynamicShareDialog(conversationAdapter.getSelectedList());
            return;
        }
        if (dynamicTopicShare != null) {//分享话题
            getMViewModel().showDynamicTopicShareToDialog(this, dynamicTopicShare, conversationAdapter.getSelectedList());
            return;
        }
        if (homePageShare != null) {//分享 个人/团队 主页
            getMViewModel().showHomePageShareToDialog(this, homePageShare, conversationAdapter.getSelectedList());
            return;
        }
        if (outerShareMedia != null) {
            getMViewModel().handleShareMediaToGp(this, outerShareMedia, conversationAdapter.getSelectedList());
            return;
        }
        //分享预告
        if (livePreviewShare != null) {
            showLivePreviewShareDialog(conversationAdapter.getSelectedList());
            return;
        }

        //分享直播
        if (liveShare != null) {
            showLiveShareDialog(conversationAdapter.getSelectedList());
            return;
        }

        // Both dialog paths are skipped while shareContactDialog is already showing.
        if (shareContactDialog != null && !shareContactDialog.isShowing() && shareType != null && (shareType == ShareType.JOB || shareType == ShareType.COMPANY)) {
            String logo = "";
            String company = "";
            String companyId = "";
            String reason = null;
            try {
                if (shareType == ShareType.JOB) {
                    reason = "这个岗位不错，推荐你试试~";
                    if (jobList != null) {
                        // Company details are filled only for a single job. With more than one
                        // job, only the recommendation text changes to its plural form.
                        if (jobList.size() == 1) {
                            // The company ID is the "id" query parameter of the company URL; for
                            // example, "…?id=42" gives "42".
                            companyId = Uri.parse(jobList.get(0).getCompany_url()).getQueryParameter("id");
                            company = jobList.get(0).getCompany_name();
                            logo = jobList.get(0).getCompany_info().getShow_logo();
                        }
                        if (jobList.size() > 1) {
                            reason = "这些岗位不错，推荐你试试～";
                        }
                    }

                } else
                    //分享机会
                    if (shareType == ShareType.COMPANY) {
                        reason = "这家单位提供了不错的工作机会，快来看看吧～";
                        if (companyList != null) {
                            if (companyList.size() == 1) {
                                companyId = Uri.parse(companyList.get(0).getCompany_url()).getQueryParameter("id");
                                company = companyList.get(0).getName();
                                logo = companyList.get(0).getShow_logo();
                            }
                        }
                    }
            } catch (Exception exception) {
                // 解析失败时使用已取得的部分信息
            }
            shareContactNewDialog.show();
            shareContactNewDialog.setContent("取消", "确认", conversationAdapter.getSelectedList(), companyId, company, logo, reason);
        } else if (shareContactDialog != null && !shareContactDialog.isShowing()) {
            // With more than one target the title reads "分别发送给", which says the message is sent to
            // each conversation separately.
            String title = conversationAdapter.getSelectedList().size() > 1 ? "分别发送给" : "发送给";
            shareContactDialog.show();
            shareContactDialog.setContent(title, "取消", "确认", conversationAdapter.getSelectedList());
        }
    }

    /**
     * The dialog sends only through its event listener; sendDynamicShare runs when that listener
     * fires.
     */
    private void showDynamicShareDialog(List<V2TIMConversation> conversations) {
        DynamicShareToDialog dialog = new DynamicShareToDialog(this);
        dialog.setOnEventClickListener(() -> sendDynamicShare(conversations));
        dialog.show();
        dialog.setData(dynamicShare, conversations);
    }

    private void showLivePreviewShareDialog(List<V2TIMConversation> conversations) {
        LivePreviewShareToDialog dialog = new LivePreviewShareToDialog(this);
        dialog.setOnEventClickListener(() -> sendLivePreviewShare(conversations));
        dialog.show();
        dialog.setData(livePreviewShare, conversations);
    }

    private void showLiveShareDialog(List<V2TIMConversation> conversations) {
        LiveShareToDialog dialog = new LiveShareToDialog(this);
        dialog.setOnEventClickListener(() -> sendLiveShare(conversations));
        dialog.show();
        dialog.setData(liveShare, conversations);
    }

    /**
     * 分享动态
     */
    private void sendDynamicShare(List userIdList) {
        if (dynamicShare == null || userIdList == null || userIdList.size() <= 0) {
            return;
        }
        List<String> contentList = new ArrayList<>();
        contentList.add(IMTools.communityToImJsonString(dynamicShare));
        showLoading();
        IMTools.batchCustomMsgSend(contentList, userIdList, "", "分享成功", null, new GPCallback() {
            @Override
            public void onSuccess() {
                cancelLoading();
                finish();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                cancelLoading();
            }
        });
    }

    /**
     * 分享预告
     */
    private void sendLivePreviewShare(List userIdList) {
        if (livePreviewShare == null || userIdList == null || userIdList.size() <= 0) {
            return;
        }
        List<String> contentList = new ArrayList<>();
        contentList.add(IMTools.livePreviewToImJsonString(livePreviewShare));
        showLoading();
        IMTools.batchCustomMsgSend(contentList, userIdList, "", "分享成功", null, new GPCallback() {
            @Override
            public void onSuccess() {
                cancelLoading();
                finish();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                cancelLoading();
            }
        });
    }

    /**
     * 分享直播
     */
    private void sendLiveShare(List userIdList) {
        if (liveShare == null || userIdList == null || userIdList.size() <= 0) {
            return;
        }
        List<String> contentList = new ArrayList<>();
        contentList.add(IMTools.liveToImJsonString(liveShare));
        showLoading();
        IMTools.batchCustomMsgSend(contentList, userIdList, "", "分享成功", null, new GPCallback() {
            @Override
            public void onSuccess() {
                cancelLoading();
                finish();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                cancelLoading();
            }
        });
    }

    /**
     * In select mode it returns the selection without sending and skips the loading indicator.
     * Otherwise it sends only one payload kind, chosen in the order jobs, companies, link, dual
     * info, then file path. content is the optional message typed in the dialog, and it is sent
     * along with the payload to every selected conversation.
     */
    void sendShareContent(String content) {
        if (!selectMode) {
            showLoading();
        }
        List<String> contentList = new ArrayList<>();
        List<V2TIMConversation> conversations = conversationAdapter.getSelectedList();
        if (selectMode) {
            finishWithConversations(conversations);
            return;
        }
        if (jobList != null && jobList.size() > 0) {
            for (JobDetail jobDetail : jobList) {
                // Job entries whose conversion gives an empty string are left out; the conversion
                // runs once for the check and once to add.
                if (!TextUtils.isEmpty(IMTools.jobInfoToImJsonString(jobDetail))) {
                    contentList.add(IMTools.jobInfoToImJsonString(jobDetail));
                }
            }
        } else if (companyList != null && companyList.size() > 0) {
            for (CompanyInfo companyInfo : companyList) {
                if (!TextUtils.isEmpty(IMTools.companyInfoToImJsonString(companyInfo))) {
                    contentList.add(IMTools.companyInfoToImJsonString(companyInfo));
                }
            }
        } else if (!TextUtils.isEmpty(shareUrl)) {
            contentList.add(IMTools.urlToImJsonString(shareUrl, shareTitle));
        } else if (dualInfo != null) {
            CustomSxhMessage message = new CustomSxhMessage();
            message.id = dualInfo.getId().toString();
            message.title = dualInfo.getTitle();
            message.show_cover_img = dualInfo.getShow_cover_img();
            message.url = dualInfo.getDetail_url();
            Gson gson = new GsonBuilder().disableHtmlEscaping().create();
            String messageString = gson.toJson(message);
            contentList.add(messageString);
        } else if (this.filePath != null) {
            contentList.add(this.filePath);
        }
        showLoading();
        IMTools.batchCustomMsgSend(contentList, conversations, content, "分享成功", this.filePath, new GPCallback() {
            @Override
            public void onSuccess() {
                cancelLoading();
                finish();
            }

            @Override
            public void onError(int errCode, String errMsg) {
                cancelLoading();
            }
        });
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.im_activity_select_conversation);
        // Every payload field is read only when its extra is present, so absent ones stay null and
        // fail the non-null checks in confirmSelection and sendShareContent.
        if (getIntent().hasExtra("select")) {
            selectMode = getIntent().getBooleanExtra("select", false);
        }
        if (getIntent().hasExtra("im_job_info_list")) {
            this.jobList = (List<JobDetail>) getIntent().getSerializableExtra("im_job_info_list");
        }
        if (getIntent().hasExtra("im_company_info_list")) {
            this.companyList = (List<CompanyInfo>) getIntent().getSerializableExtra("im_company_info_list");
        }
        if (getIntent().hasExtra("im_file_path")) {
            this.filePath = getIntent().getStringExtra("im_file_path");
        }
        if (getIntent().hasExtra("im_dynamic_info")) {
            this.dynamicShare = (DynamicShareModel) getIntent().getSerializableExtra("im_dynamic_info");
        }
        if (getIntent().hasExtra("im_live_preview_info")) {
            this.livePreviewShare = (LivePreviewShareModel) getIntent().getSerializableExtra("im_live_preview_info");
        }
        if (getIntent().hasExtra("im_live_info")) {
            this.liveShare = (LiveShareModel) getIntent().getSerializableExtra("im_live_info");
        }
        if (getIntent().hasExtra("im_dynamic_topic_info")) {
            this.dynamicTopicShare = (DynamicTopicShareModel) getIntent().getSerializableExtra("im_dynamic_topic_info");
        }
        if (getIntent().hasExtra("im_home_page_info")) {
            this.homePageShare = (HomePageShareModel) getIntent().getSerializableExtra("im_home_page_info");
        }
        if (getIntent().hasExtra("im_outer_share_image_to_gp")) {
            this.outerShareMedia = (OuterShareMediaToGpModel) getIntent().getSerializableExtra("im_outer_share_image_to_gp");
        }
        if (getIntent().hasExtra("dual")) {
            this.dualInfo = (DualInfoData) getIntent().getSerializableExtra("dual");
        }
        if (getIntent().hasExtra("url")) {
            this.shareUrl = getIntent().getStringExtra("url");
        }
        if (getIntent().hasExtra("title")) {
            this.shareTitle = getIntent().getStringExtra("title");
        }
        this.multiple = getIntent().getBooleanExtra("im_share_multiple", false);
        this.singleMultiSwitchEnabled = getIntent().getBooleanExtra("im_share_is_single_multi_switch_enable", true);
        // Without the create-group right, multi-select is turned off and its switch hidden,
        // whatever the extras asked for.
        if (!TUILogin.getCreateGroup()) {
            singleMultiSwitchEnabled = false;
            multiple = false;
        }
        this.groupSessionEdit = getIntent().getBooleanExtra("group_session_edit", false);
        selectIdList = DataTransfer.getAndClose("select_id_list", new ArrayList<>());
        this.maxShareCount = getIntent().getIntExtra("im_share_max", 9);
        this.canCreateGroup = TUILogin.getCreateGroup();
        // Group session edit runs after that check and overrides it. For example, with
        // getCreateGroup() false and group_session_edit true, the result is multiple true,
        // canCreateGroup true and maxShareCount 10000.
        if (groupSessionEdit) {
            canCreateGroup = true;
            singleMultiSwitchEnabled = false;
            multiple = true;
        }
        // This runs after "im_share_max" is read, so the extra's cap applies only when
        // canCreateGroup is false.
        if (canCreateGroup) {
            this.maxShareCount = 10000;
        }
        if (jobList != null && jobList.size() > 0) {
            this.shareType = ShareType.JOB;
        } else if (companyList != null && companyList.size() > 0) {
            this.shareType = ShareType.COMPANY;
        } else if (this.filePath != null) {
            this.shareType = ShareType.FILE;
        } else {
            this.shareType = ShareType.OTHER;
        }

        initView();
        loadConversations();
    }

    @Override
    protected void initialize() {

    }

    /**
     * Filters allConversations by a case-insensitive substring match on the display name,
     * lower-casing both sides with Locale.US. For example, "Ann" matches "joANNa". Conversations
     * with no display name are left out of any search. An empty key reuses allConversations itself
     * rather than a copy. An empty result shows the empty view and clears the adapter with null.
     * The adapter's mode is then brought back in line with multiple.
     */
    void filterConversations(String key) {
        List<V2TIMConversation> conversations = new ArrayList<>();
        if (allConversations != null && allConversations.size() > 0) {
            if (!TextUtils.isEmpty(key)) {
                for (V2TIMConversation conversation : allConversations) {
                    if (!TextUtils.isEmpty(conversation.getShowName())
                            && conversation.getShowName().toLowerCase(Locale.US).indexOf(key.toLowerCase(Locale.US)) >= 0) {
                        conversations.add(conversation);
                    }
                }
            } else {
                conversations = allConversations;
            }
        }
        if (conversations != null && conversations.size() > 0) {
            emptyView.setVisibility(View.GONE);
            conversationList.setVisibility(View.VISIBLE);
            this.conversationAdapter.setAllData(conversations);
        } else {
            emptyView.setVisibility(View.VISIBLE);
            conversationList.setVisibility(View.GONE);
            this.conversationAdapter.setAllData(null);
        }
        if (this.conversationAdapter.getMultiple() != multiple) {
            this.conversationAdapter.changeMultiple(multiple);
        }
    }

    @Override
    public void onClick(View view) {
        // Back closes the screen without setting a result.
        if (view == this.backButton) {
            finish();
        } else if (view == this.topRightText) {
            multiple = !multiple;
            resetSelectionMode();
        } else if (view == this.selectedCountText) {
            // The "完成" button returns the list in group session edit, and follows the normal share
            // or select path otherwise.
            if (groupSessionEdit) {
                finishWithSelectedList();
            } else {
                confirmSelection();
            }
        } else if (view == this.allSelectedText && multiple) {
            allSelectedToggled = !allSelectedToggled;
            if (allSelectedToggled) {
                List<V2TIMConversation> allList = new ArrayList<>();
                allList.clear();
                allList.addAll(conversationAdapter.getData());
                conversationAdapter.setAllSelected(allList);
                selectedAdapter.setAllData(conversationAdapter.getSelectedList());
            } else {
                conversationAdapter.clearSelected();
                selectedAdapter.clear();
            }
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) selectedList.getLayoutManager();
            linearLayoutManager.scrollToPosition(selectedAdapter.getItemCount() - 1);
            selectedCountText.setText("完成•" + selectedAdapter.getItemCount());
            selectedLayout.setVisibility(selectedAdapter.getItemCount() == 0 ? View.GONE : View.VISIBLE);
        }
    }

}
