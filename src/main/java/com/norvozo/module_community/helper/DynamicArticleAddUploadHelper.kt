/*
 * Turns the contents of an article post into requests for the view model, and uploads the post's
 * media to Aliyun OSS before the post is published. executeUpload builds an OSS client from the
 * returned credentials. For media type 3 it passes the upload step to the view model's
 * insertVideoCoverImg; for other types it runs the step at once. uploadFiles uses the VOD video
 * upload for type 3 and the batch OSS upload for all other types, and both update one shared
 * progress dialog. On success, uploadFiles dismisses the dialog and passes the uploaded list and
 * media type to the caller's action. The edit, publish and draft methods each convert files into
 * OssFileInfoBean entries, pick the first image as the cover and send a PublishDynamicParam to the
 * view model.
 */
package com.norvozo.module_community.helper

import android.text.TextUtils
import android.util.Log

import androidx.fragment.app.FragmentActivity

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.norvozo.module_community.dialog.UploadProgressDialog
import com.norvozo.module_community.entity.param.AliYunUrlRequestParam
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.DynamicRemoteFileInfoBean
import com.tool.common.entity.UploadFileEntity
import com.tool.common.entity.param.PublishDynamicParam
import com.tool.common.entity.result.AliYunUploadParamResult
import com.tool.common.manager.AliyunUploadManager
import com.tool.common.user.UserDataManager
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action2

import java.io.File

/**
 * Every view-model call below uses a safe call, so when viewModel is null the request, cover
 * insertion or upload start does not happen, and no error is raised.
 */
