/*
 * Drives a user-report screen. It loads report categories from DictDataManager into
 * reportClassifyLiveData and posts the tapped category into processLiveData. It submits the report
 * through UserNetApi and posts the response body into reportResultLiveData.
 */
package com.norvozo.app.im.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.BaseModel
import com.tool.common.entity.param.ContactReportRequestParam
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

class UserReportViewModel(application: Application) : BaseViewModel(application) {

    //分类筛选数据
    val reportClassifyLiveData = MutableLiveData<List<DictModel>>()

    //是否选中分类列表
    val processLiveData = MutableLiveData<Pair<Int, DictModel?>>()

    val reportResultLiveData = SingleLiveEvent<BaseModel>()

    fun reqClassify() {
        DictDataManager.getIns().getUserReportClassify(this::handleClassifyList)
    }

    private fun handleClassifyList(dictList: DictList?) {
        // The callback may pass null, and then null is posted, so observers must handle a missing
        // category list.
        reportClassifyLiveData.postValue(dictList?.user_report)
    }


    /**
     * 分类选中item点击
     */
    fun classifyItemClick(model: DictModel){
        // Posts the chosen category paired with the fixed first value 2, replacing whatever pair
        // was there.
        processLiveData.postValue(Pair(2,model))
    }

    fun report(params: ContactReportRequestParam){
        // Stream errors become a Response via eResponse, so handleReportResponse runs for both
        // success and failure.
        UserNetApi.reportUser(params).transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext{handleReportResponse(it)}
            .subscribe()
    }

    private fun handleReportResponse(response:Response<*>){
        (response as Response<out BaseModel>).succeed(failHintStr = "提交失败")
        reportResultLiveData.postValue(response.body())
    }
}
