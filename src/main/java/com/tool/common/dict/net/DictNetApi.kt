/*
 * Builds the request for each dictionary-related call and hands it to DictService. Every method
 * creates a fresh ReqBaseModel, sets its head to a CommonHead carrying a fixed number, fills an
 * optional body map and returns the service's Observable. Retrofit's RxJava adapter sends the
 * request only when that Observable is subscribed. All calls pass the body by name, so the encrypt
 * header always takes the service's default.
 */
package com.tool.common.dict.net

import android.text.TextUtils
import com.tool.common.dict.entity.DictResult
import com.tool.common.dict.entity.DistrictResponse
import com.tool.common.dict.entity.MajorResult
import com.tool.common.dict.entity.SearchCompanyResult
import com.tool.common.dict.entity.SettingListResult
import com.tool.common.dict.entity.WorkStatusGroupResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CommonHead
import com.tool.common.entity.ReqBaseModel
import com.tool.common.net.RetrofitClient
import io.reactivex.Observable
import retrofit2.Response

/**
 * 字典接口
 */

class DictNetApi {
    companion object {
        /**
         * A service instance is requested from RetrofitClient on every call rather than kept in
         * this object.
         */
        private fun dictService(): DictService {
            return RetrofitClient.getService(DictService::class.java)
        }

        /**
         * 请求区域接口
         */
        fun reqDistrictList(): Observable<Response<DistrictResponse>> {
            val reqBaseBody = ReqBaseModel()
            reqBaseBody.head = CommonHead(8102)
            // No body is set, so the request carries only the head.
            return dictService().reqDistrictList(body = reqBaseBody)
        }

        /**
         * 请求字典数据
         */
        fun reqDictData(vararg keys: String): Observable<Response<DictResult>> {
            val reqBaseBody = ReqBaseModel()
            reqBaseBody.head = CommonHead(8101)
            // The vararg array itself is stored under "alias", while the List overload below
            // stores a List. A call with no keys sends an empty array, not a missing key.
            val hashMapOf = hashMapOf(Pair("alias", keys))
            reqBaseBody.body = hashMapOf
            return dictService().reqDictData(body = reqBaseBody)
        }

        /**
         * 请求字典数据
         */
        fun reqDictData(list: List<String>, project_id: String? = null): Observable<Response<DictResult>> {
            val reqBaseBody = ReqBaseModel()
            reqBaseBody.head = CommonHead(8101)

            // TextUtils.isEmpty treats null and "" alike, so either value leaves project_id out of
            // the body entirely. Only a non-empty id is sent, alongside alias.
            val body = if (TextUtils.isEmpty(project_id)) {
                hashMapOf<String, Any?>(Pair("alias", list) )
            } else {
                hashMapOf<String, Any?>(Pair("alias", list), Pair("project_id", project_id) )
            }
            reqBaseBody.body = body
            return dictService().reqDictData(body = reqBaseBody)
        }

        /**
         * 请求字典数据
         */
        fun reqDualResumeDictData(): Observable<Response<DictResult>> {
            val reqBaseBody = ReqBaseModel()
            reqBaseBody.head = CommonHead(8109)
            // This uses the same service method as reqDictData, but a different head number and no
            // alias body.
            return dictService().reqDictData(body = reqBaseBody)
        }

        /**
         * 请求字典查询-指定字典
         */
        fun reqDict(vararg keys: String): Observable<Response<BaseModel>> {
            val reqBaseBody = ReqBaseModel()
            reqBaseBody.head = CommonHead(8101)
            val hashMapOf = hashMapOf(Pair("alias", keys))
            reqBaseBody.body = hashMapOf
            // This shares its head number and body shape with the vararg reqDictData. The only
            // difference is the untyped BaseModel result, taken from reqBaseRes.
            return dictService().reqBaseRes(body = reqBaseBody)
        }

        /**
         * 请求搜索企业
         */
        fun searchCompany(company_name: String): Observable<Response<SearchCompanyResult>> {
            val reqBaseBody = ReqBaseModel()
            reqBaseBody.head = CommonHead(8318)
            // Paging is fixed: the request always asks for page 1 with up to 50 companies,
            // whatever the name.
            val hashMapOf = hashMapOf(
                Pair("page", 1),
                Pair("page_size", 50),
                Pair("company_name", company_name)
            )
            reqBaseBody.body = hashMapOf
            return dictService().searchCompany(body = reqBaseBody)
        }

        /**
         * 请求学校
         */
        fun reqSchoolList(keyword: String, page_size: Int): Observable<Response<MajorResult>> {
            val reqBaseBody = ReqBaseModel()
            reqBaseBody.head = CommonHead(8104)
            // The keyword travels under the key "name", and the caller decides how many results
            // come back.
            val hashMapOf = hashMapOf(
                Pair("name", keyword),
                Pair("page_size", page_size)
            )
            reqBaseBody.body = hashMapOf
            return dictService().reqSchoolList(body = reqBaseBody)
        }

        /**
         * 请求专业分类列表
         */
        fun reqMajorCategoryList(edu: String?): Observable<Response<MajorResult>> {
            val reqBaseBody = ReqBaseModel()
            reqBaseBody.head = CommonHead(8105)
            // An edu that is null or empty is left out, and only level 3 is sent. The else branch
            // runs only for a non-empty edu, so the !! there cannot throw.
            val hashMapOf = if (edu.isNullOrEmpty()){
                hashMapOf(
                    Pair("level", 3)
                )
            }else {
                hashMapOf(
                    Pair("edu", edu!!),
                    Pair("level", 3)
                )
            }
            reqBaseBody.body = hashMapOf
            return dictService().reqMajorList(body = reqBaseBody)
        }

        /**
         * 请求专业列表
         */
        fun reqMajorList(edu: String?): Observable<Response<MajorResult>> {
            val reqBaseBody = ReqBaseModel()
            reqBaseBody.head = CommonHead(8105)
            // This mirrors reqMajorCategoryList, except that it sends level 4 instead of 3.
            val hashMapOf = if (edu.isNullOrEmpty()){
                hashMapOf(
                    Pair("level", 4)
                )
            }else {
                hashMapOf(
                    Pair("edu", edu!!),
                    Pair("level", 4)
                )
            }
            reqBaseBody.body = hashMapOf
            return dictService().reqMajorList(body = reqBaseBody)
        }

        /**
         * 请求所有专业列表
         */
        fun reqAllMajorList(): Observable<Response<MajorResult>> {
            val reqBaseBody = ReqBaseModel()
            reqBaseBody.head = CommonHead(8105)
            // No body is sent, so neither edu nor level narrows the result.
            return dictService().reqMajorList(body = reqBaseBody)
        }

        //设置选项列表
        fun reqSettingListData(vararg keys: String): Observable<Response<SettingListResult>> {
            val reqBaseBody = ReqBaseModel()
            reqBaseBody.head = CommonHead(8101)
            // This uses the same head number and alias body as reqDictData, but the response is
            // parsed as SettingListResult.
            val hashMapOf = hashMapOf(Pair("alias", keys))
            reqBaseBody.body = hashMapOf
            return dictService().reqSettingListData(body = reqBaseBody)
        }

        /**
         * 求职状态组
         */
        fun reqWorkStatusGroup(): Observable<Response<WorkStatusGroupResult>> {
            val reqBaseBody = ReqBaseModel()
            reqBaseBody.head = CommonHead(8111)
            return dictService().reqWorkStatusGroup(body = reqBaseBody)
        }
    }

}
