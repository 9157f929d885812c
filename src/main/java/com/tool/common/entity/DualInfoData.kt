package com.tool.common.entity

import java.io.Serializable

/**
 * A dual-select (job) fair: what it is, when and where, whether the user has signed up or
 * applied as a company, the first pages of its companies and candidates, and the dictionary of
 * its filters.
 */
class DualInfoData : ProguardKeep, Serializable {
    var id: Int? = null
    var title: String? = null
    var subtitle: String? = null
    var introduction: String? = null
    /** The signing-up guide, as HTML. */
    var notice: String? = null
    /** The text of the group-chat prompt. */
    var prompt: String? = null
    /** The fair's page, as HTML. */
    var detail: String? = null
    var detail_url: String? = null
    var show_cover_img: String? = null
    var show_time: String? = null
    var show_apply_time: String? = null
    /** 1 under way, 2 not started, 3 over. */
    var status: Int? = null
    /** 1 when the user has signed up. */
    var attend_status: Int? = null
    /** A company's application: 1 under review, 2 accepted, 3 refused. */
    var company_attend_audit: Int? = null
    var hoding_type: Int? = null
    var hoding_type_name: String? = null
    var recruit_number: Int? = null
    var company_num: Int? = null
    var attend_num: Int? = null
    var hall_list: HallList? = null
    var talent_hall: TalentHall? = null
    var dictionary: DictionNaryBean? = null
}
