/*
 * Fetches pages of the video dynamic detail list and maps an entry source to a scene number.
 * getVideoDynamicDetailList sends the request and turns errors into a Response through
 * toErrorResponse. handleDetailResponse then receives every outcome and posts a
 * VideoDynamicDetailListModel. getSceneByFrom is a pure lookup with no shared state.
 */
package com.norvozo.module_community.viewmodel

import com.tool.common.entity.BaseModel
import android.app.Application
import android.text.TextUtils

import com.norvozo.module_community.entity.param.VideoDynamicDetailListParam
import com.norvozo.module_community.entity.result.VideoDynamicDetailListData
import com.norvozo.module_community.entity.result.VideoDynamicDetailListResult
import com.norvozo.module_community.model.VideoDynamicDetailListModel
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.util_base_module.utils.NumberConvertUtils
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

import retrofit2.Response

class DynamicDetailActivityViewModel(application: Application) : BaseViewModel(application) {

    val userInputEnableLiveData = SingleLiveEvent<Boolean>()

    val videoDynamicDetailListLiveData = SingleLiveEvent<VideoDynamicDetailListModel>()


    /**
     * Converting the throwable to a Response lets the chain go on to doOnNext instead of ending in
     * onError, so observers are told about failures too.
     */
    private fun toErrorResponse(it: Throwable): Response<VideoDynamicDetailListResult> {
        return it.eResponse()
    }

    private fun handleDetailResponse(
        viewModel: DynamicDetailActivityViewModel,
        reqParam: VideoDynamicDetailListParam,
        response: Response<out BaseModel>
    ) {
        // Progress is hidden for every response, failed or not and on any page, before the result
        // is posted.
        viewModel.hideProgress()
        val success = response.succeed(true)
        val responseBody: VideoDynamicDetailListResult? = response.body() as VideoDynamicDetailListResult?
        val data: VideoDynamicDetailListData? = responseBody?.data
        // pageNum is always kept, so observers can tell which page a null result belongs to.
        videoDynamicDetailListLiveData.postValue(
            if (success) VideoDynamicDetailListModel(reqParam.pageNum, data)
            else VideoDynamicDetailListModel(reqParam.pageNum, null)
        )
    }

    fun getSceneByFrom(dynamicDetailFrom: Int?, tabScene: String?): Int {
        // An explicit scene from the tab wins; -19898 marks an unparsable value
        if (!TextUtils.isEmpty(tabScene)) {
            // A parsed value equal to -19898 is treated like a parse failure and falls through to
            // the source mapping. Example: tabScene "5" returns 5.
            val scene = NumberConvertUtils.getInt(tabScene, -19898)
            if (scene != -19898) {
                return scene
            }
        }
        // Otherwise the scene is derived from where the detail page was opened
        return when (dynamicDetailFrom) {
            // Example: with tabScene null or empty, a source of 15 gives 7, and a null source or
            // an unlisted value such as 6 also gives 7 through else.
            1, 14, 15, 16 ->
                7

            3 ->
                8

            18, 20 ->
                9

            2, 5 ->
                2

            4 ->
                3

            11 ->
                4

            12 ->
                5

            23 ->
                10

            else -> 7
        }
    }


    fun getVideoDynamicDetailList(reqParam: VideoDynamicDetailListParam) {
        // Only the first page shows progress, but the response handler hides it for every page.
        if (reqParam.pageNum == 1) {
            showProgress()
        }
        CommunityNetApi
            .getVideoDynamicDetailList(reqParam)
            .transformerThread()
            .onErrorReturn {
                toErrorResponse(it)
            }
            .doOnNext { response ->
                handleDetailResponse(this, reqParam, response)
            }
            .subscribe()
    }
}
