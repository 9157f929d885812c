/*
 * Builds the request envelopes for four tag calls. Each wraps the caller's parameter object as the
 * body of a fresh ReqBaseModel and sets a CommonHead with its own number. It then returns the
 * matching TalentService call as an Observable of the Retrofit response. The companion keeps no
 * state, so the calls need no set order.
 */
package com.norvozo.module_talent.net

import com.tool.common.entity.AddCompanyLabelParam
import com.tool.common.entity.AddCompanyLabelResult
import com.tool.common.entity.CheckCompanyLabelParam
import com.tool.common.entity.CheckCompanyLabelResult
import com.tool.common.entity.CommonHead
import com.tool.common.entity.DelCompanyLabelParam
import com.tool.common.entity.DelCompanyLabelResult
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.SortCompanyLabelParam
import com.tool.common.entity.SortCompanyLabelResult
import com.tool.common.net.RetrofitClient
import io.reactivex.Observable
import retrofit2.Response

class TalentNetApi {

    companion object {

        /**
         * The service is fetched from RetrofitClient on each call instead of being kept in a
         * field.
         */
        private fun getTalentService(): TalentService = RetrofitClient.getService(TalentService::class.java)

        fun addCompanyLabel(reqParam: AddCompanyLabelParam): Observable<Response<AddCompanyLabelResult>> {
            val reqBaseModel = ReqBaseModel()
            // Every TalentService method posts to the same path, so this number and the body type
            // are what set the four requests apart; 8343 to 8346 are each used once here.
            reqBaseModel.head = CommonHead(8345)
            reqBaseModel.body = reqParam
            // Passing body by name leaves the encrypt header at its default of "1".
            return getTalentService().addCompanyLabel( body = reqBaseModel)
        }

        fun checkCompanyLabelIsUsed(reqParam: CheckCompanyLabelParam): Observable<Response<CheckCompanyLabelResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8343)
            reqBaseModel.body = reqParam
            return getTalentService().checkCompanyLabelIsUsed( body = reqBaseModel)
        }

        fun delCompanyLabel(reqParam: DelCompanyLabelParam): Observable<Response<DelCompanyLabelResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8344)
            reqBaseModel.body = reqParam
            return getTalentService().delCompanyLabel( body = reqBaseModel)
        }

        fun sortCompanyLabel(reqParam: SortCompanyLabelParam): Observable<Response<SortCompanyLabelResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8346)
            reqBaseModel.body = reqParam
            return getTalentService().sortCompanyLabel(body = reqBaseModel)
        }
    }
}
