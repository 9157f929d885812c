/*
 * Loads two lists for a friend-account selection screen: a server search for friend accounts and a
 * filtered set of one-to-one IM conversation IDs. Each request runs on its own and posts its
 * result into its own SingleLiveEvent. Observers read those events through the two getter
 * functions. A failed request posts null, so observers must handle null as well as a list.
 */
package com.norvozo.app.im.viewmodel

import android.app.Application
import com.norvozo.app.im.IMTools
import com.norvozo.util_base_module.utils.LList
import com.tencent.imsdk.v2.V2TIMConversation
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.ChatUserForFriendAcc
import com.tool.common.entity.ChatUserForFriendAccListResult
import com.tool.common.entity.FriendAccountParam
import com.tool.common.entity.interfaces.GPCallbackData
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

class FriendAccountSelectViewModel(application: Application) : BaseViewModel(application) {

    //好友账号列表
    private val friendAccountList = SingleLiveEvent<List<ChatUserForFriendAcc>>()

    //获取To C会话id集合
    private val toCConversationIds = SingleLiveEvent<List<String>>()

    fun reqFriendAccountList(param: FriendAccountParam) {
        // onErrorReturn turns a stream error into a Response via eResponse, so
        // handleFriendAccountResponse also runs on network failure and still posts a value.
        NetApi.reqFriendAccountSearch(param).transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext(::handleFriendAccountResponse)
            .subscribe()
    }

    private fun handleFriendAccountResponse(response: Response<ChatUserForFriendAccListResult>) {
        var data: List<ChatUserForFriendAcc>? = null
        // Only a response that passes succeed yields data. Any other response, or a body without
        // data or list, leaves data null and null is posted.
        if (response.succeed(failHintStr = "请求失败")) {
            data = response.body()?.data?.list
        }
        this.friendAccountList.postValue(data)
    }

    /**
     * 请求To C会话列表
     */
    fun reqToCConversationIds() {
        IMTools.getConversationList(object : GPCallbackData {
            override fun onError(errorCode: Int, errorMessage: String) {
                toCConversationIds.postValue(null)
            }

            override fun onSuccess(data: Any?) {
                // A null or empty result posts an empty list rather than null, so null here only
                // comes from onError.
                val conversationIds = if (data != null && LList.getCount(data as List<*>) > 0) {
                    data.map { it as V2TIMConversation? }.mapNotNull { mapNotNullConversation(it) }
                } else {
                    emptyList()
                }
                toCConversationIds.postValue(conversationIds)
            }
        }
        )
    }

    /**
     * Keeps IDs starting with "c2c" and drops server and helper conversations, then strips "c2c_".
     * For example "c2c_8812" becomes "8812", "c2c_server_1" and "group_5" become null and are
     * dropped by mapNotNull, and "c2cabc" passes unchanged because it has no "c2c_" prefix.
     */
    private fun mapNotNullConversation(it: V2TIMConversation?) = it?.conversationID?.takeIf { conversationID ->
        conversationID.isNotEmpty() &&
                conversationID.startsWith("c2c") &&
                !conversationID.startsWith("c2c_server_") &&
                !conversationID.startsWith("c2c_zxp_helper_")
    }?.removePrefix("c2c_")

    fun getFriendAccountListData() = friendAccountList

    fun getToCConversationIdsData() = toCConversationIds
}
