/*
 * Uploads one picked image in two steps. First it fetches temporary upload parameters from the
 * community API; then it builds an OSS client from those credentials and starts a batch upload of
 * a one-entry list. The caller gets the result through UploadListener. The listener and the
 * started tasks are kept in fields so the asynchronous callbacks can reach them, and each
 * uploadImage call replaces the stored listener.
 */
package com.norvozo.module_community.helper

import android.text.TextUtils
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.norvozo.module_community.net.CommunityNetApi
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.entity.UploadFileEntity
import com.tool.common.entity.result.AliYunUploadParamResult
import com.tool.common.manager.AliyunUploadManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import java.io.File
import retrofit2.Response

class DynamicCommentPicUploadHelper {

    /**
     * This is set by uploadImage and read by every later callback; when it is null, results are
     * dropped.
     */
    private var listener: UploadListener? = null
    /**
     * These are the tasks asyncBatchUpload returned, kept so notifyFailure can cancel them.
     */
    private var uploadTasks: List<OSSAsyncTask<*>>? = null

    interface UploadListener {
        fun onSuccess(file: UploadFileEntity?)
        fun onFail(msg: String?)
    }

    /**
     * 图片上传
     */
    fun uploadImage(picFile: LocalMedia, uploadListener: UploadListener?) {
        listener = uploadListener
        val fileList = ArrayList<UploadFileEntity>()
        fileList.add(UploadFileEntity().apply { localMedia = picFile })
        // onErrorReturn turns a network error into an error Response, so doOnNext still runs and
        // the failure reaches onFail through the parameter check instead of ending the stream with
        // an error.
        transformerThread(CommunityNetApi.getAliYunUploadParam())
            .onErrorReturn { toErrorResponse(it) }
            .doOnNext { onUploadParamsResponse(fileList, it) }
            .subscribe()
    }


    // 请求失败处理
    private fun toErrorResponse(it: Throwable): Response<AliYunUploadParamResult> {
        return eResponse(it)
    }

    //获取上传参数回调
    private fun onUploadParamsResponse(
        fileList: ArrayList<UploadFileEntity>,
        response: Response<*>
    )
    {

        // Success needs a successful response, non-null data and a bucket name. Anything else
        // reports the parameter failure.
        val isSucceed = succeed(response, false, null)
        val res = response.body() as AliYunUploadParamResult?

        val data: AliYunUploadParamResult.AliYunParamData? = res?.data

        if (isSucceed &&  data != null && data.ossBucketName != null) {
            uploadWithCredentials(data, fileList)
        } else listener?.onFail("获取上传参数失败")
    }


    /**
     * 通过凭证上传图片
     */
    private fun uploadWithCredentials(
        data: AliYunUploadParamResult.AliYunParamData, afterFilterList: List<UploadFileEntity>
    ) {
        val ins = AliyunUploadManager.ins
        // Missing credential fields become empty strings rather than null.
        val accessKeyId = data.accessKeyId ?: ""
        val accessKeySecret = data.accessKeySecret ?: ""
        val securityToken = data.securityToken ?: ""
        // 创建凭证提供者
        val provider: OSSCredentialProvider =
            ins.createOSSCredentialProvider(accessKeyId, accessKeySecret, securityToken)
        //设置ossClient
        val ossEndpoint = data.ossEndpoint ?: ""
        val ossClient = ins.getOssClient(ossEndpoint, provider)
        startUpload(afterFilterList, ossClient, data)
    }

    private fun startUpload(
        uploadFileEntityList: List<UploadFileEntity>,
        ossClient: OSSClient,
        aliYunParamData: AliYunUploadParamResult.AliYunParamData
    ) {
        // For example, appId "abc" gives "abc/android_dynamic", so path becomes
        // "file/public/abc/android_dynamic". An empty or null appId gives
        // "file/public/android_dynamic".
        val imgUrl = if (!TextUtils.isEmpty(aliYunParamData.appId)) aliYunParamData.appId + File.separator + "android_dynamic" else "android_dynamic"
        val path = "file/public/${imgUrl}"
        // ossBucketName was checked for non-null in onUploadParamsResponse before this path is
        // reached.
        uploadTasks = AliyunUploadManager.ins.asyncBatchUpload(ossClient,
            aliYunParamData.ossBucketName!!,
            path,
            uploadFileEntityList,
            { handleProgress(it) },
            { notifySuccess(it) }) { notifyFailure(it) }
    }

    private fun handleProgress(progress: Float) {
    }

    private fun notifySuccess(uploadFileEntityList: List<UploadFileEntity>?) {
        // Only the first entry is reported, which matches the single file passed in. A null or
        // empty list reports onSuccess(null).
        listener?.onSuccess(uploadFileEntityList?.getOrNull(0))
    }

    private fun notifyFailure(msg: String?) {
        // Any failure cancels all started tasks, and the caller receives a fixed message in place
        // of msg.
        AliyunUploadManager.ins.cancelTasks(uploadTasks)
        listener?.onFail("图片上传失败")
    }


}
