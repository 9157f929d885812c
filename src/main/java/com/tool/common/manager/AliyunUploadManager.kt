/*
 * Uploads local media to Alibaba Cloud, either as a batch of plain OSS object puts or as one video
 * with a cover through the VOD short-video client. asyncBatchUpload names each object, records its
 * metadata on the entity through fillUploadInfo, and starts one asyncUpload per file found on
 * disk. It then folds each file's progress, success and failure into batch-level callbacks using
 * computeTotalProgress, collectRequestIds and a shared throttle. vodVideoUpload picks the video
 * and its frame image out of a two-entry list, builds a session and hands off to
 * uploadVideoWithImage, which fills the video entity when the VOD client reports success. SDK
 * callbacks reach callers through AppUtil.runOnUiThread, and the single shared instance holds the
 * throttle timestamp for all batches.
 */
package com.tool.common.manager

import android.app.Activity
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadCallback
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClient
import com.alibaba.sdk.android.vod.upload.VODSVideoUploadClientImpl
import com.alibaba.sdk.android.vod.upload.model.SvideoInfo
import com.alibaba.sdk.android.vod.upload.session.VodHttpClientConfig
import com.alibaba.sdk.android.vod.upload.session.VodSessionCreateInfo
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.norvozo.util_base_module.utils.DateUtils
import com.norvozo.util_base_module.utils.LList
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.base.BaseApplication
import com.tool.common.entity.UploadFileEntity
import com.tool.common.entity.result.AliYunUploadParamResult.AliYunParamData
import com.tool.common.user.UserDataManager
import com.tool.common.util.AppUtil
import com.tool.common.util.FileUtils
import com.tool.common.util.MediaUtils
import com.tool.common.util.optional.Action1
import java.io.File
import java.util.Locale

/**
 * Description:阿里云视频上传
 */
class AliyunUploadManager private constructor() {

    /**
     * getOssClient reuses this client, swapping in new credentials, only when it is non-null;
     * otherwise it builds a fresh OSSClient on the application context.
     */
    private var ossClient: OSSClient?=null
    /**
     * SystemClock.elapsedRealtime value of the last progress event that blockUpdateProgressEvent
     * let through; the manager is a singleton, so every batch shares it.
     */
    private var lastUpdateTime:Long=0

    // 本地立即更新进度条的间隔（普通更新用到）
    private val progressIntervalMs = 2L
    /**
     * Averages per-file progress over the whole list size, skipping entries without a local path,
     * so the result stays between 0 and 1.
     */
    private fun computeTotalProgress(uploadFileEntityList: List<UploadFileEntity>, uploadFileCount: Int): Float {
        var uploadTotalProgress = 0f
        for (uploadFileEntity in uploadFileEntityList) {
            if (uploadFileEntity.localMedia == null || TextUtils.isEmpty(uploadFileEntity.localMedia?.availablePath)) {
                continue
            }
            // Example: three entries at 1.0, 0.5 and 0 with uploadFileCount 3 add 0.333 + 0.167 +
            // 0 = 0.5; a skipped entry still counts in the divisor, so its share never arrives.
            uploadTotalProgress += uploadFileEntity.uploadProgress / uploadFileCount
        }
        return uploadTotalProgress
    }

    /**
     * The size of the result is the number of finished uploads, because an entry gets a requestId
     * only in the batch success callback.
     */
    private fun collectRequestIds(uploadFileEntityList: List<UploadFileEntity>): List<String> {
        val requestIds: MutableList<String> = ArrayList()
        for (uploadFileEntity in uploadFileEntityList) {
            if (uploadFileEntity.localMedia == null || TextUtils.isEmpty(uploadFileEntity.localMedia?.availablePath) || TextUtils.isEmpty(
                    uploadFileEntity.requestId
                )
            ) {
                continue
            }
            uploadFileEntity.requestId?.let { requestIds.add(it) }
        }
        return requestIds
    }

