/*
 * Declares no members; all behaviour comes from the base navigation view model.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application

import com.tool.common.base.BaseNavigationViewModel

class ClockInDetailViewModel(application: Application) : BaseNavigationViewModel(application) {

}
