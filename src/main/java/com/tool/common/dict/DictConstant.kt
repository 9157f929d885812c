/*
 * Holds dictionary key strings as const vals in a companion object. The compiler inlines each
 * constant into the code that uses it, so changing a value affects only callers that are
 * recompiled. Callers receive the value string, never the constant name.
 */
package com.tool.common.dict

/**
 * 字典
 */
class DictConstant {
    companion object {
        const val gender = "gender"
        const val wage = "wage"
        const val company_scale = "company_scale"
        const val industry = "industry"
        const val job_nature = "job_nature"
        const val holding_time = "holding_time"
        const val work_status = "work_status"
        const val is_apply = "is_apply"
        const val update_time = "update_time"
        const val research = "research"
        const val financing_stage = "financing_stage"
        const val capital_currency_unit = "capital_currency_unit"
        const val job_tags_high_end = "job_tags_high_end"
        const val zwfl = "zwfl"
        const val job_report_type = "job_report_type"
        const val hot_industry = "hot_industry"
        const val default_contact_avatar = "default_contact_avatar"
        const val job_education = "job_education"
        const val job_experience = "job_experience"
        /**
         * The value "user_report" does not match the constant's name, and lookups use the value as
         * written.
         */
        const val user_report_type = "user_report"
        const val account_suspended_type = "account_suspended_type"

        /**
         * Unlike the plain keys around them, these two values are wrapped in double underscores,
         * and that prefix and suffix are part of the key.
         */
        const val resume_tag = "__resume_tag__"
        const val resume_comment = "__resume_comment__"

        const val all_job_nature = "all_job_nature"
        const val hr_business_scope = "hr_business_scope"
        const val bbs_posts_report = "bbs_posts_report" // 举报原因
        const val community_prohibition_type = "community_prohibition_type" // 帖子禁言时长
        const val community_block_type = "community_block_type" // 帖子封禁时长

        const val company_nature = "company_nature" //企业性质

        const val education = "education" //学历
        const val interchoice_type = "interchoice_type"//直播招聘会列表状态

        const val political = "political" //政治面貌
        const val industry_hn   = "industry_hn"   //全部行业新版
        const val grade = "grade"				  //年级
        /**
         * The name is upper case, but the value is lower case. Only the value matters to anything
         * that compares keys.
         */
        const val LIVE_NUMBER_CONNECTIONS = "live_number_connections" // 直播招聘会人数
        const val park_hn   = "park_hn"    //产业园区
        const val VISIT_PURPOSE = "visit_purpose" //访问目的
    }
}
