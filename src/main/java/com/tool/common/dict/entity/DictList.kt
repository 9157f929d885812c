/*
 * Holds the dictionary data by category, each a nullable list of DictModel entries, plus one
 * nested avatar list. Every field starts null and stays null when the source omits it, so readers
 * must null-check each category. The nested DictDefaultContactAvatarList is Serializable too, so
 * the whole object can travel as a serialized value.
 */
package com.tool.common.dict.entity

import com.tool.common.entity.ProguardKeep
import java.io.Serializable

/**
 * @description 字典数据总
 */
class DictList : ProguardKeep, Serializable {
    /**
     * 工作状态
     */
    var work_status: List<DictModel>? = null

    /**
     * 行业
     */
    var industry: List<DictModel>? = null

    /**
     * 专业
     */
    var major: List<DictModel>? = null

    /**
     * A DictModel list under the key zwfl; it stays null until filled, like every other category.
     */
    var zwfl: List<DictModel>? = null

    /**
     * 学历
     */
    var education: List<DictModel>? = null

    /**
     * 企业性质
     */
    var company_nature: List<DictModel>? = null

    /**
     * 工作经验
     */
    var job_experience: List<DictModel>? = null

    /**
     * 薪资
     */
    var wage: List<DictModel>? = null

    /**
     * 用户举报
     */
    var user_report: List<DictModel>? = null

    /**
     * Has the same shape as the other categories and is null when not provided.
     */
    var hr_business_scope: List<DictModel>? = null

    /**
     * 金额单位
     */
    var capital_currency_unit: List<DictModel>? = null

    /**
     * 游客访问目的
     */
    var visit_purpose: List<DictModel>? = null

    /**
     * 高新技术产业
     */
    var hot_industry: List<DictModel>? = null

    /**
     * 年级
     */
    var grade: List<DictModel>? = null

    /**
     * 学校
     */
    var research: List<DictModel>? = null

    /**
     * 投递职位报告类型
     */
    var job_report_type: List<DictModel>? = null

    /**
     * 政治
     */
    var political: List<DictModel>? = null

    /**
     * 对帖子或评论进行举报的举报理由
     */
    var bbs_posts_report: List<DictModel>? = null

    /**
     * Company scale options; null when not provided.
     */
    var company_scale: List<DictModel>? = null

    /**
     * 校招职位性质
     */
    var job_nature: List<DictModel>? = null

    /**
     * 统计开通时长
     */
    var holding_time: List<DictModel>? = null

    /**
     * 是否投递简历
     */
    var is_apply: List<DictModel>? = null

    /**
     * Shares the _hn suffix with park_hn; null when not provided.
     */
    var industry_hn: List<DictModel>? = null

    /**
     * 园区描述(河南)
     */
    var park_hn: List<DictModel>? = null

    /**
     * 简历评价
     */
    var resume_comment: List<DictModel>? = null

    /**
     * 简历标签
     */
    var resume_tag: List<DictModel>? = null

    /**
     * 用户学历
     */
    var job_education: List<DictModel>? = null

    /**
     * 赛事互选类型
     */
    var interchoice_type: List<DictModel>? = null

    /**
     * 直播开通连接数
     */
    var live_number_connections: List<DictModel>? = null

    /**
     * 账号停封类型
     */
    var account_suspended_type: List<DictModel>? = null

    /**
     * 更新时间
     */
    var update_time: List<DictModel>? = null

    /**
     * 社区禁言类型
     */
    var community_prohibition_type: List<DictModel>? = null

    /**
     * 社区屏蔽类型
     */
    var community_block_type: List<DictModel>? = null

    /**
     * High-end job tags; null when not provided.
     */
    var job_tags_high_end: List<DictModel>? = null

    /**
     * 性别
     */
    var gender: List<DictModel>? = null

    /**
     * 融资阶段
     */
    var financing_stage: List<DictModel>? = null

    /**
     * 默认证件照
     */
    var default_contact_avatar: DictDefaultContactAvatarList? = null

}
