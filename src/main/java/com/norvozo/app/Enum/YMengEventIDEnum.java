/*
 * Lists analytics event IDs as constants whose stored string matches the constant name exactly, so
 * getEventID() returns the same text as name(), for example "s_notice_list". Under the grouping
 * comments, names starting with s_ mark pages, lists and details, and names starting with c_ mark
 * clicked elements on those pages. The groups cover the job-seeker home pages, community tabs,
 * personal centres, company pages, notifications and personal homepages. The string is stored
 * separately in eventID, so renaming a constant without editing its string would change name() but
 * not the reported ID.
 */
package com.norvozo.app.Enum;

/**
 * 友盟统计事件ID
 */

public enum YMengEventIDEnum {

    //    社招首页
    s_sociaty_index("s_sociaty_index"),
    /**
     * Clicks on parts of the social-recruitment home page, whose page ID is s_sociaty_index, such
     * as c_sociaty_index_main_banner for its main banner. Short suffixes like gpxd are part of the
     * ID text and are kept exactly as written.
     */
    c_sociaty_index_main_banner("c_sociaty_index_main_banner"),
    c_sociaty_index_gpxd("c_sociaty_index_gpxd"),
    c_sociaty_index_shzp("c_sociaty_index_shzp"),
    c_sociaty_index_gpgd("c_sociaty_index_gpgd"),
    c_sociaty_index_jwzg("c_sociaty_index_jwzg"),
    c_sociaty_index_headlines("c_sociaty_index_headlines"),
    c_sociaty_index_brand_promotion("c_sociaty_index_brand_promotion"),
    c_sociaty_index_long_banner("c_sociaty_index_long_banner"),
    c_sociaty_index_recommend_company_cards("c_sociaty_index_recommend_company_cards"),
    c_sociaty_index_hot_job_cards("c_sociaty_index_hot_job_cards"),

    //    校招首页
    s_campus_index("s_campus_index"),
    /**
     * The campus home page follows the same pattern with its own entries rather than a copy of the
     * social list, for example c_campus_index_recommend_company against
     * c_sociaty_index_recommend_company_cards.
     */
    c_campus_index_main_banner("c_campus_index_main_banner"),
    c_campus_index_yjs("c_campus_index_yjs"),
    c_campus_index_bpxd("c_campus_index_bpxd"),
    c_campus_index_sxzq("c_campus_index_sxzq"),
    c_campus_index_sxh("c_campus_index_sxh"),
    c_campus_index_headlines("c_campus_index_headlines"),
    c_campus_index_brand_promotion("c_campus_index_brand_promotion"),
    c_campus_index_long_banner("c_campus_index_long_banner"),
    c_campus_index_recommend_company("c_campus_index_recommend_company"),
    c_campus_index_hot_job("c_campus_index_hot_job"),

