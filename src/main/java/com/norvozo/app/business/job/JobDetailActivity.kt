/*
 * Shows one job posting with its company, and lets the user favorite, share, report, chat about
 * and apply for it. The start helpers put four intent extras, and onCreate reads them and asks the
 * presenter for the detail. The presenter answers through the JobDetailView callbacks.
 * onJobDetailLoaded stores jobDetail, requests chat info and fills the views, and most click
 * handlers do nothing until jobDetail is set. Apply, favorite and chat results come back through
 * onApplyResult, onFavoriteChanged and onHxInfoLoaded. When applying opens a web page, the
 * reloadOnResume flag makes the next onResume fetch the detail again.
 */
package com.norvozo.app.business.job

import android.annotation.SuppressLint
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView

import com.easemob.chatuidemo.activity.ChatActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.norvozo.app.activitys.HomeEventPlanActivity
import com.norvozo.app.base.BaseActivity
import com.norvozo.app.base.image.loader.ImageLoader
import com.norvozo.app.beans.ShareBean
import com.norvozo.app.business.job.mvp.JobDetailPresenter
import com.norvozo.app.business.job.mvp.JobDetailView
import com.norvozo.app.business.job.entity.HXInfo
import com.norvozo.app.business.job.entity.JobApplyResult
import com.norvozo.app.business.job.entity.JobDetail
import com.norvozo.app.gpbean.GPJobList
import com.norvozo.app.share.CommonShare
import com.norvozo.app.utils.DensityUtils
import com.norvozo.app.utils.DrawableUtils2
import com.norvozo.app.utils.ShareUtils
import com.norvozo.app.utils.ToastUtils2
import com.tool.common.util.ActivityUtils
import com.tool.common.util.AppContext
import com.tool.common.util.ClickUtils
import com.tool.common.util.ObjectUtils

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

/**
 * Acts as the view for JobDetailPresenter, so the presenter's callbacks arrive on the methods
 * overridden here.
 */
class JobDetailActivity : BaseActivity(), JobDetailView {

    /**
     * Built with this activity as its view and detached in onDestroy, so callbacks stop once the
     * screen is gone.
     */
    private val presenter = JobDetailPresenter(this)

    /**
     * Both scroll values are in pixels and set the title fade below: fading starts past
     * scrollThreshold and finishes titleFadeRange pixels later.
     */
    private val scrollThreshold = DensityUtils.dp2px(AppContext.getContext(), 68.0f)
    private val titleFadeRange = DensityUtils.dp2px(AppContext.getContext(), 20.0f)

    /**
     * These hold the intent extras; jobUrl and companyUrl are replaced by non-empty server values
     * in onJobDetailLoaded.
     */
    private var jobId: Int = 0
    private var jobSource = ""
    private var jobUrl = ""
    private var companyUrl = ""

    /**
     * Stays null until a successful load, and the share, report, chat and apply handlers return
     * early while it is null.
     */
    private var jobDetail: JobDetail? = null
    private var hxInfo: HXInfo? = null

    /**
     * Set only by apply codes 100 and 102, which open a web page, so returning to this screen
     * refreshes the apply state once.
     */
    private var reloadOnResume = false

    /**
     * Lazy, so the dialog is only created the first time an application starts.
     */
    private val progressDialog by lazy {
        ProgressDialog(this@JobDetailActivity).apply {
            setMessage("申请中...")
            setCanceledOnTouchOutside(true)
            setIndeterminateDrawable(
                ContextCompat.getDrawable(AppContext.getContext(), R.drawable.common_loading)
            )
        }
    }

