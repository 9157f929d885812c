/*
 * Turns the fragment's arguments into a source number and a tab selection, derives UI flags from
 * them, and sends community list requests whose results are posted to single-event live data. Call
 * handleArguments first: until then fromSource is 1 and both tabs are null, and every predicate
 * and tab getter reads those fields. Requests use either one RxJava call or
 * NetUtils.httpPostBatch2, which pairs two calls. Each response handler decides success, wraps the
 * page data in a model with null data on failure, and posts it. Result code 310009 counts as
 * success, with page data cleared and the server message carried along.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import com.norvozo.module_community.entity.param.AllLivingListRequestParam
import com.norvozo.module_community.entity.param.CommunityHomeDynamicListParam
import com.norvozo.module_community.entity.param.DynamicClickPraiseParam
import com.norvozo.module_community.entity.param.DynamicRecommendListParam
import com.norvozo.module_community.entity.param.DynamicTopicDetailParam
import com.norvozo.module_community.entity.result.CommunityHomeDynamicListData
import com.norvozo.module_community.entity.result.CommunityHomeDynamicListResult
import com.norvozo.module_community.entity.result.CommunityLiveListData
import com.norvozo.module_community.entity.result.CommunityLiveListResult
import com.norvozo.module_community.entity.result.DynamicRecommendListData
import com.norvozo.module_community.entity.result.DynamicRecommendListResult
import com.norvozo.module_community.entity.result.DynamicTopicDetailData
import com.norvozo.module_community.entity.result.DynamicTopicDetailResult
import com.norvozo.module_community.model.ClickPraiseModel
import com.norvozo.module_community.model.DynamicRecommendListModel
import com.norvozo.module_community.model.DynamicTopicDetailModel
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.BaseBatchBean2
import com.tool.common.entity.BaseModel
import com.tool.common.entity.BaseResponse
import com.tool.common.entity.FirstLevelTabBean
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.SecondLevelTabBean
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.manager.GrayManager
import com.tool.common.net.NetUtils
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils
import java.io.Serializable
import retrofit2.Response

class CommunityListViewModel(application: Application) : BaseViewModel(application) {
    /**
     * Source number that every predicate below branches on. The values checked are 1, 2, 6, 7, 8,
     * 10, 11 and 12. It stays at 1 when the bundle has no FROM_SOURCE.
     */
    var fromSource: Int = 1
    private var firstLevelTab: FirstLevelTabBean? = null
    var secondLevelTabBean: SecondLevelTabBean? = null
    var imId: String? = null
    /**
     * Three paths feed this one event: the batched first-page home request, the home-only request
     * and getDynamicList.
     */
    val dynamicListLiveData = SingleLiveEvent<DynamicRecommendListModel>()
    val allLivingListLiveData = SingleLiveEvent<CommunityLiveListData>()
    val geekHomePageAndDynamicListLiveData = SingleLiveEvent<Pair<HomePageUser?, DynamicRecommendListModel>>()
    val recuritHomePageAndDynamicListLiveData = SingleLiveEvent<Pair<HomePageUser?, DynamicRecommendListModel>>()
    val dynamicTopicDetailLiveData = SingleLiveEvent<DynamicTopicDetailModel>()
    val clickPraiseDynamicFailLiveData = SingleLiveEvent<ClickPraiseModel>()
    /**
     * Goes through getChannelCode, so it is false for any tab whose sourceType is not "channel",
     * and for the all-channel tab.
     */
    fun isZXMemberTab() = getChannelCode() == "ZX_MEMBER"
    fun isSortItemVisible() =
        fromSource == 1 || fromSource == 10 || fromSource == 11
    fun isNeedRenderHorizontalLiveList() = isAllTabOfRecommendTab()
    /**
     * TextUtils.equals returns false when channelCode is null, so a missing second-level tab makes
     * this false even for source 1.
     */
    fun isAllTabOfRecommendTab() =
        fromSource == 1 && TextUtils.equals(secondLevelTabBean?.channelCode, "ALL_CHANNEL_CODE")

    fun isNeedRefreshWhenBozhuAuthSuccess(): Boolean {
        return fromSource == 1
                || fromSource == 10
                || fromSource == 11
                || fromSource == 12
                || fromSource == 7
                || fromSource == 8
    }

    fun isFromCommunityHome() =
        fromSource == 1 || fromSource == 10 || fromSource == 11 || fromSource == 12
    fun isFromPersonHomePage() = fromSource == 7 || fromSource == 8
    fun isHomeAttentionTab() = fromSource == 10

    fun isShowAddButton() = GrayManager.isShowCommunityAdd() && fromSource == 2
    /**
     * Returns 0 only for source 2 and null for every other source.
     */
    fun getMyDynamicQueryType(): Int? {
        if (fromSource == 2) {
            return 0
        }
        return null
    }
    fun isShowEmptyListWithButton(): Boolean {
        if (fromSource == 2
                || fromSource == 1
                || fromSource == 10
                || fromSource == 11
                || fromSource== 12
                || fromSource==6 ) {
            return true
        }
        return false
    }

    /**
     * Maps the source to an add-from code. For example, 10 gives 2, 7 and 8 both give 6, 6 gives
     * 9, and an unlisted value such as 3 falls through to 99.
     */
    fun getDynamicAddFrom(): Int {
        if (fromSource == 1) {
            return 1
        } else if (fromSource == 10) {
            return 2
        } else if (fromSource == 11) {
            return 3
        } else if (fromSource == 12) {
            return 4
        } else if (fromSource == 2) {
            return 5
        }else if(fromSource==7||fromSource==8){
            return 6
        }else if(fromSource==6) {
            return 9
        }else
        {
            return 99
        }
    }

    /**
     * The second-level value wins whenever it is non-null, even if it is empty. Otherwise the
     * first-level value is used, and it is null when both tabs are missing.
     */
    fun getTabCode(): String? {
        return if (secondLevelTabBean?.tabCode != null) {
            secondLevelTabBean?.tabCode
        } else {
            firstLevelTab?.tabCode
        }
    }

    fun getTabScene(): String? {
        return if (secondLevelTabBean?.tabScene != null) {
            secondLevelTabBean?.tabScene
        } else {
            firstLevelTab?.tabScene
        }
    }

    /**
     * Returns null for non-channel source types and for the "ALL_CHANNEL_CODE" tab. Otherwise it
     * returns the second-level channelCode.
     */
    fun getChannelCode(): String? {
        return if (TextUtils.equals(secondLevelTabBean?.sourceType, "channel")) {
            if (TextUtils.equals(secondLevelTabBean?.channelCode, "ALL_CHANNEL_CODE")) null else secondLevelTabBean?.channelCode
        } else null
    }

    /**
     * Unlike getChannelCode, this does not suppress the all-channel tab, so its name is returned
     * while its code is null.
     */
    fun getChannelName(): String? {
        return if (TextUtils.equals(secondLevelTabBean?.sourceType, "channel")) {
            secondLevelTabBean?.channelName
        } else null
    }

    /**
     * A null bundle leaves every field unchanged. A tab extra that is missing or of the wrong type
     * becomes null instead of throwing.
     */
    fun handleArguments(bundle: Bundle?) {
        bundle?.let {
            fromSource = it.getInt("FROM_SOURCE", 1)
            this.imId = it.getString("im_id")
            val firstLevelTabObj = it.getSerializable("FIRST_LEVEL_TAB_BEAN")
            this.firstLevelTab = if (firstLevelTabObj is FirstLevelTabBean) firstLevelTabObj else null
            val secondLevelTabObj = it.getSerializable("SECOND_LEVEL_TAB_BEAN")
            this.secondLevelTabBean = if (secondLevelTabObj is SecondLevelTabBean) secondLevelTabObj else null
        }
    }

    /**
     * The batched request is used only for page 1 with a living-list parameter. Later pages, or a
     * null parameter, use the single dynamic-list request.
     */
    fun getCommunityHomeDynamicList(reqParam: CommunityHomeDynamicListParam, allLivingListRequestParam: AllLivingListRequestParam? = null) {
        if (reqParam.pageNum == 1 && allLivingListRequestParam != null) {
            requestHomeDynamicWithLivingList(reqParam, allLivingListRequestParam)
        } else {
            getCommunityHomeDynamicListOnly(reqParam)
        }
    }

    /**
     * 查询定向直播，首页推荐动态请求
     * 第一页时同时请求直播列表和首页推荐动态，作为两个接口处理；动态列表有数据时才下发直播列表。
     */
    private fun requestHomeDynamicWithLivingList(reqParam: CommunityHomeDynamicListParam, requestParam: AllLivingListRequestParam) {
        // The living list is response1 and the dynamic list is response2.
        // handleHomeDynamicBatchResponse reads them in that order.
        NetUtils.httpPostBatch2(CommunityNetApi.getAllLivingList(requestParam), CommunityNetApi.getCommunityHomeDynamicList(reqParam)) {
            handleHomeDynamicBatchResponse(reqParam, it)
        }
    }


    /**
     * Success depends only on response2. The living-list response is never checked with succeed;
     * only its data is cast.
     */
    private fun handleHomeDynamicBatchResponse(reqParam: CommunityHomeDynamicListParam, it: BaseBatchBean2<*, *>) {
        val resultResponse2 = it.response2.body() as? CommunityHomeDynamicListResult
        var resultCode: Int? = resultResponse2?.code
        val liveListResponse: CommunityLiveListData? = (it.response1.body() as? CommunityLiveListResult)?.data
        val listDataResponse: CommunityHomeDynamicListData? = (it.response2.body() as? CommunityHomeDynamicListResult)?.data
        var succeed: Boolean

        // 310009：按成功处理，清空列表并带回提示信息
        if (resultCode != null && resultCode == 310009) {
            succeed = true
            if(listDataResponse!=null){
                listDataResponse.pageRes = null
                listDataResponse.message = (it.response2.body() as? CommunityHomeDynamicListResult)?.msg
            }
        } else {
            succeed = succeed(it.response2, true)
        }


        // On failure the model carries null page data, while pageNum is still passed so the
        // observer can tell which page failed.
        var data = DynamicRecommendListModel(succeed, reqParam.pageNum, if (succeed) listDataResponse?.pageRes else null)
        data.message = listDataResponse?.message
        dynamicListLiveData.postValue(data)
        // The living list is posted only on page 1 and only when the dynamic list is non-empty. A
        // 310009 result nulls pageRes, so the count is 0 and no living list is posted. A page-1
        // result with 5 items posts both.
        if (reqParam.pageNum == 1 && LList.getCount(listDataResponse?.pageRes?.list) > 0) {
            allLivingListLiveData.postValue(liveListResponse)
        }
    }


    /**
     * showProgress is paired with hideProgress in the handler. onErrorReturn turns a stream error
     * into a response through eResponse, so doOnNext still runs the handler on network failure.
     */
    fun clickPraiseDynamic(reqParam: DynamicClickPraiseParam, model: ClickPraiseModel) {
        showProgress()
        CommunityNetApi.clickPraiseDynamic(reqParam)
                .transformerThread()
                .onErrorReturn {
                    return@onErrorReturn eResponse(it)
                }
                .doOnNext {
                    handleClickPraiseResponse(model, it)
                }
                .subscribe()
    }

    /**
     * Nothing is posted on success. On failure the server msg is shown, or a fallback chosen by
     * isClickPraise when msg is empty. The same model passed in is then posted to the fail event.
     */
    private fun handleClickPraiseResponse(model: ClickPraiseModel, it: Response<*>) {
        hideProgress()
        val success = succeed(it, true)
        if (!success) {
            var tipMsg = ((it.body() as? BaseModel)?.msg)
            if (TextUtils.isEmpty(tipMsg)) {
                tipMsg = if (model.isClickPraise) "点赞失败" else "取消点赞失败"
            }
            ToastUtils.show(tipMsg)
            clickPraiseDynamicFailLiveData.postValue(model)
        }
    }


    /**
     * Public so callers can request later pages directly. getCommunityHomeDynamicList also routes
     * here when no batch is needed.
     */
    fun getCommunityHomeDynamicListOnly(reqParam: CommunityHomeDynamicListParam) {
        CommunityNetApi.getCommunityHomeDynamicList(reqParam)
                .transformerThread()
                .onErrorReturn {
                    return@onErrorReturn eResponse(it)
                }
                .doOnNext {
                    handleHomeDynamicResponse(reqParam, it)
                }
                .subscribe()
    }

    private fun handleHomeDynamicResponse(reqParam: CommunityHomeDynamicListParam, it: Response<*>) {
        val resultResponse2 = it.body() as? CommunityHomeDynamicListResult
        var resultCode: Int? = resultResponse2?.code
        var listDataResponse: CommunityHomeDynamicListData? = (it.body() as? CommunityHomeDynamicListResult)?.data
        // Same 310009 rule as the batched handler, except the message is read through a BaseModel
        // cast of the body.
        val succeed: Boolean = if (resultCode != null && resultCode == 310009) {
            if(listDataResponse!=null){
                listDataResponse.pageRes = null
                listDataResponse.message = (it.body() as? BaseModel)?.msg
            }
            true
        } else {
            succeed(it, true)

        }
        val data = DynamicRecommendListModel(succeed, reqParam.pageNum, if (succeed) listDataResponse?.pageRes else null)
        data.message = listDataResponse?.message
        dynamicListLiveData.postValue(data)
    }


    /**
     * fromSource is passed to the API with the parameters, so the same call serves different list
     * sources.
     */
    fun getDynamicList(reqParam: DynamicRecommendListParam) {
        CommunityNetApi.getDynamicList(reqParam, fromSource)
                .transformerThread()
                .onErrorReturn {
                    return@onErrorReturn eResponse(it)
                }
                .doOnNext {
                    handleDynamicListResponse(reqParam, it)
                }
                .subscribe()
    }

    private fun handleDynamicListResponse(reqParam: DynamicRecommendListParam, it: Response<*>) {
        val succeed = succeed(it, true)
        val listDataResponse: DynamicRecommendListData? = (it.body() as? DynamicRecommendListResult)?.data
        // No 310009 special case here. Any code that succeed rejects yields null data.
        val data = DynamicRecommendListModel(succeed, reqParam.pageNum, if (succeed) listDataResponse else null)
        dynamicListLiveData.postValue(data)
    }

    fun getDynamicTopicDetail(reqParam: DynamicTopicDetailParam) {
        CommunityNetApi.getDynamicTopicDetail(reqParam)
                .transformerThread()
                .onErrorReturn {
                    return@onErrorReturn eResponse(it)
                }
                .doOnNext {
                    handleDynamicTopicDetailResponse(reqParam, it)
                }
                .subscribe()
    }

    private fun handleDynamicTopicDetailResponse(reqParam: DynamicTopicDetailParam, it: Response<*>) {
        val succeed = succeed(it, true)
        val listDataResponse: DynamicTopicDetailData? = (it.body() as? DynamicTopicDetailResult)?.data
        // This model has no success flag. Failure shows up only as null data alongside pageNum.
        val data = DynamicTopicDetailModel(reqParam.pageNum, if (succeed) listDataResponse else null)
        dynamicTopicDetailLiveData.postValue(data)
    }


    /**
     * 请求首页个人信息,动态列表
     */
    fun homePageAndDynamicListBatchRequest(reqParam: DynamicRecommendListParam, imId: String?) {
        // Only sources 7 and 8 are handled. Any other source sends no request and posts nothing.
        if (fromSource == 7) {
            requestHomePageAndDynamicList(reqParam, imId)
        } else if (fromSource == 8) {
            requestRecruitHomePageAndDynamicList(reqParam, imId)
        }
    }

    /**
     * 请求牛人首页个人信息和动态列表
     */
    private fun requestHomePageAndDynamicList(reqParam: DynamicRecommendListParam, imId: String?) {
        // User info and dynamic list are judged independently, so the pair can carry a null user
        // with a valid list, or the reverse. Here succeed is called without the second argument
        // that the other handlers pass.
        NetUtils.httpPostBatch2(CommunityNetApi.reqHomePageUserData(imId), CommunityNetApi.getDynamicList(reqParam, fromSource)) {
            val userInfoSucceed = succeed(it.response1)
            val dynamicListSucceed = succeed(it.response2)
            // The user becomes null unless the body is a BaseResponse whose data is a
            // HomePageUser.
            val userInfoData = (it.response1.body() as? BaseResponse<*>)?.data as? HomePageUser
            val dynamicListData = it.response2.body()?.data
            val userInfo = if (userInfoSucceed) userInfoData else null
            val dynamicList = DynamicRecommendListModel(dynamicListSucceed, reqParam.pageNum, if (dynamicListSucceed) dynamicListData else null)
            geekHomePageAndDynamicListLiveData.postValue(Pair(userInfo, dynamicList))
        }
    }

    /**
     * 请求招募首页个人信息和动态列表
     */
    private fun requestRecruitHomePageAndDynamicList(reqParam: DynamicRecommendListParam, imId: String?) {
        // Same shape as the geek request, but it uses the recruit user-data call and posts to
        // recuritHomePageAndDynamicListLiveData.
        NetUtils.httpPostBatch2(CommunityNetApi.reqRecruitHomePageUserData(imId), CommunityNetApi.getDynamicList(reqParam, fromSource)) {
            val succeed = succeed(it.response1)
            val dynamicListSucceed = succeed(it.response2)
            val userInfoData = (it.response1.body() as? BaseResponse<*>)?.data as? HomePageUser
            val dynamicListData = it.response2.body()?.data
            val userInfo = if (succeed) userInfoData else null
            val dynamicList = DynamicRecommendListModel(dynamicListSucceed, reqParam.pageNum, if (dynamicListSucceed) dynamicListData else null)
            recuritHomePageAndDynamicListLiveData.postValue(Pair(userInfo, dynamicList))
        }
    }
}
