/*
 * Groups small payload classes nested in EventManager that carry values such as ids, codes, lists
 * or models. Several hold no fields at all and can be told apart only by their type. Two of them
 * keep their value in a private property and expose it only through a getter with a fixed name.
 */
package com.tool.common.manager

import com.tool.common.entity.AttentionCompanyBean
import com.tool.common.entity.AttentionUserBean
import com.tool.common.entity.Candidate
import com.tool.common.user.entity.UserModel

/**
 * 事件通知
 */
class EventManager {

    class WXCode(val code: String)

    class NfcCheckIn(val candidate: Candidate?)

    class ChangeCommunityTab(val tabCode: String?)

    /**
     * auditCn is private, so receivers read it only through getAudit_cn.
     */
    class ClockInCheck(val id: Int, val audit: Int, private val auditCn: String) {
        fun getAudit_cn(): String {
            return auditCn
        }
    }

    class ClockInDelete(val id: Int)
    class ClockInSuccess
    class UrlCancelCollect(val id: Int)
    /**
     * The list is stored as it was passed in, so later changes by the sender are visible to
     * whoever holds this event.
     */
    class ResumeCancelCollect(val applyIdList: MutableList<String>)
    class BoZhuAuthSuccess
    class CompanyAttention(val model: AttentionCompanyBean)
    class FriendAttention(val model: AttentionUserBean)
    class IdentityAuthSuccess(val userModel: UserModel?)
    class RefreshRecruitHomePage
    class RefreshPersonHomePage
    class RefreshRecruitUserInfo
    class RefreshGeekUserInfo
    /**
     * Here hashCode is a constructor property and does not override Any.hashCode; getMHashCode
     * returns this stored value.
     */
    class CollapseAppBarLayout(private val hashCode: Int) {
        fun getMHashCode(): Int {
            return hashCode
        }
    }

    class UpdateConversationGroupUnReadMsg(var conversationGroupName: String,
                                           var currentListUnReadCount: Long)

    class ContinueApplyJob(var jobId: String)
}
