/*
 * Drives a screen for composing a community post. It opens media pickers, turns picked or draft
 * files into list item models, and calls the server for upload credentials, uploaded-file URLs,
 * channel lists, and publish, edit or draft saves. Results are never returned directly: each
 * picker callback or network handler posts into one of the LiveData fields the screen observes.
 * List models use itemType 1 for an image, 2 for a video and 0 for a trailing add placeholder,
 * capped at 18 images or 1 video. editDataBean, remoteDraftDataBean and isEditMode together decide
 * whether edit data or a remote draft is rendered, and upload credentials are requested before
 * files go up, with getInsertImageUrlFromAliyun following once they are up.
 */
package com.norvozo.module_community.viewmodel

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.text.TextUtils

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.MutableLiveData

import bolts.Task

import com.norvozo.module_community.dialog.DynamicDraftSaveSuccessDialog
import com.norvozo.module_community.dialog.PublishGuideDialog
import com.norvozo.module_community.entity.DynamicAddItemBean
import com.norvozo.module_community.entity.DynamicEditDataBean
import com.norvozo.module_community.entity.param.AliYunUrlRequestParam
import com.norvozo.module_community.entity.param.DeleteDraftParam
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.module_community.fragment.AddAssociationJobDialogFragment
import com.norvozo.module_community.fragment.SelectChannelDialogFragment
import com.norvozo.module_community.itemmodel.DynamicAddItemModel
import com.norvozo.module_community.model.CheckChannelModel
import com.norvozo.module_community.model.PublicDynamicModel
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.ui_base_module.helper.ItemHelper
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.BitmapUtil
import com.norvozo.util_base_module.utils.LList
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.DynamicRemoteFileInfoBean
import com.tool.common.entity.JumpToDynamicAddParam
import com.tool.common.entity.UploadFileEntity
import com.tool.common.entity.param.PublishDynamicParam
import com.tool.common.entity.result.AliYunUploadParamResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.pictureselect.GPResultCallback
import com.tool.common.pictureselect.ui.GPPictureSelector
import com.tool.common.storage.PreferenceStore
import com.tool.common.ui.KeyboardUtils
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.ui.videopreview.entity.VideoPlayBean
import com.tool.common.user.UserDataManager
import com.tool.common.util.AppUtil
import com.tool.common.util.CheckPermissionUtlis
import com.tool.common.util.FileUtils
import com.tool.common.util.GpPathUtils
import com.tool.common.util.MediaUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2
import com.tool.common.viewmodel.AssociationJobDependentViewModel

import java.io.File
import java.util.UUID

import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener

/**
 * Every result leaves through postValue, which LiveData accepts from any thread, so picker
 * callbacks, network handlers and the background executor in saveVideoFirstFrameImg can all post
 * without switching to the main thread first.
 */
class DynamicAddViewModel(application: Application) : BaseViewModel(application) {

    //用来处理发动态第一次进入的时候显示 发动态引导弹窗
    private var publishGuideDialog: PublishGuideDialog? = null


    //关联职位信息
    var dependentViewModel: AssociationJobDependentViewModel? = null


    /**
     * 发动态页面接收到的 编辑动态数据
     */
    var editDataBean: DynamicEditDataBean? = null


    /**
     * Draft data fetched from the server. isUseRemoteDraft treats it as usable only while
     * isEditMode is not true, so when both this and editDataBean are set, edit data wins.
     */
    var remoteDraftDataBean: DynamicEditDataBean? = null


    //跳转进发动态页面的参数
    var jumpToDynamicAddParam: JumpToDynamicAddParam? = null


    /**
     * 上传到阿里云需要的参数回调，该参数提供给用户选择的所有图片和视频，Triple传递最多3个参数,参数1 阿里云上传的配置参数，参数2 需要上传的视频对象，参数3 是否要执行保存草稿逻辑
     */
    val aliYunUploadParamLiveData: SingleLiveEvent<Triple<AliYunUploadParamResult.AliYunParamData?, DynamicAddItemBean?, Boolean>> =
        SingleLiveEvent()

    /**
     * 上传到阿里云需要的参数回调，该参数提供给富文本编辑器
     */
    val aliYunUploadParamOfRichTextLiveData: SingleLiveEvent<Pair<AliYunUploadParamResult.AliYunParamData?, List<LocalMedia>?>> =
        SingleLiveEvent()


    /**
     * 上传到阿里云需要的参数回调（保存文章草稿申请）
     */
    val aliYunUploadParamOfArticleDraftLiveData: SingleLiveEvent<Pair<AliYunUploadParamResult.AliYunParamData?,Boolean>> =
        SingleLiveEvent()



    /**
     * 图片和视频上传到阿里云成功后，接口返回的请求参数
     */
    val getInsertImageUrlFromAliyunLiveData: SingleLiveEvent<List<String?>> =
        SingleLiveEvent()


    /**
     * 是否要执行返回键事件
     */
    val executeBackPressLiveData: SingleLiveEvent<Boolean> = SingleLiveEvent()


    /**
     * 选择视频封面图片
     */
    val chooseVideoCoverImgLiveData: SingleLiveEvent<LocalMedia?> =
        SingleLiveEvent()


    /**
     * 选择视频或图片
     */
    val chooseVideoOrPictrueLiveData: MutableLiveData<List<LocalMedia>?> =
        MutableLiveData<List<LocalMedia>?>()


