/*
 * Exposes one Boolean SingleLiveEvent for a confirm click and holds no other state or logic.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application
import com.tool.common.base.BaseViewModel
import com.tool.common.helper.SingleLiveEvent

class CareerLabelViewModel(application: Application):BaseViewModel(application) {

    val clickConfirmLiveData = SingleLiveEvent<Boolean>()

}
