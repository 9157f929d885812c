/*
 * Lets the user pick IM conversations from tabbed lists, then either sends shared content to them,
 * returns the picks to the caller as a forward result, or hands them back for group-session
 * editing. initView reads the launch extras into fields that fix the share type, the selection
 * mode and the limit. The view model then loads the tabs, and each tab becomes a fragment in a
 * ViewPager2 with a tab bar above it. Selection changes come back through view-model LiveData into
 * the horizontal selected-list adapter. The confirm button sends that adapter's list back as
 * shareConversationData, whose observer routes it to a share dialog or a returned result.
 */
package com.norvozo.app.im

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.GsonBuilder
import com.norvozo.app.databinding.ActivitySelectConversationAndGroupBinding
import com.norvozo.app.im.SelectConversationActivity.ShareType
import com.norvozo.app.im.adapter.ConversationSelectedAdapter
import com.norvozo.app.im.entity.SelectConversationTab
import com.norvozo.app.im.fragment.SelectConversationAndGroupFragment
import com.norvozo.app.im.viewmodel.SelectConversationViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.bean.CustomSxhMessage
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.entity.CompanyInfo
import com.tool.common.entity.DualInfoData
import com.tool.common.entity.DynamicShareModel
import com.tool.common.entity.DynamicTopicShareModel
import com.tool.common.entity.HomePageShareModel
import com.tool.common.entity.JobDetail
import com.tool.common.entity.LivePreviewShareModel
import com.tool.common.entity.LiveShareModel
import com.tool.common.entity.interfaces.GPCallback
import com.tool.common.model.OuterShareMediaToGpModel
import com.tool.common.ui.ViewPager2Helper
import com.tool.common.util.DataTransfer
import com.tool.common.util.ViewUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import java.util.ArrayList
import java.util.HashMap

class SelectConversationAndGroupActivity : BaseMVVMActivity<SelectConversationViewModel>() {
    var isSelectAll = false
    /**
     * When true, confirming a dialog returns the picks through returnForwardResult instead of
     * sending any message.
     */
    private var selectMode = false
    /**
     * Copied onto every tab; true only when the allowed count reaches MULTIPLE_MAX_NUM or in
     * group-session edit mode.
     */
    private var selectAllRole = false
    /**
     * Starts at 9, is replaced by the "im_share_max" extra, then by the forward limit from
     * TUILogin when that exceeds 1, and finally by MULTIPLE_MAX_NUM in group-session edit mode.
     */
    private var maxNum: Int = 9

    //群内编辑所在群通知
    private var groupSessionEdit: Boolean = false

    /**
     * Controls whether the top-right single/multi toggle is shown; forced false when
     * multi-forwarding is off or in group-session edit mode.
     */
    private var canSwitchMultipleSelect = true
    /**
     * Conversation IDs that start out selected, as stored under "select_id_list" by
     * selectForSessionGroup.
     */
    private var selectedIdList: ArrayList<String>? = null
    /**
     * Set once in initView; in shareToChat it chooses between the card dialog for jobs and
     * companies and the plain send dialog.
     */
    private var shareType: ShareType? = null
    /**
     * Last list emitted by shareConversationData; sendShare reads it when a dialog is confirmed.
     */
    private var shareList: List<V2TIMConversation>? = null
    private var jobList: List<JobDetail>? = null
    private var companyList: List<CompanyInfo>? = null
    private var fileUrl: String? = null
    private var dynamicShareModel: DynamicShareModel? = null
    private var dynamicTopicShareModel: DynamicTopicShareModel? = null
    private var homePageShareModel: HomePageShareModel? = null
    private var outerShareImageToGp: OuterShareMediaToGpModel? = null
    private var livePreviewPushModel: LivePreviewShareModel? = null
    private var liveShareModel: LiveShareModel? = null
    private var urlInfo: String? = null
    private var titleInfo: String? = null
    private var dualInfoData: DualInfoData? = null


