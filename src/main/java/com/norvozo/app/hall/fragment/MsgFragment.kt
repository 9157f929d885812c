/*
 * Embeds a TUIKit conversation list as a child fragment and times how long the tab stays visible.
 * Each time the tab becomes visible it resets the start time and calls IMTools.imInit. Each time
 * it is hidden it logs through GPLogger using that start time.
 */
package com.norvozo.app.hall.fragment

import android.os.Bundle
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.FragmentConversationBinding
import com.norvozo.app.im.IMTools
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tool.common.base.BaseFragment

/**
 * 消息
 */
class MsgFragment : BaseFragment(R.layout.fragment_conversation) {
    private val _binding: FragmentConversationBinding by FragmentBindingDelegate(FragmentConversationBinding::class.java, false)

    /**
     * Starts at construction time, so a hide before any show measures from construction.
     */
    private var visibleStartTime = System.currentTimeMillis()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    private fun initView() {
        fragment = TUIConversationFragment.getInstance()
        val beginTransaction = childFragmentManager.beginTransaction()
        // commitAllowingStateLoss does not throw if state is already saved, but such a transaction
        // may be lost on restore.
        beginTransaction.replace(R.id.conversation_base, fragment!!).commitAllowingStateLoss()
    }

    /**
     * 首页单机用户点击会话tab滚动到顶部方法
     */
    fun doubleClick(){
        // Does nothing until initView has created the child fragment.
        fragment?.doubleClick()
    }

    var fragment :TUIConversationFragment? = null

    override fun onVisible(visible: Boolean?) {
        super.onVisible(visible)
        if (visible == true){
            visibleStartTime = System.currentTimeMillis()
            // Both callbacks are empty, so neither outcome of the init is acted on here.
            IMTools.imInit(object : TUICallback() {
                override fun onError(errorCode: Int, errorMessage: String) {
                }

                override fun onSuccess() {
                }
            })
        }else{
            GPLogger.msgTabShowLog(visibleStartTime)
        }
    }
}
