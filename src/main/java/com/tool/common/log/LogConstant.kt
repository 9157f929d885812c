/*
 * Holds the event id strings used for logging, as compile-time String constants grouped by screen
 * and separated by blank lines. Each constant's value is exactly its own name. Kotlin forbids two
 * members with the same name in one object, so no two ids here can share a value. Nothing in this
 * file reads or sends the ids; it only defines them.
 */
package com.tool.common.log

/**
 * The class has no members of its own and exists only to host the companion object, so callers
 * write LogConstant.c_index_main_banner without creating an instance.
 */
class LogConstant {
    /**
     * Every entry is const val, so the compiler copies the literal into each caller. After
     * changing a value, code that uses it must be recompiled to pick up the new id.
     */
    companion object {
        /**
         * The value is the id itself. Renaming the Kotlin constant leaves the reported id
         * unchanged, while editing the literal changes it. Keep the two identical to preserve the
         * name-equals-value rule that the rest of this object follows.
         */
        const val c_index_main_banner = "c_index_main_banner"//首页主页轮播图
        const val c_index_navigation = "c_index_navigation"//首页导航
        const val c_index_headlines = "c_index_headlines"//首页资讯
        const val c_index_headlines_more = "c_index_headlines_more"//首页详情
        const val c_index_long_banner = "c_index_long_banner"//首页长轮播图
        const val c_index_special_subject = "c_index_special_subject"//首页特色专题
        const val c_index_sxh = "c_index_sxh"//首页双选会
        const val c_index_sxh_more = "c_index_sxh_more"//首页双选会更多
        const val c_index_hot_company = "c_index_hot_company"//首页热门公司

        const val c_index_search = "c_index_search"//首页顶部搜索
        const val c_index_switch_company = "c_index_switch_company"//首页企业切换
        const val c_index_company_homepage = "c_index_company_homepage"//首页企业主页

        const val c_job_card = "c_job_card"//职位卡片链接
        const val c_job_submit = "c_job_submit"//职位点击提交简历按钮
        const val c_job_favorate = "c_job_favorate"//职位点击收藏按钮
        const val c_job_chat = "c_job_chat"//职位点击聊一聊按钮
        const val c_job_report = "c_job_report"//职位点击举报按钮

        const val s_index = "s_index"//首页浏览次数
        const val s_index_b = "s_index_b"//好工作B端浏览次数
        const val c_resume_sent = "c_resume_sent"//已发送简历按钮点击次数
        const val c_resume_state = "c_resume_state"//简历状态按钮点击次数
        const val c_resume_card = "c_resume_card"//简历卡片点击次数
        const val s_message = "s_message"//消息页
        const val s_message_chat = "s_message_chat"//消息-聊天页-PV
        const val c_message_chat_top = "c_message_chat_top"//消息-聊天页-置顶
        const val c_message_chat_undisturbed = "c_message_chat_undisturbed"//消息-聊天页-免打扰
        const val c_message_chat_clear_chat_history = "c_message_chat_clear_chat_history"//消息-聊天页-聊天记录
        const val c_message_chat_function = "c_message_chat_function"//消息-聊天页-更多功能

        const val s_message_find_user = "s_message_find_user"//消息（企业用户）-搜索找人页-PV
        const val c_message_find_user = "c_message_find_user"//消息（企业用户）-搜索找人-开始聊天
        const val c_resume_chat = "c_resume_chat"//消息-搜索找人-与求职者聊一聊

        const val c_message_clear_unread_message = "c_message_clear_unread_message"//消息-清除未读消息
        const val c_message_search = "c_message_search"//消息-搜索
        const val c_message_column = "c_message_column"//消息-栏目
        const val c_scan = "c_scan"//相机扫一扫
        const val c_my_information_card = "c_my_information_card"//我-信息卡片
        const val c_my_collected_positions = "c_my_collected_positions"//我-收藏的职位
        const val c_my_submitted_resumes = "c_my_submitted_resumes"//我的-已投递的简历
        const val c_my_followed_companies = "c_my_followed_companies"//我-关注的公司
        const val c_my_browsed_jobs = "c_my_browsed_jobs"//我-浏览过的职位
        const val c_my_switch_identity = "c_my_switch_identity"//我-切换身份
        const val c_my_share = "c_my_share"//我-分享

        const val c_my_edit_resume = "c_my_edit_resume"//我-编辑简历
        const val c_my_edit_contact = "c_my_edit_contact"//我-编辑联系方式

        const val c_my_authentication = "c_my_authentication"//我-认证
        /**
         * Unlike most of its neighbours, this id has no description, but its value still equals
         * its name.
         */
        const val c_my_company_homepage = "c_my_company_homepage"
        const val c_my_function = "c_my_function"//我-功能
        const val c_my_banner = "c_my_banner"//我-轮播图
        const val c_my_service = "c_my_service"//我-客服

        const val c_my_set = "c_my_set"//我-设置
        const val c_my_set_account = "c_my_set_account"//我-设置账号
        const val c_my_set_privacy = "c_my_set_privacy"//我-设置隐私
        const val c_my_set_check_update = "c_my_set_check_update"//我-设置检查更新
        const val c_my_set_logout = "c_my_set_logout"//我-设置退出登录
        const val c_my_set_login_log = "c_my_set_login_log"//我-设置登录日志
        const val c_my_set_clear_cache = "c_my_set_clear_cache"//我-设置清除缓存
        const val c_my_set_blacklist = "c_my_set_blacklist"//我-设置黑名单
        const val c_my_set_group_chat = "c_my_set_group_chat"//我-设置群聊

        const val c_my_help = "c_my_help"//我-帮助
        const val c_my_help_usage = "c_my_help_usage"//我-帮助使用
        const val c_my_help_online_service = "c_my_help_online_service"//我-帮助在线客服
        const val c_my_help_feedback = "c_my_help_feedback"//我-帮助意见反馈
        const val c_my_help_telephone_service = "c_my_help_telephone_service"//我-帮助电话客服
        const val c_my_help_about_us = "c_my_help_about_us"//我-帮助关于我们

        const val s_resume_detail = "s_resume_detail"//简历详情
        const val c_resume_detail_handle = "c_resume_detail_handle"//简历详情-职位处理按钮
        const val c_resume_detail_record = "c_resume_detail_record"//简历详情-查看简历记录按钮
        const val c_resume_detail_copy_contact = "c_resume_detail_copy_contact"//简历详情-复制联系方式
        const val c_resume_detail_obtain_contact = "c_resume_detail_obtain_contact"//简历详情-获取联系方式
        const val c_resume_detail_postil = "c_resume_detail_postil"//简历详情-点击批注按钮

        const val c_poster_download = "c_poster_download"//海报点击下载

        const val c_apply_invitation = "c_apply_invitation"//企业主页申请化面试

        const val c_job_map = "c_job_map"//职位地图
        const val c_job_map_navigation = "c_job_map_navigation"//职位地图-导航

        const val c_company_share = "c_company_share"//公司分享
        const val c_job_share = "c_job_share"//职位分享

        /**
         * The login ids from here on carry no descriptions. The code gives only their names, whose
         * values again repeat the names exactly.
         */
        const val s_login_code = "s_login_code"
        const val c_login_code_next_step = "c_login_code_next_step"
        const val c_login_code_resend = "c_login_code_resend"
        const val c_login_code_unreceived_code = "c_login_code_unreceived_code"

        const val s_login_password = "s_login_password"
        const val c_login_password_next_step = "c_login_password_next_step"
        const val c_login_password_forget = "c_login_password_forget"

        const val s_my = "s_my"//我的页面PV

        const val s_job_search = "s_job_search"
        const val s_job_search_result = "s_job_search_result"
        const val s_job_detail = "s_job_detail"
        const val s_send_resume = "s_send_resume"
        const val c_send_resume = "c_send_resume"
        const val c_send_resume_result = "c_send_resume_result"

        const val s_job_intention = "s_job_intention"
        const val s_job_intention_edit = "s_job_intention_edit"
        const val s_job_recommend = "s_job_recommend"

        const val s_information_select_status = "s_information_select_status"
        const val s_information_fill_job_intention = "s_information_fill_job_intention"
        const val s_information_fill_basic_information = "s_information_fill_basic_information"
        const val s_resume = "s_resume"

        const val s_company_authentication_join = "s_company_authentication_join"
        const val s_company_authentication_review = "s_company_authentication_review"
        const val s_company_authentication_information = "s_company_authentication_information"
        const val s_company_authentication_upload = "s_company_authentication_upload"
        /**
         * The literal wraps to the next line only because of its length; it is the same single
         * string as the constant's name.
         */
        const val c_company_authentication_review_button =
            "c_company_authentication_review_button"

        const val s_real_name_authentication_review = "s_real_name_authentication_review"
        const val s_real_name_authentication_information =
            "s_real_name_authentication_information"
        const val s_real_name_authentication_upload = "s_real_name_authentication_upload"
        /**
         * Like the other wrapped entries, this value is one unbroken literal equal to the name,
         * and must not be split into parts joined at runtime. A joined value would no longer be a
         * compile-time constant, so const val would reject it.
         */
        const val c_real_name_authentication_popup_button =
            "c_real_name_authentication_popup_button"
        const val s_real_name_authentication_popup = "s_real_name_authentication_popup"
        const val s_real_name_authentication_face = "s_real_name_authentication_face"

        const val s_resume_search = "s_resume_search"
        const val s_resume_search_result = "s_resume_search_result"

        const val c_invite_apply = "c_invite_apply"
        const val c_invite_apply_result = "c_invite_apply_result"
        const val s_invite_apply = "s_invite_apply"

        const val c_company_card = "c_company_card"
        const val s_company_share = "s_company_share"
        const val s_company_share_click = "s_company_share_click"
        const val s_job_share = "s_job_share"
        const val s_job_share_click = "s_job_share_click"

        /**
         * To add a new id, pick a name not yet used in this companion object and give it the same
         * string. The name-equals-value pattern then guarantees the new id differs from every
         * existing one.
         */
        const val c_message_start_group_chat = "c_message_start_group_chat"
        const val c_message_single_chat_blacklist = "c_message_single_chat_blacklist"
        const val c_message_join_group_chat = "c_message_join_group_chat"
        const val c_message_group_chat_exit = "c_message_group_chat_exit"
        const val c_message_group_chat_share = "c_message_group_chat_share"
    }
}
