/*
 * Serves dictionary lists (option sets fetched by key) to callers through callbacks, reading
 * ACache first and going to DictNetApi only on a miss. Every public getter follows the same path:
 * look up one cache key, hand the cached value to the callback and stop, or else start a request.
 * A private *Error helper turns a failure into a Response, and a private *Response helper calls
 * back and then schedules the matching cache* writer on the Bolts background executor. A value is
 * written only when the lists that response needs are non-empty. Major data instead goes into DAO
 * tables, with a "1" flag string in ACache marking it as loaded.
 */
package com.tool.common.dict.manager

import bolts.Task
import com.norvozo.util_base_module.func.Action0
import com.tool.common.db.EduBaseDao
import com.tool.common.db.MajorCategoryDao
import com.tool.common.db.MajorDao
import com.tool.common.dict.entity.DictList
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.DictResult
import com.tool.common.dict.entity.MajorList
import com.tool.common.dict.entity.MajorModel
import com.tool.common.dict.entity.MajorResult
import com.tool.common.dict.net.DictNetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.cache.ACache
import com.tool.common.util.optional.Action1
import io.reactivex.schedulers.Schedulers
import retrofit2.Response

/**
 * Only the nested Singleton object calls the private constructor, so all callers share one
 * instance and therefore one set of cache keys and key lists.
 */
class DictDataManager private constructor() {

    /**
     * Key list for getJobSearchRelated. jobSearchResponse caches only when all 11 matching lists
     * in the response are non-empty, so adding a key here and not there (or the reverse) changes
     * when the JOB_SEARCH_KEY entry gets written.
     */
    private val COMMON_DICT_KEYS = arrayListOf(
        "job_education", "job_experience", "job_nature", "hot_industry",
        "company_nature", "company_scale", "financing_stage",
        "update_time", "wage", "is_apply", "job_tags_high_end")

    /**
     * Sent by getResumeSearchRelated along with its project_id. resumeSearchResponse checks the
     * gender, education, resume_comment, resume_tag and political fields of the response before
     * writing to cache.
     */
    private val RESUME_DICT_KEYS = arrayListOf(
        "gender", "education", "__resume_comment__",
        "__resume_tag__", "political")

    /**
     * Seven keys requested by getCompanyAuthRelated. companyAuthResponse checks only
     * company_nature, company_scale, financing_stage and capital_currency_unit, so a response can
     * be cached while hr_business_scope, park_hn or industry_hn are empty.
     */
    private val COMPANY_DICT_KEYS = arrayListOf(
        "company_nature", "company_scale", "financing_stage",
        "capital_currency_unit", "hr_business_scope", "park_hn", "industry_hn")

    /**
     * Sole key for getJobManageSearchRelated. Whether the result is cached depends on the
     * job_nature list of the response.
     */
    private val JOB_MANAGE_DICT_KEYS = arrayListOf("all_job_nature")

    /**
     * Used by getUnitHallFilterRelated, not by getJobSubscribeRelatedDict, which passes its own
     * two keys. Editing this list changes the unit hall filter request, and unitHallFilterResponse
     * checks all four of these fields.
     */
    private val JOB_SUBSCRIBE_DICT_KEYS = arrayListOf(
        "job_education", "company_nature", "company_scale", "financing_stage")

    /**
     * Used by getCompanyHomePageOnlineJobFilterRelated. Both lists must be non-empty before
     * companyHomeFilterResponse caches them.
     */
    private val COMPANY_HOME_DICT_KEYS = arrayListOf(
        "job_education", "job_nature")

    /**
     * Requested by getCommunityAdminOperationDict. All three lists must be non-empty to be cached,
     * and that entry gets the shortest lifetime in this class, 60.
     */
    private val COMMUNITY_DICT_KEYS = arrayListOf(
        "community_prohibition_type", "community_block_type", "account_suspended_type")

    companion object {
        // Reading ins forces Singleton to initialise. The JVM does this at most once, so there is
        // no race over creating the instance.
        val ins = Singleton.manager

        /** The same instance, for callers that ask for it in the getter's form. */
        @JvmName("insByCall")
        fun getIns(): DictDataManager = ins
        // Each constant below names one ACache entry and is matched as an exact string. Renaming
        // one leaves any value already stored under the old string unreachable, and that value
        // will not be cleared by this class.
        private const val JOB_MANAGE_SEARCH_KEY = "job_manage_search_cache_key"
        private const val DUAL_SELECT_COMPANY_JOB_SEARCH_KEY = "dual_select_company_job_search_cache_key"
        private const val JOB_NATURE_KEY = "job_nature_cache_key"
        private const val COMPANY_NATURE_KEY = "company_nature_cache_key"
        // The mixed case is part of the key. Lookups go by the exact string, so changing the case
        // starts a new cache entry.
        private const val DUAL_RESUME_SEARCH_KEY = "DUAL_RESUME_SEARCH_cache_KEY"
        private const val UNIT_HALL_FILTER_KEY = "unit_hal_filter_cache_key"
        private const val DUAL_SELECT_SEARCH_KEY = "dual_select_search_cache_key"
        private const val JOB_SEARCH_SUBSCRIBE_KEY = "job_search_subscribe_cache_key"
        private const val COMPANY_HOME_FILTER_KEY = "company_home_page_online_job_filter_cache_key"
        private const val COMMUNITY_ADMIN_OPERATION_KEY = "community_admin_operation_key"//社群管理操作
        private const val CLOCK_IN_PURPOSE_KEY = "clock_in_purpose_cache_key"//打卡目的
        private const val LIVE_CONNECTIONS_KEY = "live_number_connections_cache_key"
        // One entry shared by getEducation, getWorkStatus, getPolitical, getGender and
        // getGenderEducationPolitical. Whichever of them fetches first fills it for all five,
        // because each sends the same four-key request.
        private const val WORK_STATUS_KEY = "work_status_cache_key"
        private const val GRADE_KEY = "grade_cache_key"
        // Separate from WORK_STATUS_KEY. It holds the single-key result of getOnlyEducation, so
        // filling one of the two does not fill the other.
        private const val EDUCATION_KEY = "education_cache_key"
        private const val JOB_KEY = "job_cache_key"
        private const val EXP_RESEARCH_KEY = "exp_research_cache_key"
        private const val EXP_INDUSTRY_KEY = "exp_industry_cache_key"
        // The edu value is appended. For example, edu "x" gives flag key "major_cache_key_flag_x",
        // so each education value is flagged on its own.
        private const val MAJOR_FLAG_PREFIX = "major_cache_key_flag_"
        // Per-edu flag for reqMajorCategory. It is kept apart from MAJOR_FLAG_PREFIX so that
        // loading majors does not mark categories as loaded.
        private const val MAJOR_CATEGORY_FLAG_PREFIX = "major_category_cache_key_flag_"
        private const val JOB_SEARCH_KEY = "job_search_cache_key"
        private const val RESUME_SEARCH_KEY = "resume_search_cache_key"
        private const val COMPANY_AUTH_KEY = "company_auth_20240730_cache_key"
        private const val JOB_REPORT_CLASSIFY_KEY = "job_report_classify_key"
        private const val BBS_POSTS_REPORT_KEY = "bbs_posts_report_classify_key" //动态举报
        private const val USER_REPORT_KEY = "user_report_classify_key"
        private const val RESUME_COMMENT_KEY = "resume_comment_key"
        private const val DEFAULT_CONTACT_AVATAR_KEY = "default_contact_avatar_key"
        private const val MAJOR_CLASSIFY_KEY = "major_classify_key"
        // This entry holds the string "1" rather than a DictList. The major rows themselves go
        // into EduBaseDao.
        private const val MAJOR_ALL_CLASSIFY_KEY = "major_all_classify_key"

    }

