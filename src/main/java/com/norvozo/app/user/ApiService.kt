/*
 * A Retrofit interface in which every method POSTs to a path under api/user/ and returns an
 * Observable of the full Response, so callers see the HTTP status as well as the parsed body.
 * Every method takes signedParams, whose entries go out as request headers. The call's own data
 * goes one of three ways: as a @QueryMap, each of whose entries becomes a query parameter, as
 * named @Query values, or as a @Body serialized by the converter. getUserInfo and getJobRecords
 * send the headers alone.
 */
package com.norvozo.app.user

import com.norvozo.app.base.entity.GPBaseModel
import com.norvozo.app.business.job.entity.HXResult
import com.norvozo.app.business.job.entity.JobApplyResult
import com.norvozo.app.business.job.entity.JobDetailResult
import com.norvozo.app.business.job.entity.JobReportBody
import com.norvozo.app.business.job.entity.JobReportCategoryResult
import com.norvozo.app.business.main.mine.ApplyFeedbackDetailResult
import com.norvozo.app.business.main.mine.JobApplyFeedbackResult
import com.norvozo.app.business.main.mine.JobApplyFilterResult
import com.norvozo.app.business.main.mine.JobApplyListResult
import com.norvozo.app.business.main.mine.JobCollectionResult
import com.norvozo.app.business.main.mine.JobRecordResult
import com.norvozo.app.business.main.mine.ReqCancelApplyBody
import com.norvozo.app.business.main.mine.ReqCancelCollectBody
import com.norvozo.app.business.main.mine.ReqFeedbackDetailBody
import com.norvozo.app.business.main.mine.ReqJoinOrRefuseInviteBody
import com.norvozo.app.business.main.mine.ReqResumeResult
import com.norvozo.app.user.entity.CertifyIdResult
import com.norvozo.app.user.entity.GenderDictResult
import com.norvozo.app.user.entity.LogoffBody
import com.norvozo.app.user.entity.OcrResult
import com.norvozo.app.user.entity.ReqCertifyId
import com.norvozo.app.user.entity.ReqGenderDict
import com.norvozo.app.user.entity.ReqOcrInfo
import com.norvozo.app.user.entity.ReqPerfectDataFirstStepBody
import com.norvozo.app.user.entity.ReqPerfectDataSecondStepBody
import com.norvozo.app.user.entity.SubmitJobIntentResult
import com.norvozo.app.user.entity.UploadResult
import com.norvozo.app.user.entity.UserHomeResult
import com.norvozo.app.user.entity.UserInfoBeanTempTransitionResult
import io.reactivex.Observable
import okhttp3.MultipartBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * The signed calls of UserNetApi, on the host that HostConfig names: the auth fields (appid,
 * timestamp, sign, ApiAuth, version) travel as headers, the call's own parameters as the query or
 * the JSON body.
 */
interface ApiService {

    /**
     * Although this is a POST, the map's entries go in the URL query, and the request carries no
     * body.
     */
    @POST("api/user/get_job_collections")
    fun getJobCollections(
        @HeaderMap signedParams: Map<String, String>,
        @QueryMap map: Map<String, String>
    ): Observable<Response<JobCollectionResult>>

    @POST("api/user/get_job_detail")
    fun getJobDetail(
        @HeaderMap signedParams: Map<String, String>,
        @QueryMap map: Map<String, String>
    ): Observable<Response<JobDetailResult>>

    @POST("api/user/get_apply_feedback")
    fun getApplyFeedback(
        @HeaderMap signedParams: Map<String, String>,
        @QueryMap map: Map<String, String>
    ): Observable<Response<JobApplyFeedbackResult>>

    /**
     * The OCR request travels as the JSON body, not as query parameters.
     */
    @POST("api/user/get_ocr_result")
    fun getOcrResult(
        @HeaderMap signedParams: Map<String, String>,
        @Body reqOCR: ReqOcrInfo
    ): Observable<Response<OcrResult>>

    /**
     * The two Int values become text query parameters, so identity 1 and did 42 give
     * identity=1&did=42.
     */
    @POST("api/user/get_resume_detail")
    fun getResumeDetail(
        @HeaderMap signedParams: Map<String, String>,
        @Query("identity") identity: Int,
        @Query("did") did: Int
    ): Observable<Response<ReqResumeResult>>

    @POST("api/user/get_user_home")
    fun getUserHome(
        @HeaderMap signedParams: Map<String, String>,
        @QueryMap map: Map<String, String>
    ): Observable<Response<UserHomeResult>>

    /**
     * Only the signed headers are sent, so the user is known from them alone.
     */
    @POST("api/user/get_user_info")
    fun getUserInfo(
        @HeaderMap signedParams: Map<String, String>
    ): Observable<Response<UserInfoBeanTempTransitionResult>>

    @POST("api/user/update_user_info")
    fun updateUserInfo(
        @HeaderMap signedParams: Map<String, String>,
        @QueryMap map: Map<String, String>
    ): Observable<Response<GPBaseModel>>

    /**
     * The multipart body is sent as the caller built it, with its parts and boundary.
     */
    @POST("api/user/upload_image")
    fun uploadImage(
        @HeaderMap signedParams: Map<String, String>,
        @Body body: MultipartBody
    ): Observable<Response<UploadResult>>

