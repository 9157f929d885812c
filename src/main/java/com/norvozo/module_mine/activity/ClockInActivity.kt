/*
 * Runs a two-step clock-in flow inside one container. The step-one fragment is added at start, and
 * the step-two fragment is pushed whenever the view model's jump flag becomes true. If location
 * permission is already held, a single fix is started through GaodeMapUtil; success only raises
 * the view model's success flag, and either outcome tears the locator down. A PoiItem returned
 * under "CLOCK_IN_LOCATION" for request code 20008 is posted to the view model's changeLocation.
 */
package com.norvozo.module_mine.activity

import android.Manifest
import android.content.Intent
import android.content.pm.ActivityInfo
import com.alibaba.android.arouter.facade.annotation.Route
import com.amap.api.location.AMapLocation
import com.amap.api.services.core.PoiItem
import com.gyf.immersionbar.ImmersionBar
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.MineActivityClockInBinding
import com.norvozo.module_mine.fragment.ClockInStepOneFragment
import com.norvozo.module_mine.fragment.ClockInStepTwoFragment
import com.norvozo.module_mine.viewmodel.ClockInViewModel
import com.norvozo.util_base_module.permissions.XXPermissions
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.map.GaodeMapUtil

@Route(path = "/ClockInActivity/service")
class ClockInActivity : BaseMVVMActivity<ClockInViewModel>() {
    /**
     * Inflated and set as content on first access, which happens in initView, so the container
     * exists before the first fragment is added.
     */
    private val binding by lazy {
        MineActivityClockInBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val gaodeMapUtil by lazy {
        GaodeMapUtil()
    }

    /**
     * initData only checks this list. This screen never requests it, so without these permissions
     * no location runs here.
     */
    private val permissions = arrayListOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    override fun initialize() {
        initView()
        observeJumpToStepTwo()
        initData()
    }

    override fun onResume() {
        super.onResume()
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_NOSENSOR
    }

    private fun observeJumpToStepTwo() {
        // Only a true value pushes step two, and false or null is ignored. Each true value calls
        // addToBackStack again.
        mViewModel?.jumpToStepTwoFragment?.observe(this) {
            if (it == true) {
                mViewModel?.addToBackStack(
                    supportFragmentManager,
                    binding.flContainer.id,
                    ClockInStepTwoFragment.getInstance(),
                    "ClockInStepTwoFragment"
                )
            }
        }
    }

    private fun initData() {
        if (XXPermissions.isGranted(this, permissions)) {
            startLocationDelayed(0)
        }
    }

    private fun initView() {
        ImmersionBar.with(this).statusBarDarkFont(true).statusBarColor(R.color.color_FFFFFFFF).init()
        mViewModel?.addToBackStack(
            supportFragmentManager,
            binding.flContainer.id,
            ClockInStepOneFragment.getInstance(),
            "ClockInStepOneFragment"
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes are ignored, and a result without the extra leaves the view model
        // unchanged.
        if (requestCode == 20008) {
            val location = data?.getParcelableExtra<PoiItem>("CLOCK_IN_LOCATION")
            if (location != null) {
                mViewModel?.changeLocation?.postValue(location)
            }
        }
    }

    private val locationListener = object : GaodeMapUtil.OnAMapLocationListener {

        override fun onSuccess(aMapLocation: AMapLocation?) {
            // The fix itself is not passed on; only the success flag is set.
            mViewModel?.locationSuccessLiveData?.postValue(true)
            stopLocating()
        }

        override fun onFail(aMapLocation: AMapLocation?) {
            stopLocating()
        }
    }

    /**
     * 开始定位
     */
    private fun startLocationDelayed(delay: Long) {
        // The listener is registered before start is posted, so it is in place when results
        // arrive. Even with delay 0, start runs on a later handler turn.
        gaodeMapUtil.addLocationChangedListener(locationListener)
        lazyHandler.postDelayed({
            gaodeMapUtil.start()
        }, delay)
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
        // This can run a second time if a location callback already called stopLocating.
        stopLocating()
    }
}
