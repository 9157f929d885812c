/*
 * Builds a fresh SelectorConfig for one media tab from the picker's original config. Shared
 * engines and common limits are copied across, then the main style, carried-over selection and
 * preview zoom are set per type. The result listener is copied only when the original is in
 * listener mode.
 */
package com.tool.common.pictureselect.ui

import androidx.core.content.ContextCompat

import com.norvozo.util_base_module.utils.GlobalContext
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectorConfig
import com.luck.picture.lib.style.SelectMainStyle
import com.tool.common.R

/** 将原始SelectorConfig转换为独立各图片拍照/图片/视频选择器 包外不用关注 */
class SelectorConfigTransUtil {

    companion object {
        /**
         * Numbered badges on a shared selection drawable with white text, in the grid and in the
         * preview alike.
         */
        private fun createNumberStyle(): SelectMainStyle {
            val selectMainStyle = SelectMainStyle()
            selectMainStyle.isSelectNumberStyle = true
            selectMainStyle.selectBackground = R.drawable.gp_pic_num_selector
            selectMainStyle.adapterSelectTextColor =
                ContextCompat.getColor(GlobalContext.getAppContext(), R.color.white)
            selectMainStyle.isPreviewSelectNumberStyle = true

            return selectMainStyle
        }

        /**
         * Plain style that swaps only the selection drawable.
         */
        private fun createArrowStyle(): SelectMainStyle {
            val selectMainStyle = SelectMainStyle()
            selectMainStyle.selectBackground = R.drawable.gp_pic_arrow_selector
            return selectMainStyle
        }

        fun trans(original: SelectorConfig?, mediaType: Int): SelectorConfig {

            val target = SelectorConfig()
            // With a null original, the result carries only chooseMode and library defaults.
            target.chooseMode = mediaType//目标类型

            //============公共数据copy start===============
            if (original == null) return target

            // Engines are passed by reference, so every tab shares the same engine objects.
            target.imageEngine = original.imageEngine
            target.cropFileEngine = original.cropFileEngine
            target.videoPlayerEngine = original.videoPlayerEngine

            if (original.isCompressEngine) {
                target.isCompressEngine = true
                target.compressFileEngine = original.compressFileEngine
            }
            if (original.isSandboxFileEngine) {
                target.isSandboxFileEngine = true
                target.uriToFileTransformEngine = original.uriToFileTransformEngine
            }
            // 公共使用到的配置
            target.isEnablePreviewImage = original.isEnablePreviewImage
            target.maxSelectNum = original.maxSelectNum
            // Fast sliding selection is turned off whenever single picks return directly.
            target.isFastSlidingSelect =
                if (original.isDirectReturnSingle) false else original.isFastSlidingSelect

            target.isEnablePreviewVideo = original.isEnablePreviewVideo
            target.filterVideoMinSecond = original.filterVideoMinSecond
            target.maxVideoSelectNum = original.maxVideoSelectNum
            target.imageSpanCount = original.imageSpanCount
            target.isMaxSelectEnabledMask = original.isMaxSelectEnabledMask
            target.isDisplayCamera = original.isDisplayCamera

            // Without listener mode the target keeps its own delivery flags and has no callback.
            if (original.isResultListenerBack) {
                target.isResultListenerBack = true
                target.isActivityResultBack = false
                target.onResultCallListener = original.onResultCallListener
            }
            target.isPreviewFullScreenMode = original.isPreviewFullScreenMode
            // Fixed at 300 for every tab, whatever the original holds.
            target.recordVideoMaxSecond = 300

            //============公共数据copy end===============

            /*按type差异化配置*/
            target.isQuickCapture = false
            val originalSelectResult = original.selectedResult
            // Only the first selected item decides: for [image, video] the whole list goes to the
            // image tab, and for [video, image] it goes to the video tab.
            val firstMedia = originalSelectResult.getOrNull(0)
            val isOriginSelectHasVideo = PictureMimeType.isHasVideo(firstMedia?.mimeType)
            // Other media types keep the library's default style and get no carried selection.
            when (mediaType) {
                SelectMimeType.TYPE_IMAGE -> {
                    // A limit of 9 gives numbered badges; a limit of 1 gives the arrow.
                    target.selectorStyle.selectMainStyle =
                        if (target.maxSelectNum > 1) createNumberStyle() else createArrowStyle()

                    if (!isOriginSelectHasVideo) {
                        target.addAllSelectResult(originalSelectResult)
                    }
                    target.isPreviewZoomEffect = true
                }
                SelectMimeType.TYPE_VIDEO -> {
                    target.selectorStyle.selectMainStyle =
                        if (target.maxVideoSelectNum > 1) createNumberStyle() else createArrowStyle()
                    if (isOriginSelectHasVideo)
                        target.addAllSelectResult(originalSelectResult)
                    target.isPreviewZoomEffect = false
                }
            }
            return target
        }
    }
}
