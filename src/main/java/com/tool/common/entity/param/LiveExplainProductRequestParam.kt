/*
 * Serializable request body naming one session and one product id, both nullable.
 */
package com.tool.common.entity.param

import java.io.Serializable

class LiveExplainProductRequestParam : Serializable {
    var liveSessionNo: String? = null
    var productId: String? = null//单个商品id
}
