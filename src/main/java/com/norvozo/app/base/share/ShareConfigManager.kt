/*
 * Keeps one shared instance that holds share configurations keyed by their note field.
 * reqShareConfig fetches the app_share config from the network. On success, it replaces the
 * in-memory map and saves the data under CACHE_KEY. getShareConfig reads the map, and first
 * refills it from that cache whenever the map is empty.
 */
package com.norvozo.app.base.share

import com.tool.common.entity.ShareConfig
import com.tool.common.entity.ShareData
import com.tool.common.entity.ShareResult
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.config.Pickles
import retrofit2.Response

class ShareConfigManager private constructor() {
    companion object { //单例
        const val APP= "app"
        const val JOB= "job"

        private const val CACHE_KEY = "share_config_cache_key"
        /**
         * Every caller goes through this one instance, so all callers share the same configMap.
         */
        val ins: ShareConfigManager = SingletonHolder.instance
    }

    private object SingletonHolder {
        val instance = ShareConfigManager()
    }

    private val configMap = HashMap<String, ShareConfig>()

    fun getShareConfig(key: String): ShareConfig? {
        // The cache is read only while the map is empty. Once the map is filled, later lookups
        // skip storage. If the cache is empty too, the lookup returns null.
        if (configMap.isEmpty()) {
            val shareData = Pickles.getDefaultPickle()
                .get(CACHE_KEY, ShareData::class.java)
            shareData?.app_share?.forEach { shareConfig ->
                val note = shareConfig.note ?: ""
                // A null note is stored under the empty key, and a later entry with the same note
                // replaces an earlier one.
                configMap[note] = shareConfig
            }
        }
        return configMap[key]
    }

    fun reqShareConfig() {
        NetApi.appConfig("app_share")
            .transformerThread()
            .onErrorReturn {
                // onErrorReturn replaces a failed request with the response built by eResponse, so
                // route still receives a value and the stream does not end in an error.
                it.eResponse()
            }
            .doOnNext { response ->
                route(response)
            }
            .subscribe()
    }

    private fun route(response: Response<ShareResult>) {
        if (response.succeed(false)) {
            // The map is cleared only when a body with data has arrived, so a failed or empty
            // response keeps the previous configs.
            response.body()?.data?.let { data ->
                configMap.clear()
                data.app_share?.forEach { shareConfig ->
                    val note = shareConfig.note ?: ""
                    configMap[note] = shareConfig
                }
                // Saving the whole data object lets getShareConfig rebuild the same map later from
                // storage.
                Pickles.getDefaultPickle().putAsync(CACHE_KEY, data).subscribe()
            }
        }
    }
}
