/*
 * Declares the Retrofit endpoints for the user side of the app, and Retrofit turns each method
 * into an HTTP POST whose reply arrives through an RxJava Observable. Nearly every method posts a
 * ReqBaseModel to the same path "/api" with an "encrypt" header that defaults to "1". Because the
 * URL and header are shared, only the request body tells the server which operation is wanted, and
 * the declared result type only chooses which class the reply is parsed into. uploadIDCard is the
 * exception: it has its own path, a header map supplied by the caller and a multipart body. The
 * interface keeps no state between calls and does not require any call order.
 */
package com.norvozo.app.user.net

import com.norvozo.app.hall.mine.CollectFollowResult
import com.norvozo.app.hall.mine.HelpFeedbackResult
import com.norvozo.app.hall.mine.MineChannelResult
import com.norvozo.app.user.entity.AreaCodeListResult
import com.norvozo.app.user.entity.AuthCardsResult
import com.norvozo.app.user.entity.BaseResult
import com.norvozo.app.user.entity.CertifyIdResult
import com.norvozo.app.user.entity.CertifyResult
import com.norvozo.app.user.entity.CompanyAuthDataResult
import com.norvozo.app.user.entity.CompanyAuthNodeResult
import com.norvozo.app.user.entity.CompanyDataResult
import com.norvozo.app.user.entity.JoinCompanyResult
import com.norvozo.app.user.entity.OcrResult
import com.norvozo.app.user.entity.PerfectResult
import com.norvozo.app.user.entity.SubmitJobIntentResult
import com.norvozo.app.user.entity.UploadResult
import com.norvozo.app.user.login.entity.LoginResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CompanyCommentResult
import com.tool.common.entity.CompanyJobResult
import com.tool.common.entity.CompanyListResult
import com.tool.common.entity.CompanyResumeResult
import com.tool.common.entity.DepartmentResult
import com.tool.common.entity.InviteShareInfoResult
import com.tool.common.entity.NfcInfoResult
import com.tool.common.entity.PersonInfoResult
import com.tool.common.entity.ProjectComResult
import com.tool.common.entity.ProjectProcessResult
import com.tool.common.entity.RecentPostResult
import com.tool.common.entity.RecruitProjectRes
import com.tool.common.entity.RecruitProjectResult
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.ResumeDownDataResult
import com.tool.common.entity.ResumeProcessDataResult
import com.tool.common.entity.ResumeShareInfoResult
import com.tool.common.entity.result.ShortLinkAnalysisResult

import io.reactivex.Observable

import okhttp3.MultipartBody

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.POST

/**
 * Retrofit builds the implementation as a runtime proxy. Kotlin default arguments still work
 * because callers go through compiler-generated stubs that fill in "1" before they call the
 * proxied method. Wrapping each result in Response means a non-2xx status is emitted as an
 * ordinary item, and onError only receives transport failures or conversion failures.
 */
interface UserService {

     /**
      * The reply is parsed into MineChannelResult. A body built for a different operation is not
      * caught on the client, because path and header are the same for every method. Any mismatch
      * only shows up in what the server sends back.
      */
     @POST("/api")
     fun reqMineChannelResult(@Header("encrypt") encrypt: String? = "1",
                            @Body body: ReqBaseModel
     ): Observable<Response<MineChannelResult>>

     /**
      * The reply is parsed into BaseResult from the user entity package, which is a different
      * class from the BaseModel that reqBaseRes returns. Callers must read the type this method
      * declares, not the other one.
      */
     @POST("/api")
     fun reqBaseInfo(@Header("encrypt") encrypt: String? = "1",
                            @Body body: ReqBaseModel
     ): Observable<Response<BaseResult>>
     /**
      * 登录
      */
     @POST("/api")
     fun login(@Header("encrypt") encrypt: String? = "1",
               @Body body: ReqBaseModel): Observable<Response<LoginResult>>

     /**
      * The reply is parsed into the plain BaseModel, the same type returned by
      * submitSDKVerifyResult, resumeCollect and resumeCancelCollect. Only the fields BaseModel has
      * can be read from the reply.
      */
     @POST("/api")
     fun reqBaseRes(@Header("encrypt") encrypt: String? = "1",
               @Body body: ReqBaseModel): Observable<Response<BaseModel>>

     /**
      * 获取区号列表
      */
     @POST("/api")
     fun reqAreaCodeList(@Header("encrypt") encrypt: String? = "1",
                    @Body body: ReqBaseModel): Observable<Response<AreaCodeListResult>>
     /**
      * 查询用户认证卡片
      */
     @POST("/api")
     fun reqAuthCards(
          @Header("encrypt") encrypt: String? = "1",
          @Body body: ReqBaseModel): Observable<Response<AuthCardsResult>>

     /**
      * 仅姓名身份证号认证
      *
      */
     @POST("/api")
     fun reqCertifyId(
          @Header("encrypt") encrypt: String? = "1",
          @Body body: ReqBaseModel): Observable<Response<CertifyIdResult>>

