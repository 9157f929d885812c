/*
 * Declares the Retrofit calls that the video interview feature makes to its backend. Every call is
 * a POST to the same "/api" path with a ReqBaseModel body and an "encrypt" header, so the path
 * never tells operations apart. Only the body the caller builds and the result type Retrofit
 * parses the reply into differ. Each call returns an RxJava Observable that wraps the raw
 * Response.
 */
package com.norvozo.app.business.videointerview.net

import com.norvozo.app.business.videointerview.entity.AppraiseListResult
import com.norvozo.app.business.videointerview.entity.CountDownResult
import com.norvozo.app.business.videointerview.entity.InterviewListResult
import com.norvozo.app.business.videointerview.entity.InterviewMsgSendResult
import com.norvozo.app.business.videointerview.entity.ResumeResult
import com.norvozo.app.business.videointerview.entity.RoomResult
import com.norvozo.app.business.videointerview.entity.TokenResult
import com.norvozo.app.business.videointerview.entity.WaitingResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CandidateListResult
import com.tool.common.entity.InterviewArrangementGroupResult
import com.tool.common.entity.ReqBaseModel
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Because the result type is Response<T>, Retrofit's RxJava adapter emits non-2xx HTTP replies as
 * normal values, so callers must check isSuccessful and body() themselves; only transport failures
 * reach onError.
 */
interface InterviewService {
    /**
     * The encrypt header defaults to "1" in every method; passing another value changes only that
     * header, not the body.
     */
    @POST("/api")
    fun reqRoomInfo(
        @Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel
    ): Observable<Response<RoomResult>>

    @POST("/api")
    fun reqWaitingInfo(
        @Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel
    ): Observable<Response<WaitingResult>>

    @POST("/api")
    fun reqToken(
        @Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel
    ): Observable<Response<TokenResult>>

    @POST("/api")
    fun sendMsg(
        @Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel
    ): Observable<Response<InterviewMsgSendResult>>

    @POST("/api")
    fun getResume(
        @Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel
    ): Observable<Response<ResumeResult>>

    @POST("/api")
    fun getAppraiseList(
        @Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel
    ): Observable<Response<AppraiseListResult>>

    @POST("/api")
    fun getHistory(
        @Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel
    ): Observable<Response<InterviewListResult>>
    /**
     * The reply is read only as BaseModel, for calls whose result needs no more specific type.
     */
    @POST("/api")
    fun reqBaseRes(
        @Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel
    ): Observable<Response<BaseModel>>
    @POST("/api")
    fun getTimeCount(
        @Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel
    ): Observable<Response<CountDownResult>>

    /**
     * 候选人列表
     */
    @POST("/api")
    fun reqCandidateList(
        @Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel
    ): Observable<Response<CandidateListResult>>
    /**
     * 面试安排分组列表
     */
    @POST("/api")
    fun reqInterviewArrangementGroupList(
        @Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel
    ): Observable<Response<InterviewArrangementGroupResult>>
}