    /**
     * ins always returns the one instance built in SingletonHolder; the private constructor stops
     * any other instance.
     */
    companion object {
        /**
         * 图片
         */
        const val IMAGE = "image"

        /**
         * 视频
         */
        const val VIDEO = "video"

        const val DYNAMIC_OBJECT_NAME_CONNECT_DIR="android_dynamic"
        const val DYNAMIC_LIVE_OBJECT_NAME_CONNECT_DIR="android_live"
        const val DYNAMIC_REPORT_OBJECT_NAME_CONNECT_DIR="android_dynamic_report"

        /**
         * 目录
         */
        const val DYNAMIC_OBJECT_NAME_PREFIX = "file/public/"

        private val instance = SingletonHolder.manager

        val ins: AliyunUploadManager
            get() = instance
    }


    fun createOSSCredentialProvider(accessKeyId:String,accessKeySecret:String,securityToken:String):OSSCredentialProvider{
       return OSSStsTokenCredentialProvider(accessKeyId,accessKeySecret,securityToken)
   }

    fun getOssClient(endpoint:String, credentialProvider: OSSCredentialProvider):OSSClient{
        return if(ossClient == null){
            OSSClient(BaseApplication.instance(),endpoint,credentialProvider)
        }else{
            ossClient!!.updateCredentialProvider(credentialProvider)
            ossClient!!
        }
    }


    /**
     * 阿里云文件上传
     *
     * @param oss
     * @param bucketName
     * @param objectNamePrefix 文件路径前缀
     * @param uploadFileEntityList
     * @param onProgressUpdateAction
     * @return
     */
    fun asyncBatchUpload(
        oss: OSSClient, bucketName: String,
        objectNamePrefix: String, uploadFileEntityList: List<UploadFileEntity>, onProgressUpdateAction: Action1<Float>, onSuccessAction: Action1<List<UploadFileEntity>>, onFailAction: Action1<String>
    ): List<OSSAsyncTask<*>> {
        // Each started OSS task is collected here so the caller can cancel the batch with
        // cancelTasks.
        val uploadTasks: MutableList<OSSAsyncTask<*>> = ArrayList()
        // Includes entries that are skipped below; this is the divisor used by
        // computeTotalProgress.
        val uploadFileCount = LList.getCount(uploadFileEntityList)
        if (uploadFileCount == 0) {
            return uploadTasks
        }

        // 只回调一次，防止上传失败多次回调
        var isUploadFail = false
        // Uses the same path-exists filter as the loop below, so it equals the number of tasks
        // started and is the count that success must reach.
        val uploadableCount = uploadFileEntityList.count {
            !TextUtils.isEmpty(it.localMedia?.availablePath) && FileUtils.fileIsExists(it.localMedia?.availablePath)
        }
        for (uploadFileEntity in uploadFileEntityList) {
            if (uploadFileEntity.localMedia == null || TextUtils.isEmpty(uploadFileEntity.localMedia?.availablePath)) {
                continue
            }
            // 解析资源路径
            val uploadFilePath = uploadFileEntity.localMedia?.availablePath

            if(TextUtils.isEmpty(uploadFilePath) || !FileUtils.fileIsExists(uploadFilePath)){
                continue
            }
            // 对资源文件命名
            val fileName = File(uploadFilePath)
            // The millisecond prefix gives two uploads of the same file name different object
            // names.
            val fileNamePrefix = System.currentTimeMillis().toString() + "_" + fileName.name

            // Example: prefix "p", user id 42 and local file a.jpg give "p/42/T_a.jpg", where T is
            // the current millis.
            val objectName = objectNamePrefix + File.separator + UserDataManager.ins.getUserId() + File.separator + fileNamePrefix
            Log.d("======", "===objectName:$objectName")
            // Runs before the upload starts, so the entity already carries name, size, type and
            // dimensions when onSuccessAction receives the list.
            fillUploadInfo(uploadFileEntity, objectName, fileName, fileNamePrefix)
            uploadFileEntity.acl = "public-read"
            uploadTasks.add(
                asyncUpload(
                    oss,
                    bucketName,
                    objectName,
                    uploadFilePath!!,
                    object : Action1<Float> {
                        override fun call(progress: Float?) {
                            // The progress is stored even when the event is throttled, so the next
                            // event that is let through includes it in the total.
                            uploadFileEntity.uploadProgress = progress ?: 0f
                            // Throttles by time across all files, not per file, so a burst of
                            // events from several tasks yields one UI update.
                            if (blockUpdateProgressEvent()) {
                                return
                            }
                            val uploadTotalProgress =
                                computeTotalProgress(uploadFileEntityList, uploadFileCount)
                            onProgressUpdateAction.call(uploadTotalProgress)
                        }
                    },
                    { requestId ->
                        uploadFileEntity.requestId = requestId
                        // 成功的文件数和可上传的文件数一致才能回调
                        val requestIdSize = LList.getCount(collectRequestIds(uploadFileEntityList))
                        // Only the completion that brings the id count up to uploadableCount calls
                        // onSuccessAction.
                        if (uploadableCount == requestIdSize) {
                            // The callback receives the whole input list, including entries that
                            // were skipped and never uploaded.
                            onSuccessAction.call(uploadFileEntityList)
                        }
                        Log.d("---------", "-----------------onSuccess：$requestId")
                    },
                    { errorCode ->
                        if (!isUploadFail) {
                            // The flag is set before the callback runs, so later failures from
                            // other tasks are ignored; those tasks keep running unless the caller
                            // cancels the returned list.
                            isUploadFail = true
                            onFailAction.call(errorCode)
                            Log.d("---------", "-----------------onFail：$errorCode")
                        }
                    })
            )
        }
        return uploadTasks
    }

