/*
 * Builds each job-module request for the shared /api endpoint and returns the Retrofit observable
 * without subscribing to it. Every method wraps its payload in a ReqBaseModel whose CommonHead
 * number differs per method, and passes the encrypt header as "1". JobAgencyManager, for one, adds
 * threading and error recovery to the returned observable itself.
 */
package com.norvozo.module_job.net

import com.norvozo.module_job.entity.param.MajorDetailParam
import com.norvozo.module_job.entity.result.MajorDetailResult
import com.tool.common.entity.AgencyWeightResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CommonHead
import com.tool.common.entity.FriendAccountResult
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.JobSearchResult
import com.tool.common.entity.ModifyConfigParam
import com.tool.common.entity.ReqBaseModel
import com.tool.common.net.RetrofitClient
import io.reactivex.Observable
import retrofit2.Response

class JobNetApi {
 companion object {
 /**
  * Looked up on every call, so no service instance is held in this class.
  */
 private fun jService(): JobService = RetrofitClient.getService(JobService::class.java)
    fun reqAgencyMembers():Observable<Response<FriendAccountResult>>{
        // The member list request sets a head only; its body is left as ReqBaseModel creates it.
        return jService().reqAgencyMembers(
            "1",ReqBaseModel().also {
                it.head= CommonHead(8637)
            }
        )
    }


    fun reqAgencyMemberConfig(userId:String):Observable<Response<AgencyWeightResult>>{
        return jService().reqAgencyMemberConfig(
            "1",ReqBaseModel().also {
                it.head= CommonHead(8639)
                // The user id goes out as a one-entry map under the key user_id.
                it.body= hashMapOf("user_id" to userId)
            }
        )
    }
    fun updateAgencyMemberConfig(param:ModifyConfigParam):Observable<Response<BaseModel>>{
        // Routed through the generic reqBaseRes, so the reply is parsed only as BaseModel.
        return jService().reqBaseRes(
            "1",ReqBaseModel().also {
                it.head= CommonHead(8640)
                it.body= param
            }
        )
    }
    fun reqAgencyJobList(param:JobSearchParam):Observable<Response<JobSearchResult>> =
        jService().reqAgencyJobList("1",
            ReqBaseModel().also {
                it.head=CommonHead(8638)
                it.body=param
            }
        )


    fun getMajorDetail(param:MajorDetailParam):Observable<Response<MajorDetailResult>> =
        jService().getMajorDetail("1",
            ReqBaseModel().also {
                it.head=CommonHead(8607)
                it.body=param
            }
        )
 }
}
