/*
 * Declares the Retrofit interface that DictNetApi calls. Every method POSTs a ReqBaseModel body to
 * the same "/api" path, so requests differ only in the body's head and contents and in the type
 * the response is parsed into.
 */
package com.tool.common.dict.net

import com.tool.common.dict.entity.DictResult
import com.tool.common.dict.entity.DistrictResponse
import com.tool.common.dict.entity.MajorResult
import com.tool.common.dict.entity.SearchCompanyResult
import com.tool.common.dict.entity.SettingListResult
import com.tool.common.dict.entity.WorkStatusGroupResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.ReqBaseModel
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * The encrypt header defaults to "1" through Kotlin default arguments, which only Kotlin callers
 * get. Several methods share a body shape and differ only in result type: reqDictData, reqBaseRes
 * and reqSettingListData, and likewise reqMajorList and reqSchoolList.
 */
interface DictService {

    /**
     * 请求行政区域接口
     */
    @POST("/api")
    fun reqDistrictList(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<DistrictResponse>>

    /**
     * 请求字典
     */
    @POST("/api")
    fun reqDictData(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<DictResult>>

    /**
     * 请求字典查询-指定字典
     */
    @POST("/api")
    fun reqBaseRes(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<BaseModel>>

    /**
     * 请求搜索企业
     */
    @POST("/api")
    fun searchCompany(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<SearchCompanyResult>>

    /**
     * 请求专业分类列表/专业列表
     */
    @POST("/api")
    fun reqMajorList(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<MajorResult>>

    /**
     * 请求学校
     */
    @POST("/api")
    fun reqSchoolList(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<MajorResult>>

    /**
     * 列表设置
     */
    @POST("/api")
    fun reqSettingListData(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<SettingListResult>>

    /**
     * 请求求职状态组
     */
    @POST("/api")
    fun reqWorkStatusGroup(@Header("encrypt") encrypt: String = "1", @Body body: ReqBaseModel): Observable<Response<WorkStatusGroupResult>>
}
