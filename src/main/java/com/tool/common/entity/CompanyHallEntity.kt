/*
 * Describes one company: its naming, logo and classification fields, its company tree, and the
 * banners, delivery curve, apply list, latest list and apply count that a hall view is built from.
 */
package com.tool.common.entity

import java.io.Serializable

/**
 * Only show_edit_tip and url are non-null, so both must be supplied. Java serialization of an
 * instance succeeds only if every non-null nested object is itself serializable.
 */
class CompanyHallEntity(
        var id: String?,
        var name: String?,
        var show_name: String?,
        var short_name: String?,
        var nature: String?,
        var nature_cn: String?,
        var classify_cn: String?,
        var classify: String?,
        var logo: String?,
        var show_logo: String?,
        var show_edit_tip: Int, // 是否显示弹窗
        var url: String, // 全数据大盘地址
        var home_data: List<HomeData>?,
        var project_creator: String?,
        var recruitment_time: String?,
        var create_time: String?,
        var user_company_tree: List<SimpleCompanyInfo>?,
        var banner: List<Banner>?,
        var delivery_curve: DeliveryCurve?,
        var apply_list: List<Apply>?,
        var latest_list: List<SxhInfo>?,
        var apply_count: ApplyCount?
) : ProguardKeep, Serializable
