/*
 * Wraps the library's PictureSelectionModel in a fluent builder that fills in app-wide defaults,
 * collects page options in a Serializable PageConfig and opens GPSelectorSupporterActivity.
 * Callers go through create, chain setters that each return this, then call forResult once. Engine
 * and count settings go to model, while text, cover and target options go to pageConfig, which
 * reaches the activity as the page_config extra. The result listener and launch checks use the
 * shared SelectorProviders config, not model.
 */
package com.tool.common.pictureselect.ui

import android.app.Activity
import android.content.Intent

import androidx.fragment.app.Fragment

import com.luck.picture.lib.basic.PictureSelectionModel
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.tool.common.R
import com.tool.common.pictureselect.GlideEngine
import com.tool.common.pictureselect.IjkPlayerEngine
import com.tool.common.pictureselect.ImageFileCompressEngine
import com.tool.common.pictureselect.ImageFileCropEngine
import com.tool.common.pictureselect.ImageSandboxFileEngine

import java.io.Serializable
import java.lang.ref.SoftReference

class GPPictureSelector
private constructor(
    private val model: PictureSelectionModel,
    g_activity: Activity
) {
    // Held softly so a pending builder does not keep the activity alive; if the reference is
    // cleared, forResult does nothing.
    private var activityRef: SoftReference<Activity>? = SoftReference(g_activity)
    private var pageConfig: PageConfig = PageConfig()

    init {
        // Defaults applied at construction: up to 9 images, 1 video, 4 columns and a camera tile;
        // setters called later override them.
        model.setImageEngine(GlideEngine.createGlideEngine())
            .setVideoPlayerEngine(IjkPlayerEngine())
            .setSandboxFileEngine(ImageSandboxFileEngine())
            .isPreviewFullScreenMode(false) // 是否全屏模式预览
            .isPreviewImage(true)//大图预览
            .isPreviewVideo(true)
            .isFastSlidingSelect(true)//快速选择
            .setMaxSelectNum(9)
            .setMaxVideoSelectNum(1)
            .setImageSpanCount(4)
            .isMaxSelectEnabledMask(true)//达到最大选择数时显示蒙层
            .isDisplayCamera(true)//是否显示包含拍照
    }

    //region config
    fun previewExistCover(preview: Boolean) :GPPictureSelector {
        pageConfig.previewExistCover = preview
        return this
    }

    fun bottomLeftTextImage(text: String?) :GPPictureSelector{
        pageConfig.leftTextImage = text
        return this
    }

    fun bottomRightText(text: String?) :GPPictureSelector{
        pageConfig.rightText = text
        return this
    }

    // With every default this gives a 1:1 crop without rotation.
    fun setCropRatio(
        ratioX: Float = 1f, ratioY: Float = 1f,
        rotate: Boolean = false, isCover: Boolean = false
    ) :GPPictureSelector{
        model.setCropEngine(ImageFileCropEngine(ratioX, ratioY, rotate).apply { setCover(isCover) })
        return this
    }

    /** 目标跳转目的页，用于业务层控制
     */
    fun targetPageType(type: Int) : GPPictureSelector{
        pageConfig.targetPageType = type
        return this
    }

    /**
     * 设置需要选中的数据
     */
    fun setSelectedData(list: List<LocalMedia>): GPPictureSelector {
        model.setSelectedData(list)
        return this
    }

    /**
     * 最大图片选择数量
     * 最少为1
     */
    fun setMaxImageSelectNum(number: Int): GPPictureSelector {
        // Values below one are raised to one, so 0 or -3 both become 1.
        model.setMaxSelectNum(number.coerceAtLeast(1))
        return this
    }

    /**
     * 最大视频选择数量
     * 最少为1
     */
    fun setMaxVideoSelectNum(number: Int): GPPictureSelector {
        model.setMaxVideoSelectNum(number.coerceAtLeast(1))
        return this
    }

    fun withCompressImage() : GPPictureSelector{
        model.setCompressEngine(ImageFileCompressEngine())
        return this
    }
    //endregion

    fun forResult(call: OnResultCallbackListener<LocalMedia>) {

        val selectorConfig = SelectorProviders.getInstance().selectorConfig
        // With no live activity the call returns quietly and the callback is never invoked.
        val activity = activityRef?.get() ?: return

        // Switches the shared config to listener delivery before the activity starts, so results
        // reach call rather than an activity result.
        selectorConfig.isResultListenerBack = true
        selectorConfig.isActivityResultBack = false
        selectorConfig.onResultCallListener = call
        // Audio mode is the only mode allowed without an image engine; any other mode throws here,
        // before the activity starts.
        if (selectorConfig.imageEngine == null && selectorConfig.chooseMode != SelectMimeType.ofAudio()) {
            throw NullPointerException("imageEngine is null,Please implement ImageEngine")
        }
        activity.startActivity(Intent(activity, GPSelectorSupporterActivity::class.java).apply {
            this.putExtra("page_config", pageConfig)
        })
        val windowAnimationStyle = selectorConfig.selectorStyle.windowAnimationStyle
        // The enter animation comes from the selector style, and the outgoing page uses
        // ps_anim_fade_in.
        activity.overridePendingTransition(
            windowAnimationStyle.activityEnterAnimation,
            R.anim.ps_anim_fade_in
        )
    }

    // Only isAddDynamic is a constructor parameter; the nullable fields stay null until their
    // setters run.
    class PageConfig(var isAddDynamic: Boolean? = false) : Serializable {
        var leftTextImage: String? = null
        var rightText: String? = null
        var previewExistCover: Boolean? = null

        /** 目标跳转目的页，用于业务层一些控制
         */
        var targetPageType: Int? = null
    }

    companion object {
        /**
         * Both overloads default to all media types and store isAddDynamic after construction,
         * overwriting the PageConfig default of false.
         */
        fun create(activity: Activity, type: Int = SelectMimeType.ofAll(), isAddDynamic:Boolean = false): GPPictureSelector {

            val model = PictureSelector.create(activity).openGallery(type)
            return GPPictureSelector(model, activity).apply { this.pageConfig.isAddDynamic = isAddDynamic }
        }

        fun create(fragment: Fragment, type: Int = SelectMimeType.ofAll(), isAddDynamic:Boolean = false): GPPictureSelector {
            val model = PictureSelector.create(fragment).openGallery(type)
            // The fragment must be attached, since requireActivity throws otherwise.
            val g_activity = fragment.requireActivity()
            return GPPictureSelector(model, g_activity).apply { this.pageConfig.isAddDynamic = isAddDynamic }
        }
    }

}
