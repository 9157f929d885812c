/*
 * Holds one row of the hall home list: an integer type and subtype tag, which start at -1 until
 * set, plus optional payload fields. HallNewsView reads crowed_type and newsList from it.
 */
package com.norvozo.app.hall.home

import com.tool.common.entity.ProguardKeep

class HallItem : ProguardKeep {
    var mType: Int = -1

    //添加ViewType时，子type
    var subType: Int = -1

    // 4: 大学头条
    var crowed_type: Int? = null
    var topBanner: List<HallBannerItem>? = null
    var channel: List<Channel>? = null
    var newsList: List<NewInfo>? = null
    var title: String? = null
    var showMore: Boolean = false
    var moreUrl: String? = null
    var adLongBanners: List<HallBannerItem>? = null
    var specialItem: HallBannerItem? = null
    var companyItem: Company? = null
    var jobFairItem: JobFair? = null
    var adLongBannerItem: HallBannerItem? = null
    var adVerticalLoopItems: List<HallBannerItem>? = null
}
