/*
 * Loads one page of an organization's dynamic list through CommunityNetApi and hands the outcome
 * to the view as an OrgnizationDynamicListModel holding a success flag, the requested page number
 * and, only on success, the data. onErrorReturn turns a failed call into a response built by
 * eResponse, so the doOnNext step reports failures too. The tab helpers map a tab number to a
 * request type or a source code.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application

import com.norvozo.module_community.entity.param.OrgnizationDynamicListParam
import com.norvozo.module_community.entity.result.OrgnizationDynamicListResult
import com.norvozo.module_community.model.OrgnizationDynamicListModel
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

class OrganizationDynamicChildViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * Gets one model per finished request, so the page number tells the view which page the result
     * belongs to.
     */
    val dynamicListLiveData = SingleLiveEvent<OrgnizationDynamicListModel>() //动态列表


    fun getOrgnizationDynamicList(reqParam: OrgnizationDynamicListParam) {
        CommunityNetApi.getOrgnizationDynamicList(reqParam)
            .transformerThread()
            .onErrorReturn {
                // A failure becomes a normal response here, so the stream does not end with an
                // error and the view is still told about it.
                it.eResponse()
            }
            .doOnNext {
                val success = it.succeed(true)
                val result = it.body()
                // postValue can be called from any thread; on failure the data is null even if a
                // body exists.
                dynamicListLiveData.postValue(
                    OrgnizationDynamicListModel(success,reqParam.pageNum, if (success) result?.data else null)
                )
            }
            .subscribe()
    }


    /**
     * 根据不同tabType改变请求列表type
     */
    fun getTypeByTab(mTabType: Int): Int? {
        // Tabs 2, 3 and 4 map to the same number; any other tab, such as 1, gives null.
        return when (mTabType) {
            2 -> {
                2
            }
            3 -> {
                3
            }
            4 -> {
                4
            }
            else -> null
        }
    }

    /**
     * 跳转帖子详情来源
     */
    fun getCommunityListFrom(mTabType: Int): Int {
        // Tabs 2 to 4 give 14 to 16; every other tab, including 1, gives 13.
        return when (mTabType) {
            2 -> {
                14
            }
            3 -> {
                15
            }
            4 -> {
                16
            }
            else -> 13
        }
    }

    fun getDynamicAddFrom(mTabType: Int): Int {
        // Unlike getCommunityListFrom, unknown tabs give 99: tab 5 gives 99 here but 13 there.
        return when (mTabType) {
            1 -> {
                13
            }
            2 -> {
                14
            }
            3 -> {
                15
            }
            4 -> {
                16
            }
            else -> 99
        }
    }

}
