/*
 * Declares the Retrofit endpoints for the live module; LiveNetApi gets an implementation through
 * RetrofitClient and calls it. Every method is a POST to the same /api path with an encrypt header
 * and a ReqBaseModel body. The methods therefore differ only in the type Retrofit decodes the
 * reply into, and the request content built by LiveNetApi is what varies between calls.
 */
package com.norvozo.module_live.net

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
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.result.LivePreviewDetailResult
import com.tool.common.entity.result.LiveRoomMountProductListResult
import com.tool.common.entity.result.LiveSceneDetailResult
import com.tool.common.entity.result.LiveTimeDurationResult
import com.tool.common.entity.result.ReservationLiveResult
import com.tool.common.entity.result.ReturnKeyResult
import com.tool.common.entity.result.WebsiteResult
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Each method returns Observable<Response<T>>, which needs an RxJava call adapter on the Retrofit
 * instance that creates this interface.
 */
interface LiveService {
    /**
     * The "1" is a Kotlin default argument, not a Retrofit one: the header carries whatever value
     * the Kotlin caller passes, and "1" when it passes nothing.
     */
    @POST("/api")
    fun checkLiveAuth(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<CheckLiveAuthResult>>

    @POST("/api")
    fun checkLiveState(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<CheckLiveStateResult>>

    /**
     * A general endpoint whose result is the bare BaseModel; LiveNetApi sends createLive, editLive
     * and delLive through it.
     */
    @POST("/api")
    fun reqBaseRes(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<BaseModel>>

    @POST("/api")
    fun getLiveCalendarList(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<LiveCalendarListResult>>

    @POST("/api")
    fun getLivePreviewDetail(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<LivePreviewDetailResult>>

    @POST("/api")
    fun getLiveSceneDetail(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<LiveSceneDetailResult>>

    /**
     * Shares ReturnKeyResult with reqExplainProduct, so both replies decode to the same shape.
     */
    @POST("/api")
    fun reqAddMountProduct(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<ReturnKeyResult>>

    @POST("/api")
    fun reqCreateLiveList(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<CreateLiveListResult>>

    @POST("/api")
    fun reqExplainProduct(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<ReturnKeyResult>>

    @POST("/api")
    fun reqLiveDetail(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<LiveDetailResult>>

    @POST("/api")
    fun liveCenterInfo(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<LiveCenterInfoResult>>

    @POST("/api")
    fun liveCenterDateInfo(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<LiveCenterDateResult>>

    @POST("/api")
    fun liveCenterList(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<LiveCenterListResult>>

    /**
     * LiveNetApi may send this with the ReqBaseModel's body left unassigned when it has no session
     * number; the endpoint itself stays the same.
     */
    @POST("/api")
    fun reqLiveMountProductList(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<LiveRoomMountProductListResult>>

    @POST("/api")
    fun reqWebsiteList(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<WebsiteResult>>

    @POST("/api")
    fun reservationLive(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<ReservationLiveResult>>

    /**
     * Called by LiveNetApi.setLiveEnd, so the caller's name and this method's name differ.
     */
    @POST("/api")
    fun getLiveTimeDuration(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<LiveTimeDurationResult>>

    @POST("/api")
    fun startLive(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<StartLiveResult>>
}
