package com.tool.common.video.cache

import android.content.Context
import android.net.Uri
import com.tool.common.util.MD5Util
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.File
import java.util.Collections
import java.util.concurrent.Executors

/**
 * The cache of played videos. A video's address is handed to the player through getProxy(context)
 * .getProxyUrl(url): once the video is in the cache, that gives the local file; before that it
 * gives the address itself and fetches the video into the cache in the background, so the next
 * play reads the local copy. Cached files live in the app's cache folder "video-cache", named by
 * the MD5 of the address; clearAllCache empties it.
 */
object ProxyVideoCacheManager {

    private const val DIR_NAME = "video-cache"

    @Volatile
    private var proxy: VideoProxy? = null

    /** The one proxy of the app. */
    @JvmStatic
    fun getProxy(context: Context): VideoProxy {
        return proxy ?: synchronized(this) {
            proxy ?: VideoProxy(cacheDir(context)).also { proxy = it }
        }
    }

    /** Whether the whole video of this address is in the cache. */
    @JvmStatic
    fun isVideoCacheFileExists(context: Context, url: String?): Boolean {
        if (url.isNullOrEmpty()) return false
        return cacheFile(cacheDir(context), url).exists()
    }

    /** Deletes every cached video (a fetch under way finishes into nothing). */
    @JvmStatic
    fun clearAllCache(context: Context) {
        cacheDir(context).listFiles()?.forEach { it.delete() }
    }

    private fun cacheDir(context: Context): File {
        val base = context.applicationContext.externalCacheDir ?: context.applicationContext.cacheDir
        return File(base, DIR_NAME).apply { mkdirs() }
    }

    internal fun cacheFile(dir: File, url: String): File = File(dir, MD5Util.ecodeByMD5(url) ?: url.hashCode().toString())

    class VideoProxy internal constructor(private val dir: File) {

        private val client = OkHttpClient()
        private val executor = Executors.newSingleThreadExecutor()
        private val fetching: MutableSet<String> = Collections.synchronizedSet(HashSet())

        /** The local file's address when the video is cached, else the address itself (and the video is fetched). */
        fun getProxyUrl(url: String?): String? {
            if (url.isNullOrEmpty()) return url
            val scheme = Uri.parse(url).scheme
            if (scheme != "http" && scheme != "https") return url
            val file = cacheFile(dir, url)
            if (file.exists()) return Uri.fromFile(file).toString()
            fetch(url, file)
            return url
        }

        private fun fetch(url: String, file: File) {
            if (!fetching.add(url)) return
            executor.execute {
                val part = File(file.path + ".download")
                try {
                    client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                        val body = response.body
                        if (response.isSuccessful && body != null) {
                            dir.mkdirs()
                            part.outputStream().use { out -> body.byteStream().copyTo(out) }
                            if (!part.renameTo(file)) part.delete()
                        }
                    }
                } catch (e: Exception) {
                    part.delete()
                } finally {
                    fetching.remove(url)
                }
            }
        }
    }
}
