/*
 * Checks for an app update, decides from the caller type whether to prompt, and handles the
 * download and install of a new APK. checkUpdate either reuses the model cached by LauncherManager
 * or fetches one through NetApi. handleUpdateModel then maps the model's update value and the
 * stored type to a dialog, a toast or removal of older cached APKs. Confirming the dialog first
 * tries a vendor app store; if none fits, downloadIfNeeded reuses a cached APK whose MD5 matches
 * or downloads it on an IO executor, posting progress to the dialog on the UI thread. The one
 * shared instance keeps type, downloading, cancelled and expectedMd5 between these steps, so the
 * type given to the latest checkUpdate governs how a later network response is handled.
 */
package com.norvozo.app.update

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.annotation.IntRange
import androidx.core.content.FileProvider
import bolts.Task
import com.norvozo.app.base.rx.RxExecutors
import com.norvozo.util_base_module.func.Objects
import com.norvozo.util_base_module.utils.CurrentActManager
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseApplication
import com.tool.common.entity.UpdateAppModel
import com.tool.common.entity.UpdateAppModelResult
import com.tool.common.manager.LauncherManager
import com.tool.common.net.NetApi
import com.tool.common.net.OkHttpClientManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.StorageUtils
import com.tool.common.util.BuildUtils
import com.tool.common.util.ContextCompat
import com.tool.common.util.DialogUtils
import com.tool.common.util.IOUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.VersionUtil
import com.tool.common.util.encrypt.MD5Utils
import com.tool.common.util.optional.Action1
import java.io.BufferedInputStream
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile
import okhttp3.Request
import retrofit2.Response

/**
 * 1:主页打开
 * 2:设置页点击
 * 3:自更时
 */
class UpdateManager private constructor() {


    /**
     * The dialog that was last shown. Progress and dismissal reach it through null-safe calls, so
     * they do nothing when no dialog exists.
     */
    private var dialog: UpdateDialog? = null
    /**
     * True when the last handled model had update 2 or 3, whatever the caller type was.
     */
    var updateAvailable = false
    /**
     * Caller type from the latest checkUpdate; onUpdateResponse and handleUpdateModel read it
     * later, when the network response arrives.
     */
    private var type = 0
    /**
     * Stops a second download from starting; set in downloadIfNeeded and cleared in
     * onDownloadFinished on the UI thread.
     */
    private var downloading = false
    /**
     * Set when the user cancels the dialog and reset by each checkUpdate; prepareAndInstall
     * returns early while it is true.
     */
    private var cancelled = false
    /**
     * MD5 that the finished download must match before it is installed; copied from the model when
     * a download starts.
     */
    private var expectedMd5: String? = null

    companion object {
        const val TYPE_HALL = 1 // 大厅
        const val TYPE_SETTING = 2
        const val TYPE_OTHER = 3
        /**
         * Command prefix for chmod on the APK and its parent folders; the trailing space separates
         * the mode from the appended path.
         */
        private const val CHMOD_COMMAND = "chmod 755 "

        private const val TAG = "UpdateManager"

        /**
         * Created through the nested holder, so getIns returns this same object on every call.
         */
        private val INSTANCE = SingletonHolder.HOLDER.getInstance()
        fun getIns(): UpdateManager = INSTANCE

        /**
         * Store package names that tryOpenAppMarket checks, each paired with a device-brand test.
         */
        private const val HUAWEI_MARKET_PACKAGE = "com.huawei.appmarket"
        private const val HONOR_MARKET_PACKAGE = "com.hihonor.appmarket"
        private const val XIAOMI_MARKET_PACKAGE = "com.xiaomi.market"
        private const val VIVO_MARKET_PACKAGE = "com.bbk.appstore"
        private const val OPPO_MARKET_PACKAGE = "com.heytap.market"
        private const val MEIZU_MARKET_PACKAGE = "com.meizu.mstore"
    }

    /**
     * Holder whose companion creates the single UpdateManager that INSTANCE refers to.
     */
    private class SingletonHolder private constructor() {
        companion object {
            val HOLDER = SingletonHolder()
            private val manager = UpdateManager()
        }

        fun getInstance(): UpdateManager {
            return manager
        }
    }

