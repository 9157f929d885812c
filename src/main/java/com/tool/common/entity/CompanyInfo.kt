/*
 * Holds one company's profile as mutable, nullable properties: identity and display names,
 * industry, scale and financing stage, registration and legal details, location and address, group
 * and parent links, and activity attendance. Every property starts as null except interchoice_id,
 * which starts at 0, so readers must null-check before use. Many values come as a code plus a
 * Chinese text twin (industry and industry_cn, scale and scale_cn, nature and nature_cn), and
 * setting one does not update the other. registered_capital is a Float with its unit kept
 * separately in capital_currency_unit, and longitude and latitude are stored as strings, not
 * numbers.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 * Because this class is Serializable, writing an instance with Java serialization also writes the
 * JobDistrict elements in district_list and the HaiNan in hainan. If either of those types is not
 * serializable and its field is non-null, the write fails with NotSerializableException. Adding a
 * property of a non-serializable type here has the same effect.
 */
class CompanyInfo : ProguardKeep, Serializable {

    /**
     * 公司id
     */
    var id: String? = null

    /**
     * 公司名称
     */
    var name: String? = null

    /**
     * logo
     */
    var logo: String? = null

    /**
     * 行业
     */
    var industry: String? = null

    /**
     * 规模
     */
    var scale: String? = null

    /**
     * 融资阶段
     */
    var financing_stage: String? = null

    /**
     * 融资阶段中文
     */
    var financing_stage_cn: String? = null

    /**
     * 活动id
     */
    var interchoice_id: Int? = 0

    /**
     * 活动标题
     */
    var interchoice_title: String? = null

    /**
     * 活动参与状态
     */
    var interchoice_attend_status: Int? = null

    /**
     * 活动参与状态信息
     */
    var interchoice_attend_msg: String? = null

    /**
     * 职位数量
     */
    var job_num: Int? = null

    /**
     * 行业中文
     */
    var industry_cn: String? = null

    /**
     * 规模中文
     */
    var scale_cn: String? = null

    /**
     * 是否已经收藏
     */
    var is_favorite: Int? = null

    /**
     * 法人
     */
    var legal_person: String? = null

    /**
     * 注册时间
     */
    var established_time: String? = null

    /**
     * 注册资本
     */
    var registered_capital: Float? = null

    /**
     * 注册资本单位
     */
    var capital_currency_unit: String? = null

    /**
     * 注册资本单位中文
     */
    var capital_currency_unit_cn: String? = null

    /**
     * 统一社会信用代码
     */
    var social_code: String? = null

    /**
     * 官网地址
     */
    var website: String? = null

    /**
     * 公司简介
     */
    var introduction: String? = null

    /**
     * 经度
     */
    var longitude: String? = null

    /**
     * 纬度
     */
    var latitude: String? = null

    /**
     * 地图范围
     */
    var district_list: List<JobDistrict>? = null

    /**
     * 街道位置
     */
    var address: String? = null

    /**
     * 门牌号
     */
    var house_number: String? = null

    /**
     * 公司性质(英文)
     */
    var nature: String? = null

    /**
     * 公司性质(中文)
     */
    var nature_cn: String? = null

    /**
     * 父公司id
     */
    var parent_id: String? = null

    /**
     * 父公司名称
     */
    var parent_name: String? = null

    /**
     * 卡片拼接文本
     */
    var card_merge_text: String? = null

    /**
     * 标签拼接字符
     */
    var share_card_tags: String? = null

    /**
     * 公司网址
     */
    var company_url: String? = null

    /**
     * 核心优势
     */
    var human_resources: String? = null

    /**
     * 核心优势中文
     */
    var human_resources_cn: String? = null

    /**
     * 微信号
     */
    var wechat: String? = null

    /**
     * 集团id
     */
    var group_id: String? = null

    /**
     * 集团名
     */
    var group_name: String? = null

    /**
     * 集团展示名
     */
    var group_show_name: String? = null

    /**
     * 集团简称
     */
    var group_short_name: String? = null

    /**
     * 公司分类
     */
    var classify: String? = null

    /**
     * 公司分类中文
     */
    var classify_cn: String? = null

    /**
     * 展示名字
     */
    var show_name: String? = null

    /**
     * 简称
     */
    var short_name: String? = null

    /**
     * 展示logo
     */
    var show_logo: String? = null

    /**
     * 所在地名称
     */
    var area_cn: String? = null

    /**
     * 所在地code
     */
    var area_code: String? = null

    /**
     * 海纳信息
     */
    var hainan: HaiNan? = null
}
