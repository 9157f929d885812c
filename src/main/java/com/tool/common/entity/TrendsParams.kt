/*
 * A data class pairing id and im_id, so instances compare by value.
 */
package com.tool.common.entity

import java.io.Serializable

data class TrendsParams(
    var id: String? = null,
    var im_id: String? = null
) : ProguardKeep,Serializable{

}
