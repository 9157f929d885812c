/*
 * Holds mPage and nullable DynamicTopicCollectionListData, with no success flag; fields are
 * read-only.
 */
package com.norvozo.module_community.model

import com.norvozo.module_community.entity.result.DynamicTopicCollectionListData
import java.io.Serializable

class DynamicTopicCollectionListModel(
    val mPage: Int,
    val data: DynamicTopicCollectionListData?
):Serializable{
}
