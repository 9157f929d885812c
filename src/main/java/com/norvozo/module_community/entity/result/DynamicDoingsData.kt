/*
 * Gathers one activity's identity and display fields with its ranking, topic and post lists; every
 * field is nullable and defaults to null.
 */
package com.norvozo.module_community.entity.result

import com.tool.common.entity.ProguardKeep
import com.tool.common.entity.result.TopicListResult

//活动动态数据
class DynamicDoingsData : ProguardKeep {
    var activityId: String? = null
    var activityName: String? = null
    /**
     * The banner stays a raw JSON string, so readers must parse it themselves.
     */
    var activityBannerJson: String? = null
    var joinWay: String? = null
    var leaderboardList: List<RankList>? = null
    var activityTopics: List<TopicListResult.TopicBean>? = null
    var choiceTrends: List<DynamicRecommendBean>? = null
    var pageRes: DynamicRecommendListData? = null

}
