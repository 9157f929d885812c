/*
 * Decides whether the resume list's top tip is shown, separately per user and per process kind
 * (stock or other). checkShow reads an in-memory map first and falls back to ACache, remembering
 * the answer. recordClose updates the map at once and writes the one-day cache tag on a background
 * thread.
 */
package com.norvozo.app.hall.talent

import bolts.Task
import com.tool.common.storage.cache.ACache
import com.tool.common.user.UserDataManager

class ResumeListTipManager private constructor() {

    private val shownStates = HashMap<String, Boolean>()

    companion object {
        private const val keyPrefix = "resume_list_top_tip_"
        private const val TAG_VALUE = "tag"
        private const val PROCESS_STOCK = "stock"
        private const val PROCESS_OTHER = "other"

        // Marks the tip as closed for one day
        private fun saveTag(key: String) {
            ACache.get().put(key, TAG_VALUE, 60 * 60 * 24)
        }

        // Single shared instance from a nested holder object, so the in-memory map is shared by
        // every caller.
        private val instance: ResumeListTipManager = SingletonHolder.getInstance()
        val ins: ResumeListTipManager get() = instance
    }

    private object SingletonHolder {
        private val instance = ResumeListTipManager()
        fun getInstance(): ResumeListTipManager {
            return instance
        }
    }

    /**
     * Example: user "42" with process "stock" gives "resume_list_top_tip_42stock". Any other
     * process, null included, gives "resume_list_top_tip_42other". A null userId leaves that
     * segment empty.
     */
    private fun buildKey(process: String?): String {
        return keyPrefix + (UserDataManager.ins.userId
            ?: "") + (if (process == PROCESS_STOCK) PROCESS_STOCK else PROCESS_OTHER)
    }

    fun checkShow(process: String?): Boolean {
        val key = buildKey(process)
        // Shows unless the cache holds the tag. The answer is memoized, so an expired cache entry
        // is not rechecked while this instance lives.
        return shownStates[key]
            ?: ((ACache.get().getAsString(
            key
        ) != TAG_VALUE).apply { shownStates[key] = this })
    }

    fun getTipsStr(process: String?): String {
        return if (process == PROCESS_STOCK)
            "已归档的简历在人才管理流程列表不可见。"
        else
            "小提示：职位结束招聘3个月后，简历自动归档，归档后可在人才库中查看但无法处理简历，请及时关注简历！"
    }

    fun recordClose(process: String?) {
        val key = buildKey(process)
        // Set in memory first, so checkShow returns false right away, before the background write
        // finishes.
        shownStates[key] = false
        Task.BACKGROUND_EXECUTOR.execute {
            saveTag(key)
        }
    }
}
