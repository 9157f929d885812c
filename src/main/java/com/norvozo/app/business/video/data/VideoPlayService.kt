package com.norvozo.app.business.video.data

import com.norvozo.app.beans.VideoResultBean
import com.norvozo.app.business.video.entity.CommentPubResult
import com.norvozo.app.business.video.entity.ReplyPubResult
import com.norvozo.app.business.video.entity.VideoComment
import com.norvozo.app.business.video.entity.VideoCommentReply
import com.norvozo.app.business.video.entity.VideoEntity
import com.tool.common.entity.BaseModel
import com.tool.common.entity.ReqBaseModel
import io.reactivex.Observable
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The short-video pages' calls; like every current screen's call they post to /api, and the
 * head's action tells them apart (see VideoNetApi).
 */
interface VideoPlayService {

    @POST("/api")
    fun videoList(@Body body: ReqBaseModel): Observable<Response<VideoResultBean>>

    @POST("/api")
    fun videoDetail(@Body body: ReqBaseModel): Observable<Response<VideoEntity>>

    @POST("/api")
    fun videoAction(@Body body: ReqBaseModel): Observable<Response<BaseModel>>

    @POST("/api")
    fun linkUrl(@Body body: ReqBaseModel): Observable<Response<LinkUrlResult>>

    @POST("/api")
    fun commentList(@Body body: ReqBaseModel): Observable<Response<VideoComment>>

    @POST("/api")
    fun replyList(@Body body: ReqBaseModel): Observable<Response<VideoCommentReply>>

    @POST("/api")
    fun publishComment(@Body body: ReqBaseModel): Observable<Response<CommentPubResult>>

    @POST("/api")
    fun publishReply(@Body body: ReqBaseModel): Observable<Response<ReplyPubResult>>
}

/** The address of a video sender's linked page (resume), or why there is none (msg). */
class LinkUrlResult(var data: String? = null) : BaseModel()
