/*
 * Wraps each live-module server call in a static helper that puts its input in a ReqBaseModel.
 * Each request's head is a CommonHead built from a fixed numeric code, and its body is usually the
 * caller's param. The helper then hands the request to the matching LiveService method. Data goes
 * from caller to helper to a LiveService taken from RetrofitClient, and comes back as an RxJava
 * Observable of a Retrofit Response. The helpers keep no state and need no order of calls. Every
 * LiveService method posts to the same path, so the head code and body are what change from one
 * request to the next.
 */
package com.norvozo.module_live.net

import com.norvozo.module_live.entity.param.CheckLiveAuthRequestParam
import com.norvozo.module_live.entity.param.CheckLiveStateRequestParam
import com.norvozo.module_live.entity.param.LiveCalendarListRequestParam
import com.norvozo.module_live.entity.param.LiveCenterDateInfoParam
import com.norvozo.module_live.entity.param.LiveCenterListParam
import com.norvozo.module_live.entity.param.ReqCreateLiveListParam
import com.norvozo.module_live.entity.param.ReqCreateLiveParam
import com.norvozo.module_live.entity.param.StartLiveRequestParam
import com.norvozo.module_live.entity.result.CheckLiveAuthResult
import com.norvozo.module_live.entity.result.CheckLiveStateResult
import com.norvozo.module_live.entity.result.CreateLiveListResult
import com.norvozo.module_live.entity.result.LiveCalendarListResult
import com.norvozo.module_live.entity.result.LiveCenterDateResult
import com.norvozo.module_live.entity.result.LiveCenterInfoResult
import com.norvozo.module_live.entity.result.LiveCenterListResult
import com.norvozo.module_live.entity.result.LiveDetailResult
import com.norvozo.module_live.entity.result.StartLiveResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CommonHead
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.param.LiveExplainProductRequestParam
import com.tool.common.entity.param.LiveMountProductRequestParam
import com.tool.common.entity.param.LivePreviewDetailRequestParam
import com.tool.common.entity.param.LiveSceneDetailRequestParam
import com.tool.common.entity.param.LiveTimeDurationRequestParam
import com.tool.common.entity.param.ReservationLiveRequestParam
import com.tool.common.entity.result.LivePreviewDetailResult
import com.tool.common.entity.result.LiveRoomMountProductListResult
import com.tool.common.entity.result.LiveSceneDetailResult
import com.tool.common.entity.result.LiveTimeDurationResult
import com.tool.common.entity.result.ReservationLiveResult
import com.tool.common.entity.result.ReturnKeyResult
import com.tool.common.entity.result.WebsiteResult
import com.tool.common.net.RetrofitClient
import io.reactivex.Observable
import retrofit2.Response

/**
 * Has no instance members; everything lives in the companion, so callers write
 * LiveNetApi.startLive(param) without creating an object.
 */
