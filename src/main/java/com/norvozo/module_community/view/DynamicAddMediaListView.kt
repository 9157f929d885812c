/*
 * Shows a grid of media entries for a post being composed and routes taps on them to the
 * activity-scoped DynamicAddViewModel. The entry types are 0 for the add entry, 1 for an image and
 * 2 for a video. Adapter callbacks go through eventListener, which checks the position against the
 * adapter data before doing any work. Init runs in a fixed order: the view model first, then the
 * list and adapter, then the touch helper. The host can read or replace the list and push back a
 * chosen video cover.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicAddAdapter
import com.norvozo.module_community.entity.DynamicAddItemBean
import com.norvozo.module_community.itemmodel.DynamicAddItemModel
import com.norvozo.module_community.viewmodel.DynamicAddViewModel
import com.norvozo.ui_base_module.helper.ItemHelper
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.LList.getCount
import com.norvozo.util_base_module.utils.LList.getElement
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.tool.common.expandfun.dp2px
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.KeyboardUtils
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.videopreview.entity.VideoPlayBean
import com.tool.common.util.CheckPermissionUtlis
import com.tool.common.util.FileUtils

/**
 * @description: 动态添加媒体资源的列表
 **/
class DynamicAddMediaListView : ConstraintLayout {

    /**
     * Built in a property initializer, so it exists before init() attaches it to rvList; only LEFT
     * and RIGHT flags are passed to TouchMoveListener.
     */
    private val itemTouchHelper: ItemTouchHelper = ItemTouchHelper(TouchMoveListener(this, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT))


    /**
     * Each callback reads dynamicAddAdapter only when it fires, so it can be created before the
     * adapter exists.
     */
    private val eventListener: DynamicAddAdapter.EventListener = object : DynamicAddAdapter.EventListener {
        override fun onClickAddButton() {
            // The count of this filtered list goes to the chooser, while the picker mode depends
            // on uploadMediaType: 3 opens the video picker and any other value opens the image
            // picker.
            val dataList = dynamicAddViewModel?.filterSelectMedia(dynamicAddAdapter.data)
            val type = if (dynamicAddViewModel?.uploadMediaType == 3) {
                SelectMimeType.ofVideo()
            } else {
                SelectMimeType.ofImage()
            }
            dynamicAddViewModel?.openVideoOrPictrueChooser(mActivity, type, getCount(dataList))
        }

        override fun onClickEditCover(position: Int) {
            // The keyboard is hidden before the bounds check, so a stale position still dismisses
            // it.
            KeyboardUtils.hideSoftInput(mActivity)
            if (getCount(dynamicAddAdapter.data) <= position) {
                return
            }
            // Only video entries (type 2) open the cover picker, and only after the camera and
            // storage permission check calls back.
            getElement(dynamicAddAdapter.data, position)?.let { model ->
                //这里允许视频添加以后，可以修改当前的封面
                if (model.itemType == 2) {
                    (model.data as DynamicAddItemBean).let { itemBean ->
                        CheckPermissionUtlis.checkCameraAndStoragePermission(mActivity) {
                            chooseVideoCover(itemBean,this@DynamicAddMediaListView)
                        }
                    }
                }
            }
        }

        override fun onClickImage(position: Int) {
            if (getCount(dynamicAddAdapter.data) <= position) {
                return
            }
            val previewImageBeans: MutableList<PreviewImageBean> = ArrayList()
            // The preview list holds only type-1 entries; local ones use availablePath and remote
            // ones use smallUrl plus url.
            dynamicAddAdapter.data.filter { addItem -> addItem.itemType == 1 }.map { imgItem ->
                imgItem.data?.takeIf { it is DynamicAddItemBean }?.let { data ->
                    (data as DynamicAddItemBean).let { itemBean ->
                        previewImageBeans.add(
                            if (!itemBean.isRemote()) {
                                PreviewImageBean(true, itemBean.localMedia?.availablePath)
                            } else {
                                PreviewImageBean(itemBean.remoteFileInfo?.smallUrl, itemBean.remoteFileInfo?.url)
                            }
                        )
                    }
                }
            }
            if (getCount(previewImageBeans) == 0) {
                return
            }
            // The adapter position is passed unchanged as the start index into the image-only
            // preview list.
            dynamicAddViewModel?.openImagePreview(context, previewImageBeans, position)
        }

        override fun onClickVideo(position: Int) {
            if (getCount(dynamicAddAdapter.data) <= position) {
                return
            }
            getElement(dynamicAddAdapter.data, position)?.let { model ->
                if (model.itemType == 2) {
                    (model.data as DynamicAddItemBean).let { itemBean ->
                        if (itemBean.isRemote()) {
                            // Remote videos play from remoteFileInfo.url with the flag false;
                            // local ones play from availablePath with true, and an empty path
                            // returns early.
                            itemBean.remoteFileInfo?.let { remoteInfo ->
                                remoteInfo.url?.let { url ->
                                    PageJumpManager.Common.openGpVideoPlayPage(
                                        VideoPlayBean(
                                            url, false
                                        )
                                    )
                                }

                            }
                        } else {
                            if (TextUtils.isEmpty(itemBean.localMedia?.availablePath)) {
                                return
                            }
                            PageJumpManager.Common.openGpVideoPlayPage(
                                VideoPlayBean(
                                    itemBean.localMedia?.availablePath!!, true
                                )
                            )
                        }
                    }
                }
            }
        }

        override fun onClickDelete(position: Int, deleteItemType: Int) {
            if (getCount(dynamicAddAdapter.data) <= position) {
                return
            }
            dynamicAddAdapter.removeAt(position)
            // Decides from the remaining count whether the add entry has to come back. For
            // example, deleting an image from 18 entries leaves 17, and deleting the only video
            // leaves 0. Both cases append a type-0 entry if isHaveAddItem finds none.
            val isFull = when (deleteItemType) {
                1 -> {
                    getCount(dynamicAddAdapter.data) == 17
                }
                2 -> {
                    getCount(dynamicAddAdapter.data) == 0
                }
                else -> false
            }
            // 删除后若列表中没有添加按钮，需要补回
            if (isFull && dynamicAddViewModel?.isHaveAddItem(dynamicAddAdapter.data) != true) {
                dynamicAddAdapter.addData(DynamicAddItemModel(0, ""))
            }

            // Runs after every delete that passed the bounds check, whether or not an add entry
            // was appended.
            refreshButtonUIAction?.call()
        }

    }

