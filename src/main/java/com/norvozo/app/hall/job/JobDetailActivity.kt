/*
 * Shows one job posting and drives every way a job seeker can act on it: applying with their own
 * or a relative's resume, chatting with the recruiter, collecting, sharing, reporting and making a
 * poster. onCreate reads the intent extras and fires four presenter requests (detail, own resumes,
 * ads, relative accounts), whose answers come back in any order through the handle* callbacks;
 * that is why the ads list and the apply button are refreshed from more than one callback.
 * Applying runs in a fixed order: button click, optional confirm dialog, identity check,
 * startApply, account or resume choice, confirmation, submitApply, then handleApplyJobResult. The
 * fields jobDetail, friendAccounts, resumes, realNameAuthed, canApply and chatAfterApply are
 * shared state read across these steps.
 */
package com.norvozo.app.hall.job

import com.norvozo.util_base_module.func.Action0
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.google.gson.FieldNamingPolicy
import com.google.gson.GsonBuilder
import com.norvozo.app.R
import com.norvozo.app.base.share.JobDetailShareDialog
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.business.router.RouterUtil
import com.norvozo.app.hall.dialog.VolunteerSelectDialog
import com.norvozo.app.hall.entity.JobPosterInfoBean
import com.norvozo.app.hall.job.adapter.JobAdsAdapter
import com.norvozo.app.hall.job.fragment.ShareJobPosterFragment
import com.norvozo.app.hall.job.report.JobReportClassifyActivity
import com.norvozo.app.im.IMTools
import com.norvozo.app.user.auth.IdentityAuthActivity
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.norvozo.util_base_module.utils.LList
import com.tencent.qcloud.tuicore.TUILogin
import com.tool.common.base.BaseActivity
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.FriendAccount
import com.tool.common.entity.JobApplyResult
import com.tencent.imsdk.v2.V2TIMConversation
import com.tool.common.entity.JobDetail
import com.tool.common.entity.Resume
import com.tool.common.entity.ResumeShareInfo
import com.tool.common.entity.VolunteerItemBean
import com.tool.common.entity.interfaces.GPCallback
import com.tool.common.entity.interfaces.GPCallbackData
import com.tool.common.entity.result.HomeAdsInfoBean
import com.tool.common.entity.result.HomeAdsInfoResult
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.EventManager
import com.tool.common.manager.LauncherManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.PickerViewUtil
import com.tool.common.user.UserDataManager
import com.tool.common.util.AppUtil
import com.tool.common.util.ClickUtils
import com.tool.common.util.GsonUtils
import com.tool.common.util.JointUtil
import com.tool.common.util.RichText
import com.tool.common.util.SchemeUtils
import com.tool.common.util.TimeUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import java.net.URLEncoder
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 职位详情页面
 */
@SuppressLint("SetTextI18n")
@Route(path = "/JobDetailActivity/service")
class JobDetailActivity : BaseActivity(), JobDetailContract.IJobDetailView {

    /**
     * View binding, created on first access; handleData and the listeners set in initView all
     * reach the views through it.
     */
    private val binding by lazy(JobDetailActivityInflater(this))

    /**
     * Created with this activity as its view; the handle* overrides below are its callbacks, and
     * onDestroy releases it.
     */
    private val presenter = JobDetailPresenter(this)

    /**职位ID**/
    private var jobId: String = ""

    /**简历列表**/
    private val resumes = ArrayList<Resume>()

    /**亲友账号列表**/
    private val friendAccounts = ArrayList<FriendAccount>()

    /**是否自动邀约投递**/
    private var autoApply: Boolean? = false
    /**
     * Source page taken from the intent; it is stamped onto each loaded JobDetail and passed to
     * the page-view log in onPause.
     */
    private var pageFrom = ""
    /**
     * Result of the last identity check. It is reset to true just before each check, so a failed
     * or absent check never blocks on stale data; startApply and selectAccount read it to decide
     * whether to divert to identity authentication.
     */
    private var realNameAuthed = true
    private var realNameError = ""

    /**
     * Start of the current visit; reset in every onResume, so the log in onPause covers only the
     * time since the page last came to the foreground.
     */
    private var pageStartTime = System.currentTimeMillis()

    private val gson = GsonBuilder().setPrettyPrinting().
        setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create()

    /** 去实名认证 */
    private val realNameAuthRunnable = Runnable {
        // Posted 3 seconds after the toast in toRealNameAuth, and removed in onDestroy so it
        // cannot open the auth page after this activity is gone.
        IdentityAuthActivity.auth(this, 1, jobId)
    }
    /** 去聊天 */
    private val chatRunnable = Runnable {
        // 进入聊天
        if (!TextUtils.isEmpty(imId)) {
            // Posted one second after the invite-apply result when an IM id came in the intent; it
            // opens that chat and then closes this page.
            IMTools.sendC2CChat(imId, "", true)
            finish()
        }
    }

    /** 投递点击时间 */
    private var deliverClickTime = System.currentTimeMillis()

    /**简历选择弹窗**/
    private val resumeSelectDialog by lazy {
        // Built on first use. A resume picked here is delivered for the signed-in user, so the
        // user id passed on is null.
        ResumeSelectDialog(this).apply {
            deliverAction = Action1 {
                deliverResume(it ?: "", null)
            }
        }
    }

    /**亲友简历选择弹窗**/
    private val friendResumeDialog by lazy {
        // Picks among a relative's resumes; both the resume id and the relative's user id are
        // passed on, so the application is filed for that relative.
        FriendAccountResumeSelectDialog(this).apply {
            deliverAction = Action1 {
                deliverResume(it?.id ?: "", it?.user_id)
            }
        }
    }

    /**志愿选择弹窗**/
    private val volunteerDialog by lazy {
        // Kept for the whole activity; showVolunteerSelect replaces its data and both actions each
        // time before showing it.
        VolunteerSelectDialog(this)
    }

    /**上次选中的账号**/
    private var selectedAccount = FriendAccount().apply {
        // Starts as the signed-in user and is replaced by each picker choice; showAccountPicker
        // preselects its row only when indexOf finds it in friendAccounts.
        user_id = UserDataManager.ins.userId
        nick_name = UserDataManager.ins.userNickName
    }


    /**投递后锁定简历的提示**/
    private val resumeLockTip = "投递后无法修改简历，请先确认简历信息准确完整再进行投递"

    /**账号列表**/
    private var accountPicker: OptionsPickerView<FriendAccount>? = null

