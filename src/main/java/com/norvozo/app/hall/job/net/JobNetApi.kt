/*
 * Builds request envelopes for the job, dual-select, subscription, intention and resume server
 * operations, then passes each one to a Retrofit service method that returns an RxJava Observable
 * of the raw Response. Each companion method creates a fresh ReqBaseModel and sets its head to a
 * CommonHead whose number picks the server operation. It fills the body with either a
 * caller-supplied parameter object or a map built inline, and then calls the matching service
 * method. Several operations share one service method (reqBaseRes, jobDetail), so the head number,
 * not the service method, decides what the server does. The only shared state read here is the
 * selected recruit project in RecruitProjectDataManager, which three job-status methods consult at
 * call time.
 */
package com.norvozo.app.hall.job.net

import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.hall.home.HallResult
import com.norvozo.app.hall.job.IdentityAuthVerifyResult
import com.norvozo.app.hall.mine.RecentJobResult
import com.tool.common.entity.ApplyTrackData
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CommonHead
import com.tool.common.entity.CompanyApplyStep1JobListResult
import com.tool.common.entity.CompanyHallResult
import com.tool.common.entity.CompanyResult
import com.tool.common.entity.DualCompanySearchParam
import com.tool.common.entity.DualInfoResult
import com.tool.common.entity.DualResumeSearchParam
import com.tool.common.entity.DualSelectCompanyResult
import com.tool.common.entity.DualSelectListResult
import com.tool.common.entity.HallListResult
import com.tool.common.entity.JobApplyResult
import com.tool.common.entity.JobClassifyResult
import com.tool.common.entity.JobCountDataResult
import com.tool.common.entity.JobDetailResult
import com.tool.common.entity.JobIntentionParam
import com.tool.common.entity.JobIntentionResult
import com.tool.common.entity.JobMajorClassifyParam
import com.tool.common.entity.JobManageResult
import com.tool.common.entity.JobReportBody
import com.tool.common.entity.JobSearchHotResult
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.JobSearchResult
import com.tool.common.entity.JobSubscribeComDetailResult
import com.tool.common.entity.JobSubscribeComReqParam
import com.tool.common.entity.JobSubscribeComResult
import com.tool.common.entity.JobSubscribeDetailResult
import com.tool.common.entity.JobSubscribeReqParam
import com.tool.common.entity.JobSubscribeResult
import com.tool.common.entity.MajorTabResult
import com.tool.common.entity.ReqApplyDualSelect
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.ReqCompanyApplyStep1Param
import com.tool.common.entity.ReqDualSelectCompanyParam
import com.tool.common.entity.ReqDualSelectListParam
import com.tool.common.entity.ReqJobManageListParam
import com.tool.common.entity.ReqMyDualSelectListParam
import com.tool.common.entity.ResumeListResult
import com.tool.common.entity.ResumeShareInfoResult
import com.tool.common.entity.TalentHallResult
import com.tool.common.entity.result.HomeAdsInfoResult
import com.tool.common.net.RetrofitClient
import com.tool.common.util.GsonUtils
import io.reactivex.Observable
import retrofit2.Response

/**
 * Has no instance state; callers use the companion methods directly, and each method builds its
 * request from its arguments alone, apart from the project lookup in the job-status calls.
 */
