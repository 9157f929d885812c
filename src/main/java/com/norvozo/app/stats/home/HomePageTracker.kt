package com.norvozo.app.stats.home

import com.tool.common.log.UMengUtils

/**
 * Reports what is done on a member's home page to the usage statistics: the stay, tab, counter,
 * job, avatar, contact, follow and share taps. isSelf: the page is the user's own; isCompany: the
 * page is a company's. Codes are those the page passes (a tab's or counter's number, "1" a call and
 * "2" a chat, the share platform's name).
 */
object HomePageTracker {

    private fun page(isSelf: Boolean, isCompany: Boolean) = hashMapOf<String, Any>(
        "is_self" to if (isSelf) "1" else "0",
        "page_type" to if (isCompany) "company" else "personal"
    )

    fun trackStay(isSelf: Boolean, enterTime: Long, leaveTime: Long, isCompany: Boolean) {
        UMengUtils.onEventObject("home_page_stay", page(isSelf, isCompany).apply {
            put("duration", (leaveTime - enterTime).coerceAtLeast(0).toString())
        })
    }

    fun trackTabClick(isSelf: Boolean, tab: String, isCompany: Boolean) {
        UMengUtils.onEventObject("home_page_tab_click", page(isSelf, isCompany).apply { put("tab", tab) })
    }

    fun trackCountClick(isSelf: Boolean, item: String, isCompany: Boolean) {
        UMengUtils.onEventObject("home_page_count_click", page(isSelf, isCompany).apply { put("item", item) })
    }

    fun trackJobsClick(isSelf: Boolean, type: String) {
        UMengUtils.onEventObject("home_page_jobs_click", page(isSelf, true).apply { put("type", type) })
    }

    fun trackAvatarClick(isSelf: Boolean, isCompany: Boolean) {
        UMengUtils.onEventObject("home_page_avatar_click", page(isSelf, isCompany))
    }

    fun trackContact(type: String, isCompany: Boolean) {
        UMengUtils.onEventObject("home_page_contact", page(false, isCompany).apply { put("type", type) })
    }

    fun trackFollow(follow: Boolean, isCompany: Boolean) {
        UMengUtils.onEventObject("home_page_follow", page(false, isCompany).apply { put("follow", if (follow) "1" else "0") })
    }

    fun trackShare(isSelf: Boolean, platform: String?, isCompany: Boolean) {
        UMengUtils.onEventObject("home_page_share", page(isSelf, isCompany).apply { put("platform", platform ?: "") })
    }
}