    /**
     * Starts an update check. Hall with a cached model reports to finishCheckAction at once.
     * TYPE_OTHER uses only the cached model, returns silently when there is none, and never calls
     * finishCheckAction. Settings, or hall without a cached model, requests the model from the
     * network and reports through onUpdateResponse.
     */
    fun checkUpdate(
        @IntRange(from = 1, to = 3) type: Int,
        activity: Activity? = null,
        finishCheckAction: Action1<Boolean>? = null
    ) {
        // A new check clears an earlier cancellation, so a later install is allowed again.
        cancelled = false
        this.type = type
        Log.d("===test===", "type:" + type)
        val latestUpdateModel = LauncherManager.getIns().latestUpdateModel

        if (latestUpdateModel != null && this.type == TYPE_HALL) {
            finishCheckAction?.call(handleUpdateModel(latestUpdateModel, activity))
        } else {
            if (this.type == TYPE_OTHER) {
                if (latestUpdateModel == null) return
                handleUpdateModel(latestUpdateModel, activity)
            } else {
                // onErrorReturn turns a network error into an error Response, so doOnNext still
                // runs and onUpdateResponse decides the outcome through succeed.
                NetApi.reqUpdateModel()
                    .transformerThread()
                    .onErrorReturn { errorResponse(it) }
                    .doOnNext { onUpdateResponse(finishCheckAction, activity, it) }
                    .subscribe()
            }

        }

    }

    private fun errorResponse(throwable: Throwable): Response<UpdateAppModelResult> {
        return throwable.eResponse()
    }

    private fun onUpdateResponse(
        action: Action1<Boolean>?,
        activity: Activity?,
        response: Response<UpdateAppModelResult>
    ) {
        // succeed is told whether the caller is the settings page; when it reports failure, the
        // action is never called.
        if (!response.succeed(type == TYPE_SETTING)) {
            return
        }
        val result = response.body()?.data
        // A missing body or missing data counts as not handled and is reported as false.
        val handled = if (result != null) {
            handleUpdateModel(result, activity)
        } else {
            false
        }
        action?.call(handled)
    }

    /**
     * Returns true only when a dialog was requested for the model, and false for a null model.
     * Example: settings with update 2 calls showUpdateDialog with userClick true and returns true,
     * while hall with update 2 returns false without showing anything.
     */
    private fun handleUpdateModel(model: UpdateAppModel?, activity: Activity?): Boolean {
        model ?: return false
        updateAvailable = model.update == 2 || model.update == 3

        when (type) {
            TYPE_HALL -> {
                return when (model.update) {
                    1 -> {
                        // Update 1 removes cached APKs whose name differs from the current file
                        // name.
                        deleteOldApks()
                        false
                    }
                    2 -> {
                        false
                    }
                    3 -> {
                        showUpdateDialog(model, false, activity)
                        true
                    }
                    else -> false
                }
            }
            TYPE_SETTING -> {
                return when (model.update) {
                    1 -> {
                        ToastUtils.show("已是最新版本")
                        false
                    }
                    2, 3 -> {
                        showUpdateDialog(model, true, activity)
                        true
                    }
                    else -> false
                }
            }
            // For every value except 3 this branch falls through to the final return false.
            TYPE_OTHER -> {
                when (model.update) {
                    1 -> {
                        deleteOldApks()
                    }
                    2 -> {

                    }
                    3 -> {
                        showUpdateDialog(model, false, activity)
                        return true
                    }
                }
            }
        }

        return false
    }

    //删除旧版本的安装包
    private fun deleteOldApks() {
        // Keeps only the file named by getApkFileName. list() gives null for a missing folder, and
        // then nothing is deleted.
        val sCachePath = StorageUtils.getCachePath("apk")
        val fileName = getApkFileName()
        File(sCachePath).list()?.let {
            it.forEach { name ->
                if (!Objects.equals(fileName, name)) {
                    File(sCachePath, name).delete()
                }
            }
        }
    }

