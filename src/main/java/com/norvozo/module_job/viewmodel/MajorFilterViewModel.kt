/*
 * Holds no state or logic beyond what BaseViewModel supplies.
 */
package com.norvozo.module_job.viewmodel

import android.app.Application
import com.tool.common.base.BaseViewModel

class MajorFilterViewModel(application: Application) : BaseViewModel(application) {

}
