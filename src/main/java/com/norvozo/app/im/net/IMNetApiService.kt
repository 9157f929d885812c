/*
 * Declares the Retrofit endpoints that IMNetApi calls. Each one posts a ReqBaseModel to the same
 * path with an encrypt header that defaults to "1", and the four methods differ only in the type
 * the response is decoded into.
 */
package com.norvozo.app.im.net

import com.norvozo.app.im.entity.PhrasesListResult
import com.norvozo.app.im.entity.SignatureModelResult
import com.norvozo.app.im.entity.ZxpPhrasesListResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.ReqBaseModel
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface IMNetApiService {
    /**
     * Used for any request whose reply needs only the shared BaseModel fields.
     */
    @POST("/api")
    fun reqBaseRes(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<BaseModel>>

    @POST("/api")
    fun reqPhrasesSort(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<PhrasesListResult>>

    @POST("/api")
    fun reqSignatureModel(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<SignatureModelResult>>

    @POST("/api")
    fun reqZxpPhrasesSort(
        @Header("encrypt") encrypt: String = "1",
        @Body body: ReqBaseModel
    ): Observable<Response<ZxpPhrasesListResult>>
}
