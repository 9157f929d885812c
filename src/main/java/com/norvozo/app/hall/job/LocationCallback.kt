/*
 * Applies a located district to the job tab. On success with a DistrictBean it sets the request's
 * district filter and the city label, then reloads the job list; errors are ignored.
 */
package com.norvozo.app.hall.job

import com.tool.common.dict.entity.DistrictBean
import com.tool.common.entity.interfaces.GPCallbackData

class LocationCallback(private val tabView: JobTabView): GPCallbackData {
    override fun onSuccess(t: Any?) {
        if (t is DistrictBean) {
            val cityName = t.label
            // A null full_value still adds one empty entry instead of leaving the list empty.
            tabView.reqParam.district = arrayListOf(t.full_value ?: "")
            cityName?.let { tabView.setCity(it) }
            tabView.refreshJobList()
        }
    }

    override fun onError(errorCode: Int, errorMessage: String?) {}
}
