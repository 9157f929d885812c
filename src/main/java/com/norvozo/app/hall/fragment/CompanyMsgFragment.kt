/*
 * Embeds the chat UI kit's conversation list in the message tab and logs how long the tab stays
 * shown. When the view is created, initView puts a TUIConversationFragment into the
 * conversation_base container, and doubleClick is passed on to that child. The fragment registers
 * with EventBus in onStart and unregisters in onDestroy. onVisible(true) stores a start time and
 * asks IMTools to initialise chat. onVisible(false) passes that start time to GPLogger, so the
 * logged span runs from the last show, or from construction if the tab was never shown.
 */
package com.norvozo.app.hall.fragment

import android.os.Bundle
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.FragmentCompanyMsgBinding
import com.norvozo.app.im.IMTools
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuiconversation.classicui.page.TUIConversationFragment
import com.tool.common.base.BaseFragment
import com.tool.common.entity.ApplyComment
import com.tool.common.event.EventMessage
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

/**
 *    desc   : 首页 消息fragment
 */
class CompanyMsgFragment : BaseFragment(R.layout.fragment_conversation)
{
    private val _binding by FragmentBindingDelegate(FragmentCompanyMsgBinding::class.java, false)
    /**
     * Null until initView runs, so a doubleClick before the view exists does nothing.
     */
    var fragment: TUIConversationFragment? = null

    //消息tab展示开始时间
    private var visibleStartTime = System.currentTimeMillis().toLong()
    
    private fun initView(){
        fragment = TUIConversationFragment.getInstance()
        // replace clears whatever sits in the container, so a recreated view holds one child list
        // rather than a stack of them. commitAllowingStateLoss lets the commit go ahead even after
        // the state has been saved.
        childFragmentManager.beginTransaction().replace(R.id.conversation_base, fragment!!).commitAllowingStateLoss()
    }

    //会话列表双击操作
    fun doubleClick(){
        fragment?.doubleClick()
    }

    override fun onDestroy() {
        super.onDestroy()
        // This check mirrors the guarded register in onStart, so unregister only ever runs on a
        // registered subscriber.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    /**
     * With no thread mode given, EventBus calls this on whichever thread posted the event.
     */
    @Subscribe
    fun onMessageEvent(eventMessage: EventMessage<*>?) {
        if (null == eventMessage) {
            return
        }
        // The cast of getObject to a list throws ClassCastException for other payloads, and this
        // catch only prints it.
        try {
            when (eventMessage!!.getEvent()) {
                10001 -> {
                    val comments =
                        eventMessage!!.getObject() as MutableList<ApplyComment>
                    val position = eventMessage!!.getId()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onStart() {
        super.onStart()
        // onStart runs again each time the fragment returns to the foreground, and EventBus throws
        // when the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onVisible(b: Boolean?) {
        super.onVisible(b)
        // b is nullable, so a null value takes the hidden branch and logs a duration.
        if(b == true){
            visibleStartTime = System.currentTimeMillis()
            //im是否已经被初始化，没有初始化在这里初始化
            IMTools.imInit(object :TUICallback(){
                override fun onError(errorCode: Int, errorMessage: String) {
                }

                override fun onSuccess() {
                }
            })
        }else{
            //计算展示时长
            GPLogger.msgTabShowLog(visibleStartTime!!)
        }
    }

}
