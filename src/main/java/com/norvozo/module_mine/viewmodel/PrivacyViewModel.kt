/*
 * Loads and updates privacy settings through MineNetApi and uses onErrorReturn so that each call's
 * handler still posts a result. reqPrivacySet posts the success flag paired with the data. Both
 * update methods post into the one shared updateLiveData.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norvozo.module_mine.net.MineNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.PrivacyParam
import com.tool.common.entity.PrivacyResult
import com.tool.common.entity.PrivacySet
import com.tool.common.entity.RecruitPrivacyParam
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

class PrivacyViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Unlike the friend-account feeds, the data is kept even when the first value is false, so it
     * may be non-null on failure.
     */
    val privacyLiveData = MutableLiveData<Pair<Boolean, PrivacySet?>>()

    fun reqPrivacySet() {
        MineNetApi.reqPrivacySet()
            .transformerThread().onErrorReturn {
                it.eResponse()
            }.doOnNext { response ->
                run {
                    // Each of the three calls passes the same failHintStr to succeed().
                    val succeed = response.succeed(failHintStr = "请求失败")
                    val resp = response.body()
                    val data = resp?.data
                    privacyLiveData.postValue(succeed to data)
                }
            }.subscribe()
    }

    /**
     * Because both updates share this field, an observer cannot tell which update a posted value
     * belongs to.
     */
    val updateLiveData = MutableLiveData<Boolean>()

    fun updatePrivacy(param: PrivacyParam) {
        MineNetApi.reqUpdatePrivacySet(param)
            .transformerThread().onErrorReturn {
                it.eResponse()
            }.doOnNext { response ->
                run {
                    val succeed = response.succeed(failHintStr = "请求失败")
                    updateLiveData.postValue(succeed)
                }
            }.subscribe()
    }

    /**
     * Reports through updateLiveData, exactly as updatePrivacy does.
     */
    fun updateRecruitPrivacy(param: RecruitPrivacyParam) {
        MineNetApi.reqUpdateRecruitPrivacySet(param)
            .transformerThread().onErrorReturn {
                it.eResponse()
            }.doOnNext { response ->
                run {
                    val succeed = response.succeed(failHintStr = "请求失败")
                    updateLiveData.postValue(succeed)
                }
            }.subscribe()
    }
}