    /**
     * A nested object is initialised the first time it is used, so the manager is created on first
     * access to ins rather than when the class loads.
     */
    private object Singleton {
        val manager = DictDataManager()
    }

    /**
     * Returns only the education list. On a cache hit the callback runs synchronously, on the
     * caller's thread, before this method returns; on a miss it runs later, when the request
     * emits.
     */
    fun getOnlyEducation(action: Action1<List<DictModel>>?) {
        val cacheValue = ACache.get().getAsObject(EDUCATION_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue.education)
            return
        }
        // Requests just "education". educationResponse caches the reply under EDUCATION_KEY once
        // its education list is non-empty.
        DictNetApi.reqDictData("education")
                .transformerThread()
                .onErrorReturn { educationError(it) }
                .doOnNext { educationResponse(action, it) }
                .subscribe()
    }

    /**
     * Reads the shared WORK_STATUS_KEY entry, not EDUCATION_KEY. It therefore returns the
     * education list of the four-key response and shares its cache with the four getters that
     * follow.
     */
    fun getEducation(action: Action1<List<DictModel>>?) {
        val cacheValue = ACache.get().getAsObject(WORK_STATUS_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue.education)
            return
        }
        // The same four keys as the sibling getters. This keeps the cached DictList complete
        // whichever getter wrote it.
        DictNetApi.reqDictData("work_status", "political", "gender", "education")
                .transformerThread()
                .onErrorReturn { workStatusEducationError(it) }
                .doOnNext { workStatusEducationResponse(action, it) }
                .subscribe()
    }

    /**
     * Like getEducation, but it hands out the work_status list from the shared entry.
     */
    fun getWorkStatus(action: Action1<List<DictModel>>?) {
        val cacheValue = ACache.get().getAsObject(WORK_STATUS_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue.work_status)
            return
        }
        DictNetApi.reqDictData("work_status", "political", "gender", "education")
                .transformerThread()
                .onErrorReturn { workStatusError(it) }
                .doOnNext { workStatusResponse(action, it) }
                .subscribe()
    }

    /**
     * Hands out the political list from the shared WORK_STATUS_KEY entry, or fetches the four-key
     * set on a miss.
     */
    fun getPolitical(action: Action1<List<DictModel>>?) {
        val cacheValue = ACache.get().getAsObject(WORK_STATUS_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue.political)
            return
        }
        DictNetApi.reqDictData("work_status", "political", "gender", "education")
                .transformerThread()
                .onErrorReturn { workStatusPoliticalError(it) }
                .doOnNext { workStatusPoliticalResponse(action, it) }
                .subscribe()
    }

    /**
     * Hands out the gender list from the shared WORK_STATUS_KEY entry, or fetches the four-key set
     * on a miss.
     */
    fun getGender(action: Action1<List<DictModel>>?) {
        val cacheValue = ACache.get().getAsObject(WORK_STATUS_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue.gender)
            return
        }
        DictNetApi.reqDictData("work_status", "political", "gender", "education")
                .transformerThread()
                .onErrorReturn { workStatusGenderError(it) }
                .doOnNext { workStatusGenderResponse(action, it) }
                .subscribe()
    }

    /**
     * Passes the whole DictList, so the caller gets all four lists from one cache read or one
     * request.
     */
    fun getGenderEducationPolitical(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(WORK_STATUS_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDictData("work_status", "political", "gender", "education")
                .transformerThread()
                .onErrorReturn { workStatusGenderEducationError(it) }
                .doOnNext { workStatusGenderEducationResponse(action, it) }
                .subscribe()
    }

    /**
     * needTip defaults to false and is passed through to succeed() in expIndustryResponse. It does
     * not affect the cache lookup.
     */
    fun getIndustry(action: Action1<List<DictModel>>?, needTip: Boolean = false) {
        val cacheValue = ACache.get().getAsObject(EXP_INDUSTRY_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue.industry)
            return
        }
        DictNetApi.reqDictData("industry")
                .transformerThread()
                .onErrorReturn { expIndustryError(it) }
                .doOnNext { expIndustryResponse(action, needTip, it) }
                .subscribe()
    }

    /**
     * Gets the four filter lists in one DictList, from UNIT_HALL_FILTER_KEY or from a request
     * built with JOB_SUBSCRIBE_DICT_KEYS.
     */
    fun getUnitHallFilterRelated(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(UNIT_HALL_FILTER_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue)
            return
        }

        DictNetApi.reqDictData(JOB_SUBSCRIBE_DICT_KEYS)
                .transformerThread()
                .onErrorReturn { unitHallFilterError(it) }
                .doOnNext { unitHallFilterResponse(action, it) }
                .subscribe()
    }

    /**
     * Returns the research list. needTip is forwarded to succeed(), and the reply is cached under
     * EXP_RESEARCH_KEY.
     */
    fun getResearch(action: Action1<List<DictModel>>?, needTip: Boolean = false) {
        val cacheValue = ACache.get().getAsObject(EXP_RESEARCH_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue.research)
            return
        }
        DictNetApi.reqDictData("research")
                .transformerThread()
                .onErrorReturn { researchError(it) }
                .doOnNext { researchResponse(action, needTip, it) }
                .subscribe()
    }

    /**
     * Reads and writes JOB_KEY and returns the zwfl list. needTip is forwarded in the same way as
     * in getIndustry.
     */
    fun getZwfl(action: Action1<List<DictModel>>?, needTip: Boolean = false) {
        val cacheValue = ACache.get().getAsObject(JOB_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue.zwfl)
            return
        }

        DictNetApi.reqDictData("zwfl")
                .transformerThread()
                .onErrorReturn { zwflError(it) }
                .doOnNext { zwflResponse(action, needTip, it) }
                .subscribe()
    }

    /**
     * Passes the whole DictList. researchResponse is not involved; gradeDataResponse caches it
     * once the grade list is non-empty.
     */
    fun getGradeData(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(GRADE_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue)
            return
        }

        DictNetApi.reqDictData("grade")
                .transformerThread()
                .onErrorReturn { gradeDataError(it) }
                .doOnNext { gradeDataResponse(action, it) }
                .subscribe()
    }

    /**
     * Reads no cache, so every call makes a request. project_id defaults to null and is sent along
     * with RESUME_DICT_KEYS.
     */
    fun getResumeSearchRelated(project_id: String? = null, action: Action1<DictList>?) {
        DictNetApi.reqDictData(RESUME_DICT_KEYS, project_id)
                .transformerThread()
                .onErrorReturn { resumeSearchError(it) }
                .doOnNext { resumeSearchResponse(action, it) }
                .subscribe()
    }

    /**
     * The job report types are cached with lifetime 86400 rather than the 10800 most entries here
     * use, so this entry is refetched less often.
     */
    fun getJobReportClassify(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(JOB_REPORT_CLASSIFY_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue)
            return
        }

        DictNetApi.reqDictData("job_report_type")
                .transformerThread()
                .onErrorReturn { jobReportClassifyError(it) }
                .doOnNext { jobReportClassifyResponse(action, it) }
                .subscribe()
    }

    /**
     * 动态举报分类
     */
    fun getDynamicReportClassify(action: Action1<DictList>?) {
        // Cached with lifetime 259200, three times the 86400 used for job report types.
        val cacheValue = ACache.get().getAsObject(BBS_POSTS_REPORT_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue)
            return
        }

        DictNetApi.reqDictData("bbs_posts_report")
                .transformerThread()
                .onErrorReturn { dynamicReportClassifyError(it) }
                .doOnNext { dynamicReportClassifyResponse(action, it) }
                .subscribe()
    }

    /**
     * Uses the same 259200 lifetime as the dynamic report types, under its own key.
     */
    fun getUserReportClassify(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(USER_REPORT_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue)
            return
        }

        DictNetApi.reqDictData("user_report")
                .transformerThread()
                .onErrorReturn { userReportClassifyError(it) }
                .doOnNext { userReportClassifyResponse(action, it) }
                .subscribe()
    }

    /**
     * Cache hits hand out the list field of a MajorList. On a miss the request is made with the
     * category value set just below.
     */
    fun getMajorClassify(action: Action1<List<MajorModel>>?) {
        val cacheValue = ACache.get().getAsObject(MAJOR_CLASSIFY_KEY) as? MajorList
        if (cacheValue != null) {
            action?.call(cacheValue.list)
            return
        }
        val category = ""
        DictNetApi.reqMajorList(category)
                .transformerThread()
                .onErrorReturn { majorClassifyError(it) }
                .doOnNext { majorClassifyResponse(action, it) }
                .subscribe()
    }

    /**
     * Takes an Action0, so the caller learns only that loading finished or was skipped, never the
     * data. The rows go into EduBaseDao.
     */
    fun getAllMajorClassify(action: Action0?) {
        // Skips the request whenever the flag string is exactly "1". Without that flag the request
        // always runs, even if EduBaseDao already holds rows.
        if (ACache.get().getAsString(MAJOR_ALL_CLASSIFY_KEY) == "1") {
            action?.call()
            return
        }
        // allMajorClassifyResponse always invokes action first; the insert and the flag write
        // happen afterwards on the background executor.
        DictNetApi.reqAllMajorList()
                .transformerThread()
                .onErrorReturn { allMajorClassifyError(it) }
                .doOnNext { allMajorClassifyResponse(action, it) }
                .subscribe()
    }

    /**
     * Fetches "__resume_comment__" on its own. resumeCommentResponse caches it only when the
     * resume_comment field of the reply is non-empty.
     */
    fun getResumeComment(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(RESUME_COMMENT_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDictData("__resume_comment__")
                .transformerThread()
                .onErrorReturn { resumeCommentError(it) }
                .doOnNext { resumeCommentResponse(action, it) }
                .subscribe()
    }

    /**
     * 默认联系人头像
     */
    fun getCompanydDefaultContactAvatar(action: Action1<DictList>?) {
        // The cache write in defaultContactAvatarResponse needs default_contact_avatar to be
        // non-null, not non-empty.
        val cacheValue = ACache.get().getAsObject(DEFAULT_CONTACT_AVATAR_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDictData("default_contact_avatar")
                .transformerThread()
                .onErrorReturn { defaultContactAvatarError(it) }
                .doOnNext { defaultContactAvatarResponse(action, it) }
                .subscribe()
    }

    /**
     * 企业性质
     */
    fun getCompanyNature(action: Action1<DictList>?) {
        // Single-key fetch. Note that cacheCompanyNature writes under COMPANY_NATURE_KEY through a
        // local variable.
        val cacheValue = ACache.get().getAsObject(COMPANY_NATURE_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDictData("company_nature")
                .transformerThread()
                .onErrorReturn { companyNatureError(it) }
                .doOnNext { companyNatureResponse(action, it) }
                .subscribe()
    }

    /**
     * Both holding_time and interchoice_type must be non-empty for the 86400-lifetime cache write.
     */
    fun getDualSelectSearchDict(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(DUAL_SELECT_SEARCH_KEY) as? DictList
        if (null != cacheValue) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDictData("holding_time", "interchoice_type")
                .transformerThread()
                .onErrorReturn { dualSelectSearchError(it) }
                .doOnNext { dualSelectSearchResponse(action, it) }
                .subscribe()
    }

    /**
     * Uses a dedicated API call with no key list here. Only the education list of its reply
     * decides whether DUAL_RESUME_SEARCH_KEY is written.
     */
    fun getDualResumeDict(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(DUAL_RESUME_SEARCH_KEY) as? DictList
        if (null != cacheValue) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDualResumeDictData()
                .transformerThread()
                .onErrorReturn { dualResumeError(it) }
                .doOnNext { dualResumeResponse(action, it) }
                .subscribe()
    }

    /**
     * Returns the live_number_connections list. needTip is forwarded to succeed() on the network
     * path only.
     */
    fun getLiveNumberConnections(action: Action1<List<DictModel>>?, needTip: Boolean = false) {
        val cacheValue = ACache.get().getAsObject(LIVE_CONNECTIONS_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue.live_number_connections)
            return
        }
        DictNetApi.reqDictData("live_number_connections")
                .transformerThread()
                .onErrorReturn { liveNumberConnectionsError(it) }
                .doOnNext { liveNumberConnectionsResponse(action, needTip, it) }
                .subscribe()
    }

    /**
     * Reads and writes CLOCK_IN_PURPOSE_KEY, but the list it hands out and checks is
     * visit_purpose, which is also the requested key.
     */
    fun getClockInPurpose(action: Action1<List<DictModel>>?, needTip: Boolean = false) {
        val cacheValue = ACache.get().getAsObject(CLOCK_IN_PURPOSE_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue.visit_purpose)
            return
        }
        DictNetApi.reqDictData("visit_purpose")
                .transformerThread()
                .onErrorReturn { clockInPurposeError(it) }
                .doOnNext { clockInPurposeResponse(action, needTip, it) }
                .subscribe()
    }

    /**
     * Hands out the three community lists as one DictList. Because their cache lifetime is only
     * 60, most calls spaced further apart will refetch.
     */
    fun getCommunityAdminOperationDict(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(COMMUNITY_ADMIN_OPERATION_KEY) as? DictList
        if (cacheValue != null) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDictData(COMMUNITY_DICT_KEYS)
                .transformerThread()
                .onErrorReturn { communityAdminOperationError(it) }
                .doOnNext { communityAdminOperationResponse(action, it) }
                .subscribe()
    }

    /**
     * The largest request here, with 11 keys. A single empty list among the 11 blocks caching, and
     * the next call requests them all again.
     */
    fun getJobSearchRelated(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(JOB_SEARCH_KEY) as? DictList
        if (null != cacheValue) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDictData(COMMON_DICT_KEYS)
                .transformerThread()
                .onErrorReturn { jobSearchError(it) }
                .doOnNext { jobSearchResponse(action, it) }
                .subscribe()
    }

    /**
     * Sends two keys directly, not JOB_SUBSCRIBE_DICT_KEYS. jobSubscribeResponse caches the result
     * for 86400 once both lists are non-empty.
     */
    fun getJobSubscribeRelatedDict(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(JOB_SEARCH_SUBSCRIBE_KEY) as? DictList
        if (null != cacheValue) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDictData("job_education", "company_nature")
                .transformerThread()
                .onErrorReturn { jobSubscribeError(it) }
                .doOnNext { jobSubscribeResponse(action, it) }
                .subscribe()
    }

    /**
     * Uses COMPANY_DICT_KEYS. The cache write checks four of the seven lists, as noted at that
     * field.
     */
    fun getCompanyAuthRelated(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(COMPANY_AUTH_KEY) as? DictList
        if (null != cacheValue) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDictData(COMPANY_DICT_KEYS)
                .transformerThread()
                .onErrorReturn { companyAuthError(it) }
                .doOnNext { companyAuthResponse(action, it) }
                .subscribe()
    }

    /**
     * Sends the single key all_job_nature and caches under JOB_MANAGE_SEARCH_KEY.
     */
    fun getJobManageSearchRelated(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(JOB_MANAGE_SEARCH_KEY) as? DictList
        if (null != cacheValue) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDictData(JOB_MANAGE_DICT_KEYS)
                .transformerThread()
                .onErrorReturn { jobManageSearchError(it) }
                .doOnNext { jobManageSearchResponse(action, it) }
                .subscribe()
    }

    /**
     * Cached under JOB_NATURE_KEY, an entry separate from the job_nature data stored by the search
     * and filter getters.
     */
    fun getJobNature(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(JOB_NATURE_KEY) as? DictList
        if (null != cacheValue) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDictData("job_nature")
                .transformerThread()
                .onErrorReturn { jobNatureError(it) }
                .doOnNext { jobNatureResponse(action, it) }
                .subscribe()
    }

    /**
     * Requests job_education and job_nature. Both must be non-empty to be cached under
     * DUAL_SELECT_COMPANY_JOB_SEARCH_KEY.
     */
    fun getDualSelectCompanyJobSearchRelated(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(DUAL_SELECT_COMPANY_JOB_SEARCH_KEY) as? DictList
        if (null != cacheValue) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDictData("job_education", "job_nature")
                .transformerThread()
                .onErrorReturn { dualSelectCompanyJobSearchError(it) }
                .doOnNext { dualSelectCompanyJobSearchResponse(action, it) }
                .subscribe()
    }

    /**
     * Same two keys as the getter above, taken from COMPANY_HOME_DICT_KEYS and kept under a
     * separate cache key.
     */
    fun getCompanyHomePageOnlineJobFilterRelated(action: Action1<DictList>?) {
        val cacheValue = ACache.get().getAsObject(COMPANY_HOME_FILTER_KEY) as? DictList
        if (null != cacheValue) {
            action?.call(cacheValue)
            return
        }
        DictNetApi.reqDictData(COMPANY_HOME_DICT_KEYS)
                .transformerThread()
                .onErrorReturn { companyHomeFilterError(it) }
                .doOnNext { companyHomeFilterResponse(action, it) }
                .subscribe()
    }

    /**
     * Fills MajorDao for one education value and returns nothing. Callers read the table
     * afterwards, and nothing tells them when the insert has finished.
     */
    fun reqMajor(edu: String) {
        // An empty edu makes no request and sets no flag.
        if (edu.isEmpty()) {
            return
        }
        // A flag value of "1" means a non-empty list for this edu was stored, and the lifetime set
        // in majorListResponse has not yet passed.
        if (ACache.get().getAsString(MAJOR_FLAG_PREFIX + edu) == "1") {
            return
        }
        // Unlike the getters, this chain uses subscribeOn(Schedulers.io()) and no observeOn.
        // majorListResponse, and with it the DAO insert, runs on whichever thread emits, never on
        // one chosen by transformerThread.
        DictNetApi.reqMajorList(edu)
                .subscribeOn(Schedulers.io())
                .onErrorReturn { majorListError(it) }
                .doOnNext { majorListResponse(edu, it) }
                .subscribe()
    }

    /**
     * Mirror of reqMajor for categories. It uses MajorCategoryDao and its own per-edu flag prefix.
     */
    fun reqMajorCategory(edu: String) {
        if (edu.isEmpty()) {
            return
        }
        if (ACache.get().getAsString(MAJOR_CATEGORY_FLAG_PREFIX + edu) == "1") {
            return
        }
        DictNetApi.reqMajorCategoryList(edu)
                .subscribeOn(Schedulers.io())
                .onErrorReturn { majorCategoryListError(it) }
                .doOnNext { majorCategoryListResponse(edu, it) }
                .subscribe()
    }

    /**
     * Called only from the background executor. The rows are inserted first, and only then is the
     * "1" flag written, with lifetime 10800.
     */
    private fun cacheAllMajorClassify(majorList: MajorList) {
        EduBaseDao.getInstance().insertAll(majorList.list)
        ACache.get().put(MAJOR_ALL_CLASSIFY_KEY, "1", 10800)
    }


    /**
     * Each *Error helper, here and below, maps the Throwable to a Response through eResponse. The
     * stream then emits a value instead of failing, so the matching *Response helper still runs
     * and the callback is still invoked.
     */
    private fun <T> dynamicReportClassifyError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    private fun <T> allMajorClassifyError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Calls action before checking anything, so the caller is notified on failure too. Caching
     * needs succeed(true) and a non-empty list.
     */
    private fun allMajorClassifyResponse(action: Action0?, response: Response<MajorResult>) {
        action?.call()
        // This is one of only two checks here that pass true to succeed(), the other being an
        // *Response helper whose caller passes needTip as true.
        if (response.succeed(true) && !response.body()?.data?.list.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheAllMajorClassify(response.body()!!.data!!) }
        }
    }

    private fun <T> educationError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * The callback gets whatever education list the body yields, which may be null after an error.
     * The background cache write happens only when succeed(false) holds and that list is
     * non-empty.
     */
    private fun educationResponse(action: Action1<List<DictModel>>?, response: Response<DictResult>) {
        action?.call(response.body()?.data?.education)
        if (response.succeed(false) && !response.body()?.data?.education.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheEducation(response.body()!!.data!!) }
        }
    }

    private fun cacheEducation(value: DictList) {
        ACache.get().put(EDUCATION_KEY, value, 10800)
    }

    private fun <T> workStatusEducationError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Hands out the education list, but the cache write needs all four lists non-empty. Otherwise
     * the shared WORK_STATUS_KEY stays empty and the next getter refetches.
     */
    private fun workStatusEducationResponse(action: Action1<List<DictModel>>?, response: Response<DictResult>) {
        action?.call(response.body()?.data?.education)
        if (response.succeed(false) && !response.body()?.data?.work_status.isNullOrEmpty()
                && !response.body()?.data?.political.isNullOrEmpty()
                && !response.body()?.data?.gender.isNullOrEmpty()
                && !response.body()?.data?.education.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheWorkStatusEducation(response.body()!!.data!!) }
        }
    }

    /**
     * This writer and the next four all store the same DictList under WORK_STATUS_KEY with the
     * same lifetime. Whichever runs last simply replaces the earlier value.
     */
    private fun cacheWorkStatusEducation(value: DictList) {
        ACache.get().put(WORK_STATUS_KEY, value, 10800)
    }

    private fun <T> workStatusError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Same four-list rule as workStatusEducationResponse. Only the list handed to the callback
     * differs: work_status.
     */
    private fun workStatusResponse(action: Action1<List<DictModel>>?, response: Response<DictResult>) {
        action?.call(response.body()?.data?.work_status)
        if (response.succeed(false) && !response.body()?.data?.work_status.isNullOrEmpty()
                && !response.body()?.data?.political.isNullOrEmpty()
                && !response.body()?.data?.gender.isNullOrEmpty()
                && !response.body()?.data?.education.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheWorkStatus(response.body()!!.data!!) }
        }
    }

    private fun cacheWorkStatus(value: DictList) {
        ACache.get().put(WORK_STATUS_KEY, value, 10800)
    }

    private fun <T> workStatusPoliticalError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Same four-list rule, handing out the political list.
     */
    private fun workStatusPoliticalResponse(action: Action1<List<DictModel>>?, response: Response<DictResult>) {
        action?.call(response.body()?.data?.political)
        if (response.succeed(false) && !response.body()?.data?.work_status.isNullOrEmpty()
                && !response.body()?.data?.political.isNullOrEmpty()
                && !response.body()?.data?.gender.isNullOrEmpty()
                && !response.body()?.data?.education.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheWorkStatusPolitical(response.body()!!.data!!) }
        }
    }

    private fun cacheWorkStatusPolitical(value: DictList) {
        ACache.get().put(WORK_STATUS_KEY, value, 10800)
    }

    private fun <T> workStatusGenderError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Same four-list rule, handing out the gender list.
     */
    private fun workStatusGenderResponse(action: Action1<List<DictModel>>?, response: Response<DictResult>) {
        action?.call(response.body()?.data?.gender)
        if (response.succeed(false) && !response.body()?.data?.work_status.isNullOrEmpty()
                && !response.body()?.data?.political.isNullOrEmpty()
                && !response.body()?.data?.gender.isNullOrEmpty()
                && !response.body()?.data?.education.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheWorkStatusGender(response.body()!!.data!!) }
        }
    }

    private fun cacheWorkStatusGender(value: DictList) {
        ACache.get().put(WORK_STATUS_KEY, value, 10800)
    }

    private fun <T> workStatusGenderEducationError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Passes the whole DictList, which can be null, to the callback before applying the same
     * four-list cache rule.
     */
    private fun workStatusGenderEducationResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.work_status.isNullOrEmpty()
                && !response.body()?.data?.political.isNullOrEmpty()
                && !response.body()?.data?.gender.isNullOrEmpty()
                && !response.body()?.data?.education.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheWorkStatusGenderEducation(response.body()!!.data!!) }
        }
    }

    private fun cacheWorkStatusGenderEducation(value: DictList) {
        ACache.get().put(WORK_STATUS_KEY, value, 10800)
    }

    private fun <T> expIndustryError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * needTip goes to succeed() here. The callback has already run with the industry list before
     * the check, so needTip does not change what the caller receives.
     */
    private fun expIndustryResponse(action: Action1<List<DictModel>>?, needTip: Boolean, response: Response<DictResult>) {
        action?.call(response.body()?.data?.industry)
        if (response.succeed(needTip) && !response.body()?.data?.industry.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheExpIndustry(response.body()!!.data!!) }
        }
    }

    private fun cacheExpIndustry(value: DictList) {
        ACache.get().put(EXP_INDUSTRY_KEY, value, 10800)
    }

    private fun <T> unitHallFilterError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * The four checks match JOB_SUBSCRIBE_DICT_KEYS one for one. A missing list means
     * UNIT_HALL_FILTER_KEY is not written.
     */
    private fun unitHallFilterResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.job_education.isNullOrEmpty()
                && !response.body()?.data?.company_nature.isNullOrEmpty()
                && !response.body()?.data?.company_scale.isNullOrEmpty()
                && !response.body()?.data?.financing_stage.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheUnitHallFilter(response.body()!!.data!!) }
        }
    }

    private fun cacheUnitHallFilter(value: DictList) {
        ACache.get().put(UNIT_HALL_FILTER_KEY, value, 10800)
    }

    private fun <T> researchError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Same pattern as expIndustryResponse, applied to the research list.
     */
    private fun researchResponse(action: Action1<List<DictModel>>?, needTip: Boolean, response: Response<DictResult>) {
        action?.call(response.body()?.data?.research)
        if (response.succeed(needTip) && !response.body()?.data?.research.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheResearch(response.body()!!.data!!) }
        }
    }

    private fun cacheResearch(value: DictList) {
        ACache.get().put(EXP_RESEARCH_KEY, value, 10800)
    }

    private fun <T> zwflError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Same pattern for the zwfl list, which is cached under JOB_KEY.
     */
    private fun zwflResponse(action: Action1<List<DictModel>>?, needTip: Boolean, response: Response<DictResult>) {
        action?.call(response.body()?.data?.zwfl)
        if (response.succeed(needTip) && !response.body()?.data?.zwfl.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheZwfl(response.body()!!.data!!) }
        }
    }

    private fun cacheZwfl(value: DictList) {
        ACache.get().put(JOB_KEY, value, 10800)
    }

    private fun <T> gradeDataError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * The whole DictList is handed out. Only a non-empty grade list allows the cache write.
     */
    private fun gradeDataResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.grade.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheGradeData(response.body()!!.data!!) }
        }
    }

    private fun cacheGradeData(value: DictList) {
        ACache.get().put(GRADE_KEY, value, 10800)
    }

    private fun <T> resumeSearchError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Writes RESUME_SEARCH_KEY only when all five lists are non-empty. The callback still receives
     * partial data.
     */
    private fun resumeSearchResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.gender.isNullOrEmpty()
                && !response.body()?.data?.education.isNullOrEmpty()
                && !response.body()?.data?.resume_comment.isNullOrEmpty()
                && !response.body()?.data?.resume_tag.isNullOrEmpty()
                && !response.body()?.data?.political.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheResumeSearch(response.body()!!.data!!) }
        }
    }

    private fun cacheResumeSearch(value: DictList) {
        ACache.get().put(RESUME_SEARCH_KEY, value, 10800)
    }

    private fun <T> companyAuthError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * The check covers four of the seven requested lists. See COMPANY_DICT_KEYS.
     */
    private fun companyAuthResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.company_nature.isNullOrEmpty()
                && !response.body()?.data?.company_scale.isNullOrEmpty()
                && !response.body()?.data?.financing_stage.isNullOrEmpty()
                && !response.body()?.data?.capital_currency_unit.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheCompanyAuth(response.body()!!.data!!) }
        }
    }

    private fun cacheCompanyAuth(value: DictList) {
        ACache.get().put(COMPANY_AUTH_KEY, value, 10800)
    }

    private fun <T> jobReportClassifyError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Only the job_report_type list decides whether the cache is written.
     */
    private fun jobReportClassifyResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.job_report_type.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheJobReportClassify(response.body()!!.data!!) }
        }
    }

    private fun cacheJobReportClassify(value: DictList) {
        // Lifetime 86400, which is 8 × 10800.
        ACache.get().put(JOB_REPORT_CLASSIFY_KEY, value, 86400)
    }

    /**
     * The paired error helper for this method is dynamicReportClassifyError, which appears earlier
     * in the file; it behaves like the other *Error helpers.
     */
    private fun dynamicReportClassifyResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.bbs_posts_report.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheDynamicReportClassify(response.body()!!.data!!) }
        }
    }

    private fun cacheDynamicReportClassify(value: DictList) {
        // Lifetime 259200, which is 24 × 10800, or 3 × 86400.
        ACache.get().put(BBS_POSTS_REPORT_KEY, value, 259200)
    }

    private fun <T> userReportClassifyError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    private fun userReportClassifyResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.user_report.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheUserReportClassify(response.body()!!.data!!) }
        }
    }

    private fun cacheUserReportClassify(value: DictList) {
        // Same 259200 lifetime as the dynamic report types.
        ACache.get().put(USER_REPORT_KEY, value, 259200)
    }

    private fun <T> majorClassifyError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Hands out data.list from the MajorResult. The whole MajorList is cached under
     * MAJOR_CLASSIFY_KEY, not in a DAO.
     */
    private fun majorClassifyResponse(action: Action1<List<MajorModel>>?, response: Response<MajorResult>) {
        action?.call(response.body()?.data?.list)
        if (response.succeed(false) && !response.body()?.data?.list.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheMajorClassify(response.body()!!.data!!) }
        }
    }

    private fun cacheMajorClassify(majorList: MajorList) {
        ACache.get().put(MAJOR_CLASSIFY_KEY, majorList, 10800)
    }

    private fun <T> resumeCommentError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Caches once the resume_comment field is non-empty, under RESUME_COMMENT_KEY, separate from
     * the resume search entry.
     */
    private fun resumeCommentResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.resume_comment.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheResumeComment(response.body()!!.data!!) }
        }
    }

    private fun cacheResumeComment(value: DictList) {
        ACache.get().put(RESUME_COMMENT_KEY, value, 10800)
    }

    private fun <T> defaultContactAvatarError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * The nested ifs come to the same thing as a single && condition. The value needs only to be
     * non-null, so an empty one would still be cached.
     */
    private fun defaultContactAvatarResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false)) {
            if (response.body()?.data?.default_contact_avatar != null) {
                Task.BACKGROUND_EXECUTOR.execute { cacheDefaultContactAvatar(response.body()!!.data!!) }
            }
        }
    }

    private fun cacheDefaultContactAvatar(value: DictList) {
        ACache.get().put(DEFAULT_CONTACT_AVATAR_KEY, value, 10800)
    }

    private fun <T> companyNatureError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Caching needs a non-empty company_nature list.
     */
    private fun companyNatureResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.company_nature.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheCompanyNature(response.body()!!.data!!) }
        }
    }

    private fun cacheCompanyNature(value: DictList) {
        val key = COMPANY_NATURE_KEY
        ACache.get().put(key, value, 10800)
    }

    private fun <T> dualSelectSearchError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Both dual-select lists must be non-empty before the 86400-lifetime write.
     */
    private fun dualSelectSearchResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.holding_time.isNullOrEmpty() && !response.body()?.data?.interchoice_type.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheDualSelectSearch(response.body()!!.data!!) }
        }
    }

    private fun cacheDualSelectSearch(value: DictList) {
        ACache.get().put(DUAL_SELECT_SEARCH_KEY, value, 86400)
    }

    private fun <T> dualResumeError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Only the education list is checked, even if reqDualResumeDictData returns more fields.
     */
    private fun dualResumeResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.education.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheDualResume(response.body()!!.data!!) }
        }
    }

    private fun cacheDualResume(value: DictList) {
        ACache.get().put(DUAL_RESUME_SEARCH_KEY, value, 86400)
    }

    private fun <T> liveNumberConnectionsError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * needTip goes to succeed(), and the live_number_connections list must be non-empty to be
     * cached.
     */
    private fun liveNumberConnectionsResponse(action: Action1<List<DictModel>>?, needTip: Boolean, response: Response<DictResult>) {
        action?.call(response.body()?.data?.live_number_connections)
        if (response.succeed(needTip) && !response.body()?.data?.live_number_connections.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheLiveNumberConnections(response.body()!!.data!!) }
        }
    }

    private fun cacheLiveNumberConnections(value: DictList) {
        ACache.get().put(LIVE_CONNECTIONS_KEY, value, 10800)
    }

    private fun <T> clockInPurposeError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * The visit_purpose list is both handed out and checked, and it is stored under
     * CLOCK_IN_PURPOSE_KEY.
     */
    private fun clockInPurposeResponse(action: Action1<List<DictModel>>?, needTip: Boolean, response: Response<DictResult>) {
        action?.call(response.body()?.data?.visit_purpose)
        if (response.succeed(needTip) && !response.body()?.data?.visit_purpose.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheClockInPurpose(response.body()!!.data!!) }
        }
    }

    private fun cacheClockInPurpose(value: DictList) {
        ACache.get().put(CLOCK_IN_PURPOSE_KEY, value, 10800)
    }

    private fun <T> communityAdminOperationError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * All three community lists are required before the cache write.
     */
    private fun communityAdminOperationResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.community_prohibition_type.isNullOrEmpty() && !response.body()?.data?.community_block_type.isNullOrEmpty() && !response.body()?.data?.account_suspended_type.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheCommunityAdminOperation(response.body()!!.data!!) }
        }
    }

    private fun cacheCommunityAdminOperation(value: DictList) {
        // Lifetime 60, the shortest here: 10800 / 60 = 180 times shorter than the common value.
        ACache.get().put(COMMUNITY_ADMIN_OPERATION_KEY, value, 60)
    }

    private fun <T> jobSearchError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * The 11 checks mirror COMMON_DICT_KEYS in order. Keep them in step when the key list changes.
     */
    private fun jobSearchResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.job_education.isNullOrEmpty()
                && !response.body()?.data?.job_experience.isNullOrEmpty()
                && !response.body()?.data?.job_nature.isNullOrEmpty()
                && !response.body()?.data?.hot_industry.isNullOrEmpty()
                && !response.body()?.data?.company_nature.isNullOrEmpty()
                && !response.body()?.data?.company_scale.isNullOrEmpty()
                && !response.body()?.data?.financing_stage.isNullOrEmpty()
                && !response.body()?.data?.update_time.isNullOrEmpty()
                && !response.body()?.data?.wage.isNullOrEmpty()
                && !response.body()?.data?.is_apply.isNullOrEmpty()
                && !response.body()?.data?.job_tags_high_end.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheJobSearch(response.body()!!.data!!) }
        }
    }

    private fun cacheJobSearch(value: DictList) {
        ACache.get().put(JOB_SEARCH_KEY, value, 10800)
    }

    private fun <T> jobSubscribeError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Requires job_education and company_nature, the two keys that getJobSubscribeRelatedDict
     * sends.
     */
    private fun jobSubscribeResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.job_education.isNullOrEmpty()
                && !response.body()?.data?.company_nature.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheJobSubscribe(response.body()!!.data!!) }
        }
    }

    private fun cacheJobSubscribe(value: DictList) {
        // Lifetime 86400.
        ACache.get().put(JOB_SEARCH_SUBSCRIBE_KEY, value, 86400)
    }

    private fun <T> jobManageSearchError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * The check reads the job_nature field of the response.
     */
    private fun jobManageSearchResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.job_nature.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheJobManageSearch(response.body()!!.data!!) }
        }
    }

    private fun cacheJobManageSearch(value: DictList) {
        ACache.get().put(JOB_MANAGE_SEARCH_KEY, value, 10800)
    }

    private fun <T> jobNatureError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Caches under JOB_NATURE_KEY once job_nature is non-empty.
     */
    private fun jobNatureResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.job_nature.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheJobNature(response.body()!!.data!!) }
        }
    }

    private fun cacheJobNature(value: DictList) {
        ACache.get().put(JOB_NATURE_KEY, value, 10800)
    }

    private fun <T> dualSelectCompanyJobSearchError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Both job_education and job_nature must be non-empty.
     */
    private fun dualSelectCompanyJobSearchResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.job_education.isNullOrEmpty()
                && !response.body()?.data?.job_nature.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheDualSelectCompanyJobSearch(response.body()!!.data!!) }
        }
    }

    private fun cacheDualSelectCompanyJobSearch(value: DictList) {
        ACache.get().put(DUAL_SELECT_COMPANY_JOB_SEARCH_KEY, value, 10800)
    }

    private fun <T> companyHomeFilterError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Same two-list rule as the dual-select company job search, under COMPANY_HOME_FILTER_KEY.
     */
    private fun companyHomeFilterResponse(action: Action1<DictList>?, response: Response<DictResult>) {
        action?.call(response.body()?.data)
        if (response.succeed(false) && !response.body()?.data?.job_education.isNullOrEmpty()
                && !response.body()?.data?.job_nature.isNullOrEmpty()) {
            Task.BACKGROUND_EXECUTOR.execute { cacheCompanyHomeFilter(response.body()!!.data!!) }
        }
    }

    private fun cacheCompanyHomeFilter(value: DictList) {
        ACache.get().put(COMPANY_HOME_FILTER_KEY, value, 10800)
    }

    private fun <T> majorListError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Has no callback. A failed succeed(false) check stores nothing and sets no flag, so the next
     * reqMajor for this edu tries again.
     */
    private fun majorListResponse(edu: String, response: Response<MajorResult>) {
        if (response.succeed(false)) {
            // The insert runs for every successful response, whatever the list holds. The flag
            // below is set only for a non-empty list.
            MajorDao.getInstance().insertAll(edu, response.body()?.data?.list)
            // With an empty list no flag is written, so repeated reqMajor calls for this edu keep
            // requesting.
            if (!response.body()?.data?.list.isNullOrEmpty()) {
                ACache.get().put(MAJOR_FLAG_PREFIX + edu, "1", 10800)
            }
        }
    }

    private fun <T> majorCategoryListError(e: Throwable): Response<T> {
        return eResponse(e)
    }

    /**
     * Same flow as majorListResponse, but it writes to MajorCategoryDao and sets
     * MAJOR_CATEGORY_FLAG_PREFIX + edu.
     */
    private fun majorCategoryListResponse(edu: String, response: Response<MajorResult>) {
        if (response.succeed(false)) {
            MajorCategoryDao.getInstance().insertMajorCategoryAll(edu, response.body()?.data?.list)
            if (!response.body()?.data?.list.isNullOrEmpty()) {
                ACache.get().put(MAJOR_CATEGORY_FLAG_PREFIX + edu, "1", 10800)
            }
        }
    }
}
