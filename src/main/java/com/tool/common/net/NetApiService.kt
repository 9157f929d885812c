/*
 * Declares the app's HTTP calls as a Retrofit interface, each returning an RxJava Observable of a
 * Retrofit Response. Most calls POST a ReqBaseModel to the same "/api" path with an "encrypt"
 * header that defaults to "1". Since the URL, header and body type are identical across those
 * calls, only the body's content and the declared result type tell them apart. Upload calls
 * instead send raw or multipart bodies to their own paths, with headers passed in by the caller as
 * a map. Because every result is wrapped in Response, a non-2xx status arrives as a value to
 * inspect rather than as an Observable error, while network failures still surface as errors.
 */
package com.tool.common.net

import com.tool.common.entity.BaseModel
import com.tool.common.entity.ChatUserForFriendAccListResult
import com.tool.common.entity.CheckFavoriteResult
import com.tool.common.entity.CommonUploadResult
import com.tool.common.entity.FavoriteImageListResult
import com.tool.common.entity.FavoriteResult
import com.tool.common.entity.ImSystemGroupListResult
import com.tool.common.entity.JobLabelsResult
import com.tool.common.entity.JobSearchResult
import com.tool.common.entity.LaunchModelResult
import com.tool.common.entity.MeetingFileUploadResult
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.ShareResult
import com.tool.common.entity.UpdateAppModelResult
import com.tool.common.entity.UserVerificationStatusResult
import com.tool.common.entity.result.AliYunUploadParamResult
import com.tool.common.entity.result.HomeAdsInfoResult
import com.tool.common.entity.result.SealAccountResult
import com.tool.common.entity.result.SealCheckResult
import com.tool.common.entity.result.SealLabelsResult
import com.tool.common.entity.result.SealRecordListResult
import com.tool.common.entity.result.SealResultFileResult
import com.tool.common.entity.result.SealResultResult
import com.tool.common.user.entity.UserResult

import io.reactivex.Observable

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Retrofit generates the implementation; each returned Observable sends its request only when
 * subscribed, and a second subscription sends it again.
 */
interface NetApiService {

    /**
     * Generic call whose reply is read only as BaseModel, for operations whose payload the caller
     * does not need beyond the base fields.
     */
    @POST("/api")
    fun reqBaseRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<BaseModel>>

    /**
     * Reply is parsed as ShareResult, so the body sent here must select an operation whose JSON
     * fits that shape.
     */
    @POST("/api")
    fun appConfig(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<ShareResult>>

    /**
     * Same "/api" endpoint; the reply is parsed as LaunchModelResult.
     */
    @POST("/api")
    fun reqLaunchModel(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<LaunchModelResult>>

    @POST("/api")
    fun reqHomeAdsInfo(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<HomeAdsInfoResult>>

    @POST("/api")
    fun reqUpdateModel(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<UpdateAppModelResult>>

    @POST("/api")
    fun userInfo(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<UserResult>>

    /**
     * 收藏图片
     */
    @POST("/api")
    fun reqFavoriteImageAdd(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<FavoriteResult>>

    /**
     * 取消收藏
     */
    @POST("/api")
    fun reqFavoriteImageCancel(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<BaseModel>>

    /**
     * 是否收藏图片
     */
    @POST("/api")
    fun reqFavoriteImageCheck(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<CheckFavoriteResult>>

    /**
     * 收藏的图片列表
     */
    @POST("/api")
    fun reqFavoriteImageList(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<FavoriteImageListResult>>

    /**
     * The seal calls from here on all share "/api" with the same header default, so mixing up the
     * body for one of them still compiles but parses the reply into the wrong type.
     */
    @POST("/api")
    fun reqSealAccount(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<SealAccountResult>>


    @POST("/api")
    fun reqSealCheck(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<SealCheckResult>>

    @POST("/api")
    fun reqSealLabels(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<SealLabelsResult>>

    /**
     * Result type is SealResultResult; reqSealResultFile below uses a separate body and type for
     * the file form.
     */
    @POST("/api")
    fun reqSealResult(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<SealResultResult>>

    /**
     * 现场会议文件上传
     */
    @POST("/common/upload")
    fun uploadMeetingFile(
        @HeaderMap headers: Map<String, String>, @Body requestBody: RequestBody
    ): Observable<Response<MeetingFileUploadResult>>

    /**
     * 职位标签接口
     */
    @POST("/api")
    fun reqJobLabels(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobLabelsResult>>

    /**
     * Parses into SealResultFileResult; only the ReqBaseModel content separates this from
     * reqSealResult.
     */
    @POST("/api")
    fun reqSealResultFile(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<SealResultFileResult>>

    @POST("/api")
    fun reqSealRecordList(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<SealRecordListResult>>

    /**
     * The lookup key goes inside the ReqBaseModel body, because this method takes no other
     * parameter.
     */
    @POST("/api")
    fun reqUserVerificationStatusByIMID(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<UserVerificationStatusResult>>


    /**
     * With encoded = true, uploadPath is inserted as given, so "/x/y/upload" keeps its slashes as
     * path separators; a leading "/" resolves against the base URL's host root.
     */
    @POST("{upload_path}")
    fun upload(@HeaderMap headers: Map<String, String>,
               @Path("upload_path", encoded = true) uploadPath: String, @Body requestBody: MultipartBody
    ): Observable<Response<CommonUploadResult>>


    /**
     * No encrypt header is declared here, so any header the server needs must be in the headers
     * map.
     */
    @POST("/personal/user/account/v1/upload-avatar")
    fun uploadAvatar(
        @HeaderMap headers: Map<String, String>, @Body requestBody: MultipartBody
    ): Observable<Response<CommonUploadResult>>


    /**
     * Same request shape and reply type as uploadAvatar, differing only in the fixed path.
     */
    @POST("/company/enterprise/icon/v1/upload")
    fun uploadCompanyAvatar(
        @HeaderMap headers: Map<String, String>, @Body requestBody: MultipartBody
    ): Observable<Response<CommonUploadResult>>


    /**
     * 获取oss授权
     * @param encrypt 是否加密 获取内容 1
     */
    @POST("/api")
    fun getAliYunUploadParam(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<AliYunUploadParamResult>>

    /**
     * Reply is parsed as ChatUserForFriendAccListResult; the search terms travel in the body.
     */
    @POST("/api")
    fun getFriendAccountSearch(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<ChatUserForFriendAccListResult>>


    @POST("/api")
    fun getImSystemGroup(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<ImSystemGroupListResult>>

    /**
     * Like every "/api" call, passing encrypt explicitly overrides the "1" default for that
     * request only.
     */
    @POST("/api")
    fun searchJob(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobSearchResult>>
}
