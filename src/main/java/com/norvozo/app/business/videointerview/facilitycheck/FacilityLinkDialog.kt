/*
 * Dialog that checks network connectivity and the camera and microphone permissions, then shows a
 * pass or fail mark on each row. The sound-playback row is always shown as passed. Construction
 * runs initView and then updateCheckStatus, and the checks run only at that point. The start
 * button is enabled only when all three real checks pass. Pressing it opens FacilityCheckDialog
 * and dismisses this dialog.
 */
package com.norvozo.app.business.videointerview.facilitycheck

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogFacilityLinkBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.net.NetUtils

// 设备及网络连接检测页
class FacilityLinkDialog(context: Context) :
    CommonDialog(context, R.style.NoAnimDialog) {

    /**
     * The first access inflates the layout and installs it with setContentView, so the content
     * view is set the first time initView touches binding.
     */
    private val binding: DialogFacilityLinkBinding by lazy {
        DialogFacilityLinkBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    // 异常颜色
    private val errorColor = Color.parseColor("#dd0000")

    // 通过颜色
    private val passColor = Color.parseColor("#026FFF")

    // 默认颜色
    private val normalColor = Color.parseColor("#333333")

    /**
     * The order matters: initView disables the start button, and updateCheckStatus then overrides
     * that with the real result.
     */
    init {
        initView()
        updateCheckStatus()
    }

    private fun updateCheckStatus() {
        // 网络
        var netCheckPass = NetUtils.isNetworkConnected(GlobalContext.getAppContext())
        // On failure, the row icon goes back to the neutral grey and only the status label turns
        // red.
        if (netCheckPass) {
            binding.ivNet.setTextColor(passColor)
            binding.netCheck.setTextColor(passColor)
            binding.netCheck.text = GlobalContext.getString(R.string.icons_check_pass)
        } else {
            binding.ivNet.setTextColor(normalColor)
            binding.netCheck.setTextColor(errorColor)
            binding.netCheck.text = GlobalContext.getString(R.string.icons_check_no_pass)
        }
        binding.netCheck.visibility = View.VISIBLE

        // 相机权限
        val isCameraPermissionValid = XXPermissions.isGranted(
            GlobalContext.getAppContext(),
            "android.permission.CAMERA"
        )
        if (isCameraPermissionValid) {
            binding.ivCamera.setTextColor(passColor)
            binding.cameraCheck.setTextColor(passColor)
            binding.cameraCheck.text = GlobalContext.getString(R.string.icons_check_pass)
        } else {
            binding.ivCamera.setTextColor(normalColor)
            binding.cameraCheck.setTextColor(errorColor)
            binding.cameraCheck.text = GlobalContext.getString(R.string.icons_check_no_pass)
        }
        binding.cameraCheck.visibility = View.VISIBLE

        // 声音播放
        binding.ivVoice.setTextColor(passColor)
        binding.voiceCheck.setTextColor(passColor)
        binding.voiceCheck.text = GlobalContext.getString(R.string.icons_check_pass)
        binding.voiceCheck.visibility = View.VISIBLE

        // 麦克风权限
        val isMicroPermissionValid = XXPermissions.isGranted(
            GlobalContext.getAppContext(),
            "android.permission.RECORD_AUDIO"
        )
        if (isMicroPermissionValid) {
            binding.ivMicro.setTextColor(passColor)
            binding.microCheck.setTextColor(passColor)
            binding.microCheck.text = GlobalContext.getString(R.string.icons_check_pass)
        } else {
            binding.ivMicro.setTextColor(normalColor)
            binding.microCheck.setTextColor(errorColor)
            binding.microCheck.text = GlobalContext.getString(R.string.icons_check_no_pass)
        }
        binding.microCheck.visibility = View.VISIBLE

        // 全部检测完成处理
        val allCheckPass = netCheckPass && isCameraPermissionValid && isMicroPermissionValid
        if (allCheckPass) {
            binding.tvContent.text = "设备及网络连接成功，请开始设备检测"
            binding.tvContent.setTextColor(passColor)
        } else {
            binding.tvContent.text = "设备检测前请务必给当前页面开放摄像头、麦克风权限哦～"
            binding.tvContent.setTextColor(Color.parseColor("#666666"))
        }
        binding.tvStart.isEnabled = allCheckPass
    }

    // 关闭点击
    private fun onCloseClick(view: View) {
        dismiss()
    }

    // 设备检测点击
    private fun onStartClick(view: View) {
        // Shows the next detection dialog before closing this one, so the flow moves straight into
        // device detection.
        FacilityCheckDialog(context).show()
        dismiss()
    }

    private fun initView() {
        binding.ivClose.setOnClickListener {
            onCloseClick(it)
        }
        binding.tvStart.setOnClickListener {
            onStartClick(it)
        }
        // Keeps the button disabled until updateCheckStatus has computed the result.
        binding.tvStart.isEnabled = false
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let {
            // The dialog is the screen width minus 30dp, 420dp tall, and pinned to the top with a
            // 105dp offset. For example, on a 1080px-wide screen at density 3 it is 1080 − 90 =
            // 990px wide.
            it.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30f)
            it.height = DisplayUtil.dip2px(420f)
            it.gravity = Gravity.TOP
            it.y = DisplayUtil.dip2px(105f)
        }
    }
}
