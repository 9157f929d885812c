/*
 * Maps each kind of shareable content to a string code; the codes are consecutive three-digit
 * strings from "100" to "111", so callers compare or send strings rather than integers.
 */
package com.norvozo.app.base.share

object ShareType {

    const val SHARE_JOB: String = "100" // 职位
    const val SHARE_APP: String = "101" // app
    const val SHARE_COMPANY: String = "102" // 公司
    const val SHARE_RESUME: String = "103" // 简历
    const val SHARE_DYNAMIC: String = "104" // 动态
    const val SHARE_DYNAMIC_TOPIC: String = "105" // 话题
    const val SHARE_HOME_PAGE: String = "106" // 头条
    const val SHARE_URL: String = "107" // 分享链接
    const val SHARE_DUAL: String = "108" // 单双师
    const val SHARE_LIVE_PREVIEW: String = "109" // 直播视频预览
    const val SHARE_LIVE: String = "110" // 直播视频回放
    const val SHARE_JOB_POSTER: String = "111" //职位海报分享

}
