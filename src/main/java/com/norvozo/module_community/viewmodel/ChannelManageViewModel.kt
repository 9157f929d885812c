/*
 * Loads the user's selected channels from the network, showing progress meanwhile, and posts a
 * success flag with the list. It also saves a chosen channel list as JSON in a string preference
 * under a per-user key, leaving out the all-channels entry.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import android.text.TextUtils
import com.norvozo.module_community.entity.LocalChannelBean
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.module_community.entity.result.ChannelListResult
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.PreferenceStore
import com.tool.common.user.UserDataManager
import com.tool.common.util.GsonUtils

class ChannelManageViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Lazy, so the per-user key is built on first use and stays fixed for this instance. The
     * default value is an empty string.
     */
    private val preChannelDataStore: PreferenceStore.StringStore by lazy {
        PreferenceStore.ofString(UserDataManager.getIns().convertCacheKeyWithUser("COMMUNITY_USER_MY_CHANEL"), "")
    }

    val channelListLiveData = SingleLiveEvent<Pair<Boolean, List<ChannelBean>?>>()

    fun getSelectChannelList() {
        showProgress()
        transformerThread(CommunityNetApi.getSelectChannelList())
            .onErrorReturn { mapErrorToResponse(it) }
            .doOnNext {
                hideProgress()
                // Because errors are mapped to a response first, hideProgress runs on failure too.
                // The list is null when the body or its data is missing.
                val isSuccess = it.succeed(true)
                val result = it.body()?.data

                channelListLiveData.postValue(Pair(isSuccess, result?.list))
            }
            .subscribe()
    }

    fun saveChannelDataToLocal(allSelectList: List<ChannelBean>) {

        // Drops the entry whose code is ALL_CHANNEL_CODE, so [ALL_CHANNEL_CODE, A, B] is stored as
        // [A, B].
        fun filterAllChannel(channel: ChannelBean): Boolean =
            !TextUtils.equals(channel.channelCode, "ALL_CHANNEL_CODE")

        // Each call overwrites the previously stored JSON.
        preChannelDataStore.set(
            GsonUtils.toJson(
                LocalChannelBean(true, allSelectList.filter(::filterAllChannel))
            )
        )
    }

    private fun mapErrorToResponse(it: Throwable) = it.eResponse<ChannelListResult>()
}
