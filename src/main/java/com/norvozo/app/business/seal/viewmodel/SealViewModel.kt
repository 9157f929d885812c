/*
 * Runs the seal check flow and its supporting screen tasks. The flow is: pick one local image,
 * upload it, submit a check request that returns a bizid, then poll a result endpoint every five
 * seconds. Polling stops when the result completes, a request fails, or the tick limit passes, and
 * the outcome goes to resultData when check_type is 1 or to resultFileData otherwise. The view
 * model also loads labels and the record list, saves a drawn View as a PNG into MediaStore,
 * downloads a PDF into the cache, and maps result codes to drawables. Network errors are turned
 * into Response objects by eResponse, so each doOnNext handler also runs on failure and posts
 * null. The only shared mutable state is pollDisposable, which keeps at most one poll alive.
 */
package com.norvozo.app.business.seal.viewmodel

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import androidx.core.graphics.createBitmap
import com.norvozo.app.R
import com.norvozo.app.base.net.DownloadManager
import com.norvozo.app.base.rx.RxExecutors
import com.norvozo.util_base_module.utils.LList
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.param.SealCheckParam
import com.tool.common.entity.param.SealRecordListParam
import com.tool.common.entity.param.SealResultFileParam
import com.tool.common.entity.param.SealResultParam
import com.tool.common.entity.result.SealCheckResult
import com.tool.common.entity.result.SealLabels
import com.tool.common.entity.result.SealLabelsResult
import com.tool.common.entity.result.SealRecordList
import com.tool.common.entity.result.SealRecordListResult
import com.tool.common.entity.result.SealResult
import com.tool.common.entity.result.SealResultFile
import com.tool.common.entity.result.SealResultFileResult
import com.tool.common.entity.result.SealResultResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.CommonUploadManager
import com.tool.common.net.Domain
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.pictureselect.GlideEngine
import com.tool.common.pictureselect.ImageFileCompressEngine
import com.tool.common.pictureselect.ImageFileCropEngine
import com.tool.common.pictureselect.ImageSandboxFileEngine
import com.tool.common.storage.StorageUtils
import com.tool.common.util.AppUtil
import com.tool.common.util.FileUtils
import com.tool.common.util.MD5Util
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.OutputStream
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import retrofit2.Response

class SealViewModel(application: Application) : BaseViewModel(application) {

    companion object {
        /**
         * Ticks allowed per poll. Ticks fire at 0, 5, …, 45 s and each sends one request, so there
         * are 10 requests; if polling is still running, the 11th tick at 50 s ends it with a null
         * result and sends nothing.
         */
        private const val MAX_POLL_COUNT = 10
    }

    /**
     * Holds the single active polling subscription. startPolling replaces it, and dispatchResult
     * and onCleared dispose it, so no tick keeps firing after a result or after the view model is
     * cleared.
     */
    private var pollDisposable: Disposable? = null

    override fun onCleared() {
        super.onCleared()
        pollDisposable?.dispose()
    }

    /**
     * Single-shot events for the UI; on failure resultData, resultFileData, labelsData and
     * resultRecordListData receive null, while localPicData is only posted with a media that has a
     * non-empty path.
     */
    val localPicData = SingleLiveEvent<LocalMedia>()
    val labelsData = SingleLiveEvent<SealLabels>()
    val resultData = SingleLiveEvent<SealResult>()
    val resultFileData = SingleLiveEvent<SealResultFile>()
    val resultRecordListData = SingleLiveEvent<SealRecordList>()

