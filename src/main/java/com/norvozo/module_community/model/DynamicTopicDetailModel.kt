/*
 * Holds mPage and nullable DynamicTopicDetailData, with no success flag, in a Serializable holder.
 */
package com.norvozo.module_community.model

import com.norvozo.module_community.entity.result.DynamicTopicDetailData
import java.io.Serializable

class DynamicTopicDetailModel(
    val mPage: Int,
    val data: DynamicTopicDetailData?
):Serializable{
}
