/*
 * Builds the group module's keyword-check request and sends it through that module's own Retrofit
 * service. It wraps the arguments in a ReqBaseModel with a fixed head code, the same way the chat
 * NetApi does.
 */
package com.tencent.qcloud.tuikit.tuigroup.net

import com.tool.common.entity.CommonHead
import com.tool.common.entity.KeywordCheckResult
import com.tool.common.entity.ReqBaseModel
import com.tool.common.net.RetrofitClient
import com.tool.common.storage.PreferenceStore
import io.reactivex.Observable
import retrofit2.Response

class NetApi {


    companion object {


        private val firstHallStore by lazy {
            PreferenceStore.ofInt("user_first_hall", 0)
        }


        private fun getService(): NetApiService {
            return RetrofitClient.getService(NetApiService::class.java)
        }


        private fun isFirst(): Boolean {
            val isFirst = firstHallStore.get() == 0
            if (firstHallStore.get() < 5)
                firstHallStore.add(1)
            return isFirst
        }

        /**
         * type falls back to "qname" only when it is omitted. An explicit null is accepted and
         * goes into the body as null.
         */
        fun reqKeywordCheck(keyword: String, type: String? = "qname"): Observable<Response<KeywordCheckResult>> {
            val likeReq = ReqBaseModel()
            likeReq.head = CommonHead(8519)
            likeReq.body = hashMapOf<String, Any?>("keyword" to keyword, "type" to type)
            return getService().reqKeywordCheck(body = likeReq)
        }




    }


}
