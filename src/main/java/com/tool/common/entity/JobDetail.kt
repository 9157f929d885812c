/*
 * Holds one job posting as a mutable, serializable set of nullable properties, from ids and wage
 * range to applicant counts, tag lists and nested objects such as company and contact details.
 * Besides storage it adds one rule and one identity. isAllowApply reads the om list to decide
 * whether applying is allowed. equals and hashCode compare only job_id and id, so two postings
 * with the same pair act as one item in sets and maps whatever their other fields hold.
 */
package com.tool.common.entity

import com.norvozo.util_base_module.utils.LList
import java.io.Serializable

class JobDetail: ProguardKeep,Serializable {
    /**
     * 职位id
     */
    var job_id:String?=null
    /**
     * Second identity key: equals and hashCode use this together with job_id, so both must be set
     * before the object goes into a hashed collection.
     */
    var id:String?=null

    /**
     * 职位名称
     */
    var job_name:String?=null

    /**
     * 职位链接
     */
    var job_url:String?=null

    /**
     * 职位描述
     */
    var notes:String?=null
    var tag_title:String?=null

    var company_id:String?=null

    /**
     * 公司名称
     */
    var company_name:String?=null

    /**
     * 所在地区
     */
    var district_list: List<JobDistrict>?=null

    /**
     * 年限要求
     */
    var experience:String?=null
    var experience_cn:String?=null

    /**
     * 最低学历
     */
    var education:String?=null

    /**
     * 最低月薪
     */
    var min_wage:Int?=null

    /**
     * 最高月薪
     */
    var max_wage:Int?=null

    /**
     * 薪资单位
     */
    var wage_unit:String?=null

    var wage_unit_cn:String?=null

    var wage_cn:String?=null

    /**
     * 职位状态
     */
    var status:Int?=null

    /**
     * 周期间隔（月）
     */
    var months:Int?=null

    var nature:String?=null
    var nature_cn:String?=null

    /**
     * 招聘类型
     */
    var recruitment_type:String?=null
    var recruitment_type_cn:String?=null

    /**
     * 公司主页
     */
    var company_url:String?=null


    /**
     * Nullable Boolean, so callers face three states; null is not the same as false here.
     */
    var is_charge: Boolean? = null

    var is_negotiable: Boolean? = null

    var charge_amount: Int? = null

    /**
     * 已投递人数
     */
    var apply_num:Int?=null

    var applied:Int?=null

    /**
     * 开始时间
     */
    var start_time:String?=null

    var end_time:String?=null

    var amount:Int?=null

    var amount_cn:String?=null

    /**
     * 用工类型
     */
    var category:String?=null
    var category_cn:String?=null

    /**
     * 所属分端
     */
    var subsite:Int?=null

    /**
     * 所属部门id
     */
    var department:Int?=null

    /**
     * 部门中文名称
     */
    var department_cn:String?=null

    /**
     * 是否可以申请，如果可以申请为true,不可以申请为false
     */
    var is_apply:Boolean?=null

    /**
     * 最低学历中文名称
     */
    var education_cn:String?=null

    /**
     * 职位合规状态
     */
    var audit:Int?=null

    /**
     * 职位合规备注
     */
    var audit_result:String?=null

    /**
     * 职位合规版本
     */
    var version:Int?=null

    /**
     * 创建时间
     */
    var create_time:String?=null

    /**
     * 修改时间
     */
    var update_time:String?=null

    var refresh_time:String?=null

    /**
     * 创建职位的用户ID
     */
    var user_id:String?=null

    /**
     * 创建职位的用户名/昵称
     */
    var user_name:String?=null

    /**
     * 创建职位的用户头像链接
     */
    var user_avatar:String?=null

    /**
     * 联系人头像
     */
    var contact_user_avatar:String?=null
    var contact_user_avatars:String?=null

    /**
     * 联系人名称
     */
    var contact_user_name:String?=null

    /**
     * 标签文案集合
     */
    var img_tags:List<String>? = null

    /**
     * 标签对应文案内容
     */
    var content_tag:List<String>? = null

    var contents:String? = null
    /**
     * 职位描述的标题
     */
    var job_descriptioin_title:String? = null

    /**
     * 行业集合
     */
    var industry:List<String>? = null

    /**
     * 行业中文名称集合
     */
    var industry_cn:List<String>? = null

    var major:List<String>? = null
    var major_cn:List<String>? = null

    /**
     * 标签数据类型
     */
    var img_tags_type:List<String>? = null

    /**
     * 是否应届生
     */
    var is_graduates:Boolean? = null

    /**
     * Nested objects like this are written by Java serialization along with the job, so a non-null
     * value of a type that is not Serializable makes writing the whole JobDetail fail.
     */
    var volunteer_select_text:VolunteerSelectText? = null
    var volunteer_select:List<VolunteerItemBean>? = null
    var selecting_apply_num: Int? = null

    /**
     * 是否开始投递
     */
    var is_apply_start: Int? = null

    /**
     * Unlike most fields this one is non-null and starts false when the object is built.
     */
    var logAutoApply: Boolean = false

    var card_merge_text: String? = null

    /**
     * 职位申请状态
     */
    var has_applied: Boolean? = null

    /**
     * 职位收藏状态
     */
    var is_favorite: Boolean? = null

    /**
     * Read by isAllowApply; the presence of one fixed marker string in this list blocks applying.
     */
    var om: List<String>? = null
    var om_cn: List<String>? = null

    /**
     * 职位标签集合
     */
    var merge_job_tags_cn: List<Label>? = null
    var merge_text: String? = null

    /**
     * 自定义问卷
     */
    var job_question_answer: JobQuestionAnswer? = null

    var project_info: ProjectInfo? = null

    /**
     * 协助招聘状态
     */
    var is_assistant: Int? = null

    var template: String? = null

    /**
     * 企业信息
     */
    var company_info: CompanyInfo? = null

    /**
     * 申请须知
     */
    var apply_instruction: String? = null

    var offline_type: Int? = null

    var project_name:String? = null

    var sort: Int? = null

    var im_question: ImQuestion? = null

    /**
     * 关联申请相关的信息
     */
    var relation_apply: RelationApply? = null

    var contact_user: ContactUser? = null

    /**
     * 跑马灯广告
     */
    var marquee_ad: MarqueeAd? = null

    /**
     * 是否允许申请
     */
    fun isAllowApply(): Boolean {
        // Returns false only when om contains the marker, otherwise true. The !! runs only after
        // LList.getCount(om) reports a positive count, since && stops early. Example: om = ["a",
        // marker] gives indexOf 1, so false; om = ["a"] gives -1, so true.
        return if (LList.getCount(om) > 0 && om!!.indexOf("11673A6x") != -1) false else
            true
    }

    /**
     * Non-null with a default value, unlike the nullable API fields.
     */
    var logPageFrom = ""

    /**
     * Hashes only the two ids, matching equals. Example: job_id null and id "5" give 31 * 0 +
     * "5".hashCode(). Changing either id while the object sits in a HashSet or HashMap key leaves
     * it in the wrong bucket.
     */
    override fun hashCode(): Int {
        var result = job_id?.hashCode() ?: 0
        result = 31 * result + (id?.hashCode() ?: 0)
        return result
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Requires an exact runtime class match before the cast below.
        if (javaClass != other?.javaClass) return false

        other as JobDetail
        // Two instances whose ids are both null compare equal here.
        if (job_id != other.job_id) return false
        if (id != other.id) return false

        return true
    }
}
