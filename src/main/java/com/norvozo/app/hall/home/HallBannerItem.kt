/*
 * Holds one banner entry's id, title, alias, content and link addresses, all nullable.
 */
package com.norvozo.app.hall.home

import com.tool.common.entity.ProguardKeep

class HallBannerItem(
    var alias: String?,
    var content_url: String?,
    var id: Int?,
    var link_url: String?,
    var title: String?
): ProguardKeep
