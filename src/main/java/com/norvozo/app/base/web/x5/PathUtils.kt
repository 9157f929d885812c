package com.norvozo.app.base.web.x5

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import com.norvozo.util_base_module.utils.GlobalContext
import java.io.File

/**
 * Turns a file or content uri (a file shared to the app or picked by the user) into a path the
 * app can read.
 */
object PathUtils {

    @JvmStatic
    fun getFilePathByUri(uri: Uri): String = getFilePathByUri(GlobalContext.getAppContext(), uri)

    /**
     * A file uri gives its own path. A content uri is copied into the cache folder "uri_files",
     * under the name its provider gives, and the copy's path is returned. Empty when the uri
     * cannot be read, or no uri was given.
     */
    @JvmStatic
    fun getFilePathByUri(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        return when (uri.scheme) {
            null, ContentResolver.SCHEME_FILE -> uri.path.orEmpty()
            ContentResolver.SCHEME_CONTENT -> copyToCache(context, uri)
            else -> ""
        }
    }

    private fun copyToCache(context: Context, uri: Uri): String {
        return try {
            val dir = File(context.cacheDir, "uri_files").apply { mkdirs() }
            val target = File(dir, displayName(context, uri) ?: "file_${System.currentTimeMillis()}")
            val input = context.contentResolver.openInputStream(uri) ?: return ""
            input.use { source -> target.outputStream().use { source.copyTo(it) } }
            target.absolutePath
        } catch (e: Exception) {
            ""
        }
    }

    private fun displayName(context: Context, uri: Uri): String? {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)
            ?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val name = cursor.getString(0)
                    if (!name.isNullOrEmpty()) return File(name).name
                }
            }
        return uri.lastPathSegment?.let { File(it).name }
    }
}
