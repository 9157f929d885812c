/*
 * Wraps each video-interview backend call in a ReqBaseModel envelope and passes it to a Retrofit
 * service. Every method sets a CommonHead built from an integer command code, which selects the
 * operation: 5000-range codes for arrangement and candidate check-in, 6000-range codes for
 * interview sessions. Most methods also put a session token in the head and their payload in the
 * body. Most methods return the service Observable unsubscribed, so the caller chooses threads and
 * handles errors. recordEnd and setTimeCount instead subscribe themselves and report only a
 * Boolean through an Action1 callback.
 */
package com.norvozo.app.business.videointerview.net

import com.norvozo.app.business.videointerview.entity.AppraiseBody
import com.norvozo.app.business.videointerview.entity.AppraiseListResult
import com.norvozo.app.business.videointerview.entity.CountDownResult
import com.norvozo.app.business.videointerview.entity.InterviewListResult
import com.norvozo.app.business.videointerview.entity.InterviewMsgSendParam
import com.norvozo.app.business.videointerview.entity.InterviewMsgSendResult
import com.norvozo.app.business.videointerview.entity.ResumeResult
import com.norvozo.app.business.videointerview.entity.RoomResult
import com.norvozo.app.business.videointerview.entity.TokenResult
import com.norvozo.app.business.videointerview.entity.WaitingResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CandidateListResult
import com.tool.common.entity.CommonHead
import com.tool.common.entity.InterviewArrangementGroupResult
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.param.CandidateCheckInRequestParam
import com.tool.common.net.RetrofitClient
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.optional.Action1
import io.reactivex.Observable
import retrofit2.Response

class InterviewNetApi {
    companion object {
        /**
         * The custom getter has no backing field, so every access calls RetrofitClient.getService
         * again, and this class never holds a service instance between calls.
         */
        private val interviewService: InterviewService
            get() = RetrofitClient.getService(InterviewService::class.java)

        /**
         * Command 6000 is sent without a token in the head; the only body entry is the given code
         * under the key "code".
         */
        fun reqToken(code: String): Observable<Response<TokenResult>> {
            val param = HashMap<String, Any>()
            param["code"] = code
            val reqModel = ReqBaseModel()
            val head = CommonHead(6000)
            reqModel.head = head
            reqModel.body = param
            return interviewService.reqToken(body = reqModel)
        }

        /**
         * The request carries only the head with the token and no body; the WaitingResult type
         * comes from the service method, not from the command code.
         */
        fun reqWaitingInfo(token: String): Observable<Response<WaitingResult>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(6001)
            head.token = token
            reqModel.head = head
            return interviewService.reqWaitingInfo(body = reqModel)
        }