    /**
     * Handles the picker result and reads only the first item, since selectLocalPic caps selection
     * at one; a missing item or empty path shows a toast and posts nothing, and cancelling does
     * nothing.
     */
    private val resultLocalCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: ArrayList<LocalMedia>?) {
            val availablePath = result?.firstOrNull()?.availablePath
            if (availablePath.isNullOrEmpty()) {
                ToastUtils.show("图片无效")
                return
            }
            localPicData.postValue(result?.firstOrNull())
        }

        override fun onCancel() {
        }
    }


    /**
     * 请求印章历史记录列表
     */
    fun reqSealRecordList(param: SealRecordListParam) {
        // Because onErrorReturn maps any error to a Response, doOnNext always runs and the bare
        // subscribe never receives an error.
        NetApi.reqSealRecordList(param)
            .transformerThread()
            .onErrorReturn(::toRecordListErrorResponse)
            .doOnNext(::onRecordListResponse)
            .subscribe()
    }

    private fun onRecordListResponse(response: Response<*>) {
        // A failed response or a body that is not a SealRecordListResult posts null.
        resultRecordListData.postValue(if (succeed(response)) (response.body() as? SealRecordListResult)?.data else null)
    }

    /**
     * 将指定View保存到相册 PNG图片 ARGB8888
     *
     * @param view     任意控件 注：必须对view进行了measure且宽高大于0，否则抛异常
     * @param action1  回调
     */
    @SuppressLint("NewApi")
    fun saveViewToGallery(activity: Activity, view: View, action1: Action1<Boolean>) {
        // Drawing and file I/O run on a plain new thread, and only the callback is moved back to
        // the UI thread; isOk is a mutable holder that stays false unless compress reports
        // success.
        Thread {
            val isOk = Ref.BooleanRef()
            // View绘制出的Bitmap
            val bitmap = view.run {
                // The bitmap takes the view's current width and height, so an unmeasured view with
                // zero size makes createBitmap throw on this thread.
                createBitmap(width, height, Bitmap.Config.ARGB_8888).also {
                    draw(Canvas(it))
                }
            }


            // 1、图片名称（以当前时间毫秒的MD5为名称）
            val displayName: String = MD5Util.ecodeByMD5(System.currentTimeMillis().toString())
            // 2、设置文件信息（名称、类型，Android Q以上还设置存储路径）
            val values = ContentValues().apply {
                // 文件名称
                put(MediaStore.MediaColumns.DISPLAY_NAME, "$displayName.png")
                // 类型
                put(MediaStore.MediaColumns.MIME_TYPE, "image/png")

                // RELATIVE_PATH is only put on Q and later; older versions leave the storage
                // location to MediaStore's default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
                }

            }

            // 3、保存图片（插入系统图库）
            val resolver = activity.contentResolver

            // 4、写入文件
            var outputStream: OutputStream? = null
            try {
                // If insert returns null, or no stream can be opened, nothing is written and isOk
                // stays false; any exception is printed and also leaves it false.
                val insertUri = resolver.insert(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    values
                )
                if (insertUri != null) {
                    outputStream = resolver.openOutputStream(insertUri)
                    if (outputStream != null) {
                        isOk.element = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // The stream is closed in finally, so it is released even when compress throws.
                outputStream?.close()
            }
            // The callback runs exactly once per call with the final flag, whichever branch was
            // taken above.
            AppUtil.runOnUiThread {
                action1.call(isOk.element)
            }
        }.start()

    }


    /**
     * Uploads the single image first. On upload failure or an empty first file id, null is posted
     * to the LiveData that check_type selects. Otherwise the caller's param is changed in place
     * (file_id is set) before the check request is sent.
     */
    fun sealCheck(param: SealCheckParam, filePath: String) {
        CommonUploadManager.getInstance()
            .uploadImages(
                arrayListOf(filePath),
                Domain.UPLOAD_PUBLIC, "seal"
            ).continueWith {
                if (it.isFaulted) {
                    ToastUtils.show("图片上传失败")
                    if (param.check_type == 1) {
                        resultData.postValue(null)
                    } else {
                        resultFileData.postValue(null)
                    }
                } else {
                    // Null ids and URLs become "", so the TextUtils.isEmpty check below catches a
                    // missing id in the same way as an absent first element.
                    val picFileIds = it.result?.map { it.file_id ?: "" }
                    val picFileUrls = it.result?.map { it.file_url ?: "" }

                    val fileId = LList.getElement(picFileIds, 0)
                    val picFileUrl = LList.getElement(picFileUrls, 0)

                    if (TextUtils.isEmpty(fileId)) {
                        ToastUtils.show("图片上传失败")
                        if (param.check_type == 1) {
                            resultData.postValue(null)
                        } else {
                            resultFileData.postValue(null)
                        }
                        return@continueWith
                    }
                    param.file_id = fileId

                    // The first uploaded file URL is passed along so the file-type poll can return
                    // it if the result never completes.
                    NetApi.reqSealCheck(param)
                        .transformerThread()
                        .onErrorReturn(::toCheckErrorResponse)
                        .doOnNext {
                            onCheckResponse(param, picFileUrl, it)
                        }
                        .subscribe()
                }
            }
    }


    /**
     * Each poll gets its own counter starting at zero, so a new check does not inherit ticks from
     * a previous one. The old subscription is disposed before the new one is stored, which cancels
     * any check still pending.
     */
    private fun startPolling(checkType: Int, bizId: String, picFileUrl: String? = null) {
        // 每次轮询各自计数
        val count = Ref.IntRef()

        pollDisposable?.dispose()
        // An initial delay of 0 makes the first result request go out immediately; ticks are
        // handled on the main thread before each request moves through transformerThread.
        pollDisposable = Flowable.interval(0, 5, TimeUnit.SECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                onPollTick(count, checkType, bizId, picFileUrl)
            }

            .subscribe()
    }

    /**
     * Each tick sends its own request without waiting for earlier ones. The handler dispatches
     * data when the result has completed, dispatches null when the request fails, and on the tick
     * numbered MAX_POLL_COUNT with the result still pending dispatches a fallback and shows a
     * toast. On ticks 1 to 9 a pending result does nothing, so polling simply continues.
     */
    private fun onPollTick(count: Ref.IntRef, checkType: Int, bizId: String, picFileUrl: String?) {

        // Incremented before the checks, so the first tick counts as 1 and the tenth request is
        // sent on count 10.
        count.element++

        if (count.element > MAX_POLL_COUNT) {
            dispatchResult(checkType, null, null)
            return
        }

        if (checkType == 1) {

            val resultParam = SealResultParam()
            resultParam.bizid = bizId

            NetApi.reqSealResult(resultParam)
                .transformerThread()
                .onErrorReturn(::toResultErrorResponse)
                .doOnNext {

                    val succeed = it.succeed()
                    // Completion counts only on a successful response whose data reports
                    // is_completed true; a null body or data counts as pending.
                    val isCompleted = succeed &&
                            it.body()
                                ?.data?.is_completed == true

                    if (isCompleted) {
                        dispatchResult(
                            checkType,
                            it.body()?.data,
                            null
                        )
                    } else if (!succeed) {
                        dispatchResult(checkType, null, null)
                    } else if (count.element == MAX_POLL_COUNT) {
                        dispatchResult(checkType, null, null)
                        ToastUtils.show("核验失败")
                    }
                }
                .subscribe()

        } else {

            val param = SealResultFileParam()
            param.bizid = bizId

            NetApi.reqSealResultFile(param)
                .transformerThread()
                .onErrorReturn(::toResultFileErrorResponse)
                .doOnNext {

                    val succeed = it.succeed()
                    val isCompleted = succeed &&
                            it.body()
                                ?.data?.is_completed == true

                    if (isCompleted) {
                        dispatchResult(
                            checkType,
                            null,
                            it.body()?.data
                        )
                    } else if (!succeed) {
                        dispatchResult(checkType, null, null)
                    } else if (count.element == MAX_POLL_COUNT) {
                        // For the file type the fallback still carries the uploaded picture URL,
                        // so the observer receives a non-null object with only pic_url set.
                        val sealResultFile = SealResultFile()
                        sealResultFile.pic_url = picFileUrl
                        dispatchResult(checkType, null, sealResultFile)
                        ToastUtils.show("核验失败")
                    }
                }
                .subscribe()
        }
    }


    /**
     * Disposes polling first so no further ticks start, then posts only one of the two values,
     * chosen by checkType.
     */
    private fun dispatchResult(
        checkType: Int,
        sealResult: SealResult? = null,
        sealResultFile: SealResultFile? = null
    ) {
        pollDisposable?.dispose()

        if (checkType == 1) {
            resultData.postValue(sealResult)
        } else {
            resultFileData.postValue(sealResultFile)
        }
    }

    private fun toCheckErrorResponse(throwable: Throwable): Response<SealCheckResult> =
        throwable.eResponse()

    /**
     * A bizid is read only from a successful response. When it is empty, null is posted and no
     * polling starts. In that branch a null check_type goes to resultFileData because it is not 1,
     * while the polling branch treats a null check_type as 1.
     */
    private fun onCheckResponse(data: SealCheckParam, picFileUrl: String?, it: Response<SealCheckResult>) {
        val bizId = if (it.succeed()) it.body()?.data?.bizid
        else null

        if (TextUtils.isEmpty(bizId)) {
            if (data.check_type == 1) {
                resultData.postValue(null)
            } else {
                resultFileData.postValue(null)
            }
            return
        } else {
            startPolling(
                data.check_type ?: 1,
                bizId!!,
                picFileUrl
            )
        }
    }


    private fun toResultErrorResponse(throwable: Throwable): Response<SealResultResult> =
        throwable.eResponse()

    private fun toResultFileErrorResponse(throwable: Throwable): Response<SealResultFileResult> =
        throwable.eResponse()


    private fun startDownload(downloadModel: DownloadManager.DownloadModel) {
        DownloadManager.download(downloadModel)
    }

    /**
     * 下载pdf
     */
    fun downloadPDF(url: String?, callback: Action1<String?>?) {
        // A null or empty URL returns null to the callback at once, on the caller's thread,
        // without touching the cache.
        if (url.isNullOrEmpty()) {
            callback?.call(null)
            return
        }

        val downloadModel = DownloadManager.DownloadModel()
        downloadModel.url = url
        downloadModel.targetFolder = StorageUtils.getCachePath("pdf")
        // 生成唯一文件名
        downloadModel.targetFileName = MD5Util.ecodeByMD5(url) + ".pdf"
        FileUtils.deleteFile(downloadModel.targetFolder + downloadModel.targetFileName)
        // Success hands the callback the same concatenated path; failure shows a toast and hands
        // null; progress updates are ignored.
        downloadModel.listener = object : DownloadManager.DownloadListener {
            override fun onSuccess() {
                callback?.call(downloadModel.targetFolder + downloadModel.targetFileName)
            }

            override fun onFail() {
                ToastUtils.show("下载文件失败")
                callback?.call(null)
            }

            override fun onProgress(progress: Int) {
            }
        }
        // The download is started on the Io executor rather than on the caller's thread.
        RxExecutors.Io.execute { startDownload(downloadModel) }
    }

    /**
     * Opens an image-only gallery with single selection, four columns, a camera entry, no preview,
     * and crop, compress and sandbox engines; the chosen item reaches resultLocalCallback.
     */
    fun selectLocalPic(activity: Activity) {
        PictureSelector.create(activity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setCropEngine(ImageFileCropEngine(245f, 336f, true))
            .setCompressEngine(ImageFileCompressEngine())
            .setSandboxFileEngine(ImageSandboxFileEngine())
            .isPreviewImage(false)//是否可预览图片
            .setImageSpanCount(4)
            .setMaxSelectNum(1)
            .isDisplayCamera(true)
            .forResult(resultLocalCallback)
    }

    /**
     * Only "2" and "3" select the e8f7ed background; every other string, including unknown ones,
     * selects fff5ed, so for example "-1" and "7" give the same drawable.
     */
    fun getResultBg(result: String): Int {
        return when (result) {
            "-2", "-1" -> R.drawable.bg_8_corner_fff5ed
            "0", "1" -> R.drawable.bg_8_corner_fff5ed
            "2", "3" -> R.drawable.bg_8_corner_e8f7ed
            else -> R.drawable.bg_8_corner_fff5ed
        }
    }


    /**
     * Matches getResultBg: "2" or "3" selects the 149e52 header, and every other value selects the
     * de4d1d header.
     */
    fun getResultHeadBg(
        result: String
    ): Int {
        return when (result) {
            "-2", "-1" -> R.drawable.bg_round_rect_de4d1d_topleft_topright_8radius
            "0", "1" -> R.drawable.bg_round_rect_de4d1d_topleft_topright_8radius
            "2", "3" -> R.drawable.bg_round_rect_149e52_topleft_topright_8radius
            else -> R.drawable.bg_round_rect_de4d1d_topleft_topright_8radius
        }
    }


    fun reqLabels() {
        // Uses the same pattern as the record list: errors become a Response, and labelsData
        // receives the data or null.
        NetApi.reqSealLabels()
            .transformerThread()
            .onErrorReturn(::toLabelsErrorResponse)
            .doOnNext {
                onLabelsResponse(it)
            }
            .subscribe()
    }

    private fun toLabelsErrorResponse(throwable: Throwable): Response<SealLabelsResult> {
        return throwable.eResponse()
    }

    private fun onLabelsResponse(it: Response<SealLabelsResult>) {
        labelsData.postValue(if (it.succeed()) it.body()?.data else null)
    }


    /**
     * Error mapper used by reqSealRecordList so its doOnNext also runs on failure.
     */
    private fun toRecordListErrorResponse(throwable: Throwable): Response<SealRecordListResult> {
        return throwable.eResponse()
    }
}
