/*
 * Holds the display text and link of the friend-account authorization protocol.
 */
package com.tool.common.entity

/**
 *@desc: 好友账号授权给经纪人协议
 */
class FAConfigProtocol : ProguardKeep {
    var text: String? = null
    var url: String? = null
}
