/*
 * Holds one clock-in record as a mutable serializable bean whose fields all start null, except id,
 * which starts at 0.
 */
package com.norvozo.module_mine.bean

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

class ClockInListItem : ProguardKeep, Serializable {
    /**
     * audit is stored as a nullable Int, alongside the audit_cn, audit_result, audit_time and
     * audit_user_id text fields.
     */
    var audit:Int?=null
    var audit_cn: String? = null
    var audit_result: String? = null
    var audit_time: String? = null
    var audit_user_id: String? = null
    var clock_in_time: String? = null
    var contact_person: String? = null
    var create_time: String? = null
    var customer: String? = null
    var customer_demand: String? = null
    var describe: String? = null
    var district: String? = null
    /**
     * id is non-null and starts at 0, so an unset record reads 0 rather than null.
     */
    var id: Int = 0
    var intent: String? = null
    var intent_cn: String? = null
    /**
     * latitude and longitude are nullable Doubles, so a missing coordinate stays null rather than
     * 0.0.
     */
    var latitude: Double? = null
    var longitude: Double? = null
    var mobile: String? = null
    var next_steps: String? = null
    var niche: String? = null
    var nick_name: String? = null
    var no_project: Int? = null
    var other_within: String? = null
    var photo: String? = null
    var project: String? = null
    var top_text: String? = null
    var update_time: String? = null
    var user_id: String? = null
    var visit_title: String? = null
}
