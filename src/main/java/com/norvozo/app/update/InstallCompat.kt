/*
 * Copies a file into the internal "apk" cache directory on an RxJava io thread, then passes the
 * copy's absolute path to a callback on the Android main thread. If the copy fails, the error
 * handler prints the stack trace and the callback is not run.
 */
package com.norvozo.app.update

import com.tool.common.storage.StorageUtils
import com.tool.common.util.Files
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException

object InstallCompat {

    /**
     * An IOException is logged and rethrown; the destination path is returned only when the copy
     * completed.
     */
    private fun copyToInternalCache(path: String): String {
        val apkCachePath = StorageUtils.getInternalCachePath("apk")
        val srcFile = File(path)
        // The destination keeps the source file's name, so two sources with the same name copy to
        // the same path.
        val needInstallFile = File(apkCachePath + File.separator + srcFile.name)
        try {
            Files.copy(srcFile, needInstallFile)
        } catch (e: IOException) {
            e.printStackTrace()
            throw e
        }
        return needInstallFile.absolutePath
    }

    fun copyToInternalStorage(filePath: String, copyCallback: Consumer<String>?) {
        // Because of subscribeOn, the map step and its blocking copy run on Schedulers.io().
        Observable.just(filePath)
            .subscribeOn(Schedulers.io())
            .map { copyToInternalCache(it) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(copyCallback)
            .subscribe({ }, { it.printStackTrace() })
    }
}
