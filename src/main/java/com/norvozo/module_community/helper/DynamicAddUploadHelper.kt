/*
 * Publishes a community post: it uploads the selected media to Alibaba OSS, turns each uploaded or
 * already-remote file into an OssFileInfoBean, and builds a PublishDynamicParam that the view
 * model then publishes, edits or saves as a draft. The upload entry points build an OSS client
 * from the temporary credentials and pass it to doUpload. doUpload sends media type 3 through the
 * VOD video upload and every other type through a batch upload. Both routes report progress to a
 * progress dialog that is created when first needed, then call the supplied Action2 with the
 * uploaded entity list and the media type. executePublic, executeSaveDraft and
 * executeEditOrRemoteDraftPublic take such a list; the last two merge it with remote files matched
 * by uuid. The running batch tasks and the dialog are kept in fields so that later callbacks can
 * cancel the batch or update the dialog.
 */
package com.norvozo.module_community.helper

import android.text.TextUtils
import android.util.Log
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.amap.api.services.core.PoiItem
import com.norvozo.module_community.dialog.UploadProgressDialog
import com.norvozo.module_community.entity.DynamicAddItemBean
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.module_community.itemmodel.DynamicAddItemModel
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.DynamicRemoteFileInfoBean
import com.tool.common.entity.UploadFileEntity
import com.tool.common.entity.param.PublishDynamicParam
import com.tool.common.entity.result.AliYunUploadParamResult
import com.tool.common.manager.AliyunUploadManager
import com.tool.common.user.UserDataManager
import com.tool.common.util.optional.Action2

import java.io.File

/**
 * The activity is used for dialogs, toasts, UI-thread posting and media generation. When
 * mViewModel is null, the builders still assemble their params, but every view-model call is
 * skipped through safe calls, so nothing is published, and a type 3 upload never starts.
 */
