package com.norvozo.app.user

import android.os.Build
import android.text.TextUtils

import com.norvozo.app.application.YBApplication
import com.norvozo.app.base.entity.GPBaseModel
import com.norvozo.app.business.job.entity.HXResult
import com.norvozo.app.business.job.entity.JobApplyResult
import com.norvozo.app.business.job.entity.JobDetailResult
import com.norvozo.app.business.job.entity.JobReportBody
import com.norvozo.app.business.job.entity.JobReportCategoryResult
import com.norvozo.app.business.main.mine.ApplyFeedbackDetailResult
import com.norvozo.app.business.main.mine.ApplyFeedbackReqParam
import com.norvozo.app.business.main.mine.ApplyReqParam
import com.norvozo.app.business.main.mine.JobApplyFeedbackResult
import com.norvozo.app.business.main.mine.JobApplyFilterResult
import com.norvozo.app.business.main.mine.JobApplyListResult
import com.norvozo.app.business.main.mine.JobCollectionInfo
import com.norvozo.app.business.main.mine.JobCollectionResult
import com.norvozo.app.business.main.mine.JobRecordResult
import com.norvozo.app.business.main.mine.ReqCancelApplyBody
import com.norvozo.app.business.main.mine.ReqCancelCollectBody
import com.norvozo.app.business.main.mine.ReqFeedbackDetailBody
import com.norvozo.app.business.main.mine.ReqJoinOrRefuseInviteBody
import com.norvozo.app.business.main.mine.ReqResumeResult
import com.norvozo.app.config.HostConfig
import com.norvozo.app.gpbean.GPLoginBean
import com.norvozo.app.network.client.ApiClient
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
import com.norvozo.app.utils.EncryptUtils
import com.norvozo.app.utils.Tools
import com.tool.common.util.GlobalContext

import io.reactivex.Observable

import java.io.File
import java.util.Comparator
import java.util.TreeMap

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Response

class UserNetApi {

    companion object {

        private val publicParamsMap: HashMap<String, String> by lazy {
            val hashMap = HashMap<String, String>()
            hashMap["language"] = Tools.getLanguage()
            hashMap["YBAppName"] = "聚才"
            val appVersion = Tools.getAppVersion(YBApplication.getInstance(), 0)
            hashMap["YBAppVersion"] = appVersion
            hashMap["YBAppbundleid"] = "com.norvozo.app"
            hashMap["YBSysName"] = "android"
            hashMap["YBDeviceId"] = Tools.getDeviceId(YBApplication.getInstance())
            val sysVersion = Tools.getSystemVersion()
            hashMap["YBSysVersion"] = sysVersion
            hashMap["YBSyssn"] = Build.MODEL
            hashMap
        }

        private var appVersion = ""


        /**
         * Returns only the auth fields (appid, timestamp, sign, optional ApiAuth, version);
         * callers send their business params separately. The map passed in must match what the
         * request really carries, because the signature covers its entries.
         */
        private fun buildSignedParams(map: Map<String, String>): Map<String, String> {

            // ========= 处理签名参数 =========
            val signedParams: MutableMap<String, String> = TreeMap(StringComparator())

            //appid
            signedParams["appid"] = "YOUR_APP_ID"

            //时间戳
            val timestamp = (System.currentTimeMillis() / 1000).toString()
            // Whole seconds since the epoch, so two calls in the same second get the same
            // timestamp.
            signedParams["timestamp"] = timestamp

            // Business params and appid/timestamp are merged into one key-sorted map. Because
            // signedParams is put last, a caller key named "appid" or "timestamp" is overwritten
            // in the signed string.
            val tree = TreeMap<String, String>(StringComparator())
            tree.putAll(map)
            tree.putAll(signedParams)

            // Every pair gets a trailing "&", including the last, and the secret follows it
            // directly. For map {page=1, per_page=15} and timestamp 1234:
            // "appid=...&page=1&per_page=15&timestamp=1234&" + secret.
            val signSb = StringBuilder("")
            tree.entries.forEach {
                // Keys and values are joined raw, with no URL encoding, so an "&" or "=" inside a
                // value changes the signed text.
                signSb.append(it.key + "=" + it.value + "&")
            }

            //加密字符串
            val secret = HostConfig.secretKey.getSignSecret()
            // trim() strips whitespace only at the two ends of the whole string, i.e. before the
            // first key or after the secret. The trimmed text is encoded twice, and the second
            // encode takes the first result as input.
            val newKey = signSb.toString() + secret
            //签名
            val secretSign =
                EncryptUtils.encode(EncryptUtils.encode(newKey.trim()))
            // ApiAuth and version are added after the sign is computed, so neither is covered by
            // it.
            signedParams["sign"] = secretSign


            //token
            val token1 = Tools.getToken()

            val userInfoBean = UserDataManager.instance.getLoginBean()
            val data = userInfoBean?.data
            val token2 = data?.token
            // The token from Tools wins; the login bean's token is only a fallback. If both are
            // empty, no ApiAuth key is sent at all.
            if (!TextUtils.isEmpty(token1)) {
                signedParams["ApiAuth"] = token1
            } else if (!token2.isNullOrEmpty()) {
                signedParams["ApiAuth"] = token2
            }

            // Sent unsigned; see getVersion for caching.
            signedParams["version"] = getVersion()

            return signedParams
        }

        /**
         * Defaults give page 1 with 15 items per page.
         */
        fun getJobCollections(page: Int = 1, pageSize: Int = 15): Observable<Response<JobCollectionResult>> {
            val map = HashMap<String, String>()
            map["per_page"] = pageSize.toString()
            map["page"] = page.toString()

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())

            val signedParams = buildSignedParams(map)
            return service.getJobCollections(signedParams, map)
        }

