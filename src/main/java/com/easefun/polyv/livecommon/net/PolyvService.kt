/*
 * Declares the Retrofit endpoints the live module calls. Every one is a POST to the same "/api"
 * path with a ReqBaseModel body and an encrypt header that defaults to "1". Each result is wrapped
 * in Retrofit's Response, so a non-2xx reply arrives as an emitted value whose status must be
 * checked, and only transport or conversion failures reach onError.
 */
package com.easefun.polyv.livecommon.net

import com.tool.common.entity.BaseModel
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.result.BindPolyvSessionIdResult
import com.tool.common.entity.result.LiveRoomConfigResult
import com.tool.common.entity.result.LiveRoomMountProductListResult
import com.tool.common.entity.result.LiveSceneDetailResult
import com.tool.common.entity.result.LiveTimeDurationResult
import com.tool.common.entity.result.LiveViewerCountResult
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface PolyvService {

    //请求直播间所有数据
    @POST("/api")
    fun reqRoomConfig(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<LiveRoomConfigResult>>


    //获取用户进入直播间 需要展示的直播间信息 比如说 人数等
    @POST("/api")
    fun getLiveViewerCount(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<LiveViewerCountResult>>


    /**
     * The path alone does not pick the operation; PolyvNetApi sets a different head code in the
     * body for each call.
     */
    @POST("/api")
    fun getLiveTimeDuration(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<LiveTimeDurationResult>>


    @POST("/api")
    fun getLiveSceneDetail(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<LiveSceneDetailResult>>


    @POST("/api")
    fun liveSessionNumberBindSessionId(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<BindPolyvSessionIdResult>>

    @POST("/api")
    fun reqLiveMountProductList(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<LiveRoomMountProductListResult>>



    /**
     * Generic endpoint for calls that only need the shared BaseModel reply, such as the shop
     * follow and unfollow requests.
     */
    @POST("/api")
    fun reqBaseRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<BaseModel>>

}
