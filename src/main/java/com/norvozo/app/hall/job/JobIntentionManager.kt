/*
 * Keeps the current user's job intention list in memory and in the default Pickle store, both
 * under a key built from the user id. cachedKey records which user the memory copy belongs to, so
 * after a change of user the memory copy is skipped and the stored copy for the new user is read.
 * The read methods differ only in their order: cache only, cache then network, or network then
 * cache. A successful network result writes to memory first and then stores the data
 * asynchronously.
 */
package com.norvozo.app.hall.job

import com.norvozo.app.hall.job.net.JobNetApi
import com.tool.common.entity.JobIntention
import com.tool.common.entity.JobIntentionData
import com.tool.common.entity.JobIntentionResult
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.config.Pickles
import com.tool.common.user.UserDataManager
import com.tool.common.util.optional.Action1

object JobIntentionManager {
    /**
     * Holds the data from the last successful network load; it is valid only while cachedKey
     * equals currentKey().
     */
    private var cachedIntention: JobIntentionData? = null //缓存求职意向列表
    private val cacheKeySuffix = "job_intention_cache_key"
    private var cachedKey: String? = null //内存缓存所属的用户key

    /**
     * User id 42 gives "42job_intention_cache_key"; with no user the key is
     * "-1job_intention_cache_key".
     */
    private fun currentKey() = (UserDataManager.ins.getUserInfo()?.id ?: "-1") + cacheKeySuffix

    /**
     * 获取缓存的意向职位列表结果
     */
    fun getIntentionListCache(action: Action1<List<JobIntention>>) {
        // The memory copy is used only if it was loaded for the user who is logged in now.
        cachedIntention?.takeIf { cachedKey == currentKey() }?.let {
            action.call(it.list)
            return
        }
        val cKey = (UserDataManager.ins.getUserInfo()?.id ?: "-1") + cacheKeySuffix
        // If nothing is stored, action receives null; no network request is made.
        action.call(Pickles.getDefaultPickle().get(cKey, JobIntentionData::class.java)?.list)
    }

    /**
     * 获取缓存的意向职位列表结果，无缓存时从网络获取
     */
    fun getIntentionListCacheFirst(action: Action1<List<JobIntention>>) {
        cachedIntention?.takeIf { cachedKey == currentKey() }?.let {
            action.call(it.list)
            return
        }
        val cKey = (UserDataManager.ins.getUserInfo()?.id ?: "-1") + cacheKeySuffix
        val data = Pickles.getDefaultPickle().get(cKey, JobIntentionData::class.java)
        if (data != null) {
            action.call(data.list)
        } else {
            // Only when neither memory nor storage has data does this go to the network, and
            // refresh calls action even when that request fails.
            refresh(action)
        }
    }

    /**
     * 优先从网络获取意向职位列表，失败时使用缓存
     */
    fun getIntentionListNetFirst(action: Action1<List<JobIntention>>) {
        JobNetApi.reqJobIntentionList()
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                if (it.succeed(false)) {
                    val ints = it.body()
                    // Memory is updated before action runs, so a read made from inside the
                    // callback already sees the new list.
                    cachedIntention = ints?.data
                    cachedKey = currentKey()
                    action.call(ints?.data?.list)
                    cachedIntention?.let {
                        val cKey = (UserDataManager.ins.getUserInfo()?.id ?: "-1") + cacheKeySuffix
                        // putAsync only writes once subscribed, so the subscribe call is what
                        // starts the store.
                        Pickles.getDefaultPickle().putAsync(cKey, it).subscribe()
                    }
                } else {
                    // On failure the memory copy for this user is tried first, then storage; if
                    // neither has data, action is never called.
                    if (cachedIntention != null && cachedKey == currentKey()) {
                        action.call(cachedIntention!!.list)
                    } else {
                        val cKey = (UserDataManager.ins.getUserInfo()?.id ?: "-1") + cacheKeySuffix
                        Pickles.getDefaultPickle().get(cKey, JobIntentionData::class.java)
                            ?.let {
                                action.call(it.list)
                            }
                    }
                }
            }
            .subscribe()
    }

    /**
     * 从网络刷新意向职位列表，成功时更新缓存
     */
    fun refresh(action: Action1<List<JobIntention>>? = null) {
        JobNetApi.reqJobIntentionList()
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    val succeed = it.succeed(false)
                    // action runs before the success check, so on failure the caller gets whatever
                    // list the failed response holds, possibly null.
                    action?.call(it.body()?.data?.list)
                    if (succeed) {
                        // The cache changes only on success, so a failed refresh keeps the
                        // previous data.
                        cachedIntention = it.body()?.data
                        cachedKey = currentKey()
                        cachedIntention?.let {
                            val cKey = (UserDataManager.ins.getUserInfo()?.id ?: "-1") + cacheKeySuffix
                            Pickles.getDefaultPickle().putAsync(cKey, it).subscribe()
                        }
                    }
                }
                .subscribe()
    }
}