    companion object {
        /**
         * Every argument becomes an extra under the same keys onCreate reads back.
         */
        fun start(
            context: Context,
            jobId: Int,
            jobSource: String?,
            jobUrl: String?,
            companyUrl: String?
        ) {
            val intent = Intent(context, JobDetailActivity::class.java).apply {
                putExtra("job_id", jobId)
                putExtra("job_source", jobSource)
                putExtra("job_url", jobUrl)
                putExtra("job_company_url", companyUrl)
            }
            ActivityUtils.startActivity(context, intent)
        }

        fun startFromBean(context: Context, bean: GPJobList.DataBeanX.DataBean?) {
            if (bean == null) return
            // Uses job_source when source is null or empty.
            val source = if (bean.source.isNullOrEmpty()) bean.job_source else bean.source
            start(context, bean.id, source, bean.jobs_url, bean.company_url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_job_detail_fromh5)
        // Missing extras fall back to 0 and empty strings, and the load is still requested with
        // them.
        jobId = intent?.getIntExtra("job_id", 0) ?: 0
        jobSource = intent?.getStringExtra("job_source") ?: ""
        jobUrl = intent?.getStringExtra("job_url") ?: ""
        companyUrl = intent?.getStringExtra("job_company_url") ?: ""
        initView()
        presenter.loadDetail(jobId, jobSource)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.detach()
    }

    override fun onResume() {
        super.onResume()
        findViewById<TextView>(R.id.tvTip).requestFocus()
        // The flag is cleared before reloading, so each web-page application triggers only one
        // reload.
        if (reloadOnResume) {
            reloadOnResume = false
            presenter.loadDetail(jobId, jobSource)
        }
    }

    private fun initView() {
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }

        // Fade the title in once the page has scrolled past the threshold.
        findViewById<NestedScrollView>(R.id.scrollView).setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener {
                    _, _, scrollY, _, _ ->
                val progress = (scrollY - scrollThreshold) * 1.0f / titleFadeRange
                findViewById<TextView>(R.id.tvTitle).alpha =
                    progress.coerceAtLeast(0f).coerceAtMost(1f)
            }
        )

