/*
 * Carries a live room's configuration. products holds Product entries, whose equality compares
 * productId alone; productList holds full RoomProduct details. This class, unlike most here, is
 * not Serializable.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep

class LiveRoomConfig : ProguardKeep {
    /**
     * 直播间配置：cert-未修改;pending-修改待审核;await-待直播;live-直播中;stop-已结束
     */
    var status: String? = null

    /**
     * 访问用户订单URL
     */
    var userOrderUrl: String? = null

    /**
     * 商品配置列表
     */
    var products: List<Product>? = null

    /**
     * 商品信息列表
     */
    var productList: List<RoomProduct>? = null

    var productMd5: String? = null
    var exclusivePage: Website? = null
}
