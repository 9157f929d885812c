/*
 * Wraps one nullable DynamicRecommendBean in a Serializable holder.
 */
package com.norvozo.module_community.model

import com.norvozo.module_community.entity.result.DynamicRecommendBean
import java.io.Serializable

class DynamicDetailModel(
    val dynamicRecommendBean: DynamicRecommendBean?
):Serializable{
}
