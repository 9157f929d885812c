/*
 * Handles a community search screen's network calls through CommunityNetApi: searching dynamics
 * and users, following friends, favoriting companies and praising dynamics. Each call reports its
 * outcome by posting to one of the LiveData fields that the screen observes. Every request chain
 * maps a thrown error to a response item with eResponse, so doOnNext runs on failure too and
 * hideProgress is reached either way. Search results are wrapped with their success flag and the
 * request's pageNum. Their data is set to null whenever the call failed, so observers can test the
 * flag instead of the payload.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.norvozo.module_community.entity.param.DynamicClickPraiseParam
import com.norvozo.module_community.entity.param.DynamicSearchUserParam
import com.norvozo.module_community.entity.param.SearchDynamicListParam
import com.norvozo.module_community.entity.result.DynamicRecommendListResult
import com.norvozo.module_community.entity.result.SearchUserResult
import com.norvozo.module_community.model.ClickPraiseModel
import com.norvozo.module_community.model.DynamicSearchListModel
import com.norvozo.module_community.model.DynamicSearchUserListModel
import com.norvozo.module_community.model.ExecuteSearchModel
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.BaseModel
import com.tool.common.entity.FriendAttentionParam
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.NetUtils
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils

import retrofit2.Response

class DynamicSearchViewModel(application: Application) : BaseViewModel(application) {
    var searchText: String? = null
    val executeSearchLiveData = MutableLiveData<ExecuteSearchModel?>()
    val checkNeedExecuteSearchLiveData =  SingleLiveEvent<Pair<Int, String?>?>()
    val executeHistoryWordSearchLiveData = SingleLiveEvent<String?>()
    val clearListLiveData = MutableLiveData<Boolean?>()
    val refreshHistorySearchLiveData = SingleLiveEvent<Boolean?>()
    val dynamicListLiveData = SingleLiveEvent<DynamicSearchListModel?>()
    val clickPraiseDynamicFailLiveData = SingleLiveEvent<ClickPraiseModel?>()

    val changeSearchResultTabLiveData = SingleLiveEvent<Int?>()
    val userListLiveData = SingleLiveEvent<DynamicSearchUserListModel?>()
    /**
     * Posted by the friend follow calls with followed_imid, the new followed state (true after
     * add, false after cancel) and the caller's beforeModifyType, which is handed back unchanged.
     */
    val friendAttentionLiveData = SingleLiveEvent<Triple<String?, Boolean, Int>?>()
    /**
     * Posted by the company favorite calls with the orgId and its new favorite state.
     */
    val companyFavoriteLiveData = SingleLiveEvent<Pair<String?, Boolean>?>()

    /**
     * Carries both halves of one batch search in a single emission, each half with its own success
     * flag.
     */
    val dynamicAndUserListLiveData = SingleLiveEvent<Pair<DynamicSearchListModel, DynamicSearchUserListModel>?>()

    /**
     * Shows progress, sends the favorite request and hides progress when the response arrives. The
     * pair is posted only when succeed reports success, so a failure leaves
     * companyFavoriteLiveData untouched.
     */
    fun addFavorited(orgId: String) {
        showProgress()
        CommunityNetApi.favoriteCompanyAdd(orgId)
            .transformerThread()
            .onErrorReturn {
                // Replaces a thrown error with a response item so the chain still reaches doOnNext
                // instead of ending in an error. Without it, hideProgress would never run when the
                // request fails.
                it.eResponse()
            }.doOnNext {
                hideProgress()
                if (it.succeed(true, "关注失败")) {
                    companyFavoriteLiveData.postValue(Pair(orgId, true))
                }
            }.subscribe()
    }

    fun cancelFavorited(orgId: String) {
        showProgress()
        CommunityNetApi.favoriteCompanyCancel(orgId)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }.doOnNext {
                hideProgress()
                if (it.succeed(true, "取消失败")) {
                    companyFavoriteLiveData.postValue(Pair(orgId, false))
                }
            }.subscribe()
    }


    /**
     * beforeModifyType is not sent to the server; it is only echoed back in the posted Triple, so
     * the observer receives it alongside the result.
     */
    fun addFriendAttention(reqParam: FriendAttentionParam, beforeModifyType: Int) {
        showProgress()
        CommunityNetApi.addFriendAttention(reqParam)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }.doOnNext {
                hideProgress()
                if (it.succeed(true, "关注失败")) {
                    friendAttentionLiveData.postValue(Triple(reqParam.followed_imid, true, beforeModifyType))
                }
            }.subscribe()
    }


    /**
     * Mirrors addFriendAttention, but posts false as the new followed state.
     */
    fun cancelFriendAttention(reqParam: FriendAttentionParam, beforeModifyType: Int) {
        showProgress()
        CommunityNetApi.cancelFriendAttention(reqParam)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }.doOnNext {
                hideProgress()
                if (it.succeed(true, "取消失败")) {
                    friendAttentionLiveData.postValue(Triple(reqParam.followed_imid, false, beforeModifyType))
                }
            }.subscribe()
    }

    /**
     * 动态+用户 并发请求
     */
    fun dynamicAndUserListBatchRequest(reqParam: SearchDynamicListParam, searchUserReqParam: DynamicSearchUserParam) {
        // Sends both searches through NetUtils.httpPostBatch2 and handles them in one callback,
        // with response1 for dynamics and response2 for users. Each half's success is judged on
        // its own, so one list can arrive with data while the other is null. succeed is called
        // with false here, whereas the single-list requests pass true.
        NetUtils.httpPostBatch2(
            CommunityNetApi.getDynamicSearchList(reqParam),
            CommunityNetApi.getSearchUserList(searchUserReqParam)
        ) {

            val isDynamicSuccess = it.response1.succeed(false)
            val isUserSuccess = it.response2.succeed(false)

            val dynamicResult = it.response1.body()
            val dynamicData = dynamicResult?.data
            val userResult = it.response2.body()
            val userData = userResult?.data

            dynamicAndUserListLiveData.postValue(
                Pair(
                    DynamicSearchListModel(isDynamicSuccess,
                        reqParam.pageNum,
                        if (isDynamicSuccess) dynamicData else null),
                    DynamicSearchUserListModel(isUserSuccess,
                        reqParam.pageNum,
                        if (isUserSuccess) userData else null)
                )
            )
        }
    }

    /**
     * 获取动态列表数据
     */
    fun getDynamicSearchList(reqParam: SearchDynamicListParam) {
        // Unlike the favorite and follow calls, this request shows no progress and posts on both
        // success and failure. The model's flag tells the observer which happened, and data is
        // forced to null on failure even if a body was parsed.
        CommunityNetApi.getDynamicSearchList(reqParam)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }.doOnNext {
                val success = it.succeed(true)
                val result = it.body()
                val data = result?.data
                dynamicListLiveData.postValue(DynamicSearchListModel(success,
                    reqParam.pageNum,
                    if (success) data else null))
            }.subscribe()
    }

    /**
     * 获取用户列表数据
     */
    fun getSearchUserList(reqParam: DynamicSearchUserParam) {
        // Same shape as getDynamicSearchList, but posts to userListLiveData with this request's
        // pageNum.
        CommunityNetApi.getSearchUserList(reqParam)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }.doOnNext {
                val success = it.succeed(true)
                val result = it.body()
                val data = result?.data
                userListLiveData.postValue(DynamicSearchUserListModel(success,
                    reqParam.pageNum,
                    if (success) data else null))
            }.subscribe()
    }

    /**
     * 点赞/取消点赞
     */
    fun clickPraiseDynamic(reqParam: DynamicClickPraiseParam, model: ClickPraiseModel) {
        // Only a failure produces output: a toast and the caller's model posted unchanged to
        // clickPraiseDynamicFailLiveData. A successful response posts nothing.
        showProgress()
        CommunityNetApi.clickPraiseDynamic(reqParam)
            .transformerThread()
            .onErrorReturn {
                it.eResponse()
            }.doOnNext {
                hideProgress()
                val success = it.succeed(true)
                if (!success) {
                    // Prefers the server's msg. When it is null or empty, the fallback depends on
                    // model.isClickPraise: true gives 点赞失败 and false gives 取消点赞失败.
                    ToastUtils.show(if (it.body()?.msg.isNullOrEmpty()) (if (model.isClickPraise) "点赞失败" else "取消点赞失败") else it.body()?.msg)
                    clickPraiseDynamicFailLiveData.postValue(model)
                }
            }.subscribe()
    }

}
