/*
 * Extends Product with nullable fields, all starting as null, and derives a display string for
 * amount that drops a trailing .0.
 */
package com.tool.common.entity.result

class RoomProduct : Product() {
    var amount: Double? = null
    var buyWay: String? = null
    var courseType: String? = null
    var courseTypeDesc: String? = null
    var coverImg: String? = null
    var detail: Any? = null
    var freeJobData: String? = null
    var headHuntIndate: Int? = null
    var indate: Any? = null
    var originalAmount: String? = null
    var productDesc: Any? = null
    var productInfoUrl: String? = null
    var productName: String? = null
    var productOrderUrl: String? = null
    var productState: String? = null
    var productTag: String? = null
    var productType: String? = null
    var recommendState: String? = null
    var remark2: Any? = null
    var saleNumber: String? = null
    var sortNum: Int? = null
    var studyWay: String? = null
    var title: String? = null
    var userPayNum: Int? = null
    var vipIndateNum: Int? = null
    /**
     * The value comes from Double.toString, so 12.0 becomes "12" while 12.5 stays "12.5", and a
     * null amount gives an empty string.
     */
    val amount_2: String
        get() {
            // 如果最后一位是.0，那么需要去掉
            var originalPrice: String = amount?.toString() ?: ""
            if (originalPrice.endsWith(".0")) {
                // lastIndex - 1 cuts off the last two characters: for "12.0" lastIndex is 3, so
                // substring(0, 2) gives "12".
                originalPrice = originalPrice.substring(0, originalPrice.lastIndex - 1)
            }
            return originalPrice
        }
}
