/*
 * Builds the third job-poster layout, which shows the company introduction, industry and scale,
 * and an application deadline where the second template shows the job description. It offers the
 * same two actions: save to gallery and share to WeChat Moments. onViewCreated reads the bean from
 * the arguments, fetches the activity-scoped JobShareViewModel, attaches the listeners and then
 * fills the views. Both actions capture clPoster while its background is switched to the model_3
 * radius_0 variant, and restore the normal background right after.
 */
package com.norvozo.app.hall.job.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView

import androidx.lifecycle.ViewModelProvider

import cn.sharesdk.wechat.moments.WechatMoments

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.norvozo.app.R
import com.norvozo.app.base.share.CommonShare
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.FragmentLayoutJobPosterThirdBinding
import com.norvozo.app.hall.entity.JobPosterInfoBean
import com.norvozo.app.hall.job.viewmodel.JobShareViewModel
import com.norvozo.util_base_module.utils.BitmapUtil
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.GlobalContext
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.share.ShareBean
import com.tool.common.util.QRCodeUtil

class JobPoserterThirdFragment constructor() : BaseMVVMFragment<JobShareViewModel>(R.layout.fragment_layout_job_poster_third) {
    private val binding: FragmentLayoutJobPosterThirdBinding by FragmentBindingDelegate(FragmentLayoutJobPosterThirdBinding::class.java, false)
    private var posterInfo: JobPosterInfoBean? = null

    companion object {

        /**
         * The bundle must carry the bean under "JOB_POSTER_INFO". Arguments set here are kept when
         * the framework re-creates the fragment through its empty constructor.
         */
        fun getInstance(bundle: Bundle): JobPoserterThirdFragment {
            return JobPoserterThirdFragment().also {
                it.arguments = bundle
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initView()
        initEventListener()
        initData()
    }

    private fun initArguments() {
        arguments?.let {
            // A missing key gives null, but a value of another Serializable type throws
            // ClassCastException on this cast.
            posterInfo = it.getSerializable("JOB_POSTER_INFO") as JobPosterInfoBean?
        }
    }

    private fun initView() {
        mViewModel = ViewModelProvider(mActivity).get(JobShareViewModel::class.java)
    }

    private fun initEventListener() {
        binding.clDownloadPoster.setOnClickListener {
            // saveViewToGallery is called between the two background changes, so it receives
            // clPoster while the radius_0 background is set.
            binding.clPoster.setBackgroundResource(R.mipmap.bg_job_poster_model_3_radius_0)
            mViewModel?.saveViewToGallery(binding.clPoster)
            binding.clPoster.setBackgroundResource(R.mipmap.bg_job_poster_model_3)
            // Template number 3 is logged with the job id, which is null when no bean was passed.
            GPLogger.posterDownloadClickLog(posterInfo?.job_id, 3)
        }
        binding.clShareToWechatMoments.setOnClickListener {
            binding.clPoster.setBackgroundResource(R.mipmap.bg_job_poster_model_3_radius_0)
            val bitmap = BitmapUtil.getBitmapFromView(binding.clPoster)
            binding.clPoster.setBackgroundResource(R.mipmap.bg_job_poster_model_3)
            val commonShare = CommonShare()
            // onSuccess does nothing and the other callbacks only defer to the interface defaults,
            // so no share result updates this screen.
            commonShare.setOnShareClickListener(object : CommonShare.OnShareClickListener {
                override fun onSuccess() {
                }

                override fun onCancel() {
                    super.onCancel()
                }

                override fun onError() {
                    super.onError()
                }

                override fun onGPShare(bean: ShareBean) {
                    super.onGPShare(bean)
                }
            })

            commonShare.showShare(WechatMoments.NAME, mViewModel?.getShareBean(bitmap))
        }
    }

    // An empty logo URL is replaced by "-1" so the placeholder is shown
    private fun loadCompanyLogo(infoBean: JobPosterInfoBean): ViewTarget<ImageView, Drawable> =
        Glide.with(GlobalContext.getAppContext()).load((infoBean.companyLogo ?: "").ifEmpty { "-1" })
            .apply(
                RequestOptions().fitCenter()
                    .transform(RoundedCorners(DisplayUtil.dip2px(6f)))
            )
            .override(DisplayUtil.dip2px(55f), DisplayUtil.dip2px(55f))
            .placeholder(
                LoadPicUtils.getDrawable(
                    infoBean.company_id,
                    infoBean.companyName, DisplayUtil.dip2px(6f), 35f
                )
            )
            .into(binding.ivCompanyLogo)

    private fun initData() {
        val infoBean = posterInfo ?: return
        binding.tvJobName.text = infoBean.job_name
        binding.tvSalary.text = infoBean.wage_cn
        binding.tvJobMustInfo.text = StringUtil.connectTextWithChar(
            " | ",
            infoBean.nature_cn,
            infoBean.education_cn,
            infoBean.experience_cn,
            infoBean.amount_cn
        )
        binding.tvCompanyIntroduceContent.text = infoBean.companyDesc
        binding.tvCompanyName.text = infoBean.companyName
        binding.tvCompanyNature.text = infoBean.companyNature
        // Industry and scale are combined into one text, with " | " passed as the separator.
        binding.tvIndustryScale.text = StringUtil.connectTextWithChar(
            " | ",
            infoBean.companyIndustry,
            infoBean.companyScale
        )
        // The null-or-empty check matters because a null inside a string template prints "null".
        // With the check, a missing limitTimeDesc leaves only the fixed label prefix followed by
        // nothing.
        binding.tvLimitTime.text = "报名截止：${if (infoBean.limitTimeDesc.isNullOrEmpty()) "" else infoBean.limitTimeDesc}"
        binding.tvLocation.text = infoBean.workAddress
        if (!TextUtils.isEmpty(infoBean.job_url)){
            // post defers QR generation so ivQrCode.width is read after layout instead of the 0
            // reported before measurement. The step is skipped entirely when job_url is null or
            // empty.
            binding.ivQrCode.post {
                loadQrCode(infoBean)
            }
        }
        // Uses the same Glide setup as the second template but at 55dp square, with 35f passed to
        // the placeholder. The application context means this load is not bound to the fragment's
        // lifecycle.
        loadCompanyLogo(infoBean)
    }

    private fun loadQrCode(infoBean: JobPosterInfoBean){
        // The measured view width is passed as the QR size, and the small app icon is decoded
        // again on every call to serve as the centre logo.
        binding.ivQrCode.setImageBitmap(QRCodeUtil.createQRCodeWithLogo(infoBean.job_url, binding.ivQrCode.width,
            BitmapUtil.decodeResource(mActivity, R.mipmap.app_small_qr_code_center_icon)))
    }
}
