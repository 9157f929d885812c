/*
 * Holds one job posting's detail as a flat set of nullable, mutable properties, plus nested
 * entities, label lists and two non-null logging fields. Equality and hashing use only job_id and
 * id, so two instances with the same pair count as the same job whatever their other fields hold.
 * Because it is Serializable, it can be written whole, nested objects included.
 */
package com.norvozo.app.hall.job

import com.tool.common.entity.VolunteerItemBean
import com.tool.common.entity.ContactUser
import com.tool.common.entity.JobDistrict
import com.tool.common.entity.Label
import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.ProjectInfo
import com.tool.common.entity.RelationApply
import com.tool.common.entity.VolunteerSelectText
import java.io.Serializable

/**
 * Java serialization needs every non-null field value at runtime, including nested entities and
 * list instances, to be serializable as well, or writing throws NotSerializableException.
 */
class JobDetail : ProguardKeep, Serializable {
    /**
     * 是否已申请
     */
    var has_applied: Boolean? = null
    var company_url: String? = null
    var is_graduates: Boolean? = null
    var apply_num: Int? = null
    var selecting_apply_num: Int? = null
    var education: String? = null
    var experience: String? = null
    var experience_cn: String? = null
    var project_info: ProjectInfo? = null
    var job_id: String? = null
    var id: String? = null
    var job_name: String? = null
    var job_url: String? = null
    var contents: String? = null
    var min_wage: Int? = null
    var max_wage: Int? = null
    var wage_cn: String? = null
    var wage_unit: String? = null
    var nature: String? = null
    var recruitment_type: String? = null
    var category: String? = null
    var tag_title: String? = null
    var template: String? = null
    var company_id: String? = null
    var company_info: CompanyInfo? = null
    var department: Int? = null
    var amount: Int? = null
    var status: Int? = null
    var offline_type: Int? = null
    var sort: Int? = null
    var start_time: String? = null
    var end_time: String? = null
    var create_time: String? = null
    var update_time: String? = null
    var amount_cn: String? = null
    var wage_unit_cn: String? = null
    var nature_cn: String? = null
    var recruitment_type_cn: String? = null
    var category_cn: String? = null
    var department_cn: String? = null
    var education_cn: String? = null
    var notes: String? = null
    var months: Int? = null
    var is_charge: Boolean? = null
    var charge_amount: Int? = null
    var is_negotiable: Boolean? = null
    var img_tags_type: List<String>? = null
    var is_assistant: Int? = null
    var version: Int? = null
    var audit: Int? = null
    var audit_result: String? = null      // 未通过原因
    var apply_instruction: String? = null // 申请说明
    var is_apply_start: Int? = null  // 是否在申请开始前

    var company_name: String? = null
    var contact_user_name: String? = null
    var refresh_time: String? = null
    var applied: Int? = null
    var subsite: Int? = null

    var img_tags: List<String>? = null
    var industry: MutableList<String>? = null
    var major: MutableList<String>? = null
    var industry_cn: MutableList<String>? = null
    var major_cn: MutableList<String>? = null
    var om: MutableList<String>? = null
    var om_cn: MutableList<String>? = null

    /** 申请详情 */
    var user_avatar: String? = null
    var user_id: String? = null // 职位发布者id
    var relation_apply: RelationApply? = null

    /** 投放活动详情 */
    var volunteer_select: MutableList<VolunteerItemBean>? = null
    var volunteer_select_text: VolunteerSelectText? = null
    var is_apply: Boolean? = null
    var is_favorite: Boolean? = null

    /** 标签组合信息 */
    var content_tag: MutableList<String>? = null
    var merge_job_tags_cn: MutableList<Label>? = null // 渠道标签

    var card_merge_text: String? = null
    var contact_user: ContactUser? = null
    var user_name: String? = null

    var contact_user_avatar: String? = null
    var contact_user_avatars: String? = null
    // 日志用字段
    var logAutoApply: Boolean = false
    var logPageFrom: String = ""
    var district_list: MutableList<JobDistrict>? = null


    /**
     * The javaClass check makes an instance of a subclass never equal to a plain JobDetail, even
     * with matching identifiers.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as JobDetail

        // Both identifiers must match, and null equals null, so two freshly created instances with
        // neither set compare equal.
        if (job_id != other.job_id) return false
        if (id != other.id) return false

        return true
    }

    /**
     * Hashes the same two fields equals compares, keeping equal objects on equal hashes; job_id
     * and id must not change while the object sits in a hash-based set or map.
     */
    override fun hashCode(): Int {
        var result = job_id?.hashCode() ?: 0
        // Example: job_id null and id "a" gives 31 * 0 + 97 = 97; both null gives 0.
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }
}
