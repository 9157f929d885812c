/*
 * Wraps a batch of order messages under one message type; TYPE_ORDER marks order purchase notices.
 */
package com.tool.common.live.entity

import com.tool.common.entity.ProguardKeep

class OrderMsgListData : ProguardKeep {

    companion object {
        //订单购买
        const val TYPE_ORDER = "wangXiao-order-notify"
    }

    var messageType: String? = null

    var data: List<OrderMsg>? = null
}
