/*
 * A view model that adds nothing of its own to BaseViewModel.
 */
package com.norvozo.app.viewmodel

import android.app.Application

import com.tool.common.base.BaseViewModel

class OuterShareToGpViewModel constructor(application: Application) : BaseViewModel(application) {

}
