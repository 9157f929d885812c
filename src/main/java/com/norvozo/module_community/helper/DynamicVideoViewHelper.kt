/*
 * Switches the video seek bar between a touch style and a normal style. The progress drawable and
 * the thumb are always replaced together, so the bar never mixes the two sets.
 */
package com.norvozo.module_community.helper

import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicVideoDetailBinding

class DynamicVideoViewHelper(val _binding: FragmentDynamicVideoDetailBinding) {

    /**
     * 切换进度条样式
     */
    fun switchSeekbarStyle(isShowTouchStyle: Boolean){
        // Each call loads fresh drawables from the seek bar's own context.
        if (isShowTouchStyle) {
            _binding.seekBar.progressDrawable =
                _binding.seekBar.context.getDrawable(R.drawable.dynamic_video_touch_bg_layer_progress_bar)
            _binding.seekBar.thumb =
                _binding.seekBar.context.getDrawable(R.drawable.dynamic_video_seekbar_thumb_touch)
        } else {
            _binding.seekBar.progressDrawable =
                _binding.seekBar.context.getDrawable(R.drawable.dynamic_video_layer_progress_bar)
            _binding.seekBar.thumb =
                _binding.seekBar.context.getDrawable(R.drawable.dynamic_video_seekbar_thumb_normal)
        }
    }

}
