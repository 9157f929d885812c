/*
 * Hosts the dynamic topic collection screen: initialize styles the title bar, sends its left icon
 * and the hardware back key to onBackPressed, and places a DynamicTopicCollectionFragment built
 * from an empty Bundle into flContainer.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import android.view.KeyEvent
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.ActivityDynamicTopicCollectionBinding
import com.norvozo.module_community.fragment.DynamicTopicCollectionFragment
import com.norvozo.module_community.viewmodel.DynamicTopicCollectionViewModel
import com.tool.common.base.BaseMVVMActivity

@Route(path = "/DynamicTopicCollectionActivity/service",)
/**
 * 动态话题集合页面
 * */
class DynamicTopicCollectionActivity : BaseMVVMActivity<DynamicTopicCollectionViewModel>() {
    /**
     * The first access inflates the layout and sets it as the content view, so initView, which
     * touches binding first, is what triggers that.
     */
    private val binding by lazy {ActivityDynamicTopicCollectionBinding.inflate(layoutInflater).also { setContentView(it.root) }}

    override fun initialize() {
        initView()
        addTopicFragment()
    }

    private fun addTopicFragment(){
        // replace rather than add, so calling this again still leaves one fragment in the
        // container; commitAllowingStateLoss lets the commit run even after state has been saved.
        val topicFragment = DynamicTopicCollectionFragment.getInstance(Bundle())
        supportFragmentManager.beginTransaction()
            .replace(binding.flContainer.id,topicFragment)
            .commitAllowingStateLoss()
    }

    private fun initView(){

        binding.commonTitleView.setBackgroundColor(ContextCompat.getColor(this,R.color.color_FFFFFFFF))
        binding.commonTitleView.setLeftIconClickAction {
            onBackPressed()
        }
    }

    /**
     * Only the back key is intercepted and consumed; every other key goes to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if(keyCode == KeyEvent.KEYCODE_BACK){
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onBackPressed() {
        super.onBackPressed()
    }
}
