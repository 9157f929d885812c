/*
 * Holds state for an address-picking screen. It has three single-delivery events (location result,
 * picked point of interest, open-search request) and the previously picked point, kept as a plain
 * nullable field.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application

import com.amap.api.services.core.PoiItem
import com.tool.common.base.BaseNavigationViewModel
import com.tool.common.helper.SingleLiveEvent

class ClockInAddressSelectViewModel(application: Application) :
    BaseNavigationViewModel(application) {
    //定位标志位
    val locationSuccessLiveData = SingleLiveEvent<Boolean>()
    //选中的位置
     val itemSelectedLiveData = SingleLiveEvent<PoiItem>()
    //跳转到搜索界面
     val jumpToSearchFragment = SingleLiveEvent<Boolean>()
    //上次选中的位置
    var preSelected: PoiItem? = null
}
