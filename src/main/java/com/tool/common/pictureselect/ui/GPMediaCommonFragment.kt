package com.tool.common.pictureselect.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.view.KeyEvent
import android.view.View
import androidx.annotation.LayoutRes
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.manager.SelectedManager
import com.luck.picture.lib.thread.PictureThreadUtils
import com.luck.picture.lib.utils.ActivityCompatHelper
import com.luck.picture.lib.utils.DateUtils
import com.norvozo.ui_base_module.util.AppNotification
import com.tool.common.base.BaseFragment
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import java.io.File

/**
 * The common part of the pages of the app's media picker (GPSelectorSupporterActivity), after
 * PictureSelector's own common fragment, on the app's BaseFragment (the picker's view pager takes
 * BaseFragments): the shared selector config, selecting and unselecting with the picker's limits
 * (confirmSelect), the camera, the back key, and handing on the result — crop of a single picture
 * when a crop engine is set, compression when a compress engine is set, the copy into the app's
 * storage when a sandbox engine is set — to the config's result listener (dispatchTransformResult).
 *
 * The page's media type comes from the "media_type" argument: 1 images, 2 videos, 100 articles
 * (0 for both kinds). The activity hands every page its callbacks: changeAction hears each change
 * of the selection made on this page, cameraResultAction each picture or video taken with the
 * camera, clickFolderAction a tap on the album title.
 */
abstract class GPMediaCommonFragment(@LayoutRes layoutResId: Int) : BaseFragment(layoutResId) {

    /** The picker's config (the one on top of SelectorProviders when the page was attached). */
    protected var selectorConfig: SelectorConfig? = null

    /** The same config, never null: the one on top of SelectorProviders while none was kept. */
    protected val config: SelectorConfig
        get() = selectorConfig ?: SelectorProviders.getInstance().selectorConfig.also { selectorConfig = it }

    /** The media type of this page, from the "media_type" argument. */
    val mMediaType: Int
        get() = arguments?.getInt(ARG_MEDIA_TYPE, 0) ?: 0

    /** Whether the picker was opened to add a dynamic (the draft box is offered then). */
    var isAddDynamic = false

    var changeAction: Action1<GPSelectorSupporterActivity.SelectActionModel>? = null

    var cameraResultAction: Action1<LocalMedia>? = null

    var clickFolderAction: Action1<View>? = null

