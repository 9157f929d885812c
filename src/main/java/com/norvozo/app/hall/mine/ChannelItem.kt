/*
 * Holds one channel entry's display text, icon, id and link settings, with every field nullable.
 */
package com.norvozo.app.hall.mine

import com.tool.common.entity.ProguardKeep

class ChannelItem(
    var alias: String?,
    var biz_type: String?,
    var note: String?,
    var icon: String?,
    var id: Int?,
    var link_type: Int?,
    var link_url: String?,
    var title: String?
) :
    ProguardKeep