    /** 倒计时 */
    private val countdownAction by lazy {
        // Receives the seconds left from CTTimer. Any positive value redraws the label; at 0 the
        // job is marked as started and refreshApplyButton rebuilds the button, which also cancels
        // the finished timer.
        Action1<Long> {
            if (it > 0) {
                binding.tvApply.text = "距报名开始${TimeUtil.formatTime(it)}"
            } else {
                jobDetail?.is_apply_start = 1
                refreshApplyButton()
            }
        }
    }

    /**投递按钮倒计时**/
    private var applyCountdown: CTTimer? = null

    /**职位详情**/
    private var jobDetail: JobDetail? = null

    /**
     * When true, applying, collecting, sharing, reporting and chatting only show a toast, and the
     * preview mark is shown.
     */
    private var isPreview = false
    private var adsAdapter: JobAdsAdapter? = null
    /**
     * Screen y of the bottom bar, measured once in the first global layout pass;
     * updateTipVisibility compares against it, and it is 0 until that pass has run.
     */
    private var bottomContainerTop = 0
    /**
     * Kept so the map view can restore its state once the detail data arrives in handleData.
     */
    private var savedState: Bundle? = null
    private var inviteId: String? = null
    private var imId: String? = null
    private var dynamicId: String? = null
    private var trackData: ApplyTrackData? = null
    /**
     * Set before leaving for the resume-completion page or the volunteer-order page; the next
     * onResume clears it and reloads the detail.
     */
    private var needReload = false

    /**是否可以报名**/
    private var canApply = false
    /**投递简历完成后发送im消息**/
    private var chatAfterApply = false
    /**最近一次投递的亲友账号ID**/
    private var lastApplyUserId: String? = null
    /**
     * Replaced only by a non-empty list, so an empty or failed ads response keeps whatever was
     * loaded before.
     */
    private var adsList: List<HomeAdsInfoBean>? = null