    /**
     * Posted by openChooser. The first value is 3 when any picked file is a video and 2 otherwise,
     * paired with the picked list; or it is 4 with a null list when the picker switches to page
     * type 100.
     */
    val openChooserLiveData: SingleLiveEvent<Pair<Int,List<LocalMedia>?>> =
        SingleLiveEvent()


    /**
     * 发布动态成功
     */
    val publicDynamicLiveData: SingleLiveEvent<PublicDynamicModel> =
        SingleLiveEvent()


    /**
     * 存草稿成功回调
     */
    val saveDraftSuccessLiveData: MutableLiveData<PublicDynamicModel> =
        MutableLiveData<PublicDynamicModel>()


    /**
     * 完成选择频道
     */
    val finishSelectChannelLiveData: SingleLiveEvent<ChannelBean?> =
        SingleLiveEvent()


    /**
     * Nullable. Both isNeedRenderEditData and isUseRemoteDraft compare it with true, so null
     * behaves exactly like false in both checks.
     */
    var isEditMode: Boolean? = false


    /**
     * 请求渠道列表的回调
     */
    val channelListLiveData: SingleLiveEvent<CheckChannelModel> =
        SingleLiveEvent()


    /**
     * Posted by chooseArticleCoverImg with the first picked image, or null when the picker returns
     * a null or empty result.
     */
    val chooseArticleCoverImgLiveData: SingleLiveEvent<LocalMedia?> =
        SingleLiveEvent()

    /**
     * Posted by chooseRichTextPictrue with the whole picked list unchanged, which may be null.
     */
    val chooseRichTextPictrueLiveData: MutableLiveData<List<LocalMedia>?> =
        MutableLiveData<List<LocalMedia>?>()


    //上传到阿里云的哪种类型
    var uploadMediaType = 2


    /**
     * 删除草稿
     */
    private fun deleteDraft(trendsId: String) {
        val param = DeleteDraftParam()
        // The request takes a list of ids, so the single id is wrapped in a one-element list.
        param.trendsIds = arrayListOf(trendsId)

        // Fire-and-forget: onErrorReturn turns a stream error into an eResponse value and the
        // empty doOnNext ignores every response, so neither success nor failure reaches the caller
        // or the screen.
        CommunityNetApi.deleteDraft(param).transformerThread().onErrorReturn { eResponse(it) }
            .doOnNext { }.subscribe()

    }


    /**
     * Returns true when the credentials are unusable, so callers go on only when it returns false.
     * Checks run in a fixed order and stop at the first problem: a null object, then an empty
     * accessKeyId, accessKeySecret, securityToken, ossEndpoint or ossBucketName. Exactly one toast
     * names the first failing field.
     */
    fun checkUploadParam(aliYunUploadParamData: AliYunUploadParamResult.AliYunParamData?): Boolean {

        if (aliYunUploadParamData == null) {
            ToastUtils.show("上传参数为空")
            return true
        }

        if (TextUtils.isEmpty(aliYunUploadParamData.accessKeyId)) {
            ToastUtils.show("accessKeyId为空")
            return true
        }

        if (TextUtils.isEmpty(aliYunUploadParamData.accessKeySecret)) {
            ToastUtils.show("accessKeySecret为空")
            return true
        }

        if (TextUtils.isEmpty(aliYunUploadParamData.securityToken)) {
            ToastUtils.show("securityToken为空")
            return true
        }

        if (TextUtils.isEmpty(aliYunUploadParamData.ossEndpoint)) {
            ToastUtils.show("ossEndpoint为空")
            return true
        }

        if (TextUtils.isEmpty(aliYunUploadParamData.ossBucketName)) {
            ToastUtils.show("ossBucketName为空")
            return true
        }

        return false
    }