     /**
      * 获取认证结果
      */
     @POST("/api")
     fun reqVerifyResult(@Header("encrypt") encrypt: String? = "1",
                     @Body body: ReqBaseModel): Observable<Response<CertifyResult>>

     /**
      * 实名认证-OCR识别
      */
     @POST("/api")
     fun reqOcrInfo(@Header("encrypt") encrypt: String? = "1",
                    @Body body: ReqBaseModel): Observable<Response<OcrResult>>

     /**
      * 实名认证-NFC识别
      */
     @POST("/api")
     fun reqNfcIdCardInfo(@Header("encrypt") encrypt: String? = "1",
                    @Body body: ReqBaseModel): Observable<Response<NfcInfoResult>>

     /**
      * 提交人脸识别结果
      */
     @POST("/api")
     fun submitSDKVerifyResult(
          @Header("encrypt") encrypt: String? = "1",
          @Body body: ReqBaseModel): Observable<Response<BaseModel>>

     /**
      * 提交eID认证token
      */
     @POST("/api")
     fun submitVelteFenSDKVerifyToken(
          @Header("encrypt") encrypt: String? = "1",
          @Body body: ReqBaseModel): Observable<Response<CertifyResult>>

     /**
      * 上传正反面
      */
     @JvmSuppressWildcards
     @POST("/personal/user/idcard/v1/upload")
     fun uploadIDCard(
          @HeaderMap headers: Map<String, String>,
          @Body body: MultipartBody
     ): Observable<Response<UploadResult>>
     /**
      * 获取填写个人资料配置项
      */
     @POST("/api")
     fun reqPerfect(
          @Header("encrypt") encrypt: String? = "1",
          @Body body: ReqBaseModel): Observable<Response<PerfectResult>>

     /**
      * 提交求职意向
      */
     @POST("/api")
     fun submitJobIntention(
          @Header("encrypt") encrypt: String? = "1",
          @Body body: ReqBaseModel): Observable<Response<SubmitJobIntentResult>>

     /**
      * 获取招聘项目列表
      */
     @POST("/api")
     fun reqRecruitProList(
          @Header("encrypt") encrypt: String? = "1",
          @Body body: ReqBaseModel): Observable<Response<RecruitProjectRes>>

     /**
      * 我的-用户信息
      */
     @POST("/api")
     fun getPersonInfo(@Header("encrypt") encrypt: String? = "1",
                       @Body body: ReqBaseModel): Observable<Response<PersonInfoResult>>
     /**
      * 获取我的报名
      */
     @POST("/api")
     fun reqRecruitProjectList(@Header("encrypt") encrypt: String? = "1",
                      @Body body: ReqBaseModel): Observable<Response<RecruitProjectResult>>

     /**
      * 获取公司认证数据
      */
     @POST("/api")
     fun reqCompanyAuthData(@Header("encrypt") encrypt: String? = "1",
                                 @Body body: ReqBaseModel): Observable<Response<CompanyAuthDataResult>>

     /**
      * 获取公司认证树形数据
      */
     @POST("/api")
     fun reqCompanyAuthNode(@Header("encrypt") encrypt: String? = "1",
                            @Body body: ReqBaseModel): Observable<Response<CompanyAuthNodeResult>>

     /**
      * 加入公司
      */
     @POST("/api")
     fun joinCompany(@Header("encrypt") encrypt: String? = "1",
                            @Body body: ReqBaseModel): Observable<Response<JoinCompanyResult>>
     /**
      * 我的 -- 收藏，关注信息
      */
     @POST("/api")
     fun reqCollectFollow(@Header("encrypt") encrypt: String? = "1",
                          @Body body: ReqBaseModel): Observable<Response<CollectFollowResult>>

     /**
      * 获取帮助反馈
      */
     @POST("/api")
     fun helpFeedback(@Header("encrypt") encrypt: String? = "1",
                          @Body body: ReqBaseModel): Observable<Response<HelpFeedbackResult>>
     /**
      * 获取用户已报名项目列表
      */
     @POST("/api")
     fun reqRecruitProjectComList(@Header("encrypt") encrypt: String? = "1",
                           @Body body: ReqBaseModel): Observable<Response<ProjectComResult>>

     /**
      * 追踪流程
      */
     @POST("/api")
     fun getProjectProcess(@Header("encrypt") encrypt: String? = "1",
                              @Body body: ReqBaseModel): Observable<Response<ProjectProcessResult>>

     /**
      * 收藏简历
      */
     @POST("/api")
     fun resumeCollect(@Header("encrypt") encrypt: String? = "1",
                              @Body body: ReqBaseModel): Observable<Response<BaseModel>>

     /**
      * 取消收藏简历
      */
     @POST("/api")
     fun resumeCancelCollect(@Header("encrypt") encrypt: String? = "1",
                              @Body body: ReqBaseModel): Observable<Response<BaseModel>>

