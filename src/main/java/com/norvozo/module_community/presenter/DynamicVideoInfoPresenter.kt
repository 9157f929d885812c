/*
 * Sends follow and unfollow requests for companies and friends, and posts each successful change
 * on the default EventBus as a CompanyAttention or FriendAttention event. Each public method shows
 * a loading indicator, then starts the request. In doOnNext it hides the indicator, and it posts
 * the event only when succeed returns true. onErrorReturn turns a stream error into a response
 * through eResponse, so doOnNext still runs and the indicator is dismissed on failure too. The
 * indicator is shown and hidden only when the context is a BaseActivity.
 */
package com.norvozo.module_community.presenter

import android.content.Context
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.entity.AttentionCompanyBean
import com.tool.common.entity.AttentionUserBean
import com.tool.common.entity.FriendAttentionParam
import com.tool.common.manager.EventManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import org.greenrobot.eventbus.EventBus

/**
 * Description : 视频动态页
 *
 */
class DynamicVideoInfoPresenter(val context: Context) {

    /**
     * For any context that is not a BaseActivity this does nothing, and the request still runs
     * without an indicator.
     */
    private fun showLoading4() {
        if (context is BaseActivity) {
            context.showLoading()
        }
    }

    private fun hideLoading() {
        if (context is BaseActivity) {
            context.cancelLoading()
        }
    }


    /**
     * 取消关注企业
     */
    fun cancelFavorited(orgId: String) {
        showLoading4()
        CommunityNetApi.favoriteCompanyCancel(orgId)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                // Called before the success check, so the indicator is dismissed whether succeed
                // returns true or false.
                hideLoading()
                if (it.succeed(true, "取消失败")) {
                    // false marks the company as no longer followed; addFavorited passes true for
                    // the same orgId.
                    postCompanyAttention(orgId, false)
                }
            }
            .subscribe()
    }

    /**
     * 关注企业
     */
    fun addFavorited(orgId: String) {
        showLoading4()
        CommunityNetApi.favoriteCompanyAdd(orgId)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                hideLoading()
                if (it.succeed(true, "关注失败")) {
                    postCompanyAttention(orgId, true)
                }
            }
            .subscribe()
    }

    /**
     * 关注好友
     */
    fun addFriendAttention(reqParam: FriendAttentionParam) {
        showLoading4()
        CommunityNetApi.addFriendAttention(reqParam)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                hideLoading()
                if (it.succeed(true, "关注失败")) {
                    // The event is keyed by followed_imid from the request parameter, not by any
                    // field of the response.
                    postFriendAttention(reqParam.followed_imid, true)
                }
            }
            .subscribe()
    }
    /**
     * 取消关注好友
     */
    fun cancelFriendAttention(reqParam: FriendAttentionParam) {
        showLoading4()
        CommunityNetApi.cancelFriendAttention(reqParam)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                hideLoading()
                if (it.succeed(true, "取消失败")) {
                    postFriendAttention(reqParam.followed_imid, false)
                }
            }
            .subscribe()
    }

    /**
     * 发送更新关注的通知
     */
    private fun postCompanyAttention(orgId: String?, isAttention: Boolean) {
        // A null id skips the post entirely, so no event goes out even though the request
        // succeeded.
        if (orgId != null) {
            EventBus.getDefault()
                .post(EventManager.CompanyAttention(AttentionCompanyBean().apply {
                    this.orgId = orgId
                    this.isAttention = isAttention
                }))
        }
    }
    /**
     * 发送好友关注同步的通知
     */
    private fun postFriendAttention(followedUserId: String?, isAttention: Boolean) {
        // Same rule as postCompanyAttention: a null followed id means the success is not
        // broadcast.
        if (followedUserId != null) {
            EventBus.getDefault()
                .post(EventManager.FriendAttention(AttentionUserBean().apply {
                    userImId = followedUserId
                    this.isAttention = isAttention
                }))
        }
    }


}
