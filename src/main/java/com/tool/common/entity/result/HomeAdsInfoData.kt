/*
 * Wraps a nullable list of ad entries, null until assigned.
 */
package com.tool.common.entity.result

import java.io.Serializable

class HomeAdsInfoData : Serializable {
    var list: List<HomeAdsInfoBean>? = null
}
