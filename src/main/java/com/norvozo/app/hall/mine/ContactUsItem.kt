package com.norvozo.app.hall.mine

import com.tool.common.entity.ProguardKeep

/**
 *
 * @className ContactUsItem
 */
class ContactUsItem(
    var biz_type: String?,
    var icon: String?,
    var link_type: Int?,
    var link_url: String?,
    var note: String?,
    var title: String?,
) : ProguardKeep
