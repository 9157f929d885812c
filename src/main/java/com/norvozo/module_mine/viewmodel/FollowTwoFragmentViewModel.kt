/*
 * An empty view model that relies entirely on its BaseViewModel parent.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application
import com.tool.common.base.BaseViewModel

class FollowTwoFragmentViewModel(application: Application):BaseViewModel(application) {

}
