package com.tool.common.base

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

/**
 * Base of the view models: a screen that holds one (see [BaseMVVMActivity]) shows its loading
 * dialog while [showOrHideProgress] is true and closes it when it turns false.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application) {

    val showOrHideProgress: MutableLiveData<Boolean> = MutableLiveData()

    fun showProgress() {
        showOrHideProgress.postValue(true)
    }

    fun hideProgress() {
        showOrHideProgress.postValue(false)
    }
}
