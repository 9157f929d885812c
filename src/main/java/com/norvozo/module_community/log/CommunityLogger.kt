/*
 * Builds a map of string fields and sends it as one analytics event through UMengUtils.onEvent,
 * named by a CommunityLogConstant value. Every public method returns without sending anything when
 * no logged-in user is available, and null text arguments are sent as empty strings, so each event
 * always carries its full set of keys. Private helpers turn caller-side source codes into the
 * reported page codes, with any unmapped code sent as "99". They also reduce a user type to "2"
 * for company and "1" otherwise. Click events stamp the current time themselves, while exposure
 * events take start and end strings from the caller.
 */
package com.norvozo.module_community.log

import android.text.TextUtils
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.tool.common.log.UMengUtils
import com.tool.common.user.UserDataManager
import com.tool.common.util.TimeUtil

/**
 * @desc: sdk 数据统计工具类
 */
class CommunityLogger {

    companion object{
        private const val DATE_PATTERN = "yyyy-MM-dd HH:mm:ss"

        /**
         * Formats the device clock at call time with DATE_PATTERN; this value fills the click_time
         * field of click events.
         */
        private fun currentTimeText(): String = TimeUtil.millisToStringDate(System.currentTimeMillis(), DATE_PATTERN)

        /**动态发布页来源 1:首页频道 2:首页频道-全部 3:找招聘 4:评论回复 5:动态详情页评论回复 6:我的--我的动态 7:动态个人主页 8:动态搜索页（首页频道全部入口）9:动态活动页 10:首页编辑频道 11:其他（泡泡等）*/
        private fun getDynamicAddPageType(dynamicAddFrom: Int):String{
            return when (dynamicAddFrom) {
                1 -> "1"
                2 -> "2"
                3 -> "3"
                4 -> "4"
                5 -> "5"
                6 -> "6"
                7 -> "7"
                8 -> "8"
                9 -> "9"
                10 -> "10"
                11 -> "11"
                else -> "99"
            }
        }

        /**查看动态详情页来源*/
        private fun getDynamicDetailPageType(dynamicDetailFrom: Int):String{
            // Remaps detail-page sources, for example 2 gives "8" and 14 gives "2". Code 7 is not
            // listed here, so it becomes "99", and 8 gives "10".
            return when (dynamicDetailFrom) {
                1 -> "1"
                2 -> "8"
                3 -> "5"
                4 -> "9"
                8 -> "10"
                11 -> "6"
                12 -> "7"
                14 -> "2"
                15 -> "3"
                16 -> "4"
                else -> "99"
            }
        }
        /**上个页面*/
        private fun getPreviousPageType(dynamicDetailFrom: Int):String{
            // Nearly the same table as the detail one, but 7 gives "10" and 8 gives "11", so the
            // same source can report different codes for card clicks and detail exposure.
            return when (dynamicDetailFrom) {
                1 -> "1"
                2 -> "8"
                3 -> "5"
                4 -> "9"
                7 -> "10"
                8 -> "11"
                11 -> "6"
                12 -> "7"
                14 -> "2"
                15 -> "3"
                16 -> "4"
                else -> "99"
            }
        }
        /** 动态列表页面类型*/
        private fun getCommunityListPageType(communityListFrom: Int):String{
            // Codes 7 and 8 both report "7". Codes 4 and 9 are not listed, so they fall through to
            // "99".
            return when (communityListFrom) {
                1 -> "1"
                2 -> "8"
                3 -> "5"
                5 -> "9"
                6 -> "6"
                7, 8 -> "7"
                10 -> "2"
                11 -> "3"
                12 -> "4"
                else -> "99"
            }
        }

        private fun getUserTypeCode(user_type: String?): String {
            // TextUtils.equals is case-sensitive and null-tolerant, so only the exact string
            // company yields "2"; null, empty or Company all yield "1".
            return if (TextUtils.equals("company", user_type)) "2" else "1"
        }

        /**
         * 评论点击 c_moment_comment
         */
        fun commentClickLog(dynamic: DynamicRecommendBean?){
            // A null item is rejected before the user lookup, so nothing is sent and no other work
            // is done.
            if (dynamic == null) {
                return
            }
            val mUserInfo = UserDataManager.ins.userInfo ?: return
            val map = hashMapOf<String,String>()
            map["click_time"] = currentTimeText()
            map["user_id"] = mUserInfo.im_id ?: ""
            map["moment_id"] = dynamic.trendsId ?: ""
            // Here type 2 gives "1" and any other type, including null, gives "2". The card and
            // detail events instead send an empty string for anything but 2 or 3.
            map["moment_type"] = if (dynamic.type == 2) "1" else "2"
            map["creator_id"] = dynamic.imId ?: ""
            UMengUtils.onEvent(CommunityLogConstant.c_moment_comment, map, true)
        }

        /**
         * 全部频道动态 s_all_channels
         */
        fun dotAllChannelExpose(viewTimeStart:String?, viewTimeEnd:String?){
            val mUserInfo = UserDataManager.ins.userInfo ?: return
            val map = hashMapOf<String,String>()
            map["user_id"] = mUserInfo.im_id ?: ""
            map["user_type"] = getUserTypeCode(mUserInfo.user_type)
            map["view_time_start"] = viewTimeStart ?: ""
            map["view_time_end"] = viewTimeEnd ?: ""
            UMengUtils.onEvent(CommunityLogConstant.s_all_channels, map, true)
        }

        /**
         * 全部频道 c_all_channels
         */
        fun dotAllChannelIconClick(){
            val mUserInfo = UserDataManager.ins.userInfo ?: return
            val map = hashMapOf<String,String>()
            map["click_time"] = currentTimeText()
            map["user_id"] = mUserInfo.im_id ?: ""
            map["user_type"] = getUserTypeCode(mUserInfo.user_type)
            UMengUtils.onEvent(CommunityLogConstant.c_all_channels, map, true)
        }

        /**
         * 频道点击 c_moment_channel
         */
        fun dotChannelClick(channelId:String?, channelName:String?){
            val mUserInfo = UserDataManager.ins.userInfo ?: return
            val map = hashMapOf<String,String>()
            map["click_time"] = currentTimeText()
            map["user_id"] = mUserInfo.im_id ?: ""
            map["user_type"] = getUserTypeCode(mUserInfo.user_type)
            map["channel_id"] = channelId ?: ""
            map["channel_name"] = channelName ?: ""
            UMengUtils.onEvent(CommunityLogConstant.c_moment_channel, map, true)
        }
        /**
         * 活动tab点击 c_moment_activity
         */
        fun dotCommunityDoingsTabClick(doingsId:String?, doingsName:String?){
            val mUserInfo = UserDataManager.ins.userInfo ?: return
            val map = hashMapOf<String,String>()
            map["click_time"] = currentTimeText()
            map["user_id"] = mUserInfo.im_id ?: ""
            map["user_type"] = getUserTypeCode(mUserInfo.user_type)
            map["activity_id"] = doingsId ?: ""
            map["activity_name"] = doingsName ?: ""
            UMengUtils.onEvent(CommunityLogConstant.c_moment_activity, map, true)
        }

        /**
         * 动态卡片点击 c_moment_card
         */
        fun dotDynamicCardClick(dynamicDetailFrom: Int, dynamicId: String?,dynamicType:Int?,creatorImId:String?,creatorUserIdentity:String?){
            val mUserInfo = UserDataManager.ins.userInfo ?: return
            val map = hashMapOf<String,String>()
            map["click_time"] = currentTimeText()
            map["user_id"] = mUserInfo.im_id ?: ""
            map["user_type"] = getUserTypeCode(mUserInfo.user_type)
            map["moment_id"] = dynamicId ?: ""
            // The subject is a nullable Int, so a null type or any value other than 2 or 3 is sent
            // as an empty string.
            map["moment_type"] = when (dynamicType) {
                2 -> "1" //02-候选人视角动态
                3 -> "2" //03-企业视角动态
                else -> ""
            }
            map["creator_user_id"] = creatorImId ?: ""
            // The creator's identity goes through the same company check as the viewer's, so a
            // null identity reports "1".
            map["moment_publish_identity"] = getUserTypeCode(creatorUserIdentity)
            // Card clicks use the detail-page table, while detail exposure uses the previous-page
            // table for the same source code.
            map["page_type"] = getDynamicDetailPageType(dynamicDetailFrom)
            UMengUtils.onEvent(CommunityLogConstant.c_moment_card, map, true)
        }
        /**
         * s_moment_detail
         * 进入动态详情页统计
         */
        fun dotDynamicDetailExpose(dynamicDetailFrom: Int, dynamicId: String?,dynamicType:Int?,creatorImId:String?,creatorUserIdentity:String?,viewTimeStart:String?, viewTimeEnd:String?){
            val mUserInfo = UserDataManager.ins.userInfo ?: return
            val map = hashMapOf<String,String>()
            map["view_time_start"] = viewTimeStart ?: ""
            map["view_time_end"] = viewTimeEnd ?: ""
            map["user_id"] = mUserInfo.im_id ?: ""
            map["user_type"] = getUserTypeCode(mUserInfo.user_type)
            map["moment_id"] = dynamicId ?: ""
            map["moment_type"] = when (dynamicType) {
                2 -> "1" //02-候选人视角动态
                3 -> "2" //03-企业视角动态
                else -> ""
            }
            map["creator_id"] = creatorImId ?: ""
            map["moment_publish_identity"] = getUserTypeCode(creatorUserIdentity)
            // Uses getPreviousPageType, so sources 7 and 8 report "10" and "11" here, unlike card
            // clicks.
            map["previous_page"] = getPreviousPageType(dynamicDetailFrom)
            UMengUtils.onEvent(CommunityLogConstant.s_moment_detail, map, true)
        }

        /**
         * s_moments_search
         * 搜索动态埋点
         */
        fun dotDynamicSearchExpose(viewTimeStart:String?, viewTimeEnd:String?){
            val mUserInfo = UserDataManager.ins.userInfo ?: return
            val map = hashMapOf<String,String>()
            map["user_id"] = mUserInfo.im_id ?: ""
            map["user_type"] = getUserTypeCode(mUserInfo.user_type)
            map["view_time_start"] = viewTimeStart ?: ""
            map["view_time_end"] = viewTimeEnd ?: ""
            UMengUtils.onEvent(CommunityLogConstant.s_moments_search, map, true)
        }

        /**
         * s_moments_search_result
         * 动态搜索结果
         */
        fun dotDynamicSearchResultExpose(viewTimeStart:String?, viewTimeEnd:String?,searchKeywords:String?,searchPageType:Int){
            val mUserInfo = UserDataManager.ins.userInfo ?: return
            val map = hashMapOf<String,String>()
            map["user_id"] = mUserInfo.im_id ?: ""
            map["user_type"] = getUserTypeCode(mUserInfo.user_type)
            map["view_time_start"] = viewTimeStart ?: ""
            map["view_time_end"] = viewTimeEnd ?: ""
            map["search_keywords"] = searchKeywords ?: ""
            map["search_keywords"] = searchKeywords ?: ""
            // The search type is sent as its decimal text, without going through any mapping
            // table.
            map["searchType"] = searchPageType.toString()// 搜索类型

            UMengUtils.onEvent(CommunityLogConstant.s_moments_search_result, map, true)
        }

        /**
         * s_moment_list
         * 列表资源位曝光
         */
        fun dotMomentList(communityListFrom: Int,viewTimeStart:String?, viewTimeEnd:String?,moment_info:String?,momentCardCount:Int,channelId:String?=null, channelName:String?=null,
                          doingsId:String?=null, doingsName:String?=null
        ){
            val mUserInfo = UserDataManager.ins.userInfo ?: return
            val map = hashMapOf<String,String>()
            // List sources go through their own table, so a value meant for the detail-page tables
            // can map to a different code here.
            map["page_type"] = getCommunityListPageType(communityListFrom)
            map["user_id"] = mUserInfo.im_id ?: ""
            map["user_type"] = getUserTypeCode(mUserInfo.user_type)
            map["view_time_start"] = viewTimeStart ?: ""
            map["view_time_end"] = viewTimeEnd ?: ""
            // Channel and activity arguments default to null, which is sent as empty strings, so
            // lists without a channel or activity still include these keys.
            map["channel_id"] = channelId ?: ""
            map["channel_name"] = channelName ?: ""
            map["activity_id"] = doingsId ?: ""
            map["activity_name"] = doingsName ?: ""
            map["moment_info"] = moment_info ?: ""// 动态集合：[动态id_动态类型1候选人视角；2企业视角]，如：7098_1,7099_2
            // The count is supplied separately from moment_info and is not checked against the
            // number of entries in that string.
            map["s_moment_card_total"] = momentCardCount.toString()// 动态卡片数量
            UMengUtils.onEvent(CommunityLogConstant.s_moment_list, map, true)
        }

        /**
         * c_moment_post
         * 发表动态
         * @param dynamicAddFrom 动态发布页来源 1:首页动态 2:首页动态-全部 3:找招聘 4:评论回复 5:动态详情页评论回复 6:我的--我的动态 7:动态个人主页 8:动态搜索页（首页频道全部入口）9:动态活动页 10:首页编辑频道 11:其他（泡泡等）
         */
        fun dotDynamicAddButtonClick(dynamicAddFrom:Int,doingsId:String?=null, doingsName:String?=null){
            val mUserInfo = UserDataManager.ins.userInfo ?: return
            val map = hashMapOf<String,String>()
            map["click_time"] = currentTimeText()
            map["user_id"] = mUserInfo.im_id ?: ""
            map["user_type"] = getUserTypeCode(mUserInfo.user_type)
            map["activity_id"] = doingsId ?: ""
            map["activity_name"] = doingsName ?: ""
            // The source code is mapped last. Any code outside 1 to 11 is reported as "99", while
            // the activity fields stay empty unless the caller passes them.
            map["page_type"] = getDynamicAddPageType(dynamicAddFrom)
            UMengUtils.onEvent(CommunityLogConstant.c_moment_post, map, true)
        }
    }

}