    /**
     * Runs on an IO thread and blocks on execute. It truncates the cache file, writes the body
     * into it, and posts a progress update only when the integer percentage rises. Example: length
     * 1,000,000 and total 15,000 give progress 1, which is posted once; later reads that stay at 1
     * post nothing. With an unknown length of -1, progress stays 0 and nothing is posted.
     */
    private fun downloadApk(url: String, targetFileName: String) {
        val request = Request.Builder().url(url).get()
            .build()
        val call = OkHttpClientManager.getClient().newCall(request)

        var ins: InputStream? = null
        var bis: BufferedInputStream? = null
        var raf: RandomAccessFile? = null
        try {
            // A null body returns early, but the finally block still closes the streams and clears
            // downloading.
            val body = call.execute().body ?: return
            ins = body.byteStream()
            val length = body.contentLength()
            // The path is joined without a separator, so the cache path string has to end with
            // one; downloadIfNeeded and installDownloadedApk use the same join.
            raf = RandomAccessFile(StorageUtils.getCachePath("apk") + targetFileName, "rw");
            raf.setLength(0)
            var progress = 0
            var current: Int = progress
            val buffer = ByteArray(8192)
            var len: Int
            var total: Long = 0
            bis = BufferedInputStream(ins, 8192)
            while (bis.read(buffer, 0, buffer.size).also { len = it } != -1) {
                raf.write(
                    buffer,
                    0,
                    len
                )
                total += len.toLong()
                if (length > 0) {
                    progress = (100 * total / length).toInt()
                }
                if (progress > current) {
                    val percent = progress
                    Task.UI_THREAD_EXECUTOR.execute {
                        updateProgress(percent)
                    }
                    if (GlobalContext.isDebug()) {
                        Log.d(TAG, "进度==$percent%")
                    }
                }
                current = progress
            }
            // The whole file is read into memory to hash it. A mismatch deletes the file, so the
            // next attempt downloads again.
            val apkFile = File(StorageUtils.getCachePath("apk") + targetFileName)
            if (MD5Utils.encode(apkFile.readBytes()) == expectedMd5) {
                // Installs from getApkFileName, which is the same name the only caller passes as
                // targetFileName.
                Task.UI_THREAD_EXECUTOR.execute { installDownloadedApk() }
            } else {
                apkFile.delete()
                if (GlobalContext.isDebug()) {
                    Log.d(TAG, "--md5 mismatch")
                }
            }
        } catch (e: IOException) {
            if (GlobalContext.isDebug()) {
                Log.d(TAG, "--IOException")
            }
            // Only IOException shows the failure toast; other exceptions leave this method, but
            // the finally block still runs.
            Task.UI_THREAD_EXECUTOR.execute {
                ToastUtils.show("下载失败")
            }
        } finally {
            IOUtils.closeQuietly(raf)
            IOUtils.closeQuietly(bis)
            IOUtils.closeQuietly(ins)
            // Runs on every path, including early return and MD5 mismatch, so the dialog is always
            // dismissed and downloading cleared on the UI thread.
            Task.UI_THREAD_EXECUTOR.execute {
                onDownloadFinished()
            }
        }
    }

    private fun updateProgress(progress: Int) {
        dialog?.setProgress(progress)
    }

    private fun installDownloadedApk() {
        prepareAndInstall(StorageUtils.getCachePath("apk") + getApkFileName())
    }

    private fun onDownloadFinished() {
        DialogUtils.safeDismiss(dialog)
        downloading = false
    }

    /**
     * Installs without using the network when a file already at the target path has an MD5 equal
     * to fileMD5. Otherwise it sets downloading before handing off to the IO executor, so a second
     * confirm during the download returns at the first check.
     */
    private fun downloadIfNeeded(url: String, targetFileName: String, fileMD5: String?) {
        if (downloading) return

        val targetPath = StorageUtils.getCachePath("apk") + targetFileName
        val file = File(targetPath)
        if (file.exists() && file.isFile) {
            val md5 = MD5Utils.encode(file.readBytes())
            if (md5 == fileMD5) {
                DialogUtils.safeDismiss(dialog)
                prepareAndInstall(targetPath)
                return
            }
        }

        downloading = true
        expectedMd5 = fileMD5
        RxExecutors.Io.execute {
            downloadApk(url, targetFileName)
        }
    }

    private fun getApkFileName() = "gp.apk"

    /**
     * Opens this app's store page inside the given store package. Any exception, such as no
     * activity handling the intent, is swallowed, and a null context starts nothing.
     */
    private fun openMarket(context: Context?, marketTypeName: String) {
        try {
            val uri: Uri = Uri.parse("market://details?id=" + context?.packageName)
            val marketIntent = Intent(Intent.ACTION_VIEW, uri)
            marketIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            marketIntent.setPackage(marketTypeName)
            context?.startActivity(marketIntent)
        } catch (ignored: java.lang.Exception) {
        }
    }


