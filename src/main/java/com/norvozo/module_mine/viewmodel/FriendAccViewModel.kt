/*
 * Wraps the friend-account requests from MineNetApi in LiveData fields that a screen observes.
 * Each request method builds an Rx chain and uses onErrorReturn to turn any stream error into a
 * response through eResponse, so the doOnNext handler runs whether the call worked or not. The
 * handler then posts either the response's data, or null when succeed() is false, or just the
 * Boolean from succeed(). Every method except the two list fetches posts true to
 * showOrHideProgress before the call and false inside the handler. The calls share no other state
 * and can be made in any order.
 */
package com.norvozo.module_mine.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.norvozo.module_mine.net.MineNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.FriendAccAddParam
import com.tool.common.entity.FriendAccDetail
import com.tool.common.entity.FriendAccDetailParam
import com.tool.common.entity.FriendAccDetailResult
import com.tool.common.entity.FriendAccRelation
import com.tool.common.entity.FriendAccountListData
import com.tool.common.entity.FriendAccountRelationResult
import com.tool.common.entity.FriendAccountResult
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

class FriendAccViewModel(application: Application) : BaseViewModel(application) {

    /**
     * Null means the grant request did not succeed or that its body carried no data; observers
     * cannot tell these two cases apart.
     */
    val grantFriendAccountsLiveData = MutableLiveData<FriendAccountListData?>()

    fun reqGrantFriendAccounts() {
        MineNetApi.grantFriendAccounts()
            .transformerThread().onErrorReturn {
                it.eResponse()
            }.doOnNext { response ->
                run {
                    val succeed = response.succeed()
                    val resp = response.body()
                    // A response whose body exists but whose status fails succeed() still posts
                    // null here.
                    val data = if (succeed) resp?.data else null
                    grantFriendAccountsLiveData.postValue(data)
                }
            }.subscribe()
    }

    /**
     * Null has the same meaning as in the grant list: the call failed or the body had no data.
     */
    val receiveFriendAccountsLiveData = MutableLiveData<FriendAccountListData?>()

    fun reqReceiveFriendAccounts() {
        MineNetApi.receivesFriendAccounts()
            .transformerThread().onErrorReturn {
                it.eResponse()
            }.doOnNext { response ->
                run {
                    val succeed = response.succeed()
                    val resp = response.body()
                    val data = if (succeed) resp?.data else null
                    receiveFriendAccountsLiveData.postValue(data)
                }
            }.subscribe()
    }

    /**
     * Holds only the friend_account_type list taken from the response data, not the whole result.
     */
    val relationListLiveData = SingleLiveEvent<List<FriendAccRelation>?>()

    fun reqRelationList() {
        showOrHideProgress.postValue(true)
        MineNetApi.reqFriendAccountRelation()
            .transformerThread().onErrorReturn {
                it.eResponse()
            }.doOnNext { response ->
                run {
                    // The handler also runs for mapped errors, so this hides the progress on every
                    // outcome.
                    showOrHideProgress.postValue(false)
                    val succeed = response.succeed()
                    val resp = response.body()
                    // Any missing link yields null, whether the call failed, the body is absent or
                    // data is absent.
                    val list = if (succeed) resp?.data?.friend_account_type else null
                    relationListLiveData.postValue(list)
                }
            }.subscribe()
    }

    /**
     * Posts true only when succeed() passes, and false for server failures and mapped errors
     * alike.
     */
    val addFriendAccLiveData = SingleLiveEvent<Boolean>()

    fun reqAddFriendAcc(param: FriendAccAddParam) {
        showOrHideProgress.postValue(true)
        MineNetApi.reqAddFriendAccount(param)
            .transformerThread().onErrorReturn {
                it.eResponse()
            }.doOnNext { response ->
                run {
                    showOrHideProgress.postValue(false)
                    val succeed = response.succeed()
                    addFriendAccLiveData.postValue(succeed)
                }
            }.subscribe()
    }

    val inviteFriendAccLiveData = SingleLiveEvent<Boolean>()
    /**
     * The imid value is passed unchanged to the invite request.
     */
    fun inviteFriendAcc(imid: String) {
        showOrHideProgress.postValue(true)
        MineNetApi.inviteFriendAcc(imid)
            .transformerThread().onErrorReturn {
                it.eResponse()
            }.doOnNext { response ->
                run {
                    showOrHideProgress.postValue(false)
                    val succeed = response.succeed()
                    inviteFriendAccLiveData.postValue(succeed)
                }
            }.subscribe()
    }

    /**
     * A MutableLiveData keeps the last detail and hands it to observers that attach later.
     */
    val friendAccDetailLiveData = MutableLiveData<FriendAccDetail?>()

    fun reqFriendAccDetail(param: FriendAccDetailParam) {
        showOrHideProgress.postValue(true)
        MineNetApi.reqFriendAccDetail(param)
            .transformerThread().onErrorReturn {
                it.eResponse()
            }.doOnNext { response ->
                run {
                    showOrHideProgress.postValue(false)
                    val succeed = response.succeed()
                    val result = response.body()
                    val data = if (succeed) result?.data else null
                    friendAccDetailLiveData.postValue(data)
                }
            }.subscribe()
    }

    val updateFriendAccLiveData = SingleLiveEvent<Boolean>()
    /**
     * Takes FriendAccAddParam, the same parameter type that reqAddFriendAcc uses.
     */
    fun updateFriendAcc(param: FriendAccAddParam) {
        showOrHideProgress.postValue(true)
        MineNetApi.updateFriendAccount(param)
            .transformerThread().onErrorReturn {
                it.eResponse()
            }.doOnNext { response ->
                run {
                    showOrHideProgress.postValue(false)
                    val succeed = response.succeed()
                    updateFriendAccLiveData.postValue(succeed)
                }
            }.subscribe()
    }

    val unbindFriendAccLiveData = SingleLiveEvent<Boolean>()
    /**
     * Takes FriendAccDetailParam, the same parameter type that reqFriendAccDetail uses.
     */
    fun unbindFriendAcc(param: FriendAccDetailParam) {
        showOrHideProgress.postValue(true)
        MineNetApi.unbindFriendAccount(param)
            .transformerThread().onErrorReturn {
                it.eResponse()
            }.doOnNext { response ->
                run {
                    showOrHideProgress.postValue(false)
                    val succeed = response.succeed()
                    unbindFriendAccLiveData.postValue(succeed)
                }
            }.subscribe()
    }
}