    /**
     * Plain "send to" confirmation, used for file, URL and other payloads.
     */
    private var shareContactDialog: ShareContactDialog? = null
    /**
     * Card-style confirmation for job and company shares; its confirm passes on the message text
     * it holds.
     */
    private var shareContactNewDialog: ShareContactNewDialog? = null

    /**
     * Current selection mode; flipped by the top-right toggle and copied into each tab when the
     * fragments are built.
     */
    private var multiple = false

    private var tabs: ArrayList<SelectConversationTab> = ArrayList()
    /**
     * One fragment per tab, in the same order as tabs, so a navigator index and a pager page refer
     * to the same tab.
     */
    private val fmtList: ArrayList<SelectConversationAndGroupFragment> =
        ArrayList<SelectConversationAndGroupFragment>()
    private val pagerAdapter by lazy {
        BaseVpAdapter(this)
    }

    /**
     * Holds the conversations currently chosen; its item count drives the "完成•n" label and whether
     * llSelectedList is shown.
     */
    private val selectAdapter: ConversationSelectedAdapter = ConversationSelectedAdapter()

    /**
     * Inflating also calls setContentView, so the first access to viewBinding (in initView)
     * attaches the layout.
     */
    private val viewBinding: ActivitySelectConversationAndGroupBinding by lazy {
        ActivitySelectConversationAndGroupBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    var dialog: ShareContactDialog?
        get() = shareContactDialog
        set(dialog) {
            shareContactDialog = dialog
        }
    var filePath: String?
        get() = fileUrl
        set(filePath) {
            fileUrl = filePath
        }
    var max: Int
        get() = maxNum
        set(max) {
            maxNum = max
        }

    /**
     * Count of selected conversations as held by the strip adapter, not by the view model.
     */
    fun getSelectedSize(): Int {
        return selectAdapter.itemCount
    }

    /**
     * initView must run before initObserver because the conversationData observer copies multiple,
     * maxNum and selectAllRole into each tab.
     */
    override fun initialize() {
        initView()
        setupListeners()
        initData()
        initObserver()
    }

    private fun initData() {
        // The spinner stays up until the conversationData observer calls cancelLoading.
        showLoading()
        mViewModel?.loadConversationData()
    }

    /**
     * Each payload field is assigned only when its extra key is present, so absent payloads stay
     * null and later null checks pick the share path.
     */
    private fun initView() {
        if (intent.hasExtra("select")) {
            selectMode = intent.getBooleanExtra("select", false)
        }
        if (intent.hasExtra("im_job_info_list")) {
            jobList = intent.getSerializableExtra("im_job_info_list") as List<JobDetail>?
        }
        if (intent.hasExtra("im_company_info_list")) {
            companyList = intent.getSerializableExtra("im_company_info_list") as List<CompanyInfo>?
        }
        if (intent.hasExtra("im_file_path")) {
            fileUrl = intent.getStringExtra("im_file_path")
        }
        if (intent.hasExtra("im_dynamic_info")) {
            dynamicShareModel =
                intent.getSerializableExtra("im_dynamic_info") as DynamicShareModel?
        }
        if (intent.hasExtra("im_live_preview_info")) {
            livePreviewPushModel =
                intent.getSerializableExtra("im_live_preview_info") as LivePreviewShareModel?
        }
        if (intent.hasExtra("im_live_info")) {
            liveShareModel =
                intent.getSerializableExtra("im_live_info") as LiveShareModel?
        }
        if (intent.hasExtra("im_dynamic_topic_info")) {
            dynamicTopicShareModel =
                intent.getSerializableExtra("im_dynamic_topic_info") as DynamicTopicShareModel?
        }
        if (intent.hasExtra("im_home_page_info")) {
            homePageShareModel =
                intent.getSerializableExtra("im_home_page_info") as HomePageShareModel?
        }
        if (intent.hasExtra("im_outer_share_image_to_gp")) {
            outerShareImageToGp =
                intent.getSerializableExtra("im_outer_share_image_to_gp") as OuterShareMediaToGpModel?
        }
        if (intent.hasExtra("dual")) {
            dualInfoData = intent.getSerializableExtra("dual") as DualInfoData?
        }
        if (intent.hasExtra("url")) {
            urlInfo = intent.getStringExtra("url")
        }
        if (intent.hasExtra("title")) {
            titleInfo = intent.getStringExtra("title")
        }

        //判断是否可以多选
        multiple = intent.getBooleanExtra("im_share_multiple", false)
        // Defaults to true, so callers that say nothing get the toggle.
        canSwitchMultipleSelect = intent.getBooleanExtra(
            "im_share_is_single_multi_switch_enable",
            true
        )
        groupSessionEdit = intent.getBooleanExtra("group_session_edit", false)
        // Falls back to an empty list when nothing was stored, which skips the preselection blocks
        // in the observer.
        selectedIdList = DataTransfer.getAndClose(
            "select_id_list",
            ArrayList<String>()
        )
        // Worked case: if TUILogin reports 20, maxNum becomes 20, selectAllRole stays false
        // because 20 < 10000, and multi mode starts on; if it reports 1 or 0, multi mode and the
        // toggle are turned off and maxNum keeps the extra value.
        maxNum = intent.getIntExtra("im_share_max", 9)
        //多选转发可选人数
        if (TUILogin.getForwardMultipleNum() <= 1) {
            //关闭多选转发功能
            canSwitchMultipleSelect = false
            multiple = false
            selectAllRole = false
        } else {
            maxNum = TUILogin.getForwardMultipleNum()
            selectAllRole = maxNum >= MULTIPLE_MAX_NUM
            multiple = true
        }
        // Applied last, so it overrides the forward-limit branch; selectForSessionGroup launches
        // with this flag set.
        if (groupSessionEdit) {
            maxNum = MULTIPLE_MAX_NUM
            selectAllRole = true
            canSwitchMultipleSelect = false
            multiple = true
        }


        // Precedence is jobs, then companies, then file; for example, with both jobList and
        // fileUrl set the type is JOB, and an empty list counts as absent.
        shareType = when {
            !jobList.isNullOrEmpty() -> {
                ShareType.JOB
            }

            !companyList.isNullOrEmpty() -> {
                ShareType.COMPANY
            }

            fileUrl != null -> {
                ShareType.FILE
            }

            else -> {
                ShareType.OTHER
            }
        }
        viewBinding.viewPager2.offscreenPageLimit = 1

        // The label names the mode a tap will switch to, so it reads "单选" while multi mode is on.
        viewBinding.tvTopRight.text = if (multiple) "单选" else "多选"
        // INVISIBLE rather than GONE keeps the toggle's space in the title bar.
        viewBinding.tvTopRight.visibility = if (canSwitchMultipleSelect) View.VISIBLE else View.INVISIBLE
        ViewUtils.changeViewPagerTouchSlop(viewBinding.viewPager2)


        // Hidden until at least one conversation is selected.
        viewBinding.llSelectedList.visibility = View.GONE
        viewBinding.rvSelectedList.setHasFixedSize(true)
        val layoutManager = LinearLayoutManager(this)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBinding.rvSelectedList.layoutManager = layoutManager
        viewBinding.rvSelectedList.adapter = selectAdapter


        shareContactDialog = ShareContactDialog(this)
        shareContactNewDialog = ShareContactNewDialog(this)

        // The card dialog's confirm forwards the message text it returns; the plain dialog below
        // sends with an empty message.
        shareContactNewDialog?.OnClickListener(object :
            ShareContactNewDialog.OnClickListener<Any> {
            override fun onRightClick(msg: String) {
                sendShare(msg)
            }

            override fun onLeftClick() {

            }
        })
        shareContactDialog?.OnClickListener(object : ShareContactDialog.OnClickListener<Any> {
            override fun onRightClick() {
                sendShare("")
            }

            override fun onLeftClick() {
            }
        })
    }

    private fun setupListeners() {
        viewBinding.tvTopRight.setOnClickListener {
            // Switching to single mode only hides the strip; the adapter keeps its entries and
            // shows them again on switching back.
            multiple = !multiple
            viewBinding.tvTopRight.text = if (multiple) "单选" else "多选"
            mViewModel?.setMultipleData(multiple)
            if (multiple) {
                if (LList.getCount(selectAdapter.allList) > 0) {
                    viewBinding.llSelectedList.visibility = View.VISIBLE
                } else {
                    viewBinding.llSelectedList.visibility = View.GONE
                }
            } else {
                viewBinding.llSelectedList.visibility = View.GONE
            }
        }

        // A tapped chip is dropped here and also reported through setRemoveData, so the view model
        // can update the rest of the selection state.
        selectAdapter.OnItemClickListener { position, `object` ->
            selectAdapter.removeData(arrayListOf(`object`))
            mViewModel?.setRemoveData(arrayListOf(`object`))
        }
        // Confirm hands the adapter's whole list to the view model; the shareConversationData
        // observer acts on it.
        viewBinding.tvSelected.setOnClickListener { mViewModel?.setShareConversationData(selectAdapter.allList) }
        viewBinding.ivBack.setOnClickListener { finish() }
    }

    @SuppressLint("SetTextI18n")
    private fun initObserver() {

        mViewModel?.conversationData?.observe(this) {
            cancelLoading()
            if (it != null) {
                // The cast expects the view model to supply an ArrayList of tabs.
                this.tabs = it.tabs as ArrayList<SelectConversationTab>
                // Mode, limit and edit flags are set on each tab before it goes into the
                // fragment's arguments, so each fragment starts with the activity's settings.
                for (tab in tabs) {
                    tab.multiple = multiple
                    tab.groupSessionEdit = groupSessionEdit
                    tab.max = maxNum
                    tab.selectAllRole = selectAllRole
                    val bundle = Bundle()
                    bundle.putSerializable("select_conversation_tab", tab)
                    val fragment = SelectConversationAndGroupFragment.getInstance(bundle)
                    fmtList.add(fragment)
                }
                // 群内 直接显示已选中对话
                if (!selectedIdList.isNullOrEmpty() && tabs.size > 0) {
                    val items = ArrayList<V2TIMConversation>()
                    for (v in tabs[0].conversations) {
                        if (selectedIdList!!.contains(v.conversationID)) {
                            items.add(v)
                        }
                    }
                    selectAdapter.setAllData(items)
                    mViewModel?.setAllSelectedData(items)
                    viewBinding.tvSelected.text = "完成•" + selectAdapter.itemCount
                    viewBinding.llSelectedList.visibility = if (selectAdapter.itemCount > 0){
                        View.VISIBLE
                    }else View.GONE
                }
                // Copied into an ArrayList<BaseFragment> because the pager adapter takes the base
                // fragment type.
                pagerAdapter.setNewFragments(ArrayList<BaseFragment>(fmtList))
                viewBinding.viewPager2.adapter = pagerAdapter

                val commonNavigator = CommonNavigator(this)
                // Non-adjust mode lets tabs keep their natural width and scroll horizontally
                // rather than being squeezed to fit.
                commonNavigator.setAdjustMode(false)
                commonNavigator.setSkimOver(true)
                commonNavigator.clipToPadding = false
                commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
                    // Pixel size of 1dp, so the indicator line is 2.5dp tall with 1dp rounded
                    // corners.
                    val dp = DisplayUtil.dip2px(1.0f)

                    override fun getCount(): Int {
                        return tabs.size
                    }

                    override fun getIndicator(context: Context): IPagerIndicator {
                        val indicator = LinePagerIndicator(context)
                        indicator.lineHeight = dp * 2.5f
                        indicator.roundRadius = dp * 1.0f
                        indicator.setColors(Color.parseColor("#E01616"))
                        indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                        return indicator
                    }

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                        val titleView = ColorTransitionPagerTitleView(context)
                        titleView.text = tabs[index].label
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f)
                        titleView.normalColor = Color.parseColor("#333333")
                        titleView.selectedColor = Color.parseColor("#E01616")
                        // Tapping a title pages to its tab with animation; ViewPager2Helper keeps
                        // the indicator following swipes.
                        titleView.setOnClickListener {
                            viewBinding.viewPager2.setCurrentItem(index, true)
                        }
                        return titleView
                    }
                })
                viewBinding.indicator.navigator = commonNavigator
                ViewPager2Helper.bind(viewBinding.indicator, viewBinding.viewPager2)

