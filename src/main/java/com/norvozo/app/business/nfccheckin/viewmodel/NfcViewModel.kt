/*
 * Sends the NFC card-info and interview check-in requests and publishes each result through its
 * own SingleLiveEvent, which callers get through the getters. Every request method follows the
 * same pipeline. The API observable goes through transformerThread, a thrown error is turned into
 * a Response by eResponse, the matching post method pulls out the payload, and the subscription
 * joins disposables. Observers therefore receive null, or false for check-in, when a call fails,
 * and never an error.
 */
package com.norvozo.app.business.nfccheckin.viewmodel

import android.app.Application
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.Candidate
import com.tool.common.entity.CandidateListResult
import com.tool.common.entity.InterviewArrangementGroup
import com.tool.common.entity.InterviewArrangementGroupResult
import com.tool.common.entity.NfcDataEntity
import com.tool.common.entity.NfcInfoResult
import com.tool.common.entity.param.CandidateCheckInRequestParam
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import io.reactivex.disposables.CompositeDisposable
import retrofit2.Response

class NfcViewModel(application: Application) : BaseViewModel(application) {
    private val nfcLiveData = SingleLiveEvent<NfcDataEntity>()
    private val arrangementGroupList = SingleLiveEvent<List<InterviewArrangementGroup>?>()
    private val candidateList = SingleLiveEvent<List<Candidate>?>()
    private val candidateCheckIn = SingleLiveEvent<Boolean>()
    /**
     * Holds each request's subscription so that onCleared can stop pending responses from posting
     * after the ViewModel is gone.
     */
    val disposables = CompositeDisposable()

    private fun nfcInfoError(it: Throwable): Response<NfcInfoResult> = it.eResponse()
    /**
     * Posts the body's data only for a succeeded response; an error mapped by nfcInfoError, or a
     * missing body, posts null.
     */
    private fun postNfcInfo(response: Response<NfcInfoResult>) {
        nfcLiveData.postValue(
            if (response.succeed())
                response.body()?.data
            else
                null
        )
    }

    /**
     * Generic so one handler fits whatever Response type reqCandidateCheckIn emits; T is inferred
     * at the onErrorReturn call.
     */
    private fun <T> checkInError(it: Throwable): Response<T> = it.eResponse()
    private fun postCheckInResult(response: Response<*>) {
        // Only success or failure is kept; the response body is ignored.
        candidateCheckIn.postValue(succeed(response))
    }

    private fun candidateListError(it: Throwable): Response<CandidateListResult> = it.eResponse()
    private fun postCandidateList(response: Response<CandidateListResult>) {
        // A null data or list posts null, the same as a failed call.
        candidateList.postValue(
            if (response.succeed())
                response.body()?.data?.list
            else
                null
        )
    }

    private fun arrangementGroupError(it: Throwable): Response<InterviewArrangementGroupResult> = it.eResponse()
    private fun postArrangementGroups(response: Response<InterviewArrangementGroupResult>) {
        arrangementGroupList.postValue(
            if (response.succeed())
                response.body()?.data?.list
            else
                null
        )
    }

    fun getArrangementGroupListLiveData(): SingleLiveEvent<List<InterviewArrangementGroup>?> {
        return arrangementGroupList
    }

    fun getCandidateCheckInData(): SingleLiveEvent<Boolean> {
        return candidateCheckIn
    }

    fun getCandidateListLiveData(): SingleLiveEvent<List<Candidate>?> {
        return candidateList
    }

    fun getNfcLiveData(): SingleLiveEvent<NfcDataEntity> {
        return nfcLiveData
    }

    /**
     * 使用nfc读取操作的预读信息获取nfc数据
     */
    fun getNfcInfo(reqId: String) {
        // onErrorReturn turns a failure into a Response so postNfcInfo runs for it too; subscribe
        // takes no handlers because results leave only through the LiveData.
        disposables.add(
            UserNetApi.reqNfcIdCardInfo(reqId)
                .transformerThread()
                .onErrorReturn(::nfcInfoError)
                .doOnNext(::postNfcInfo)
                .subscribe())
    }

    fun reqCandidateCheckIn(param: CandidateCheckInRequestParam){
        disposables.add(
            InterviewNetApi.reqCandidateCheckIn(param)
                .transformerThread()
                .onErrorReturn(::checkInError)
                .doOnNext(::postCheckInResult)
                .subscribe())
    }

    /**
     * agid selects the arrangement group whose candidates are loaded.
     */
    fun reqCandidateList(agid: Int){
        disposables.add(
            InterviewNetApi.reqCandidateList(agid)
                .transformerThread()
                .onErrorReturn(::candidateListError)
                .doOnNext(::postCandidateList)
                .subscribe())
    }

    fun reqInterviewArrangementGroupList(){
        disposables.add(
            InterviewNetApi.reqInterviewArrangementGroupList()
                .transformerThread()
                .onErrorReturn(::arrangementGroupError)
                .doOnNext(::postArrangementGroups)
                .subscribe())
    }

    override fun onCleared() {
        super.onCleared()
        // clear disposes the pending subscriptions but, unlike dispose, leaves the container
        // usable.
        disposables.clear()
    }

}