    /**
     * 阿里云指定格式文件上传
     *
     * @param oss
     * @param objectName
     * @param uploadFilePath
     */
    fun asyncUpload(
        oss: OSSClient, bucketName: String, objectName: String, uploadFilePath: String, onProgressUpdateAction: Action1<Float>, onSuccessAction: Action1<String>, onFailAction: Action1<String>
    ): OSSAsyncTask<*> {
        // 构造上传请求
        val put = PutObjectRequest(bucketName, objectName, uploadFilePath)
        // Sets the ACL and storage class as request headers on this one object.
        val metadata = ObjectMetadata()

        // 设置文件为公共读
        metadata.setHeader("x-oss-object-acl", "public-read")

        // 设置存储类型为标准存储
        metadata.setHeader("x-oss-storage-class", "Standard")
        put.metadata = metadata

        // 异步上传时可以设置进度回调
        put.progressCallback = object : OSSProgressCallback<PutObjectRequest?> {
            override fun onProgress(request: PutObjectRequest?, currentSize: Long, totalSize: Long) {
                Log.d("PutObject", "currentSize: $currentSize totalSize: $totalSize")
                // Returns early when the total is zero, so no division happens.
                if(totalSize.toInt() ==0){
                    return
                }
                // Turns the byte counts into a fraction through BigDecimalUtils.divide, called
                // with 2 as its scale argument, and passes it on the UI thread.
                val uploadProgress = BigDecimalUtils.divide(currentSize, totalSize, 2)
                AppUtil.runOnUiThread { onProgressUpdateAction.call(uploadProgress) }
            }
        }
        val task = oss.asyncPutObject(put, object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
            override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                Log.d("PutObject", "UploadSuccess")
                result?.eTag?.let { Log.d("ETag", it) }
                result?.requestId?.let { Log.d("RequestId", it) }
                // requestId can be null here; in the batch flow a null id leaves the entity
                // uncounted by collectRequestIds.
                AppUtil.runOnUiThread { onSuccessAction.call(result?.requestId) }
            }

            override fun onFailure(request: PutObjectRequest?, clientException: ClientException?, serviceException: ServiceException?) {
                // 请求异常
                clientException?.printStackTrace()
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.errorCode)
                    Log.e("RequestId", serviceException.requestId)
                    Log.e("HostId", serviceException.hostId)
                    Log.e("RawMessage", serviceException.rawMessage)
                }
                // A client-side failure carries no serviceException, so callers then receive an
                // empty code.
                AppUtil.runOnUiThread { onFailAction.call(serviceException?.errorCode ?: "") }
            }
        })
        return task
    }

    /**
     * 使用Vod上传视频
     *
     * @param mActivity
     * @param aliYunParamData
     * @param uploadFileEntityList
     * @param onProgressUpdateAction
     * @param onSuccessAction
     * @param onFailAction
     */
    fun vodVideoUpload(mActivity: Activity,aliYunParamData: AliYunParamData,uploadFileEntityList: List<UploadFileEntity>, onProgressUpdateAction: Action1<Float>, onSuccessAction: Action1<List<UploadFileEntity>>, onFailAction: Action1<String>) {
        // Needs exactly two entries, the video and its frame image; this and every later early
        // return ends the call without invoking any callback.
        if(LList.getCount(uploadFileEntityList)!=2){
            return
        }
        var uploadVideoEntity:UploadFileEntity?=null
        var uploadCoverImgEntity:UploadFileEntity?=null
        var uploadSelfVideoCoverImgEntity:UploadFileEntity?=null
        var videoCoverImgFilePath:String?=null
        uploadFileEntityList.forEach {
            // localMedia!! throws for an entry without media; a second video entry would replace
            // the first.
            if(PictureMimeType.isHasVideo(it.localMedia!!.mimeType)){
                uploadVideoEntity = it
                videoCoverImgFilePath = it.selfVideoCoverImg
            }else if(PictureMimeType.isHasImage(it.localMedia!!.mimeType) && it.isVideoFrameImg){
                uploadCoverImgEntity = it
            }
        }
        // When the video entry has no self-chosen cover, the frame image path becomes the cover.
        if(TextUtils.isEmpty(videoCoverImgFilePath)){
            videoCoverImgFilePath = uploadCoverImgEntity?.localMedia?.availablePath
        }
        if(uploadVideoEntity==null || uploadVideoEntity!!.localMedia==null || TextUtils.isEmpty(uploadVideoEntity!!.localMedia?.availablePath)){
            return
        }
        // The cover file must exist on disk before a session is built.
        if(TextUtils.isEmpty(videoCoverImgFilePath)|| !FileUtils.fileIsExists(videoCoverImgFilePath)){
            return
        }
        if(uploadCoverImgEntity==null || uploadCoverImgEntity!!.localMedia==null || TextUtils.isEmpty(uploadCoverImgEntity!!.localMedia?.availablePath)){
            return
        }
        // Wraps the cover path in a new entity so that LocalMedia.generateLocalMedia supplies the
        // availablePath passed to setImagePath.
        uploadSelfVideoCoverImgEntity = UploadFileEntity()
        uploadSelfVideoCoverImgEntity!!.localMedia= LocalMedia.generateLocalMedia(mActivity,videoCoverImgFilePath)

        val mInfo = SvideoInfo()
        val fileName = File(uploadVideoEntity!!.localMedia?.availablePath!!)
        mInfo.title = fileName.name
        mInfo.desc = ""
        mInfo.setCateId(aliYunParamData.vodCateId)
        // The tag list holds the single vodTags value.
        mInfo.setTags(arrayListOf(aliYunParamData.vodTags))
        val createInfo = VodSessionCreateInfo.Builder()
            .setImagePath(uploadSelfVideoCoverImgEntity!!.localMedia?.availablePath) // 视频封面地址
            .setVideoPath(uploadVideoEntity!!.localMedia?.availablePath) // 本地视频地址
            .setAccessKeyId(aliYunParamData.accessKeyId) // STS临时账号鉴权时必须设置
            .setAccessKeySecret(aliYunParamData.accessKeySecret) // STS临时账号鉴权时必须设置
            .setSecurityToken(aliYunParamData.securityToken) // STS临时账号鉴权时必须设置
            .setExpriedTime(aliYunParamData.expireTime) // STS临时账号鉴权时必须设置
            .setStorageLocation(aliYunParamData.vodStorageLocation)
            .setIsTranscode(false)
            .setSvideoInfo(mInfo) // 视频信息
            .setVodHttpClientConfig(buildHttpClientConfig())
            .build()
        // The !! are safe to reach because the checks above returned when these were null.
        uploadVideoWithImage(createInfo,aliYunParamData, uploadVideoEntity!!, uploadCoverImgEntity!!,uploadSelfVideoCoverImgEntity!!, onProgressUpdateAction, onSuccessAction, onFailAction)

    }

    /**
     * 构造Vod客户端
     *
     * @return
     */
    private fun createVodClient(): VODSVideoUploadClient {
        // Each VOD upload gets a new client, and init must run before use.
        val uploader = VODSVideoUploadClientImpl(BaseApplication.instance())
        uploader.init()
        return uploader
    }


    private fun buildHttpClientConfig(): VodHttpClientConfig {
        return VodHttpClientConfig.Builder() // 最大重试次数设置为2
            .setMaxRetryCount(2) // 连接超时时间设置为15s
            .setConnectionTimeout(15 * 1000) // 网络流超时时间设置为15s
            .setSocketTimeout(15 * 1000)
            .build()
    }
    /**
     * @param uploadVideoEntity 上传视频实体
     * @param firstFrameFileEntity 视频首帧图片实体，用于获取视频宽高
     */
    private fun uploadVideoWithImage(vodSessionCreateInfo: VodSessionCreateInfo,aliYunParamData: AliYunParamData, uploadVideoEntity: UploadFileEntity, firstFrameFileEntity:UploadFileEntity,coverImgFileEntity: UploadFileEntity, onProgressUpdateAction: Action1<Float>, onSuccessAction: Action1<List<UploadFileEntity>>, onFailAction: Action1<String>) {
        // The region is set before uploadWithVideoAndImg starts the upload.
        val uploader: VODSVideoUploadClient = createVodClient()

        uploader.setRegion(aliYunParamData.vodRegionId)
        uploader.uploadWithVideoAndImg(vodSessionCreateInfo, object : VODSVideoUploadCallback {
            override fun onUploadSucceed(videoId: String, imageUrl: String) {
                Log.d(logTag, "onUploadSucceedvideoId:${videoId}imageUrl$imageUrl")
                AppUtil.runOnUiThread {
                    val uploadList = ArrayList<UploadFileEntity>()
                    val fileName=File(uploadVideoEntity.localMedia!!.availablePath!!)
                    // The VOD videoId takes the place of the OSS object name, and fileName is the
                    // plain local name without the timestamp prefix used for OSS.
                    fillUploadInfo(uploadVideoEntity,videoId,fileName,fileName.name)
                    uploadVideoEntity.acl = "private"
                    uploadVideoEntity.coverUrl = imageUrl

                    val imgFile = File(firstFrameFileEntity.localMedia!!.availablePath!!)
                    // Width and height come from the first-frame image, because the video file
                    // itself is not measured here.
                    val imgSize = MediaUtils.getImageSize(imgFile)
                    uploadVideoEntity.width = imgSize[0]
                    uploadVideoEntity.height = imgSize[1]
                    uploadList.add(uploadVideoEntity)
                    // Only the video entity is reported; the cover is carried by its coverUrl.
                    onSuccessAction.call(uploadList)
                }
            }

            override fun onUploadFailed(code: String, message: String) {
                Log.d(logTag, "onUploadFailedcode${code}message$message")
                AppUtil.runOnUiThread { onFailAction.call(code) }
            }

            override fun onUploadProgress(uploadedSize: Long, totalSize: Long) {
                Log.d(logTag, "onUploadProgress" + 100 * uploadedSize / totalSize)
                // Reports a 0 to 1 fraction, the same scale as the OSS progress callbacks.
                AppUtil.runOnUiThread { onProgressUpdateAction.call(1.0f * uploadedSize / totalSize) }
            }

            override fun onUploadRetry(code: String, message: String) {
                Log.d(logTag, "onUploadRetrycode${code}message$message")
            }

            override fun onUploadRetryResume() {
                Log.d(logTag, "onUploadRetryResume")
            }

            override fun onSTSTokenExpried() {
                Log.d(logTag, "onSTSTokenExpried")
                // Refreshes with the same credentials captured in aliYunParamData when the upload
                // started.
                uploader.refreshSTSToken(aliYunParamData.accessKeyId, aliYunParamData.accessKeySecret, aliYunParamData.securityToken, aliYunParamData.expireTime)
            }
        })
    }

    private val logTag = "VOD_UPLOAD_TAG==="


    /**
     * Records name, time, size, type and, for images, dimensions on the entity; the localMedia!!
     * calls throw when the entity has no media.
     */
    private fun fillUploadInfo(uploadFileEntity: UploadFileEntity, objectName: String, uploadFile: File, fileName: String) {
        uploadFileEntity.objectName=objectName
        uploadFileEntity.fileName = fileName
        uploadFileEntity.uploadTime =  DateUtils.toYmdhms(System.currentTimeMillis())
        uploadFileEntity.fileSize =  FileUtils.getFileSize(uploadFile.absolutePath)
        val mimeType = uploadFileEntity.localMedia!!.mimeType
        var fileType = ""
        // Example: "image/jpeg" has its slash at index 5 and gives "jpeg", "video/mp4" gives
        // "mp4", and a type with no slash or ending in a slash gives an empty string.
        val lastIndex = mimeType.lastIndexOf("/")
        if (lastIndex >= 0) {
            if (mimeType.length > lastIndex + 1) {
                fileType = mimeType.substring(lastIndex + 1)
            }
        }
        // Lowercases and maps jpeg to jpg, so "image/JPEG" is stored as "jpg".
        uploadFileEntity.fileType = fileType.lowercase(Locale.getDefault()).replace("jpeg", "jpg")
        uploadFileEntity.resourceType =if(PictureMimeType.isHasVideo(uploadFileEntity.localMedia!!.mimeType)) VIDEO else IMAGE
        // Only images are measured here; index 0 of the size is the width and index 1 the height.
        if (PictureMimeType.isHasImage(uploadFileEntity.localMedia!!.mimeType)) {
            val imgSize =MediaUtils.getImageSize(uploadFile)
            uploadFileEntity.width = imgSize[0]
            uploadFileEntity.height = imgSize[1]
        }
    }

    /**
     * 本地控制进度更新事件频率
     *
     * @return
     */
    fun blockUpdateProgressEvent(): Boolean {
        // Example: with lastUpdateTime 1000, a call at 1001 is blocked; a call at 1002 passes and
        // moves lastUpdateTime to 1002. Only passing calls reset the timer.
        var result = true
        if (SystemClock.elapsedRealtime() - lastUpdateTime < progressIntervalMs) {
            result = true
        } else {
            lastUpdateTime = SystemClock.elapsedRealtime()
            result = false
        }
        return result
    }

    /**
     * 取消上传任務
     *
     * @param task
     */
    fun cancelTask(task: OSSAsyncTask<*>) {
        // Cancels a single task returned by asyncUpload or asyncBatchUpload.
        task.cancel()
    }

    /**
     * 取消上传任務
     *
     * @param uploadTasks
     */
    fun cancelTasks(uploadTasks: List<OSSAsyncTask<*>>?) {
        // An empty list returns at once; otherwise every task is cancelled in order.
        if (LList.getCount(uploadTasks) == 0) {
            return
        }
        if (uploadTasks != null) {
            for (uploadTask in uploadTasks) {
                uploadTask.cancel()
            }
        }
    }

    /**
     * 单例类
     */
    private object SingletonHolder {
        /**
         * Built when SingletonHolder is first used, which happens through the companion's instance
         * field.
         */
        val manager = AliyunUploadManager()
    }



}