        /**
         * The caller's map becomes the body unchanged, so its keys and values must already match
         * what command 6002 expects; nothing here checks them.
         */
        fun uploadDeviceInfo(token: String, map: HashMap<String, Int>): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(6002)
            head.token = token
            reqModel.head = head
            reqModel.body = map
            return interviewService.reqBaseRes(body = reqModel)
        }

        /**
         * The on value is sent as is under in_video_page; any integer passes, with no check here.
         */
        fun uploadUserInPage(token: String, on: Int): Observable<Response<BaseModel>> {
            val param = HashMap<String, Int>()
            param["in_video_page"] = on
            val reqModel = ReqBaseModel()
            val head = CommonHead(6003)
            head.token = token
            reqModel.head = head
            reqModel.body = param
            return interviewService.reqBaseRes(body = reqModel)
        }

        /**
         * Like reqWaitingInfo, this sends a token-only head with no body, but uses its own service
         * method so the reply parses as RoomResult.
         */
        fun reqRoomInfo(token: String): Observable<Response<RoomResult>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(6004)
            head.token = token
            reqModel.head = head
            return interviewService.reqRoomInfo(body = reqModel)
        }

        /**
         * startInterview (6005) and finishInterview (6006) both send a token-only head and share
         * reqBaseRes; only the command code tells them apart.
         */
        fun startInterview(token: String): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(6005)
            head.token = token
            reqModel.head = head
            return interviewService.reqBaseRes(body = reqModel)
        }

        fun finishInterview(token: String): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(6006)
            head.token = token
            reqModel.head = head
            return interviewService.reqBaseRes(body = reqModel)
        }

        /**
         * Sends one action integer under "action". muteAudioOne sends a map the caller builds,
         * under command 6008 instead.
         */
        fun muteAudio(token: String, action: Int): Observable<Response<BaseModel>> {
            val param = HashMap<String, Int>()
            param["action"] = action
            val reqModel = ReqBaseModel()
            val head = CommonHead(6007)
            head.token = token
            reqModel.head = head
            reqModel.body = param
            return interviewService.reqBaseRes(body = reqModel)
        }

        /**
         * The map goes out as the body without changes, so the caller supplies every field the
         * 6008 command needs.
         */
        fun muteAudioOne(token: String, map: HashMap<String, Any>): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(6008)
            head.token = token
            reqModel.head = head
            reqModel.body = map
            return interviewService.reqBaseRes(body = reqModel)
        }

        /**
         * Mirrors muteAudio with command 6009; muteVideoOne is the map-based variant under 6010.
         */
        fun muteVideo(token: String, action: Int): Observable<Response<BaseModel>> {
            val param = HashMap<String, Int>()
            param["action"] = action
            val reqModel = ReqBaseModel()
            val head = CommonHead(6009)
            head.token = token
            reqModel.head = head
            reqModel.body = param
            return interviewService.reqBaseRes(body = reqModel)
        }

        fun muteVideoOne(token: String, map: HashMap<String, Any>): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(6010)
            head.token = token
            reqModel.head = head
            reqModel.body = map
            return interviewService.reqBaseRes(body = reqModel)
        }

        /**
         * ids is passed through as one string, so any joining of several ids into that string must
         * happen before this call.
         */
        fun invite(token: String, ids: String): Observable<Response<BaseModel>> {
            val param = HashMap<String, String>()
            param["ids"] = ids
            val reqModel = ReqBaseModel()
            val head = CommonHead(6011)
            head.token = token
            reqModel.head = head
            reqModel.body = param
            return interviewService.reqBaseRes(body = reqModel)
        }

        fun kickOut(token: String, ids: String, enterAgain: Boolean): Observable<Response<BaseModel>> {
            val param = HashMap<String, Any>()
            param["ids"] = ids
            // The Boolean is turned into a code rather than sent as true/false: enterAgain true
            // gives rejoin=1, and false gives rejoin=2, so kickOut(t, "5", false) sends {ids="5",
            // rejoin=2}.
            param["rejoin"] = if (enterAgain) 1 else 2
            val reqModel = ReqBaseModel()
            val head = CommonHead(6012)
            head.token = token
            reqModel.head = head
            reqModel.body = param
            return interviewService.reqBaseRes(body = reqModel)
        }

        fun quitRoom(token: String): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(6013)
            head.token = token
            reqModel.head = head
            return interviewService.reqBaseRes(body = reqModel)
        }


        /**
         * video_type and audio_type default to 1, so recordStart(t, "3") sends {user_ids="3",
         * video_type=1, audio_type=1}.
         */
        fun recordStart(token: String,user_ids: String, video_type: Int = 1, audio_type: Int = 1): Observable<Response<BaseModel>> {
            val param = hashMapOf<String, Any>("user_ids" to user_ids, "video_type" to video_type, "audio_type" to audio_type)
            val reqModel = ReqBaseModel()
            val head = CommonHead(6014)
            head.token = token
            reqModel.head = head
            reqModel.body = param
            return interviewService.reqBaseRes(body = reqModel)
        }

        /**
         * This method returns nothing. It subscribes internally and reports the outcome only as a
         * Boolean to action1.
         */
        fun recordEnd(token: String, action1: Action1<Boolean>) {
            val reqModel = ReqBaseModel()
            val head = CommonHead(6015)
            head.token = token
            reqModel.head = head
            // onErrorReturn turns a thrown error into a Response through eResponse, so doOnNext
            // still runs on failure. This matters because subscribe() has no error handler, and in
            // RxJava 2 an unhandled error there would go to the global error handler instead of
            // reaching action1.
            interviewService.reqBaseRes(body = reqModel)
                .transformerThread()
                .onErrorReturn { t ->
                    t.eResponse()
                }
                .doOnNext {
                    // The callback receives succeed() of either the real or the error-built
                    // response, so a network failure reaches the caller as a value, not an
                    // exception.
                    action1.call(it.succeed())
                }
                .subscribe()
        }

        /**
         * Reads the countdown with command 6017. setTimeCount writes it with command 6016.
         */
        fun getTimeCount(token: String): Observable<Response<CountDownResult>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(6017)
            head.token = token
            reqModel.head = head
            return interviewService.getTimeCount(body = reqModel)
        }

        /**
         * Commands 5000 to 5002 send no token. This one also sends no body, so the head alone
         * selects the request.
         */
        fun reqInterviewArrangementGroupList(): Observable<Response<InterviewArrangementGroupResult>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(5000)
            reqModel.head = head
            return interviewService.reqInterviewArrangementGroupList(body = reqModel)
        }

        /**
         * agid is the only body field; hashMapOf keeps it typed as Int.
         */
        fun reqCandidateList(agid: Int): Observable<Response<CandidateListResult>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(5001)
            reqModel.head = head
            reqModel.body = hashMapOf("agid" to agid)
            return interviewService.reqCandidateList(body = reqModel)
        }

        /**
         * The parameter object becomes the body directly, and the reply is only checked as a
         * BaseModel.
         */
        fun reqCandidateCheckIn(param: CandidateCheckInRequestParam): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(5002)
            reqModel.head = head
            reqModel.body = param
            return interviewService.reqBaseRes(body = reqModel)
        }

        /**
         * Follows the same subscribe-and-callback pattern as recordEnd. Failures are mapped to a
         * Response by eResponse, so action1 still receives a Boolean.
         */
        fun setTimeCount(token: String, duration: Int, action1: Action1<Boolean>) {
            val param = HashMap<String, Any>()
            // duration is sent as the raw integer the caller gives; this method does not convert
            // units or check the range.
            param["duration"] = duration
            val reqModel = ReqBaseModel()
            val head = CommonHead(6016)
            head.token = token
            reqModel.head = head
            reqModel.body = param
            interviewService.reqBaseRes(body = reqModel)
                .transformerThread()
                .onErrorReturn {
                    it.eResponse()
                }
                .doOnNext {
                    action1.call(it.succeed())
                }
                .subscribe()
        }

        /**
         * The AppraiseBody object becomes the body as is. The matching list read is
         * getAppraiseList, under command 6018.
         */
        fun appraise(token: String, body: AppraiseBody): Observable<Response<BaseModel>> {
            val model = ReqBaseModel()
            val head = CommonHead(6019)
            head.token = token
            model.head = head
            model.body = body
            return interviewService.reqBaseRes(body = model)
        }

        /**
         * Token-only head; the reply is parsed as AppraiseListResult through its own service
         * method.
         */
        fun getAppraiseList(token: String): Observable<Response<AppraiseListResult>> {
            val model = ReqBaseModel()
            val head = CommonHead(6018)
            head.token = token
            model.head = head
            return interviewService.getAppraiseList(body = model)
        }

        /**
         * uid is the only body field, alongside the session token in the head.
         */
        fun reqResume(token: String, uid: Int): Observable<Response<ResumeResult>> {
            val model = ReqBaseModel()
            val head = CommonHead(6020)
            head.token = token
            model.head = head
            model.body = hashMapOf("uid" to uid)
            return interviewService.getResume(body = model)
        }

        /**
         * Sends no token. Defaults make getHistory() send {key="", page=1, per_page=20}.
         */
        fun getHistory(key: String?= null, per_page: Int = 20, page: Int = 1): Observable<Response<InterviewListResult>> {
            val param = HashMap<String, Any>()
            // A null key is replaced, so the "key" entry is always present in the body.
            param["key"] = key ?: ""
            param["page"] = page
            param["per_page"] = per_page
            val model = ReqBaseModel()
            val head = CommonHead(6021)
            model.head = head
            model.body = param
            return interviewService.getHistory(body = model)
        }

        /**
         * notice text and the waiting_show_notice integer travel together in one body under
         * command 6022.
         */
        fun sendNotice(token: String, notice: String, waiting_show_notice: Int): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(6022)
            head.token = token
            reqModel.head = head
            reqModel.body = hashMapOf("notice" to notice, "waiting_show_notice" to waiting_show_notice)
            return interviewService.reqBaseRes(body = reqModel)
        }

        /**
         * status is sent as the only body field; any integer is accepted here.
         */
        fun setChatLimit(token: String, status: Int): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(6023)
            head.token = token
            reqModel.head = head
            reqModel.body = hashMapOf("status" to status)
            return interviewService.reqBaseRes(body = reqModel)
        }

        /**
         * This is the only 6000-range call that returns a typed result other than BaseModel from
         * an object body; the parameter object is sent unchanged.
         */
        fun sendMsg(token: String, param: InterviewMsgSendParam): Observable<Response<InterviewMsgSendResult>> {
            val reqModel = ReqBaseModel()
            val head = CommonHead(6024)
            head.token = token
            reqModel.head = head
            reqModel.body = param
            return interviewService.sendMsg(body = reqModel)
        }
    }
}
