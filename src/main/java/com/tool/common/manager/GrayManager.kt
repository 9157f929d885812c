/*
 * Answers feature-visibility checks from the role flags of the current login info, which is read
 * again from LoginDataManager on every call. Each check is true only when its flag is exactly
 * true, so missing login info, a missing role or a null flag all give false. Results therefore
 * follow login changes at once, with no state kept here.
 */
package com.tool.common.manager

import com.tool.common.entity.FirstLevelTabBean
import com.tool.common.login.manager.LoginDataManager

/**
 * 灰度管理
 */
class GrayManager {

    companion object {

        /**
         * 播客课程是否显示购买
         */
        fun isShowWatchPrivilege(): Boolean {
            // For example, before any login info is saved, getLoginInfo returns null, the chain
            // yields null and the comparison gives false.
            return LoginDataManager.ins.getLoginInfo()?.role?.community_role_zxp_member_live == true
        }

        fun isShowSubscribeJobTab(): Boolean {
            return LoginDataManager.ins.getLoginInfo()?.role?.job_role_subscribe == true
        }

        fun isShowCommunityPicComment(): Boolean {
            return LoginDataManager.ins.getLoginInfo()?.role?.community_comment_image == true
        }

        fun isShowCommunityTab(): Boolean {
            return LoginDataManager.ins.getLoginInfo()?.role?.community_role_tab == true
        }

        fun isShowCommunityAdd(): Boolean {
            return LoginDataManager.ins.getLoginInfo()?.role?.community_role_add == true
        }

        fun isShowCommunityComment(): Boolean {
            return LoginDataManager.ins.getLoginInfo()?.role?.community_role_comment == true
        }

        /**
         * 是否有超级管理员权限
         */
        fun isCommunityCommentAudit(): Boolean {
            return LoginDataManager.ins.getLoginInfo()?.role?.community_role_admin == true
        }

        /**
         * 直播间是否有销售商品权限
         */
        fun isShowLiveSellProduct(): Boolean {
            return LoginDataManager.ins.getLoginInfo()?.role?.community_role_live_commerce == true
        }

        /**
         * 圈子二级tab集合
         */
        fun getCommunityTabList(): MutableList<FirstLevelTabBean>? {
            // Returns a new mutable copy on each call, or null when there is no info, role or
            // list. Changing the copy does not change the stored roles.
            return LoginDataManager.ins.getLoginInfo()?.role?.community_tab_list?.toMutableList()
        }


    }
}
