/*
 * Loads the channel list for a channel picker and finds a previously chosen channel within it. The
 * request shows a progress indicator. When the call finishes, whether it succeeded or failed, the
 * indicator is hidden and a pair of the success flag and the list is posted; the list may be null.
 * The index lookup walks a two-level tree made of parent channels and their children.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import android.text.TextUtils
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.module_community.entity.result.ChannelListResult
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

/**
 * 选择频道ViewModel
 */
class SelectChannelViewModel(application: Application) : BaseViewModel(application) {

    //发布动态ViewModel
    var dynamicAddViewModel: DynamicAddViewModel? = null

    //频道列表LiveData
    val channelListLiveData = SingleLiveEvent<Pair<Boolean, List<ChannelBean>?>>()

    /**
     * 获取频道列表
     */
    fun getSelectChannelList() {
        showProgress()
        CommunityNetApi.getSelectChannelList()
            .transformerThread()
            .onErrorReturn {
                // Turning the error into a response lets doOnNext run, so hideProgress is reached
                // and a failure pair is posted instead of the stream ending in an error.
                eResponse<ChannelListResult>(it)
            }
            .doOnNext {
                hideProgress()
                val success = it.succeed(true)
                channelListLiveData.postValue(Pair(success, it.body()?.data?.list))
            }
            .subscribe()
    }

    /**
     * 得到目标分类的索引
     */
    fun getTargetChannelIndex(channelList: List<ChannelBean>, channelCategory: ChannelBean?): Pair<Int, Int> {
        // Returns the parent index and child index of the first child whose channelCode equals the
        // target's; parent channels are never matched themselves. The result is (-1, -1) when the
        // target is null, its code is empty, or no child matches. For example, a match on the
        // second parent's first child gives (1, 0).
        channelCategory?.let { target ->
            if (!TextUtils.isEmpty(target.channelCode)) {
                channelList.forEach { parentBean ->
                    val children = parentBean.children
                    if (LList.getCount(children) > 0) {
                        children?.forEach { sonBean ->
                            if (TextUtils.equals(target.channelCode, sonBean.channelCode)) {
                                // indexOf returns the first equal element, so if there are equal
                                // duplicate beans, the earlier position is reported.
                                return Pair(channelList.indexOf(parentBean), children.indexOf(sonBean))
                            }
                        }
                    }
                }
            }
        }
        return Pair(-1, -1)
    }

}
