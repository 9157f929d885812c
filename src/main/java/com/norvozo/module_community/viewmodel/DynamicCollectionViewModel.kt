/*
 * View model that adds nothing to BaseViewModel.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import com.tool.common.base.BaseViewModel

class DynamicCollectionViewModel(application: Application) : BaseViewModel(application) {
}
