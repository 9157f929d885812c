/*
 * Shows one topic's content by checking the routed topic id and handing it to a
 * DynamicTopicFragment placed in the container. An empty id shows a toast and closes the page
 * before any view setup. On exit, the view model is asked whether lists need refreshing.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.databinding.ActivityDynamicTopicBinding
import com.norvozo.module_community.fragment.DynamicTopicFragment
import com.norvozo.module_community.viewmodel.DynamicTopicViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.util.ToastUtils

@FitBatterySelf
@Route(path = "/DynamicTopicActivity/service")
class DynamicTopicActivity : BaseMVVMActivity<DynamicTopicViewModel>() {
    @Autowired(name = "dynamic_topic_id") @JvmField var topicId: String? = null

    // 懒加载布局并设置为内容视图
    private val binding: ActivityDynamicTopicBinding by lazy {
        ActivityDynamicTopicBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    override fun initialize() {
        // A null id and an empty id both end here, so the fragment is never created without an id.
        if (TextUtils.isEmpty(topicId)) {
            ToastUtils.show("话题不存在")
            finish()
            return
        }
        initView()
        loadTopicFragment()
    }

    private fun loadTopicFragment() {
        // The fragment argument uses the same key the id was routed under.
        val args = Bundle().apply {
            putString("dynamic_topic_id", topicId)
        }
        val dynamicTopicFragment = DynamicTopicFragment.getInstance(args)
        supportFragmentManager
            .beginTransaction()
            .replace(binding.flContainer.id, dynamicTopicFragment)
            .commitAllowingStateLoss()
    }

    private fun initView() {
        // 设置状态栏为亮色模式
        BatteryFitUtil.setStatusBarLightMode(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The view model check runs after the default back handling, which normally finishes the
        // activity.
        super.onBackPressed()
        mViewModel?.judgeRefreshListWhenExit()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is sent through onBackPressed so the refresh check also runs for it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
