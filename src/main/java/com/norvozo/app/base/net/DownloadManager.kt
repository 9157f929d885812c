/*
 * Streams an HTTP GET response into a local file and reports progress, success or failure to a
 * listener on the UI thread. The static download call reads its URL, destination and listener from
 * a mutable DownloadModel. It runs the request synchronously on the caller's thread and writes the
 * body in fixed-size chunks. Each callback is posted through the bolts UI executor.
 */
package com.norvozo.app.base.net

import android.util.Log
import android.webkit.URLUtil
import bolts.Task
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.net.OkHttpClientManager
import com.tool.common.util.IOUtils
import okhttp3.Request
import java.io.BufferedInputStream
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile

class DownloadManager {

    companion object {

        private const val TAG = "DownloadManager"


        /**
         * 20 * 1024 = 20480 bytes. This size is used both for the buffered stream and for each
         * read chunk.
         */
        private const val BUFFER_SIZE = 20 * 1024

        fun download(model: DownloadModel?) {
            if (model != null) {
                val url = model.url
                // A null model, a null URL or a non-network URL returns without any listener call.
                if (url != null && URLUtil.isNetworkUrl(url)) {
                    val request: Request = Request.Builder().url(url).get().build()
                    val call = OkHttpClientManager.getClient().newCall(request)
                    var file: RandomAccessFile? = null
                    var inputStream: InputStream? = null
                    var bufferedInputStream: BufferedInputStream? = null
                    try {
                        // Blocks until the response arrives. Unsuccessful status codes become an
                        // IOException, so they reach the failure path below.
                        val response = call.execute()
                        if (!response.isSuccessful) {
                            response.close()
                            throw IOException("HTTP " + response.code)
                        }
                        // A missing body returns without any callback, but the finally block still
                        // closes whatever is open.
                        val responseBody = response.body ?: return
                        val totalByteLength = responseBody.contentLength()
                        inputStream = responseBody.byteStream()
                        // Folder and file name are joined directly, so targetFolder must already
                        // end with a path separator.
                        file =
                            RandomAccessFile(model.targetFolder + model.targetFileName, "rw")
                        // Truncates any existing file so that a rerun overwrites it instead of
                        // leaving stale trailing bytes.
                        file.setLength(0)
                        val bytes = ByteArray(BUFFER_SIZE)
                        bufferedInputStream = BufferedInputStream(inputStream, BUFFER_SIZE)
                        var totalReadByte: Long = 0
                        var readByte: Int
                        while (bufferedInputStream.read(bytes, 0, BUFFER_SIZE).also { readByte = it } != -1) {
                            file.write(bytes, 0, readByte)
                            totalReadByte += readByte.toLong()
                            // The content length is -1 when unknown. Progress is then skipped,
                            // which avoids division by zero, but the bytes are still written.
                            if (totalByteLength <= 0) continue
                            // Example: 5120 of 20480 bytes read gives 5120 * 100 / 20480 = 25.
                            val progress = (totalReadByte * 100 / totalByteLength).toInt()
                            val progressListener = model.listener
                            progressListener?.apply {
                                Task.UI_THREAD_EXECUTOR.execute { notifyProgress(this, progress) }
                            }
                            if (GlobalContext.isDebug()) {
                                Log.d(TAG, "进度==$progress%")
                            }
                        }
                        val downloadListener = model.listener
                        downloadListener?.apply {
                            Task.UI_THREAD_EXECUTOR.execute { notifySuccess(this) }
                        }
                    } catch (e: IOException) {
                        if (GlobalContext.isDebug()) {
                            Log.d(TAG, "--IOException")
                        }
                        val downloadListener = model.listener
                        downloadListener?.apply {
                            Task.UI_THREAD_EXECUTOR.execute { notifyFail(this) }
                        }
                    } finally {
                        // Runs on both the success and the failure path, releasing the file and
                        // both streams.
                        IOUtils.closeQuietly(file)
                        IOUtils.closeQuietly(bufferedInputStream)
                        IOUtils.closeQuietly(inputStream)
                    }
                }
            }
        }

        private fun notifyProgress(downloadListener: DownloadListener, progress: Int) {
            downloadListener.onProgress(progress)
        }

        private fun notifySuccess(downloadListener: DownloadListener) {
            downloadListener.onSuccess()
        }

        private fun notifyFail(downloadListener: DownloadListener) {
            downloadListener.onFail()
        }
    }

    class DownloadModel {
        var url: String? = null
        var targetFolder: String? = null
        var targetFileName: String? = null
        var listener: DownloadListener? = null
    }

    interface DownloadListener {
        fun onProgress(progress: Int)
        fun onSuccess()
        fun onFail()
    }
}
