/*
 * Builds each request for the mine module as a ReqBaseModel, whose head is a CommonHead holding a
 * numeric request code and whose body is either a typed param bean or a small map of fields, and
 * passes it to a MineService obtained from RetrofitClient. Every method returns the Retrofit
 * Observable without subscribing, so the network call starts only when the caller subscribes. Many
 * operations share the generic reqBaseRes service method and differ only in head code and body.
 * Calls that need a typed reply use their own service methods. The service is looked up again on
 * every call.
 */
package com.norvozo.module_mine.net

import android.text.TextUtils

import com.norvozo.module_mine.bean.ClockInCheckResult
import com.norvozo.module_mine.bean.ClockInCountResult
import com.norvozo.module_mine.bean.ClockInDetailResult
import com.norvozo.module_mine.bean.ClockInFormParamBean
import com.norvozo.module_mine.bean.ClockInListResult
import com.norvozo.module_mine.bean.EditCompanyUserInfoParam
import com.norvozo.module_mine.bean.EditPersonInfoParam
import com.norvozo.module_mine.bean.FollowCountResult
import com.norvozo.module_mine.bean.FollowListResult
import com.norvozo.module_mine.bean.FollowTypeResult
import com.norvozo.module_mine.bean.FollowUpdateNoteResult
import com.norvozo.module_mine.bean.ReqClockInListParam
import com.norvozo.module_mine.bean.ReqFollowListParam
import com.tool.common.entity.AdminProblemParam
import com.tool.common.entity.BaseModel
import com.tool.common.entity.BaseResponse
import com.tool.common.entity.CommonHead
import com.tool.common.entity.EditCompanyUserInfoResult
import com.tool.common.entity.EditPersonInfoResult
import com.tool.common.entity.EduExpParam
import com.tool.common.entity.FriendAccAddParam
import com.tool.common.entity.FriendAccDetailParam
import com.tool.common.entity.FriendAccDetailResult
import com.tool.common.entity.FriendAccountRelationResult
import com.tool.common.entity.FriendAccountResult
import com.tool.common.entity.FriendAttentionParam
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.PrivacyParam
import com.tool.common.entity.PrivacyResult
import com.tool.common.entity.RecruitPrivacyParam
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.ResumeExpResult
import com.tool.common.entity.param.FriendAccountRequestParam
import com.tool.common.net.RetrofitClient
import com.tool.common.user.UserDataManager

import io.reactivex.Observable

import retrofit2.Response

class MineNetApi {

