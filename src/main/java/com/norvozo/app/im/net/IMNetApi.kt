/*
 * Builds request payloads for group management, group message recall, reply signature settings and
 * two separate lists of saved phrases, then passes each one to the Retrofit service as an RxJava
 * Observable. Each helper wraps its arguments in a ReqBaseModel whose CommonHead number is the
 * only thing that tells the requests apart, because every service method posts to the same path.
 * No request is sent until the caller subscribes, so threading and error handling belong to the
 * caller. The phrase helpers of each list share one service method because they expect the same
 * result type.
 */
package com.norvozo.app.im.net

import com.norvozo.app.im.entity.PhrasesListResult
import com.norvozo.app.im.entity.PhrasesSortModel
import com.norvozo.app.im.entity.SignatureModelResult
import com.norvozo.app.im.entity.ZxpPhrasesListResult
import com.norvozo.app.im.entity.ZxpPhrasesSortModel
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CommonHead
import com.tool.common.entity.ReqBaseModel
import com.tool.common.net.RetrofitClient
import io.reactivex.Observable
import retrofit2.Response

class IMNetApi {
    companion object {

        /**
         * The service is fetched through RetrofitClient for every request instead of being held in
         * a field.
         */
        private fun getApiService(): IMNetApiService = RetrofitClient.getService(IMNetApiService::class.java)

        /*
            ========================
            群组相关
            ========================
            */

        /**
         * 转移群主
         */
        fun reqChangeGroupOwner(group_id: String, member_account: String): Observable<Response<BaseModel>> {
            // this.body names the model's property, so it is not mistaken for the local val that
            // this block initializes.
            val body = ReqBaseModel().apply {
                head = CommonHead(8508)
                this.body = hashMapOf<String, Any>(
                    "group_id" to group_id,
                    "member_account" to member_account
                )
            }
            // encrypt is omitted, so the service's default header value is sent.
            return getApiService().reqBaseRes(body = body)
        }

        /**
         *  群成员被设置/取消设置管理员
         */
        fun reqChangeGroupAdmin(group_id: String, member_account: List<String>,is_admin:Int): Observable<Response<BaseModel>> {
            // member_account is a list here, so one call can change several members; is_admin is
            // passed through as given, with no range check.
            val body = ReqBaseModel().apply {
                head = CommonHead(8509)
                this.body = hashMapOf<String, Any>(
                    "group_id" to group_id,
                    "member_account" to member_account,
                    "is_admin" to is_admin
                )
            }
            return getApiService().reqBaseRes(body = body)
        }

        /**
         * 修改群成员名片
         */
        fun reqChangeGroupMemberNameCard(
            group_id: String,
            member_account: String,
            name_card: String
        ): Observable<Response<BaseModel>> {
            val body = ReqBaseModel().apply {
                head = CommonHead(8510)
                this.body = hashMapOf<String, Any>(
                    "group_id" to group_id,
                    "member_account" to member_account,
                    "name_card" to name_card
                )
            }
            return getApiService().reqBaseRes(body = body)
        }

        /**
         * 全员禁言/解除全员禁言
         */
        fun reqChangeGroupShutUpStatus(
            group_id: String,
            shut_up_status: String
        ): Observable<Response<BaseModel>> {
            // shut_up_status goes out exactly as the caller supplies it, so the caller must use
            // the value the server expects.
            val body = ReqBaseModel().apply {
                head = CommonHead(8511)
                this.body = hashMapOf<String, Any>(
                    "group_id" to group_id,
                    "shut_up_status" to shut_up_status
                )
            }
            return getApiService().reqBaseRes(body = body)
        }

        /**
         * 删除群成员
         */
        fun reqGroupMemberDelete(
            owner: String,
            group_id: String,
            ban: Boolean,
            delete_all: Boolean,
            members: List<String>
        ): Observable<Response<BaseModel>> {
            // Both flags and the members list are always sent together, and nothing here checks
            // that delete_all and members agree.
            val body = ReqBaseModel().apply {
                head = CommonHead(8507)
                this.body = hashMapOf<String, Any>(
                    "owner" to owner,
                    "group_id" to group_id,
                    "ban" to ban,
                    "delete_all" to delete_all,
                    "members" to members
                )
            }
            return getApiService().reqBaseRes(body = body)
        }

        /*
            ========================
            消息相关
            ========================
            */

        /**
         * 消息撤回
         */
        fun reqGroupMsgRecall(groupId: String, seqList: LongArray): Observable<Response<BaseModel>> {
            // An empty seqList is still sent, because this method does not check its input.
            val body = ReqBaseModel().apply {
                head = CommonHead(8505)
                this.body = hashMapOf<String, Any>(
                    "group_id" to groupId,
                    "msg_seq_list" to seqList
                )
            }
            return getApiService().reqBaseRes(body = body)
        }

        /**
         * Add, delete and edit below reuse this same service method because they all decode a
         * PhrasesListResult.
         */
        fun reqPhrasesSort(list: List<PhrasesSortModel>): Observable<Response<PhrasesListResult>> {
            val body = ReqBaseModel().apply {
                head = CommonHead(8504)
                this.body = hashMapOf<String, Any>(
                    "sort_list" to list
                )
            }
            return getApiService().reqPhrasesSort(body = body)
        }

        /**
         * Only the head number separates this request from a sort, because the service method is
         * the same.
         */
        fun reqPhrasesAdd(content: String): Observable<Response<PhrasesListResult>> {
            val body = ReqBaseModel().apply {
                head = CommonHead(8501)
                this.body = hashMapOf<String, Any>(
                    "content" to content
                )
            }
            return getApiService().reqPhrasesSort(body = body)
        }
        /**
         * The id is an Int for this phrase list, while the Zxp helpers below take String ids.
         */
        fun reqPhrasesDelete(id: Int): Observable<Response<PhrasesListResult>> {
            val body = ReqBaseModel().apply {
                head = CommonHead(8502)
                this.body = hashMapOf<String, Any>(
                    "id" to id
                )
            }
            return getApiService().reqPhrasesSort(body = body)
        }
        /**
         * It differs from add by head number and by also sending id.
         */
        fun reqPhrasesEdit(id: Int,content: String): Observable<Response<PhrasesListResult>> {
            val body = ReqBaseModel().apply {
                head = CommonHead(8506)
                this.body = hashMapOf<String, Any>(
                    "content" to content,
                    "id" to id
                )
            }
            return getApiService().reqPhrasesSort(body = body)
        }
        /**
         * Sets only the head and leaves body at ReqBaseModel's default, since no parameters are
         * sent.
         */
        fun reqSignatureModel(): Observable<Response<SignatureModelResult>> {
            val body = ReqBaseModel().apply {
                head = CommonHead(8500)
            }
            return getApiService().reqSignatureModel(body = body)
        }
        /**
         * All three lists go in one request, and an empty list is sent as empty rather than left
         * out.
         */
        fun reqZxpBuiltinGroup(
            groupNames: List<String>,
            addConversationIds: List<String>,
            delConversationIds: List<String>
        ): Observable<Response<BaseModel>> {
            val body = ReqBaseModel().apply {
                head = CommonHead(8521)
                this.body = hashMapOf<String, Any>(
                    "add_im_id_list" to addConversationIds,
                    "del_im_id_list" to delConversationIds,
                    "group_name_list" to groupNames
                )
            }
            return getApiService().reqBaseRes(body = body)
        }
        /**
         * Mirrors reqPhrasesSort for the Zxp list, with its own head numbers and its own result
         * type shared by add, delete and edit.
         */
        fun reqZxpPhrasesSort(list: List<ZxpPhrasesSortModel>): Observable<Response<ZxpPhrasesListResult>> {
            val body = ReqBaseModel().apply {
                head = CommonHead(8526)
                this.body = hashMapOf<String, Any>(
                    "sort_list" to list
                )
            }
            return getApiService().reqZxpPhrasesSort(body = body)
        }

        fun reqZxpPhrasesAdd(content: String): Observable<Response<ZxpPhrasesListResult>> {
            val body = ReqBaseModel().apply {
                head = CommonHead(8523)
                this.body = hashMapOf<String, Any>(
                    "content" to content
                )
            }
            return getApiService().reqZxpPhrasesSort(body = body)
        }
        fun reqZxpPhrasesDelete(id: String): Observable<Response<ZxpPhrasesListResult>> {
            val body = ReqBaseModel().apply {
                head = CommonHead(8525)
                this.body = hashMapOf<String, Any>(
                    "id" to id
                )
            }
            return getApiService().reqZxpPhrasesSort(body = body)
        }
        /**
         * Edit sends both content and id, while add sends only content.
         */
        fun reqZxpPhrasesEdit(id: String,content: String): Observable<Response<ZxpPhrasesListResult>> {
            val body = ReqBaseModel().apply {
                head = CommonHead(8524)
                this.body = hashMapOf<String, Any>(
                    "content" to content,
                    "id" to id
                )
            }
            return getApiService().reqZxpPhrasesSort(body = body)
        }
    }
}
