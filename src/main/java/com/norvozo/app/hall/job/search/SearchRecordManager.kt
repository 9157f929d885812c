/*
 * Keeps recent search keywords for four search types in memory and mirrors them to the default
 * Pickle store. The single shared instance loads any saved non-empty lists when created. record
 * moves a keyword to the front and caps the list, and clearRecord empties it. Both then write the
 * whole list back without waiting for the result, and getRecordSnapshot hands out a copy rather
 * than the live list.
 */
package com.norvozo.app.hall.job.search

import android.util.SparseArray
import com.tool.common.storage.config.Pickles

/**
 * 各类搜索记录
 */
class SearchRecordManager private constructor() {

    //个人端 职位搜索
    private val KEY_JOB_SEARCH = "job_search_keyword_record"

    //企业端 简历搜索
    private val KEY_COMPANY_RESUME = "company_resume_search_keyword_record"

    //企业端 职位管理搜索
    private val KEY_COMPANY_JOB = "company_jobmanage_search_keyword_record"

    //双选会 职位搜索
    private val KEY_DUAL_SELECT = "dual_select_search_keyword_record"

    private val typeList = arrayListOf(1, 2, 3, 4)
    private val saveData = SparseArray<ArrayList<String>>()
    /**
     * Per-type cap: adding a 26th keyword drops the oldest one from the end.
     */
    private val record_num = 25

    private object SingletonHolder {
        val instance = SearchRecordManager()
    }

    /**
     * Types whose saved list is missing or empty get no entry, so saveData.get returns null for
     * them until the first record.
     */
    init {
        typeList.forEach { type ->
            val list =
                Pickles.getDefaultPickle().get(getKey(type), ArrayList::class.java) as ArrayList<String>?
            if (!list.isNullOrEmpty()) {
                saveData.put(type, list)
            }
        }
    }

    /**
     * 记录关键字搜索
     * type: [TYPE_PERSONAL_JOB] [TYPE_COMPANY_RESUME] [TYPE_COMPANY_JOB]
     */
    fun record(type: Int, keyword: String?) {
        if (keyword.isNullOrEmpty()) return
        var list = saveData.get(type)
        if (list == null) {
            list = ArrayList()
        }
        // Removing first moves a repeated keyword to the front instead of storing it twice; for
        // example, [b, a] plus a gives [a, b].
        list.remove(keyword)
        list.add(0, keyword)
        if (list.size > record_num) {
            list.removeLast()
        }
        // An existing list was changed in place, so the list is only put back when the map held
        // none or an empty one.
        if (saveData.get(type).isNullOrEmpty()) {
            saveData.put(type, list)
        }
        val key = getKey(type)
        // Types without a key keep their keywords in memory only.
        if (key.isEmpty()) return
        Pickles.getDefaultPickle().putAsync(key, list).subscribe()
    }

    /**
     * 获取关键字搜索记录
     * type: [TYPE_PERSONAL_JOB] [TYPE_COMPANY_RESUME] [TYPE_COMPANY_JOB]
     */
    fun getRecordSnapshot(type: Int): ArrayList<String> {
        val records = ArrayList<String>()
        records.addAll(saveData.get(type) ?: ArrayList())
        return records
    }

    /**
     * 清空关键字搜索
     * type: [TYPE_PERSONAL_JOB] [TYPE_COMPANY_RESUME] [TYPE_COMPANY_JOB]
     */
    fun clearRecord(type: Int) {
        val list = saveData.get(type) ?: return
        list.clear()
        val key = getKey(type)
        if (key.isEmpty()) return
        Pickles.getDefaultPickle().putAsync(key, list).subscribe()
    }

    private fun getKey(type: Int): String {
        return when (type) {
            TYPE_PERSONAL_JOB -> {
                KEY_JOB_SEARCH
            }

            TYPE_COMPANY_RESUME -> {
                KEY_COMPANY_RESUME
            }

            TYPE_COMPANY_JOB -> {
                KEY_COMPANY_JOB
            }

            TYPE_DUAL_SELECT -> {
                KEY_DUAL_SELECT
            }

            else -> {
                ""
            }
        }
    }

    companion object {
        const val TYPE_PERSONAL_JOB = 1
        const val TYPE_COMPANY_RESUME = 2
        const val TYPE_COMPANY_JOB = 3
        const val TYPE_DUAL_SELECT = 4

        val ins = SingletonHolder.instance
    }

}
