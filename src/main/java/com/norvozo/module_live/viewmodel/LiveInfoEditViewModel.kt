/*
 * Backs a screen that creates or edits a live session: it picks a cover image, uploads it to
 * Aliyun OSS, then sends a create or edit request. It also loads the co-host count options,
 * websites and mount products, and shows option pickers. A new cover goes through
 * uploadImageThenSubmit, onAliYunParamResponse, startOssUpload, uploadFilesToOss, onUploadSuccess
 * and submitLive, which calls createLive or editLive. Results reach the UI through SingleLiveEvent
 * fields. editMode must be set by uploadImageThenSubmit before submitLive reads it, and
 * uploadTasks is kept so a failed upload can cancel the batch.
 */
package com.norvozo.module_live.viewmodel

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.FragmentManager
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask
import com.norvozo.module_live.entity.param.CoverUploadOssEntity
import com.norvozo.module_live.entity.param.ReqCreateLiveParam
import com.norvozo.module_live.entity.result.CoverFile
import com.norvozo.module_live.entity.result.LiveDetail
import com.norvozo.module_live.net.LiveNetApi
import com.norvozo.util_base_module.utils.NumberConvertUtils
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseViewModel
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.UploadFileEntity
import com.tool.common.entity.param.PublishDynamicParam
import com.tool.common.entity.BaseModel
import com.tool.common.entity.result.AliYunUploadParamResult
import com.tool.common.entity.result.LiveRoomMountProductList
import com.tool.common.entity.result.LiveRoomMountProductListResult
import com.tool.common.entity.result.Website
import com.tool.common.entity.result.WebsiteResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.manager.AliyunUploadManager
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.pictureselect.ui.GPPictureSelector
import com.tool.common.routerservice.DynamicRouterService
import com.tool.common.ui.KeyboardUtils
import com.tool.common.ui.PickerViewUtil
import com.tool.common.util.FileUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.tool.common.viewmodel.AssociationJobDependentViewModel
import com.tool.common.viewmodel.MountProductGlobalViewModel
import com.xuexiang.xui.widget.picker.wheelview.interfaces.IPickerViewItem
import com.xuexiang.xui.widget.picker.widget.OptionsPickerView
import com.xuexiang.xui.widget.picker.widget.builder.OptionsPickerBuilder
import retrofit2.Response
import java.io.File
import kotlin.math.max

class LiveInfoEditViewModel(application: Application) : BaseViewModel(application) {

    var mountProductGlobalViewModel: MountProductGlobalViewModel? = null

    // 相关职位
    var dependentViewModel: AssociationJobDependentViewModel? = null

    val selectPicLiveData = SingleLiveEvent<LocalMedia>()
    /**
     * The Boolean is the result of succeed(); the String is a fixed success text, posted even when
     * the Boolean is false, so observers should read the Boolean first.
     */
    val submitLiveData = SingleLiveEvent<Pair<Boolean, String>>()
    /**
     * The first value echoes the isNeedShowSelectDialog flag given to getLiveNumberConnections, so
     * the observer knows whether to open the picker or only cache the list.
     */
    val liveNumberConnectionsLiveData = SingleLiveEvent<Pair<Boolean, List<DictModel>?>>()
    val websiteListLiveData = SingleLiveEvent<List<Website>>()
    val mountProductListData = SingleLiveEvent<LiveRoomMountProductList>()

    /**
     * Current co-host choice, starting at the entry whose value is "0";
     * showSelectLiveNumberConnectionsDialog matches entries against its value, not the object, to
     * preselect a row.
     */
    var selectConnectMicCount: DictModel = DictModel().apply {
        this.value = "0"
        this.label = "不使用连麦"
    }

    /**
     * Null until uploadFilesToOss starts a batch; onUploadFailure hands it to cancelTasks so other
     * tasks from the same batch can be stopped.
     */
    private var uploadTasks: List<OSSAsyncTask<*>>? = null

    /**
     * Receives picker results from selectPic. Only the first item is looked at, and an empty or
     * null result is ignored. Cancelling does nothing.
     */
    private val resultCallback = object : OnResultCallbackListener<LocalMedia> {
        override fun onResult(result: java.util.ArrayList<LocalMedia>?) {
            if (result.isNullOrEmpty()) return
            // The limit is 1024 * 1024 * 5 = 5,242,880 bytes; for example a 6,000,000-byte image
            // is rejected with a toast and never posted.
            if (FileUtils.getFileSize(result[0].availablePath) > (1024 * 1024 * 5)) {
                ToastUtils.show("图片不能超过5MB")
                return
            }

            selectPicLiveData.postValue(result[0])
        }

        override fun onCancel() {
        }
    }

