/*
 * Shows a friend-account prompt screen: the message comes from the launching intent, the back icon
 * closes the page, and the button opens the friend account page before closing this one.
 * initialize runs view setup, listeners and data loading in that order.
 */
package com.norvozo.module_mine.activity

import android.annotation.SuppressLint

import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_mine.databinding.ActivityFriendAccountPromptBinding
import com.norvozo.module_mine.viewmodel.FriendAccPromptViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.manager.PageJumpManager

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator

/**
 * 亲友账号提示
 */
@Route(path = "/FriendAccountPromptActivity/service")
class FriendAccountPromptActivity : BaseMVVMActivity<FriendAccPromptViewModel>() {

    companion object {
        const val action = 1
    }

    /**
     * The first access inflates the layout and sets it as the content view, so initView's first
     * use of binding is what attaches the layout to the screen.
     */
    private val binding by lazy {
        return@lazy ActivityFriendAccountPromptBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private val navigator by lazy {
        CommonNavigator(this).apply {
            setAdjustMode(true)
        }
    }

    override fun initialize() {
        initView()
        initListener()
        initData()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvTitle.text = "亲友账号"
        binding.btnFriendAcc.setOnClickListener {
            PageJumpManager.Mine.openFriendAccountPage(action)
            finish()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initListener() {
    }

    private fun initData() {
        // A missing intent or missing extra leaves the message text empty.
        val msg = intent?.getStringExtra("friend_acc_prompt_msg")
        binding.tvMsg.text = msg
    }
}
