/*
 * Shows another job poster template, bound from the same JobPosterInfoBean argument and sharing
 * the activity-scoped JobShareViewModel. Besides the job fields, it shows the company description,
 * industry and scale, and a registration deadline. The download and WeChat Moments buttons capture
 * clPoster as an image. Before each capture, both clPoster and the bottom strip viewBottomBg are
 * switched to flat variants, and both are restored after it. onViewCreated reads the arguments
 * before initData because the binding depends on jobPosterInfo.
 */
package com.norvozo.app.hall.job.fragment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import cn.sharesdk.wechat.moments.WechatMoments
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.ViewTarget
import com.norvozo.app.R
import com.norvozo.app.base.share.CommonShare
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.FragmentLayoutJobPosterFourBinding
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

/**
 * Description：职位海报
 */

class JobPoserterFourFragment : BaseMVVMFragment<JobShareViewModel>(R.layout.fragment_layout_job_poster_four) {

    companion object {

        /**
         * The bundle must carry the JobPosterInfoBean under JOB_POSTER_INFO for the poster to be
         * filled.
         */
        fun getInstance(bundle: Bundle): JobPoserterFourFragment {

            return JobPoserterFourFragment().apply {

                arguments = bundle

            }

        }

    }

    private val binding: FragmentLayoutJobPosterFourBinding by FragmentBindingDelegate(FragmentLayoutJobPosterFourBinding::class.java, false)

    /**
     * Null when the argument is absent; initData then leaves every view as the layout defines it.
     */
    private var jobPosterInfo: JobPosterInfoBean? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        initArguments()

        initView()

        initEventListener()

        initData()

    }

    private fun initArguments() {

        arguments?.let {

            // The nullable cast gives null for a missing key, but a value of another type throws
            // ClassCastException.
            jobPosterInfo = it.getSerializable("JOB_POSTER_INFO") as JobPosterInfoBean?

        }

    }

    private fun initView() {

        // Activity scope means this fragment shares one JobShareViewModel instance with any other
        // fragment of the same activity.
        mViewModel = ViewModelProvider(mActivity)[JobShareViewModel::class.java]

    }

    private fun initEventListener() {

        binding.clDownloadPoster.setOnClickListener {

            // viewBottomBg is set to a plain white color for the capture. Its normal drawable is
            // put back only after saveViewToGallery returns.
            binding.viewBottomBg.setBackgroundColor(

                ContextCompat.getColor(

                    mActivity,

                    R.color.color_FFFFFFFF

                )

            )

            // Swapped to the _radius_0 variant so the saved image uses it, then restored below for
            // the on-screen poster.
            binding.clPoster.setBackgroundResource(R.mipmap.bg_job_poster_model_4_radius_0)

            mViewModel?.saveViewToGallery(binding.clPoster)



            binding.clPoster.setBackgroundResource(R.mipmap.bg_job_poster_model_4)

            binding.viewBottomBg.setBackgroundResource(R.drawable.bg_color_ffffff_bottom_10_radius)

            // The 4 matches the model_4 backgrounds used in this template.
            GPLogger.posterDownloadClickLog(jobPosterInfo?.job_id, 4)

        }

        binding.clShareToWechatMoments.setOnClickListener {

            // The same two swaps as the download button happen around getBitmapFromView, so the
            // shared bitmap uses the flat backgrounds.
            binding.viewBottomBg.setBackgroundColor(

                ContextCompat.getColor(

                    mActivity,

                    R.color.color_FFFFFFFF

                )

            )

            binding.clPoster.setBackgroundResource(R.mipmap.bg_job_poster_model_4_radius_0)

            val bitmap = BitmapUtil.getBitmapFromView(binding.clPoster)

            binding.clPoster.setBackgroundResource(R.mipmap.bg_job_poster_model_4)

            binding.viewBottomBg.setBackgroundResource(R.drawable.bg_color_ffffff_bottom_10_radius)

            val commonShare = CommonShare()

            commonShare.setOnShareClickListener(object : CommonShare.OnShareClickListener {

                override fun onSuccess() {

                }

                override fun onGPShare(bean: ShareBean) {
                    super.onGPShare(bean)
                }

                override fun onError() {
                    super.onError()
                }

                override fun onCancel() {
                    super.onCancel()
                }

            })

            // If mViewModel is null, null is passed as the share content.
            commonShare.showShare(WechatMoments.NAME, mViewModel?.getShareBean(bitmap))

        }

    }

    private fun initData() {

        jobPosterInfo?.let {

            binding.tvJobName.text = it.job_name

            binding.tvSalary.text = it.wage_cn

            binding.tvJobMustInfo.text =

                StringUtil.connectTextWithChar(

                    " | ",

                    it.nature_cn,
                    it.education_cn,
                    it.experience_cn,
                    it.amount_cn

                )

            binding.tvCompanyIntroduceContent.text = it.companyDesc

            binding.tvCompanyName.text = it.companyName

            binding.tvCompanyNature.text = it.companyNature

            // Industry and scale are joined with " | ", the same separator used for the four job
            // requirement fields.
            binding.tvIndustryScale.text =

                StringUtil.connectTextWithChar(

                    " | ",

                    it.companyIndustry,

                    it.companyScale

                )

            // The label 报名截止：, meaning registration deadline, is always shown. For example, a null
            // or empty limitTimeDesc gives just "报名截止：", and "2 days" gives "报名截止：2 days".
            binding.tvLimitTime.text = "报名截止：" + (if (it.limitTimeDesc.isNullOrEmpty()) "" else it.limitTimeDesc)

            binding.tvLocation.text = it.workAddress

            // The QR code is drawn only when job_url is non-empty.
            if (!TextUtils.isEmpty(it.job_url)) {

                // Deferred with post so that ivQrCode.width is read after layout. Before layout it
                // is still 0.
                binding.ivQrCode.post {

                    showQrCode(it)

                }

            }

            loadCompanyLogo(it)

        }

    }

    private fun showQrCode(bean: JobPosterInfoBean) {

        // The QR bitmap size comes from the view's pixel width, and an icon decoded from resources
        // is passed as the center logo.
        binding.ivQrCode.setImageBitmap(

            QRCodeUtil.createQRCodeWithLogo(

                bean.job_url,

                binding.ivQrCode.width,

                BitmapUtil.decodeResource(mActivity, R.mipmap.app_small_qr_code_center_icon)

            )

        )

    }

    /**
     * Loaded through the application context, fit-centred with 6dp rounded corners and requested
     * at 55dp by 55dp. Until it arrives, a drawable made from company_id and companyName is shown,
     * with the same radius and 35f as the last argument. The returned target is not used by
     * initData.
     */
    private fun loadCompanyLogo(bean: JobPosterInfoBean): ViewTarget<ImageView, Drawable> {

        // A null or empty companyLogo becomes the string "-1", so the model handed to Glide is
        // never null.
        return Glide.with(GlobalContext.getAppContext())

            .load(if (bean.companyLogo.isNullOrEmpty()) "-1" else bean.companyLogo)

            .apply(

                RequestOptions().fitCenter()

                    .transform(RoundedCorners(DisplayUtil.dip2px(6f)))

            )

            .override(DisplayUtil.dip2px(55f), DisplayUtil.dip2px(55f))

            .placeholder(

                LoadPicUtils.getDrawable(

                    bean.company_id,

                    bean.companyName,

                    DisplayUtil.dip2px(6f),

                    35f

                )

            )

            .into(binding.ivCompanyLogo)

    }

}
