/*
 * Shares a selected PoiItem with observers through a single MutableLiveData and holds no other
 * state or logic.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.amap.api.services.core.PoiItem
import com.tool.common.base.BaseViewModel

class LocationViewModel(application: Application) : BaseViewModel(application) {
    val itemSelected = MutableLiveData<PoiItem>()
}