    /**
     * Runs chmod 755 on the APK and on its two parent folders. On Android 8 and above without
     * permission to request installs, it goes through InstallPackageActivity; otherwise it opens
     * the system installer directly. From Android 7 the file is shared through the
     * packageName.fileProvider authority with read permission granted, and earlier versions use a
     * file URI. Any exception, including one from chmod, is printed and ends the attempt.
     */
    private fun installApk(apkPath: String?) {
        if (apkPath == null) {
            return
        }
        try {
            val apkFile = File(apkPath)

            val apkFileDir = apkFile.parentFile
            if (apkFileDir != null) {
                runChmod(apkFileDir.absolutePath)

                apkFileDir.parentFile?.let {
                    runChmod(it.absolutePath)
                }

            }
            runChmod(apkPath)

            val intent = Intent(Intent.ACTION_VIEW)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O &&
                !GlobalContext.getPackageManager().canRequestPackageInstalls()
            ) {
                // Uses the current activity as context, falling back to the application context.
                var context: Context? = CurrentActManager.ins().getCurrentActivity()
                if (context == null) {
                    context = GlobalContext.getAppContext()
                }
                InstallPackageActivity.start(context, apkPath)
            } else {
                val uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    FileProvider.getUriForFile(
                        GlobalContext.getAppContext(),
                        GlobalContext.getPackageName() + ".fileProvider",
                        apkFile
                    ).also {
                        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    }
                } else {
                    Uri.fromFile(apkFile)
                }
                intent.setDataAndType(uri, "application/vnd.android.package-archive")
                // NEW_TASK lets the start work when the application context fallback is used.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)

                var context: Context? = CurrentActManager.ins().getCurrentActivity()
                if (context == null) {
                    context = GlobalContext.getAppContext()
                }

                ContextCompat.startActivity(context, intent)
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Blocks until chmod exits, and its exit code is not checked; destroy runs even if waitFor
     * throws.
     */
    private fun runChmod(path: String) {
        val process = Runtime.getRuntime().exec(CHMOD_COMMAND + path)
        try {
            process.waitFor()
        } finally {
            process.destroy()
        }
    }

    /**
     * Stops if the user cancelled the dialog since the last check. On Android 11 and above it
     * installs from the path InstallCompat passes back after copying; below that it installs from
     * the original path.
     */
    private fun prepareAndInstall(apkPath: String?) {
        if (cancelled) return
        apkPath ?: return

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            InstallCompat.copyToInternalStorage(apkPath) {
                installApk(it)
            }
        } else {
            installApk(apkPath)
        }
    }

    /**
     * Tests device brands in a fixed order and opens the first matching store that is installed.
     * It returns false when none matches, and the dialog's confirm then falls back to downloading.
     */
    private fun tryOpenAppMarket(context: Context?): Boolean {
        val appContext = GlobalContext.getAppContext()
        return if (BuildUtils.isHuaWei && VersionUtil.isAvailable(
                appContext,
                HUAWEI_MARKET_PACKAGE
            )
        ) {
            openMarket(context, HUAWEI_MARKET_PACKAGE)
            true
        } else if (BuildUtils.isHonor && VersionUtil.isAvailable(
                appContext,
                HONOR_MARKET_PACKAGE
            )
        ) {
            openMarket(context, HONOR_MARKET_PACKAGE)
            true
        } else if (BuildUtils.isXiaomi && VersionUtil.isAvailable(
                appContext,
                XIAOMI_MARKET_PACKAGE
            )
        ) {
            openMarket(context, XIAOMI_MARKET_PACKAGE)
            true
        } else if (BuildUtils.isVivo && VersionUtil.isAvailable(
                appContext,
                VIVO_MARKET_PACKAGE
            )
        ) {
            openMarket(context, VIVO_MARKET_PACKAGE)
            true
        } else if (BuildUtils.isOppo && VersionUtil.isAvailable(
                appContext,
                OPPO_MARKET_PACKAGE
            )
        ) {
            openMarket(context, OPPO_MARKET_PACKAGE)
            true
        } else if (BuildUtils.isMeiZu && VersionUtil.isAvailable(
                appContext,
                MEIZU_MARKET_PACKAGE
            )
        ) {
            openMarket(context, MEIZU_MARKET_PACKAGE)
            true
        } else {
            false
        }
    }

    /**
     * Uses the given activity, or the current one if none is given. It returns when neither exists
     * or the application flag says the dialog was already shown, and sets that flag before show,
     * so only one update dialog appears while the flag stays set. A non-BaseApplication
     * application makes the cast throw, and the catch ends the call with nothing shown.
     */
    private fun showUpdateDialog(updateModel: UpdateAppModel, userClick: Boolean, activity: Activity?) {
        try {
            var hostActivity: Activity? = activity
            if (hostActivity == null) {
                hostActivity = CurrentActManager.ins().getCurrentActivity()
            }

            if (hostActivity == null) {
                return
            }
            if (((hostActivity.application) as BaseApplication).getUpdateDialogShowStatus()) {
                return  // 更新弹框只显示一次
            }
            dialog = UpdateDialog(hostActivity).apply {
                setData(updateModel, userClick)
                clickListener = object : UpdateDialog.ClickListener {
                    // Returns true when a store was opened, and false after starting a download or
                    // skipping it because update_url is null.
                    override fun affirm(): Boolean {
                        if (tryOpenAppMarket(hostActivity)) {
                            return true
                        }
                        updateModel.update_url?.let {
                            downloadIfNeeded(
                                it,
                                getApkFileName(),
                                updateModel.update_file_md5
                            )
                        }
                        return false
                    }

                    override fun cancel() {
                        // Blocks a later install in prepareAndInstall, including one coming from a
                        // download that is already running.
                        cancelled = true
                    }
                }

                dialog = this

                (hostActivity.application as BaseApplication).setUpdateDialogShowStatus(true)

                show()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }
}
