/*
 * Holds a success flag, mPage and nullable list data; message alone is mutable and stays null
 * until it is assigned.
 */
package com.norvozo.module_community.model

import com.norvozo.module_community.entity.result.DynamicRecommendListData
import java.io.Serializable

class DynamicRecommendListModel(
    val isSuccess: Boolean,
    val mPage: Int,
    val data: DynamicRecommendListData?
) : Serializable {
    var message: String? = null
}
