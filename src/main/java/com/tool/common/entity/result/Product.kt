/*
 * Identifies a product by productId alone. Equality and hashing ignore productStatus, so ids "a"
 * with statuses "1" and "3" compare equal.
 */
package com.tool.common.entity.result

import com.tool.common.entity.ProguardKeep

open class Product : ProguardKeep {
    /**
     * 商品ID
     */
    var productId: String? = null

    /**
     * 商品审核状态：1/2=审核中,3=审核通过,4=审核失败
     */
    var productStatus: String? = null
    /**
     * Requires an exact javaClass match, so a subclass instance never equals a Product.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Product

        if (productId != other.productId) return false

        return true
    }

    /**
     * Returns 0 for a null id, which keeps it consistent with equals treating two null ids as
     * equal.
     */
    override fun hashCode(): Int {
        return productId?.hashCode() ?: 0
    }
}
