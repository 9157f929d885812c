/*
 * Previews article data passed in memory instead of through the Intent: preview() stores it in
 * DataTransfer under a fixed key before starting the activity, and initialize() adds the preview
 * fragment, then reads the data back once and posts it to the view model's LiveData.
 */
package com.norvozo.module_community.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.norvozo.module_community.databinding.ActivityDynamicArticlePreviewBinding
import com.norvozo.module_community.entity.ArticlePreviewData
import com.norvozo.module_community.fragment.DynamicArticlePreviewFragment
import com.norvozo.module_community.viewmodel.DynamicArticlePreviewViewModel
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.util.DataTransfer

class DynamicArticlePreviewActivity : BaseMVVMActivity<DynamicArticlePreviewViewModel>() {

    companion object {

        private const val previewDataKey = "key_preview_data"

        /**
         * 跳到文章预览
         */
        fun preview(context: Context, previewData: ArticlePreviewData) {
            DataTransfer.openAndSet(previewDataKey, previewData)
            context.startActivity(Intent(context, DynamicArticlePreviewActivity::class.java))
        }
    }

    private val binding by lazy {
        // First access inflates the layout and sets it as the content view; addPreviewFragment
        // triggers this when it reads flContainer.
        ActivityDynamicArticlePreviewBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private fun addPreviewFragment() {
        // The preview data is not put in the fragment's arguments; it is posted to the view model
        // instead.
        val bundle = Bundle()
        supportFragmentManager.beginTransaction()
            .replace(binding.flContainer.id, DynamicArticlePreviewFragment.getInstance(bundle))
            .commitAllowingStateLoss()
    }

    private fun initData() {
        val previewData: ArticlePreviewData? = DataTransfer.getAndClose(previewDataKey, null)
        if (previewData == null) finish()
        mViewModel?.previewDataLiveData?.postValue(previewData)
    }

    override fun initialize() {
        addPreviewFragment()
        initData()
    }


}
