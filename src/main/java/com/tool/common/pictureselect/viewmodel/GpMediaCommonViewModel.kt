/*
 * Holds three observable values for media-picking screens: a title string, a title-arrow flag and
 * a preview-crop flag; nothing here sets them.
 */
package com.tool.common.pictureselect.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.tool.common.base.BaseViewModel

class GpMediaCommonViewModel(application: Application) : BaseViewModel(application) {
    val titleLiveData = MutableLiveData<String>()
    val titleArrowLiveData = MutableLiveData<Boolean>()

    val previewCropLiveData = MutableLiveData<Boolean>()


}
