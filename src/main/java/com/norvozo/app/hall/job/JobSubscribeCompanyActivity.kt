/*
 * A detail screen for a subscribed company. initialize reads company_id from the intent, wires the
 * views, starts observing the view model and then requests the detail. The LiveData result either
 * fills the name, tags, deadline and collapsible description or switches to an empty state. Both
 * the company row and the apply button go through a confirmation dialog before SchemeUtils opens
 * the link. A safety notice is filled in asynchronously from LauncherManager's login page data,
 * with the service phone number made clickable.
 */
package com.norvozo.app.hall.job

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.norvozo.app.R
import com.norvozo.app.business.router.RouterUtil
import com.norvozo.app.databinding.ActivityJobSubscribeCompanyDetailBinding
import com.norvozo.app.hall.job.viewmodel.JobSubscribeViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.entity.JobSubscribeCompanyDetail
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.LauncherManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.RichText
import com.tool.common.util.SchemeUtils
import com.xuexiang.xui.widget.textview.span.MarginImageSpan

/**
 * 订阅企业详情页
 */
class JobSubscribeCompanyActivity : BaseMVVMActivity<JobSubscribeViewModel>() {
    /**
     * The first access inflates the layout and calls setContentView, which happens inside initView
     * during initialize.
     */
    private val viewBinding: ActivityJobSubscribeCompanyDetailBinding by lazy {
        ActivityJobSubscribeCompanyDetailBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    /**
     * Set only when a non-null detail arrives. Clicks before that pass a null URL, which becomes
     * "".
     */
    private var companyDetail: JobSubscribeCompanyDetail? = null

    override fun initialize() {
        // A missing extra turns into an empty ID, and the request is still sent.
        val companyId = intent?.getStringExtra("company_id") ?: ""
        initView()
        observeViewModel()
        mViewModel?.reqCompanyDetail(companyId)
    }

    private fun initView() {
        viewBinding.ivBack.setOnClickListener { finish() }
        initDescriptionView()
        viewBinding.tvApply.setOnClickListener { view ->
            applyForJob(view)
        }
        viewBinding.companyContainer.setOnClickListener { view ->
            if (ClickUtils.isFastDoubleClick(view)) return@setOnClickListener
            // A null website becomes "" here. The dialog still shows, and the confirm button then
            // opens "".
            showExternalLinkDialog(companyDetail?.website ?: "")
        }
    }

    private fun applyForJob(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        showExternalLinkDialog(companyDetail?.apply_url)
    }

    /**
     * Only the right button's action is set here, and that button opens the URL. Null is passed on
     * as "".
     */
    private fun showExternalLinkDialog(url: String?) {
        val confirmDialog = TwoBtnDialog(this)
        confirmDialog.setContent("即将离开职达访问外部链接，是否确认？")
        confirmDialog.setRightClick {
            SchemeUtils.openPage(url ?: "", this@JobSubscribeCompanyActivity)
        }
        confirmDialog.show()
    }

    @SuppressLint("SetTextI18n")
    private fun showCompanyDetail(model: JobSubscribeCompanyDetail?) {
        // Made visible first so that a reload after an empty result shows content again.
        // showEmptyState hides it again when the model is null.
        viewBinding.infoGroup.visible()
        if (model == null) {
            showEmptyState()
            return
        }
        this.companyDetail = model
        viewBinding.tvCompanyName.text = model.company_name

        viewBinding.tvCompanyCondition.text = model.merge_text
        viewBinding.tvCompanyCondition.isVisible = !model.merge_text.isNullOrEmpty()
        viewBinding.tvCompanyNature.text = model.nature
        viewBinding.tvCompanyNature.isVisible = !model.nature.isNullOrEmpty()
        // When apply_end_time is null the text reads with "null" appended, but the next line hides
        // the whole container in that case.
        viewBinding.tvEndTime.text = "报名截止：" + model.apply_end_time
        viewBinding.endContainer.isVisible = !model.apply_end_time.isNullOrEmpty()

        // The text is set before the visibility change, so an empty description leaves the view
        // cleared as well as hidden.
        viewBinding.tvDes.setOriginalText(model.job_fairs_desc ?: "")
        if (model.job_fairs_desc.isNullOrEmpty()) {
            viewBinding.tvDescribeTitle.gone()
            viewBinding.tvDes.gone()
        } else {
            viewBinding.tvDescribeTitle.visible()
            viewBinding.tvDes.visible()
        }

        // The callback may receive null, so the default login page data is used instead. The phone
        // then falls back to the default's number and finally to "".
        LauncherManager.getIns().reqLoginPageData {
            val loginData = it ?: LauncherManager.getIns().defaultLoginPageData
            val serviceTel = loginData.service_tel
                ?: LauncherManager.getIns().defaultLoginPageData.service_tel ?: ""

            viewBinding.tvSafeTip.text = RichText.compose(

                RichText.decorate("职达平台免费提供发岗位、投简历服务，如遇对方提出支付收费要求，请理性应对，谨防上当受骗！若发现虚假、违法违规招聘信息，请拨打热线电话：")
                    .color(Color.parseColor("#666666"))
                    .asCharsequence(),

                RichText.decorate(serviceTel)
                    .clickableWithoutUnderline({ v ->
                        RouterUtil.linkPhone(this@JobSubscribeCompanyActivity,serviceTel)
                    }, Color.parseColor("#666666"))
                    .asCharsequence()
            )
            // Without LinkMovementMethod, the clickable span on the phone number would not get
            // taps.
            viewBinding.tvSafeTip.movementMethod = LinkMovementMethod.getInstance()
        }
    }

    private fun initDescriptionView() {
        // This sets the layout width the collapsible text uses, which is the screen width minus
        // 32dp. It is set before any text is assigned.
        viewBinding.tvDes.initWidth(DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(32f))
        viewBinding.tvDes.setMaxLines(20)
        val suffix = SpannableString("查看全部 ")
        val drawable = ContextCompat.getDrawable(
            GlobalContext.getAppContext(), R.drawable.arrow_down_red
        )
        // Bounds at the drawable's intrinsic size are set so that the image span has a size to
        // draw at.
        drawable?.setBounds(
            0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight
        )
        // The span covers only the trailing space, so the arrow image stands in for it after
        // "查看全部".
        suffix.setSpan(
            MarginImageSpan(drawable, -100, 0, 0), suffix.length - 1, suffix.length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE
        )
        viewBinding.tvDes.setOpenSuffix(suffix)
        // No suffix is set for the expanded state.
        viewBinding.tvDes.setCloseSuffix(null)
        viewBinding.tvDes.setOpenSuffixColor(Color.parseColor("#BA0E14"))
    }

    private fun observeViewModel() {
        // A null value is ignored, and true or false shows or cancels the loading indicator.
        mViewModel?.showOrHideProgress?.observe(this) { show ->
            show?.let {
                if (it) showLoading() else cancelLoading()
            }
        }
        mViewModel?.companyDetailLiveData?.observe(this) { model ->
            showCompanyDetail(model)
        }
    }

    private fun showEmptyState() {
        viewBinding.infoGroup.visibility = View.GONE
        viewBinding.emptyView.visibility = View.VISIBLE
        // The "more jobs" action just closes this screen.
        viewBinding.tvMoreJob.setOnClickListener { finish() }
    }
}
