/*
 * Switches the session to another stored account. It builds a user-info request and a launch-model
 * request, each carrying the target account's id and token in a CommonHead, and passes both to
 * NetUtils.httpPostBatch2. The callback hides progress and, only when both responses succeeded,
 * builds a LoginInfo and posts it with the launch model through switchSuccessLiveData. A failure
 * posts nothing.
 */
package com.norvozo.app.hall.viewmodel

import android.app.Application

import com.tool.common.base.BaseViewModel
import com.tool.common.entity.CommonHead
import com.tool.common.entity.LaunchModel
import com.tool.common.entity.LaunchModelResult
import com.tool.common.entity.ReqBaseModel
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.login.entity.LoginInfo
import com.tool.common.net.NetApiService
import com.tool.common.net.NetUtils
import com.tool.common.net.RetrofitClient
import com.tool.common.net.succeed
import com.tool.common.user.entity.AccountUserModel
import com.tool.common.user.entity.UserResult
import com.tool.common.util.ToastUtils

import io.reactivex.Observable

import retrofit2.Response

class AccountSwitchModel(application: Application) : BaseViewModel(application) {

    /**
     * Observers receive the pair only after a successful switch; the LaunchModel half is null when
     * the launch body carries no data.
     */
    var switchSuccessLiveData = SingleLiveEvent<Pair<LoginInfo, LaunchModel?>>()

    private fun buildLaunchRequest(targetAcc: AccountUserModel): Observable<Response<LaunchModelResult>> {
        val reqModel = ReqBaseModel()
        val head = CommonHead(8000)
        // A null id or token is sent as an empty string rather than left unset.
        head.user_id = targetAcc.id ?: ""
        head.token = targetAcc.token ?: ""
        reqModel.head = head
        return RetrofitClient.getNetService().reqLaunchModel(body = reqModel)
    }

    private fun buildUserInfoRequest(targetAcc: AccountUserModel): Observable<Response<UserResult>> {
        val reqModel = ReqBaseModel()
        val head = CommonHead(8004)
        head.user_id = targetAcc.id ?: ""
        head.token = targetAcc.token ?: ""
        reqModel.head = head
        return RetrofitClient.getNetService().userInfo(body = reqModel)
    }

    fun switchAccount(targetAcc: AccountUserModel) {
        showProgress()
        NetUtils.httpPostBatch2(
            buildUserInfoRequest(targetAcc),
            buildLaunchRequest(targetAcc),
            { batchResponse ->
                hideProgress()
                // Both responses are checked before deciding
                val launchSucceed = batchResponse?.response2?.succeed()
                val userSucceed = batchResponse?.response1?.succeed()
                // Comparing with true also covers null: if batchResponse or either response is
                // null, the safe calls yield null and no event is posted.
                if (launchSucceed == true && userSucceed == true) {
                    // These non-null assertions cannot throw, because the check above already
                    // proved that batchResponse, response1 and response2 are non-null.
                    val launchModel = batchResponse!!.response2!!.body()?.data
                    val info = LoginInfo()
                    // The token comes from the stored account, not from either response.
                    info.token = targetAcc.token
                    info.userinfo = batchResponse.response1!!.body()?.data
                    // The role is copied from the launch data and stays null when that data is
                    // missing.
                    info.role = launchModel?.role
                    ToastUtils.show("已切换到" + targetAcc.nickname)
                    switchSuccessLiveData.postValue(Pair(info, launchModel))
                }
            }
        )
    }
}