    /**
     * One lazily built instance, so repeated calls to showSelectWebsiteDialog check for and insert
     * the same object instead of piling up new ones.
     */
    private val noWebsite by lazy {
        Website().apply {
            title = "不挂载"
        }
    }

    //获取挂播商品列表
    fun reqLiveMountProductList(liveSessionNo: String? = null) {
        // onErrorReturn turns a thrown error into a Response through eResponse, so doOnNext still
        // runs and the stream does not end with an error; the same pattern is used for every
        // request here.
        LiveNetApi.reqLiveMountProductList(liveSessionNo)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                onMountProductListResponse(it)
            }.subscribe()
    }

    private fun onMountProductListResponse(it: Response<LiveRoomMountProductListResult>) {
        // On failure null is posted, so observers of mountProductListData must handle a null list.
        val liveRoomMountProductList = if (it.succeed(false)) {
            it.body()?.data
        } else {
            null
        }
        mountProductListData.postValue(liveRoomMountProductList)
    }

    /**
     * Written only by uploadImageThenSubmit and read by submitLive to choose editLive over
     * createLive; it keeps its last value between submissions.
     */
    private var editMode = false

    /**
     * Shows progress before the dictionary call; onConnectCountsLoaded hides it whatever the
     * result, and the flag is passed both to the manager and back to observers.
     */
    fun getLiveNumberConnections(isNeedShowSelectDialog: Boolean = false) {
        showProgress()
        DictDataManager.ins.getLiveNumberConnections(
            { onConnectCountsLoaded(isNeedShowSelectDialog, it) }, isNeedShowSelectDialog
        )
    }

    private fun onConnectCountsLoaded(
        isNeedShowSelectDialog: Boolean, it: List<DictModel>?
    ) {
        hideProgress()
        liveNumberConnectionsLiveData.postValue(Pair(isNeedShowSelectDialog, it))
    }

    /**
     * Opens the gallery for one compressed image cropped to 3:4; the choice arrives in
     * resultCallback, which filters it by size.
     */
    fun selectPic(activity: Activity) {
        // 进入相册
        GPPictureSelector.create(
            activity,
            SelectMimeType.ofImage()
        )
            .withCompressImage()
            .setCropRatio(3f, 4f, false, true)
            .setMaxImageSelectNum(1)
            .forResult(resultCallback)
    }

    /**
     * Reached from onUploadSuccess with the uploaded entities. Only the first entity becomes the
     * cover; its OSS metadata is copied into an OssFileInfoBean under coverFileId. With a null or
     * empty list the params go out unchanged.
     */
    private fun submitLive(params: ReqCreateLiveParam, fileList: List<UploadFileEntity>? = null) {
        if (!fileList.isNullOrEmpty()) {
            val ossFiles = CoverUploadOssEntity()
            val coverFile = fileList[0]
            val fileInfo = PublishDynamicParam.OssFileInfoBean().apply {
                size = coverFile.fileSize
                fileType = coverFile.fileType
                resourceType = coverFile.resourceType
                path = coverFile.objectName
                uploadTime = coverFile.uploadTime
                fileName = coverFile.fileName
                width = coverFile.width
                height = coverFile.height
                acl = coverFile.acl
                coverUrl = coverFile.coverUrl
            }
            ossFiles.coverFileId = fileInfo
            params.__ossFiles__ = ossFiles
        }
        // Create and edit share this path; only editMode decides which endpoint receives the same
        // params.
        if (editMode) {
            LiveNetApi.editLive(params)
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    onEditLiveResponse(it)
                }.subscribe()
        } else {
            LiveNetApi.createLive(params)
                .transformerThread()
                .onErrorReturn { it.eResponse() }
                .doOnNext {
                    onCreateLiveResponse(it)
                }.subscribe()
        }
    }

    /**
     * Hides the progress shown by uploadImageThenSubmit before posting the outcome.
     */
    private fun onEditLiveResponse(response: Response<BaseModel>) {
        showOrHideProgress.postValue(false)
        submitLiveData.postValue(Pair(response.succeed(), "保存成功"))
    }

    private fun onCreateLiveResponse(response: Response<BaseModel>) {
        showOrHideProgress.postValue(false)
        submitLiveData.postValue(Pair(response.succeed(), "创建成功"))
    }

    /**
     * Keeps a cover that is already on the server, so nothing is uploaded. It always calls
     * editLive, whatever editMode holds. The width and height of preCoverFile are converted to Int
     * through NumberConvertUtils.getInt.
     */
    fun reqSubmitWithNetImage(param: ReqCreateLiveParam, preCoverFile: CoverFile) {
        showOrHideProgress.postValue(true)
        val ossFiles = CoverUploadOssEntity()
        val fileInfo = PublishDynamicParam.OssFileInfoBean().apply {
            id = preCoverFile.id
            resourceType = preCoverFile.resourceType
            width = NumberConvertUtils.getInt(preCoverFile.width)
            height = NumberConvertUtils.getInt(preCoverFile.height)
            smallUrl = preCoverFile.smallUrl
            url = preCoverFile.url
        }
        ossFiles.coverFileId = fileInfo
        param.__ossFiles__ = ossFiles
        LiveNetApi.editLive(param)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                onEditCoverResponse(it)
            }.subscribe()
    }

    /**
     * Ends the flow of reqSubmitWithNetImage, clearing the progress it showed.
     */
    private fun onEditCoverResponse(response: Response<BaseModel>) {
        showOrHideProgress.postValue(false)
        submitLiveData.postValue(Pair(response.succeed(), "保存成功"))
    }

    fun reqWebsiteList() {
        LiveNetApi.reqWebsiteList()
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                onWebsiteListResponse(it)
            }.subscribe()
    }

    /**
     * Posts null on failure or when the body has no data or list, so observers must accept null.
     */
    private fun onWebsiteListResponse(it: Response<WebsiteResult>) {
        val websiteList = if (it.succeed(false)) {
            it.body()?.data?.list
        } else {
            null
        }

        websiteListLiveData.postValue(websiteList)
    }

    /**
     * Entry point for a new local cover. The single LocalMedia is wrapped in a list for the batch
     * uploader. Progress stays visible until the submit response, a parameter failure or an upload
     * failure hides it.
     */
    fun uploadImageThenSubmit(
        param: ReqCreateLiveParam, picFile: LocalMedia, isEditMode: Boolean = false
    ) {
        editMode = isEditMode
        val uploadFileList = arrayListOf<UploadFileEntity>().apply {
            add(UploadFileEntity().apply { localMedia = picFile })
        }
        showOrHideProgress.postValue(true)

        NetApi.getAliYunUploadParam().transformerThread().onErrorReturn { it.eResponse() }
            .doOnNext {
                onAliYunParamResponse(param, uploadFileList, it)
            }.subscribe()
    }

    private fun onAliYunParamResponse(
        params: ReqCreateLiveParam, uploadFileList: ArrayList<UploadFileEntity>, it: Response<AliYunUploadParamResult>
    ) {
        val isNext = it.succeed(failHintStr = "获取上传参数失败")
        val aliYunUploadParamResult = it.body()
        val data = aliYunUploadParamResult?.data

        // The upload starts only when the request succeeded and carried data with a bucket name.
        // Every other path must hide the progress shown by uploadImageThenSubmit.
        if (isNext && data != null && data.ossBucketName != null) {
            startOssUpload(params, data, uploadFileList)
        } else {
            showOrHideProgress.postValue(false)
        }
    }

    /**
     * Builds an OSS client from the temporary credentials returned by the server; null credential
     * or endpoint fields are passed on as empty strings instead of stopping the upload.
     */
    private fun startOssUpload(
        params: ReqCreateLiveParam,
        data: AliYunUploadParamResult.AliYunParamData,
        afterFilterList: List<UploadFileEntity>
    ) {
        val credentialProvider = AliyunUploadManager.ins.createOSSCredentialProvider(
            data.accessKeyId ?: "", data.accessKeySecret ?: "", data.securityToken ?: ""
        )
        val endPoint = data.ossEndpoint ?: ""
        val ossClient = AliyunUploadManager.ins.getOssClient(endPoint, credentialProvider)
        uploadFilesToOss(params, afterFilterList, ossClient, data)
    }

    private fun uploadFilesToOss(
        params: ReqCreateLiveParam,
        uploadFileEntityList: List<UploadFileEntity>,
        ossClient: OSSClient,
        aliYunParamData: AliYunUploadParamResult.AliYunParamData
    ) {
        // Example: appId "123" gives "file/public/123/android_live" (File.separator is "/" on
        // Android); a null or empty appId gives "file/public/android_live".
        val ossBucketDir =
            if (!TextUtils.isEmpty(aliYunParamData.appId)) "${aliYunParamData.appId}${File.separator}android_live"
            else "android_live"
        val startPath = "file/public/$ossBucketDir"

        // ossBucketName is force-unwrapped; onAliYunParamResponse lets no null bucket name reach here.
        uploadTasks = AliyunUploadManager.ins.asyncBatchUpload(ossClient,
            aliYunParamData.ossBucketName!!,
            startPath,
            uploadFileEntityList,
            ::onUploadProgress,
            {
                // The lambda captures params so the finished upload list can be merged into the
                // same request object in submitLive.
                onUploadSuccess(params, it)
            },
            ::onUploadFailure
        )
    }

    private fun onUploadProgress(progress: Float) {
    }

    private fun onUploadSuccess(params: ReqCreateLiveParam, it: List<UploadFileEntity>) {
        submitLive(params, it)
    }

    /**
     * Cancels the batch stored in uploadTasks, shows a toast and hides progress; no create or edit
     * request is sent.
     */
    private fun onUploadFailure(message: String?) {
        AliyunUploadManager.ins.cancelTasks(uploadTasks)
        ToastUtils.show("图片上传失败")
        showOrHideProgress.postValue(false)
    }

    /**
     * Gets the dialog through the router service; if the service or dialog is null nothing is
     * shown. showNow adds the fragment at once instead of queuing the transaction.
     */
    fun showAddAssociationJobFragment(manager: FragmentManager) {
        val bundle = Bundle()
        bundle.putInt("FROM_SOURCE", 2)
        DynamicRouterService.getDynamicRouterService()?.getAddAssociationJobDialogFragment(bundle)
            ?.showNow(manager, "AddAssociationJobDialogFragment")
    }

    /**
     * Passes the live detail, the current mount list and the chosen product ids to the dialog as
     * serializable or string-list extras; any of them may be null.
     */
    fun showMountProductFragment(
        manager: FragmentManager,
        liveDetail: LiveDetail?,
        liveRoomMountProductList: LiveRoomMountProductList?,
        productIds: ArrayList<String>?
    ) {
        val bundle = Bundle()
        bundle.putSerializable("LIVE_DETAIL", liveDetail)
        bundle.putSerializable("LIVE_ROOM_MOUNT_PRODUCT_LIST", liveRoomMountProductList)
        bundle.putStringArrayList("LIVE_ROOM_MOUNT_PRODUCT_IDS", productIds)
        DynamicRouterService.getDynamicRouterService()?.getMountProductDialogFragment(bundle)
            ?.showNow(manager, "MountProductDialogFragment")
    }

    /**
     * 显示连麦人数选择弹框
     */
    fun showSelectLiveNumberConnectionsDialog(
        mActivity: Activity, liveNumbers: List<DictModel>?, selectAction: Action1<DictModel>
    ) {
        KeyboardUtils.hideSoftInput(mActivity)
        val index = liveNumbers?.indexOfFirst {
            TextUtils.equals(it.value, selectConnectMicCount.value)
        }
        // A null list gives a null index and a missing match gives -1; both fall back to row 0.
        // Example: values "0","1","2" with the current value "2" selects row 2.
        val selectIndex = if (index != null && index < 0) 0 else index ?: 0

        // The picker reports the chosen row in options1; the other columns are unused because only
        // one list is set.
        val build = OptionsPickerBuilder(mActivity) { view, options1, options2, options3 ->
            onConnectCountSelected(
                liveNumbers,
                selectAction,
                view,
                options1,
                options2,
                options3
            )
        }
        // setCommonParam is an extension in PickerViewUtil, so it is called inside
        // with(PickerViewUtil) and gives the picker its title.
        val numberPicker: OptionsPickerView<DictModel> =
            with(PickerViewUtil) {
                build.setCommonParam(mActivity, "连麦人数")
            }
        numberPicker.setSelectOptions(selectIndex)
        numberPicker.setPicker(liveNumbers)
        numberPicker.show()
    }

    private fun onConnectCountSelected(
        liveNumbers: List<DictModel>?,
        selectAction: Action1<DictModel>,
        view: View?,
        options1: Int,
        options2: Int,
        options3: Int
    ): Boolean {
        // getOrNull turns an out-of-range row or a null list into a null given to selectAction,
        // avoiding an exception.
        selectAction.call(liveNumbers?.getOrNull(options1))
        return false
    }

    fun showSelectPrivilegeDialog(
        mActivity: Activity, target: WatchPrivilege?, selectAction: Action1<WatchPrivilege>
    ) {
        KeyboardUtils.hideSoftInput(mActivity)
        val watchPrivilegeList = getWatchPrivilegeList()
        // indexOf uses the id-based equals of WatchPrivilege, so a target built elsewhere with the
        // same id still matches; a null or unknown target gives -1, which max turns into row 0.
        val indexOf = watchPrivilegeList.indexOf(target)
        val selectIndex = max(indexOf, 0)

        val build = OptionsPickerBuilder(mActivity) { view, options1, options2, options3 ->
            onPrivilegeSelected(
                watchPrivilegeList,
                selectAction,
                view,
                options1,
                options2,
                options3
            )
        }

        val numberPicker: OptionsPickerView<WatchPrivilege> =
            with(PickerViewUtil) {
                build.setCommonParam(mActivity, "观看权限")
            }
        numberPicker.setSelectOptions(selectIndex)
        numberPicker.setPicker(watchPrivilegeList)
        numberPicker.show()
    }

    private fun onPrivilegeSelected(
        watchPrivilegeList: ArrayList<WatchPrivilege>,
        selectAction: Action1<WatchPrivilege>,
        view: View?,
        options1: Int,
        options2: Int,
        options3: Int
    ): Boolean {
        selectAction.call(watchPrivilegeList.getOrNull(options1))
        return false
    }

    /**
     * Mutates the caller's list: the noWebsite entry is put at index 0 once, so row 0 always means
     * no website, and a null or missing target preselects it.
     */
    fun showSelectWebsiteDialog(
        mActivity: Activity,
        list: ArrayList<Website>,
        target: Website?,
        selectAction: Action1<Website>
    ) {
        KeyboardUtils.hideSoftInput(mActivity)
        if (!list.contains(noWebsite)) {
            list.add(0, noWebsite)
        }

        val indexOf = list.indexOf(target)
        val selectIndex = max(indexOf, 0)

        val build = OptionsPickerBuilder(mActivity) { view, options1, options2, options3 ->
            onWebsiteSelected(list, selectAction, view, options1, options2, options3)
        }
        val numberPicker: OptionsPickerView<Website> =
            with(PickerViewUtil) {
                build.setCommonParam(mActivity, "招聘官网")
            }
        numberPicker.setSelectOptions(selectIndex)
        numberPicker.setPicker(list)
        numberPicker.show()
    }

    private fun onWebsiteSelected(
        list: ArrayList<Website>,
        selectAction: Action1<Website>,
        view: View?,
        options1: Int,
        options2: Int,
        options3: Int
    ): Boolean {
        // Row indexes match list positions, including the inserted noWebsite entry at 0.
        selectAction.call(list.getOrNull(options1))
        return false
    }

    /**
     * Builds a fresh list on every call, with ids "0" and "1"; callers compare entries through
     * equals, so sharing instances is not needed.
     */
    fun getWatchPrivilegeList(): ArrayList<WatchPrivilege> {
        return arrayListOf(
            WatchPrivilege("公开", "0"), WatchPrivilege("仅会员可见", "1")
        )
    }

    /**
     * Although a data class, it overrides equals and hashCode so that only id counts:
     * WatchPrivilege("x", "1") equals the second list entry, and hashCode agrees with that
     * equality, with a null id hashing to 0.
     */
    data class WatchPrivilege(val content: String?, val id: String?) : IPickerViewItem {
        override fun getPickerViewText() = content ?: ""

        // 用id来比较是否选中
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as WatchPrivilege
            return id == other.id
        }

        override fun hashCode(): Int {
            return id?.hashCode() ?: 0
        }
    }
}
