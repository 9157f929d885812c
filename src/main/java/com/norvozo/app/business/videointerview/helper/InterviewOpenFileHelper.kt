/*
 * Downloads a remote file into an app cache folder and opens it with QbSdk's file reader. openFile
 * goes through openFileWithPermission, which downloads at once on TIRAMISU and later but first
 * requests the storage permission group on older versions. downloadFile works out a bare file name
 * and builds a DownloadModel whose listener opens the saved file on success. It then runs
 * DownloadManager on the RxExecutors Io executor. The loading indicator is shown and cancelled
 * only when the activity is a BaseActivity, and both success and failure cancel it.
 */
package com.norvozo.app.business.videointerview.helper

import android.app.Activity
import android.net.Uri
import com.norvozo.app.base.net.DownloadManager
import com.norvozo.app.base.rx.RxExecutors
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.Permission
import com.norvozo.util_base_module.permissions.SdkVersionUtils
import com.norvozo.util_base_module.permissions.XXPermissions
import com.tencent.smtt.sdk.QbSdk
import com.tool.common.base.BaseActivity
import com.tool.common.storage.StorageUtils
import com.tool.common.util.ToastUtils

class InterviewOpenFileHelper(val mActivity: Activity) {

    private fun downloadFile(fileUrl: String, fileName: String?) {
        (mActivity as? BaseActivity)?.showLoading()
        var name = fileName
        if (fileName.isNullOrEmpty()) {
            val path = Uri.parse(fileUrl).path
            name = path?.substring(path.lastIndexOf("/") + 1) ?: fileUrl.substring(fileUrl.lastIndexOf("/") + 1)
        }
        // A caller name that contains separators is cut down too, so "docs\\plan.doc" becomes
        // "plan.doc" and the target never points into a subfolder.
        name = name?.let { lastSegment(it) }

        val model = DownloadManager.DownloadModel().apply {
            this.url = fileUrl
            this.targetFileName = name
            this.targetFolder = StorageUtils.getCachePath("下载")
            this.listener = object : DownloadManager.DownloadListener {
                override fun onSuccess() {
                    (mActivity as? BaseActivity)?.cancelLoading()
                    // The path is rebuilt from the same folder and name set as targetFolder and
                    // targetFileName, so the reader opens the file the download just wrote.
                    val path = StorageUtils.getCachePath("下载") + name
                    val bundle = HashMap<String, String>()
                    bundle["style"] = "1"
                    bundle["local"] = "true"
                    QbSdk.openFileReader(mActivity, path, bundle, null)
                }

                override fun onFail() {
                    (mActivity as? BaseActivity)?.cancelLoading()
                    ToastUtils.show("加载失败")
                }

                override fun onProgress(progress: Int) {

                }
            }
        }
        // The download is started off the calling thread, and the result arrives only through the
        // listener above.
        RxExecutors.Io.execute {
            startDownload(model)
        }
    }


    private fun lastSegment(value: String): String {
        // Strips both '/' and '\\' prefixes, so "a/b\\c.txt" gives "c.txt". A value without
        // separators is returned unchanged, and one ending in a separator gives an empty string.
        return value.substringAfterLast('/').substringAfterLast('\\')
    }


    private fun startDownload(downloadModel: DownloadManager.DownloadModel) {
        DownloadManager.download(downloadModel)
    }


    /**
     * 请求权限
     */
    private fun openFileWithPermission(fileUrl: String, fileName: String?) {
        if (SdkVersionUtils.isTIRAMISU()) {
            downloadFile(fileUrl, fileName)
            return
        } else {
            XXPermissions.with(mActivity)
                .permission(Permission.Group.STORAGE)
                .request(object : OnPermissionCallback {
                    override fun onGranted(permissions: List<String>, all: Boolean) {
                        // A partial grant does nothing, so the download starts only when every
                        // requested permission is granted.
                        if (all) {
                            downloadFile(fileUrl, fileName)
                        }
                    }

                    override fun onDenied(permissions: List<String>, never: Boolean) {
                        // On a permanent denial, the app's permission settings page opens. On an
                        // ordinary denial nothing happens.
                        if (never) {
                            XXPermissions.startPermissionActivity(mActivity)
                        }
                    }
                })
        }
    }

    fun openFile(fileUrl: String, fileName: String?) {
        openFileWithPermission(fileUrl, fileName)
    }


}
