/*
 * Holds the LiveData channels shared by the job hall screens and loads the major classification
 * data. In this class only reqClassify writes to any of them: it writes majorLiveData and leaves
 * the other channels to their observers. A failed or unsuccessful request posts null, so observers
 * must handle a missing list.
 */
package com.norvozo.app.hall.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norvozo.app.hall.job.net.JobNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.JobMajorClassifyParam
import com.tool.common.entity.MajorListData
import com.tool.common.entity.MajorTabResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

class JobViewModel(application: Application) : BaseViewModel(application) {
    val updateRecTabLiveData = SingleLiveEvent<Boolean>()
    val emptyIntentionLiveData = SingleLiveEvent<Boolean>()
    val longPressStatusLiveData = MutableLiveData<Boolean>()
    val backLongPressLiveMode = MutableLiveData<Boolean>()
    val backTopLiveMode = MutableLiveData<Boolean>()
    val majorLiveData = SingleLiveEvent<MajorListData?>()

    /**
     * The body is cast to MajorTabResult only after succeed passes. postValue lets this run on any
     * thread.
     */
    private fun handleClassifyResponse(
        visible: Boolean,
        viewModel: JobViewModel,
        response: Response<*>
    ) {
        val data = if (succeed(response, visible)) {
            (response.body() as MajorTabResult?)?.data
        } else {
            null
        }
        viewModel.majorLiveData.postValue(data)
    }

    private fun <T> errorToResponse(throwable: Throwable): Response<T> {
        return eResponse(throwable)
    }

    /**
     * onErrorReturn turns a thrown error into a Response, so doOnNext runs for failures too and
     * posts null instead of ending the stream with an error. The subscription is not kept, so it
     * cannot be cancelled.
     */
    fun reqClassify(param: JobMajorClassifyParam, visible: Boolean) {
        JobNetApi.reqJobMajorClassify(param)
            .transformerThread().onErrorReturn {
                errorToResponse(it)
            }.doOnNext {
                handleClassifyResponse(visible, this, it)
            }.subscribe()
    }
}
