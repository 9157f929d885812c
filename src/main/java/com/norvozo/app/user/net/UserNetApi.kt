/*
 * Builds and sends the app's user, login, company and resume requests through the Retrofit
 * UserService. Almost every method wraps a body (a map or a request object) and a CommonHead
 * holding a fixed number into a ReqBaseModel. It then hands that model to a UserService method
 * with null as the first argument and returns the resulting Observable, so the caller subscribes
 * and chooses the threads. Many public methods share one service method and differ only in head
 * number and body; for example the password, phone-code, WXLoginParam, company-switch and
 * role-switch calls all go through login. uploadIDCard instead posts a multipart file to another
 * host with the signed headers from getHeaders, and reportClick is the only method that subscribes
 * by itself.
 */
package com.norvozo.app.user.net

import android.text.TextUtils
import com.alibaba.fastjson.JSON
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
import com.norvozo.app.user.entity.HKMTCertifyParam
import com.norvozo.app.user.entity.JoinCompanyResult
import com.norvozo.app.user.entity.OcrResult
import com.norvozo.app.user.entity.PerfectResult
import com.norvozo.app.user.entity.ReqCertifyId
import com.norvozo.app.user.entity.ReqOcrInfo
import com.norvozo.app.user.entity.ReqSubmitBase
import com.norvozo.app.user.entity.ReqSubmitJobIntent
import com.norvozo.app.user.entity.ResumeCollectParam
import com.norvozo.app.user.entity.SubmitCompanyAuthData
import com.norvozo.app.user.entity.SubmitCompanyInfo
import com.norvozo.app.user.entity.SubmitVelteFenToken
import com.norvozo.app.user.entity.SubmitJobIntentResult
import com.norvozo.app.user.entity.UploadResult
import com.norvozo.app.user.entity.WXLoginParam
import com.norvozo.app.user.login.entity.LoginResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CommonHead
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
import com.tool.common.entity.ReqCollectProcessAdjust
import com.tool.common.entity.ReqCollectResumeList
import com.tool.common.entity.ReqJobListParam
import com.tool.common.entity.ReqProjectComListParam
import com.tool.common.entity.ReqRecentPostParam
import com.tool.common.entity.ReqResumeListParam
import com.tool.common.entity.ResumeDownDataResult
import com.tool.common.entity.ResumeNoPassData
import com.tool.common.entity.ResumePassData
import com.tool.common.entity.ResumeProcessDataResult
import com.tool.common.entity.ResumeShareInfoResult
import com.tool.common.entity.SubmitResumeCommentData
import com.tool.common.entity.param.ContactReportRequestParam
import com.tool.common.entity.result.ShortLinkAnalysisResult
import com.tool.common.login.manager.LoginDataManager
import com.tool.common.net.Domain
import com.tool.common.net.RetrofitClient
import com.tool.common.user.UserDataManager
import com.tool.common.util.MD5Util
import com.tool.common.util.VersionUtil
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Response
import java.io.File
import java.util.TreeMap

/**
 * Every member lives in the companion object, so callers use UserNetApi.name(...) without creating
 * an instance, and the class holds no state of its own.
 */
