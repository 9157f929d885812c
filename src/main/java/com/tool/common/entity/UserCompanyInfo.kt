/*
 * Holds a company user's profile, contact details, verification state, proof files and bole data
 * as nullable mutable fields. Every field starts as null, so callers must handle null on each
 * read, including the proof list. isMasterHost is the only logic, and it reads is_bole alone.
 */
package com.tool.common.entity

class UserCompanyInfo : ProguardKeep {
    /**
     * 公司名称
     */
    var company_name: String? = null

    /**
     * 公司简称
     */
    var company_short_name: String? = null

    /**
     * 公司展示名称，公司简称没有取公司名称
     */
    var company_show_name: String? = null

    /**
     * 选填，其它公司名称
     */
    var company_url: String? = null

    /**
     * 是否可编辑
     */
    var editable: Boolean? = null

    /**
     * 选填，邮箱
     */
    var email: String? = null

    /**
     * 选填，姓名
     */
    var full_name: String? = null

    /**
     * 性别中文
     */
    var gender_cn: String? = null

    /**
     * 性别编码：男：M，女：F
     */
    var gender_code: String? = null

    /**
     * 行业编码short_name
     */
    var industry: String? = null

    /**
     * 行业中文
     */
    var industry_cn: String? = null

    /**
     * 是否伯乐:1伯乐等级0无伯乐等级
     */
    var is_bole: Int? = null

    /**
     * 坐标
     */
    var location: String? = null

    /**
     * 选填，手机号
     */
    var mobile: String? = null

    /**
     * 公司性质
     */
    var nature: String? = null

    /**
     * 公司性质中文
     */
    var nature_cn: String? = null

    /**
     * 公司用户昵称
     */
    var nick_name: String? = null

    /**
     * 选填，其它联系方式
     */
    var other_contacts: String? = null

    /**
     * 证明文件列表
     */
    var proof: List<ProofData>? = null

    /**
     * 驳回原因
     */
    var reason: String? = null

    /**
     * 展示头像
     */
    var show_avatars: String? = null

    /**
     * 公司用户标题
     */
    var title: String? = null

    /**
     * 验证状态 0:待验证 1:已认证 -1:已驳回
     */
    var verification_status: Int? = null

    /**
     * 选填，微信
     */
    var wechat: String? = null



    /**
     * 伯乐等级
     */
    var bole_level: Int? = null

    var bio_status: Int? = null
    var bio: String? = null
    /**
     * Stored as a String, while the id fields on SxhInfo and TalentHallItem are Int.
     */
    var company_id: String? = null
    var card_merge_text: String? = null

    /**
     * 是否主持人1：是0：不是
     * @return Boolean
     */
    fun isMasterHost():Boolean{
        // Kotlin's == on Int? is already false for null, so the null check does not change the
        // result. is_bole = 1 gives true; null, 0 or any other value, such as 2, gives false.
        return is_bole != null && is_bole == 1
    }
}
