/*
 * A picker tab fragment whose only action is a whole-area tap: it reports the article type to the
 * result listener if that listener is a GPResultCallback, then leaves the picker.
 */
package com.tool.common.pictureselect.ui

import android.os.Bundle
import android.view.View

import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.R
import com.tool.common.databinding.FragmentGpMediaArticleSelectorBinding
import com.tool.common.pictureselect.GPResultCallback
import com.tool.common.pictureselect.GPSelectMimeType
import com.tool.common.util.ClickUtils

class GPArticleSelectFragment :
    GPMediaCommonFragment(R.layout.fragment_gp_media_article_selector) {

    private val _binding by FragmentBindingDelegate<FragmentGpMediaArticleSelectorBinding>(
        FragmentGpMediaArticleSelectorBinding::class.java, false
    )

    override fun onFragmentResume() {
        setRootViewKeyListener(requireView())
    }


    private fun initView() {
        // Taps that arrive too close together are dropped before anything is reported.
        _binding.ivWhole.setOnClickListener { view ->
            if (ClickUtils.isFastDoubleClick(view)) return@setOnClickListener
            val resultListener = selectorConfig?.onResultCallListener
            // A plain OnResultCallbackListener has no tab hook, so it gets no notice and the
            // picker just closes.
            if(resultListener is GPResultCallback)
            {
                resultListener.onSelectTab(GPSelectMimeType.TYPE_ARTICLE)
            }
            onExitPictureSelector()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    override fun onDestroy() {
        /* 清除图片选择器内部缓存数据 释放内存 */
        selectorConfig?.destroy()
        super.onDestroy()
    }

    companion object {
        /**
         * The type travels in the arguments bundle under media_type, which Android restores when
         * it recreates the fragment.
         */
        fun newInstance(mediaType: Int) : GPArticleSelectFragment{
            val f = GPArticleSelectFragment()
            val bundle = Bundle()
            bundle.putInt("media_type",mediaType)
            f.arguments = bundle
            return f
        }
    }


}
