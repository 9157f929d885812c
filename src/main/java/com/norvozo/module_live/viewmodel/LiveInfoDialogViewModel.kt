/*
 * Adds no state or methods of its own to BaseViewModel.
 */
package com.norvozo.module_live.viewmodel

import android.app.Application
import com.tool.common.base.BaseViewModel

class LiveInfoDialogViewModel(application: Application) : BaseViewModel(application)
