/*
 * Serializable request body naming one session and a mutable list of product ids.
 */
package com.tool.common.entity.param

import java.io.Serializable
import java.util.ArrayList

class LiveMountProductRequestParam : Serializable {
    var liveSessionNo: String? = null
    var productIds: ArrayList<String>? = null//多个商品id
}
