/*
 * Holds a success flag, mPage and nullable CommunityLiveListData in a Serializable holder.
 */
package com.norvozo.module_community.model

import com.norvozo.module_community.entity.result.CommunityLiveListData
import java.io.Serializable

class LiveListModel(
    val isSuccess: Boolean,
    val mPage: Int,
    val data: CommunityLiveListData?
):Serializable{
}