    /**
     * 选择文章封面图片
     */
    fun chooseArticleCoverImg(
        mActivity: Activity, ratioX: Float, ratioY: Float, selectList: ArrayList<LocalMedia>
    ) {
        // Opens a single-image picker with the caller's selectList preloaded and cropping at
        // ratioX:ratioY. Only the first result is posted, so any further images are ignored.
        GPPictureSelector.create(
            mActivity,
            SelectMimeType.ofImage()
        ).setMaxImageSelectNum(1).setSelectedData(
            selectList
        ).setCropRatio(ratioX, ratioY, false, true)
            .bottomLeftTextImage("选择%s张图片作为文章封面").bottomRightText("使用").previewExistCover(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    val firstLocalMedia = result?.firstOrNull()
                    chooseArticleCoverImgLiveData.postValue(firstLocalMedia)
                }

                // Cancelling posts nothing, so observers keep whatever cover they already had.
                override fun onCancel() {

                }
            })
    }


    /**
     * 选择富文本编辑器图片
     */
    fun chooseRichTextPictrue(
        mActivity: Activity
    ) {
        // Passes 1 as the picker type rather than a SelectMimeType value. It allows up to 9
        // images, compressed, starting from an empty selection each time.
        GPPictureSelector.create(
            mActivity, 1
        ).withCompressImage().setMaxImageSelectNum(9).setSelectedData(
            ArrayList()
        ).forResult(object : OnResultCallbackListener<LocalMedia> {
            override fun onResult(result: ArrayList<LocalMedia>?) {
                chooseRichTextPictrueLiveData.postValue(
                    result
                )
            }

            override fun onCancel() {
            }
        })
    }


    /**
     * 选择视频封面图
     */
    fun chooseVideoCoverImg(mActivity: Activity, ratioX: Float, ratioY: Float) {

        // Like chooseArticleCoverImg but with no setSelectedData call, so earlier choices are not
        // shown as already picked.
        GPPictureSelector
            .create(
                mActivity,
                SelectMimeType.ofImage()
            )
            .setMaxImageSelectNum(1)
            .setCropRatio(
                ratioX,
                ratioY,
                false,
                true
            )
            .bottomLeftTextImage("选择%s张图片作为视频封面")
            .bottomRightText("使用")
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>?) {

                    val firstLocalMedia = result?.firstOrNull()
                    chooseVideoCoverImgLiveData.postValue(firstLocalMedia)

                }

                override fun onCancel() {
                }
            })

    }


    /**
     * 从远程草稿数据填充页面单独方法
     */
    fun createRemoteItemModel(
        type:Int?,files:List<DynamicRemoteFileInfoBean?>?,coverImageFile:DynamicRemoteFileInfoBean?
    ):MutableList<DynamicAddItemModel<*>>{
        // Rebuilds list models from draft files. Type 2 maps every file to an image model
        // (itemType 1). Type 3 maps it to a video model (itemType 2) that also carries
        // coverImageFile. Any other type adds no file models. Each model gets its own random UUID.
        val dynamicAddItemModelReflect = arrayListOf<DynamicAddItemModel<*>>()

        if (LList.getCount(files) > 0) {

            files?.forEach {

                if (type == 2) {
                    //图片类型
                    val uuid = UUID.randomUUID().toString()

                    val dynamicAddItemBean = DynamicAddItemBean(
                        uuid, remoteFileInfo = it
                    )

                    val bean = DynamicAddItemModel<DynamicAddItemBean>(
                        itemType = 1,
                        data = dynamicAddItemBean
                    )
                    dynamicAddItemModelReflect.add(bean)
                } else if (type == 3) {
                    //视频类型
                    val uuid= UUID.randomUUID().toString()

                    val dynamicAddItemBean = DynamicAddItemBean(
                        uuid = uuid, remoteFileInfo = it, remoteVideoCoverFile = coverImageFile
                    )
                    val bean = DynamicAddItemModel<DynamicAddItemBean>(
                        itemType = 2,
                        data = dynamicAddItemBean
                    )
                    dynamicAddItemModelReflect.add(bean)
                }
            }
        }



        // With type 2 and 5 files there are 5 models, 5 < 18, so the add placeholder makes 6. With
        // type 3 and 1 file there is 1 model, 1 < 1 fails, so there is no placeholder. With no
        // files the list ends up holding only the placeholder.
        val limitSelectNumber = if (type == 3) 1 else 18

        if (LList.getCount(dynamicAddItemModelReflect) < limitSelectNumber) {
            dynamicAddItemModelReflect.add(DynamicAddItemModel(itemType = 0, data = ""))
        }

        return dynamicAddItemModelReflect

    }


    /**
     * 编辑动态
     */
    fun editDynamic(param: PublishDynamicParam) {

        // The spinner is hidden first inside doOnNext. Because onErrorReturn maps stream errors to
        // a response, that handler runs on failure too, so the spinner is dismissed either way.
        showProgress()

        CommunityNetApi.editDynamic(param).transformerThread().onErrorReturn { eResponse(it) }
            .doOnNext { response ->
                hideProgress()

                if (response.succeed(true)) {

                    val data = response.body()?.data

                    // The first argument true marks the result as an edit. publishDynamic posts
                    // the same model type with false, so one observer of publicDynamicLiveData can
                    // tell the two apart.
                    publicDynamicLiveData.postValue(
                        PublicDynamicModel(
                            true, data?.id, param.type
                        )
                    )


                } else {

                    // Falls back to a fixed failure message when the server sends no msg. The same
                    // pattern repeats in the other request methods below.
                    val errorTip = if (TextUtils.isEmpty(response.body()?.msg)) {
                        "发布失败"
                    } else {
                        response.body()?.msg
                    }

                    ToastUtils.show(errorTip)

                }

            }.subscribe()


    }


    /**
     * 从一个列表中筛选出选择的图片和视频
     */
    fun filterSelectMedia(hasSelectItemList: List<DynamicAddItemModel<*>>?): List<DynamicAddItemModel<*>>? {

        // Stays null when the input is null, so callers get null rather than an empty list. A
        // non-null input always yields a list that keeps only image (1) and video (2) models in
        // their original order, dropping the placeholder.
        var filterList: ArrayList<DynamicAddItemModel<*>>? = null

        hasSelectItemList?.let { sList ->

            filterList = arrayListOf()

            sList.forEach {

                if (it.itemType == 1 || it.itemType == 2) {
                    filterList?.add(it)
                }
            }
        }

        return filterList
    }


    /**
     * 从一个列表中筛选出选择的图片和视频，并且这个列表只允许发一个媒体类型
     */
    fun filterSelectMediaWithType(hasSelectItemList: List<DynamicAddItemModel<*>>?): Pair<List<DynamicAddItemModel<*>>?, Int> {

        var filterList: ArrayList<DynamicAddItemModel<*>>? = null

        // Starts at 2 (images) and switches to 3 as soon as any video model is seen. A null input
        // returns Pair(null, 2).
        var dynamicType = 2


        hasSelectItemList?.let { sList ->

            filterList = arrayListOf()

            sList.forEach {

                if (it.itemType == 2) {
                    dynamicType = 3
                }

                if (it.itemType == 1 || it.itemType == 2) {
                    filterList?.add(it)
                }
            }
        }


        return Pair(filterList, dynamicType)
    }


    fun generateLocalMedia(context: Context, pathList: List<String?>): List<LocalMedia> {
        val localMediaList = arrayListOf<LocalMedia>()

        // An empty list returns at once. Otherwise any path for which FileUtils.fileIsExists is
        // false is skipped, so the result can be shorter than pathList.
        if (LList.getCount(pathList) == 0) {
            return localMediaList
        }

        pathList.forEach {

            if (FileUtils.fileIsExists(it)) {
                val localMedia = LocalMedia.generateLocalMedia(context, it)
                localMediaList.add(localMedia)
            }
        }

        return localMediaList
    }


    /**
     * 图片或视频上传到阿里云之前要先拿到服务端颁发的授权
     */
    fun getAliYunUploadParam(
        isSaveDraft:Boolean = false,
        videoItemBean: DynamicAddItemBean? = null,
    ) {

        // Uses the same request and spinner handling as editDynamic. On failure only a toast
        // appears and nothing is posted, so the upload that depends on these credentials never
        // starts.
        showProgress()

        CommunityNetApi.getAliYunUploadParam().transformerThread().onErrorReturn { eResponse(it) }
            .doOnNext { response ->
                hideProgress()

                if (response.succeed(true)) {

                    val data = response.body()?.data

                    // videoItemBean and isSaveDraft pass through unchanged, so the observer knows
                    // which video to upload and whether a draft save should follow.
                    aliYunUploadParamLiveData.postValue(
                        Triple(
                            data, videoItemBean,isSaveDraft
                        )
                    )

                } else {

                    val errorTip = if (TextUtils.isEmpty(response.body()?.msg)) {
                        "获取上传参数失败"
                    } else {
                        response.body()?.msg
                    }

                    ToastUtils.show(errorTip)

                }

            }.subscribe()
    }



    /**
     * 文章草稿上传图片到阿里云之前要先拿到服务端颁发的授权
     */
    fun getAliYunUploadParamOfArticle(isSaveDraft:Boolean) {

        showProgress()

        // Same endpoint as getAliYunUploadParam. Only the posted value differs: a pair of the
        // credentials and isSaveDraft, delivered to the article-draft observer.
        CommunityNetApi.getAliYunUploadParam().transformerThread().onErrorReturn { eResponse(it) }
            .doOnNext { response ->
                hideProgress()

                if (response.succeed(true)) {

                    val data = response.body()?.data

                    aliYunUploadParamOfArticleDraftLiveData.postValue(
                        Pair(data,isSaveDraft)
                    )

                } else {

                    val errorTip = if (TextUtils.isEmpty(response.body()?.msg)) {
                        "获取上传参数失败"
                    } else {
                        response.body()?.msg
                    }

                    ToastUtils.show(errorTip)

                }

            }.subscribe()
    }


    /**
     * 富文本编辑器使用的图片上传到阿里云之前要先拿到服务端颁发的授权
     */
    fun getAliYunUploadParamOfRichText(
        localMediaList: List<LocalMedia>
    ) {

        showProgress()

        CommunityNetApi.getAliYunUploadParam().transformerThread().onErrorReturn { eResponse(it) }
            .doOnNext { response ->
                hideProgress()

                if (response.succeed(true)) {

                    val data = response.body()?.data

                    // The media list travels with the credentials, so the rich-text observer can
                    // start uploading without keeping its own copy of the selection.
                    aliYunUploadParamOfRichTextLiveData.postValue(
                        Pair(data,localMediaList)
                    )

                } else {

                    val errorTip = if (TextUtils.isEmpty(response.body()?.msg)) {
                        "获取上传参数失败"
                    } else {
                        response.body()?.msg
                    }

                    ToastUtils.show(errorTip)

                }

            }.subscribe()
    }


    /**
     * 请求发动态填充渠道以及 判断
     */
    fun getChannelList(
        channelBean: ChannelBean,
        isRenderEditData: Boolean,
        isRenderRemoteDraftData: Boolean,
    ) {

        showProgress()

        CommunityNetApi.getSelectChannelList().transformerThread().onErrorReturn { eResponse(it) }
            .doOnNext { response ->
                hideProgress()

                // Posted whether or not the request succeeded. CheckChannelModel carries the
                // success flag, the channel passed in, both render flags and the server list,
                // which is null when the body or data is missing.
                val checkChannelModel = CheckChannelModel(
                    response.succeed(true),
                    channelBean,
                    isRenderEditData,
                    isRenderRemoteDraftData,
                    response.body()?.data?.list
                )

                channelListLiveData.postValue(checkChannelModel)

            }.subscribe()
    }


    /**
     * 图片或视频上传到阿里云成功后，通过这个接口拿到请求的地址链接
     */
    fun getInsertImageUrlFromAliyun(param: AliYunUrlRequestParam) {

        showProgress()

        CommunityNetApi.getImageUrlByAliYunResult(param).transformerThread()
            .onErrorReturn { eResponse(it) }.doOnNext { response ->
                hideProgress()

                // On failure, or when data or its list is null, nothing is posted and no toast is
                // shown. Observers only hear about a success with a list.
                if (response.succeed(true)) {

                    val data = response.body()?.data
                    val list = data?.list

                    if (list != null) {

                        val urls = arrayListOf<String?>()

                        list.forEach {

                            // Entries with a null url are dropped, so the posted list can be
                            // shorter than the server's list and positions may not line up with
                            // it.
                            it.url?.let {
                                urls.add(it)
                            }
                        }

                        getInsertImageUrlFromAliyunLiveData.postValue(urls)
                    }
                }

            }.subscribe()
    }


    fun getNeedUploadImageOrVideoData(dataList: List<DynamicAddItemModel<*>>?): Pair<List<UploadFileEntity>?, Int> {

        //从列表中筛选出需要上传的资源
        val filterSelectMedias = filterSelectMediaWithType(dataList)

        var firstEntity = filterSelectMedias.first?.let {

            val uploadFileEntityList = arrayListOf<UploadFileEntity>()

            it.forEach { dymaicItem ->

                val itemUploadFileList = arrayListOf<UploadFileEntity>()

                val content = dymaicItem.data

                //为保证上传的图片有唯一uuid，必须确保把选择的图片转成DynamicAddItemBean才能继续
                if (content is DynamicAddItemBean) {

                    // Remote items are skipped, so only local picks become UploadFileEntity
                    // objects, each copying its item's uuid, localMedia and selfVideoCoverImg.
                    // Models whose data is not a DynamicAddItemBean are skipped too. Example:
                    // [remote image, local image, placeholder] yields one entity with type 2.
                    if (!content.isRemote()) {
                        val firstUploadEntity = UploadFileEntity()
                        firstUploadEntity.uuid = content.uuid
                        firstUploadEntity.localMedia = (content.localMedia)
                        firstUploadEntity.selfVideoCoverImg = (content.selfVideoCoverImg)
                        itemUploadFileList.add(firstUploadEntity)
                    }
                }




                uploadFileEntityList.addAll(itemUploadFileList)

            }

            uploadFileEntityList
        }

        // The first value is null only when dataList is null. The second is the type from
        // filterSelectMediaWithType.
        return Pair(firstEntity, filterSelectMedias.second)
    }



    /**
     * 保存首帧视频图片
     */
    fun insertVideoCoverImg(
        context: Context,
        uploadFileEntityList: ArrayList<UploadFileEntity>,
        runnable: Runnable,
    ) {

        val firstUploadFileEntry = LList.getElement(uploadFileEntityList, 0)


        // Looks only at the first entry. If it has no localMedia or an empty availablePath,
        // nothing happens at all, and runnable is not run either.
        if (firstUploadFileEntry?.localMedia != null && !TextUtils.isEmpty(firstUploadFileEntry.localMedia!!.availablePath)) {

            val availablePath = firstUploadFileEntry.localMedia!!.availablePath

            if (availablePath != null) {
                saveVideoFirstFrameImg(
                    context,
                    availablePath,
                    object : Action1<UploadFileEntity?> {
                        override fun call(t: UploadFileEntity?) {
                            if (t != null) {
                                // The frame image goes to index 0, ahead of the existing entries.
                                // When extraction fails the list is left unchanged, but runnable
                                // still runs.
                                uploadFileEntityList.add(0, t)
                            }

                            runnable.run()

                        }
                    })
            }


        }

    }


    fun isChannelNotEmpty(channelBean: ChannelBean?): Boolean {
        // Both channelCode and channelName must be non-empty; a channel with only one of them
        // counts as empty.
        return channelBean != null && !TextUtils.isEmpty(channelBean.channelCode) && !TextUtils.isEmpty(
            channelBean.channelName
        )
    }


    fun isHaveAddItem(dataList: List<DynamicAddItemModel<*>>): Boolean {

        // Looks for the itemType 0 placeholder. renderSelectMedia and createRemoteItemModel add it
        // only below the limit, so on lists they build, false means the list is full.
        return ItemHelper.getItemModelIndexByItemType(0, dataList) >= 0
    }

    /**
     * 是否拥有选择发布身份的权限：管理员账号拥有，普通管理员账号需要有动态管理权限
     */
    fun isHaveSelectPublicIdentityAuth(): Boolean {

        // Requires the boss role and an official account, then either an admin user or a general
        // admin who also holds the dynamic-management permission.
        return UserDataManager.getIns().isBossRole && UserDataManager.getIns().isOfficial && (UserDataManager.getIns().isAdminUser || (UserDataManager.getIns().isGeneralAdmin && UserDataManager.getIns().generalAdminHaveManageDynamicAuth()))

    }


    /**
     * 是否存在这个文件
     */
    fun isHaveThisFile(localMedia: LocalMedia?): Boolean {
        // Returns false for null media, an empty availablePath or a file that no longer exists.
        return localMedia != null && !TextUtils.isEmpty(localMedia.availablePath) && FileUtils.fileIsExists(
            localMedia.availablePath
        )
    }


    fun isNeedRenderEditData(): Boolean {
        // Mirrors isUseRemoteDraft. Edit data is used only when isEditMode is exactly true and
        // editDataBean is set, so at most one of the two checks is true at a time.
        return isEditMode == true && editDataBean != null
    }


    /**
     * 列表中是否存在选择的图片或视频
     */
    fun isSelectMedia(dataList: List<DynamicAddItemModel<*>>): Boolean {
        // True when any image (1) or video (2) model is present. The placeholder alone does not
        // count.
        return ItemHelper.getItemModelIndexByCondition(dataList) { it.itemType == 1 || it.itemType == 2 } >= 0
    }


    /**
     * 列表中是否存在视频
     */
    fun isSelectVideo(dataList: List<DynamicAddItemModel<*>>):Boolean{
        // Drives the one-video limit in renderSelectMedia: a single video model is enough to
        // return true.
        return ItemHelper.getItemModelIndexByCondition(dataList) { it.itemType == 2 } >= 0
    }


    fun isShowAssociationJobEnter(): Boolean {
        // The same two checks that open isHaveSelectPublicIdentityAuth, without the admin
        // requirements.
        return UserDataManager.getIns().isBossRole && UserDataManager.getIns().isOfficial
    }


    fun isUseRemoteDraft(): Boolean {
        return isEditMode != true && remoteDraftDataBean != null
    }


    fun itemIsImage(
        dataList: List<DynamicAddItemModel<*>>,
        targetPosition: Int
    ): Boolean {
        // True only when getElement returns a model at that position whose itemType is 1; video
        // and placeholder models give false.
        val dAddItemModel = LList.getElement(dataList, targetPosition)

        return dAddItemModel != null && dAddItemModel.itemType == 1
    }


    fun openChooser(mActivity: Activity, defaultSelectTabType: Int?) {

        //隐藏软键盘
        KeyboardUtils.hideSoftInput(mActivity)

        //把默认选中的类型转换成选择器的目标页类型
        val mimeType = when (defaultSelectTabType) {
            // Tab type 2 maps to page 1, 3 to 2 and 4 to 100. Null and any other value fall back
            // to 1.
            2 -> 1
            3 -> 2
            4 -> 100
            else -> {
                1
            }

        }


        CheckPermissionUtlis.checkCameraAndStoragePermission(mActivity) {
            // Opens a mixed picker allowing up to 18 images or 1 video, compressed, always
            // starting from an empty selection.
            GPPictureSelector.create(
                mActivity, SelectMimeType.ofAll(), true
            ).withCompressImage()
                .setMaxImageSelectNum(18)
                .setMaxVideoSelectNum(1).targetPageType(mimeType)
                .setSelectedData(ArrayList()).forResult(object : GPResultCallback() {
                    override fun onResult(result: java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>?) {

                        // A null result leaves hasVideo null, which counts as no video, so the
                        // posted pair starts with 2.
                        val hasVideo = result?.any {
                            PictureMimeType.isHasVideo(it?.mimeType)
                        }

                        val value = if (hasVideo == true) 3 else 2

                        openChooserLiveData.postValue(
                            Pair(value,result)

                        )

                    }

                    override fun onCancel() {
                        // Cancelling this picker always finishes the activity, unlike
                        // openVideoOrPictrueChooser, which finishes it only when isUserClick is
                        // false.
                        mActivity.finish()
                    }

                    override fun onSelectTab(type: Int) {
                        super.onSelectTab(type)

                        // Switching to page 100 posts 4 with no media. This mirrors the 4 to 100
                        // mapping above, letting the screen react without a picker result.
                        if (type == 100) {
                            openChooserLiveData.postValue(
                                Pair(4,null)
                            )
                        }

                    }

                })
        }
    }


    /**
     * 预览图片
     */
    fun openImagePreview(context: Context, images: List<PreviewImageBean>, position: Int) {
        // position becomes the first page shown. The preview is opened with the indicator on and
        // image saving off.
        val extraParams = PreviewExtraParams(position)

        PreviewImageActivity.launch(
            context,
            PreviewImageIntentBuilder
                .with(context)
                .enableIndicator(true)
                .enableSaveImg(false)
                .images(images)
                .params(extraParams)
                .build()
        )
    }



    /**
     * 单独包含图片选择或者视频选择
     */
    fun openVideoOrPictrueChooser(mActivity: Activity, type:Int,selectNum:Int, isUserClick: Boolean = true) {

        //隐藏软键盘
        KeyboardUtils.hideSoftInput(mActivity)

        CheckPermissionUtlis.checkCameraAndStoragePermission(mActivity) {
            GPPictureSelector.create(
                mActivity, type
            ).withCompressImage()
                .setMaxImageSelectNum(18-selectNum)
                .setMaxVideoSelectNum(1)
                .setSelectedData(ArrayList()).forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: java.util.ArrayList<com.luck.picture.lib.entity.LocalMedia>?) {
                        chooseVideoOrPictrueLiveData.postValue(
                            result
                        )
                    }

                    override fun onCancel() {
                        // Cancelling finishes the activity only when isUserClick is false. A
                        // user-started picker just closes and leaves the screen as it was.
                        if (!isUserClick) {
                            mActivity.finish()
                        }
                    }

                })
        }
    }


    /**
     * 发布动态
     */
    fun publishDynamic(param: PublishDynamicParam) {

        showProgress()

        CommunityNetApi.publishDynamic(param).transformerThread().onErrorReturn { eResponse(it) }
            .doOnNext { response ->
                hideProgress()

                if (response.succeed(true)) {

                    val data = response.body()?.data

                    // false marks a new post; editDynamic posts true to the same LiveData.
                    publicDynamicLiveData.postValue(
                        PublicDynamicModel(
                            false, data?.id, param.type
                        )
                    )



                } else {

                    val errorTip = if (TextUtils.isEmpty(response.body()?.msg)) {
                        "发布失败"
                    } else {
                        response.body()?.msg
                    }

                    ToastUtils.show(errorTip)

                }

            }.subscribe()
    }


    /**
     * 数据列表渲染选择的图片或视频
     */
    fun renderSelectMedia(
        context: Context,
        hasSelectItemList: List<DynamicAddItemModel<*>>? = null,
        newSelectList: List<LocalMedia?>?,
        action: Action2<ArrayList<DynamicAddItemModel<*>>, DynamicAddItemModel<DynamicAddItemBean>>
    ) {

        // Keeps existing image and video models in their order and drops the old placeholder, so a
        // fresh placeholder can be appended after the new items.
        val filterSelectMedia = filterSelectMedia(hasSelectItemList)


        var firstLocalMedia: LocalMedia? = null
        var firstItemModel: DynamicAddItemModel<DynamicAddItemBean>? = null

        val dynamicAddItemModelReflect = arrayListOf<DynamicAddItemModel<*>>()

        if (LList.getCount(filterSelectMedia) > 0) {
            dynamicAddItemModelReflect.addAll(filterSelectMedia!!)
        }

        if (LList.getCount(newSelectList) > 0) {

            newSelectList?.forEach {

                it?.let { firstLocal ->


                    if (PictureMimeType.isHasVideo(firstLocal.mimeType)) {
                        //是视频类型
                        firstLocalMedia = firstLocal

                        // If several videos are picked, each one is added, and firstLocalMedia and
                        // firstItemModel end up holding the last of them.
                        UUID.randomUUID().toString().apply {
                            val dynamicAddItemBean = DynamicAddItemBean(
                                uuid = this, localMedia = firstLocal
                            )

                            firstItemModel = DynamicAddItemModel(
                                itemType = 2, data = dynamicAddItemBean
                            )


                            dynamicAddItemModelReflect.add(firstItemModel!!)
                        }


                    } else {
                        //是图片类型
                        UUID.randomUUID().toString().apply {
                            val dynamicAddItemBean = DynamicAddItemBean(
                                uuid = this, localMedia = firstLocal
                            )

                            dynamicAddItemModelReflect.add(
                                DynamicAddItemModel(
                                    itemType = 1, data = dynamicAddItemBean
                                )
                            )
                        }
                    }


                }

            }


        }


        // Example: 3 kept images plus 2 new ones give 5, which is under 18, so a placeholder makes
        // 6. A single new video gives 1, which is not under 1, so no placeholder is added.
        val limitSelectNumber = if (isSelectVideo(dataList = dynamicAddItemModelReflect)) 1 else 18

        if (LList.getCount(dynamicAddItemModelReflect) < limitSelectNumber) {
            dynamicAddItemModelReflect.add(DynamicAddItemModel(itemType = 0, data = ""))
        }



        // Only a picked video whose file exists goes through the dimension fetch. Otherwise action
        // runs at once on the calling thread, with firstItemModel null when no video was picked.
        if (firstLocalMedia != null && !TextUtils.isEmpty(
                firstLocalMedia!!.availablePath
            ) && FileUtils.fileIsExists(firstLocalMedia!!.availablePath)
        ) {



            // Width and height are written onto the LocalMedia before action runs, so the item the
            // screen receives already carries them. Whether or not the fetch returns a bean,
            // action runs exactly once on the UI thread.
            MediaUtils.fetchVideoWidthAndHeight(context, VideoPlayBean(firstLocalMedia!!.availablePath, true)) { fetchVideoBean ->

                if (fetchVideoBean != null) {
                    firstLocalMedia!!.width = fetchVideoBean.videoWidth
                    firstLocalMedia!!.height = fetchVideoBean.videoHeight

                    AppUtil.runOnUiThread {
                        action.call(dynamicAddItemModelReflect, firstItemModel)
                    }
                } else {
                    AppUtil.runOnUiThread {
                        action.call(dynamicAddItemModelReflect, firstItemModel)
                    }
                }

            }


        } else {
            action.call(dynamicAddItemModelReflect, firstItemModel)
        }

    }


    /**
     * 存草稿
     */
    fun saveDraft(
        param: PublishDynamicParam
    ) {

        showProgress()

        // On success the model goes to saveDraftSuccessLiveData, a plain MutableLiveData, rather
        // than to the SingleLiveEvent used by publish and edit.
        CommunityNetApi.saveDraft(param).transformerThread().onErrorReturn { eResponse(it) }
            .doOnNext { response ->

                hideProgress()

                if (response.succeed(true)) {
                    val data = response.body()?.data

                    saveDraftSuccessLiveData.postValue(
                        PublicDynamicModel(
                            false, data?.id, param.type
                        )
                    )


                } else {

                    val errorTip = if (TextUtils.isEmpty(response.body()?.msg)) {
                        "存草稿失败"
                    } else {
                        response.body()?.msg
                    }

                    ToastUtils.show(errorTip)

                }

            }.subscribe()


    }


    /**
     * 保存视频第一帧图片
     */
    fun saveVideoFirstFrameImg(
        context: Context,
        videoFilePath: String,
        action: Action1<UploadFileEntity?>
    ) {

        // Frame decoding, file writing and compression run off the main thread. Each branch below
        // hands its result, or null, to action on the UI thread.
        Task.BACKGROUND_EXECUTOR.execute {
            val frontImg = MediaUtils.getVideoBitmap(false, videoFilePath)

            if (frontImg == null) {
                AppUtil.runOnUiThread {
                    action.call(null)
                }
                return@execute
            }


            // The millisecond timestamp in the file name stops a later frame from overwriting an
            // earlier one in the cache directory.
            val oriImg = BitmapUtil.saveBitmapFile(
                frontImg, GpPathUtils.getCacheDirPathExternalFirst() + File.separator + System.currentTimeMillis() + "_dynamic_video_cover_temp.png"
            )


            // Compresses the saved frame into that same cache directory. The listener below
            // receives the outcome.
            Luban.with(context).load(oriImg)
                .setTargetDir(GpPathUtils.getCacheDirPathExternalFirst() + File.separator)
                .setCompressListener(object : OnCompressListener {
                    override fun onStart() {
                    }

                    override fun onSuccess(index: Int, compressFile: File?) {


                        // A null compressed file passes null to action, as the compression error
                        // branch below does after its toast.
                        if (compressFile == null) {
                            AppUtil.runOnUiThread { action.call(null) }
                            return
                        }

                        // The original PNG is deleted only when the compressor produced a
                        // different file, so the file that localMedia points to is never the
                        // deleted one.
                        if (!TextUtils.isEmpty(compressFile.absolutePath) && !TextUtils.equals(
                                oriImg.absolutePath,
                                compressFile.absolutePath
                            )
                        ) {
                            //删除 原生图片文件
                            FileUtils.deleteFile(oriImg)
                        }



                        val localMedia =
                            LocalMedia.generateLocalMedia(context, compressFile.absolutePath)

                        AppUtil.runOnUiThread {
                            val uploadEntity = UploadFileEntity()

                            // isVideoFrameImg marks this entity as the extracted frame, which
                            // insertVideoCoverImg places in front of the user's own media.
                            uploadEntity.isVideoFrameImg = true
                            uploadEntity.localMedia = localMedia

                            action.call(uploadEntity)
                        }
                    }

                    override fun onError(index: Int, e: Throwable?) {
                        AppUtil.runOnUiThread {
                            ToastUtils.show("图片压缩异常")
                            action.call(null)
                        }
                    }
                }).launch()
        }


    }


    fun showAddAssociationJobFragment(
        manager: FragmentManager
    ) {
        val bundle = Bundle()

        bundle.putInt("FROM_SOURCE", 1)

        // showNow commits the fragment transaction at once, so the dialog fragment is attached by
        // the time this call returns.
        AddAssociationJobDialogFragment.getInstance(bundle)
            .showNow(manager, "AddAssociationJobDialogFragment")
    }


    fun showAtLeastOneMediaTipDialog(mActivity: Activity) {
        // A one-off notice dialog, built and shown each time it is called, that asks for at least
        // one photo or video.
        val dialog = ConfirmDialog(mActivity)
        dialog.setContent("至少发布一个照片或视频哦")
        dialog.setBtn("", "知道啦")
        dialog.show()
    }


    fun showConfirmExitDialog(
        mActivity: Activity, isClickExit: Boolean, mRightClickAction: Action0?,
        draftId: String? = null
    ) {


        // isClickExit changes only the left button: "不保存" when exiting, "取消" otherwise. The right
        // button always reads "确认".
        val dialog = ConfirmDialog(mActivity)
        dialog.setContent("确认将该动态保存至草稿箱吗？")
        dialog.setBtn(
            if (isClickExit) {
                "不保存"
            } else {
                "取消"
            }, "确认"
        )

        // With isClickExit the left button leaves the screen without saving. Otherwise it only
        // closes the dialog.
        dialog.leftClickAction = Action0 {

            if (isClickExit) {

                mActivity.finish()

            } else {
                dialog.dismiss()
            }

        }

        // The right button only runs mRightClickAction, which may be null. This code does not
        // dismiss the dialog there.
        dialog.rightClickAction = Action0 {
            mRightClickAction?.call()
        }

        dialog.setIsEnableKeyListener(false)
        dialog.setCancleAble(true)
        dialog.show()
    }


    /**
     * @param isOrgnizationIdentity 是否是企业机构身份进入的此页面
     */
    fun showDynamicDraftSaveSuccessTip(mActivity: Activity, isOrgnizationIdentity: Boolean) {
        //保存草稿成功时的提示

        val store = PreferenceStore.ofBoolean(
            "KEY_IS_FIRST_SHOW_DYNAMIC_DRAFT_TIP_" + if (isOrgnizationIdentity) {
                "OrgNumberIdentity"
            } else {
                "PersonIdentity"
            }, true
        )

        // The flag is stored per identity, so the first draft save as an organisation and the
        // first as a person each show the dialog once. Every path finishes the activity: here
        // after the dialog is dismissed, in the else branch right after the toast.
        if (store.get()) {
            store.set(false)

            //如果是第一次使用草稿功能
            val dynamicDraftSaveSuccessDialog = DynamicDraftSaveSuccessDialog(
                mActivity, isOrgnizationIdentity
            )

            dynamicDraftSaveSuccessDialog.show()

            // The listener is set after show(), and the activity finishes only when the dialog is
            // dismissed, not when it appears.
            dynamicDraftSaveSuccessDialog.setOnDismissListener {
                mActivity.finish()
            }

        } else {
            ToastUtils.show(
                if (isOrgnizationIdentity) {
                    "已保存至「机构示例号动态-草稿箱」"
                } else {
                    "已保存至「我的动态-草稿箱」中"
                }
            )
            mActivity.finish()
        }
    }


    fun showPublishGuideDialog(mActivity: Activity) {
        val guideDialog = PublishGuideDialog()
        guideDialog.showDialog(mActivity)
        // Keeps a reference to the shown dialog in publishGuideDialog.
        publishGuideDialog = guideDialog
    }


    fun showSelectChannelDialogFragment(manager: FragmentManager, mSelectChannel: ChannelBean?) {
        val bundle = Bundle()

        // The current channel, possibly null, is passed under "SELECT_CHANNEL_BEAN", and showNow
        // attaches the fragment before this method returns.
        bundle.putSerializable("SELECT_CHANNEL_BEAN", mSelectChannel)

        val dialogFragment = SelectChannelDialogFragment.getInstance(bundle)
        dialogFragment.showNow(manager, "SelectChannelDialogFragment")

    }


}
