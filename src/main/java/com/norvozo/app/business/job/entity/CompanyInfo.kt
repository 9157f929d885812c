package com.norvozo.app.business.job.entity

import com.norvozo.app.base.entity.ProguardKeep

/**
 * 职位归属公司信息
 * @property audit_text String?
 * @property certificate_img_text String?
 * @property certificate_personal_img_text String?
 * @property companyname String?
 * @property district_cn String?
 * @property favorite_status Int
 * @property logo String?
 * @property logo_text String?
 * @property nature_cn String?
 * @property scale_cn String?
 * @property short_name String?
 * @property trade_cn String?
 * @property user_id String?
 * @property company_url String?
 * @constructor
 */
data class CompanyInfo(
    /**
     * 企业审核状态
     */
    var audit_text: String?,

    /**
     * 是否经营企业营业执照认证
     */
    var certificate_img_text: String?,

    /**
     * 个人营业执照认证
     */
    var certificate_personal_img_text: String?,

    /**
     * 企业名称
     */
    var companyname: String?,

    /**
     * 区域
     */
    var district_cn: String?,

    /**
     * 收藏状态
     */
    var favorite_status: Int,

    /**
     * Logo url
     */
    var logo: String?,

    /**
     * 是否经营logo
     */
    var logo_text: String?,

    /**
     * 企业性质
     */
    var nature_cn: String?,

    /**
     * 规模
     */
    var scale_cn: String?,

    /**
     * 简称
     */
    var short_name: String?,

    /**
     * 行业
     */
    var trade_cn: String?,

    /**
     * 企业UserId
     */
    var user_id: String?,

    /**
     * 企业详情地址
     */
    var company_url: String?
) : ProguardKeep
