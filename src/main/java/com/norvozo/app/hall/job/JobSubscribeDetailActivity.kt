/*
 * Shows the detail of one subscribed job. It reads a job id from the launching intent and asks the
 * view model for the detail, then fills the views when jobDetailLiveData emits. Views and
 * observers are set up before the request is made. A non-null detail is kept in jobDetail so the
 * apply button's confirmation dialog can open its apply_url later. A null detail swaps the info
 * group for the empty view. After a detail binds, login page data is fetched to build a safety tip
 * with a tappable service phone number.
 */
package com.norvozo.app.hall.job

import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.norvozo.app.R
import com.norvozo.app.business.router.RouterUtil
import com.norvozo.app.databinding.ActivityJobSubscribeDetailBinding
import com.norvozo.app.hall.job.viewmodel.JobSubscribeViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.entity.JobSubscribeDetail
import com.tool.common.entity.LoginPageData
import com.tool.common.expandfun.visible
import com.tool.common.manager.LauncherManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.RichText
import com.tool.common.util.SchemeUtils
import com.xuexiang.xui.widget.textview.span.MarginImageSpan

class JobSubscribeDetailActivity : BaseMVVMActivity<JobSubscribeViewModel>() {

    /**
     * The first access inflates the layout and calls setContentView. initView is the first to
     * touch binding, so that is when the screen gets its content.
     */
    private val binding by lazy {
        ActivityJobSubscribeDetailBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Stays null until a non-null detail is bound. If the apply dialog is confirmed before then,
     * it opens an empty url.
     */
    private var jobDetail: JobSubscribeDetail? = null

    override fun initialize() {
        // A null intent or a missing extra gives an empty id, and that empty id is still sent to
        // reqDetail.
        val jobId = intent?.getStringExtra("job_id") ?: ""
        initView()
        observeViewModel()
        mViewModel?.reqDetail(jobId)
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        initExpandText()
        binding.tvApply.setOnClickListener {
            showExternalLinkConfirm(it)
        }
    }

    private fun initExpandText() {
        binding.tvDes.apply {
            // The text width is the screen width less 32dp. For example, a 1080px screen at
            // density 3 gives 1080 - 96 = 984px.
            initWidth(DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(32f))
            setMaxLines(20)
            val openText = SpannableString("查看全部 ")
            val icon = ContextCompat.getDrawable(GlobalContext.getAppContext(), R.drawable.arrow_down_red)
            icon?.setBounds(0, 0, icon.intrinsicWidth, icon.intrinsicHeight)
            // The icon span covers only the last character of the suffix, the trailing space, so
            // the arrow is drawn in place of that space.
            openText.setSpan(
                MarginImageSpan(icon, -100, 0, 0),
                openText.length - 1,
                openText.length,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            setOpenSuffix(openText)
            setCloseSuffix(null)
            setOpenSuffixColor(Color.parseColor("#BA0E14"))
        }
    }

    private fun observeViewModel() {
        // A null value falls to the else branch and leaves the loading state unchanged.
        mViewModel?.showOrHideProgress?.observe(this) { show ->
            when (show) {
                true -> showLoading()
                false -> cancelLoading()
                else -> {}
            }
        }
        mViewModel?.jobDetailLiveData?.observe(this) { detail ->
            bindDetail(detail)
        }
    }

    private fun bindDetail(detail: JobSubscribeDetail?) {
        // The group is shown first even for a null detail; showEmptyState then hides it again.
        binding.infoGroup.visible()
        if (detail == null) {
            showEmptyState()
            return
        }

        jobDetail = detail
        binding.tvJobName.text = detail.job_name
        binding.jobCondition.text = detail.merge_text
        // A null or empty merge_text hides the condition row, so no blank line is left.
        binding.jobCondition.isVisible = !detail.merge_text.isNullOrEmpty()
        binding.tvDes.setOriginalText(detail.contents.orEmpty())
        binding.companyName.text = detail.company_name
        binding.companyNature.text = detail.company_nature

        // The callback may deliver null, in which case the default login page data is used.
        LauncherManager.getIns().reqLoginPageData { loginPageData ->
            bindSafeTip(loginPageData ?: LauncherManager.getIns().defaultLoginPageData)
        }
    }

    private fun bindSafeTip(loginPageData: LoginPageData) {
        // Falls back to the default data's service_tel, and to an empty string if that is null
        // too.
        val serviceTel = loginPageData.service_tel ?: LauncherManager.getIns().defaultLoginPageData.service_tel.orEmpty()
        binding.tvSafeTip.text = RichText.compose(
            RichText.decorate("国聘平台免费提供发岗位、投简历服务，如遇对方提出支付收费要求，请理性应对，谨防上当受骗！若发现虚假、违法违规招聘信息，请拨打热线电话：")
                .color(Color.parseColor("#666666"))
                .asCharsequence(),
            RichText.decorate(serviceTel).clickableWithoutUnderline({
                RouterUtil.linkPhone(this, serviceTel)
            }, Color.parseColor("#666666")).asCharsequence()
        )
        // Without a LinkMovementMethod, the clickable span around the phone number would not
        // receive taps.
        binding.tvSafeTip.movementMethod = LinkMovementMethod.getInstance()
    }

    private fun showExternalLinkConfirm(view: View) {
        // A quick second tap is ignored so that two dialogs are not stacked.
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        TwoBtnDialog(this).apply {
            setContent("即将离开国聘访问外部链接，是否确认？")
            setRightClick {
                // jobDetail is read when the right button is tapped, not when the dialog is built,
                // so the url is whatever detail is bound at that moment.
                val url = jobDetail?.apply_url.orEmpty()
                SchemeUtils.openPage(url, this@JobSubscribeDetailActivity)
            }
            show()
        }
    }

    private fun showEmptyState() {
        binding.infoGroup.visibility = View.GONE
        binding.emptyView.visibility = View.VISIBLE
        // The "more jobs" button here only closes this screen.
        binding.tvMoreJob.setOnClickListener {
            finish()
        }
    }
}
