/*
 * Second clock-in step: shows the photo held by the activity's ClockInViewModel under a watermark
 * drawn from the clock-in form, sized to the photo's aspect ratio. Submitting snapshots the photo
 * and watermark view into an image file, compresses it, then has the ViewModel upload it along
 * with the original photo path. When submitFormSuccessLiveData reports true, a success event is
 * posted on EventBus and the activity finishes. The status bar is made black while this view
 * exists and turned back to white in onDestroyView. Retake leaves this step and asks the ViewModel
 * for permissions again.
 */
package com.norvozo.module_mine.fragment

import android.text.TextUtils
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintProperties
import androidx.lifecycle.ViewModelProvider
import com.gyf.immersionbar.ImmersionBar
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.MineFragmentClockInStep2Binding
import com.norvozo.module_mine.viewmodel.ClockInViewModel
import com.norvozo.util_base_module.utils.ActivityUtils
import com.norvozo.util_base_module.utils.BitmapUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.base.BaseNavigationFragment
import com.tool.common.manager.EventManager
import com.tool.common.util.ClickUtils
import com.tool.common.util.FileUtils
import com.tool.common.util.ToastUtils
import org.greenrobot.eventbus.EventBus
import java.io.File

class ClockInStepTwoFragment :
    BaseNavigationFragment<ClockInViewModel>(R.layout.mine_fragment_clock_in_step_2) {

    private val _binding by FragmentBindingDelegate(MineFragmentClockInStep2Binding::class.java, true)

    companion object {

        fun getInstance() = ClockInStepTwoFragment()
    }

    override fun createViewModel(provider: ViewModelProvider?) {
        // Taken from the host activity, so the photo and form already held by that activity's
        // ViewModel are readable here.
        mViewModel = ViewModelProvider(mActivity).get(ClockInViewModel::class.java)
    }

    override fun initial() {
        initView()
        initData()
        initEventListener()
        initLiveDataObserve()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        mViewModel?.popBackStack(mActivity)
    }

    private fun initView() {
        // Switches to a black status bar with light icons; onDestroyView undoes this.
        ImmersionBar.with(mActivity)
            .statusBarDarkFont(false)
            .statusBarColor(R.color.color_FF000000)
            .init()
    }

    private fun initData() {
        _binding.clockInWaterMarkView.renderData(mViewModel?.clockInForm)
        // Read once as the current value, not observed. If no photo is present, nothing below runs
        // and the picture stays empty.
        val success = mViewModel?.photoSuccessLiveData?.value
        var layoutParams: ConstraintLayout.LayoutParams? = null
        var width = 0
        var height = 0
        success?.let {
            width = it.width
            height = it.height
            val tempLayoutParams = _binding.sdvPic.layoutParams
            /**
             * 重设比例
             */
            if (tempLayoutParams is ConstraintLayout.LayoutParams) {
                layoutParams = tempLayoutParams
            }

            /**
             * 宽不大于高的时候去除底部约束
             */
            if (width == 0 || height == 0 || height >= width) {
                ConstraintProperties(_binding.clWaterPicContent)
                    .removeConstraints(ConstraintProperties.BOTTOM)
                    .apply()
            }
            // "H,w:h" makes ConstraintLayout derive the height from the width. For example,
            // "H,1080:1920" makes a view 360 wide be 640 tall.
            layoutParams?.dimensionRatio = "H,${width}:${height}"
            _binding.sdvPic.setImageURI(StringUtil.getFileUri(it.availablePath))
        }

    }

    private fun initEventListener() {
        _binding.commonTitleView.setLeftIconClickAction(this::handleBackClick)
        _binding.tvRetryPhoto.setOnClickListener(this::handleRetryPhotoClick)
        _binding.tvSubmit.setOnClickListener(this::handleSubmitClick)
    }

    private fun initLiveDataObserve() {
        mViewModel?.submitFormSuccessLiveData?.observe(viewLifecycleOwner, this::onSubmitSuccess)
    }

    private fun onSubmitSuccess(b: Boolean?) {
        if (b == true) {
            //发送打卡成功事件
            EventBus.getDefault().post(EventManager.ClockInSuccess())
            // The success event is posted before the activity is finished.
            ActivityUtils.finishActivity(mActivity)
        }
    }

    private fun handleBackClick(view: View?) {
        onBackPressed()
    }

    private fun handleRetryPhotoClick(view: View?) {
        // Leaves this step first, then requests permissions again through the ViewModel.
        mViewModel?.popBackStack(mActivity)
        mViewModel?.reqPermissions(mActivity)
    }

    private fun handleSubmitClick(view: View?) {
        // Ignores a quick second tap so the upload is not started twice.
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        val photo = mViewModel?.photoSuccessLiveData?.value
        val originPicPath = photo?.availablePath
        if (TextUtils.isEmpty(originPicPath)) {
            ToastUtils.show("图片未选择")
            return
        }

        if (originPicPath != null) {
            // Snapshots the content view, picture plus watermark overlay, so the uploaded file
            // holds what is on screen.
            val bitmap = BitmapUtil.getBitmapFromView(_binding.clWaterPicContent)
            val waterMarkFile = BitmapUtil.saveBitmapFile(bitmap, mViewModel?.getWaterMarkPicPath())
            if (FileUtils.fileIsExists(waterMarkFile)) {
                // Compression reports back through a callback, and the upload starts only from
                // there.
                mViewModel?.compressImage(mActivity, waterMarkFile) {
                    uploadWaterMarkedFile(waterMarkFile, originPicPath, it)
                }
            } else {
                ToastUtils.show("生成水印图片失败")
            }
        }
    }


    private fun uploadWaterMarkedFile(saveWaterBitmapFile: File, originPicPath: String, file: File?) {
        var finalWaterMarkFilePath = saveWaterBitmapFile
        // Falls back to the uncompressed watermark file when compression returns no existing file.
        if (FileUtils.fileIsExists(file) && file != null) {
            finalWaterMarkFilePath = file
        }
        // Both the watermarked file and the original photo path are handed over. The outcome comes
        // back through submitFormSuccessLiveData.
        mViewModel?.executeUploadAndSubmit(finalWaterMarkFilePath, originPicPath)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Restores dark icons on a white status bar as the view goes away, reversing initView.
        ImmersionBar.with(mActivity)
            .statusBarDarkFont(true)
            .statusBarColor(R.color.color_FFFFFFFF)
            .init()
    }
}
