package com.tool.common.pictureselect.ui

import android.view.View
import androidx.annotation.LayoutRes
import com.luck.picture.lib.basic.PictureCommonFragment
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.entity.LocalMediaFolder
import com.tool.common.util.optional.Action1

/**
 * A page of the app's media picker (GPSelectorSupporterActivity): PictureSelector's common
 * fragment, which does the selecting (confirmSelect), the camera, the permission answers and the
 * crop/compress/sandbox steps of the result (dispatchTransformResult), with the layout given here.
 *
 * The page's media type comes from the "media_type" argument: 1 images, 2 videos, 100 articles
 * (0 for both kinds). The activity hands every page its callbacks: changeAction hears each change
 * of the selection made on this page, cameraResultAction each picture or video taken with the
 * camera, clickFolderAction a tap on the album title.
 */
abstract class GPMediaCommonFragment(@LayoutRes private val layoutResId: Int) : PictureCommonFragment() {

    /** The media type of this page, from the "media_type" argument. */
    val mMediaType: Int
        get() = arguments?.getInt(ARG_MEDIA_TYPE, 0) ?: 0

    /** Whether the picker was opened to add a dynamic (the draft box is offered then). */
    var isAddDynamic = false

    var changeAction: Action1<GPSelectorSupporterActivity.SelectActionModel>? = null

    var cameraResultAction: Action1<LocalMedia>? = null

    var clickFolderAction: Action1<View>? = null

    override fun getResourceId(): Int = layoutResId

    /** Shows the media of the album chosen in the album list. */
    open fun switchAlbum(folder: LocalMediaFolder) {
    }

    /** Shows how many dynamic drafts the user has (images and videos together). */
    open fun handleDynamicDraftCount(count: Int) {
    }

    /** Loads the page's media, once reading storage has been allowed. */
    open fun beginLoadData() {
    }

    /** Takes the order the user dragged the selected items into. */
    open fun onSelectOrderChange(list: List<LocalMedia>) {
        val selected = selectorConfig?.selectedResult ?: return
        val ordered = list.filter { selected.contains(it) }
        selected.clear()
        selected.addAll(ordered)
        selected.forEachIndexed { index, media -> media.num = index + 1 }
        notifySelectChange(null, false)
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
            GPSelectorSupporterActivity.SelectActionModel(
                type, media, isAdd, ArrayList(selectorConfig?.selectedResult ?: emptyList())
            )
        )
    }

    /** Open to the picker activity, which sends the selection on when "done" is tapped. */
    public override fun dispatchTransformResult() {
        super.dispatchTransformResult()
    }

    /**
     * The pages live in the picker activity's view pager, not in the library's fragment stack, so
     * leaving the picker finishes that activity.
     */
    override fun onExitPictureSelector() {
        val activity = activity ?: return
        if (!activity.isFinishing) activity.finish()
    }

    companion object {
        const val ARG_MEDIA_TYPE = "media_type"
    }
}
