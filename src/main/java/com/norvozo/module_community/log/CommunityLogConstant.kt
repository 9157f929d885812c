/*
 * Holds the event names that CommunityLogger passes to the analytics call. Names starting with s_
 * are page exposures and names starting with c_ are clicks. Each value equals its constant name,
 * so changing a value changes the reported event name while every caller still compiles.
 */
package com.norvozo.module_community.log

/**
 * @desc: 动态动态sdk埋点统计
 */
class CommunityLogConstant {

    companion object{
        /**
         * 页面曝光
         */
        const val s_moment_list = "s_moment_list"// 动态列表
        const val s_all_channels = "s_all_channels"// 全部频道动态列表
        const val s_moment_detail = "s_moment_detail"// 动态详情
        const val s_moments_search = "s_moments_search"// 动态搜索
        const val s_moments_search_result = "s_moments_search_result"// 动态搜索结果

        /**
         * 事件
         */
        const val c_moment_post = "c_moment_post"// 发动态
        const val c_moment_channel= "c_moment_channel"// 频道
        const val c_all_channels= "c_all_channels"// 频道->全部
        const val c_follow= "c_follow"// 关注
        const val c_moment_activity= "c_moment_activity"// 活动

        /**
         * These interaction names are reported exactly as written, including c_moment_favorate, so
         * the analytics side must use the same spelling.
         */
        const val c_moment_like= "c_moment_like"// 点赞
        const val c_moment_comment= "c_moment_comment"// 评论
        const val c_moment_reply= "c_moment_reply"// 回复
        const val c_moment_favorate= "c_moment_favorate"// 收藏
        const val c_moment_share= "c_moment_share"// 转发
        const val c_avatar= "c_avatar"// 头像

        const val c_moment_card= "c_moment_card"// 动态卡片
        const val c_moment_job= "c_moment_job"// 职位入口
    }

}
