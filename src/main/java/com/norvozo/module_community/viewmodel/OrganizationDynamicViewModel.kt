/*
 * Tells the view whether to show the add button; the answer comes entirely from GrayManager.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application

import com.tool.common.base.BaseViewModel
import com.tool.common.manager.GrayManager

class OrganizationDynamicViewModel(application: Application) :
    BaseViewModel(application) {

    /**
     * 是否显示 “添加按钮”
     */
    fun isShowAddButton(): Boolean{
        return GrayManager.isShowCommunityAdd()
    }

}
