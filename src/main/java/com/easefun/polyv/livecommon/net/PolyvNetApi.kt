/*
 * Builds request envelopes for the live room and shop-follow calls and hands each one to
 * PolyvService. Every function creates a fresh ReqBaseModel, puts a numeric code in its CommonHead
 * and the caller's data in its body, then passes it to one service method as the named body
 * argument, so the encrypt header keeps its default. The returned Observable comes straight from
 * Retrofit, so no request goes out until a caller subscribes.
 */
package com.easefun.polyv.livecommon.net

import com.tool.common.entity.CommonHead
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.param.BindPolyvSessionIdRequestParam
import com.tool.common.entity.param.LiveSceneDetailRequestParam
import com.tool.common.entity.param.LiveTimeDurationRequestParam
import com.tool.common.entity.param.LiveViewerCountRequestParam
import com.tool.common.net.RetrofitClient

class PolyvNetApi {
    companion object {
        /**
         * Fetched from RetrofitClient on every access rather than stored in this object, so each
         * call uses whatever service instance RetrofitClient returns at that moment.
         */
        private val polyvService: PolyvService
            get() = RetrofitClient.getService(PolyvService::class.java)

        /**
         * 请求直播间信息
         */
        fun reqRoomConfig(liveSessionNo: String) =
            run {
                ReqBaseModel().apply {
                    this.head = CommonHead(7080)
                    // The session number is sent as a one-entry map instead of a param object.
                    this.body = hashMapOf("liveSessionNo" to liveSessionNo)
                }.run {
                    polyvService.reqRoomConfig(body = this)
                }
            }


        /**
         * 进入直播间 获取观看人数
         */
        fun uploadEnterLiveRoom(param: LiveViewerCountRequestParam) =
            run {
                // Builds the same request as getLiveViewerCount below: same head code, same body
                // type and same service method.
                ReqBaseModel().apply {
                    this.head = CommonHead(7076)
                    this.body = param
                }.run {
                    polyvService.getLiveViewerCount(body = this)
                }
            }


        /**
         * #################################    获取直播间基本数据部分接口   ###################################################################
         */

        fun getLiveViewerCount(param: LiveViewerCountRequestParam) =
            run {
                ReqBaseModel().apply {
                    this.head = CommonHead(7076)
                    this.body = param
                }.run {
                    polyvService.getLiveViewerCount(body = this)
                }
            }


        fun getLiveSceneDetail(param: LiveSceneDetailRequestParam) =
            run {
                ReqBaseModel().apply {
                    this.head = CommonHead(7068)
                    this.body = param
                }.run {
                    polyvService.getLiveSceneDetail(body = this)
                }
            }

        fun liveSessionNumberBindSessionId(param: BindPolyvSessionIdRequestParam) =
            run {
                ReqBaseModel().apply {
                    this.head = CommonHead(7071)
                    this.body = param
                }.run {
                    polyvService.liveSessionNumberBindSessionId(body = this)
                }
            }

        /**
         * 保利威直播结束
         */
        fun liveEnd(param: LiveTimeDurationRequestParam) =
            run {
                ReqBaseModel().apply {
                    // Goes through getLiveTimeDuration, so the reply is read as a
                    // LiveTimeDurationResult.
                    this.head = CommonHead(7070)
                    this.body = param
                }.run {
                    polyvService.getLiveTimeDuration(body = this)
                }
            }


        /**
         * 关注店铺 参数为 company_id 和 source_id
         */
        fun favoriteCompanyAdd(companyId: String?, source_id: String?) =
            run {
                ReqBaseModel().apply {
                    this.head = CommonHead(8299)
                    // Either id may be null and goes into the map as is; the reply is read only as
                    // a plain BaseModel.
                    this.body = hashMapOf("company_id" to companyId, "source_id" to source_id)
                }.run {
                    polyvService.reqBaseRes(body = this)
                }
            }


        fun favoriteCompanyCancel(companyId: String?, source_id: String?) =
            run {
                ReqBaseModel().apply {
                    // The body has the same shape as in favoriteCompanyAdd and both go through
                    // reqBaseRes, so only the head code tells the two calls apart.
                    this.head = CommonHead(8600)
                    this.body = hashMapOf("company_id" to companyId, "source_id" to source_id)
                }.run {
                    polyvService.reqBaseRes(body = this)
                }
            }

    }

}
