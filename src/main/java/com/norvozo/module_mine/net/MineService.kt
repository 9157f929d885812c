/*
 * Declares the Retrofit endpoints for this module's profile, follow, clock-in, privacy and
 * friend-account calls. Every method posts to the same "/api" path with an "encrypt" header and a
 * ReqBaseModel body, so the server tells operations apart only by the body's contents, and the
 * client only by the type each reply is converted into. Each returns an RxJava Observable of a
 * Retrofit Response, so callers check the HTTP status themselves: a non-2xx status arrives as a
 * normal emission, while a network or conversion failure arrives as an error. No request is sent
 * until the Observable is subscribed.
 */
package com.norvozo.module_mine.net

import com.norvozo.module_mine.bean.ClockInCheckResult
import com.norvozo.module_mine.bean.ClockInCountResult
import com.norvozo.module_mine.bean.ClockInDetailResult
import com.norvozo.module_mine.bean.ClockInListResult
import com.norvozo.module_mine.bean.FollowCountResult
import com.norvozo.module_mine.bean.FollowListResult
import com.norvozo.module_mine.bean.FollowTypeResult
import com.norvozo.module_mine.bean.FollowUpdateNoteResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.BaseResponse
import com.tool.common.entity.EditCompanyUserInfoResult
import com.tool.common.entity.EditPersonInfoResult
import com.tool.common.entity.FriendAccDetailResult
import com.tool.common.entity.FriendAccountRelationResult
import com.tool.common.entity.FriendAccountResult
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.PrivacyResult
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.ResumeExpResult

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Retrofit builds the implementation at runtime. The default arguments below apply only to Kotlin
 * callers; Java callers must pass the header value explicitly.
 */
interface MineService {


    /**
     * Every method defaults the header to "1". Passing another value changes only that header, not
     * the path or the body.
     */
    @POST("/api")
    fun reqFollowCheckRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<FollowTypeResult>>

    @POST("/api")
    fun reqFriendAccountRelation(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<FriendAccountRelationResult>>

    @POST("/api")
    fun reqResumeExp(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<ResumeExpResult>>

    @POST("/api")
    fun reqClockInCheckRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<ClockInCheckResult>>


    @POST("/api")
    fun reqClockInDetailRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<ClockInDetailResult>>

    /**
     * Decodes into the plain BaseModel, as reqBaseRes does, so a delete returns no
     * clock-in-specific fields.
     */
    @POST("/api")
    fun reqClockInDeleteRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<BaseModel>>


    @POST("/api")
    fun reqClockInCountRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<ClockInCountResult>>
    @POST("/api")
    fun reqFollowUpdateNoteRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<FollowUpdateNoteResult>>

    @POST("/api")
    fun reqFollowListRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<FollowListResult>>

    /**
     * A general form for any request whose reply fits BaseModel. Which operation runs depends
     * entirely on the body the caller builds.
     */
    @POST("/api")
    fun reqBaseRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<BaseModel>>

    @POST("/api")
    fun reqFollowCountRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<FollowCountResult>>
    @POST("/api")
    fun reqClockListRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<ClockInListResult>>
    @POST("/api")
    fun reqPrivacy(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<PrivacyResult>>

    @POST("/api")
    fun editCompanyUserInfo(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<EditCompanyUserInfoResult>>

    @POST("/api")
    fun reqFriendAccDetail(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<FriendAccDetailResult>>

    @POST("/api")
    fun editPersonInfo(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<EditPersonInfoResult>>

    /**
     * The only method whose payload has an extra BaseResponse wrapper, so callers unwrap the
     * Response and then the BaseResponse to reach HomePageUser.
     */
    @POST("/api")
    fun reqHomePageUserData(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<BaseResponse<HomePageUser>>>

    /**
     * This method and receivesFriendAccounts share the path, header and FriendAccountResult type.
     * Only the body decides which of the two the server performs.
     */
    @POST("/api")
    fun grantFriendAccounts(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<FriendAccountResult>>

    @POST("/api")
    fun receivesFriendAccounts(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<FriendAccountResult>>

}
