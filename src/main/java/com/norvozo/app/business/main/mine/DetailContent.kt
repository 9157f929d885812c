/*
 * Holds activity, address, contact, deadline, method and note fields as mutable nullable strings,
 * plus an optional list of AlterItemList entries; any field may be null.
 */
package com.norvozo.app.business.main.mine

import com.norvozo.app.base.entity.ProguardKeep

data class DetailContent(
    var activity_time: String?,
    var activity_type: String?,
    var address: String?,
    var code: String?,
    var contact_number: String?,
    var contacts: String?,
    var feedback_deadline: String?,
    var method: String?,
    var notes: String?,
    var _alter_title: String?,
    var _alter_content: String?,
    var _alter_item_list: List<AlterItemList>?
) : ProguardKeep
