/*
 * Sends save, modify and delete requests for an education experience and reports every outcome
 * through one shared LiveData. Each public method wraps its MineNetApi call with transformerThread
 * and uses onErrorReturn to turn a thrown error into a Response via eResponse. It then posts that
 * Response to editExpLiveData, so observers see a failure as a Response value rather than an
 * exception.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norvozo.module_mine.net.MineNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.BaseModel
import com.tool.common.entity.EduExpParam
import com.tool.common.net.eResponse
import com.tool.common.net.transformerThread
import retrofit2.Response

class EduExpViewModel(application: Application):BaseViewModel(application) {
	/**
	 * All three operations post here, so an observer cannot tell from the value alone which call
	 * produced it.
	 */
	val editExpLiveData = MutableLiveData<Response<BaseModel>>()

	fun saveExp(param: EduExpParam) {
		transformerThread(
				MineNetApi.saveEduExp(param)
		).onErrorReturn {
			saveErrorResponse(it)
		}.doOnNext {
			postSaveResult(it)
		}.subscribe()
	}

	private fun saveErrorResponse(it: Throwable): Response<BaseModel> {
		return eResponse(it)
	}

	private fun postSaveResult(response: Response<BaseModel>) {
		editExpLiveData.postValue(response)
	}

	fun modifyExp(param: EduExpParam) {
		transformerThread(
				MineNetApi.modifyEduExp(param)
		).onErrorReturn {
			modifyErrorResponse(it)
		}.doOnNext {
			postModifyResult(it)
		}.subscribe()
	}

	private fun modifyErrorResponse(it: Throwable): Response<BaseModel> {
		return eResponse(it)
	}

	private fun postModifyResult(response: Response<BaseModel>) {
		editExpLiveData.postValue(response)
	}

	fun delExp(id: Int) {
		transformerThread(
				MineNetApi.delEduExp(id)
		).onErrorReturn {
			deleteErrorResponse(it)
		}.doOnNext {
			postDeleteResult(it)
		}.subscribe()
	}

	private fun deleteErrorResponse(it: Throwable): Response<BaseModel> {
		return eResponse(it)
	}

	private fun postDeleteResult(response: Response<BaseModel>) {
		editExpLiveData.postValue(response)
	}
}
