/*
 * Holds one talent-hall entry with nullable fields that start as null, so every read needs a null
 * check.
 */
package com.tool.common.entity

import java.io.Serializable

class TalentHallItem : ProguardKeep,Serializable {
    /**
     * A list of Int, so one entry can carry several adviser_type values.
     */
    var adviser_type: List<Int>? = null
    var create_time: String? = null
    var education_card_merge_text: String? = null
    /**
     * Has three states: true, false or null when unset.
     */
    var is_attendance: Boolean? = null
    var expect_card_count: Int? = null
    var expect_card_merge_text: String? = null
    var hide_type:Int?=null
    var id: Int? = null
    var im_id: String? = null
    var interchoice_id: Int? = null
    var resume_id: String? = null
    var resume_url: String? = null
    var update_time: String? = null
    var user_id: String? = null
    var user_show_avatar: String? = null
    var user_show_name: String? = null
}
