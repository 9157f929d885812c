package com.norvozo.app.config

/**
 * The tabs of the video pages, one per kind of sender (VideoResultBean's sendUserType:
 * 1 recruitment, 2 skills, 3 resumes); a tab's type is the source key of its list.
 */
object VideoTabConfig {

    class VideoTab(val type: Int, val title: String)

    @JvmField
    val videoTabs: List<VideoTab> = listOf(VideoTab(1, "招聘"), VideoTab(2, "技能"), VideoTab(3, "求职"))
}