                // Repeats the tab-0 match after the pager is attached and resets the adapter and
                // label; unlike the first block, it does not push the items to the view model.
                if (!selectedIdList.isNullOrEmpty() && tabs.size > 0) {
                    val items = ArrayList<V2TIMConversation>()
                    for (v in tabs[0].conversations) {
                        if (selectedIdList!!.contains(v.conversationID)) {
                            items.add(v)
                        }
                    }
                    selectAdapter.setAllData(items)
                    viewBinding.tvSelected.text = "完成•" + selectAdapter.itemCount
                    viewBinding.llSelectedList.visibility = if (selectAdapter.itemCount > 0) View.VISIBLE else View.GONE
                }
            }
        }

        // Merges fragment selections into the strip and scrolls to the last chip so the newest
        // pick stays visible. It then pushes the adapter's full list back as the shared selection.
        mViewModel?.getSelectedData()?.observe(this) {
            selectAdapter.selectedData(it)
            viewBinding.llSelectedList.visibility =
                if (selectAdapter.itemCount > 0) View.VISIBLE else View.GONE
            (viewBinding.rvSelectedList.layoutManager as LinearLayoutManager).scrollToPosition(
                selectAdapter.itemCount - 1
            )
            // A fresh copy is sent so the view model does not hold the adapter's own list.
            mViewModel?.setAllSelectedData(selectAdapter.allList.toMutableList() as ArrayList<V2TIMConversation>)
            viewBinding.tvSelected.text = "完成•" + selectAdapter.itemCount
        }

        // Mirrors the selection observer for removals: it shrinks the strip, hides it when empty
        // and republishes the remaining list.
        mViewModel?.getRemoveData()?.observe(this) {
            selectAdapter.removeData(it)
            viewBinding.llSelectedList.visibility =
                if (selectAdapter.itemCount > 0) View.VISIBLE else View.GONE
            mViewModel?.setAllSelectedData(selectAdapter.allList.toMutableList() as ArrayList<V2TIMConversation>)
            viewBinding.tvSelected.text = "完成•" + selectAdapter.itemCount
        }

        // A null or empty list does nothing. In group-session edit mode the picks are returned to
        // the caller; otherwise they go to the share dialogs.
        mViewModel?.shareConversationData?.observe(this) {
            shareList = it
            if (!it.isNullOrEmpty()) {
                if (groupSessionEdit) {
                    returnGroupSessionResult(it)
                } else {
                    shareToChat(it)
                }
            }
        }
    }


    /**
     * Only the first non-null payload is used, in this order: dynamic, dynamic topic, home page,
     * outer media, live preview, live, then job, company or plain contact sharing.
     */
    private fun shareToChat(shareList: List<V2TIMConversation>) {
        if (LList.getCount(shareList) == 0) {
            return
        }
        if (dynamicShareModel != null) {
            showDynamicPushDialog(shareList)
        } else if (dynamicTopicShareModel != null) {
            mViewModel!!.showDynamicTopicShareToDialog(
                this,
                dynamicTopicShareModel!!,
                shareList
            )
        }
        else if (homePageShareModel != null) {
            mViewModel!!.showHomePageShareToDialog(this, homePageShareModel!!, shareList)
        } else if (outerShareImageToGp != null) {
            mViewModel!!.handleShareMediaToGp(this, outerShareImageToGp!!, shareList)
        } else if (livePreviewPushModel != null) {
            showLivePreviewPushDialog(shareList)
        } else if (liveShareModel != null) {
            showLivePushDialog(shareList)
        } else {
            // Skipped while the dialog is already showing, so a repeated emission does not open it
            // twice.
            if (shareContactDialog != null && !shareContactDialog!!.isShowing) {
                var name: String? = ""
                var logo: String? = ""
                var id: String? = ""
                var msg: String? = ""
                // Job and company shares build a card from the payload; anything else gets the
                // plain dialog with the conversation list only.
                if (shareType == ShareType.JOB || shareType == ShareType.COMPANY) {
                    // on failure the card keeps whatever was filled in so far
                    try {
                        when (shareType) {
                            ShareType.COMPANY -> {
                                msg = "这家单位提供了不错的工作机会，快来看看吧～"
                                if (companyList != null && companyList!!.size == 1) {
                                    // The card id is the "id" query parameter of company_url; a
                                    // URL whose query holds id=42 yields "42", and a null URL
                                    // leaves id null.
                                    id = companyList!![0].company_url?.let { Uri.parse(it).getQueryParameter("id") }
                                    name = companyList!![0].name
                                    logo = companyList!![0].show_logo
                                }
                            }
                            ShareType.JOB -> {
                                msg = "这个岗位不错，推荐你试试~"
                                // Card details are filled only for exactly one job; with several
                                // jobs, id, name and logo stay empty and the message switches to
                                // the plural wording.
                                if (jobList != null && jobList!!.size == 1) {
                                    id = Uri.parse(jobList!![0].company_url).getQueryParameter("id")
                                    name = jobList!![0].company_name
                                    val company_info = jobList!![0].company_info
                                    logo = company_info!!.show_logo
                                }
                                if (jobList != null && jobList!!.size > 1) {
                                    msg = "这些岗位不错，推荐你试试～"
                                }


                            }
                            else -> {
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // show runs before setContent, so the content is set on a dialog that is
                    // already showing.
                    shareContactNewDialog!!.show()
                    shareContactNewDialog!!.setContent("取消", "确认", shareList, id, name, logo, msg)
                } else {
                    // "分别发送给" is used for more than one recipient and "发送给" for exactly one.
                    msg = if (shareList.size > 1) {
                        "分别发送给"
                    } else {
                        "发送给"
                    }
                    shareContactDialog!!.show()
                    shareContactDialog!!.setContent(msg, "取消", "确认", shareList)

                }

            }
        }
    }

    /**
     * The list travels through DataTransfer under "select_list", not as an intent extra; the
     * caller only sees RESULT_OK.
     */
    private fun returnGroupSessionResult(list: List<V2TIMConversation>?) {
        DataTransfer.openAndSet("select_list", list)
        setResult(Activity.RESULT_OK)
        finish()
    }

    /**
     * The dialog is shown before setData fills it; confirming sends to the list captured here.
     */
    private fun showDynamicPushDialog(data: List<V2TIMConversation>) {
        val dynamicPushToDialog = DynamicShareToDialog(this)
        dynamicPushToDialog.setOnEventClickListener {
            sendDynamicShare(this, data)
        }
        dynamicPushToDialog.show()
        dynamicPushToDialog.setData(dynamicShareModel, data)
    }

    /**
     * Takes the activity explicitly so the companion's static wrappers can reach it. It returns
     * quietly without a model or recipients. On success it hides the spinner and closes the
     * screen; on error it only hides the spinner, leaving the screen open for another try.
     */
    private fun sendDynamicShare(activity: SelectConversationAndGroupActivity, list: List<V2TIMConversation>?) {
        val dynamicShareModel = activity.dynamicShareModel ?: return
        if (list.isNullOrEmpty()) {
            return
        }
        val msgIds: MutableList<String> = ArrayList()
        // A single JSON message built from the dynamic model is sent to every selected
        // conversation.
        val msgId = IMTools.communityToImJsonString(dynamicShareModel)
        msgIds.add(msgId)
        activity.showLoading()
        IMTools.batchCustomMsgSend(
            msgIds,
            list,
            "",
            "分享成功",
            null,
            object : GPCallback {
                override fun onSuccess() {
                    activity.cancelLoading()
                    activity.finish()
                }

                override fun onError(code: Int, desc: String) {
                    activity.cancelLoading()
                }
            }
        )
    }

    /**
     * Same flow as the dynamic dialog, for a live-preview payload.
     */
    private fun showLivePreviewPushDialog(data: List<V2TIMConversation>) {
        val livePreviewPushToDialog = LivePreviewShareToDialog(this)
        livePreviewPushToDialog.setOnEventClickListener {
            sendLivePreviewPush(this, data)
        }
        livePreviewPushToDialog.show()
        livePreviewPushToDialog.setData(livePreviewPushModel, data)
    }

    /**
     * Same send pattern as sendDynamicShare, with the live-preview JSON as the single message.
     */
    private fun sendLivePreviewPush(activity: SelectConversationAndGroupActivity, list: List<V2TIMConversation>?) {
        val livePreviewPushModel = activity.livePreviewPushModel ?: return
        if (list.isNullOrEmpty()) {
            return
        }
        val msgIds: MutableList<String> = ArrayList()
        val msgId = IMTools.livePreviewToImJsonString(livePreviewPushModel)
        msgIds.add(msgId)
        activity.showLoading()
        IMTools.batchCustomMsgSend(
            msgIds,
            list,
            "",
            "分享成功",
            null,
            object : GPCallback {
                override fun onSuccess() {
                    activity.cancelLoading()
                    activity.finish()
                }

                override fun onError(code: Int, desc: String) {
                    activity.cancelLoading()
                }
            }
        )
    }

    /**
     * Same flow as the dynamic dialog, for a live payload.
     */
    private fun showLivePushDialog(data: List<V2TIMConversation>) {
        val liveShareToDialog = LiveShareToDialog(this)
        liveShareToDialog.setOnEventClickListener {
            sendLivePush(this, data)
        }
        liveShareToDialog.show()
        liveShareToDialog.setData(liveShareModel, data)
    }

    /**
     * Same send pattern as sendDynamicShare, with the live JSON as the single message.
     */
    private fun sendLivePush(activity: SelectConversationAndGroupActivity, list: List<V2TIMConversation>?) {
        val liveShareModel = activity.liveShareModel ?: return
        if (list.isNullOrEmpty()) {
            return
        }
        val msgIds: MutableList<String> = ArrayList()
        val msgId = IMTools.liveToImJsonString(liveShareModel)
        msgIds.add(msgId)
        activity.showLoading()
        IMTools.batchCustomMsgSend(
            msgIds,
            list,
            "",
            "分享成功",
            null,
            object : GPCallback {
                override fun onSuccess() {
                    activity.cancelLoading()
                    activity.finish()
                }

                override fun onError(code: Int, desc: String) {
                    activity.cancelLoading()
                }
            }
        )
    }


    @Deprecated("Deprecated in Java", ReplaceWith("finish()"))
    @Suppress("DEPRECATION")
    override fun onBackPressed() {
        // Finishes without setting a result, so a caller receives RESULT_CANCELED.
        finish()
    }

    /**
     * Maps each conversation to whether it is a group. For example, a conversation with groupID
     * "g1" gives g1 → true, and one with an empty groupID and userID "u1" gives u1 → false. The
     * map is returned under "forward_select_conversation_key" with result code 101.
     */
    private fun returnForwardResult(list: List<V2TIMConversation>?) {
        val result = HashMap<String, Boolean>()
        if (list != null && list.isNotEmpty()) {
            for (conversation: V2TIMConversation in list) {
                val key: String =
                    if (TextUtils.isEmpty(conversation.groupID)) {
                        conversation.userID
                    } else {
                        conversation.groupID
                    }
                val value: Boolean =
                    if (TextUtils.isEmpty(conversation.groupID)) {
                        false
                    } else {
                        true
                    }
                result[key] = value // key-会话id，value - true(群)/false(单聊)
            }
        }
        val intent = Intent()
        intent.putExtra("forward_select_conversation_key", result)
        this.setResult(101, intent)
        finish()
    }

    /**
     * With a null or empty shareList nothing is sent. In select mode the picks are returned as a
     * forward result instead. Otherwise one payload kind is used, in this order: jobs, companies,
     * URL, dual info, file.
     */
    private fun sendShare(mMsg: String) {
        if (!selectMode) {
            showLoading()
        }
        val msgIds: MutableList<String> = ArrayList()
        if (shareList.isNullOrEmpty()) {
            return
        }
        if (selectMode) {
            returnForwardResult(shareList)
            return
        }
        val jobList = jobList
        val companyList = companyList
        if (!jobList.isNullOrEmpty()) {
            for (jobDetail in jobList) {
                // Items whose JSON comes back empty are skipped, so a list of three jobs with one
                // empty conversion sends two cards.
                if (TextUtils.isEmpty(IMTools.jobInfoToImJsonString(jobDetail))) {
                    continue
                }
                val msgId = IMTools.jobInfoToImJsonString(jobDetail)
                msgIds.add(msgId)
            }
        } else if (!companyList.isNullOrEmpty()) {
            for (companyInfo in companyList) {
                if (TextUtils.isEmpty(IMTools.companyInfoToImJsonString(companyInfo))) {
                    continue
                }
                val msgId = IMTools.companyInfoToImJsonString(companyInfo)
                msgIds.add(msgId)
            }
        } else if (!TextUtils.isEmpty(urlInfo)) {
            val msgId = IMTools.urlToImJsonString(urlInfo, titleInfo)
            msgIds.add(msgId)
        } else if (dualInfoData != null) {
            var dualInfoMessage = CustomSxhMessage()
            dualInfoMessage.id = dualInfoData!!.id.toString()
            dualInfoMessage.title = dualInfoData?.title
            dualInfoMessage.show_cover_img = dualInfoData?.show_cover_img
            dualInfoMessage.url = dualInfoData?.detail_url
            val mGson = GsonBuilder().disableHtmlEscaping().create()
            val mCustomerInfo = mGson.toJson(dualInfoMessage)

            msgIds.add(mCustomerInfo)
        } else if (fileUrl != null) {
            // The file path goes in as the message entry and is also passed as the file argument
            // to batchCustomMsgSend.
            msgIds.add(fileUrl!!)
        }
        showLoading()
        IMTools.batchCustomMsgSend(
            msgIds,
            shareList,
            mMsg,
            "分享成功",
            fileUrl,
            object : GPCallback {
                // The screen closes only on success; on error the spinner is hidden and the
                // selection stays for another attempt.
                override fun onSuccess() {
                    cancelLoading()
                    finish()
                }

                override fun onError(code: Int, desc: String) {
                    cancelLoading()
                }
            }
        )
    }


    companion object {
        /**
         * Acts as an effectively unlimited selection size and is the threshold at which
         * selectAllRole turns on.
         */
        const val MULTIPLE_MAX_NUM = 10000

        /**
         * Static entry points that let code holding an activity reference trigger the matching
         * private send.
         */
        @JvmStatic
        fun sendDynamicShareAction(activity: SelectConversationAndGroupActivity, list: List<V2TIMConversation>?) = activity.sendDynamicShare(activity, list)

        @JvmStatic
        fun sendLivePreviewShareAction(activity: SelectConversationAndGroupActivity, list: List<V2TIMConversation>?) = activity.sendLivePreviewPush(activity, list)

        @JvmStatic
        fun sendLiveShareAction(activity: SelectConversationAndGroupActivity, list: List<V2TIMConversation>?) = activity.sendLivePush(activity, list)
        /**
         * Stores the preselected IDs, then launches in group-session edit mode with multi-select
         * fixed on and the toggle hidden. The picks come back as RESULT_OK with the list in
         * DataTransfer under "select_list".
         */
        fun selectForSessionGroup(launcher: ActivityResultLauncher<Intent>,context: Context?, list: ArrayList<String>) {
            DataTransfer.openAndSet("select_id_list", list)
            val intent = Intent(context, SelectConversationAndGroupActivity::class.java)
            intent.putExtra("im_share_multiple", true)
            intent.putExtra("im_share_max", MULTIPLE_MAX_NUM)
            intent.putExtra("group_session_edit", true)
            intent.putExtra("im_share_is_single_multi_switch_enable", false)
            launcher.launch(intent)
        }
    }
}