class JobNetApi {
    companion object {

        /**
         * Fetches the service from RetrofitClient on every request instead of keeping it in a
         * field, so every method depends on RetrofitClient being ready when it is called.
         */
        private fun getJobService(): JobService {
            return RetrofitClient.getService(JobService::class.java)
        }

        //删除岗位
        fun delJob(ids: List<String>): Observable<Response<JobClassifyResult>> {
            // The delete, offline and online calls build the same body shape; head numbers 8332,
            // 8330 and 8331 are what separate them on the server side.
            val req = ReqBaseModel()
            req.head = CommonHead(8332)
            // The map value type is Any because it holds both the id list and the project id
            // string.
            req.body = HashMap<String, Any>().apply {
                put("ids", ids)
                // The project is read at call time, so switching the selected project before
                // calling changes which project the ids are sent with.
                val projectId = RecruitProjectDataManager.ins.curSelItem.id
                // A null or empty project id leaves the key out entirely, so the server then
                // receives only ids rather than an empty project_id.
                if(!projectId.isNullOrEmpty()){
                    put("project_id",projectId)
                }
            }
            return getJobService().delJob(body = req)
        }

        //下线岗位
        fun reqOfflineJob(ids: List<String>): Observable<Response<JobClassifyResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8330)
            req.body = HashMap<String, Any>().apply {
                put("ids", ids)
                val projectId = RecruitProjectDataManager.ins.curSelItem.id
                if(!projectId.isNullOrEmpty()){
                    put("project_id",projectId)
                }
            }
            return getJobService().reqOfflineJob(body = req)
        }

        //上线岗位
        fun reqOnlineJob(ids: List<String>, endTime: String): Observable<Response<JobClassifyResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8331)
            req.body = HashMap<String, Any>().apply {
                put("ids", ids)
                // The end time string is forwarded unchanged; any format the server expects must
                // already be applied by the caller.
                put("end_time",endTime)
                val projectId = RecruitProjectDataManager.ins.curSelItem.id
                if(!projectId.isNullOrEmpty()){
                    put("project_id",projectId)
                }
            }
            return getJobService().reqOnlineJob(body = req)
        }

        //调整岗位
        fun reqAdjustJobs(interchoice_id: Int, jobs_id: List<String>): Observable<Response<BaseModel>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8338)
            // Unlike the delete, offline and online calls, this body carries no project id even
            // when a project is selected.
            req.body = HashMap<String, Any>().apply {
                put("interchoice_id", interchoice_id)
                put("jobs_id", jobs_id)
            }
            // reqBaseRes only yields a BaseModel, so callers get a status result and no data back.
            return getJobService().reqBaseRes(body = req)
        }

        //申请加入岗位列表
        fun reqJoinJobList(param: ReqCompanyApplyStep1Param): Observable<Response<CompanyApplyStep1JobListResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8339)
            // The parameter object itself becomes the body, so its own field names define the keys
            // sent.
            req.body = param
            return getJobService().reqJoinJobList(body = req)
        }

        fun reqCompanyHall(project_id: String?): Observable<Response<CompanyHallResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8018)
            // With a null or empty project id the body is never assigned, so the request carries
            // only the head and whatever body ReqBaseModel holds by default.
            if (!project_id.isNullOrEmpty()) {
                req.body = HashMap<String, String>().apply {
                    put("project_id", project_id)
                }
            }
            return getJobService().reqHallCompany(body = req)
        }

        //双选会人才列表
        fun reqDualResumeList(reqParam: DualResumeSearchParam): Observable<Response<TalentHallResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8284)
            req.body = reqParam
            return getJobService().reqDualResumeList(body = req)
        }

        //双选会企业列表
        fun reqDualCompanyList(reqParam: DualCompanySearchParam): Observable<Response<HallListResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8283)
            req.body = reqParam
            return getJobService().reqDualCompanyList(body = req)
        }

        /**
         * The id is sent as an Int, whereas the other detail lookups here send their ids as
         * strings.
         */
        fun reqDualInfo(id: Int): Observable<Response<DualInfoResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8282)
            req.body = HashMap<String, Int>().apply {
                put("id", id)
            }
            return getJobService().reqDualInfo(body = req)
        }

        fun reqCompanyInfo(company_id: String): Observable<Response<CompanyResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8280)
            req.body = HashMap<String, String>().apply {
                put("company_id", company_id)
            }
            return getJobService().reqCompany(body = req)
        }

        //获取专业分类
        fun reqJobMajorClassify(param: JobMajorClassifyParam): Observable<Response<MajorTabResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8604)
            req.body = param
            return getJobService().reqJobTabMajorClassifyResult(body = req)
        }


        /**
         * Applying to a dual-select event also goes through reqBaseRes; head 8335 is what marks it
         * as an application.
         */
        fun reqApplyDualSelect(param: ReqApplyDualSelect): Observable<Response<BaseModel>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8335)
            req.body = param
            return getJobService().reqBaseRes(body = req)
        }

        fun reqDualSelectCompany(param: ReqDualSelectCompanyParam): Observable<Response<DualSelectCompanyResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8286)
            req.body = param
            return getJobService().reqDualSelectCompany(body = req)
        }

        /**
         * No body is set; the head number alone identifies the request.
         */
        fun reqJobCount(): Observable<Response<JobCountDataResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8019)
            return getJobService().reqJobCount(body = req)
        }

        /**
         * Also head-only; the result comes back as a RecentJobResult.
         */
        fun recentJobInfo(): Observable<Response<RecentJobResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8272)
            return getJobService().reqRecentJobInfo(body = req)
        }

        //身份验证
        fun identityAuthVerify(jobId: String): Observable<Response<IdentityAuthVerifyResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8288)
            req.body = HashMap<String, String>().apply {
                put("job_id", jobId)
            }
            return getJobService().identityAuthVerify(body = req)
        }

        /**
         * Collect (8210) and cancel-collect (8211) send the same body and differ only in head
         * number.
         */
        fun reqCollectJob(job_id: String): Observable<Response<BaseModel>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8210)
            req.body = HashMap<String, String>().apply {
                put("job_id", job_id)
            }
            return getJobService().reqBaseRes(body = req)
        }

        fun reqCancelCollectJob(job_id: String): Observable<Response<BaseModel>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8211)
            req.body = HashMap<String, String>().apply {
                put("job_id", job_id)
            }
            return getJobService().reqBaseRes(body = req)
        }

        /**
         * The body key is apply_id, and the result is typed as resume share info rather than an
         * apply result.
         */
        fun reqInviteApplyResult(apply_id: String): Observable<Response<ResumeShareInfoResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8292)
            req.body = HashMap<String, String>().apply {
                put("apply_id", apply_id)
            }
            return getJobService().reqInviteApplyResult(body = req)
        }

        /**
         * 岗位详情广告信息
         */
        fun reqJobDetailAdsInfo(): Observable<Response<HomeAdsInfoResult>> {
            // This uses RetrofitClient.getNetService() and its reqHomeAdsInfo method instead of
            // JobService, so the job-detail ads share the home ads call and differ only by head
            // 8063.
            val req = ReqBaseModel()
            req.head = CommonHead(8063)
            return RetrofitClient.getNetService().reqHomeAdsInfo(body = req)
        }

        /**
         * The job id is sent under job_id with head 8513, and the response is the plain BaseModel
         * status.
         */
        fun reqSubmitChatJobLogResult(job_id: String): Observable<Response<BaseModel>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8513)
            req.body = HashMap<String, String>().apply {
                put("job_id", job_id)
            }
            return getJobService().reqSubmitChatJobLogResult(body = req)
        }

        /**
         * Subscription search (8601) and company subscription search (8612) each take their own
         * parameter object as the whole body.
         */
        fun reqSubscribeJob(param: JobSubscribeReqParam): Observable<Response<JobSubscribeResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8601)
            req.body = param
            return getJobService().searchJobSubscribe(body = req)
        }

        fun reqJobSubscribeDetail(id: String): Observable<Response<JobSubscribeDetailResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8602)
            req.body = HashMap<String, String>().apply {
                // The subscription detail key is the bare id, unlike the job_id key used by the
                // collect calls.
                put("id",id)
            }
            return getJobService().jobSubscribeDetail(body = req)
        }

        fun reqSubscribeCompany(param: JobSubscribeComReqParam): Observable<Response<JobSubscribeComResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8612)
            req.body = param
            return getJobService().jobSubscribeCom(body = req)
        }

        fun reqJobCompanyDetail(id: String): Observable<Response<JobSubscribeComDetailResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8613)
            req.body = HashMap<String, String>().apply {
                put("id",id)
            }
            return getJobService().jobSubscribeComDetail(body = req)
        }

        fun jobApply(
            resume_id: String,
            job_id: String,
            aspiration: Int?,
            invite_id: String?,
            company_im: String?,
            trendsId: String? = null,
            applyTrackData: ApplyTrackData? = null,
            user_id: String? = null
        ): Observable<Response<JobApplyResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8222)
            // The map allows null values, so aspiration is always put, even when it is null; how
            // null entries are serialized is left to the JSON layer.
            req.body = HashMap<String, Any?>().apply {
                put("resume_id",resume_id)
                put("job_id", job_id)
                put("aspiration", aspiration)
                // Empty strings are turned into null, so an empty invite_id or company_im is sent
                // the same way as a missing one.
                put("invite_id", if(invite_id.isNullOrEmpty()) null else invite_id)
                put("company_im", if(company_im.isNullOrEmpty()) null else company_im)

                // The trends fields are added only for a non-empty trendsId; for example, trendsId
                // "42" adds active "trends" and active_id "42", while null or "" adds nothing.
                trendsId?.let {
                    if (it.isNotEmpty()) {
                        put("active", "trends")
                        put("active_id", it)
                    }
                }

                // Tracking data goes out in exactly one form: a non-empty track_point is sent
                // alone, and otherwise the whole ApplyTrackData is turned into a JSON string under
                // tracking. For example, a track_point of "" means the full object is serialized.
                applyTrackData?.let {
                    // applyTrackData and it are the same object inside this let block, so reading
                    // the field through either gives the same value.
                    if(!applyTrackData.track_point.isNullOrEmpty()){
                        put("track_point",applyTrackData.track_point)
                    }else{
                        put("tracking",GsonUtils.toJson(it))
                    }
                }

                // user_id is added only when non-empty; with null or "" the key is left out rather
                // than sent as null.
                if(!user_id.isNullOrEmpty()){
                    put("user_id",user_id)
                }
            }
            return getJobService().jobApply(body = req)
        }

        fun searchJob(param: JobSearchParam): Observable<Response<JobSearchResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8221)
            req.body = param
            return getJobService().searchJob(body = req)
        }

        //搜索热词
        fun reqSearchHotLabel(): Observable<Response<JobSearchHotResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8255)
            return getJobService().reqSearchHotLabel(body = req)
        }

        /**
         * The defaults request page 1 with 15 items. This call names the size key per_page, while
         * the resume and intention lists use page_size.
         */
        fun reqPersonalHall(page: Int = 1, per_page: Int = 15): Observable<Response<HallResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8012)
            // Both paging values are Ints, so the map is typed HashMap<String, Int>.
            req.body = HashMap<String, Int>().apply {
                put("page", page)
                put("per_page", per_page)
            }
            return getJobService().reqPersonalHall(body = req)
        }

        fun reqJobClassifyCount(projectId:String?): Observable<Response<JobClassifyResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8329)
            // Without a project id no body is set, so is_overall is sent only together with
            // project_id and never on its own.
            if(!projectId.isNullOrEmpty()){
                req.body = HashMap<String,Any>().apply {
                    put("is_overall",true)
                    put("project_id",projectId)
                }
            }
            return getJobService().reqJobClassify(body = req)
        }

        fun reqDualSelectList(param: ReqDualSelectListParam): Observable<Response<DualSelectListResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8336)
            req.body = param
            return getJobService().reqDualSelectList(body = req)
        }

        /**
         * The general dual-select list (8336) and the user's own list (8337) return the same
         * DualSelectListResult type but take different parameter classes.
         */
        fun reqMyDualSelectList(param: ReqMyDualSelectListParam): Observable<Response<DualSelectListResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8337)
            req.body = param
            return getJobService().reqMyDualSelectList(body = req)
        }

        fun resumeSetDefault(resume_id: String,is_default_apply:Boolean): Observable<Response<BaseModel>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8205)
            // The map holds a String and a Boolean, so it is typed with Any values; passing false
            // still sends the key.
            req.body = HashMap<String, Any>().apply {
                put("resume_id",resume_id)
                put("is_default_apply",is_default_apply)
            }
            return getJobService().reqBaseRes(body = req)
        }

        // 关系人简历列表
        fun reqFriendAccountResumeList(friendUserId: String): Observable<Response<ResumeListResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8636)
            // The page is fixed at 1 with a size of 200, so only that first page is ever requested
            // and nothing here asks for further pages.
            req.body = HashMap<String, Any>().apply {
                put("page", 1)
                put("page_size", 200)
                put("user_id", friendUserId)
            }
            return getJobService().reqFriendAccountResumeList(body = req)
        }
        
        //获取简历列表
        fun reqResumeList(
            job_id: String
        ): Observable<Response<ResumeListResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8270)
            // The resume list is requested for a specific job id, unlike the friend-account list,
            // which is keyed by user id.
            req.body = HashMap<String, String>().apply {
                put("job_id", job_id)
            }
            return getJobService().resumeList(body = req)
        }

        //------------------------------
        // 意向设置
        // -----------------------------
        fun reqJobIntentionList(): Observable<Response<JobIntentionResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8273)
            // The intention list is likewise fixed at page 1 with a size of 50, with no way for
            // the caller to page.
            req.body = HashMap<String, Int>().apply {
                put("page",1)
                put("page_size",50)
            }
            return getJobService().reqJobIntention(body = req)
        }

        /**
         * Add (8274) and modify (8275) send the same JobIntentionParam shape; the head number
         * decides whether the server creates or updates an entry.
         */
        fun addJobIntention(param: JobIntentionParam): Observable<Response<BaseModel>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8274)
            req.body = param
            return getJobService().reqBaseRes(body = req)
        }

        fun modifyJobIntention(param: JobIntentionParam): Observable<Response<BaseModel>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8275)
            req.body = param
            return getJobService().reqBaseRes(body = req)
        }

        fun delJobIntention(id:Int): Observable<Response<BaseModel>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8276)
            // A single id is wrapped in a one-item list under ids, so the server receives a list
            // even though this method deletes just one intention.
            req.body = HashMap<String,List<Int>>().apply {
                put("ids",listOf(id))
            }
            return getJobService().reqBaseRes(body = req)
        }

        /**
         * The public detail (8257) and the manager preview (8333) send the same id body to
         * jobDetail and differ only in head number.
         */
        fun reqJobDetail(id: String): Observable<Response<JobDetailResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8257)
            req.body = HashMap<String,String>().apply {
                put("id",id)
            }
            return getJobService().jobDetail(body = req)
        }

        /**
         * The report body is forwarded whole, and the server answers with a plain BaseModel
         * status.
         */
        fun reportJob(param: JobReportBody): Observable<Response<BaseModel>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8603)
            req.body = param
            return getJobService().reqBaseRes(body = req)
        }

        //管理人岗位详情（岗位预览）
        fun reqJobDetailPreview(id: String): Observable<Response<JobDetailResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8333)
            req.body = HashMap<String,String>().apply {
                put("id",id)
            }
            return getJobService().jobDetail(body = req)
        }

        /**
         * The manage-list parameters are passed through as the body unchanged, including any
         * project field the parameter class defines.
         */
        fun reqJobManageList(param: ReqJobManageListParam): Observable<Response<JobManageResult>> {
            val req = ReqBaseModel()
            req.head = CommonHead(8327)
            req.body = param
            return getJobService().reqJobManageList(body = req)
        }


    }
}
