/*
 * Describes one ad slot entry using only nullable strings, with the media kind held in type.
 */
package com.tool.common.entity.result

import java.io.Serializable

/**
 * 运营位，广告
 */

class HomeAdsInfoBean : Serializable {
    var title: String? = null
    var content_url: String? = null
    var id: String? = null
    var link_url: String? = null
    var notes: String? = null
    var site: String? = null
    var type: String? = null
    var extend_img_url: String? = null

    /**
     * Names two values for type, svga and image; type itself stays unrestricted.
     */
    companion object {
        const val TYPE_SVGA = "svga"
        const val TYPE_IMAGE = "image"
    }


}
