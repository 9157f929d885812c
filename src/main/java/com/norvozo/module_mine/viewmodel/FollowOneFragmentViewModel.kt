/*
 * A view model with no members beyond what BaseViewModel provides.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application
import com.tool.common.base.BaseViewModel

class FollowOneFragmentViewModel(application: Application):BaseViewModel(application) {

}