        findViewById<ImageView>(R.id.ivCollect).setOnClickListener { toggleFavorite(it) }
        findViewById<ImageView>(R.id.ivShare).setOnClickListener { shareJob(it) }
        findViewById<ImageView>(R.id.ivReport).setOnClickListener { openReport(it) }
        findViewById<View>(R.id.companyArea).setOnClickListener { openCompanyUrl() }
        findViewById<TextView>(R.id.tvChat).setOnClickListener { openChat(it) }
        findViewById<FrameLayout>(R.id.tvApplyContainer).setOnClickListener { applyForJob(it) }
    }

    @SuppressLint("SetTextI18n")
    override fun onJobDetailLoaded(detail: JobDetail?) {
        // A null detail hides the content groups and shows the empty view. jobDetail is left
        // unchanged.
        if (detail == null) {
            showEmptyState()
            return
        }
        jobDetail = detail
        // The chat info request is sent before the views are filled, and the user id may be null
        // when company_info is missing.
        presenter.loadHxInfo(detail.company_info?.user_id)

        detail.jobs_info?.let { jobs ->
            if (!jobs.jobs_url.isNullOrEmpty()) {
                jobUrl = jobs.jobs_url!!
            }
            // A favorite_status of 1 shows the collect icon as selected, and onFavoriteChanged
            // keeps it in step afterwards.
            findViewById<ImageView>(R.id.ivCollect).isSelected = jobs.favorite_status == 1
            findViewById<TextView>(R.id.tvTitle).text = jobs.jobs_name
            findViewById<TextView>(R.id.tvName).text = jobs.jobs_name
            findViewById<ImageView>(R.id.ivLabelTop).visibility =
                if (jobs.stick == 1) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.ivLabelExigence).visibility =
                if (jobs.emergency == 1) View.VISIBLE else View.GONE
            findViewById<ImageView>(R.id.ivLabelHigh).visibility =
                if (jobs.nature == 528) View.VISIBLE else View.GONE
            findViewById<TextView>(R.id.tvSalary).text = jobs.wage_cn

            // Labels are added in a fixed order, skipping null or empty fields: nature, experience
            // or workday, education, major, category, then the headcount.
            val labels = ArrayList<String>()
            val nature = jobs.nature_cn
            if (!nature.isNullOrEmpty()) labels.add(nature)
            // Only a type_text of social shows the experience label; every other type shows the
            // workday count per week instead.
            if (jobs.type_text == "social") {
                var experience = jobs.experience_cn
                if (experience == "不限") experience = "工作经验不限"
                if (!experience.isNullOrEmpty()) labels.add(experience)
            } else {
                val workday = jobs.workday_cn
                if (!workday.isNullOrEmpty()) labels.add("每周" + jobs.workday_cn + "天")
            }
            val education = jobs.education_cn
            if (!education.isNullOrEmpty()) labels.add(education)
            val major = jobs.major_cn
            if (!major.isNullOrEmpty()) labels.add(major)
            val category = jobs.category_cn
            if (!category.isNullOrEmpty()) labels.add(category)
            // An amount of zero or less shows a non-numeric headcount label instead of the number.
            if (jobs.amount <= 0) labels.add("招若干人") else labels.add("招" + jobs.amount + "人")
            findViewById<TextView>(R.id.tvLabel).text = joinLabels(labels)

            findViewById<TextView>(R.id.tvBranch).text = jobs.department
            findViewById<TextView>(R.id.tvPos).text = jobs.district_cn

            findViewById<TextView>(R.id.tvStartTime).apply {
                // The start time shows only for status 2 with non-empty text, but the text is set
                // either way.
                visibility =
                    if (jobs.status == 2 && !jobs.start_time_text.isNullOrEmpty()) View.VISIBLE
                    else View.GONE
                text = "报名开始:" + jobs.start_time_text
            }
            findViewById<TextView>(R.id.tvTime).text = "报名截止:" + jobs.end_time_text
            findViewById<TextView>(R.id.tvDuty).text = jobs.contents

            // Status 1 takes precedence over apply_status, so a closed posting never shows the
            // applied state.
            if (jobs.status == 1) {
                findViewById<TextView>(R.id.tvApply).text = "报名结束"
                findViewById<FrameLayout>(R.id.tvApplyContainer)
                    .setBackgroundResource(R.drawable.bg_round_999999_4radius)
                // Clearing the compound drawables removes any applied icon left from an earlier
                // render, such as before a reload.
                DrawableUtils2.from(AppContext.getContext()).setCompoundDrawables(
                    findViewById(R.id.tvApply), 0, 0, 0, 0
                )
            } else if (jobs.apply_status == 1) {
                showAppliedState()
            } else {
                findViewById<TextView>(R.id.tvApply).text = "申请职位"
                findViewById<FrameLayout>(R.id.tvApplyContainer)
                    .setBackgroundResource(R.drawable.bg_round_e02020_4radius)
                DrawableUtils2.from(AppContext.getContext()).setCompoundDrawables(
                    findViewById(R.id.tvApply), 0, 0, 0, 0
                )
            }
        }

        detail.company_info?.let { company ->
            if (!company.company_url.isNullOrEmpty()) {
                companyUrl = company.company_url!!
            }
            // The logo is loaded at 70 by 70 with the launcher icon as a fallback.
            ImageLoader.display(
                findViewById<SimpleDraweeView>(R.id.ivCompanyLogo), company.logo, 70.0f, 70.0f,
                R.drawable.ic_launcher
            )
            findViewById<TextView>(R.id.tvCompanyName).text = company.companyname
            // Company labels join nature, trade and scale in that order, skipping empty ones.
            val labels = ArrayList<String>()
            val nature = company.nature_cn
            if (!nature.isNullOrEmpty()) labels.add(nature)
            val trade = company.trade_cn
            if (!trade.isNullOrEmpty()) labels.add(trade)
            val scale = company.scale_cn
            if (!scale.isNullOrEmpty()) labels.add(scale)
            findViewById<TextView>(R.id.tvCompanyLabel).text = joinLabels(labels)
        }
    }

    /**
     * The loading dialog is dismissed before anything else, so a null result still closes it.
     */
    override fun onApplyResult(result: JobApplyResult?) {
        setLoading(false)
        if (result == null) return
        when (result.code) {
            // Codes 100 and 102 show the message. If data is non-empty, they open the first
            // entry's URL and mark the page for reload on return.
            100, 102 -> {
                ToastUtils2.show(result.msg ?: "")
                if (result.data != null && result.data!!.isNotEmpty()) {
                    val url = result.data?.get(0)?.url
                    HomeEventPlanActivity.startWithUrl(this, url)
                    reloadOnResume = true
                }
            }

            // Code 1 marks the local model as applied without a reload, so applyForJob ignores
            // later taps.
            1 -> {
                ToastUtils2.show(result.msg ?: "投递成功")
                jobDetail?.jobs_info?.apply_status = 1
                showAppliedState()
            }

            // Code 103 asks for confirmation and resubmits with the extra arguments -1, -1, 1. No
            // loading dialog is shown for this resubmission.
            103 -> {
                ApplyTipDialog(this).apply {
                    setMessage(result.msg)
                    setOnConfirm(object : ObjectUtils.Callback {
                        override fun call() {
                            val id = jobDetail?.jobs_info?.id ?: 0
                            presenter.submitApply(id, jobSource, -1, -1, 1)
                        }
                    })
                    show()
                }
            }

            // Code 101 lets the user pick an entry from the dialog, and ApplyChoiceCallback
            // resubmits with that choice.
            101 -> {
                ApplyChoiceDialog(this).apply {
                    setApplyResult(result)
                    setCallback(ApplyChoiceCallback(this, this@JobDetailActivity, result))
                    show()
                }
            }

            else -> {
                ToastUtils2.show(result.msg ?: "投递失败")
            }
        }
    }

    /**
     * The local model is updated so the next toggle sends the opposite value.
     */
    override fun onFavoriteChanged(favorite: Boolean) {
        jobDetail?.jobs_info?.favorite_status = if (favorite) 1 else 0
        findViewById<ImageView>(R.id.ivCollect).isSelected = favorite
        ToastUtils2.show(if (favorite) "收藏成功" else "取消收藏成功")
    }

    /**
     * The chat button is only made visible, never hidden, so it stays hidden unless a non-empty
     * username arrives.
     */
    override fun onHxInfoLoaded(info: HXInfo?) {
        hxInfo = info
        if (info?.hx_username.isNullOrEmpty()) return
        findViewById<TextView>(R.id.tvChat).visibility = View.VISIBLE
    }

    private fun toggleFavorite(view: View) {
        // ClickUtils.isFastClick filters rapid repeat taps on the view.
        if (ClickUtils.isFastClick(view)) return
        val detail = jobDetail
        if (detail?.jobs_info != null) {
            presenter.setFavorite(
                detail.jobs_info!!.id,
                jobSource,
                detail.jobs_info!!.favorite_status != 1
            )
        }
    }

    private fun shareJob(view: View) {
        if (jobDetail == null) return
        if (ClickUtils.isFastClick(view)) return

        val share = CommonShare()
        val shareBean = ShareBean()
        // The share type 1001 is repeated in the JSON payload built in onGPShare.
        shareBean.shareType = "1001"
        shareBean.shareTitle = jobDetail?.company_info?.companyname + '·' +
                jobDetail?.jobs_info?.jobs_name + " 火热招聘中!"
        shareBean.shareDesc = "找放心的工作，找放心的人，就上职途!"
        shareBean.shareUrl = jobUrl
        // The fallback image is used only when the company info or its logo is null.
        shareBean.shareImg = jobDetail?.company_info?.logo
            ?: "https://file.recruit.example/xiaozhushou.png"
        share.setOnShareClickListener(object : CommonShare.OnShareClickListener {
            // Builds a JSON payload from the share fields. Under key_shareEvent, it nests the same
            // four values that start puts into the intent.
            override fun onGPShare(shareBean: ShareBean?) {
                try {
                    val jsonObject = JSONObject()
                    jsonObject.put("shareDetail", shareBean?.shareDesc)
                    jsonObject.put("shareImage", shareBean?.shareImg)
                    jsonObject.put("shareTitlt", shareBean?.shareTitle)
                    jsonObject.put("shareUrl", shareBean?.bangShareUrl)
                    val json = JSONObject()
                    json.put("shareType", "1001")
                    json.put("job_id", jobId)
                    json.put("job_source", jobSource)
                    json.put("job_url", jobUrl)
                    json.put("job_company_url", companyUrl)
                    jsonObject.put("key_shareEvent", json)

                    ShareUtils.share(
                        this@JobDetailActivity,
                        shareBean?.shareTitle,
                        jsonObject,
                        EventBus.getDefault()
                    )
                } catch (ex: Exception) {
                }
            }

            // Runs on a completed share and only shows a success toast.
            override fun onSuccess() {
                ToastUtils2.show(AppContext.getString(R.string.share_success))
            }
        })
        share.showShareDialog(shareBean, this)
    }

    /**
     * Only an open posting that has loaded and is not yet applied starts an application. The
     * loading dialog shown here is dismissed in onApplyResult.
     */
    private fun applyForJob(view: View) {
        if (jobDetail == null || jobDetail!!.jobs_info == null) return
        if (jobDetail?.jobs_info?.status == 1) return
        if (jobDetail?.jobs_info?.apply_status == 1) return
        setLoading(true)
        presenter.submitApply(jobDetail!!.jobs_info!!.id, jobSource)
    }

    private fun openChat(view: View) {
        if (jobDetail == null) return
        if (ClickUtils.isFastClick(view)) return
        val intent = Intent(this@JobDetailActivity, ChatActivity::class.java)
        // The username is null if chat info has not loaded or had none.
        intent.putExtra("userId", hxInfo?.hx_username)
        intent.putExtra("chatType", 1)
        ActivityUtils.startActivity(this@JobDetailActivity, intent)
    }

    private fun openReport(view: View) {
        if (jobDetail == null) return
        if (ClickUtils.isFastClick(view)) return
        // Only the id and source are passed, both taken from the intent values.
        val intent = Intent(this@JobDetailActivity, JobReportClassifyActivity::class.java)
        intent.putExtra("job_id", jobId)
        intent.putExtra("job_source", jobSource)
        startActivity(intent)
    }

    /**
     * Does not check jobDetail, so a company URL from the intent works before the detail loads.
     */
    private fun openCompanyUrl() {
        if (companyUrl.isEmpty()) return
        HomeEventPlanActivity.startWithUrl(this, companyUrl)
    }

    /**
     * Dismisses only when the dialog is showing.
     */
    private fun setLoading(loading: Boolean) {
        if (loading) getProgressDialog2().show()
        else if (getProgressDialog2().isShowing) getProgressDialog2().dismiss()
    }

    /**
     * Uses the same red background as the open state; only the text and the leading icon differ.
     */
    private fun showAppliedState() {
        findViewById<TextView>(R.id.tvApply).text = "已申请"
        findViewById<FrameLayout>(R.id.tvApplyContainer)
            .setBackgroundResource(R.drawable.bg_round_e02020_4radius)
        DrawableUtils2.from(AppContext.getContext()).setCompoundDrawables(
            findViewById(R.id.tvApply), R.drawable.job_detail_have_apply, 0, 0, 0
        )
    }

    private fun showEmptyState() {
        findViewById<Group>(R.id.iconGroup).visibility = View.GONE
        findViewById<Group>(R.id.infoGroup).visibility = View.GONE

        findViewById<LinearLayout>(R.id.empty_view).visibility = View.VISIBLE
        // The button on the empty view just closes this screen.
        findViewById<TextView>(R.id.tvMoreJob).setOnClickListener {
            finish()
        }
    }

    private fun getProgressDialog2() = progressDialog

    /**
     * Joins with " | " between items and none at the end, so ["A", "B", "C"] gives "A | B | C".
     * Null or empty input gives "".
     */
    private fun joinLabels(list: List<String>?): String {
        if (list == null || list.isEmpty()) return ""
        var text = ""
        for (i in list.indices) {
            text += list[i]
            if (i != list.size - 1) {
                text += " | "
            }
        }
        return text
    }

    /**
     * As a nested class it reads the activity's private presenter, jobDetail and jobSource
     * directly. The result argument is not stored.
     */
    private class ApplyChoiceCallback(
        private val dialog: ApplyChoiceDialog,
        private val activity: JobDetailActivity,
        result: JobApplyResult
    ) : ObjectUtils.ValueCallback2<Int> {
        /**
         * Does nothing unless the dialog has a selection. A choice of 1 submits with 1 as the
         * fourth argument, 2 submits with 0, and any other value does nothing.
         */
        override fun call(integer: Int?) {
            val selectedInfo = dialog.getSelectedInfo()
            if (selectedInfo != null) {
                if (integer != null && integer == 1) {
                    val id = activity.jobDetail?.jobs_info?.id ?: 0
                    activity.presenter.submitApply(id, activity.jobSource, selectedInfo.id, 1, 1)
                    return
                }
                if (integer != null && integer == 2) {
                    val id = activity.jobDetail?.jobs_info?.id ?: 0
                    activity.presenter.submitApply(id, activity.jobSource, selectedInfo.id, 0, 1)
                }
            }
        }
    }
}
