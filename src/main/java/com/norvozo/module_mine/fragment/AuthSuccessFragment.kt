/*
 * Success screen shown after authentication: it reads auth_type from its arguments to choose the
 * title and tip text, refreshes the cached user info, and offers a publish button that opens the
 * dynamic editor. onViewCreated runs initView before initData, so authType is set after the
 * listeners are attached but before any click can read it.
 */
package com.norvozo.module_mine.fragment

import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.norvozo.module_mine.R
import com.norvozo.module_mine.viewmodel.GPAuthViewModel
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.GlobalContext
import com.norvozo.module_mine.databinding.FragmentAuthSuccessBinding
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.expandfun.visible
import com.tool.common.manager.GrayManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.user.UserInfoUtils
import com.tool.common.util.CheckPermissionUtlis
import com.tool.common.util.ClickUtils

/**
 * 认证成功页
 */
class AuthSuccessFragment : BaseMVVMFragment<GPAuthViewModel>(R.layout.fragment_auth_success) {

    private val binding: FragmentAuthSuccessBinding by
        FragmentBindingDelegate(FragmentAuthSuccessBinding::class.java, false)
    private var authType: Int = 0

    companion object {
        const val AUTH_TYPE = "auth_type" // 1.伯主认证 2.机构号认证


        fun getInstance(bundle: Bundle): AuthSuccessFragment {
            return AuthSuccessFragment().apply { arguments = bundle }
        }
    }

    private fun onBackClick(it: View) {
        activity?.finish()
    }

    private fun onPublishClick(it: View) {
        // Drops a rapid repeat tap so the permission request and the page jump are not started
        // twice.
        if (ClickUtils.isFastDoubleClick(it)) {
            return
        }
        CheckPermissionUtlis.checkCameraAndStoragePermission(requireActivity()) {
            onPublishGranted()
        }
    }

    private fun onPublishGranted() {
        // Type 1 passes 7 to the editor; any other value, including the default 0, passes 8. The
        // current activity then finishes so it is not left behind the editor.
        PageJumpManager.Community.openDynamicAddPageWithImageChooser(
            if (authType == 1) 7 else 8
        )
        activity?.finish()
    }

    private fun initData() {
        // When the arguments or the key are missing the value falls back to 0, which matches
        // neither branch and leaves the layout's own title and tip.
        authType = arguments?.getInt(AUTH_TYPE, 0) ?: 0
        when (authType) {
            1 -> {
                binding.tvTitle.text = "伯主认证"
                binding.tvTip.text = "认证成功，恭喜成为星途职场伯主！"
            }
            2 -> {
                binding.tvTitle.text = "机构星途号认证"
                binding.tvTip.text = "认证成功，恭喜成为机构星途号！"
            }
        }

        UserInfoUtils.refreshUserInfo()
    }

    private fun initView() {

        // On API 23 and above the top container's top margin is set to the status bar height, and
        // the params are assigned back so the change takes effect.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            (binding.topContainer.layoutParams as? ViewGroup.MarginLayoutParams)?.let { params ->
                params.topMargin = BatteryFitUtil.getStatusBarHeight(GlobalContext.getAppContext())
                binding.topContainer.layoutParams = params
            }
        }

        binding.ivBack.setOnClickListener(this::onBackClick)

        binding.tvPublishDynamic.setOnClickListener(this::onPublishClick)
        // The publish button is only made visible here; when the gray switch is off it keeps
        // whatever visibility the layout gives it.
        if (GrayManager.isShowCommunityAdd()) {
            binding.tvPublishDynamic.visible()
        }

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initData()
    }
}
