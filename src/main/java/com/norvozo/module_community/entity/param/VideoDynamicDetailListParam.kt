/*
 * Bundles activity, channel, topic, trend, user, search and sort filters, all null by default,
 * with scene preset to 0.
 */
package com.norvozo.module_community.entity.param

import java.io.Serializable

/**
 * 视屏详情页面获取列表参数
 */
class VideoDynamicDetailListParam : Serializable {
    /**场景标识 场景标识 0-视频号频道详情
    1-视频号动态详情
    2-动态详情
     */
    var scene: Int? = 0
    var activityId: String? = null
    var activityRelationBusinessType:String? = null
    var channelCode: String? = null
    var orderRule: String? = null
    var queryType: Int? = null
    var searchText: String? = null
    var tabCode: String? = null
    var topicId: String? = null
    var trendsId: String? = null
    var userId: String? = null

    var pageNum: Int = 1
    /**
     * Five items per page, unlike the 20 used by the package's other list params.
     */
    var pageSize: Int = 5
}
