/*
 * Declares the Retrofit endpoints of the job module. Every method posts to the same /api path with
 * an encrypt header defaulting to "1" and a ReqBaseModel body, so the methods differ only in the
 * type the reply is parsed into. Replies are wrapped in Response inside an RxJava Observable, so
 * callers see the HTTP status and error bodies instead of getting only the parsed data.
 */
package com.norvozo.module_job.net

import com.norvozo.module_job.entity.result.MajorDetailResult
import com.tool.common.entity.AgencyWeightResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.FriendAccountResult
import com.tool.common.entity.JobSearchResult
import com.tool.common.entity.ReqBaseModel
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface JobService {
    @POST("/api")
    fun reqAgencyMembers(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<FriendAccountResult>>

    @POST("/api")
    fun reqAgencyMemberConfig(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<AgencyWeightResult>>


    /**
     * Generic call for replies that carry only BaseModel fields; JobNetApi uses it for the member
     * config update.
     */
    @POST("/api")
    fun reqBaseRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<BaseModel>>


    @POST("/api")
    fun reqAgencyJobList(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobSearchResult>>


    @POST("/api")
    fun getMajorDetail(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<MajorDetailResult>>
}