    @POST("api/user/apply_job")
    fun applyJob(
        @HeaderMap signedParams: Map<String, String>,
        @QueryMap map: Map<String, String>
    ): Observable<Response<JobApplyResult>>

    /**
     * Unlike cancelCollect, this call carries its data as a JSON body.
     */
    @POST("api/user/cancel_apply")
    fun cancelApply(
        @HeaderMap signedParams: Map<String, String>,
        @Body body: ReqCancelApplyBody
    ): Observable<Response<GPBaseModel>>

    @POST("api/user/cancel_collect")
    fun cancelCollect(
        @HeaderMap signedParams: Map<String, String>,
        @QueryMap map: Map<String, String>
    ): Observable<Response<GPBaseModel>>

    /**
     * Differs from cancelCollect in its path and in carrying its data as a ReqCancelCollectBody
     * body instead of query entries.
     */
    @POST("api/user/cancel_collects")
    fun cancelCollects(
        @HeaderMap signedParams: Map<String, String>,
        @Body req: ReqCancelCollectBody
    ): Observable<Response<GPBaseModel>>

    @POST("api/user/remove_record")
    fun removeRecord(
        @HeaderMap signedParams: Map<String, String>,
        @QueryMap map: Map<String, String>
    ): Observable<Response<GPBaseModel>>

    @POST("api/user/respond_invite")
    fun respondInvite(
        @HeaderMap signedParams: Map<String, String>,
        @Body body: ReqJoinOrRefuseInviteBody
    ): Observable<Response<GPBaseModel>>

    @POST("api/user/get_apply_list")
    fun getApplyList(
        @HeaderMap signedParams: Map<String, String>,
        @QueryMap map: Map<String, String>
    ): Observable<Response<JobApplyListResult>>

    /**
     * Sends only the signed headers and takes no parameters of its own.
     */
    @POST("api/user/get_job_records")
    fun getJobRecords(
        @HeaderMap signedParams: Map<String, String>
    ): Observable<Response<JobRecordResult>>

    @POST("api/user/get_report_categories")
    fun getReportCategories(
        @HeaderMap signedParams: Map<String, String>,
        @QueryMap map: Map<String, String>
    ): Observable<Response<JobReportCategoryResult>>

    /**
     * The log-off data travels in the JSON body.
     */
    @POST("api/user/log_off")
    fun logOff(
        @HeaderMap signedParams: Map<String, String>,
        @Body body: LogoffBody
    ): Observable<Response<GPBaseModel>>

    /**
     * Submits its data as a JSON body; submitJobIntent below does the same with a different body
     * type and answers with its own result type.
     */
    @POST("api/user/submit_personal_info")
    fun submitPersonalInfo(
        @HeaderMap signedParams: Map<String, String>,
        @Body body: ReqPerfectDataFirstStepBody
    ): Observable<Response<GPBaseModel>>

    @POST("api/user/submit_job_intent")
    fun submitJobIntent(
        @HeaderMap signedParams: Map<String, String>,
        @Body body: ReqPerfectDataSecondStepBody
    ): Observable<Response<SubmitJobIntentResult>>

    @POST("api/user/report_job")
    fun reportJob(
        @HeaderMap signedParams: Map<String, String>,
        @Body body: JobReportBody
    ): Observable<Response<GPBaseModel>>

    @POST("api/user/register_jpush")
    fun registerJpush(
        @HeaderMap signedParams: Map<String, String>,
        @QueryMap map: Map<String, String>
    ): Observable<Response<GPBaseModel>>

    /**
     * Answers with the same ApplyFeedbackDetailResult as getFeedbackDetail, but takes its
     * parameters as query entries instead of a body.
     */
    @POST("api/user/get_apply_feedback_detail")
    fun getApplyFeedbackDetail(
        @HeaderMap signedParams: Map<String, String>,
        @QueryMap map: Map<String, String>
    ): Observable<Response<ApplyFeedbackDetailResult>>

    @POST("api/user/certify_id")
    fun certifyId(
        @HeaderMap signedParams: Map<String, String>,
        @Body reqParam: ReqCertifyId
    ): Observable<Response<CertifyIdResult>>

    /**
     * Same result type as getApplyFeedbackDetail, with the request given as a
     * ReqFeedbackDetailBody body.
     */
    @POST("api/user/get_feedback_detail")
    fun getFeedbackDetail(
        @HeaderMap signedParams: Map<String, String>,
        @Body reqBody: ReqFeedbackDetailBody
    ): Observable<Response<ApplyFeedbackDetailResult>>

    /**
     * name is a non-null Kotlin String, so callers cannot leave it out; it is sent as the single
     * query parameter "name".
     */
    @POST("api/user/get_job_apply_filter")
    fun getJobApplyFilter(
        @HeaderMap signedParams: Map<String, String>,
        @Query("name") name: String
    ): Observable<Response<JobApplyFilterResult>>

    /**
     * The gender dictionary request travels as a JSON body.
     */
    @POST("api/user/get_gender_dict")
    fun getGenderDict(
        @HeaderMap signedParams: Map<String, String>,
        @Body reqBody: ReqGenderDict
    ): Observable<Response<GenderDictResult>>

    /**
     * Sends the map's entries as query parameters and answers with an HXResult.
     */
    @POST("api/user/login_im")
    fun loginIm(
        @HeaderMap signedParams: Map<String, String>,
        @QueryMap map: Map<String, String>
    ): Observable<Response<HXResult>>
}
