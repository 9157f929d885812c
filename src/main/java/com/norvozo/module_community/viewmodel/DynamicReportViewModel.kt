/*
 * ViewModel for reporting a post. reqClassify loads the report categories from DictDataManager
 * into reportClassifyLiveData. classifyItemClick posts the chosen category with step code 2 to
 * processLiveData. report submits the request and always posts the response body to
 * reportResultLiveData.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norvozo.module_community.entity.param.ReqDynamicReportParam
import com.norvozo.module_community.net.CommunityNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.BaseModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

/**
 * 动态举报
 */
class DynamicReportViewModel : BaseViewModel {

    constructor(application: Application) : super(application)

    val reportClassifyLiveData = MutableLiveData<List<DictModel>?>()

    /**
     * The Int is a step code; this class only ever posts 2, which means a category was chosen.
     */
    val processLiveData = MutableLiveData<Pair<Int,DictModel?>>()

    val reportResultLiveData = SingleLiveEvent<BaseModel?>()

    private fun reportErrorResponse(t: Throwable): Response<BaseModel> {
        return eResponse(t)
    }

    /**
     * The body is posted whether or not succeed passes, and it may be null, so observers must
     * check the result themselves.
     */
    private fun onReportResponse(model: DynamicReportViewModel, response: Response<BaseModel>) {
        response.succeed(failHintStr = "提交失败")
        model.reportResultLiveData.postValue(response.body())
    }

    /**
     * 选中举报分类
     */
    fun classifyItemClick(model: DictModel){
        processLiveData.postValue(Pair(2,model))
    }


    /**
     * 提交举报
     */
    fun report(params: ReqDynamicReportParam) {
        CommunityNetApi.reportDynamic(params).transformerThread().onErrorReturn { t ->
            reportErrorResponse(t)
        }.doOnNext { response ->
            onReportResponse(this@DynamicReportViewModel, response)
        }.subscribe()
    }

    private fun onReportClassifyLoaded(model: DynamicReportViewModel, dictList: DictList?) {
        // A null dictList posts null rather than an empty list.
        model.reportClassifyLiveData.postValue(dictList?.bbs_posts_report)
    }


    /**
     * 获取举报分类
     */
    fun reqClassify() {
        DictDataManager.getIns().getDynamicReportClassify { dictList -> onReportClassifyLoaded(this@DynamicReportViewModel, dictList) }
    }
}