class DynamicArticleAddUploadHelper(
    private val activity: FragmentActivity,
    private val viewModel: DynamicAddViewModel?
) {

    /**
     * Holds the task handles returned by the batch upload so that its failure callback can pass
     * them to cancelTasks. Only the non-video path assigns this field.
     */
    private var uploadTasks: List<OSSAsyncTask<*>>? = null

    /**
     * Created lazily by updateProgress and reused while it is showing. The success and failure
     * callbacks dismiss it.
     */
    private var progressDialog: UploadProgressDialog? = null

    fun getMActivity(): FragmentActivity = activity

    fun getMViewModel(): DynamicAddViewModel? = viewModel

    /**
     * Copies a local upload entity into a request bean. The OSS objectName becomes path and
     * fileSize becomes size; id and the URLs are left unset.
     */
    private fun buildOssFileInfo(file: UploadFileEntity): PublishDynamicParam.OssFileInfoBean =
        PublishDynamicParam.OssFileInfoBean().apply {
            size = file.fileSize
            fileType = file.fileType
            resourceType = file.resourceType
            path = file.objectName
            uploadTime = file.uploadTime
            fileName = file.fileName
            width = file.width
            height = file.height
            acl = file.acl
            coverUrl = file.coverUrl
        }

    /**
     * Builds the bean for a file that is already on the server, so it carries id and URLs instead
     * of an OSS path and size.
     */
    private fun buildRemoteOssFileInfo(remote: DynamicRemoteFileInfoBean): PublishDynamicParam.OssFileInfoBean =
            PublishDynamicParam.OssFileInfoBean().apply {
                id = remote.id
                resourceType = remote.resourceType
                width = remote.width
                height = remote.height
                smallUrl = remote.smallUrl
                url = remote.url
            }

    private fun uploadFiles(
        uploadFileEntityList: List<UploadFileEntity>,
        oSSClient: OSSClient,
        uploadMediaType: Int,
        aliYunParamData: AliYunUploadParamResult.AliYunParamData,
        executePublicAction: Action2<List<UploadFileEntity>, Int>) {
        // Shows the dialog at 0 before any upload callback can fire.
        updateProgress(0f)

        // With appId "abc" the path is "file/public/abc/android_dynamic". When appId is null or
        // empty, the path is "file/public/android_dynamic".
        var ossPath = "file/public/"
        if (!TextUtils.isEmpty(aliYunParamData.appId)) {
            ossPath = ossPath + aliYunParamData.appId + File.separator + "android_dynamic"
        } else {
            ossPath += "android_dynamic"
        }

        // Type 3 goes through the VOD upload, which receives the parameter data directly and does
        // not use ossPath or oSSClient.
        if (uploadMediaType == 3) {
            //上传视频
            AliyunUploadManager.ins.vodVideoUpload(
                activity, aliYunParamData,
                uploadFileEntityList,
                { progress ->
                    Log.d("---------", "-----------------progress：$progress")
                    updateProgress(progress)
                },
                { uploadedList ->
                    progressDialog?.dismissDialog()
                    executePublicAction.call(uploadedList,uploadMediaType)
                },
                {
                    // On video failure the dialog is dismissed and the failure shown. No tasks are
                    // cancelled and the publish callback is not called.
                    progressDialog?.dismissDialog()
                    ToastUtils.show("上传失败")
                }
            )
        }else{
            // Stored on the helper so that the failure callback below can reach the same task
            // list.
            uploadTasks =
                AliyunUploadManager.ins.asyncBatchUpload(
                    oSSClient,
                    aliYunParamData.ossBucketName!!,
                    ossPath,
                    uploadFileEntityList,
                    { progress ->
                        Log.d("---------", "-----------------totalProgress：$progress")
                        updateProgress(progress)
                    },
                    { uploadedList ->
                        Log.d("---------", "----------上传成功-------")
                        progressDialog?.dismissDialog()
                        executePublicAction.call(uploadedList,uploadMediaType)
                    },
                    {
                        progressDialog?.dismissDialog()
                        // Stops the other tasks in the batch after one failure, and the publish
                        // action is not called.
                        AliyunUploadManager.ins.cancelTasks(uploadTasks)
                        ToastUtils.show("上传失败")
                    }
                )
        }

    }


    /**
     * 更新进度条
     * @Param progress Float
     * @ReturnType Unit
     */
    private fun updateProgress(progress: Float){
        // The percentage text is derived from the same progress value, so the bar and the label
        // stay in step.
        val progressText = BigDecimalUtils.formatNumberPercent(progress, 1, false)
        // A dialog is reused only while it is showing. After a dismissal, or on the first call, a
        // new dialog is created and shown, so each upload run gets a fresh one.
        if (progressDialog != null && progressDialog!!.isShowing) {
            progressDialog!!.uploadProgress(progress, progressText)
        } else {
            progressDialog = UploadProgressDialog()
            progressDialog?.showDialog(activity, progress, progressText)
        }
    }



    /**
     * 编辑
     */
    fun executeEdit(
        trendsId: String,
        remoteVideoSetCoverImg: DynamicRemoteFileInfoBean? = null,
        fileList: List<UploadFileEntity>?,
        title: String?,
        content: String?,
        isPublicSetting: Boolean?,
        topicList: List<String>?,
        personalRelease: String?,
        mSelectChannel: ChannelBean?
    ) {

        // Newly uploaded local files take precedence. The remote cover entry is used only when
        // fileList is null or empty, which gives a list with a single entry.
        val fileInfoList = mutableListOf<PublishDynamicParam.OssFileInfoBean>()

        if (LList.getCount(fileList) > 0) {
            fileList?.forEach { f -> fileInfoList.add(buildOssFileInfo(f)) }
        } else {
            if (remoteVideoSetCoverImg != null) {
                fileInfoList.add(buildRemoteOssFileInfo(remoteVideoSetCoverImg))
            }
        }


        //选取第一张图片作为封面
        val coverImageFileId = fileInfoList.find { p -> p.resourceType == "image" }

        // Only the cover bean is attached to the request, under __ossFiles__. When no entry has
        // resourceType "image", coverImageFileId is null.
        val param = PublishDynamicParam().apply {
            this.trendsId = trendsId
            // Only the edit request sets userId from the logged-in user.
            userId = UserDataManager.ins.userImId
            // The checks run in order: the boss role is tested first, then student, and anyone
            // else gets the third label. A user who matches both roles therefore gets the first
            // label.
            userIdentity = if (UserDataManager.ins.isBossRole()) "单位"
            else if (UserDataManager.ins.isStudent()) "学生"
            else "职场人"
            this.title = title
            this.content = content
            // Only true maps to "1"; both false and null map to "2".
            privacySetting = if (isPublicSetting == true) "1" else "2"
            this.topicList = topicList
            // All three request builders send the same fixed type of 4.
            type = 4
            __ossFiles__ = PublishDynamicParam.UploadOssBean().apply {
                this.coverImageFileId = coverImageFileId
            }
            personalPublic = personalRelease
            // bindingJobs is set only when the associated job list has at least one entry;
            // otherwise the field keeps its default.
            if (LList.getCount(viewModel?.dependentViewModel?.associationJobIdList)>0) {
                bindingJobs = viewModel?.dependentViewModel?.associationJobIdList
            }
            channelCode = mSelectChannel?.channelCode
            channelName = mSelectChannel?.channelName
        }

        // The edit request is sent through the view model, keyed by trendsId.
        viewModel?.editDynamic(param)

    }

    /**
     * 发布
     */
    fun executePublic(
        draftId: String?,
        remoteVideoSetCoverImg: DynamicRemoteFileInfoBean? = null,
        fileList: List<UploadFileEntity>?,
        title: String?,
        content: String?,
        isPublicSetting: Boolean?,
        topicList: List<String>?,
        personalRelease: String?,
        mSelectChannel: ChannelBean?
    ) {

        val fileInfoList = mutableListOf<PublishDynamicParam.OssFileInfoBean>()

        if (LList.getCount(fileList) > 0) {
            fileList?.forEach { f -> fileInfoList.add(buildOssFileInfo(f)) }
        } else {
            if (remoteVideoSetCoverImg != null) {
                fileInfoList.add(buildRemoteOssFileInfo(remoteVideoSetCoverImg))
            }
        }

        //选取第一张图片作为封面
        val coverImageFileId = fileInfoList.find { p -> p.resourceType == "image" }

        val param = PublishDynamicParam().apply {
            // Publishing reuses the draft id as trendsId. A null draftId publishes with a null
            // trendsId.
            trendsId = draftId
            userIdentity = if (UserDataManager.ins.isBossRole()) "单位"
            else if (UserDataManager.ins.isStudent()) "学生"
            else "职场人"
            this.title = title
            this.content = content
            privacySetting = if (isPublicSetting == true) "1" else "2"
            this.topicList = topicList
            type = 4
            __ossFiles__ = PublishDynamicParam.UploadOssBean().apply {
                this.coverImageFileId = coverImageFileId
            }
            personalPublic = personalRelease
            if (LList.getCount(viewModel?.dependentViewModel?.associationJobIdList)>0) {
                bindingJobs = viewModel?.dependentViewModel?.associationJobIdList
            }
            channelCode = mSelectChannel?.channelCode
            channelName = mSelectChannel?.channelName
        }

        // The publish request is sent through the view model.
        viewModel?.publishDynamic(param)

    }

    /**
     * 保存草稿
     */
    fun executeSaveDraft(
        draftId: String? = null,
        remoteVideoSetCoverImg: DynamicRemoteFileInfoBean? = null,
        fileList: List<UploadFileEntity>?,
        title: String?,
        content: String?,
        isPublicSetting: Boolean?,
        topicList: List<String>?,
        personalRelease: String?,
        mSelectChannel: ChannelBean?
    ) {
        val fileInfoList = mutableListOf<PublishDynamicParam.OssFileInfoBean>()

        if (LList.getCount(fileList) > 0) {
            fileList?.forEach { f -> fileInfoList.add(buildOssFileInfo(f)) }
        } else {
            if (remoteVideoSetCoverImg != null) {
                fileInfoList.add(buildRemoteOssFileInfo(remoteVideoSetCoverImg))
            }
        }

        //选取第一张图片作为封面
        val coverImageFileId = fileInfoList.find { p -> p.resourceType == "image" }

        val param = PublishDynamicParam().apply {
            // A null draftId (the default) sends the draft without a trendsId.
            this.trendsId = draftId
            userIdentity = if (UserDataManager.ins.isBossRole()) "单位"
            else if (UserDataManager.ins.isStudent()) "学生"
            else "职场人"
            this.title = title
            this.content = content
            privacySetting = if (isPublicSetting == true) "1" else "2"
            this.topicList = topicList
            type = 4
            __ossFiles__ = PublishDynamicParam.UploadOssBean().apply {
                this.coverImageFileId = coverImageFileId
            }
            personalPublic = personalRelease

            if (LList.getCount(viewModel?.dependentViewModel?.associationJobIdList)>0) {
                this.bindingJobs = viewModel?.dependentViewModel?.associationJobIdList
            }
            channelCode = mSelectChannel?.channelCode
            channelName = mSelectChannel?.channelName
        }

        // The draft request is sent through the view model.
        viewModel?.saveDraft(param)

    }

    /**
     * 上传文件
     * @param data AliYunUploadParamResult.AliYunParamData?
     * @param afterFilterList List<UploadFileEntity>
     * @param uploadMediaType Int
     * @param executePublicAction Action2<List<UploadFileEntity>, Int>
     * @ReturnType Unit
     */
    fun executeUpload(
        data: AliYunUploadParamResult.AliYunParamData?,
        afterFilterList: List<UploadFileEntity>,
        uploadMediaType: Int,
        executePublicAction: Action2<List<UploadFileEntity>, Int>
    ) {

        // Runs only when data is non-null. With null data nothing happens: no dialog appears and
        // the action is not called.
        data?.run {
            // accessKeyId, accessKeySecret, securityToken and ossEndpoint are required here; the
            // !! operators throw a NullPointerException if any of them is null.
            val credentialProvider = AliyunUploadManager.ins.createOSSCredentialProvider(
                accessKeyId!!,
                accessKeySecret!!, securityToken!!
            )

            val oSSClient = AliyunUploadManager.ins.getOssClient(
                ossEndpoint!!, credentialProvider
            )

            // Makes a separate ArrayList from the caller's list. This same instance reaches both
            // insertVideoCoverImg and the upload runnable.
            val videoFiles = ArrayList<UploadFileEntity>().apply { addAll(afterFilterList) }

            // Wraps the upload so that it can be started now or handed to the view model to start
            // later.
            val runnable = Runnable {
                uploadFiles(
                    videoFiles,
                    oSSClient, uploadMediaType, data, executePublicAction
                )
            }

            //处理视频封面图片插入后，上传至oss
            if (uploadMediaType == 3) {
                // For video, the upload starts only if the view model runs this runnable.
                viewModel?.insertVideoCoverImg(activity, videoFiles, runnable)
            } else {
                // Other media types start uploading at once on the calling thread.
                runnable.run()
            }

        }

    }


    /**
     * Builds one bean per file, in list order. A null fileList leaves the request's fileInfoList
     * null, and the request is still sent.
     */
    fun getInsertImageUrlFromAliyun(fileList: List<UploadFileEntity>?) {
        val param = AliYunUrlRequestParam().apply {
            fileInfoList = fileList?.run {
                ArrayList<PublishDynamicParam.OssFileInfoBean>().apply {
                    this@run.forEach { file ->
                        val fileInfoList = mutableListOf<PublishDynamicParam.OssFileInfoBean>()
                        fileInfoList.add(buildOssFileInfo(file))
                        addAll(fileInfoList)
                    }
                }
            }
        }
        // Asks the view model to resolve URLs for the files listed in the request.
        viewModel?.getInsertImageUrlFromAliyun(param)
    }

}