        fun getJobDetail(id: Int, jobs_source: String): Observable<Response<JobDetailResult>> {
            val map = HashMap<String, String>()
            map["id"] = id.toString()
            map["jobs_source"] = jobs_source

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())

            val signedParams = buildSignedParams(map)
            return service.getJobDetail(signedParams, map)
        }

        fun getApplyFeedback(
            param: ApplyFeedbackReqParam?,
            page: Int = 1,
            pageSize: Int = 15
        ): Observable<Response<JobApplyFeedbackResult>> {
            val map = HashMap<String, String>()
            // A null param still sends these keys with empty values, and the empty values are
            // signed.
            map["jobs_name"] = param?.jobs_name ?: ""
            map["company_name"] = param?.company_name ?: ""
            map["per_page"] = pageSize.toString()
            map["page"] = page.toString()

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())

            val signedParams = buildSignedParams(map)
            return service.getApplyFeedback(signedParams, map)
        }

        /**
         * The signature map stays empty, so only appid and timestamp are signed, not the image
         * fields in the body.
         */
        fun getOcrResult(frontImg: String?, backImg: String?): Observable<Response<OcrResult>> {
            val map = HashMap<String, String>()
            val reqOCR = ReqOcrInfo(frontImg, backImg)

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getCommonBaseUrl())

            val signedParams = buildSignedParams(map)
            return service.getOcrResult(signedParams, reqOCR)
        }

        /**
         * identity and did are signed here and passed to the service as separate arguments rather
         * than as a map.
         */
        fun getResumeDetail(identity:Int,did: Int): Observable<Response<ReqResumeResult>> {
            val map = HashMap<String, String>()
            map["identity"] = identity.toString()
            map["did"] = did.toString()
            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())

            val signedParams = buildSignedParams(map)
            return service.getResumeDetail(signedParams,identity, did)
        }

        fun getUserHome(userId: String? = "", ybMemberId: String? = ""): Observable<Response<UserHomeResult>> {
            val map = HashMap<String, String>()
            // Empty or null IDs are left out, so they are neither signed nor sent.
            if (!userId.isNullOrEmpty()) {
                map["user_id"] = userId
            }
            if (!ybMemberId.isNullOrEmpty()) {
                map["yb_member_id"] = ybMemberId
            }
            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())

            val signedParams = buildSignedParams(map)
            return service.getUserHome(signedParams, map)
        }

        fun getUserInfo(): Observable<Response<UserInfoBeanTempTransitionResult>> {
            val map = HashMap<String, String>()

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())

            val signedParams = buildSignedParams(map)
            return service.getUserInfo(signedParams)
        }

        fun updateUserInfo(photo: String? = "", nickname: String? = ""): Observable<Response<GPBaseModel>> {
            val map = HashMap<String, String>()
            // Only non-empty fields are sent. Passing both as empty sends an update with no
            // fields.
            if (!photo.isNullOrEmpty()) {
                map["photo"] = photo
            }
            if (!nickname.isNullOrEmpty()) {
                map["nickname"] = nickname
            }
            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())

            val signedParams = buildSignedParams(map)
            return service.updateUserInfo(signedParams, map)
        }

        /**
         * The file is not checked for existence here. The part is named "file" with the file's own
         * name and a generic image type.
         */
        fun uploadImage(filePath: String): Observable<Response<UploadResult>> {
            val file = File(filePath)
            val requestFile = RequestBody.create("image/*".toMediaTypeOrNull(), file)
            val multiBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file.name, requestFile)
                .build()

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getCommonBaseUrl())

            // Nothing of the multipart body enters the signature.
            val signedParams = buildSignedParams(HashMap())
            return service.uploadImage(signedParams, multiBody)
        }

        fun applyJob(
            identity:Int,
            jobsId: Int,
            resumeId: Int,
            def: Int,
            confirm: Int
        ): Observable<Response<JobApplyResult>> {
            val map = HashMap<String, String>()

            map["identity"] = identity.toString()
            map["jobs_id"] = jobsId.toString()
            map["confirm"] = confirm.toString()
            // -1 means "not given" for resumeId and def; the key is then omitted from both
            // signature and request.
            if (resumeId != -1) {
                map["resume_id"] = resumeId.toString()
            }
            if (def != -1) {
                map["def"] = def.toString()
            }
            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())

            val signedParams = buildSignedParams(map)
            return service.applyJob(signedParams, map)
        }

        fun cancelApply(body: ReqCancelApplyBody): Observable<Response<GPBaseModel>> {
            val map = HashMap<String, String>()

            // The signed map mirrors fields of the body sent below, so the two must stay in step.
            // A null source is signed as "".
            map["apply_id"] = body.apply_id.toString()
            map["source"] = body.source ?: ""
            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)
            return service.cancelApply(signedParams, body)
        }

        fun cancelCollect(ids: Int, identity: Int): Observable<Response<GPBaseModel>> {
            val map = HashMap<String, String>()

            map["ids"] = ids.toString()
            map["identity"] = identity.toString()

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)

            return service.cancelCollect(signedParams, map)
        }

        /**
         * Each job becomes "jobs_id,source", e.g. jobs (12,a) and (34,b) give list ["12,a","34,b"]
         * in the body. They give the signed string "12,a,34,b".
         */
        fun cancelCollects(jobs: List<JobCollectionInfo>): Observable<Response<GPBaseModel>> {
            var jobsStr = ""
            val req = ReqCancelCollectBody()
            jobs.forEach {
                val idStr = it.jobs_id.toString() + "," + it.source
                req.jobs_id.add(idStr)
                jobsStr += idStr + ","
            }
            // Drops the trailing comma. An empty list leaves "" and signs jobs_id as empty.
            if (jobsStr.isNotEmpty()) {
                jobsStr = jobsStr.substring(0, jobsStr.length - 1)
            }

            val map = HashMap<String, String>()
            map["jobs_id"] = jobsStr

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())

            val signedParams = buildSignedParams(map)
            return service.cancelCollects(signedParams, req)

        }

        fun removeRecord(id: Int, identity: Int): Observable<Response<GPBaseModel>> {
            val map = HashMap<String, String>()

            map["id"] = id.toString()
            map["identity"] = identity.toString()

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)

            return service.removeRecord(signedParams, map)
        }

        fun respondInvite(body: ReqJoinOrRefuseInviteBody): Observable<Response<GPBaseModel>> {
            val map = HashMap<String, String>()

            // Signed fields mirror the body passed to respondInvite.
            map["id"] = body.id
            map["response_status"] = body.response_status

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)
            return service.respondInvite(signedParams, body)

        }

        fun getApplyList(
            param: ApplyReqParam?,
            page: Int = 1,
            pageSize: Int = 15
        ): Observable<Response<JobApplyListResult>> {

            val map = HashMap<String, String>()

            // Filters that are null are sent as empty strings, not left out.
            map["jobs_name"] = param?.jobs_name ?: ""
            map["company_name"] = param?.company_name ?: ""
            map["nature"] = param?.nature ?: ""
            map["apply_status"] = param?.apply_status ?: ""
            map["apply_addtime"] = param?.apply_addtime ?: ""
            map["per_page"] = pageSize.toString()
            map["page"] = page.toString()

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)
            return service.getApplyList(signedParams, map)

        }

        fun getJobRecords(): Observable<Response<JobRecordResult>> {

            val map = HashMap<String, String>()

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)

            return service.getJobRecords(signedParams)
        }

        fun getReportCategories(name: String = "job_report_type"): Observable<Response<JobReportCategoryResult>> {
            val map = HashMap<String, String>()
            map["name"] = name

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)
            return service.getReportCategories(signedParams, map)
        }

        fun logOff(body: LogoffBody): Observable<Response<GPBaseModel>> {
            val map = HashMap<String, String>()

            // The signed map copies body fields; body.reason is converted with toString() before
            // signing.
            map["reason"] = body.reason.toString()
            map["reason_desc"] = body.reason_desc
            map["code"] = body.code


            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)
            return service.logOff(signedParams, body)

        }


        /**
         * 第一步
         * 提交基础信息
         */
        fun submitPersonalInfo(body: ReqPerfectDataFirstStepBody): Observable<Response<GPBaseModel>> {
            // Signs only appid and timestamp; the body fields are not part of the signature.
            val map = HashMap<String, String>()
            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)
            return service.submitPersonalInfo(signedParams, body)
        }

        /**
         * 提交求职意向
         */
        fun submitJobIntent(body: ReqPerfectDataSecondStepBody): Observable<Response<SubmitJobIntentResult>> {
            val map = HashMap<String, String>()
            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)
            return service.submitJobIntent(signedParams, body)
        }

        fun reportJob(body: JobReportBody): Observable<Response<GPBaseModel>> {
            val map = HashMap<String, String>()

            // Required fields are always signed, while the optional ones below are signed only
            // when non-empty. This mirrors what the body carries.
            map["jobs_id"] = body.jobs_id.toString()
            map["report_type"] = body.report_type.toString()
            map["telephone"] = body.telephone
            map["content"] = body.content
            map["source"] = body.source
            map["email"] = body.email
            val images = body.images
            if (!images.isNullOrEmpty()) {
                map["images"] = images
            }

            val extraContent = body.extra_content
            if (!extraContent.isNullOrEmpty()) {
                map["extra_content"] = extraContent
            }
            val extra_contact = body.extra_contact
            if (!extra_contact.isNullOrEmpty()) {
                map["extra_contact"] = extra_contact
            }
            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)
            return service.reportJob(signedParams, body)
        }

        /**
         * 更新 jPush id
         */
        fun registerJpush(jpushId: String): Observable<Response<GPBaseModel>> {
            val map = HashMap<String, String>()
            map["jpush_id"] = jpushId

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)
            return service.registerJpush(signedParams, map)
        }

        /**
         * 申请反馈
         */
        fun getApplyFeedbackDetail(
            applyId: Int,
            source: String?
        ): Observable<Response<ApplyFeedbackDetailResult>> {

            val map = HashMap<String, String>()
            map["apply_id"] = applyId.toString()
            // A null source is signed as an empty string.
            map["source"] = source ?: ""

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)

            return service.getApplyFeedbackDetail(signedParams, map)
        }

        /**
         * 实名认证
         */
        fun certifyId(reqParam: ReqCertifyId): Observable<Response<CertifyIdResult>> {

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getCommonBaseUrl())
            // Nothing from reqParam is signed.
            val signedParams = buildSignedParams(HashMap())

            return service.certifyId(signedParams, reqParam)
        }

        /**
         * 获取反馈消息详情
         * @param feedbackId 消息id
         */
        fun getFeedbackDetail(feedbackId: String): Observable<Response<ApplyFeedbackDetailResult>> {

            val map = HashMap<String, String>()

            // The same id goes into the signed map and the request body.
            map["id"] = feedbackId//id
            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)

            val reqBody = ReqFeedbackDetailBody()
            reqBody.id = feedbackId
            return service.getFeedbackDetail(signedParams, reqBody)
        }

        /**
         * 获取投递筛选条件
         * @param name 字典类别 name
         */
        fun getJobApplyFilter(name: String): Observable<Response<JobApplyFilterResult>> {
            val map = HashMap<String, String>()
            map["name"] = name
            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)
            // name is both signed and passed directly as its own argument.
            return service.getJobApplyFilter(signedParams, name)
        }

        /**
         * 获取性别字典
         */
        fun getGenderDict(): Observable<Response<GenderDictResult>> {
            val map = HashMap<String, String>()
            // The dictionary names travel in the body; the signature covers only appid and
            // timestamp.
            val reqBody = ReqGenderDict(arrayOf("gender"))
            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getCommonBaseUrl())
            val signedParams = buildSignedParams(map)
            return service.getGenderDict(signedParams, reqBody)
        }

        /**
         * isLoginApp defaults to 1 and is sent as its string form.
         */
        fun loginIm(userId:String,isLoginApp:Int = 1):Observable<Response<HXResult>>{
            val map = HashMap<String, String>()
            map["user_id"] = userId
            map["isLoginApp"] = isLoginApp.toString()

            val service =
                ApiClient.createService(ApiService::class.java, HostConfig.secretKey.getBaseUrl())
            val signedParams = buildSignedParams(map)
            return service.loginIm(signedParams, map)
        }


        /**
         * Caches the version after the first non-empty read. If Tools returns "", the lookup runs
         * again on the next call.
         */
        private fun getVersion(): String {
            if (TextUtils.isEmpty(appVersion)) {
                val version = Tools.getAppVersion(GlobalContext.getAppContext(),0)
                appVersion = version
            }
            return appVersion
        }
    }

    /**
     * Plain String.compareTo: case-sensitive ordering by UTF-16 code units, so uppercase keys sort
     * before lowercase ones ("Z" < "a"). The sign string depends on this order.
     */
    private class StringComparator : Comparator<String> {
        override fun compare(a: String, b: String): Int {
            return a.compareTo(b)
        }
    }
}
