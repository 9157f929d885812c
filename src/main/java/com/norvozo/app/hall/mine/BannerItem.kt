/*
 * Holds one banner's content URL, id, link URL and title, all nullable.
 */
package com.norvozo.app.hall.mine

import com.tool.common.entity.ProguardKeep

class BannerItem(
    var content_url: String?,
    var id: Int?,
    var link_url: String?,
    var title: String?
) :
    ProguardKeep