    /** The picture being cropped, while the crop screen is open. */
    private var pendingCrop: LocalMedia? = null

    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        if (selectorConfig == null) selectorConfig = SelectorProviders.getInstance().selectorConfig
    }

    override fun onResume() {
        super.onResume()
        onFragmentResume()
    }

    /** Called each time the page is resumed. */
    open fun onFragmentResume() {
    }

    /** Lets the back key, pressed while the page's view has the focus, leave the picker. */
    fun setRootViewKeyListener(view: View) {
        view.isFocusableInTouchMode = true
        view.requestFocus()
        view.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP) {
                onKeyBackFragmentFinish()
                true
            } else {
                false
            }
        }
    }

    /** Leaves the picker without a result: the result listener hears onCancel. */
    fun onKeyBackFragmentFinish() {
        if (ActivityCompatHelper.isDestroy(activity)) return
        selectorConfig?.onResultCallListener?.onCancel()
        onExitPictureSelector()
    }

    /**
     * The pages live in the picker activity's view pager, so leaving the picker finishes that
     * activity (which also lets go of the selector config).
     */
    protected open fun onExitPictureSelector() {
        val activity = activity ?: return
        if (!activity.isFinishing) activity.finish()
    }

    /** Shows the media of the album chosen in the album list. */
    open fun switchAlbum(folder: LocalMediaFolder) {
    }

    /** Shows how many dynamic drafts the user has (images and videos together). */
    open fun handleDynamicDraftCount(count: Int) {
    }

    /** Loads the page's media, once reading storage has been allowed. */
    open fun beginLoadData() {
    }

    /** Reading storage was refused: offers the way to the app's permission settings. */
    open fun handlePermissionDenied(permissions: Array<String>) {
        AppNotification.showPermissionDialog(
            activity,
            "读取相册权限已关闭，无法选择图片和视频，建议您打开：设置-权限管理-存储/照片和视频-开启"
        )
    }

    /** Takes the order the user dragged the selected items into. */
    open fun onSelectOrderChange(list: List<LocalMedia>) {
        val selected = config.selectedResult
        val ordered = list.filter { selected.contains(it) }
        selected.clear()
        selected.addAll(ordered)
        selected.forEachIndexed { index, media -> media.num = index + 1 }
        notifySelectChange(null, false)
    }

    /**
     * Selects media (isSelected false) or unselects it (true), as PictureSelector does: single mode
     * swaps the one selected medium; otherwise pictures and videos are not mixed (unless the config
     * allows it) and each kind has its limit. Every page hears the change in onSelectedChange.
     * Gives SelectedManager.ADD_SUCCESS, REMOVE, or INVALID when refused.
     */
    open fun confirmSelect(media: LocalMedia?, isSelected: Boolean): Int {
        media ?: return SelectedManager.INVALID
        val config = config
        val selected = config.selectedResult
        if (isSelected) {
            selected.remove(media)
            selected.forEachIndexed { index, m -> m.num = index + 1 }
            sendSelectedChange(false, media)
            return SelectedManager.REMOVE
        }
        if (config.selectionMode == SelectModeConfig.SINGLE) {
            val previous = selected.firstOrNull()
            selected.clear()
            if (previous != null) sendSelectedChange(false, previous)
        } else {
            val isVideo = PictureMimeType.isHasVideo(media.mimeType)
            val first = selected.firstOrNull()
            if (!config.isWithVideoImage && first != null && PictureMimeType.isHasVideo(first.mimeType) != isVideo) {
                ToastUtils.show("不能同时选择图片和视频")
                return SelectedManager.INVALID
            }
            val sameKind = selected.count { PictureMimeType.isHasVideo(it.mimeType) == isVideo }
            val max = if (isVideo && config.chooseMode != SelectMimeType.ofVideo() && config.maxVideoSelectNum > 0) {
                config.maxVideoSelectNum
            } else {
                config.maxSelectNum
            }
            if (max > 0 && sameKind >= max) {
                ToastUtils.show(if (isVideo) "你最多可以选择${max}个视频" else "你最多可以选择${max}张图片")
                return SelectedManager.INVALID
            }
        }
        config.addSelectResult(media)
        media.num = selected.size
        sendSelectedChange(true, media)
        return SelectedManager.ADD_SUCCESS
    }

    /** Tells every page of the picker that media was added to or removed from the selection. */
    private fun sendSelectedChange(isAdd: Boolean, media: LocalMedia) {
        val pages = activity?.supportFragmentManager?.fragments?.filterIsInstance<GPMediaCommonFragment>()
        if (pages.isNullOrEmpty()) {
            onSelectedChange(isAdd, media)
        } else {
            pages.forEach { it.onSelectedChange(isAdd, media) }
        }
    }

    /** A medium was added to (isAdd) or removed from the selection, on this page or another. */
    open fun onSelectedChange(isAdd: Boolean, media: LocalMedia) {
    }

    /** Whether a medium is of the kind this page lists. */
    protected fun isOwnKind(media: LocalMedia?): Boolean {
        val mimeType = media?.mimeType
        return when (mMediaType) {
            1 -> PictureMimeType.isHasImage(mimeType)
            2 -> PictureMimeType.isHasVideo(mimeType)
            else -> true
        }
    }

    /** Tells the activity about the selection as it now stands after media was added or removed. */
    protected fun notifySelectChange(media: LocalMedia?, isAdd: Boolean) {
        val type = when {
            mMediaType == 1 || mMediaType == 2 -> mMediaType
            PictureMimeType.isHasVideo(media?.mimeType) -> 2
            else -> 1
        }
        changeAction?.call(
            GPSelectorSupporterActivity.SelectActionModel(type, media, isAdd, ArrayList(config.selectedResult))
        )
    }

    /** Takes a picture (or, on the video page, a video) with the camera; the result comes to dispatchCameraMediaResult. */
    protected fun openCamera() {
        val type = if (mMediaType == 2) SelectMimeType.ofVideo() else SelectMimeType.ofImage()
        PictureSelector.create(this).openCamera(type)
            .forResultActivity(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>?) {
                    result?.firstOrNull()?.let { dispatchCameraMediaResult(it) }
                }

                override fun onCancel() {
                }
            })
    }

    /** A picture or video was taken with the camera. */
    open fun dispatchCameraMediaResult(media: LocalMedia) {
        cameraResultAction?.call(media)
    }

    /** Hands the selection on: crop, compression and the copy into the app's storage first, as configured. */
    open fun dispatchTransformResult() {
        val result = ArrayList(config.selectedResult)
        if (result.isEmpty()) return
        val cropEngine = config.cropFileEngine
        val single = result.singleOrNull()
        if (cropEngine != null && single != null && PictureMimeType.isHasImage(single.mimeType)) {
            val path = single.availablePath
            val src = if (PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(File(path))
            val dir = requireContext().externalCacheDir ?: requireContext().cacheDir
            val dest = Uri.fromFile(File(dir, DateUtils.getCreateFileName("CROP_") + ".jpg"))
            pendingCrop = single
            cropEngine.onStartCrop(this, src, dest, arrayListOf(path), REQUEST_CROP)
            return
        }
        compressThenDeliver(result)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode != REQUEST_CROP) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }
        val media = pendingCrop
        pendingCrop = null
        // A cancelled crop (or "change cover") leaves the user in the picker to choose again.
        if (resultCode != Activity.RESULT_OK || media == null) return
        val output: Uri? = data?.getParcelableExtra("com.yalantis.ucrop.OutputUri")
        if (output != null) {
            media.cutPath = if (output.scheme == "file") output.path else output.toString()
            media.isCut = true
            media.cropImageWidth = data.getIntExtra("com.yalantis.ucrop.ImageWidth", 0)
            media.cropImageHeight = data.getIntExtra("com.yalantis.ucrop.ImageHeight", 0)
        }
        compressThenDeliver(arrayListOf(media))
    }

    private fun compressThenDeliver(result: ArrayList<LocalMedia>) {
        val engine = config.compressFileEngine
        val images = result.filter { PictureMimeType.isHasImage(it.mimeType) }
        if (engine == null || images.isEmpty()) {
            sandboxThenDeliver(result)
            return
        }
        val byKey = HashMap<String, LocalMedia>()
        val uris = ArrayList<Uri>()
        images.forEach { media ->
            val path = if (media.isCut && !media.cutPath.isNullOrEmpty()) media.cutPath else media.availablePath
            val uri = if (PictureMimeType.isContent(path)) Uri.parse(path) else Uri.fromFile(File(path))
            uris.add(uri)
            byKey[uri.toString()] = media
            byKey[path] = media
        }
        var remaining = uris.size
        showLoading()
        engine.onStartCompress(requireContext(), uris) { source, compressed ->
            val media = source?.let { byKey[it] }
            if (media != null && !compressed.isNullOrEmpty()) {
                media.compressPath = compressed
                media.isCompressed = true
            }
            remaining--
            if (remaining == 0) {
                cancelLoading()
                sandboxThenDeliver(result)
            }
        }
    }

    private fun sandboxThenDeliver(result: ArrayList<LocalMedia>) {
        val engine = config.uriToFileTransformEngine
        val contents = result.filter { PictureMimeType.isContent(it.path) }
        if (engine == null || Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || contents.isEmpty()) {
            config.onResultCallListener?.onResult(result)
            onExitPictureSelector()
            return
        }
        // The copies run off the main thread, and the result waits for all of them.
        val context = requireContext().applicationContext
        var remaining = contents.size
        showLoading()
        PictureThreadUtils.getIoPool().execute {
            contents.forEach { media ->
                engine.onUriToFileAsyncTransform(context, media.path, media.mimeType) { _, sandbox ->
                    PictureThreadUtils.runOnUiThread {
                        if (!sandbox.isNullOrEmpty()) media.sandboxPath = sandbox
                        remaining--
                        if (remaining == 0) {
                            cancelLoading()
                            config.onResultCallListener?.onResult(result)
                            onExitPictureSelector()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val ARG_MEDIA_TYPE = "media_type"
        private const val REQUEST_CROP = 69
    }
}