class DynamicAddUploadHelper(
    val mActivity: FragmentActivity,
    val mViewModel: DynamicAddViewModel?
) {

    /**
     * Set only by the batch branch of doUpload and replaced on each new batch. Its failure
     * callback passes it to cancelTasks so the remaining parts of that batch stop.
     */
    private var uploadTasks: List<OSSAsyncTask<*>>? = null
    /**
     * Created by updateProgress when none is showing and reused while it stays visible. doUpload's
     * success and failure callbacks dismiss it.
     */
    private var progressDialog: UploadProgressDialog? = null

    /**
     * 转换成OSS文件信息
     */
    private fun toOssFileInfo(fileEntity: UploadFileEntity): PublishDynamicParam.OssFileInfoBean {
        // Copies local upload metadata into a fresh bean, with objectName becoming path. id, url
        // and smallUrl stay unset, unlike in remoteToOssFileInfo.
        return PublishDynamicParam.OssFileInfoBean().also { ossFile ->
            ossFile.size = fileEntity.fileSize
            ossFile.fileType = fileEntity.fileType
            ossFile.resourceType = fileEntity.resourceType
            ossFile.path = fileEntity.objectName
            ossFile.uploadTime = fileEntity.uploadTime
            ossFile.fileName = fileEntity.fileName
            ossFile.width = fileEntity.width
            ossFile.height = fileEntity.height
            ossFile.acl = fileEntity.acl
            ossFile.coverUrl = fileEntity.coverUrl
        }
    }

    /**
     * 转换为远程OSS文件信息
     */
    private fun remoteToOssFileInfo(remoteFile: DynamicRemoteFileInfoBean): PublishDynamicParam.OssFileInfoBean {
        // Only id, resource type, dimensions and the two urls are copied. path, size, fileName,
        // uploadTime, acl and coverUrl stay unset.
        return PublishDynamicParam.OssFileInfoBean().also { ossFile ->
            ossFile.id = remoteFile.id
            ossFile.resourceType = remoteFile.resourceType
            ossFile.width = remoteFile.width
            ossFile.height = remoteFile.height
            ossFile.smallUrl = remoteFile.smallUrl
            ossFile.url = remoteFile.url
        }
    }

    /**
     * 把多媒体类型映射为动态类型值
     */
    private fun mapMediaType(uploadMediaType: Int): Int {
        // Values 3 and 4 pass through unchanged and every other value becomes 2; for example 1, 2
        // and 5 all map to 2.
        return when (uploadMediaType) {
            3 -> 3
            4 -> 4
            else -> 2
        }
    }

    /**
     * 更新进度
     */
    private fun updateProgress(progress: Float) {
        // If no dialog is showing, a new one is created and shown with this value. The 0 that
        // doUpload sends first therefore opens the dialog, and later calls only move its bar and
        // label.
        val showProgress = BigDecimalUtils.formatNumberPercent(progress, 1, false)
        //更新进度条
        if (progressDialog?.isShowing == true) {
            progressDialog?.uploadProgress(progress, showProgress)
        } else {
            progressDialog = UploadProgressDialog()
            progressDialog?.showDialog(mActivity, progress, showProgress)
        }
    }

    /**
     * 提示上传失败
     */
    private fun showUploadFailed() {
        // Posted through runOnUiThread so it can be called from the upload failure callbacks
        // whatever thread they run on.
        mActivity.runOnUiThread {
            Toast.makeText(mActivity, "上传失败", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 选择封面文件
     */
    private fun pickCoverFile(
        uploadMediaType: Int, remoteVideoSetCoverImg: UploadFileEntity?,
        mediaListData: List<DynamicAddItemModel<*>>?,
        fileIdList: java.util.ArrayList<PublishDynamicParam.OssFileInfoBean>
    ): PublishDynamicParam.OssFileInfoBean? {
        // For any type other than 3, the first image entry is the cover. For type 3, an explicitly
        // chosen cover wins, then the remote default cover of the first media item, then the first
        // video entry. The result is null when none applies, including when the first item's data
        // is not a DynamicAddItemBean.
        var coverImageFile: PublishDynamicParam.OssFileInfoBean? = null
        when {
            uploadMediaType != 3 -> {
                // For example, entries [video, image, image] give the second entry; a list with no
                // image gives null.
                coverImageFile = fileIdList.firstOrNull { it.resourceType == "image" }
            }
            else -> {
                if (remoteVideoSetCoverImg != null) {//选择了封面,则直接选取
                    coverImageFile = toOssFileInfo(remoteVideoSetCoverImg)
                } else {//没有选择封面
                    // Only the first media item is inspected for a default cover.
                    val first = LList.getElement(mediaListData, 0)?.data
                    if (first is DynamicAddItemBean) {
                        val remoteVideoCoverFile = first.remoteVideoCoverFile
                        if (remoteVideoCoverFile == null) {//没有默认封面,则默认选取已上传文件的第一个视频
                            coverImageFile = fileIdList.firstOrNull { it.resourceType == "video" }
                        } else {//存在默认封面,则直接选取
                            coverImageFile = remoteToOssFileInfo(remoteVideoCoverFile)
                        }
                    }
                }
            }
        }
        return coverImageFile
    }

    /**
     * 执行上传操作
     */
    private fun doUpload(
        uploadFileEntityList: List<UploadFileEntity>,
        oSSClient: OSSClient,
        uploadMediaType: Int,
        aliYunParamData: AliYunUploadParamResult.AliYunParamData,
        executePublicAction: (Action2<List<UploadFileEntity>, Int>)
    ) {
        // Opens the progress dialog at 0 before either upload starts.
        updateProgress(0f);

        // For example, appId "a1" gives "file/public/a1/android_dynamic", and an empty appId gives
        // "file/public/android_dynamic". Only the batch branch uses this directory.
        val ossDir = "file/public/" + if (!TextUtils.isEmpty(aliYunParamData.appId)) {
            "${aliYunParamData.appId}${File.separator}android_dynamic"
        } else {
            "android_dynamic"
        }

        // The VOD route does not take oSSClient or ossDir, and its task handle is not stored, so
        // uploadTasks plays no part in this branch.
        if (uploadMediaType == 3) {
            AliyunUploadManager.ins.vodVideoUpload(mActivity, aliYunParamData, uploadFileEntityList,
                { progress ->
                    Log.d("---------", "-----------------progress：" + progress);
                    updateProgress(progress)
                },
                {
                    progressDialog?.dismissDialog()
                    // The dialog is dismissed before the callback receives the uploaded list
                    // together with the original media type.
                    executePublicAction.call(it, uploadMediaType)
                },
                {
                    progressDialog?.dismissDialog()
                    showUploadFailed()
                })
        } else {
            // Uploads the files to the bucket under ossDir with the shared client and keeps the
            // returned tasks for the failure branch. A null bucket name throws at the !! before
            // any task starts.
            uploadTasks = AliyunUploadManager.ins.asyncBatchUpload(
                oSSClient,
                aliYunParamData.ossBucketName!!,
                ossDir,
                uploadFileEntityList,
                { totalProgress ->
                    Log.d("---------", "-----------------totalProgress：" + totalProgress);
                    updateProgress(totalProgress)
                },
                { uploadFileEntityList ->
                    Log.d("---------", "----------上传成功-------");
                    progressDialog?.dismissDialog()
                    executePublicAction.call(uploadFileEntityList, uploadMediaType)
                }
            ) { it ->
                progressDialog?.dismissDialog()
                // On failure, the whole batch is cancelled before the toast is shown.
                AliyunUploadManager.ins.cancelTasks(uploadTasks)
                showUploadFailed()
            }
        }
    }

    /**
     * 执行上传
     */
    fun executeUpload(
        data: AliYunUploadParamResult.AliYunParamData?,
        afterFilterList: List<UploadFileEntity>,
        uploadMediaType: Int,
        executePublicAction: (Action2<List<UploadFileEntity>, Int>)
    ) {
        // With null data nothing happens: no dialog, no upload, no callback. The credentials and
        // endpoint must be non-null or the !! below throws.
        data?.let { aliYunParamData ->
            //先创建OSSClient对象，多个上传下载的任务可以共用同一个OSSClient
            val oSSCredentialProvider: OSSCredentialProvider =
                AliyunUploadManager.ins.createOSSCredentialProvider(
                    aliYunParamData.accessKeyId!!,
                    aliYunParamData.accessKeySecret!!,
                    aliYunParamData.securityToken!!
                )
            //创建OSSClient对象
            val oSSClient =
                AliyunUploadManager.ins
                    .getOssClient(aliYunParamData.ossEndpoint!!, oSSCredentialProvider)
            //执行批量上传并设置上传进度
            val uploadFileEntityListClone = ArrayList<UploadFileEntity>()
            // insertVideoCoverImg and doUpload receive this copy rather than afterFilterList, and
            // both get the same instance.
            uploadFileEntityListClone.addAll(afterFilterList)

            val action = {
                doUpload(
                    uploadFileEntityListClone,
                    oSSClient,
                    uploadMediaType,
                    aliYunParamData,
                    executePublicAction
                )
            }

            //在上传前插入视频封面
            if (uploadMediaType == 3) {
                // For type 3 the upload starts only when the view model runs this Runnable, so
                // nothing is uploaded if mViewModel is null or the Runnable is never run.
                mViewModel?.insertVideoCoverImg(mActivity, uploadFileEntityListClone, Runnable {
                    action.invoke()
                })
            } else {
                action.invoke()
            }
        }
    }

    /**
     * 执行上传视频封面
     */
    fun executeRemoteVideoCoverImgUpload(
        data: AliYunUploadParamResult.AliYunParamData?,
        videoItemBean: DynamicAddItemBean,
        executePublicAction: (Action2<List<UploadFileEntity>, Int>)
    ) {
        // Returns with no dialog and no callback when no self-chosen cover path is set.
        if (TextUtils.isEmpty(videoItemBean.selfVideoCoverImg)) return
        data?.let { aliYunParamData ->
            //先创建OSSClient对象，多个上传下载的任务可以共用同一个OSSClient
            val oSSCredentialProvider: OSSCredentialProvider =
                AliyunUploadManager.ins.createOSSCredentialProvider(
                    aliYunParamData.accessKeyId!!,
                    aliYunParamData.accessKeySecret!!,
                    aliYunParamData.securityToken!!
                )
            //创建OSSClient对象
            val oSSClient =
                AliyunUploadManager.ins
                    .getOssClient(aliYunParamData.ossEndpoint!!, oSSCredentialProvider)
            //执行批量上传并设置上传进度
            val uploadFileEntityListClone = ArrayList<UploadFileEntity>()
            // The single cover path is wrapped in one entity. Its localMedia is null if the view
            // model is null or generateLocalMedia returns an empty list.
            uploadFileEntityListClone.add(UploadFileEntity().apply {
                localMedia =
                    mViewModel?.generateLocalMedia(mActivity, arrayListOf(videoItemBean.selfVideoCoverImg!!))
                        ?.firstOrNull()
            })

            // Passing 2 sends the cover through the batch OSS route rather than VOD, and the
            // callback receives 2 as the type.
            doUpload(
                uploadFileEntityListClone,
                oSSClient,
                2,
                aliYunParamData,
                executePublicAction
            )
        }
    }

    /**
     * 发布
     *
     * @param fileList 文件列表
     * @param title 标题
     * @param content 内容
     * @param isPublicSetting 可见设置
     * @param topicList 话题
     * @param mLocation 位置信息
     */
    fun executePublic(
        fileList: List<UploadFileEntity>,
        uploadMediaType: Int,
        title: String?,
        content: String?,
        isPublicSetting: Boolean?,
        topicList: List<String>?,
        mLocation: PoiItem?,
        personalRelease: String?,
        mSelectChannel: ChannelBean?
    ) {
        // Produces one bean per file in the same order. Wrapping each bean in a one-element list
        // and calling addAll adds it just as add would.
        val fileIdList = arrayListOf<PublishDynamicParam.OssFileInfoBean>().also {
            fileList.forEach { file ->
                it.addAll(arrayListOf<PublishDynamicParam.OssFileInfoBean>().also { arrayList ->
                    arrayList.add(
                        toOssFileInfo(file)
                    )
                })
            }
        }

        // The cover is the first video entry for type 3 and the first image entry otherwise, or
        // null. Unlike pickCoverFile, no chosen or remote default cover is considered here.
        val coverImageFile = fileIdList.firstOrNull {
            it.resourceType == when (uploadMediaType) {
                3 -> "video"
                else -> "image"
            }
        }

        val param = PublishDynamicParam().apply {
            // The checks run in order, so a user for whom isBossRole is true is labelled 单位 even
            // if isStudent is also true.
            this.userIdentity = when {
                UserDataManager.ins.isBossRole() -> "单位"
                UserDataManager.ins.isStudent() -> "学生"
                else -> "职场人"
            }
            this.title = title
            this.content = content
            // Only an explicit true gives "1"; false and null both give "2".
            this.privacySetting = if (isPublicSetting == true) "1" else "2"
            this.topicList = topicList

            //位置信息
            mLocation?.let {
                // The location fields are filled only when the POI has coordinates; otherwise
                // address, coordinates, province and city all stay unset. Coordinates are sent as
                // Double strings, for example 31.2304 becomes "31.2304".
                if (it.latLonPoint != null) {
                    locationAddress = it.title
                    if (it.latLonPoint != null) {
                        it.latLonPoint.latitude
                        latitude = it.latLonPoint.latitude.toString()
                        it.latLonPoint.longitude
                        longitude = it.latLonPoint.longitude.toString()
                    }
                    province = it.provinceName
                    city = it.cityName
                }
            }

            // For example, type 3 stays 3, while type 1 is sent as 2.
            type = mapMediaType(uploadMediaType)

            //oss文件列表
            this.__ossFiles__ =
                PublishDynamicParam.UploadOssBean().apply {
                    this.fileIdList = fileIdList
                    this.coverImageFileId = coverImageFile
                }

            this.personalPublic = personalRelease

            // Associated jobs are attached only when that list has at least one entry; otherwise
            // bindingJobs keeps its default.
            if (LList.getCount(mViewModel?.dependentViewModel?.associationJobIdList) > 0) {
                this@apply.bindingJobs = mViewModel?.dependentViewModel?.associationJobIdList
            }

            this.channelCode = mSelectChannel?.channelCode
            this.channelName = mSelectChannel?.channelName
        }
        // Nothing is sent when mViewModel is null.
        mViewModel?.publishDynamic(param)
    }

    /**
     * 保存草稿
     */
    fun executeSaveDraft(
        draftId: String?,
        remoteVideoSetCoverImg: UploadFileEntity?,
        viewListData: List<DynamicAddItemModel<*>>,
        fileList: List<UploadFileEntity>?,
        uploadMediaType: Int,
        title: String?,
        content: String?,
        isPublicSetting: Boolean?,
        topicList: List<String>?,
        mLocation: PoiItem?,
        personalRelease: String?,
        mSelectChannel: ChannelBean?
    ) {
        // The order of fileIdList follows the filtered media list, mixing remote and newly
        // uploaded files in display order.
        val mediaListData = mViewModel?.filterSelectMedia(viewListData)
        //里面包括了远程文件和需要上传的文件
        val fileIdList = arrayListOf<PublishDynamicParam.OssFileInfoBean>()
        if (LList.getCount(mediaListData) > 0) {
            //远程文件和需要上传的文件
            mediaListData?.forEach { mediaItemModel ->
                val mediaBean = mediaItemModel.data
                // Items whose data is not a DynamicAddItemBean are skipped. Remote items with null
                // remoteFileInfo are skipped too.
                if (mediaBean is DynamicAddItemBean) {
                    //远程文件
                    if (mediaBean.isRemote()) {
                        mediaBean.remoteFileInfo?.let {
                            fileIdList.add(remoteToOssFileInfo(it))
                        }
                    } else {//需要上传的文件
                        // Local items are matched to uploaded entities by uuid, and an item with
                        // no match in fileList, or with a null fileList, is left out.
                        val uploadFileEntity =
                            fileList?.find { TextUtils.equals(it.uuid, mediaBean.uuid) }
                        uploadFileEntity?.let {
                            fileIdList.add(toOssFileInfo(it))
                        }
                    }
                }
            }
        }

        // The cover is picked only after the complete list is built, so its video and image
        // fallbacks search both remote and uploaded entries.
        val coverImageFile =
            pickCoverFile(uploadMediaType, remoteVideoSetCoverImg, mediaListData, fileIdList)

        val param = PublishDynamicParam().apply {
            // draftId is passed through as is and may be null.
            this.trendsId = draftId
            this.userId = UserDataManager.ins.userImId
            this.userIdentity=when{
                UserDataManager.ins.isBossRole() -> "单位"
                UserDataManager.ins.isStudent() -> "学生"
                else -> "职场人"
            }
            this.title = title
            this.content = content
            this.privacySetting = if (isPublicSetting == true) "1" else "2"
            this.topicList = topicList

            //位置信息
            mLocation?.let {
                if (it.latLonPoint != null) {
                    locationAddress = it.title
                    if (it.latLonPoint != null) {
                        it.latLonPoint.latitude
                        latitude = it.latLonPoint.latitude.toString()
                        it.latLonPoint.longitude
                        longitude = it.latLonPoint.longitude.toString()
                    }
                    province = it.provinceName
                    city = it.cityName
                }
            }
            type = mapMediaType(uploadMediaType)
            //oss文件列表
            if (LList.getCount(fileIdList) > 0) {
                this.__ossFiles__ = PublishDynamicParam.UploadOssBean().apply {
                    this.fileIdList = fileIdList
                    this.coverImageFileId = coverImageFile
                }
            } else {
                this.__ossFiles__ =
                    PublishDynamicParam.UploadOssBean().apply {
                        this.fileIdList = arrayListOf()
                    }
            }

            this.personalPublic = personalRelease

            if (LList.getCount(mViewModel?.dependentViewModel?.associationJobIdList) > 0) {
                this@apply.bindingJobs = mViewModel?.dependentViewModel?.associationJobIdList
            }

            this.channelCode=mSelectChannel?.channelCode
            this.channelName=mSelectChannel?.channelName

        }
        // Nothing is saved when mViewModel is null.
        mViewModel?.saveDraft(param)
    }

    /**
     * 执行编辑或远程草稿发布
     */
    fun executeEditOrRemoteDraftPublic(
        isEdit: Boolean,
        trendsId: String,
        remoteVideoSetCoverImg: UploadFileEntity?,
        viewListData: List<DynamicAddItemModel<*>>,
        fileList: List<UploadFileEntity>?,
        uploadMediaType: Int,
        title: String?,
        content: String?,
        isPublicSetting: Boolean?,
        topicList: List<String>?,
        mLocation: PoiItem?,
        personalRelease: String?,
        mSelectChannel: ChannelBean?
    ) {
        val mediaListData = mViewModel?.filterSelectMedia(viewListData)
        // Unlike saving a draft, this returns without calling the view model when the filtered
        // media list is empty.
        if (LList.getCount(mediaListData) == 0) return
        //里面包括了远程文件和需要上传的文件
        val fileIdList = arrayListOf<PublishDynamicParam.OssFileInfoBean>()
        //远程文件和需要上传的文件
        mediaListData?.forEach { mediaItemModel ->
            val mediaBean = mediaItemModel.data
            if (mediaBean is DynamicAddItemBean) {
                //远程文件
                if (mediaBean.isRemote()) {
                    mediaBean.remoteFileInfo?.let {
                        fileIdList.add(remoteToOssFileInfo(it))
                    }
                } else {//需要上传的文件
                    val uploadFileEntity =
                        fileList?.find { TextUtils.equals(it.uuid, mediaBean.uuid) }
                    uploadFileEntity?.let {
                        fileIdList.add(toOssFileInfo(it))
                    }
                }
            }

        }

        val coverImageFile =
            pickCoverFile(uploadMediaType, remoteVideoSetCoverImg, mediaListData, fileIdList)

        val param = PublishDynamicParam().apply {
            // trendsId names the existing post that is edited or the draft that is published.
            this.trendsId = trendsId
            this.userId = UserDataManager.ins.userImId
            this.userIdentity=when{
                UserDataManager.ins.isBossRole() -> "单位"
                UserDataManager.ins.isStudent() -> "学生"
                else -> "职场人"
            }
            this.title = title
            this.content = content
            this.privacySetting = if (isPublicSetting == true) "1" else "2"
            this.topicList = topicList

            //位置信息
            mLocation?.let {
                if (it.latLonPoint != null) {
                    locationAddress = it.title
                    if (it.latLonPoint != null) {
                        it.latLonPoint.latitude
                        latitude = it.latLonPoint.latitude.toString()
                        it.latLonPoint.longitude
                        longitude = it.latLonPoint.longitude.toString()
                    }
                    province = it.provinceName
                    city = it.cityName
                }
            }

            type = mapMediaType(uploadMediaType)

            //oss文件列表
            this.__ossFiles__ = PublishDynamicParam.UploadOssBean().apply {
                this.fileIdList = fileIdList
                this.coverImageFileId = coverImageFile
            }

            this.personalPublic = personalRelease

            if (LList.getCount(mViewModel?.dependentViewModel?.associationJobIdList) > 0) {
                this@apply.bindingJobs = mViewModel?.dependentViewModel?.associationJobIdList
            }
            this.channelCode=mSelectChannel?.channelCode
            this.channelName=mSelectChannel?.channelName
        }

        // isEdit chooses editDynamic; otherwise the param goes through publishDynamic, as a new
        // post does.
        if (isEdit) {
            mViewModel?.editDynamic(param)
        } else {
            mViewModel?.publishDynamic(param)
        }
    }
}