    /**
     * The companion holds every member, so callers write MineNetApi.reqFollowCount() and need no
     * instance.
     */
    companion object {


        /**
         * The service is fetched through RetrofitClient on each call rather than kept in a field,
         * so every method below goes through this one lookup.
         */
        private fun getMineService(): MineService {
            return RetrofitClient.getService(MineService::class.java)
        }

        // 请求发送举报信息
        fun userViolationHandle(param: AdminProblemParam): Observable<Response<BaseModel>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8606)
            reqBaseModel.body = param
            // reqBaseRes carries many of the operations here, each told apart by its head code and
            // body, for replies read as a plain BaseModel.
            return getMineService()!!.reqBaseRes(body = reqBaseModel)
        }

        // 请求编辑个人信息
        fun editPersonInfo(param: EditPersonInfoParam): Observable<Response<EditPersonInfoResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8043)
            reqBaseModel.body = param
            // Uses a dedicated service method so that the reply is typed as EditPersonInfoResult
            // rather than BaseModel.
            return getMineService()!!.editPersonInfo(body = reqBaseModel)
        }

        // 用户设置->个人设置->保存设置
        fun reqUpdatePrivacySet(param: PrivacyParam): Observable<Response<BaseModel>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8031)
            reqBaseModel.body = param
            // Sends the PrivacyParam bean whole; reqUpdateRecruitPrivacySet below has the same
            // shape with RecruitPrivacyParam and head 8056.
            return getMineService()!!.reqBaseRes(body = reqBaseModel)
        }

        // 用户设置->个人设置->保存设置
        fun reqUpdateRecruitPrivacySet(param: RecruitPrivacyParam): Observable<Response<BaseModel>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8056)
            reqBaseModel.body = param
            return getMineService()!!.reqBaseRes(body = reqBaseModel)
        }

        // 用户设置->个人设置详情
        fun reqPrivacySet(): Observable<Response<PrivacyResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8030)
            val hashMap = HashMap<String, Any>()
            // The current user's IM id comes from UserDataManager; when it is null an empty string
            // is put in its place, so the request is still built and returned.
            hashMap["im_id"] = UserDataManager.ins.userImId ?: ""
            reqBaseModel.body = hashMap
            return getMineService()!!.reqPrivacy(body = reqBaseModel)
        }

        // 获取关注类型
        fun reqFollowCheck(followed_imid: String): Observable<Response<FollowTypeResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8029)
            val hashMap = HashMap<String, Any>()
            // Body is one key, the IM id being asked about, and the reply is typed as
            // FollowTypeResult.
            hashMap["followed_imid"] = followed_imid
            reqBaseModel.body = hashMap
            return getMineService()!!.reqFollowCheckRes(body = reqBaseModel)
        }

        // 添加关注备注
        fun reqFollowUpdateNote(note:String,followed_imid: String,is_need_detail:Boolean = false): Observable<Response<FollowUpdateNoteResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8028)
            val hashMap = HashMap<String, Any>()
            hashMap["note"] = note
            hashMap["followed_imid"] = followed_imid
            // is_need_detail defaults to false, so callers that omit it still put the key in the
            // body with false.
            hashMap["is_need_detail"] = is_need_detail
            reqBaseModel.body = hashMap
            return getMineService()!!.reqFollowUpdateNoteRes(body = reqBaseModel)
        }

        // 关注
        fun reqFollowAdd(followed_user_id:String,followed_user_type:String,followed_company_id:String?): Observable<Response<BaseModel>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8024)
            // The map is typed Any? so a null followed_company_id can be stored next to the two
            // required string fields.
            val hashMap = HashMap<String, Any?>()
            hashMap["followed_user_id"] = followed_user_id
            hashMap["followed_company_id"] = followed_company_id
            hashMap["followed_user_type"] = followed_user_type
            reqBaseModel.body = hashMap
            return getMineService()!!.reqBaseRes(body = reqBaseModel)
        }

        // 取消关注
        fun reqFollowCancel(followed_user_id:String,followed_user_type:String,followed_company_id:String?): Observable<Response<BaseModel>> {
            val reqBaseModel = ReqBaseModel()
            // Same three fields as reqFollowAdd but under head 8025; cancelFriendAttention at the
            // end reuses 8025 with a bean body.
            reqBaseModel.head = CommonHead(8025)
            val hashMap = HashMap<String, Any?>()
            hashMap["followed_user_id"] = followed_user_id
            hashMap["followed_user_type"] = followed_user_type
            hashMap["followed_company_id"] = followed_company_id
            reqBaseModel.body = hashMap
            return getMineService()!!.reqBaseRes(body = reqBaseModel)
        }

        // 获取关注数量
        fun reqFollowCount(): Observable<Response<FollowCountResult>> {
            val reqBaseModel = ReqBaseModel()
            // Only the head is set; the body stays whatever ReqBaseModel gives by default.
            reqBaseModel.head = CommonHead(8027)
            return getMineService()!!.reqFollowCountRes(body = reqBaseModel)
        }

        // 获取关注列表
        fun reqFollowList(param: ReqFollowListParam): Observable<Response<FollowListResult>> {
            // TextUtils.isEmpty is true for null and for zero length, so each of the three fields
            // that is null or has no characters is set to null. This changes the caller's own
            // param object, and the caller sees the cleared fields afterwards.
            if (TextUtils.isEmpty(param.user_id)) {
                param.user_id = null
            }
            if (TextUtils.isEmpty(param.company_id)) {
                param.company_id = null
            }
            if (TextUtils.isEmpty(param.user_type)) {
                param.user_type = null
            }
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8026)
            reqBaseModel.body = param
            return getMineService()!!.reqFollowListRes(body = reqBaseModel)
        }

        // 获取打卡列表
        fun reqClockList(param: ReqClockInListParam): Observable<Response<ClockInListResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8617)
            // The list query bean is passed through unchanged; unlike reqFollowList, no fields are
            // cleared first.
            reqBaseModel.body = param
            return getMineService()!!.reqClockListRes(body = reqBaseModel)
        }

        // 获取打卡详情
        fun reqClockInDetail(id: Int): Observable<Response<ClockInDetailResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8619)
            // Body is a one-entry map keyed id holding the clock-in record id.
            val hashMap = HashMap<String, Int>()
            hashMap["id"] = id
            reqBaseModel.body = hashMap
            return getMineService()!!.reqClockInDetailRes(body = reqBaseModel)
        }

        // 提交打卡
        fun submitClockInForm(param: ClockInFormParamBean): Observable<Response<BaseModel>> {
            val reqBaseModel = ReqBaseModel()
            // The submit reply only needs the base fields, so it goes through reqBaseRes.
            reqBaseModel.head = CommonHead(8618)
            reqBaseModel.body = param
            return getMineService()!!.reqBaseRes(body = reqBaseModel)
        }

        // 获取打卡数量
        fun reqClockInCount(auth: Int): Observable<Response<ClockInCountResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8621)
            val hashMap = HashMap<String, Int>()
            // auth is the only body field and is passed through without any range check.
            hashMap["auth"] = auth
            reqBaseModel.body = hashMap
            return getMineService()!!.reqClockInCountRes(body = reqBaseModel)
        }

        // 打卡审核
        fun reqClockInCheck(id: Int, audit: Int, audit_result: String): Observable<Response<ClockInCheckResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8620)
            // id, audit and audit_result go into one map, and none of them is validated before
            // sending.
            val hashMap = HashMap<String, Any?>()
            hashMap["id"] = id
            hashMap["audit"] = audit
            hashMap["audit_result"] = audit_result
            reqBaseModel.body = hashMap
            return getMineService()!!.reqClockInCheckRes(body = reqBaseModel)
        }

        // 打卡删除
        fun reqClockInDelete(id: Int): Observable<Response<BaseModel>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8622)
            val hashMap = HashMap<String, Int?>()
            hashMap["id"] = id
            reqBaseModel.body = hashMap
            // Has its own reqClockInDeleteRes method, though the reply type is the same BaseModel
            // that reqBaseRes returns.
            return getMineService()!!.reqClockInDeleteRes(body = reqBaseModel)
        }

        // 用户详情页
        fun reqHomePageUserData(imId: String): Observable<Response<BaseResponse<HomePageUser>>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8032)
            val hashMap = HashMap<String, Any?>()
            // Both homepage calls use head 8032 and the same service method; this one adds a mod
            // list naming work_experience, education and job_tag, which reqRecruitHomePageUserData
            // leaves out.
            hashMap["mod"] = listOf("work_experience", "education", "job_tag")
            hashMap["im_id"] = imId
            reqBaseModel.body = hashMap
            return getMineService()!!.reqHomePageUserData(body = reqBaseModel)
        }

        // 招聘详情页获取详情
        fun reqRecruitHomePageUserData(imId: String): Observable<Response<BaseResponse<HomePageUser>>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8032)
            val hashMap = HashMap<String, Any?>()
            // Only im_id is sent here, with no mod key.
            hashMap["im_id"] = imId
            reqBaseModel.body = hashMap
            return getMineService()!!.reqHomePageUserData(body = reqBaseModel)
        }

        // 保存教育经历
        fun saveEduExp(param: EduExpParam): Observable<Response<BaseModel>> {
            val reqBaseModel = ReqBaseModel()
            // saveEduExp and modifyEduExp send the same EduExpParam shape and differ only in head
            // code, 8034 against 8035.
            reqBaseModel.head = CommonHead(8034)
            reqBaseModel.body = param
            return getMineService()!!.reqBaseRes(body = reqBaseModel)
        }

        // 修改教育经历
        fun modifyEduExp(param: EduExpParam): Observable<Response<BaseModel>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8035)
            reqBaseModel.body = param
            return getMineService()!!.reqBaseRes(body = reqBaseModel)
        }

        // 删除教育经历
        fun delEduExp(id: Int): Observable<Response<BaseModel>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8036)
            // Deletion sends just the record id in a one-entry map.
            val hashMap = HashMap<String, Int>()
            hashMap["id"] = id
            reqBaseModel.body = hashMap
            return getMineService()!!.reqBaseRes(body = reqBaseModel)
        }

        // 简历期望相关
        fun reqResumeExp(): Observable<Response<ResumeExpResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8037)
            val hashMap = HashMap<String, Any?>()
            // mod is an ArrayList naming education and work_experience; no user id is put in the
            // body.
            hashMap["mod"] = arrayListOf("education", "work_experience")
            reqBaseModel.body = hashMap
            return getMineService()!!.reqResumeExp(body = reqBaseModel)
        }

        //推荐人才
        fun authTalentScout(): Observable<Response<BaseModel>> {
            val head = CommonHead(8297)
            // From here on the head and body are built first and attached to the model afterwards,
            // which gives the same request as the pattern above.
            val body = hashMapOf<String, Any?>().apply {
                // type is always the literal "bole"; callers cannot pass another value.
                put("type", "bole")
            }
            val model = ReqBaseModel()
            model.head = head
            model.body = body
            return getMineService()!!.reqBaseRes(body = model)
        }

        //总部管理员授权
        fun authOrganizationGP(
            companyNickname: String,
            logo: String
        ): Observable<Response<BaseModel>> {
            val head = CommonHead(8352)
            // authOrganizationGP and authOrganizationModify build the same nickname and logo body;
            // only the head code, 8352 or 8353, separates them.
            val body = hashMapOf<String, Any?>().apply {
                put("nickname", companyNickname)
                put("logo", logo)
            }
            val model = ReqBaseModel()
            model.head = head
            model.body = body
            return getMineService()!!.reqBaseRes(body = model)
        }

        //下级管理员编辑
        fun authOrganizationModify(
            companyNickname: String,
            logo: String
        ): Observable<Response<BaseModel>> {
            val head = CommonHead(8353)
            val body = hashMapOf<String, Any?>().apply {
                put("nickname", companyNickname)
                put("logo", logo)
            }
            val model = ReqBaseModel()
            model.head = head
            model.body = body
            return getMineService()!!.reqBaseRes(body = model)
        }

        //编辑个人信息-公司色
        fun editCompanyPersonInfo(param: EditCompanyUserInfoParam): Observable<Response<EditCompanyUserInfoResult>> {
            val head = CommonHead(8053)
            val model = ReqBaseModel()
            model.head = head
            model.body = param
            // Goes through editCompanyUserInfo rather than reqBaseRes, so the reply is typed as
            // EditCompanyUserInfoResult.
            return getMineService().editCompanyUserInfo(body = model)
        }

        //工作经历
        fun addWorkExp(ids: List<Int>): Observable<Response<BaseModel>> {
            val head = CommonHead(8046)
            val body = hashMapOf<String, List<Int>>().apply {
                // The whole id list goes under work_experience_ids; an empty list is passed
                // through without a check.
                put("work_experience_ids", ids)
            }
            val model = ReqBaseModel()
            model.head = head
            model.body = body
            return getMineService().reqBaseRes(body = model)
        }

        //教育经历
        fun addEduExp(ids: List<Int>): Observable<Response<BaseModel>> {
            val head = CommonHead(8033)
            val body = hashMapOf<String, List<Int>>().apply {
                // Same shape as addWorkExp with key education_ids, sent under head 8033 rather
                // than saveEduExp's 8034.
                put("education_ids", ids)
            }
            val model = ReqBaseModel()
            model.head = head
            model.body = body
            return getMineService().reqBaseRes(body = model)
        }

        //请求友账号授权
        fun grantFriendAccounts(): Observable<Response<FriendAccountResult>> {
            val head = CommonHead(8624)
            val model = ReqBaseModel()
            model.head = head
            // Only the head is set, and the body is left as ReqBaseModel provides it.
            return getMineService().grantFriendAccounts(body = model)
        }

        //接受友账号邀请
        fun receivesFriendAccounts(param: FriendAccountRequestParam? = null): Observable<Response<FriendAccountResult>> {
            val head = CommonHead(8631)
            val model = ReqBaseModel()
            model.head = head
            // The body is attached only when a param is given; with the default null the request
            // carries just the head, like grantFriendAccounts.
            param?.let {
                model.body = it
            }
            return getMineService().receivesFriendAccounts(body = model)
        }

        //获取友账号关系
        fun reqFriendAccountRelation(): Observable<Response<FriendAccountRelationResult>> {
            val head = CommonHead(8625)
            val model = ReqBaseModel()
            model.head = head
            // Head-only like grantFriendAccounts, but the reply is typed as
            // FriendAccountRelationResult.
            return getMineService().reqFriendAccountRelation(body = model)
        }

        /**
         * 添加亲友账号
         */
        fun reqAddFriendAccount(param: FriendAccAddParam): Observable<Response<BaseModel>> {
            val head = CommonHead(8627)
            val model = ReqBaseModel()
            model.head = head
            // reqAddFriendAccount and updateFriendAccount send the same FriendAccAddParam and
            // differ only in head, 8627 against 8629.
            model.body = param
            return getMineService().reqBaseRes(body = model)
        }

        /**
         * 更新亲友账号
         */
        fun updateFriendAccount(param: FriendAccAddParam): Observable<Response<BaseModel>> {
            val head = CommonHead(8629)
            val model = ReqBaseModel()
            model.head = head
            model.body = param
            return getMineService().reqBaseRes(body = model)
        }

        /**
         * 解绑亲友账号
         */
        fun unbindFriendAccount(param: FriendAccDetailParam): Observable<Response<BaseModel>> {
            val head = CommonHead(8628)
            val model = ReqBaseModel()
            model.head = head
            // unbindFriendAccount and reqFriendAccDetail both take a FriendAccDetailParam. The
            // unbind reply is read as a plain BaseModel, while the detail call is typed as
            // FriendAccDetailResult.
            model.body = param
            return getMineService().reqBaseRes(body = model)
        }

        /**
         * 亲友账号详情
         */
        fun reqFriendAccDetail(param: FriendAccDetailParam): Observable<Response<FriendAccDetailResult>> {
            val head = CommonHead(8630)
            val model = ReqBaseModel()
            model.head = head
            model.body = param
            return getMineService().reqFriendAccDetail(body = model)
        }

        //发起友账号邀请
        fun inviteFriendAcc(im_id: String): Observable<Response<FriendAccountResult>> {
            val head = CommonHead(8632)
            val model = ReqBaseModel()
            // hashMapOf with one pair gives a HashMap<String, String> holding only the invitee's
            // im_id.
            val param = hashMapOf("im_id" to im_id)
            model.head = head
            model.body = param
            // Goes through receivesFriendAccounts, the same service method used to accept an
            // invitation, so both share the FriendAccountResult reply type and are told apart by
            // head code, 8632 here and 8631 there.
            return getMineService().receivesFriendAccounts(body = model)
        }

        /**
         * 添加友账号关注
         */
        fun addFriendAttention(param: FriendAttentionParam): Observable<Response<BaseModel>> {
            // Shares head 8024 with reqFollowAdd but sends a FriendAttentionParam bean in place of
            // the three-field map.
            val head = CommonHead(8024)
            val model = ReqBaseModel()
            model.head = head
            model.body = param
            return getMineService().reqBaseRes(body = model)
        }

        /**
         * Counterpart of addFriendAttention, using head 8025, the same code reqFollowCancel uses,
         * with the same bean body.
         */
        fun cancelFriendAttention(param: FriendAttentionParam): Observable<Response<BaseModel>> {
            val head = CommonHead(8025)
            val model = ReqBaseModel()
            model.head = head
            model.body = param
            return getMineService().reqBaseRes(body = model)
        }
    }
}
