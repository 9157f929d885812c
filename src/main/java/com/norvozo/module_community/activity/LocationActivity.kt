/*
 * Lets the user pick a location: a LocationFragment fills the container, and tapping bg lays a
 * LocationSearchFragment over it while hiding the top bar. Location permission is checked or
 * requested first; once it is granted, GaodeMapUtil is started with locationListener. A success
 * enables bg and asks the fragment to load its data, a failure shows a toast, and either outcome
 * removes the listener and destroys the map utility. When the view model's itemSelected emits, the
 * value goes back to the caller under BACK_RESULT and the screen finishes.
 */
package com.norvozo.module_community.activity

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import androidx.core.os.bundleOf
import com.amap.api.location.AMapLocation
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.ActivityLocationBinding
import com.norvozo.module_community.fragment.LocationFragment
import com.norvozo.module_community.fragment.LocationSearchFragment
import com.norvozo.module_community.viewmodel.LocationViewModel
import com.norvozo.ui_base_module.dialog.NoticeDialog
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.XXPermissions
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.map.GaodeMapUtil
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.utils.KeyboardUtils
import com.norvozo.util_base_module.func.Action0

/**
 * 位置选择
 */
class LocationActivity : BaseMVVMActivity<LocationViewModel>() {

    private val binding by lazy {
        ActivityLocationBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val searchTag = "search"

    /**
     * Coarse and fine location are checked and requested together as one list.
     */
    private val locationPermissions = arrayListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    )
    /**
     * Set when the user leaves for the settings screen from the denial dialog. The next onResume
     * resets it, checks the permission again and finishes if it is still denied.
     */
    private var returnedFromSettings = false;

    private val gaodeMapUtil by lazy {
        GaodeMapUtil()
    }

    private val locationFragment by lazy {
        // Passes whatever BACK_RESULT parcelable the caller put in the intent, possibly null, into
        // the fragment's arguments.
        val bundle = bundleOf(BACK_RESULT to intent?.getParcelableExtra<Parcelable>(BACK_RESULT))
        LocationFragment.getInstance(bundle)
    }

    private fun initData() {
        // If permission is already held, location starts with no delay; otherwise the request
        // callbacks decide whether it starts.
        if (XXPermissions.isGranted(this, locationPermissions)) {
            startLocation(0)
        } else {
            requestLocationPermission()
        }
    }

    private fun requestLocationPermission() {
        val activity = this
        XXPermissions.with(this)
            .permission(locationPermissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(permissions: MutableList<String>, doNotAskAgain: Boolean) {
                    // On denial a dialog offers two exits: the left button finishes the screen,
                    // and the right one sets returnedFromSettings before calling AppNotification,
                    // so onResume checks again on return. Touches outside the dialog do not
                    // dismiss it.
                    NoticeDialog(this@LocationActivity).apply {
                        setContent("国聘发现您关闭了位置权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-国聘-开启")
                        leftClick = Action0 {
                            activity.finish()
                        }
                        rightClick = Action0 {
                            returnedFromSettings = true
                            AppNotification.getAppDetailSettingIntent(activity)
                        }
                        show()
                        setCanceledOnTouchOutside(false)
                    }
                }

                override fun onGranted(
                    permissions: MutableList<String>,
                    allGranted: Boolean
                ) {
                    // Only coarse location is required, so if fine is refused but coarse is
                    // granted, location still starts, 300 ms later.
                    if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        startLocation(300)
                    }
                }
            })
    }

    override fun initialize() {
        initView()
        showLocationFragment()
        initHook()
        observeItemSelected()
        initData()
    }

    /**
     * super runs first: with the search fragment on the back stack it pops that, otherwise it
     * leaves the screen. The top bar hidden when search opened is then shown again and the
     * keyboard is closed.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        binding.topContainer.visibility = View.VISIBLE
        KeyboardUtils.forceCloseKeyboard(binding.root)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the listener and the map utility if location never reported back before the
        // screen closed.
        stopLocation()
    }

    override fun onResume() {
        super.onResume()
        if (returnedFromSettings) {
            // Cleared first, so later resumes that don't follow a settings visit skip the recheck.
            returnedFromSettings = false
            // 重新检查权限
            if (XXPermissions.isGranted(this, locationPermissions)) {
                startLocation(0)
            } else {
                finish()
            }
        }
    }


    private fun initHook() {
    }

    private fun startLocation(delay: Long) {
        // The listener is registered before the start is posted. The delay is 0 when permission
        // was already held, or on return from settings, and 300 after a fresh grant.
        gaodeMapUtil.addLocationChangedListener(locationListener)
        lazyHandler.postDelayed({ startGaodeLocation(this) }, delay)
    }

    private fun stopLocation() {
        gaodeMapUtil.removeLocationChangedListener(locationListener)
        gaodeMapUtil.destroy()
    }


    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.bg.setOnClickListener {
            showSearchFragment()
            binding.topContainer.visibility = View.GONE
        }
        // Has to come after setOnClickListener, which makes the view clickable; search stays
        // unavailable until onSuccess enables it.
        binding.bg.isClickable = false
    }

    private fun showLocationFragment() {
        supportFragmentManager.beginTransaction()
            .replace(binding.flContainer.id, locationFragment)
            .commitAllowingStateLoss()
    }

    private fun observeItemSelected() {
        // With no view model nothing is observed, and the screen returns no result this way.
        mViewModel?.itemSelected?.observe(this) {
            setResult(Activity.RESULT_OK, Intent().putExtra(BACK_RESULT, it))
            finish()
        }
    }

    private fun showSearchFragment() {
        // Stops a second search fragment from stacking on repeated taps. add keeps the location
        // fragment underneath, and addToBackStack lets back remove only the search layer.
        if (ActivityCompatHelper.checkFragmentNonExits(this, searchTag)) {
            val bundle = bundleOf()
            val searchFragment = LocationSearchFragment.getInstance(bundle)
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, searchFragment, searchTag)
                .addToBackStack(searchTag)
                .commitAllowingStateLoss()
        }
    }

    private fun startGaodeLocation(context: Context) {
        gaodeMapUtil.start()
    }

    private val locationListener by lazy {
        object : GaodeMapUtil.OnAMapLocationListener {
            override fun onFail(aMapLocation: AMapLocation?) {
                // One specific error code gets the service-off message; any other failure,
                // including a null location, gets the generic one.
                ToastUtils.show(
                    if (aMapLocation?.errorCode == 12) {
                        "定位服务没有开启"
                    } else {
                        "获取位置信息失败"
                    }
                )
                stopLocation()
            }

            override fun onSuccess(aMapLocation: AMapLocation?) {
                // Search becomes available only after a successful fix.
                binding.bg.isClickable = true
                locationFragment.initData()
                stopLocation()
            }

        }
    }

    companion object {
        /**
         * The same key serves for the incoming extra handed to LocationFragment and for the
         * outgoing result.
         */
        const val BACK_RESULT: String = "back_result"
    }

}
