/*
 * Holds one order notice from a live room: the buyer's avatar, IM id, nickname and user id, the
 * order time and number, and the bought product's id, title, sequence and name.
 */
package com.tool.common.live.entity

import com.tool.common.entity.ProguardKeep

class OrderMsg : ProguardKeep {

    var avatar: String? = null
    var imId: String? = null
    var messageType: String? = null
    var nickName: String? = null
    var orderTime: String? = null
    var outTradeNo: String? = null//订单编号
    var productId: String? = null
    var productTitle: String? = null
    var userId: String? = null
    var productSeq: String? = null//单个课程
    var productName: String? = null//单个课程名称
}