class LiveNetApi {
    companion object {

        /**
         * Fetches a LiveService from RetrofitClient on every helper call instead of keeping one in
         * a field; whether the same instance comes back is up to RetrofitClient.
         */
        private fun getLiveService(): LiveService {
            return RetrofitClient.getService(LiveService::class.java)
        }

        /**
         * Passes the request as the named argument body = because LiveService declares the encrypt
         * header first, and a positional argument would land in encrypt. Leaving encrypt out sends
         * its default of "1". Inside apply, the second body is the ReqBaseModel's own property,
         * not the call's argument.
         */
        fun checkLiveAuth(param: CheckLiveAuthRequestParam): Observable<Response<CheckLiveAuthResult>> {
            return getLiveService().checkLiveAuth(
                body = ReqBaseModel().apply {
                    head = CommonHead(7050)
                    body = param
                }
            )
        }

        fun checkLiveState(param: CheckLiveStateRequestParam): Observable<Response<CheckLiveStateResult>> {
            return getLiveService().checkLiveState(
                body = ReqBaseModel().apply {
                    head = CommonHead(7056)
                    body = param
                }
            )
        }

        /**
         * Shares reqBaseRes with editLive and delLive, so all three get back a plain BaseModel.
         * createLive and editLive take the same ReqCreateLiveParam and differ only in head code,
         * 7047 here against 7064.
         */
        fun createLive(param: ReqCreateLiveParam): Observable<Response<BaseModel>> {
            return getLiveService().reqBaseRes(
                body = ReqBaseModel().apply {
                    head = CommonHead(7047)
                    body = param
                }
            )
        }

        /**
         * Sends a one-entry map keyed "liveSessionNo" as the body instead of a param class; an
         * empty string goes out unchecked.
         */
        fun delLive(liveSessionNo: String): Observable<Response<BaseModel>> {
            return getLiveService().reqBaseRes(
                body = ReqBaseModel().apply {
                    head = CommonHead(7051)
                    body =
                        hashMapOf<String, String>().apply { put("liveSessionNo", liveSessionNo) }
                }
            )
        }

        fun editLive(param: ReqCreateLiveParam): Observable<Response<BaseModel>> {
            return getLiveService().reqBaseRes(
                body = ReqBaseModel().apply {
                    head = CommonHead(7064)
                    body = param
                }
            )
        }

        fun getLiveCalendarList(param: LiveCalendarListRequestParam): Observable<Response<LiveCalendarListResult>> {
            return getLiveService().getLiveCalendarList(
                body = ReqBaseModel().apply {
                    head = CommonHead(7057)
                    body = param
                }
            )
        }

        fun getLivePreviewDetail(param: LivePreviewDetailRequestParam): Observable<Response<LivePreviewDetailResult>> {
            return getLiveService().getLivePreviewDetail(
                body = ReqBaseModel().apply {
                    head = CommonHead(7059)
                    body = param
                }
            )
        }

        fun getLiveSceneDetail(param: LiveSceneDetailRequestParam): Observable<Response<LiveSceneDetailResult>> {
            return getLiveService().getLiveSceneDetail(
                body = ReqBaseModel().apply {
                    head = CommonHead(7068)
                    body = param
                }
            )
        }

        /**
         * Shares the ReturnKeyResult type with reqExplainProduct; the two differ in head code
         * (7077 against 7078) and in param class.
         */
        fun reqAddMountProduct(param: LiveMountProductRequestParam): Observable<Response<ReturnKeyResult>> {
            return getLiveService().reqAddMountProduct(
                body = ReqBaseModel().apply {
                    head = CommonHead(7077)
                    body = param
                }
            )
        }

        fun reqCreateLiveList(param: ReqCreateLiveListParam): Observable<Response<CreateLiveListResult>> {
            return getLiveService().reqCreateLiveList(
                body = ReqBaseModel().apply {
                    head = CommonHead(7048)
                    body = param
                }
            )
        }

        fun reqExplainProduct(param: LiveExplainProductRequestParam): Observable<Response<ReturnKeyResult>> {
            return getLiveService().reqExplainProduct(
                body = ReqBaseModel().apply {
                    head = CommonHead(7078)
                    body = param
                }
            )
        }



        fun reqLiveCenterDateInfo(param: LiveCenterDateInfoParam): Observable<Response<LiveCenterDateResult>> {
            return getLiveService().liveCenterDateInfo(
                body = ReqBaseModel().apply {
                    head = CommonHead(7062)
                    body = param
                }
            )
        }

        /**
         * Sets only the head and never assigns body, so the request carries whatever ReqBaseModel
         * holds by default; reqWebsiteList is built the same way.
         */
        fun reqLiveCenterInfo(): Observable<Response<LiveCenterInfoResult>> {
            return getLiveService().liveCenterInfo(
                body = ReqBaseModel().apply {
                    head = CommonHead(7065)
                }
            )
        }

        fun reqLiveCenterSessionList(param: LiveCenterListParam): Observable<Response<LiveCenterListResult>> {
            return getLiveService().liveCenterList(
                body = ReqBaseModel().apply {
                    head = CommonHead(7063)
                    body = param
                }
            )
        }

        /**
         * Uses the same one-entry map body as delLive, but goes through reqLiveDetail, so the
         * reply is parsed as LiveDetailResult rather than BaseModel.
         */
        fun reqLiveDetail(liveSessionNo: String): Observable<Response<LiveDetailResult>> {
            return getLiveService().reqLiveDetail(
                body = ReqBaseModel().apply {
                    head = CommonHead(7049)
                    body =
                        hashMapOf<String, String>().apply { put("liveSessionNo", liveSessionNo) }
                }
            )
        }

        /**
         * The session number is optional. Null or "" leaves body unassigned, so the request goes
         * out with a head only, like reqLiveCenterInfo. A value such as "S1" gives the body
         * {liveSessionNo=S1}.
         */
        fun reqLiveMountProductList(
            liveSessionNo: String? = null
        ): Observable<Response<LiveRoomMountProductListResult>> {
            return getLiveService().reqLiveMountProductList(
                body = ReqBaseModel().apply {
                    head = CommonHead(7082)
                    // isNullOrEmpty carries a Kotlin contract, so inside this branch liveSessionNo
                    // is smart-cast to String and fits the HashMap<String, String> without !!.
                    if (!liveSessionNo.isNullOrEmpty()) {
                        body = hashMapOf<String, String>().apply { put("liveSessionNo", liveSessionNo) }
                    }
                }
            )
        }

        fun reqWebsiteList(): Observable<Response<WebsiteResult>> {
            return getLiveService().reqWebsiteList(
                body = ReqBaseModel().apply {
                    head = CommonHead(7079)
                }
            )
        }

        fun reservationLive(param: ReservationLiveRequestParam): Observable<Response<ReservationLiveResult>> {
            return getLiveService().reservationLive(
                body = ReqBaseModel().apply {
                    head = CommonHead(7058)
                    body = param
                }
            )
        }

        /**
         * Posts through LiveService.getLiveTimeDuration with head 7070 and returns its
         * LiveTimeDurationResult; LiveService has no method named setLiveEnd.
         */
        fun setLiveEnd(param: LiveTimeDurationRequestParam): Observable<Response<LiveTimeDurationResult>> {
            return getLiveService().getLiveTimeDuration(
                body = ReqBaseModel().apply {
                    head = CommonHead(7070)
                    body = param
                }
            )
        }

        /**
         * Returns the Response as is. With Retrofit, an HTTP error status arrives as a Response
         * whose isSuccessful() is false, not as an Observable error, so subscribers must check it.
         * Network failures still arrive through onError.
         */
        fun startLive(
            param: StartLiveRequestParam
        ): Observable<Response<StartLiveResult>> {
            return getLiveService().startLive(
                body = ReqBaseModel().apply {
                    head = CommonHead(7066)
                    body = param
                }
            )
        }
    }
}
