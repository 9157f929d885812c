/*
 * Holds no state or logic beyond what BaseViewModel supplies.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application

import com.tool.common.base.BaseViewModel

class WorkExpViewModel(application: Application) : BaseViewModel(application) {
}
