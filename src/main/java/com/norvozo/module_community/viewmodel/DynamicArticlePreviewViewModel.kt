/*
 * View model for the article preview that holds a SingleLiveEvent of ArticlePreviewData and adds
 * no logic beyond BaseViewModel.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import com.norvozo.module_community.entity.ArticlePreviewData
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent

class DynamicArticlePreviewViewModel(application: Application) : BaseViewModel(application) {

    val previewDataLiveData = SingleLiveEvent<ArticlePreviewData>()

}
