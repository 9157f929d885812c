/*
 * Holds the weight items that AgencyWeightResult uses as its BaseResponse payload.
 */
package com.tool.common.entity

class AgencyWeightList : ProguardKeep {
    var list: List<AgencyWeightItem>? = null
}