    //    创业者首页
    s_entrepreneurs_index("s_entrepreneurs_index"),
    /**
     * The entrepreneur home page has two click IDs, with a separate page ID,
     * s_entrepreneurs_skill_channel, placed between them.
     */
    c_entrepreneurs_index_main_banner("c_entrepreneurs_index_main_banner"),
    s_entrepreneurs_skill_channel("s_entrepreneurs_skill_channel"),
    c_entrepreneurs_index_special_links("c_entrepreneurs_index_special_links"),

//    通知列表
    s_notice_list("s_notice_list"),

//    社招找活列表
    s_sociaty_job_list("s_sociaty_job_list"),
//    校招找活列表
    s_campus_job_list("s_campus_job_list"),

//点击岗位卡片
    c_job_card("c_job_card"),

//    找活搜索结果
    s_job_search_list("s_job_search_list"),
//    招人搜索结果
    s_company_search_list("s_company_search_list"),
//    活好详情
    s_skill_details("s_skill_details"),
//    个人主页
    s_personal_homepage("s_personal_homepage"),
    // 社区标签页--------------------------------------------------------------
//    精选
    s_community_news_list_all("s_community_news_list_all"),
//    推荐课程
    s_community_course_list_all("s_community_course_list_all"),
//   直播
    s_community_webcast_list_all("s_community_webcast_list_all"),
//    文章
    s_community_article_list_all("s_community_article_list_all"),
//    营销号快讯
    s_community_news_details("s_community_news_details"),
//    课程详情
    s_community_course_details("s_community_course_details"),
//    课程章节详情
    s_community_chapter_details("s_community_chapter_details"),
    //    直播详情
    s_community_webcast_details("s_community_webcast_details"),
    //    文章详情
    s_community_article_details("s_community_article_details"),
//    个人中心-------------------------------------------------------------
//    社招求职者
    s_sociaty_me("s_sociaty_me"),
//    校招求职者
    s_campus_me("s_campus_me"),
//    创业者
    s_entrepreneurs_me("s_entrepreneurs_me"),
//    社招我的简历
    c_sociaty_resume("c_sociaty_resume"),
//    校招我的简历
    c_campus_resume("c_campus_resume"),
//随便聊 列表
    s_demand_list("s_demand_list"),
//随便聊详情
    s_demand_details("s_demand_details"),
//    活动列表
    s_activity_list("s_activity_list"),
//    活动详情
    s_activity_details("s_activity_details"),
//    企业主页
    s_company_homepage("s_company_homepage"),
//    企业个人中心
    s_company_me("s_company_me"),
//    企业首页
    s_company_index("s_company_index"),
//    校园招聘管理
    s_company_campus_recruitment_list("s_company_campus_recruitment_list"),
//    社会招聘管理
    s_company_sociaty_recruitment_list("s_company_sociaty_recruitment_list"),
//    校园简历列表
    s_company_campus_resume_received_list("s_company_campus_resume_received_list"),
//    社会简历列表
    s_company_sociaty_resume_received_list("s_company_sociaty_resume_received_list"),
//    企业首页banner
    c_company_index_main_banner("c_company_index_main_banner"),
//    企业首页社会直聘
    c_company_index_sociaty_recruitment("c_company_index_sociaty_recruitment"),
//    企业首页社会简历
    c_company_index_sociaty_resume_received("c_company_index_sociaty_resume_received"),
//    企业首页校园直聘
    c_company_index_campus_recruitment("c_company_index_campus_recruitment"),
//    企业首页校园简历
    c_company_index_campus_resume_received("c_company_index_campus_resume_received"),
//    企业首页我的需求
    c_company_index_my_demand("c_company_index_my_demand"),
//    企业首页特色专区
    c_company_index_special_links("c_company_index_special_links"),
//    企业首页双选会
    c_company_index_sxh_cards("c_company_index_sxh_cards"),
//    企业首页宣讲会
    c_company_index_zph_cards("c_company_index_zph_cards"),
//点击通知栏消息
    c_notificatio_push_click("c_notificatio_push_click"),
//没有可跳转的链接页面消息界面
    s_notificatio_push_scan("s_notificatio_push_scan"),
//    个人主页
    s_home_personal("s_home_personal"),
    /**
     * Personal-homepage clicks come in others_ and myself_ forms of the same actions where both
     * exist (share, relationship, portrait, community), each a distinct ID. Only the others_ set
     * has follow and chat, and only the myself_ set has personal_data and nickname.
     */
    c_home_personal_others_relationship("c_home_personal_others_relationship"),
    c_home_personal_others_follow("c_home_personal_others_follow"),
    c_home_personal_others_share("c_home_personal_others_share"),
    c_home_personal_others_community("c_home_personal_others_community"),
    c_home_personal_others_chat("c_home_personal_others_chat"),
    c_home_personal_others_portrait("c_home_personal_others_portrait"),
    c_home_personal_myself_share("c_home_personal_myself_share"),
    c_home_personal_myself_relationship("c_home_personal_myself_relationship"),
    c_home_personal_myself_portrait("c_home_personal_myself_portrait"),
    c_home_personal_myself_personal_data("c_home_personal_myself_personal_data"),
    c_home_personal_myself_nickname("c_home_personal_myself_nickname"),
    c_home_personal_myself_community("c_home_personal_myself_community"),
    /**
     * Enterprise homepage position clicks, again split into an others_ ID and a myself_ ID.
     */
    c_home_enterprise_others_position("c_home_enterprise_others_position"),
    c_home_enterprise_myself_position("c_home_enterprise_myself_position");


    /**
     * Exact ID text reported for the event; it is final, so the constructor sets it once.
     */
    private final String eventID;

   YMengEventIDEnum(String eventID) {
        this.eventID = eventID;
    }

    public String getEventID() {
        return eventID;
    }

}
