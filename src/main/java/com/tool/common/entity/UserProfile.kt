/*
 * Holds a user's profile as a flat set of mutable, nullable fields, so any value the source leaves
 * out stays null. The only logic is isMasterHost, which is true only when is_bole is exactly 1;
 * null, 0 or any other number gives false. The lists proof and business_card_labels are nullable,
 * so null and empty are different states.
 */
package com.tool.common.entity

/**
 *  @Description:     用户profile信息
 */

class UserProfile : ProguardKeep {
    var user_im_id: String? = null
    var nick_name: String? = null
    var avatars: String? = null
    var show_avatars: String? = null

    /**
     * Stored apart from gender_cn, and nothing here keeps a code and its text in step; the same
     * holds for the other code and _cn pairs.
     */
    var gender_code: Int? = null
    var gender_cn: String? = null
    var bio: String? = null
    var bio_status: Int? = null
    var area_code: String? = null
    var area_cn: String? = null
    var birth_date: String? = null
    var location: String? = null
    /**客对方身份*/
    var role: String? = null


    /**
     * 乐号主标识，1 表示是乐号主
     */
    var is_bole: Int? = null
    var bole_level: Int? = null
    var age: String? = null
    var school_code: String? = null
    var school_cn: String? = null

    /**
     * 用户身份验证状态
     */
    var verification_status: Int? = null

    /* 就业状态 */
    var job_status: String? = null
    var job_status_name: String? = null

    /**
     * 用户认证资料列表
     */
    var proof: List<ProofData>? = null

    /**
     * 认证未通过原因
     */
    var reason: String? = null

    var editable: Boolean? = null
    var full_name: String? = null


    /**
     * 用户主页个人特征
     */
    var business_card_labels: List<UserHomepageLabel>? = null

    /**
     * 首页考试标签拼接
     */
    var card_merge_text: String? = null


    /**
     * 是否是乐号主
     */
    val isMasterHost: Boolean
        get() = is_bole == 1
}
