/*
 * Handles media that other apps share into this app through ACTION_SEND or ACTION_SEND_MULTIPLE
 * intents. handleShareImage checks the MIME type and action and resolves each EXTRA_STREAM Uri to
 * a local path that exists. It then passes the paths to shareImagesToGp (kind 1) or shareVideoToGp
 * (kind 2). Each of those first stores an OuterShareMediaToGpModel in GlobalViewModel. If
 * MainActivity exists, the current activity has a task and the user is logged in, it brings that
 * task forward, opens the share page at once and clears the stored model. Otherwise the model
 * stays stored for later handling. A true return means the intent was handled by a jump or a
 * toast.
 */
package com.norvozo.app.launch

import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import com.norvozo.app.base.web.x5.PathUtils
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.user.login.LoginUtils
import com.norvozo.util_base_module.utils.CurrentActManager
import com.norvozo.util_base_module.utils.GlobalContext
import com.norvozo.util_base_module.utils.LList
import com.tool.common.manager.ActivityTaskManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.model.OuterShareMediaToGpModel
import com.tool.common.util.FileUtils
import com.tool.common.util.ToastUtils
import com.tool.common.viewmodel.GlobalViewModel

/**
 * 外部App分享图片、视频到本应用
 */
class FileShareToGpUtils {
    companion object {

        /**
         * 支持分享图片上限
         */
        private const val MAX_SHARE_IMAGE_COUNT = 18

        /**
         * Returns true only when the share page was opened directly.
         */
        private fun shareImagesToGp(
            filePathList: ArrayList<String>,
            globalViewModel: GlobalViewModel
        ): Boolean {
            var isJump = false
            val hasMainActivity = ActivityTaskManager.get().hasActivity(MainActivity::class.java)
            globalViewModel.let {
                // The model is stored before any check, so every early exit leaves it pending in
                // GlobalViewModel.
                it.setOuterShareMediaToGpModel(
                    OuterShareMediaToGpModel(1, filePathList)
                )
                if (hasMainActivity) { //首页正在运行不走冷启动逻辑
                    // With no current activity, taskId stays -1 and nothing is brought forward.
                    var taskId =
                        CurrentActManager.ins().getCurrentActivity()?.taskId ?: -1
                    if (taskId != -1) {
                        //将应用任务栈移到前台
                        GlobalContext.getActivityManager().moveTaskToFront(taskId, 0)
                        //已登录跳转发布页面
                        if (LoginUtils.isLogin()) {
                            PageJumpManager.GuoPin.openOuterShareToGpPage(
                                1,
                                filePathList
                            )
                            isJump = true
                            // Clearing happens only after the direct jump, so the paths with no
                            // jump keep the model set.
                            it.setOuterShareMediaToGpModel(null)
                        }
                    }
                }
            }
            return isJump
        }

        /**
         * Same flow as shareImagesToGp, but with kind 2 in both the stored model and the page
         * call.
         */
        private fun shareVideoToGp(
            filePathList: ArrayList<String>,
            globalViewModel: GlobalViewModel
        ): Boolean {
            var isJump = false
            val hasMainActivity = ActivityTaskManager.get().hasActivity(MainActivity::class.java)
            globalViewModel.let {
                it.setOuterShareMediaToGpModel(
                    OuterShareMediaToGpModel(2, filePathList)
                )
                if (hasMainActivity) { //首页正在运行不走冷启动逻辑
                    var taskId =
                        CurrentActManager.ins().getCurrentActivity()?.taskId ?: -1
                    if (taskId != -1) {
                        //将应用任务栈移到前台
                        GlobalContext.getActivityManager().moveTaskToFront(taskId, 0)
                        //已登录跳转发布页面
                        if (LoginUtils.isLogin()) {
                            PageJumpManager.GuoPin.openOuterShareToGpPage(
                                2,
                                filePathList
                            )
                            isJump = true
                            it.setOuterShareMediaToGpModel(null)
                        }
                    }
                }
            }
            return isJump
        }


        fun handleShareImage(
            mIntent: Intent?,
            globalViewModel: GlobalViewModel
        ): Boolean {
            // A missing intent, action or type returns false, so the caller treats it as not
            // handled.
            if (mIntent == null) return false
            val action = mIntent.action
            val type = mIntent.type
            if (TextUtils.isEmpty(action) || TextUtils.isEmpty(type)) return false

            if (type?.startsWith("image/") == true ) {
                if (Intent.ACTION_SEND == action) {
                    val uri = getParcelableUri(mIntent)
                    val filePath = uri?.let { PathUtils.getFilePathByUri(it) }
                    // The single file must resolve to a non-empty path that exists, or the method
                    // falls through to false.
                    if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                        val list = ArrayList<String>()
                        filePath?.let { list.add(it) }
                        if (shareImagesToGp(list, globalViewModel)) {
                            return true
                        }
                    }
                } else if (Intent.ACTION_SEND_MULTIPLE == action) {
                    val contentUri = getParcelableListUri(mIntent)
                    val list = contentUri?.convertUrisToPaths()
                    // URIs that fail to resolve are not counted. For example, 20 shared images
                    // with 3 unresolvable give 17 paths, which is under the limit, so they go
                    // ahead.
                    if (LList.getCount(list) > MAX_SHARE_IMAGE_COUNT){
                        ToastUtils.show("暂不支持分享超过${MAX_SHARE_IMAGE_COUNT}张图片")
                        // Returning true after the toast marks the intent handled even though
                        // nothing is shared.
                        return true
                    }
                    if (LList.getCount(list) > 0) {
                        if (shareImagesToGp(list!!, globalViewModel)) {
                            return true
                        }
                    }
                }
            } else if (type?.startsWith("video/") == true ) {
                // Videos are handled only for a single ACTION_SEND. A multiple-video share falls
                // through to false.
                if (Intent.ACTION_SEND == action) {
                    val uri = getParcelableUri(mIntent = mIntent)
                    val filePath = uri?.let { PathUtils.getFilePathByUri(it) }
                    if (!TextUtils.isEmpty(filePath) && FileUtils.fileIsExists(filePath)) {
                        val list = ArrayList<String>()
                        filePath?.let { list.add(it) }
                        if (shareVideoToGp(list, globalViewModel)) {
                            return true
                        }
                    }
                }
            }else if (TextUtils.equals("*/*", type)){
                ToastUtils.show("暂不支持同时分享图片和视频哦")
                return true
            }
            return false
        }

        /**
         * The safe cast yields null when the extra is missing or is not a Uri.
         */
        private fun getParcelableUri(mIntent: Intent) =
            mIntent.getParcelableExtra<Parcelable>(Intent.EXTRA_STREAM) as? Uri

        private fun getParcelableListUri(mIntent: Intent) =
            mIntent.getParcelableArrayListExtra<Parcelable>(Intent.EXTRA_STREAM) as? List<Uri>
        /**
         * 转换Uri为本地对应图片地址
         */
        private fun List<Uri>.convertUrisToPaths(): ArrayList<String> {
            // Keeps the input order and silently drops any Uri whose path is empty or whose file
            // does not exist.
            val list = ArrayList<String>()
            this.forEach {
                val filePathByUri = PathUtils.getFilePathByUri(it)
                if (!TextUtils.isEmpty(filePathByUri) && FileUtils.fileIsExists(filePathByUri)) {
                    list.add(filePathByUri)
                }
            }
            return list
        }
    }
}
