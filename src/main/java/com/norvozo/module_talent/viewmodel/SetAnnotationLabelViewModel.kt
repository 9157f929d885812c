/*
 * Sends add, in-use check, delete and sort requests for company labels through TalentNetApi, and
 * reports each outcome to observers through one LiveData field per operation. Every public method
 * shows progress, runs the request with transformerThread, and uses onErrorReturn to turn a thrown
 * error into a Response via eResponse, so the stream still reaches doOnNext. There the matching
 * handler hides progress, then either posts a result or shows a toast with the server's msg or a
 * fixed fallback text. The check and delete calls carry the caller's TagInfo through to the posted
 * model, so observers know which tag the result belongs to.
 */
package com.norvozo.module_talent.viewmodel

import android.app.Application

import androidx.lifecycle.MutableLiveData

import com.norvozo.module_talent.model.CheckCompanyLabelModel
import com.norvozo.module_talent.model.DelCompanyLabelModel
import com.norvozo.module_talent.net.TalentNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.AddCompanyLabelParam
import com.tool.common.entity.AddCompanyLabelResult
import com.tool.common.entity.CheckCompanyLabelParam
import com.tool.common.entity.CheckCompanyLabelResult
import com.tool.common.entity.DelCompanyLabelParam
import com.tool.common.entity.DelCompanyLabelResult
import com.tool.common.entity.SortCompanyLabelParam
import com.tool.common.entity.SortCompanyLabelResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.widget.dragflow.bean.TagInfo
import com.tool.common.util.ToastUtils

import retrofit2.Response

class SetAnnotationLabelViewModel(application: Application) :BaseViewModel(application) {

    /**
     * All four fields are filled with postValue from the response handlers, which LiveData accepts
     * from any thread; each holds a SingleLiveEvent typed as MutableLiveData.
     */
    var addCompanyLabelLiveData: MutableLiveData<TagInfo> = SingleLiveEvent<TagInfo>()
    var delCompanyLabelLiveData: MutableLiveData<DelCompanyLabelModel> = SingleLiveEvent<DelCompanyLabelModel>()
    /**
     * Only ever posted true; a failed sort shows a toast instead of posting false.
     */
    var sortCompanyLabelLiveData: MutableLiveData<Boolean> = SingleLiveEvent<Boolean>()
    var checkCompanyLabelLiveData: MutableLiveData<CheckCompanyLabelModel> = SingleLiveEvent<CheckCompanyLabelModel>()

    //添加标注标签===> ↓
    fun addCompanyLabel(reqParam: AddCompanyLabelParam) {
        showProgress()
        TalentNetApi.addCompanyLabel(reqParam).transformerThread()
            .onErrorReturn {
                addCompanyLabelError(it)
            }.doOnNext {
                onAddCompanyLabelResponse(reqParam,it)
            }.subscribe()
    }

    private fun addCompanyLabelError(throwable: Throwable): Response<AddCompanyLabelResult> {
        hideProgress()
        return throwable.eResponse()
    }

    private fun onAddCompanyLabelResponse(
        reqParam: AddCompanyLabelParam,
        response: Response<AddCompanyLabelResult>
    ) {
        hideProgress()
        // A tag is built only when the call succeeded, the HTTP status is 200 and the body carries
        // data.code, which becomes the new tagId; the name comes from the request rather than the
        // response.
        if (response.succeed(false) && response.code() == 200 && response.body()?.data?.code != null){
            val tagInfo = TagInfo()
            tagInfo.tagName = reqParam.name
            // The non-null check on data.code in the condition above is what this assertion relies
            // on.
            tagInfo.tagId = response.body()?.data?.code!!
            addCompanyLabelLiveData.postValue(tagInfo)
        }else{
            // Falls back to the fixed text when the body or its msg is null.
            ToastUtils.show(response.body()?.msg?:"添加失败")
        }
    }

    //添加标注标签<=== ↑

    //标注标签下候选人校验==> ↓
    fun checkCompanyLabelIsUsed(reqParam: CheckCompanyLabelParam,tagInfo: TagInfo) {
        showProgress()
        TalentNetApi.checkCompanyLabelIsUsed(reqParam).transformerThread()
            .onErrorReturn {
                checkCompanyLabelError(it)
            }.doOnNext {
                onCheckCompanyLabelResponse(tagInfo,it)
            }.subscribe()
    }

    private fun checkCompanyLabelError(throwable: Throwable): Response<CheckCompanyLabelResult> {
        hideProgress()
        return throwable.eResponse()
    }

    private fun onCheckCompanyLabelResponse(
        tagInfo: TagInfo,
        response: Response<CheckCompanyLabelResult>
    ) {
        hideProgress()
        if (response.succeed(false) && response.code() == 200){
            // is_used is passed on as it is, so it may be null when data is missing; observers get
            // it paired with the tagInfo the caller supplied.
            checkCompanyLabelLiveData.postValue(CheckCompanyLabelModel(response.body()?.data?.is_used,tagInfo))
        }else{
            ToastUtils.show(response.body()?.msg?:"校验失败")
        }
    }


    //标注标签下候选人校验<== ↑

    //删除标注标签==> ↓
    fun delCompanyLabel(reqParam: DelCompanyLabelParam,tagInfo: TagInfo) {
        showProgress()
        TalentNetApi.delCompanyLabel(reqParam).transformerThread()
            .onErrorReturn {
                delCompanyLabelError(it)
            }.doOnNext {
                onDelCompanyLabelResponse(tagInfo,it)
            }.subscribe()
    }

    private fun delCompanyLabelError(throwable: Throwable): Response<DelCompanyLabelResult> {
        hideProgress()
        return throwable.eResponse()
    }

    private fun onDelCompanyLabelResponse(
        tagInfo: TagInfo,
        response: Response<DelCompanyLabelResult>
    ) {
        hideProgress()
        if (response.succeed(false) && response.code() == 200){
            // The list from the response may be null; it is paired with the tagInfo that the
            // caller asked to delete.
            delCompanyLabelLiveData.postValue(DelCompanyLabelModel(tagInfo,response.body()?.data?.list))
        }else{
            ToastUtils.show(response.body()?.msg?:"删除失败")
        }
    }

    //删除标注标签<== ↑

    //排序标注标签==> ↓
    fun sortCompanyLabel(reqParam: SortCompanyLabelParam) {
        showProgress()
        TalentNetApi.sortCompanyLabel(reqParam).transformerThread()
            .onErrorReturn {
                sortCompanyLabelError(it)
            }.doOnNext {
                onSortCompanyLabelResponse(it)
            }.subscribe()
    }

    private fun sortCompanyLabelError(throwable: Throwable): Response<SortCompanyLabelResult> {
        hideProgress()
        return throwable.eResponse()
    }

    private fun onSortCompanyLabelResponse(
        response: Response<SortCompanyLabelResult>
    ) {
        hideProgress()
        if (response.succeed(false) && response.code() == 200){
            sortCompanyLabelLiveData.postValue(true)
        }else{
            ToastUtils.show(response.body()?.msg?:"排序失败")
        }
    }

    //排序标注标签<== ↑

}
