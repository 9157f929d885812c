/*
 * Builds request envelopes for chat-side server calls and hands them to a Retrofit service. Each
 * public method creates a fresh ReqBaseModel and gives its head a CommonHead with an integer code
 * that differs per method. It fills the body with the caller's arguments under fixed keys and
 * returns the service's Observable of the raw Retrofit Response. Apart from that, the only state
 * is a lazily created integer preference, which the private isFirst helper reads and increments.
 */
package com.tencent.qcloud.tuikit.tuichat.net

import com.tencent.qcloud.tuikit.tuichat.net.entity.ChatInitResult
import com.tencent.qcloud.tuikit.tuichat.net.entity.ChatJobResult
import com.tencent.qcloud.tuikit.tuichat.net.entity.InviteListResult
import com.tencent.qcloud.tuikit.tuichat.net.entity.ShareCompanyResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CommonHead
import com.tool.common.entity.GreetingsListResult
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.InviteShareInfoResult
import com.tool.common.entity.ReqBaseModel
import com.tool.common.net.RetrofitClient
import com.tool.common.storage.PreferenceStore
import io.reactivex.Observable
import retrofit2.Response

class NetApi {


    companion object {


        /**
         * Created on first access, this integer preference uses the key "user_first_hall" and
         * reads 0 until something is stored. The tuigroup NetApi builds a store with the same key
         * and default.
         */
        private val firstHallStore by lazy {
            PreferenceStore.ofInt("user_first_hall", 0)
        }


        /**
         * Fetches the service interface from RetrofitClient on every request instead of holding it
         * in a field.
         */
        private fun getService(): NetApiService {
            return RetrofitClient.getService(NetApiService::class.java)
        }


        /**
         * Reports whether the counter was 0 before this call, then increments it only while it is
         * below 5, so it stops at 5. Example: stored 0 returns true and leaves 1, stored 1 returns
         * false and leaves 2, and stored 5 returns false and stays 5.
         */
        private fun isFirst(): Boolean {
            val isFirst = firstHallStore.get() == 0
            if (firstHallStore.get() < 5)
                firstHallStore.add(1)
            return isFirst
        }

        fun reqChatInit(user_id: String, im_id: String): Observable<Response<ChatInitResult>> {
            val likeReq = ReqBaseModel()
            likeReq.head = CommonHead(8518)
            // The ids go into the body under the literal keys user_id and im_id, so renaming the
            // Kotlin parameters leaves the keys that are sent unchanged.
            likeReq.body = hashMapOf<String, Any>("user_id" to user_id, "im_id" to im_id)
            return getService().reqChatInit(body = likeReq)
        }

        fun reqChatJob(user_id: String, im_id: String): Observable<Response<ChatJobResult>> {
            val likeReq = ReqBaseModel()
            likeReq.head = CommonHead(8514)
            likeReq.body = hashMapOf<String, Any>("user_id" to user_id, "im_id" to im_id)
            return getService().reqChatJob(body = likeReq)
        }

        /**
         * Sends job_id where reqChatJob sends im_id, and returns the same ChatJobResult type under
         * a different head code.
         */
        fun reqChatJobApplyStatus(user_id: String, job_id: String): Observable<Response<ChatJobResult>> {
            val likeReq = ReqBaseModel()
            likeReq.head = CommonHead(8517)
            likeReq.body = hashMapOf<String, Any>("user_id" to user_id, "job_id" to job_id)
            return getService().reqChatJobApplyStatus(body = likeReq)
        }

        fun reqEditGreetings(id: Int, content: String): Observable<Response<GreetingsListResult>> {
            val likeReq = ReqBaseModel()
            likeReq.head = CommonHead(8515)
            likeReq.body = hashMapOf<String, Any>("content" to content, "id" to id)
            return getService().reqEditGreetings(body = likeReq)
        }

        fun getPersonInfo(im_id: String?): Observable<Response<HomePageUser>> {
            val likeReq = ReqBaseModel()
            likeReq.head = CommonHead(8032)
            // The map is typed Any?, so a null im_id is stored in the body as a null value instead
            // of being rejected here.
            likeReq.body = hashMapOf<String, Any?>("im_id" to im_id)
            return getService().getPersonInfo(body = likeReq)
        }

        // Sent through the same service endpoint as the personal invite list.
        fun reqCompanyInviteList(invite_ids: MutableList<String>): Observable<Response<InviteListResult>> {
            val likeReq = ReqBaseModel()
            // The endpoint and the invite_ids key match reqPersonalInviteList, so the head code
            // (8350 here, 8290 there) is the only difference between the two requests.
            likeReq.head = CommonHead(8350)
            likeReq.body = hashMapOf<String, Any>("invite_ids" to invite_ids)
            return getService().reqPersonalInviteList(body = likeReq)
        }

        fun reqInviteShare(job_id: String, job_name: String, receive_user_id: String): Observable<Response<InviteShareInfoResult>> {
            val likeReq = ReqBaseModel()
            likeReq.head = CommonHead(8349)
            likeReq.body = hashMapOf<String, Any>("job_id" to job_id, "job_name" to job_name, "receive_user_id" to receive_user_id)
            return getService().reqInviteShare(body = likeReq)
        }

        fun getShareCompanyInfo(company_id: String): Observable<Response<ShareCompanyResult>> {
            val likeReq = ReqBaseModel()
            likeReq.head = CommonHead(8280)
            likeReq.body = hashMapOf<String, Any>("company_id" to company_id)
            return getService().getShareCompanyInfo(body = likeReq)
        }

        fun reqPersonalInviteList(invite_ids: MutableList<String>): Observable<Response<InviteListResult>> {
            val likeReq = ReqBaseModel()
            likeReq.head = CommonHead(8290)
            likeReq.body = hashMapOf<String, Any>("invite_ids" to invite_ids)
            return getService().reqPersonalInviteList(body = likeReq)
        }

        fun reqPersonalInviteRefuse(invite_id: String): Observable<Response<BaseModel>> {
            val likeReq = ReqBaseModel()
            likeReq.head = CommonHead(8291)
            likeReq.body = hashMapOf<String, Any>("invite_id" to invite_id)
            return getService().reqPersonalInviteRefuse(body = likeReq)
        }



    }


}