    /**
     * Registers for EventBus before anything else so a ContinueApplyJob event can arrive at any
     * time; onDestroy unregisters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        EventBus.getDefault().register(this)
        savedState = savedInstanceState
        jobId = intent.getStringExtra(JOB_ID) ?: ""
        isPreview = intent.getBooleanExtra(JOB_PREVIEW, false)
        inviteId = intent.getStringExtra(INVITE_ID) ?: ""
        autoApply = intent.getBooleanExtra(AUTO_APPLY, false)
        imId = intent.getStringExtra(IM_ID) ?: ""
        pageFrom = intent.getStringExtra(PAGE_FROM) ?: ""
        dynamicId = intent.getStringExtra("dynamic_id")
        // A missing or non-ApplyTrackData extra falls back to a fresh object with event
        // "apply_job", so later copies of trackData are non-null.
        trackData = intent.getSerializableExtra("tracking") as? ApplyTrackData
        if (trackData == null) {
            trackData = ApplyTrackData().apply {
                event = "apply_job"
            }
        }
        initView()
        showLoading()
        // The own-company flag is set on the presenter before any request is issued.
        presenter.selfCompany = intent.getBooleanExtra(SELF_COMPANY, false)
        presenter.reqDetail(jobId)
        presenter.reqResumeList(jobId)
        presenter.reqAdsList()
        presenter.reqFriendAccountListList()
    }

    /**
     * Besides the presenter and the map, the pending identity-auth runnable and any running apply
     * countdown are stopped here.
     */
    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
        AppUtil.removeHandlerCallbacks(realNameAuthRunnable)
        presenter.release()
        binding.workPlaceMap.onDestroy()
        applyCountdown?.cancel()
    }

    override fun onPause() {
        super.onPause()
        binding.workPlaceMap.onPause()
        // Logs the visit using the start time reset in onResume and whatever detail has loaded;
        // jobDetail may still be null.
        GPLogger.jobDetailLog(pageFrom, pageStartTime, jobDetail)
    }

    override fun onResume() {
        super.onResume()
        // 刷新详情页
        if (needReload) {
            needReload = false
            // Only one reload per return: the flag is cleared before the request.
            presenter.reqDetail(jobId)
        }
        // Focus goes back to the tip text on every resume, as updateTipVisibility also does
        // whenever the tip is shown.
        binding.tvTip.requestFocus()
        binding.workPlaceMap.onResume()
        pageStartTime = System.currentTimeMillis()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.workPlaceMap.onSaveInstanceState(outState)
    }

    /**
     * After this runs, friendAccounts is either empty or holds the signed-in user at index 0
     * followed by the relatives; for example, 2 relatives from the server give 3 entries. The rest
     * of the code reads a non-zero count as "choose an account first".
     */
    override fun handFriendAccountListResult(list: List<FriendAccount>?) {
        friendAccounts.clear()
        if (list.isNullOrEmpty() || LList.getCount(list) < 1) {
            // 刷新投递按钮的状态
            refreshApplyButton()
            return
        }
        list?.let { friendAccounts.addAll(it) }
        // 在列表头部插入用户自己的信息
        FriendAccount().apply {
            user_id = UserDataManager.ins.userId
            nick_name = "${UserDataManager.ins.userNickName}（本人）"
            friendAccounts.add(0, this)
        }
        // 刷新投递按钮的状态
        refreshApplyButton()
    }

    /**
     * Both this and handleData call refreshAdsList, because the list is shown only when the detail
     * and the ads are both present, whichever arrives second.
     */
    override fun handleAdsListResult(result: HomeAdsInfoResult?) {
        result?.data?.list?.let {
            if (it.isNotEmpty()) {
                adsList = it
            }
        }
        refreshAdsList()
    }

    /**
     * Dispatches on the server code of an apply request. Each branch shows its own dialog or
     * toast, and most of them log the click outcome against deliverClickTime, which startApply
     * recorded.
     */
    override fun handleApplyJobResult(
        result: JobApplyResult?,
        resume_id: String
    ) {
        cancelLoading()
        if (result == null) {
            ToastUtils.show("操作失败")
            GPLogger.jobDeliverClickLog(deliverClickTime, jobDetail, 3, "操作失败")
            return
        }
        when (result.code) {
            200 -> {
                // 投递成功
                DeliverSuccessDialog(this).show()
                // Marks the job as applied locally; with no relative accounts refreshApplyButton
                // then shows "已投递" and disables the button, and with relatives the button stays
                // enabled.
                jobDetail?.applied = 1
                refreshApplyButton()
                GPLogger.jobDeliverClickLog(deliverClickTime, jobDetail, 1)
                // 邀约投递
                if (autoApply == true) {
                    // Invite flow: the apply id goes to inviteApply, whose result posts
                    // chatRunnable; otherwise a pending "apply and chat" request opens the chat
                    // now.
                    presenter.inviteApply(result.data?.apply_id ?: "")
                } else if (chatAfterApply) {
                    startChat()
                }
            }
            -1020 -> {
                // 完善附加信息
                var url = result.data?.supplement_resume_url ?: ""
                var selfImId = TUILogin.getLoginUser() ?: ""
                // 拼接im参数
                if (url.isNotEmpty()) {
                    // Appended with "&", so the link from the server is expected to already carry
                    // a query string; an empty link is left without these IM parameters.
                    url = "$url&company_im=${imId}&personal_im=${selfImId}&invite_id=${inviteId}"
                }
                val tracking = trackData?.copy()?.apply {
                    event_source = if (chatAfterApply) {
                        "im"
                    } else {
                        "def"
                    }
                }
                // 如果后台不下发track_point 就添加tracking参数
                url = if (tracking?.track_point.isNullOrEmpty()) {
                    url + "&tracking=" + URLEncoder.encode(GsonUtils.toJson(tracking))
                } else {
                    url + "&track_point=" + tracking?.track_point
                }
                DeliverDialog(this).apply {
                    setTitle(R.drawable.deliver_replenish, "简历待完善")
                    setContent(result.msg ?: "该职位设置了专属简历模板，请先完善简历内容", "取消", "完善简历")
                    rightClick = Action0 {
                        // Set so that returning from the completion page reloads the detail, and a
                        // chat still pending can start from handleData.
                        needReload = true
                        SchemeUtils.openPage(url, this@JobDetailActivity)
                    }
                    show()
                }
                GPLogger.jobDeliverClickLog(deliverClickTime, jobDetail, 3, result.msg)
            }
            -1017 -> {
                // 简历内容不完整，请完善
                var url = result.data?.supplement_resume_url ?: ""
                // Builds the same completion link as the branch above; only the fallback dialog
                // text differs.
                var selfImId = TUILogin.getLoginUser() ?: ""
                // 拼接im参数
                if (url.isNotEmpty()) {
                    url = "$url&company_im=${imId}&personal_im=${selfImId}&invite_id=${inviteId}"
                }
                val tracking = trackData?.copy()?.apply {
                    event_source = if (chatAfterApply) {
                        "im"
                    } else {
                        "def"
                    }
                }
                // 如果后台不下发track_point 就添加tracking参数
                url = if (tracking?.track_point.isNullOrEmpty()) {
                    url + "&tracking=" + URLEncoder.encode(GsonUtils.toJson(tracking))
                } else {
                    url + "&track_point=" + tracking?.track_point
                }
                DeliverDialog(this).apply {
                    setTitle(R.drawable.deliver_replenish, "简历待完善")
                    setContent(result.msg ?: "简历内容不完整，请完善", "取消", "完善简历")
                    rightClick = Action0 {
                        needReload = true
                        SchemeUtils.openPage(url, this@JobDetailActivity)
                    }
                    show()
                }
                GPLogger.jobDeliverClickLog(deliverClickTime, jobDetail, 3, result.msg)
            }
            -1019 -> {
                // The right button opens the list of already-applied jobs from the response; with
                // no link an empty string is passed.
                DeliverDialog(this).apply {
                    setTitle(R.drawable.deliver_fail, "投递失败")
                    setContent(result.msg, "取消", "查看已投递职位")
                    rightClick = Action0 {
                        SchemeUtils.openPage(result.data?.apply_list_url ?: "", this@JobDetailActivity)
                    }
                    show()
                }
                GPLogger.jobDeliverClickLog(deliverClickTime, jobDetail, 3, result.msg)
            }
            -1023 -> {
                // Opens the volunteer choice for the same resume; confirming it calls submitApply
                // again with the chosen aspiration value.
                showVolunteerSelect(resume_id, result.data?.volunteer_select)
            }
            -1024 -> {
                // Only a toast is shown here; unlike the other failure branches, no deliver-click
                // log is written.
                ToastUtils.show("该身份证号已申请过该岗位，不能重复申请")
            }
            else -> {
                DeliverDialog(this).apply {
                    setTitle(R.drawable.deliver_fail, "投递失败")
                    setContent(result.msg, "", "我知道了")
                    show()
                }
                GPLogger.jobDeliverClickLog(deliverClickTime, jobDetail, 3, result.msg)
            }
        }
    }

    /**
     * Reached after startChat's job message succeeds and the presenter logs the chat; an empty
     * im_id skips opening the job chat.
     */
    override fun handleChatJobLogResult(success: Boolean?, im_id: String?) {
        cancelLoading()
        if (!TextUtils.isEmpty(im_id)) {
            IMTools.sendC2CJobChat(jobDetail, im_id, "", true)
        }
    }

    /**
     * Also called locally from the not-started dialog when the job is already collected, which
     * then shows the success toast without a request.
     */
    override fun handleCollect(collect: Boolean) {
        jobDetail?.is_favorite = collect
        binding.ivCollect.isSelected = collect
        ToastUtils.show(if (collect) "收藏成功" else "取消收藏")
    }

    override fun handleData(model: JobDetail?) {
        cancelLoading()
        // Any countdown from an earlier load is stopped before the fields change;
        // refreshApplyButton may start a new one.
        applyCountdown?.cancel()
        if (model == null) {
            showEmptyState()
            return
        }
        jobDetail = model
        model.logPageFrom = pageFrom
        model.logAutoApply = autoApply == true
        // 标题
        binding.tvTitle.text = JointUtil.textMaxLength(model.job_name, 10, "...")
        binding.tvJobName.text = model.job_name
        binding.ivCollect.isSelected = model.is_favorite == true
        // 是否是生成海报页面
        if (presenter.isShowCreatePosterBtn(model)) {
            binding.clBottomVote.gone()
            binding.btnCreateJobPoster.visible()
        } else {
            binding.clBottomVote.visible()
            binding.btnCreateJobPoster.gone()
        }
        // 薪资
        binding.tvSalary.text = model.wage_cn
        // 职位条件
        binding.jobCondition.text = model.merge_text
        binding.jobCondition.isVisible = !model.merge_text.isNullOrEmpty()
        // 部门
        binding.tvPart.text = model.department_cn
        binding.partContainer.isVisible = !model.department_cn.isNullOrEmpty()
        // 工作地点
        val posList: ArrayList<String>? = if (model.district_list.isNullOrEmpty()) {
            null
        } else {
            // Districts with a null or empty area name are dropped, so a list made only of such
            // entries hides the whole place row.
            ArrayList(model.district_list!!.filter { !it.area_cn.isNullOrEmpty() }.map { it.area_cn
                ?: "" })
        }
        if (!posList.isNullOrEmpty()) {
            binding.tvPos.text = JointUtil.joint(posList, "，")
        } else {
            binding.tvPos.text = ""
        }
        binding.posContainer.isVisible = !posList.isNullOrEmpty()
        // 专业要求
        if (!model.major_cn.isNullOrEmpty()) {
            binding.tvMajor.text = JointUtil.joint(model.major_cn, "，")
        } else {
            binding.tvMajor.text = ""
        }
        binding.majorContainer.isVisible = !model.major_cn.isNullOrEmpty()
        // 行业
        if (!model.industry_cn.isNullOrEmpty()) {
            binding.tvIndustry.text = JointUtil.joint(model.industry_cn, "，")
        } else {
            binding.tvIndustry.text = ""
        }
        binding.industryContainer.isVisible = !model.industry_cn.isNullOrEmpty()
        // 报名开始
        val hideStart = model.start_time.isNullOrEmpty() || model.is_apply_start == 1
        if (hideStart) {
            binding.tvStartTime.text = ""
        } else {
            binding.tvStartTime.text = "报名开始：${model.start_time}"
        }
        binding.startContainer.isVisible = !hideStart
        binding.tvChat.isVisible = model.contact_user != null
        // 报名截止时间
        binding.tvEndTime.text = "报名截止：${model.end_time}"
        binding.endContainer.isVisible = !model.end_time.isNullOrEmpty()
        // 移除隐藏的标签
        ViewUtils.removeViewFromParentIfGone(
            binding.partContainer,
            binding.posContainer,
            binding.majorContainer,
            binding.industryContainer,
            binding.startContainer,
            binding.endContainer
        )
        // 广播
        if (!model.marquee_ad?.content.isNullOrEmpty()) {
            binding.tvAd.text = model.marquee_ad?.content
            binding.llAdContainer.visible()
            if (model.marquee_ad?.icon.isNullOrEmpty()) {
                binding.iconAd.gone()
            } else {
                binding.iconAd.visible()
                LoadPicUtils.loadPortraitWithDp(
                    binding.iconAd,
                    model.marquee_ad?.icon,
                    16f,
                    16f
                )
            }
        } else {
            binding.llAdContainer.gone()
        }
        // 招聘答疑群
        if (!model.job_question_answer?.group_id.isNullOrEmpty()) {
            binding.llJobQuestionAnswer.visible()
            binding.tvJobQuestionAnswerContent.text = model.job_question_answer?.content
            binding.tvJobQuestionAnswerBtn.text = model.job_question_answer?.btn_title
        } else {
            binding.llJobQuestionAnswer.gone()
        }
        // 标签
        binding.jobLabelFlowView.setData(model.merge_job_tags_cn)
        binding.jobLabelFlowView.isVisible =
            !model.merge_job_tags_cn.isNullOrEmpty()
        // 职位详情
        binding.tvDescTitle.text = model.job_descriptioin_title
        binding.webView.loadHtml(model.contents)
        // 公司信息
        Glide.with(GlobalContext.getAppContext())
            .load(if (model.company_info?.show_logo.isNullOrEmpty()) "-1" else model.company_info?.show_logo ?: "")
            .apply(RequestOptions().fitCenter().transform(RoundedCorners(DisplayUtil.dip2px(6f))))
            .override(DisplayUtil.dip2px(60f), DisplayUtil.dip2px(60f))
            .placeholder(
                LoadPicUtils.getDrawable(
                    model.company_id,
                    model.company_name,
                    DisplayUtil.dip2px(6f),
                    38f
                )
            )
            .into(binding.companyLogo)
        binding.companyName.text = model.company_info?.show_name
        model.company_info?.apply {
            val list = ArrayList<String>()
            // Only non-null, non-empty values are joined; for example nature "A", no industry and
            // scale "C" give "A | C".
            nature_cn?.isNullOrEmpty()?.let {
                if (!it) {
                    list.add("$nature_cn")
                }
            }
            industry_cn?.isNullOrEmpty()?.let {
                if (!it) {
                    list.add("$industry_cn")
                }
            }
            scale_cn?.isNullOrEmpty()?.let {
                if (!it) {
                    list.add("$scale_cn")
                }
            }
            binding.companyNature.text = JointUtil.joint(list, " | ")
        }
        binding.companyContainer.isVisible = !model.company_url.isNullOrEmpty()
        // 工作地点地图
        binding.workPlaceMap.setData(savedState, model.district_list)
        // 隐藏地址标题
        binding.tvJobAddTitle.isVisible = !model.district_list.isNullOrEmpty()
        // 注意事项
        binding.ivNotice.setData(jobDetail?.project_info?.project_config?.job_notice)
        // 预览状态
        binding.ivPreview.isVisible = isPreview
        // 联系电话
        LauncherManager.ins.reqLoginPageData {
            val loginPageData = it ?: LauncherManager.ins.defaultLoginPageData
            val serviceTel = loginPageData.service_tel ?: LauncherManager.ins.defaultLoginPageData.service_tel.orEmpty()
            binding.tvSafeTip.text = RichText.compose(
                // 正文
                RichText.decorate("国聘平台免费提供发岗位、投简历服务，如遇对方提出支付收费要求，请理性应对，谨防上当受骗！若发现虚假、违法违规招聘信息，请点击")
                    .color(Color.parseColor("#666666"))
                    .asCharsequence(),
                // 举报
                RichText.decorate("举报").clickableWithoutUnderline({
                    // Passing ivReport makes this link share the report button's fast-double-click
                    // check.
                    openReportPage(binding.ivReport)
                }, Color.parseColor("#4569DE"))
                    .asCharsequence(),
                // 当前文字
                RichText.decorate("按钮或拨打热线电话：").color(Color.parseColor("#666666"))
                    .asCharsequence(),
                // 电话号码
                RichText.decorate(serviceTel).clickableWithoutUnderline({
                    // Tapping the number hands it to RouterUtil.linkPhone.
                    RouterUtil.linkPhone(this, serviceTel)
                }, Color.parseColor("#666666"))
                    .asCharsequence(),
            )
            // 让可点击的文案能够点击
            binding.tvSafeTip.movementMethod = LinkMovementMethod.getInstance()
        }
        // 投递按钮
        refreshApplyButton()
        // 检查tip控件是否可显示
        lazyHandler.post { updateTipVisibility() }
        // 认证状态检查
        verifyIdentityIfNeeded()
        // 填充分享卡片
        fillShareView()

        // A chat-after-apply request that is still pending runs once the reloaded detail shows
        // the job as applied, for example after the reload triggered from onResume.
        if (chatAfterApply && model.applied == 1) {
            startChat()
        }

        refreshAdsList()
    }

    /**
     * One resume is delivered at once; two or more open the picker under the relative's nickname;
     * none shows the server message or a default toast.
     */
    override fun handleFriendAccountResumeListResult(
        list: List<Resume>?,
        nickName: String,
        errMsg: String?
    ) {
        cancelLoading()
        if (list.isNullOrEmpty() || LList.getCount(list) < 1) {
            ToastUtils.show(if (TextUtils.isEmpty(errMsg)) "未查询到该亲友的简历" else errMsg)
            return
        }
        if (list.size == 1) {
            // 直接投递第一份简历
            deliverResume(list[0].id ?: "", list[0].user_id)
            return
        }
        // 弹窗选择
        friendResumeDialog.setNickName(nickName)
        friendResumeDialog.setData(list)
        friendResumeDialog.show()
    }

    /**
     * The result itself is not read; a chat opens one second later only when an IM id came with
     * the intent.
     */
    override fun handleInviteApplyResult(info: ResumeShareInfo?) {
        if (!TextUtils.isEmpty(imId)) {
            AppUtil.runOnUiThreadDelayed(chatRunnable, 1000L)
        }
    }

    /**
     * Always empties first, so a failed or empty reload leaves no stale resumes for
     * chooseResumeAndDeliver.
     */
    override fun handleResume(list: List<Resume>?) {
        resumes.clear()
        if (list.isNullOrEmpty()) {
            return
        }
        resumes.addAll(list)
    }

    /**
     * 继续投递 点击投递按钮
     * @param param
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onContinueApplyJob(param: EventManager.ContinueApplyJob) {
        if (param.jobId.isNullOrEmpty() || !TextUtils.equals(param.jobId, jobId)) {
            return
        }
        binding.tvApplyContainer.performClick()
    }

    /**实名认证校验结果**/
    override fun handleIdentityAuthVerifyResult(result: IdentityAuthVerifyResult?) {
        cancelLoading()
        if (result == null) {
            ToastUtils.show("操作失败")
            realNameAuthed = false
            realNameError = ""
            return
        }
        when (result.code) {
            200 -> {
                // 已实名
                realNameAuthed = true
                realNameError = ""
                startApply()
            }
            -1019 -> {
                // 未实名
                val data = result.data
                if (data != null && !data.real_name_auth) {
                    realNameAuthed = false
                    realNameError = result.msg ?: ""
                } else {
                    realNameAuthed = true
                    realNameError = ""
                }
                startApply()
            }
            else -> {
                realNameAuthed = false
                realNameError = ""
                ToastUtils.show(result.msg)
            }
        }
    }

    /**跳转到实名认证页面**/
    fun toRealNameAuth() {
        // Shows the server's message if one was stored, else a default, and opens the auth page
        // three seconds later.
        ToastUtils.show(realNameError.ifEmpty { "请先完成实名认证" })
        AppUtil.runOnUiThreadDelayed(realNameAuthRunnable, 3000L)
    }

    /**检测是否需要校验实名认证**/
    private fun verifyIdentityIfNeeded() {
        // 刚进入详情页，检查实名认证
        if (TextUtils.isEmpty(jobId) || isPreview
                || jobDetail?.is_apply_start != 1
                || UserDataManager.ins.userInfo?.user_type != "personal"
                || autoApply != true) {
            return
        }
        showLoading()
        realNameAuthed = true
        realNameError = ""
        presenter.identityAuthVerify(jobId)
    }

    /**
     * 刷新投递按钮
     */
    @SuppressLint("SimpleDateFormat")
    private fun refreshApplyButton() {
        // Rebuilds the apply button from jobDetail. An external-channel job wins first; then not
        // started, ended, and already applied without relative accounts are checked in that order;
        // only the last branch sets canApply. With no detail loaded, nothing but the enabled flag
        // changes.
        applyCountdown?.cancel()
        binding.tvApplyContainer.isEnabled = true
        jobDetail?.also {
            canApply = false
            if (it.apply_instruction.isNullOrEmpty().not()) {
                // 第三方投递
                binding.tvChat.gone()
                binding.tvApply.text = "投递渠道"
                // This return comes before the bottom bar visibility line, so an external-channel
                // job keeps the bottom bar as it was.
                binding.tvApplyContainer.setBackgroundResource(R.drawable.bg_round_rect_e01616_4radius)
                return
            }
            // 不允许投递，隐藏底部布局
            binding.bottomContainer.isVisible = it.isAllowApply()
            when {
                it.is_apply_start != 1 -> {
                    // 未开始
                    binding.tvApply.text = "未开始"
                    binding.tvApplyContainer.setBackgroundResource(R.drawable.bg_round_rect_f3988e_4radius)
                    var curTime = 0L
                    try {
                        // The start time is parsed in the device's default time zone and turned
                        // into seconds, then compared with presenter.curServeTime, treated as
                        // seconds. For example, a 10:00:00 start and a server time of 09:58:30
                        // give 90, so the label shows 90 seconds and a 90000 ms timer ticks each
                        // second. A parse failure leaves 0, and the plain "未开始" label stays with
                        // no countdown.
                        val apply_start_time = (SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                            .parse(jobDetail?.start_time ?: "0")?.time ?: 0) / 1000
                        curTime = apply_start_time - presenter.curServeTime
                    } catch (e: Exception) {
                    }
                    if (curTime > 0) {
                        binding.tvApply.text = "距报名开始${TimeUtil.formatTime(curTime)}"
                        applyCountdown = CTTimer((curTime) * 1000, 1000, countdownAction)
                        applyCountdown?.start()
                    }
                    binding.tvApplyContainer.isEnabled = false
                }
                it.status == 2 -> {
                    // 已结束
                    binding.tvApply.text = "报名结束"
                    binding.tvApplyContainer.setBackgroundResource(R.drawable.bg_round_rect_f3988e_4radius)
                    binding.tvApplyContainer.isEnabled = false
                }
                // When relative accounts exist, an applied job still falls through to the enabled
                // branch so another account can apply.
                it.applied == 1 && LList.getCount(friendAccounts) < 1 -> {
                    // 已投递
                    binding.tvApply.text = "已投递"
                    binding.tvApplyContainer.setBackgroundResource(R.drawable.bg_round_rect_f3988e_4radius)
                    binding.tvApplyContainer.isEnabled = false
                }
                else -> {
                    canApply = true
                    binding.tvApply.text = "投递简历"
                    binding.tvApplyContainer.setBackgroundResource(R.drawable.bg_round_rect_e01616_4radius)
                }
            }
        }
    }

    /**
     * 开始投递
     */
    private fun startApply() {
        // The checks run in order: identity (only without relative accounts), preview, company
        // user, then the job's own state.
        if (LList.getCount(friendAccounts) < 1 && !realNameAuthed) {
            toRealNameAuth()
            return
        }
        // 预览不允许投递
        if (isPreview) {
            ToastUtils.show("本页面仅供职位发布效果预览使用，不接受职位申请")
            return
        }
        UserDataManager.ins.userInfo?.apply {
            // B端不允许投递
            if (user_type == "company") {
                ToastUtils.show("申请失败，请切换为求职者身份后重新申请")
                return
            }
        }
        // Recorded here so every deliver-click log for this attempt measures from the same moment.
        deliverClickTime = System.currentTimeMillis()
        jobDetail?.apply {
            if (is_apply_start != 1) {
                DeliverDialog(this@JobDetailActivity).apply {
                    setTitle(R.drawable.deliver_tip, "报名未开始")
                    setContent("该职位尚未开始报名，建议您先收藏职位", "取消", "收藏职位")
                    rightClick = Action0 {
                        // An already-collected job is not requested again; handleCollect(true)
                        // just shows the success state.
                        if (is_favorite == true) {
                            handleCollect(true)
                        } else {
                            presenter.collectJob(jobId, true)
                            GPLogger.jobCollectionClickLog(jobDetail, 1, 2)
                        }
                    }
                    show()
                }
                return
            }
            // Ended or applied jobs are blocked only in single-account mode; with relatives the
            // picker still opens.
            if (status == 2 ||  applied == 1) {
                if (LList.getCount(friendAccounts) < 1) {
                    ToastUtils.show(if (applied == 1) "您已投递了该职位" else "该职位已结束投递")
                    return
                }
            }
            // 如果没有亲友账号，选择简历进行投递
            if (LList.getCount(friendAccounts) > 0) {
                showAccountPicker()
            } else {
                chooseResumeAndDeliver()
            }
        }
    }

    /**
     * No resume gives a toast, exactly one is delivered without a picker, and more open the resume
     * dialog.
     */
    private fun chooseResumeAndDeliver() {
        if (resumes.size == 0) {
            ToastUtils.show("未查询到简历")
            return
        }
        if (resumes.size == 1) {
            deliverResume(resumes[0].id ?: "", null)
            return
        }
        // 显示选择简历弹窗
        showResumeSelectDialog()
    }

    /**
     * 投递
     * @param resume_id
     * @param user_id
     */
    private fun deliverResume(resume_id: String, user_id: String?) {
        // 投递并聊天时，提示为空或为默认提示则直接投递
        if (chatAfterApply && (jobDetail?.relation_apply?.modal_text?.isEmpty() == true || (jobDetail?.relation_apply?.modal_text == resumeLockTip))) {
            submitApply(resume_id, null, user_id)
            return
        }
        val deliverDialog = DeliverDialog(this).apply {
            setTitle(R.drawable.deliver_sure, "投递简历")
            setContent(jobDetail?.relation_apply?.modal_text ?: resumeLockTip, "我再想想", "确认投递")
            // Cancelling only logs the click outcome; nothing is submitted.
            leftClick = Action0 {
                GPLogger.jobDeliverClickLog(deliverClickTime, jobDetail, 2)
            }
            rightClick = Action0 {
                submitApply(resume_id, null, user_id)
            }
        }
        deliverDialog.show()
    }

    /** 投递志愿 */
    private fun showVolunteerSelect(resume_id: String, volunteerSelectList: List<VolunteerItemBean>?) {
        volunteerDialog.setData(
            volunteerSelectList,
            jobDetail?.volunteer_select_text,
            jobDetail?.project_info?.project_name
        )
        // Read when the dialog opens, so a later apply cannot change which account this
        // resubmission uses.
        val userId = lastApplyUserId
        volunteerDialog.confirmAction = Action1 {
            // user_id of the first submit is passed again on resubmission.
            submitApply(resume_id, it?.value, userId)
        }
        // 调整志愿顺序
        volunteerDialog.checkVolunteerOrder = Action0 {
            // Changing the volunteer order leaves this page, so the detail is reloaded on return.
            needReload = true
        }
        volunteerDialog.show()
    }

    /**空页面**/
    private fun showEmptyState() {
        binding.iconGroup.gone()
        binding.infoGroup.gone()
        binding.emptyView.visibility = View.VISIBLE
        binding.tvMoreJob.setOnClickListener {
            finish()
        }
    }

    /**
     * 显示账号选择器
     */
    private fun showAccountPicker() {
        // The picker is built once and reused; later calls only show it again.
        if (accountPicker != null) {
            accountPicker?.show()
            return
        }

        val text = "申请后无法修改简历，请先确认简历信息准确"
        accountPicker = with(PickerViewUtil) {
            OptionsPickerBuilder(this@JobDetailActivity) { _, options1, _, _ ->
                selectedAccount = friendAccounts.getOrNull(options1)!!
                val account_id = selectedAccount.user_id ?: ""
                val account_name = selectedAccount.nick_name ?: ""
                selectAccount(account_id, account_name)
                false
            }.setCommonParam(this@JobDetailActivity, "请选择账号", null, null, text)
        }
        accountPicker?.setPicker(friendAccounts)
        val index = friendAccounts.indexOf(selectedAccount)
        if (index != -1) {
            accountPicker?.setSelectOptions(index)
        }
        accountPicker?.show()
    }

    /**
     * 选择账号刷新简历列表
     * @param account_id
     * @param account_name
     */
    private fun selectAccount(account_id: String, account_name: String) {
        // 选中了自己，检查简历列表
        if (account_id == UserDataManager.ins.userId) {
            if (!realNameAuthed) {
                toRealNameAuth()
                return
            }
            chooseResumeAndDeliver()
            return
        }
        // 选择亲友，请求接口查询
        showLoading()
        presenter.reqFriendAccountResumeList(account_id, account_name)
    }

    /**显示简历选择**/
    private fun showResumeSelectDialog() {
        resumeSelectDialog.setData(resumes)
        resumeSelectDialog.show()
    }

    /**海报生成界面**/
    private fun showSharePoster() {
        // Does nothing until the detail is loaded; otherwise it converts the detail into poster
        // data and shows the poster fragment at once.
        jobDetail?.apply {
            val bundle = Bundle()
            val posterBean = JobPosterInfoBean()
            bundle.putSerializable("JOB_POSTER_INFO", posterBean.convertData(this))
            val shareJobPosterFragment = ShareJobPosterFragment.getInstance(bundle)
            shareJobPosterFragment.showNow(supportFragmentManager, "ShareJobPosterFragment")
        }
    }

    /**
     * 最终的投递处理
     * @param resume_id
     * @param aspiration 志愿顺序
     * @param user_id
     */
    private fun submitApply(resume_id: String, aspiration: Int?, user_id: String?) {
        // Every application ends here, including resubmission after the volunteer choice;
        // lastApplyUserId keeps the account so that resubmission can reuse it.
        showLoading()
        lastApplyUserId = user_id
        // 复制数据ApplyTrackData
        val trackDataCopy = trackData?.copy()
        // Only the copy gets the source, "im" for the apply-and-chat flow and "def" otherwise.
        if (chatAfterApply) {
            trackDataCopy?.event_source = "im"
        } else {
            trackDataCopy?.event_source = "def"
        }
        presenter.applyJob(
            resume_id,
            jobId,
            aspiration,
            inviteId,
            imId,
            dynamicId,
            trackDataCopy,
            user_id
        )
    }

    /**
     * 刷新广告列表
     */
    private fun refreshAdsList() {
        // Both the detail and a non-empty ads list are required; each call builds a new layout
        // manager and adapter for the list.
        if (jobDetail != null && !adsList.isNullOrEmpty()) {
            binding.rvList.visibility = View.VISIBLE
            binding.rvList.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
            adsAdapter = JobAdsAdapter(adsList as MutableList<HomeAdsInfoBean>)
            binding.rvList.adapter = adsAdapter
            // A tap opens the item's link only when the item exists and the link is non-empty.
            adsAdapter!!.setOnItemClickListener { _, _, position ->
                val item = adsAdapter!!.getItem(position)
                if (item != null && !item.link_url.isNullOrEmpty()) {
                    SchemeUtils.openPage(item.link_url, this)
                }
            }
            return
        }
        binding.rvList.visibility = View.GONE
    }

    /**
     * Copies text from views handleData has already filled, so it must run after them.
     */
    private fun fillShareView() {
        // 薪资 条件 地点 专业
        binding.shareTvSalary.text = binding.tvSalary.text
        binding.shareJobCondition.text = binding.jobCondition.text
        binding.shareTvPos.text = binding.tvPos.text
        binding.shareWebView.loadHtml(jobDetail?.contents)
    }

    /**
     * Renders the share card at its current size. Before layout that size is 0, createBitmap
     * throws, the exception is caught, and null is returned.
     */
    fun getShareImage(): Bitmap? {
        var bitmap: Bitmap? = null
        try {
            bitmap = Bitmap.createBitmap(binding.shareImage.width, binding.shareImage.height,
                Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding.shareImage.draw(canvas)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Clears the pending flag first so a later handleData does not start a second chat. The job
     * message is sent, a success is logged through the presenter, and the page closes after two
     * seconds whatever the outcome.
     */
    private fun startChat() {
        chatAfterApply = false
        // 聊天
        jobDetail?.let {
            showLoading()
            IMTools.sendJobInfo(it, "", false, false, object: GPCallback {
                override fun onError(errorCode: Int, errorMessage: String?) {
                    cancelLoading()
                    ToastUtils.show(errorMessage)
                }

                override fun onSuccess() {
                    presenter.chatJobLog(jobId, jobDetail?.contact_user?.im_id ?: "")
                }
            })
            GPLogger.jobChatClickLog(it)
            AppUtil.runOnUiThreadDelayed({ finish() }, 2000L)
        }
    }

    /**
     * 底部提醒的显隐
     */
    private fun updateTipVisibility() {
        val loc = IntArray(2)
        binding.tvSafeTip.getLocationOnScreen(loc)
        // A y of the safety text at or below the bottom bar's top means it is still covered; for
        // example, with the bar at 1800 and the text at 2100 the tip shows, and after scrolling
        // the text to 1700 it hides.
        val visible = if (loc[1] >= bottomContainerTop) {
            // 安全提示文案还在底部栏下方，显示提醒
            true
        } else {
            // 安全提示文案已可见，隐藏提醒
            false
        }
        binding.llTip.visibility = if (visible)
            View.VISIBLE
        else View.GONE
        if (binding.llTip.isVisible) {
            binding.tvTip.requestFocus()
        }
    }

    /**
     * 收藏、取消收藏职位
     */
    private fun toggleCollect(view: View) {
        // The request asks for the opposite of the current favorite flag; the log picks its
        // argument from that flag before the response updates it.
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        // 预览状态不允许
        if (isPreview) {
            ToastUtils.show("本页面仅供职位发布效果预览使用，不接受职位收藏")
            return
        }
        UserDataManager.ins.userInfo?.apply {
            // B端不允许收藏
            if (user_type == "company") {
                ToastUtils.show("当前为招聘方，若想收藏职位请先切换至求职者身份")
                return
            }
        }
        presenter.collectJob(jobId, !(jobDetail?.is_favorite ?: false))
        GPLogger.jobCollectionClickLog(jobDetail, if (jobDetail?.is_favorite == true) 2 else 1, 1)
    }

    /**
     * 分享职位到IM
     */
    private fun shareJob(view: View) {
        // 快速点击检查
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        // 预览状态不允许
        if (isPreview) {
            ToastUtils.show("本页面仅供职位发布效果预览使用，不接受职位分享")
            return
        }
        // The share dialog opens in both cases: without conversations when loading fails, and with
        // them only when the list is non-empty.
        showLoading()

        // 获取会话列表
        IMTools.getConversationList(object : GPCallbackData {
            override fun onError(errorCode: Int, errorMessage: String?) {
                cancelLoading()
                val jobDetailShareDialog = JobDetailShareDialog(this@JobDetailActivity)
                jobDetailShareDialog.jobModel = jobDetail
                jobDetailShareDialog.show()
            }

            override fun onSuccess(result: Any?) {
                cancelLoading()
                @Suppress("UNCHECKED_CAST")
                val data = if (result is List<*>) result as List<V2TIMConversation> else null
                // 有数据才传，否则不传
                val jobDetailShareDialog =
                    JobDetailShareDialog(
                        this@JobDetailActivity,
                        if (data == null || LList.getCount(data) <= 0) null else data
                    )
                jobDetailShareDialog.jobModel = jobDetail
                jobDetailShareDialog.show()
            }
        })
    }

    /**
     * 打开举报页
     */
    private fun openReportPage(view: View) {
        // 快速点击检查
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        // 预览状态不允许
        if (isPreview) {
            ToastUtils.show("本页面仅供职位发布效果预览使用，不接受职位举报")
            return
        }
        val intent = Intent(this, JobReportClassifyActivity::class.java)
        // Passes the loaded job's id, not the intent's jobId, so it is null before the detail
        // arrives.
        intent.putExtra(JOB_ID, jobDetail?.job_id)
        intent.putExtra("job_name", jobDetail?.job_name)
        startActivity(intent)
        GPLogger.jobReportClickLog(jobDetail)
    }

    private fun initView() {

        // 关闭
        binding.ivBack.setOnClickListener {
            finish()
        }

        // 滚动到底部检测
        binding.scrollView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.scrollView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // 底部布局位置
                val loc = IntArray(2)
                binding.bottomContainer.getLocationOnScreen(loc)
                bottomContainerTop = loc[1]
                updateTipVisibility()
            }
        })

        binding.scrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val alpha = (scrollY - titleFadeStartPx) * 1.0f / titleFadeRangePx
            binding.tvTitle.alpha = alpha.coerceAtLeast(0f).coerceAtMost(1f)
            updateTipVisibility()
        })

        binding.ivCollect.setOnClickListener { view ->
            toggleCollect(view)
        }
        binding.ivShare.setOnClickListener { view ->
            shareJob(view)
        }
        binding.ivReport.setOnClickListener { view ->
            openReportPage(view)
        }

        /** 广播跳转 */
        binding.llAdContainer.setOnClickListener { view ->
            // 快速点击检查
            if (ClickUtils.isFastDoubleClick(view)) {
                return@setOnClickListener
            }
            // Opens the marquee ad's url from the current detail.
            PageJumpManager.GuoPin.openWebPage(jobDetail?.marquee_ad?.url)
        }
        /** 招聘答疑群 */
        binding.tvJobQuestionAnswerBtn.setOnClickListener {
            if (!jobDetail?.job_question_answer?.group_id.isNullOrEmpty()) {
                IMTools.sendGroupChat(jobDetail?.job_question_answer?.group_id, "", true)
            }
        }
        // 公司信息
        binding.companyContainer.setOnClickListener {
            // 快速点击检查
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            SchemeUtils.openPage(jobDetail?.company_url, this)
            GPLogger.jobCompanyClickLog(jobDetail)
        }
        // 聊天
        binding.tvChat.setOnClickListener { view ->
            // 快速点击检查
            if (ClickUtils.isFastDoubleClick(view)) {
                return@setOnClickListener
            }
            if (isPreview) {
                ToastUtils.show("本页面仅供职位发布效果预览使用，不接受聊天")
                return@setOnClickListener
            }
            // When applying is possible, the flag is set before the dialog: "apply and chat" calls
            // startApply directly with the last identity result, and "进入聊天" opens the chat, which
            // clears the flag.
            if (canApply) {
                chatAfterApply = true
                DeliverDialog(this@JobDetailActivity).apply {
                    setTitle(R.drawable.apply_chat_icon, "和TA聊")
                    setContent("投递后打招呼帮助招聘者更精准了解个人亮点，有效提升回复率", "进入聊天", "投递并聊天")
                    rightClick = Action0 {
                        startApply()
                    }
                    leftClick = Action0 {
                        startChat()
                    }
                    show()
                }
            } else {
                startChat()
            }
        }
        // 投递
        binding.tvApplyContainer.setOnClickListener { view ->
            // 快速点击检查
            if (ClickUtils.isFastDoubleClick(view)) {
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(jobId)) {
                return@setOnClickListener
            }
            if (jobDetail?.apply_instruction.isNullOrEmpty().not()) {
                // 跳转第三方投递渠道
                showExternalLinkDialog(jobDetail?.apply_instruction)
                return@setOnClickListener
            }
            // 检查是否需要显示用户确认信息弹窗
            if (!jobDetail?.project_info?.project_config?.apply_confirm?.tip.isNullOrEmpty() &&
                    jobDetail?.project_info?.project_config?.apply_confirm?.status == 1) {
                // 显示确认弹窗
                ConfirmDialog(this@JobDetailActivity).apply {
                    setSelfTitle("特别提示")
                    setContent(jobDetail?.project_info?.project_config?.apply_confirm?.tip)
                    setBtn("返回", "同意")
                    setRightClickAction {
                        chatAfterApply = false
                        // 检查实名认证
                        chatAfterApply = false
                        showLoading()
                        // Reset to the permissive default so only the coming verify result can
                        // block applying.
                        realNameAuthed = true
                        realNameError = ""
                        presenter.identityAuthVerify(jobId)
                    }
                }.show()
                return@setOnClickListener
            }
            // 检查实名认证
            chatAfterApply = false
            chatAfterApply = false
            showLoading()
            realNameAuthed = true
            realNameError = ""
            presenter.identityAuthVerify(jobId)
        }
        //点击跳转海报生成
        binding.btnCreateJobPoster.setOnClickListener { view ->
            if (jobDetail == null) return@setOnClickListener
            // 快速点击检查
            if (ClickUtils.isFastDoubleClick(view)) {
                return@setOnClickListener
            }
            showSharePoster()

        }
    }

    /**
     * Asks for confirmation first; only the right button opens the link.
     */
    private fun showExternalLinkDialog(link: String?) {
        TwoBtnDialog(this).apply {
            setContent("即将离开国聘访问外部链接，是否确认？")
            rightClick = Action0 {
                PageJumpManager.GuoPin.openWebPage(link)
            }
            show()
        }
    }

    /**
     * A CountDownTimer that forwards whole seconds left. For example, 90000 ms with a 1000 ms gap
     * passes values like 89, 88 and so on through integer division, and onFinish passes 0 so the
     * action can switch the button.
     */
    class CTTimer(time: Long, gap: Long, var action: Action1<Long>?) : CountDownTimer(time, gap) {

        override fun onFinish() {
            action?.call(0)
        }

        override fun onTick(millisUntilFinished: Long) {
            action?.call(millisUntilFinished / 1000)
        }
    }

    companion object {

        /**
         * Converted from dp once, when the companion is first loaded, and read by the scroll
         * listener's fade formula.
         */
        private val titleFadeStartPx = DisplayUtil.dip2px(12f)
        private val titleFadeRangePx = DisplayUtil.dip2px(35f)

        /**
         * Intent extra keys read in onCreate; JOB_ID is also used for the report page's intent.
         */
        const val JOB_ID = "job_id"
        const val PAGE_FROM = "page_from"

        /**是否投递完简历后去聊天**/
        const val APPLY_CHAT = "_chat"

        /**来自邀约投递**/
        const val AUTO_APPLY = "auto_apply"
        const val INVITE_ID = "invite_id"

        /**投递成功后需要聊天的**/
        const val IM_ID = "im_id"

        /**预览状态**/
        const val JOB_PREVIEW = "job_preview"

        /**查看自己公司**/
        const val SELF_COMPANY = "self_company"
    }
}
