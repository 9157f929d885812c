/*
 * Declares the group module's endpoint, a POST to /api that carries the request envelope as its
 * body. The encrypt header defaults to "1" when the caller omits it.
 */
package com.tencent.qcloud.tuikit.tuigroup.net

import com.tool.common.entity.KeywordCheckResult
import com.tool.common.entity.ReqBaseModel
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface NetApiService {


    @POST("/api")
    fun reqKeywordCheck(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel): Observable<Response<KeywordCheckResult>>
}
