/*
 * Serializable wrapper for one live list page; list is null until it is filled.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.bean.CommunityLiveBean
import java.io.Serializable

/**
 * 直播列表的一页。
 */
class CommunityLiveListData : Serializable {
    var list: ArrayList<CommunityLiveBean>? = null
}
