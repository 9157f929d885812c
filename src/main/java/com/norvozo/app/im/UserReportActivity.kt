/*
 * Hosts a multi-step user report flow inside one container. It opens on the category screen, then
 * reacts to step codes from the view model's processLiveData: code 2 adds the report form with the
 * chat id and chosen category, and code 3 adds the success screen. Each step is added on top with
 * a back-stack entry, and back from the success screen closes the whole activity instead of
 * returning to the form.
 */
package com.norvozo.app.im

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.norvozo.app.R
import com.norvozo.app.databinding.ActivityUserReportBinding
import com.norvozo.app.im.fragment.UserReportClassifyFragment
import com.norvozo.app.im.fragment.UserReportFragment
import com.norvozo.app.im.fragment.UserReportSuccessFragment
import com.norvozo.app.im.viewmodel.UserReportViewModel
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.tool.common.base.BaseMVVMActivity
import com.xuexiang.xui.utils.KeyboardUtils
import java.io.Serializable
import kotlin.jvm.JvmField

class UserReportActivity : BaseMVVMActivity<UserReportViewModel>() {
    /**
     * Inflation and setContentView happen on first access, which initView triggers before any
     * fragment transaction targets the container.
     */
    private val binding: ActivityUserReportBinding by lazy {
        ActivityUserReportBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val reportTag = "report"
    private val successTag = "report_success"

    /**
     * Filled from the route extra "im_id" and forwarded to the report form under the same key.
     */
    @Autowired(name = "im_id")
    @JvmField
    var imId: String? = null

    override fun initialize() {
        initView()
        showClassifyFragment()
        initExtras()
        observeProcessLiveData()
        initData()
    }

    private fun showClassifyFragment() {
        supportFragmentManager.beginTransaction().replace(
            binding.flContainer.id, UserReportClassifyFragment.getInstance(Bundle())
        ).commitAllowingStateLoss()
    }

    private fun initView() {
        binding.apply {
            ivBack.setOnClickListener {
                onBackClick(it)
            }
        }
    }

    private fun observeProcessLiveData() {
        // If the view model or its LiveData is null, nothing is observed and the flow stays on the
        // category screen.
        mViewModel?.processLiveData?.observe(this, this::onProcessChanged)
    }

    private fun onProcessChanged(pair: Pair<Int, Any?>) {
        when (pair.first) {
            2 -> {//举报
                val bundle = Bundle().apply {
                    putString("im_id", imId)
                    // The second value must be Serializable or null, or this cast throws.
                    putSerializable("report_category", pair.second as Serializable?)
                }
                switchFragment(UserReportFragment.getInstance(bundle), reportTag)
            }
            3 -> {
                switchFragment(UserReportSuccessFragment.getInstance(Bundle()), successTag)
            }
            else -> {}
        }
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }


    private fun initExtras() {

    }

    private fun initData() {

    }

    private fun switchFragment(fragment: Fragment, fragmentTag: String) {
        // A fragment is added only when none with that tag exists, so a repeated step code does
        // not stack duplicate screens.
        if (ActivityCompatHelper.checkFragmentNonExits(this, fragmentTag)) {
            supportFragmentManager.beginTransaction().add(R.id.fl_container, fragment, fragmentTag)
                .addToBackStack(fragmentTag).commitAllowingStateLoss()
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Once the success screen exists, back ends the activity rather than popping to the
        // submitted form.
        if (supportFragmentManager.findFragmentByTag(successTag) != null) {
            finish()
            return
        }
        // Otherwise the top step is popped (or the activity finishes), then any keyboard left open
        // by the form is closed.
        super.onBackPressed()
        KeyboardUtils.forceCloseKeyboard(binding.root)
    }
}
