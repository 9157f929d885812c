/*
 * Runs a multi-step report flow in one container. A DynamicReportClassifyFragment is placed first
 * as the base. After that, the view model's processLiveData emits (step, category) pairs: step 2
 * adds DynamicReportFragment with the dynamic id and the chosen category, and step 3 adds the
 * success fragment. Each later step is pushed on the back stack under its tag, so back returns to
 * the previous step. Once the success fragment exists, back closes the whole activity instead.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.ActivityDynamicReportBinding
import com.norvozo.module_community.fragment.DynamicReportClassifyFragment
import com.norvozo.module_community.fragment.DynamicReportFragment
import com.norvozo.module_community.fragment.DynamicReportSuccessFragment
import com.norvozo.module_community.viewmodel.DynamicReportViewModel
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.tool.common.base.BaseMVVMActivity
import com.xuexiang.xui.utils.KeyboardUtils
import kotlin.jvm.JvmField
import com.tool.common.dict.entity.DictModel

/**
 * @Description 动态举报入口
 */
class DynamicReportActivity : BaseMVVMActivity<DynamicReportViewModel>() {
    /**
     * The first access is in initView, through ivBack, and that call inflates the layout and sets
     * it as the content.
     */
    private val binding by lazy {
        ActivityDynamicReportBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    @JvmField
    @Autowired(name = "dynamic_id")
    var dynamicId: String? = null

    override fun initialize() {
        initView()
        showClassifyFragment()
        initExtra()
        observeProcess()
        initData()
    }

    private fun observeProcess() {
        // If mViewModel is null, nothing is observed and the flow stays on the classify step. The
        // observer is bound to this activity's lifecycle.
        mViewModel?.processLiveData?.observe(this) {
            onProcessChanged(it)
        }
    }

    private fun onProcessChanged(pair: Pair<Int, DictModel?>) {
        // Only steps 2 and 3 do anything; any other value is ignored.
        when (pair.first) {
            2 -> {
                showFragment(
                    DynamicReportFragment.getInstance(
                        bundle = Bundle().apply {
                            putString("dynamic_id", dynamicId)
                            // The category may be null, and it is stored as given.
                            putSerializable("report_category", pair.second)
                        }
                    ), reportTag
                )
            }

            3 -> {
                showFragment(DynamicReportSuccessFragment.getInstance(Bundle()), successTag)
            }
        }
    }

    /**
     * This is a replace without addToBackStack, so the classify fragment is the base that
     * back-stack pops return to.
     */
    private fun showClassifyFragment() {
        supportFragmentManager.beginTransaction()
            .replace(
                binding.flContainer.id,
                DynamicReportClassifyFragment.getInstance(Bundle())
            )
            .commitAllowingStateLoss()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener(::handleBackClick)
    }

    private fun handleBackClick(view: View) {
        onBackPressed()
    }

    /**
     * The fragment is added only when ActivityCompatHelper.checkFragmentNonExits passes for the
     * tag. It is added on top of the current one and pushed under the same tag, so one back press
     * removes exactly this step.
     */
    private fun showFragment(fragment: Fragment, fragmentTag: String) {
        if (ActivityCompatHelper.checkFragmentNonExits(this, fragmentTag)) {
            supportFragmentManager.beginTransaction()
                .add(R.id.fl_container, fragment, fragmentTag)
                .addToBackStack(fragmentTag)
                .commitAllowingStateLoss()
        }
    }

    private fun initExtra() {

    }

    private fun initData() {

    }

    /**
     * These tags are shared by showFragment and the lookup in onBackPressed, so they must stay
     * identical in both places.
     */
    private val reportTag = "report"
    private val successTag = "report_success"
    override fun onBackPressed() {
        // When the success page is present, back finishes the activity rather than popping back to
        // the filled-in report form.
        if (null != supportFragmentManager.findFragmentByTag(successTag)) {
            finish()
            return
        }
        super.onBackPressed()
        // Closes any soft keyboard after the default back handling has popped a step.
        KeyboardUtils.forceCloseKeyboard(binding.root)
    }
}