     /**
      * 收藏简历列表
      */
     @POST("/api")
     fun resumeCollectList(@Header("encrypt") encrypt: String? = "1",
                           @Body body: ReqBaseModel): Observable<Response<CompanyResumeResult>>

     /**
      * This returns CompanyJobResult, the same type as reqCompanyProjectJobList. Code that reads
      * that class serves both methods, and the two differ only in the body the caller builds.
      */
     @POST("/api")
     fun reqCompanyJobList(@Header("encrypt") encrypt: String? = "1",
                           @Body body: ReqBaseModel): Observable<Response<CompanyJobResult>>

     /**
      * CompanyResumeResult is shared with resumeCollectList and reqCompanyProjectResumeList. A
      * change to that class changes how all three replies are parsed.
      */
     @POST("/api")
     fun reqCompanyResumeList(@Header("encrypt") encrypt: String? = "1",
                           @Body body: ReqBaseModel): Observable<Response<CompanyResumeResult>>


     /**
      * The Observable is cold, so nothing is sent until someone subscribes. Each subscription
      * sends the POST again, which means subscribing twice to one returned Observable produces two
      * requests.
      */
     @POST("/api")
     fun reqCompanyList(@Header("encrypt") encrypt: String? = "1",
                              @Body body: ReqBaseModel): Observable<Response<CompanyListResult>>

     /**
      * Before using the data, check isSuccessful and whether body() is null. body() is null for
      * any non-2xx reply, and it is also null for a 204 or 205 reply.
      */
     @POST("/api")
     fun reqCompanyData(@Header("encrypt") encrypt: String? = "1",
                        @Body body: ReqBaseModel): Observable<Response<CompanyDataResult>>

     /**
      * An HTTP error does not go to onError. For example, a 500 reply is emitted as an item with
      * code() 500, body() null and errorBody() set, so subscribers must branch on the status
      * themselves.
      */
     @POST("/api")
     fun reqCompanyComment(@Header("encrypt") encrypt: String? = "1",
                        @Body body: ReqBaseModel): Observable<Response<CompanyCommentResult>>

     /**
      * The return type is not ResponseBody, so the reply is converted into ResumeDownDataResult
      * like every other method here. It is not handed over as a raw byte stream.
      */
     @POST("/api")
     fun reqCompanyResumeDown(@Header("encrypt") encrypt: String? = "1",
                        @Body body: ReqBaseModel): Observable<Response<ResumeDownDataResult>>

     /**
      * Passing encrypt = null makes Retrofit leave the header out of the request entirely.
      * Omitting the argument sends the default "1".
      */
     @POST("/api")
     fun reqInviteShare(@Header("encrypt") encrypt: String? = "1",
                           @Body body: ReqBaseModel): Observable<Response<InviteShareInfoResult>>

     /**
      * The Observable emits at most one Response and then completes. It does not poll, so every
      * refresh needs a new subscription.
      */
     @POST("/api")
     fun reqRecentPost(@Header("encrypt") encrypt: String? = "1",
                           @Body body: ReqBaseModel): Observable<Response<RecentPostResult>>

     /**
      * Disposing the subscription before the reply arrives cancels the underlying call. After
      * that, nothing is emitted to the subscriber.
      */
     @POST("/api")
     fun reqResumeShare(@Header("encrypt") encrypt: String? = "1",
                           @Body body: ReqBaseModel): Observable<Response<ResumeShareInfoResult>>

     /**
      * 部门展示
      */
     @POST("/api")
     fun reqDepartment(@Header("encrypt") encrypt: String? = "1",
                           @Body body: ReqBaseModel): Observable<Response<DepartmentResult>>

     /**
      * 查看职位列表
      */
     @POST("/api")
     fun reqCompanyProjectJobList(@Header("encrypt") encrypt: String? = "1",
                                  @Body body: ReqBaseModel): Observable<Response<CompanyJobResult>>

     /**
      * 查看简历列表
      */
     @POST("/api")
     fun reqCompanyProjectResumeList(@Header("encrypt") encrypt: String? = "1",
                                     @Body body: ReqBaseModel): Observable<Response<CompanyResumeResult>>

     /**
      * 追踪流程-简历详情
      */
     @POST("/api")
     fun resumeProcess(@Header("encrypt") encrypt: String? = "1",
                          @Body body: ReqBaseModel): Observable<Response<ResumeProcessDataResult>>
     /**
      * Like its siblings, this goes through "/api" with the encrypt header.
      * ShortLinkAnalysisResult comes from the result subpackage of the shared entity module, so
      * changing that class's fields changes what is read from this reply.
      */
     @POST("/api")
     fun shortLinkAnalysis(@Header("encrypt") encrypt: String? = "1",
                       @Body body: ReqBaseModel
     ): Observable<Response<ShortLinkAnalysisResult>>
}