    /**
     * Sizes the cover crop from the video's own dimensions. Landscape or square, for example
     * 1920x1080, gives 146F by 110F. Portrait, or a missing width or height, gives 110F by 146F.
     */
    private fun chooseVideoCover(
        itemBean: DynamicAddItemBean,
        view: DynamicAddMediaListView
    ) {
        val width = if (itemBean.isRemote()) {
            itemBean.remoteFileInfo?.videoWidth
        } else {
            itemBean.localMedia?.width
        }
        val height = if (itemBean.isRemote()) {
            itemBean.remoteFileInfo?.videoHeight
        } else {
            itemBean.localMedia?.height
        }
        view.dynamicAddViewModel?.chooseVideoCoverImg(
            view.mActivity,
            if ((null != width && null != height) && (width >= height)) 146F
            else 110F, if ((null != width && null != height) && (width >= height)) 110F else 146F
        )
    }

    /**
     * Optional hook the host sets to refresh its own buttons after a delete.
     */
    var refreshButtonUIAction: Action0? = null

    lateinit var dynamicAddAdapter: DynamicAddAdapter

    /**
     * Obtained through ViewModelProvider on the activity, so it is the same instance the activity
     * and its other views get.
     */
    var dynamicAddViewModel: DynamicAddViewModel? = null

    private lateinit var rvList: RecyclerView

    private lateinit var mActivity: FragmentActivity

    /**
     * The context must be a FragmentActivity; any other context fails the cast in either
     * constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        mActivity = context as FragmentActivity
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        mActivity = context as FragmentActivity
        init()
    }

    private fun init() {
        // Must run before initView, because adapter callbacks and cover handling read this field.
        dynamicAddViewModel = ViewModelProvider(mActivity).get(DynamicAddViewModel::class.java)
        initView()
        // Comes last because attaching the touch helper reads rvList, which initView assigns.
        initEventListener()
    }

    private fun initEventListener() {
        itemTouchHelper.attachToRecyclerView(rvList)
    }

    private fun initView() {
        // Inflates the layout into this view and keeps its RecyclerView, with 10dp and 6dp item
        // spacing.
        rvList = inflate(mActivity, R.layout.dynamic_add_media_list_view, this).findViewById(R.id.rv_list)
        rvList.addItemDecoration(
            UltraSpaceItemDecoration.Builder()
                .dividerWidth(10.dp2px(), 6.dp2px())
                .build()
        )
        dynamicAddAdapter = DynamicAddAdapter(
            mActivity,
            eventListener
        )
        rvList.adapter = dynamicAddAdapter
    }


    fun getListData(): MutableList<DynamicAddItemModel<*>>{
        return dynamicAddAdapter.data
    }

    fun renderVideoCoverImg(coverImgMedia: LocalMedia?) {
        // Acts only when the picked cover has a non-empty path that exists on disk; otherwise the
        // call does nothing.
        if (null != coverImgMedia && !TextUtils.isEmpty(coverImgMedia.availablePath) && FileUtils.fileIsExists(coverImgMedia.availablePath)) {
            // Writes the path into the bean at the index ItemHelper returns for type 2, then
            // redraws only that row.
            ItemHelper.getItemModelIndexByItemType(2, getListData()).let { videoIndex ->
                getElement(dynamicAddAdapter.data, videoIndex)?.let { videoItem ->
                    if (videoItem.data is DynamicAddItemBean) {
                        (videoItem.data as DynamicAddItemBean).let { itemBean ->
                            itemBean.selfVideoCoverImg = coverImgMedia.availablePath
                            dynamicAddAdapter.notifyItemChanged(videoIndex)
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces all adapter data at once, so none of the delete-time add-entry logic runs here.
     */
    fun setNewInstance(list: MutableList<DynamicAddItemModel<*>>?) {
        dynamicAddAdapter.setNewInstance(list)
    }
}
