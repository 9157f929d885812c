/*
 * Lets the user pick a clock-in address and hands it back to the caller. The view model is seeded
 * with the previous location, the select fragment is shown, and the search fragment is pushed when
 * the view model asks for it. Any selection the view model emits becomes an OK result under
 * "CLOCK_IN_LOCATION" and closes the screen. Location starts at once if permission is held;
 * otherwise it is requested, and a denial offers either leaving or opening app settings, with
 * onResume rechecking on return.
 */
package com.norvozo.module_mine.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.norvozo.module_mine.databinding.MineActivityClockInAddressSelectBinding
import com.norvozo.module_mine.fragment.ClockInAddressSearchFragment
import com.norvozo.module_mine.fragment.ClockInAddressSelectFragment
import com.norvozo.module_mine.viewmodel.ClockInAddressSelectViewModel
import com.norvozo.ui_base_module.dialog.NoticeDialog
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.XXPermissions
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.map.GaodeMapUtil
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.utils.KeyboardUtils
import kotlin.jvm.JvmField
import com.norvozo.util_base_module.func.Action0

@Route(path = "/ClockInAddressSelectActivity/service")
class ClockInAddressSelectActivity : BaseMVVMActivity<ClockInAddressSelectViewModel>() {
    private val binding by lazy {
        MineActivityClockInAddressSelectBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    @Autowired(name = "CLOCK_IN_LOCATION")
    @JvmField
    var mPreLocation: PoiItem? = null

    private val gaodeMapUtil by lazy {
        GaodeMapUtil()
    }

    /**
     * Set only from the denial dialog's settings button, so onResume can tell that return apart
     * from ordinary resumes.
     */
    private var fromSettings = false

    private val permissions = arrayListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun initialize() {
        // Copied before the first fragment is added.
        mViewModel?.preSelected = mPreLocation
        initView()
        observeSelections()
        initData()
    }

    private fun observeSelections() {
        mViewModel?.itemSelectedLiveData?.observe(this) {
            // Every emitted selection ends the screen with RESULT_OK, under the same key
            // ClockInActivity's onActivityResult reads.
            setResult(Activity.RESULT_OK, Intent().putExtra("CLOCK_IN_LOCATION", it))
            finish()
        }
        mViewModel?.jumpToSearchFragment?.observe(this) {
            if (it == true) {
                mViewModel?.addToBackStack(
                    supportFragmentManager,
                    binding.flContainer.id,
                    ClockInAddressSearchFragment.getInstance(),
                    "ClockInAddressSearchFragment"
                )
            }
        }
    }

    private fun requestLocationPermission() {
        XXPermissions.with(this).permission(permissions).request(object : OnPermissionCallback {
            override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                // Location starts after 300 ms whenever coarse is among the granted permissions,
                // even if fine was refused.
                if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                    startLocationDelayed(300)
                }
            }

            override fun onDenied(denied: MutableList<String>, never: Boolean) {
                // Tapping outside cannot dismiss the dialog, so the user must choose between
                // finishing the screen and going to settings.
                NoticeDialog(this@ClockInAddressSelectActivity).apply {
                    setContent("国聘发现您关闭了位置权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-国聘-开启")
                    leftClick = Action0 {
                        finish()
                    }
                    setRightClick {
                        // Only the flag is set before the settings intent call; the recheck
                        // happens in onResume on return.
                        fromSettings = true
                        AppNotification.getAppDetailSettingIntent(this@ClockInAddressSelectActivity)
                    }
                    show()
                    setCanceledOnTouchOutside(false)
                }
            }
        })
    }

    private fun initData() {
        if (XXPermissions.isGranted(this, permissions)) {
            startLocationDelayed(0)
        } else {
            requestLocationPermission()
        }
    }

    private fun initView() {
        mViewModel?.addToBackStack(
            supportFragmentManager,
            binding.flContainer.id,
            ClockInAddressSelectFragment.getInstance(),
            "ClockInAddressSelectFragment"
        )
    }

    private val locationListener = object : GaodeMapUtil.OnAMapLocationListener {

        override fun onSuccess(aMapLocation: AMapLocation?) {
            // The fix itself is not forwarded; the view model only learns that locating succeeded.
            mViewModel?.locationSuccessLiveData?.postValue(true)
            stopLocating()
        }

        override fun onFail(aMapLocation: AMapLocation?) {
            // Error code 12 gets its own message. Any other code, or a null location, gets the
            // generic failure message, and locating stops either way.
            ToastUtils.show(
                if (aMapLocation?.errorCode == 12) {
                    "定位服务没有开启"
                } else {
                    "获取位置信息失败"
                }
            )
            stopLocating()
        }
    }

    /**
     * 开始定位
     */
    private fun startLocationDelayed(delay: Long) {
        gaodeMapUtil.addLocationChangedListener(locationListener)
        lazyHandler.postDelayed({
            gaodeMapUtil.start()
        }, delay)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Runs after the back press has been handled, which may already have popped the search
        // fragment or finished the activity.
        KeyboardUtils.forceCloseKeyboard(binding.root)
    }

    /**
     * 停止定位
     */
    private fun stopLocating() {
        gaodeMapUtil.removeLocationChangedListener(locationListener)
        gaodeMapUtil.destroy()
    }

    override fun onDestroy() {
        super.onDestroy()
        // May run again after a callback already stopped locating.
        stopLocating()
    }

    override fun onResume() {
        super.onResume()
        // fromSettings is cleared, so only the resume after a settings trip rechecks. If
        // permission is granted, location restarts; otherwise the screen closes.
        if (fromSettings) {
            fromSettings = false
            // Uses the same permission check as initData.
            if (XXPermissions.isGranted(this, permissions)) {
                startLocationDelayed(0)
            } else {
                finish()
            }
        }
    }
}