class UserNetApi {
    companion object {
        /**
         * A null id ends the call with nothing sent. Otherwise the Int is passed on as its decimal
         * text, so 42 becomes "42". Nothing is returned, so the caller cannot learn whether the
         * report arrived.
         */
        fun clickReport(id: Int?, click_type: String) {
            if (id == null) {
                return
            }
            reportClick(id.toString(), click_type)
        }

        /**
         * An empty or null id sends nothing. Otherwise the report is sent in the background and
         * its result is dropped.
         */
        private fun reportClick(id: String?, click_type: String) {
            if (id.isNullOrEmpty()) {
                return
            }
            val reqParam = hashMapOf<String, String>().apply {
                put("id", id)
                put("click_type", click_type)
            }
            val model = ReqBaseModel().apply {
                head = CommonHead(8017)
                body = reqParam
            }
            // subscribeOn(Schedulers.io()) keeps the network work off the caller's thread. The
            // empty error consumer keeps RxJava from routing a failed request to its global error
            // handler. The Disposable is not kept, so the request cannot be cancelled once
            // started.
            getUserService().reqBaseRes(null, model)
                .subscribeOn(Schedulers.io())
                .subscribe({}, {})
        }

        /**
         * Looks the service up from RetrofitClient on every call without naming a host, unlike
         * uploadIDCard, which passes Domain.V5_HOST_URL.
         */
        private fun getUserService(): UserService {
            return RetrofitClient.getService(UserService::class.java)
        }

        /**
         * Builds signed request headers for calls that pass headers explicitly; in this class only
         * uploadIDCard does, with no params. Entries in params take part in the signature but are
         * not copied into the returned headers.
         */
        fun getHeaders(params: Map<String, String> = mapOf()): MutableMap<String, String> {
            // Both maps are TreeMaps, so iteration follows key order, and the signature string
            // depends on that order being the same on every run.
            val headers = TreeMap<String, String>(MapKeyComparator())
            headers["appid"] = "6002"
            // The timestamp is whole seconds, because integer division drops the milliseconds; a
            // clock of 12345678 ms gives "12345".
            headers["timestamp"] = "${System.currentTimeMillis() / 1000}"
            // sign = double MD5 of the sorted "key=value&" pairs followed by the app secret
            val signMap = TreeMap<String, String>(MapKeyComparator())
            // params go in first and headers second, so a param named appid or timestamp is
            // overwritten by the header value inside the signature. Only appid and timestamp come
            // from headers here, because sign, ApiAuth and version are added after this copy and
            // are never signed.
            signMap.putAll(params)
            signMap.putAll(headers)
            val signStrB = StringBuilder()
            // For example, params {b=2, a=1} with appid 6002 and timestamp 100 give
            // "a=1&appid=6002&b=2&timestamp=100&" before the constant is appended. Every pair ends
            // with "&", including the last.
            signMap.forEach {
                signStrB.append("${it.key}=${it.value}&")
            }
            signStrB.append(Domain.IGUOPINAPPSecret)
            // trim() strips whitespace only at the two ends of the joined string. The inner MD5
            // result is then hashed again as text.
            val sign = MD5Util.ecodeByMD5(MD5Util.ecodeByMD5(signStrB.toString().trim()))
            headers["sign"] = sign
            // The token is read from LoginDataManager each time headers are built, so headers
            // follow whatever login info is stored at that moment.
            val token: String? =
                LoginDataManager.ins.getLoginInfo()?.token
            if (!TextUtils.isEmpty("")) headers["ApiAuth"] = ""
            else if (!token.isNullOrEmpty()) headers["ApiAuth"] = token
            // The version header carries VersionUtil's version name and is added after signing, so
            // it is not covered by sign.
            headers["version"] = VersionUtil.getAppVersionName()
            return headers
        }

        /**
         * Uses the given im id or, when it is null or empty, the current user's id from
         * UserDataManager. The map's value type is nullable, so whatever that lookup returns is
         * sent as is.
         */
        fun getPersonInfo(imid: String? = null): Observable<Response<PersonInfoResult>> {
            val reqParam = HashMap<String, String?>().apply {
                put("im_id", if (imid.isNullOrEmpty()) UserDataManager.ins.getUserImId() else imid)
            }
            val model = ReqBaseModel().apply {
                head = CommonHead(8042)
                body = reqParam
            }
            return getUserService().getPersonInfo(null, model)
        }

        /**
         * The url is sent unchanged under the key "url". No format check is made here.
         */
        fun shortLinkAnalysis(url: String): Observable<Response<ShortLinkAnalysisResult>> {
            val reqParam = hashMapOf<String, String>().apply {
                put("url", url)
            }
            val model = ReqBaseModel().apply {
                head = CommonHead(8065)
                body = reqParam
            }
            return getUserService().shortLinkAnalysis(null, model)
        }


        /**
         * Shares the login service call with the other sign-in methods. Only the head number and
         * the body keys differ, so every one of them yields a LoginResult.
         */
        fun loginWithPassword(account: String, password: String): Observable<Response<LoginResult>> {
            val reqParam = hashMapOf<String, String>().apply {
                put("account", account)
                put("password", password)
            }
            val model = ReqBaseModel().apply {
                head = CommonHead(8003)
                body = reqParam
            }
            return getUserService().login(null, model)
        }

        /**
         * All three strings are sent as given under their own keys; nothing is trimmed or checked
         * here.
         */
        fun loginWithPhoneCode(mobile: String, area_code: String, captcha: String): Observable<Response<LoginResult>> {
            val reqParam = hashMapOf<String, String>().apply {
                put("mobile", mobile)
                put("area_code", area_code)
                put("captcha", captcha)
            }
            val model = ReqBaseModel().apply {
                head = CommonHead(8005)
                body = reqParam
            }
            return getUserService().login(null, model)
        }

        /**
         * The WXLoginParam object itself becomes the body, so its own fields decide the keys that
         * are sent.
         */
        fun loginWithWX(param: WXLoginParam): Observable<Response<LoginResult>> {
            val model = ReqBaseModel().apply {
                head = CommonHead(8064)
                body = param
            }
            return getUserService().login(null, model)
        }


        /**
         * The four strings are sent as given. The result is read as a plain BaseModel through
         * reqBaseRes, not as a LoginResult.
         */
        fun resetPassword(
            area_code: String, mobile: String, captcha: String, new_password: String
        ): Observable<Response<BaseModel>> {
            val reqParam = hashMapOf<String, String>().apply {
                put("area_code", area_code)
                put("mobile", mobile)
                put("captcha", captcha)
                put("new_password", new_password)
            }
            val model = ReqBaseModel().apply {
                head = CommonHead(8006)
                body = reqParam
            }
            return getUserService().reqBaseRes(null, model)
        }

        /**
         * Shared by reqSMSLoginCode and reqSMSResetPWDCode, which pass the event strings "login"
         * and "resetpwd"; otherwise their requests are built the same way.
         */
        private fun requestSmsCode(
            mobile: String,
            area_code: String,
            event: String,
            verifyJson: String?
        ): Observable<Response<BaseModel>> {
            val head = CommonHead(8002)
            // Values are typed Any? so that fields merged from the JSON keep their parsed types,
            // such as numbers or nested objects.
            val params = hashMapOf<String, Any?>().apply {
                put("mobile", mobile)
                put("area_code", area_code)
                put("event", event)
            }
            // merge the fields of the verification JSON into the request body; invalid JSON is ignored
            try {
                val jsonObj = JSON.parseObject(verifyJson)
                // Entries are copied after the three fixed fields, so a JSON key named mobile,
                // area_code or event replaces that field. For example, {"token":"t"} gives a body
                // with mobile, area_code, event and token. A null parse result adds nothing
                // through the safe calls.
                jsonObj?.innerMap?.entries?.forEach {
                    params[it.key] = it.value
                }
            } catch (e: Exception) {
            }
            val model = ReqBaseModel().apply {
                this.head = head
                body = params
            }
            return getUserService().reqBaseRes(null, model)
        }

        fun reqSMSLoginCode(
            mobile: String,
            area_code: String,
            verifyJson: String?
        ): Observable<Response<BaseModel>> {
            return requestSmsCode(mobile, area_code, "login", verifyJson)
        }

        fun reqSMSResetPWDCode(
            mobile: String,
            area_code: String,
            verifyJson: String?
        ): Observable<Response<BaseModel>> {
            return requestSmsCode(mobile, area_code, "resetpwd", verifyJson)
        }

        /**
         * Goes through the login service call, so the caller gets a LoginResult, as with the
         * sign-in methods.
         */
        fun switchCompany(companyId: String): Observable<Response<LoginResult>> {
            val reqParam = hashMapOf<String, String>().apply {
                put("company_id", companyId)
            }

            val model = ReqBaseModel().apply {
                head = CommonHead(8022)
                body = reqParam
            }
            return getUserService().login(null, model)
        }

        /**
         * Like switchCompany, this returns a LoginResult through login; only user_type is sent.
         */
        fun switchRole(userType: String): Observable<Response<LoginResult>> {
            val reqParam = hashMapOf<String, String>().apply {
                put("user_type", userType)
            }
            val model = ReqBaseModel().apply {
                head = CommonHead(8007)
                body = reqParam
            }
            return getUserService().login(null, model)
        }

        /**
         * Sends a head with no body. This method only builds the request and does not touch
         * LoginDataManager.
         */
        fun logout(): Observable<Response<BaseModel>> {
            val model = ReqBaseModel().apply {
                head = CommonHead(8008)
            }
            return getUserService().reqBaseRes(null, model)
        }

        /**
         * Only non-null, non-empty arguments are put in the body, so one field can change alone.
         * modifyUserInfo(nick_name = "A") sends just {nick_name=A}, and a call with no arguments
         * sends an empty map.
         */
        fun modifyUserInfo(
            avatars: String? = null, nick_name: String? = null,
            job_status: String? = null
        ): Observable<Response<BaseModel>> {
            val model = ReqBaseModel().apply {
                head = CommonHead(8010)
                val params = HashMap<String, String>().apply {
                    if (!avatars.isNullOrEmpty()) put("avatars", avatars)
                    if (!nick_name.isNullOrEmpty()) put("nick_name", nick_name)
                    if (!job_status.isNullOrEmpty()) put("job_status", job_status)
                }
                body = params
            }
            return getUserService().reqBaseRes(null, model)
        }

        /**
         * A head-only request with no body, as with helpFeedback, reqMineTabItem and the other
         * no-argument calls below.
         */
        fun reqCollectFollow(): Observable<Response<CollectFollowResult>> =
            ReqBaseModel().apply { head = CommonHead(8014) }.run {
                getUserService().reqCollectFollow(null, this)
            }

        fun helpFeedback(): Observable<Response<HelpFeedbackResult>> =
            ReqBaseModel().apply { head = CommonHead(8013) }.run {
                getUserService().helpFeedback(null, this)
            }

        /**
         * is_default stays a Boolean in the Any-valued map, so it is serialized as true or false
         * rather than as text.
         */
        fun reqResumeShare(resume_id: String, is_default: Boolean): Observable<Response<ResumeShareInfoResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8289)
                body = hashMapOf<String, Any>().apply {
                    put("resume_id", resume_id)
                    put("is_default", is_default)
                }
            }.run {
                getUserService().reqResumeShare(null, this)
            }

        /**
         * All three values are sent as strings under their own keys.
         */
        fun reqInviteShare(job_id: String, job_name: String, receive_user_id: String): Observable<Response<InviteShareInfoResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8349)
                body = hashMapOf<String, String>().apply {
                    put("job_id", job_id)
                    put("job_name", job_name)
                    put("receive_user_id", receive_user_id)
                }
            }.run {
                getUserService().reqInviteShare(null, this)
            }


        /**
         * reqId is the only body key; it is sent as given.
         */
        fun reqNfcIdCardInfo(reqId: String): Observable<Response<NfcInfoResult>> =
            ReqBaseModel().apply {
                head = CommonHead(7084)
                body = hashMapOf<String, String>().apply {
                    put("reqId", reqId)
                }
            }.run {
                getUserService().reqNfcIdCardInfo(null, this)
            }


        /**
         * Overwrites source and with_stock on the caller's param object itself, so values set
         * beforehand are lost and the object stays changed after the call. A null or empty
         * project_ids gives source "normal" with with_stock true, and any non-empty project_ids
         * gives "overall" with false.
         */
        fun reqTalentJobList(param: ReqRecentPostParam): Observable<Response<RecentPostResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8305)
                val projectIds = param.project_ids
                if (projectIds.isNullOrEmpty()) {
                    param.source = "normal"
                    param.with_stock = true
                } else {
                    param.source = "overall"
                    param.with_stock = false
                }
                body = param
            }.run {
                getUserService().reqRecentPost(null, this)
            }

        /**
         * The company id goes in as a one-entry map.
         */
        fun getCompanyComment(company_id:String): Observable<Response<CompanyCommentResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8341)
                body = hashMapOf<String, String>().apply {
                    put("company_id", company_id)
                }
            }.run {
                getUserService().reqCompanyComment(null, this)
            }

        /**
         * position and company are sent as plain strings under their own keys.
         */
        fun joinCompany(position: String, company: String): Observable<Response<JoinCompanyResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8314)
                body = hashMapOf<String, String>().apply {
                    put("position", position)
                    put("company", company)
                }
            }.run {
                getUserService().joinCompany(null, this)
            }


        /**
         * This and the next three company calls send only a head; each one reads its own result
         * type.
         */
        fun reqCompanyList(): Observable<Response<CompanyListResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8059)
            }.run {
                getUserService().reqCompanyList(null, this)
            }

        fun reqCompanyAuthInfo(): Observable<Response<CompanyAuthNodeResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8311)
            }.run {
                getUserService().reqCompanyAuthNode(null, this)
            }

        fun reqCompanyData(): Observable<Response<CompanyDataResult>> = ReqBaseModel().apply {
            head = CommonHead(8312)
        }.run {
            getUserService().reqCompanyData(null, this)
        }

        fun reqCompanyAuthData(): Observable<Response<CompanyAuthDataResult>> = ReqBaseModel().apply {
            head = CommonHead(8313)
        }.run {
            getUserService().reqCompanyAuthData(null, this)
        }

        /**
         * Takes the same SubmitCompanyAuthData type as submitCompanyAuthCertificationData below,
         * so the two submissions are told apart only by their head numbers.
         */
        fun submitCompanyAuthData(param: SubmitCompanyAuthData): Observable<Response<BaseModel>> =
            ReqBaseModel().apply {
                head = CommonHead(8316)
                body = param
            }.run {
                getUserService().reqBaseRes(null, this)
            }

        fun submitCompanyAuthCertificationData(param: SubmitCompanyAuthData): Observable<Response<BaseModel>> =
            ReqBaseModel().apply {
                head = CommonHead(8356)
                body = param
            }.run {
                getUserService().reqBaseRes(null, this)
            }

        /**
         * The SubmitCompanyInfo object is the whole body, and the answer is read as a plain
         * BaseModel.
         */
        fun perfectCompanyInfo(param: SubmitCompanyInfo): Observable<Response<BaseModel>> =
            ReqBaseModel().apply {
                head = CommonHead(8355)
                body = param
            }.run {
                getUserService().reqBaseRes(null, this)
            }

        /**
         * login_type is always "app_scan", whatever the caller does, and qcode is sent unchanged.
         */
        fun pcLogin(qcode: String): Observable<Response<BaseModel>> = ReqBaseModel().apply {
            head = CommonHead(8016)
            body = hashMapOf<String, String>().apply {
                put("qcode", qcode)
                put("login_type", "app_scan")
            }
        }.run {
            getUserService().reqBaseRes(null, this)
        }

        /**
         * Sends the same qcode key as pcLogin, but without login_type and under a different head
         * number.
         */
        fun reportQRCode(qcode: String): Observable<Response<BaseModel>> =
            ReqBaseModel().apply {
                head = CommonHead(8015)
                body = hashMapOf<String, String>().apply {
                    put("qcode", qcode)
                }
            }.run {
                getUserService().reqBaseRes(null, this)
            }

        /**
         * The ContactReportRequestParam object is passed as the body without changes.
         */
        fun reportUser(param: ContactReportRequestParam): Observable<Response<BaseModel>> =
            ReqBaseModel().apply {
                head = CommonHead(8648)
                body = param
            }.run {
                getUserService().reqBaseRes(null, this)
            }

        /**
         * reqCompanyProjectJobList takes the same ReqJobListParam, but it uses another head number
         * and service method.
         */
        fun reqCompanyJobList(param: ReqJobListParam): Observable<Response<CompanyJobResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8303)
                body = param
            }.run {
                getUserService().reqCompanyJobList(null, this)
            }

        fun reqDepartmentTree(): Observable<Response<DepartmentResult>> = ReqBaseModel().apply {
            head = CommonHead(8325)
        }.run {
            getUserService().reqDepartment(null, this)
        }

        /**
         * reqCompanyProjectResumeList below takes the same ReqResumeListParam, with its own head
         * number and service method.
         */
        fun reqCompanyResumeList(param: ReqResumeListParam): Observable<Response<CompanyResumeResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8301)
                body = param
            }.run {
                getUserService().reqCompanyResumeList(null, this)
            }

        /**
         * Collect and resumeCancelCollect take the same ResumeCollectParam and differ in head
         * number and service method.
         */
        fun resumeCollect(param: ResumeCollectParam): Observable<Response<BaseModel>> =
            ReqBaseModel().apply {
                head = CommonHead(8357)
                body = param
            }.run {
                getUserService().resumeCollect(null, this)
            }

        fun resumeCancelCollect(param: ResumeCollectParam): Observable<Response<BaseModel>> =
            ReqBaseModel().apply {
                head = CommonHead(8358)
                body = param
            }.run {
                getUserService().resumeCancelCollect(null, this)
            }


        /**
         * Its answer is read as CompanyResumeResult, the same type as reqCompanyResumeList.
         */
        fun reqCollectResumeList(param: ReqCollectResumeList): Observable<Response<CompanyResumeResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8359)
                body = param
            }.run {
                getUserService().resumeCollectList(null, this)
            }


        fun resumeProcessAdjust(param: ReqCollectProcessAdjust): Observable<Response<BaseModel>> =
            ReqBaseModel().apply {
                head = CommonHead(8360)
                body = param
            }.run {
                getUserService().reqBaseRes(null, this)
            }

        /**
         * Follows the same rule as modifyUserInfo: null or empty arguments are left out, so only
         * the supplied contact fields are sent, and with none the body is an empty map.
         */
        fun modifyCompanyContacts(
            nick_name: String? = null,
            avatar: String? = null,
            title: String? = null,
            mobile: String? = null,
            email: String? = null,
            wechat: String? = null,
            other_contacts: String? = null
        ): Observable<Response<BaseModel>> {
            val model = ReqBaseModel().apply {
                head = CommonHead(8320)
                val params = HashMap<String, String>().apply {
                    if (!nick_name.isNullOrEmpty()) put("nick_name", nick_name)
                    if (!avatar.isNullOrEmpty()) put("avatar", avatar)
                    if (!title.isNullOrEmpty()) put("title", title)
                    if (!mobile.isNullOrEmpty()) put("mobile", mobile)
                    if (!email.isNullOrEmpty()) put("email", email)
                    if (!wechat.isNullOrEmpty()) put("wechat", wechat)
                    if (!other_contacts.isNullOrEmpty()) put("other_contacts", other_contacts)
                }
                body = params
            }
            return getUserService().reqBaseRes(null, model)
        }

        /**
         * Sends the caller's map as is, empty values included, unlike modifyCompanyContacts, which
         * drops them. The default is an empty map.
         */
        fun updateCompanyContacts(param: Map<String, String> = mapOf()): Observable<Response<BaseModel>> {
            val model = ReqBaseModel().apply {
                head = CommonHead(8309)
                body = param
            }
            return getUserService().reqBaseRes(null, model)
        }

        /**
         * Both strings are sent under apply_id and optional; hashMapOf builds the map from the
         * pairs.
         */
        fun reqCompanyResumeDown(apply_id: String, optional: String): Observable<Response<ResumeDownDataResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8334)
                body = hashMapOf(
                    "apply_id" to apply_id,
                    "optional" to optional,
                )
            }.run {
                getUserService().reqCompanyResumeDown(null, this)
            }

        fun reqMineTabItem(): Observable<Response<MineChannelResult>> =
            ReqBaseModel().apply { head = CommonHead(8009) }.run {
                getUserService().reqMineChannelResult(null, this)
            }

        fun reqBaseInfo(): Observable<Response<BaseResult>> =
            ReqBaseModel().apply { head = CommonHead(8401) }.run {
                getUserService().reqBaseInfo(null, this)
            }

        fun reqNeedPerfectInfo(): Observable<Response<PerfectResult>> =
            ReqBaseModel().apply { head = CommonHead(8400) }.run {
                getUserService().reqPerfect(null, this)
            }

        /**
         * reqVerifyStatus and reqHKMTVerify share the reqVerifyResult service call and the
         * CertifyResult type. This one sends no body.
         */
        fun reqVerifyStatus(): Observable<Response<CertifyResult>> =
            ReqBaseModel().apply { head = CommonHead(8250) }.run {
                getUserService().reqVerifyResult(null, this)
            }

        /**
         * The HKMTCertifyParam object becomes the body, and the head number separates this call
         * from reqVerifyStatus.
         */
        fun reqHKMTVerify(param: HKMTCertifyParam): Observable<Response<CertifyResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8634)
                body = param
            }.run {
                getUserService().reqVerifyResult(null, this)
            }

        fun reqAuthCards(): Observable<Response<AuthCardsResult>> =
            ReqBaseModel().apply { head = CommonHead(8635) }.run {
                getUserService().reqAuthCards(null, this)
            }

        /**
         * The ReqCertifyId object is the whole body.
         */
        fun reqCertifyId(reqParam: ReqCertifyId): Observable<Response<CertifyIdResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8252)
                body = reqParam
            }.run {
                getUserService().reqCertifyId(null, this)
            }

        fun reqAreaCodeList(): Observable<Response<AreaCodeListResult>> =
            ReqBaseModel().apply { head = CommonHead(8100) }.run {
                getUserService().reqAreaCodeList(null, this)
            }


        /**
         * The ReqSubmitBase object is the body, and the result is a plain BaseModel.
         */
        fun submitBaseInfo(reqParam: ReqSubmitBase): Observable<Response<BaseModel>> =
            ReqBaseModel().apply {
                head = CommonHead(8402)
                body = reqParam
            }.run {
                getUserService().reqBaseRes(null, this)
            }

        /**
         * submitResumeNoPass and submitResumePass both go through resumeProcess and read a
         * ResumeProcessDataResult. Their head numbers and body types differ.
         */
        fun submitResumeNoPass(param: ResumeNoPassData): Observable<Response<ResumeProcessDataResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8309)
                body = param
            }.run {
                getUserService().resumeProcess(null, this)
            }


        fun submitResumePass(param: ResumePassData): Observable<Response<ResumeProcessDataResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8308)
                body = param
            }.run {
                getUserService().resumeProcess(null, this)
            }

        fun submitResumeComment(param: SubmitResumeCommentData): Observable<Response<BaseModel>> =
            ReqBaseModel().apply {
                head = CommonHead(8342)
                body = param
            }.run {
                getUserService().reqBaseRes(null, this)
            }


        fun submitArtificial(): Observable<Response<BaseModel>> =
            ReqBaseModel().apply { head = CommonHead(8254) }.run {
                getUserService().reqBaseRes(null, this)
            }

        /**
         * The body is a one-entry map under project_id.
         */
        fun getProjectProcess(project_id: String): Observable<Response<ProjectProcessResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8361)
                body = hashMapOf("project_id" to project_id)
            }.run {
                getUserService().getProjectProcess(null, this)
            }

        /**
         * The SubmitVelteFenToken object is the body, and the answer is read as a CertifyResult.
         */
        fun submitVelteFenSDKVerifyToken(param: SubmitVelteFenToken): Observable<Response<CertifyResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8623)
                body = param
            }.run {
                getUserService().submitVelteFenSDKVerifyToken(null, this)
            }

        /**
         * is_success stays a Boolean in the Any-valued map, next to the certify_id string.
         */
        fun submitSDKVerifyResult(certify_id: String, is_success: Boolean): Observable<Response<BaseModel>> {
            val model = ReqBaseModel().apply {
                head = CommonHead(8253)
                val params = HashMap<String, Any>().apply {
                    put("certify_id", certify_id)
                    put("is_success", is_success)
                }
                body = params
            }
            return getUserService().submitSDKVerifyResult(null, model)
        }

        /**
         * The ReqSubmitJobIntent object is the body, and the answer is read as a
         * SubmitJobIntentResult.
         */
        fun submitJobIntention(reqParam: ReqSubmitJobIntent): Observable<Response<SubmitJobIntentResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8403)
                body = reqParam
            }.run {
                getUserService().submitJobIntention(null, this)
            }


        /**
         * Either id may be null; both are wrapped into ReqOcrInfo as given and sent as the body.
         */
        fun reqOcrInfo(cardIdA: String?, cardIdB: String?): Observable<Response<OcrResult>> {
            val reqParam = ReqOcrInfo(cardIdA, cardIdB)
            return ReqBaseModel().apply {
                head = CommonHead(8251)
                body = reqParam
            }.run {
                getUserService().reqOcrInfo(null, this)
            }
        }

        /**
         * Posts one multipart form part named "file" whose filename is the last path segment, so
         * "/x/y/card.jpg" is sent as "card.jpg". The request goes to Domain.V5_HOST_URL with
         * getHeaders() signed over appid and timestamp only. The path is not checked here before
         * the body is built.
         */
        fun uploadIDCard(filePath: String): Observable<Response<UploadResult>> {
            val ImageType = "image/*".toMediaTypeOrNull()
            val photoFile = File(filePath)
            val imageFormData = RequestBody.create(ImageType, photoFile)
            val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", photoFile.name, imageFormData).build()
            return RetrofitClient.getService(UserService::class.java, Domain.V5_HOST_URL)
                .uploadIDCard(getHeaders(), multipartBody)
        }

        fun reqCompanyProjectJobList(param: ReqJobListParam): Observable<Response<CompanyJobResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8365)
                body = param
            }.run {
                getUserService().reqCompanyProjectJobList(null, this)
            }

        /**
         * reqRecruitProjectList and reqRecruitProList both send only a head, but they read
         * different result types through different service methods.
         */
        fun reqRecruitProjectList(): Observable<Response<RecruitProjectResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8348)
            }.run {
                getUserService().reqRecruitProjectList(null, this)
            }

        fun reqRecruitProList(): Observable<Response<RecruitProjectRes>> =
            ReqBaseModel().apply {
                head = CommonHead(8362)
            }.run {
                getUserService().reqRecruitProList(null, this)
            }

        fun reqCompanyProjectResumeList(param: ReqResumeListParam): Observable<Response<CompanyResumeResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8366)
                body = param
            }.run {
                getUserService().reqCompanyProjectResumeList(null, this)
            }

        /**
         * The ReqProjectComListParam object is the body, and the answer is read as a
         * ProjectComResult.
         */
        fun reqRecruitProjectComList(param: ReqProjectComListParam): Observable<Response<ProjectComResult>> =
            ReqBaseModel().apply {
                head = CommonHead(8363)
                body = param
            }.run {
                getUserService().reqRecruitProjectComList(null, this)
            }
    }

    /**
     * Orders keys by String.compareTo, which is the natural order a TreeMap uses anyway.
     * Comparison is by character code, so "Z" sorts before "a" and "ApiAuth" before "appid".
     */
    private class MapKeyComparator : Comparator<String> {
        override fun compare(key1: String, key2: String): Int {
            return key1.compareTo(key2)
        }
    }
}
