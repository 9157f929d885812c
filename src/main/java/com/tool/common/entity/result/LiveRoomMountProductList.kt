/*
 * Lists mounted products as two mutable id lists, RoomProduct details and a streaming status
 * string, all nullable.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class LiveRoomMountProductList : ProguardKeep, Serializable {
    var productIds: ArrayList<String>? = null
    var productIdsUps: ArrayList<String>? = null
    var productList: List<RoomProduct>? = null
    var liveStreamingStatus: String? = null
}
