/*
 * Holds mPage and nullable VideoDynamicDetailListData, with no success flag; fields are read-only.
 */
package com.norvozo.module_community.model

import com.norvozo.module_community.entity.result.VideoDynamicDetailListData
import java.io.Serializable

class VideoDynamicDetailListModel(
    val mPage: Int,
    val data: VideoDynamicDetailListData?
):Serializable{
}
