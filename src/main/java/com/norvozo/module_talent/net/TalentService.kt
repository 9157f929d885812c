/*
 * Declares the Retrofit endpoints for the tag calls. All four POST a ReqBaseModel to the same /api
 * path with an encrypt header. Each returns an Observable of the whole Response, so callers can
 * read the status and headers as well as the parsed result.
 */
package com.norvozo.module_talent.net

import com.tool.common.entity.AddCompanyLabelResult
import com.tool.common.entity.CheckCompanyLabelResult
import com.tool.common.entity.DelCompanyLabelResult
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.SortCompanyLabelResult
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface TalentService {
    @POST("/api")
    fun addCompanyLabel(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<AddCompanyLabelResult>>

    @POST("/api")
    fun checkCompanyLabelIsUsed(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<CheckCompanyLabelResult>>

    @POST("/api")
    fun delCompanyLabel(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<DelCompanyLabelResult>>

    @POST("/api")
    fun sortCompanyLabel(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<SortCompanyLabelResult>>

}
