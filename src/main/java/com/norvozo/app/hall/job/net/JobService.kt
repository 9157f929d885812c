/*
 * Declares the job, hall, dual-select, subscription and job-management requests as a Retrofit
 * interface. Every method POSTs to the same "/api" path with an "encrypt" header that defaults to
 * "1" and a ReqBaseModel body. The path and default header never change, so unless a caller
 * overrides the header, the body is the only thing on the wire that tells one call from another.
 * The method a caller picks decides which result class the response is parsed into. Several
 * methods share a parser: reqJobClassify, reqOnlineJob, reqOfflineJob and delJob all parse into
 * JobClassifyResult, and reqBaseRes and reqSubmitChatJobLogResult both parse into BaseModel.
 * Because each result is wrapped as Observable<Response<T>>, a non-2xx HTTP status still arrives
 * as an emitted Response, and callers must check isSuccessful and body() themselves. Only I/O or
 * conversion failures reach onError.
 */
package com.norvozo.app.hall.job.net

import com.norvozo.app.hall.home.HallResult
import com.norvozo.app.hall.job.IdentityAuthVerifyResult
import com.norvozo.app.hall.mine.RecentJobResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CompanyApplyStep1JobListResult
import com.tool.common.entity.CompanyHallResult
import com.tool.common.entity.CompanyResult
import com.tool.common.entity.DualInfoResult
import com.tool.common.entity.DualSelectCompanyResult
import com.tool.common.entity.DualSelectListResult
import com.tool.common.entity.HallListResult
import com.tool.common.entity.JobApplyResult
import com.tool.common.entity.JobClassifyResult
import com.tool.common.entity.JobCountDataResult
import com.tool.common.entity.JobDetailResult
import com.tool.common.entity.JobIntentionResult
import com.tool.common.entity.JobManageResult
import com.tool.common.entity.JobSearchHotResult
import com.tool.common.entity.JobSearchResult
import com.tool.common.entity.JobSubscribeComDetailResult
import com.tool.common.entity.JobSubscribeComResult
import com.tool.common.entity.JobSubscribeDetailResult
import com.tool.common.entity.JobSubscribeResult
import com.tool.common.entity.MajorTabResult
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.ResumeListResult
import com.tool.common.entity.ResumeShareInfoResult
import com.tool.common.entity.TalentHallResult

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * A proxy for this interface must come from a Retrofit instance with an RxJava 2 call adapter,
 * which can return Observable, and a converter that can serialize ReqBaseModel and parse every
 * result class named here. With that adapter, building the Observable sends nothing; the POST goes
 * out only on subscription, and subscribing again repeats it. Kotlin callers can leave out encrypt
 * and get "1". Java callers do not see Kotlin default arguments, so they must pass the header
 * value themselves. Pairing a body with the wrong method makes the response parse into an
 * unrelated result class.
 */
interface JobService {

    /**
     * 个人厅
     */
    @POST("/api")
    fun reqPersonalHall(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<HallResult>>

    /**
     * 企业厅
     */
    @POST("/api")
    fun reqHallCompany(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<CompanyHallResult>>

    /**
     * 公共接口
     */
    @POST("/api")
    fun reqBaseRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<BaseModel>>

    /**
     * 提交聊天消息职位记录
     */
    @POST("/api")
    fun reqSubmitChatJobLogResult(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<BaseModel>>

    /**
     * 邀请投递结果
     */
    @POST("/api")
    fun reqInviteApplyResult(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<ResumeShareInfoResult>>

    /**
     * 职位分类获取
     */
    @POST("/api")
    fun reqJobClassify(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobClassifyResult>>

    /**
     * 线上直播职位
     */
    @POST("/api")
    fun reqOnlineJob(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobClassifyResult>>

    /**
     * 线下职位
     */
    @POST("/api")
    fun reqOfflineJob(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobClassifyResult>>

    /**
     * 专业分类
     */
    @POST("/api")
    fun reqJobTabMajorClassifyResult(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<MajorTabResult>>

    /**
     * 企业信息
     */
    @POST("/api")
    fun reqCompany(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<CompanyResult>>

    /**
     * 动态人才速聘
     */
    @POST("/api")
    fun reqDualInfo(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<DualInfoResult>>

    /**
     * 动态人才速聘列表
     */
    @POST("/api")
    fun reqDualSelectList(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<DualSelectListResult>>

    /**
     * 我的动态人才速聘列表
     */
    @POST("/api")
    fun reqMyDualSelectList(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<DualSelectListResult>>

    /**
     * 动态人才速聘-企业列表
     */
    @POST("/api")
    fun reqDualCompanyList(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<HallListResult>>

    /**
     * 双选会人才列表
     */
    @POST("/api")
    fun reqDualResumeList(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<TalentHallResult>>

    /**
     * 动态人才速聘-企业
     */
    @POST("/api")
    fun reqDualSelectCompany(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<DualSelectCompanyResult>>

    /**
     * 我的投递
     */
    @POST("/api")
    fun resumeList(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<ResumeListResult>>

    /**
     * 加入当前职位
     */
    @POST("/api")
    fun reqJoinJobList(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<CompanyApplyStep1JobListResult>>

    /**
     * 可加入投递人才列表
     */
    @POST("/api")
    fun reqFriendAccountResumeList(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<ResumeListResult>>


    /**
     * 职位投递
     */
    @POST("/api")
    fun jobApply(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobApplyResult>>

    /**
     * 删除职位
     */
    @POST("/api")
    fun delJob(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobClassifyResult>>

    /**
     * 热门搜索标签
     */
    @POST("/api")
    fun reqSearchHotLabel(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobSearchHotResult>>

    /**
     * 职位列表搜索
     */
    @POST("/api")
    fun searchJob(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobSearchResult>>

    /**
     * 搜索的职位推荐
     */
    @POST("/api")
    fun searchJobSubscribe(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobSubscribeResult>>

    /**
     * 职位详情
     */
    @POST("/api")
    fun jobDetail(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobDetailResult>>

    /**
     * 职位订阅企业
     */
    @POST("/api")
    fun jobSubscribeCom(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobSubscribeComResult>>

    /**
     * 职位订阅企业发布的职位
     */
    @POST("/api")
    fun jobSubscribeComDetail(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobSubscribeComDetailResult>>

    /**
     * 查询最近浏览职位
     */
    @POST("/api")
    fun reqRecentJobInfo(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<RecentJobResult>>

    /**
     * 职位订阅
     */
    @POST("/api")
    fun jobSubscribeDetail(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobSubscribeDetailResult>>

    /**
     * 求职意向
     */
    @POST("/api")
    fun reqJobIntention(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobIntentionResult>>

    /**
     * 身份认证校验
     */
    @POST("/api")
    fun identityAuthVerify(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<IdentityAuthVerifyResult>>

    /**
     *  职位管理，职位列表
     */
    @POST("/api")
    fun reqJobManageList(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobManageResult>>

    /**
     * 职位管理，职位数量
     */
    @POST("/api")
    fun reqJobCount(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<JobCountDataResult>>

}
