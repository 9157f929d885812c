/*
 * Retrofit interface for the chat kit's server calls, each returning an RxJava Observable of the
 * raw Retrofit Response. The encrypt header defaults to "1" for Kotlin callers, so normally only
 * the ReqBaseModel body varies from call to call.
 */
package com.tencent.qcloud.tuikit.tuichat.net

import com.tencent.qcloud.tuikit.tuichat.net.entity.ChatInitResult
import com.tencent.qcloud.tuikit.tuichat.net.entity.ChatJobResult
import com.tencent.qcloud.tuikit.tuichat.net.entity.InviteListResult
import com.tencent.qcloud.tuikit.tuichat.net.entity.ShareCompanyResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.GreetingsListResult
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.InviteShareInfoResult
import com.tool.common.entity.ReqBaseModel
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The chat kit's server calls. Every call posts to /api; the head code in the body tells them
 * apart.
 */
interface NetApiService {

    /**
     * Wrapping the result in Response means an HTTP error status still arrives through onNext with
     * its code; the Observable fails only on network or conversion errors, so callers must check
     * isSuccessful themselves.
     */
    @POST("/api")
    fun reqChatInit(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<ChatInitResult>>

    @POST("/api")
    fun reqChatJob(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<ChatJobResult>>

    @POST("/api")
    fun reqChatJobApplyStatus(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<ChatJobResult>>

    @POST("/api")
    fun reqEditGreetings(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<GreetingsListResult>>

    /**
     * getPersonInfo and getShareCompanyInfo carry a get prefix but still post their body like
     * every other call here.
     */
    @POST("/api")
    fun getPersonInfo(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<HomePageUser>>

    @POST("/api")
    fun reqPersonalInviteList(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<InviteListResult>>

    @POST("/api")
    fun reqInviteShare(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<InviteShareInfoResult>>

    @POST("/api")
    fun getShareCompanyInfo(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<ShareCompanyResult>>

    /**
     * Returns the plain BaseModel, so callers get no payload beyond what BaseModel carries.
     */
    @POST("/api")
    fun reqPersonalInviteRefuse(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<BaseModel>>
}
