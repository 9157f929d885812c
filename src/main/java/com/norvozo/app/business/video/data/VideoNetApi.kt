package com.norvozo.app.business.video.data

import com.norvozo.app.beans.VideoResultBean
import com.norvozo.app.business.video.entity.CommentPubResult
import com.norvozo.app.business.video.entity.CommentPublish
import com.norvozo.app.business.video.entity.CommentReplyReqBody
import com.norvozo.app.business.video.entity.CommentReqBody
import com.norvozo.app.business.video.entity.ItemLikeReqBody
import com.norvozo.app.business.video.entity.ReplyComment
import com.norvozo.app.business.video.entity.ReplyPubResult
import com.norvozo.app.business.video.entity.ShareReportReqBody
import com.norvozo.app.business.video.entity.VCollectsReqBody
import com.norvozo.app.business.video.entity.VideoChangeScopeBody
import com.norvozo.app.business.video.entity.VideoCollectReqBody
import com.norvozo.app.business.video.entity.VideoComment
import com.norvozo.app.business.video.entity.VideoCommentReply
import com.norvozo.app.business.video.entity.VideoDelBody
import com.norvozo.app.business.video.entity.VideoEntity
import com.tool.common.entity.BaseModel
import com.tool.common.entity.CommonHead
import com.tool.common.entity.ReqBaseModel
import com.tool.common.net.RetrofitClient
import io.reactivex.Observable
import retrofit2.Response

/**
 * The short-video pages' requests: the lists (recommended by tab, a member's, the user's
 * collected), one video, like, collect, share count, visibility, delete, comments and replies.
 * The tree names no action number for these calls; the numbers below (9101-9114) are this
 * build's own, one per call, outside the ranges the other screens use.
 */
object VideoNetApi {

    const val PAGE_SIZE = 10

    private fun service(): VideoPlayService = RetrofitClient.getService(VideoPlayService::class.java)

    private fun req(action: Int, body: Any): ReqBaseModel = ReqBaseModel().apply {
        head = CommonHead(action)
        this.body = body
    }

    /** A tab's recommended videos; queryType is the tab's type. */
    fun recommendList(queryType: Int, pageNum: Int): Observable<Response<VideoResultBean>> =
        service().videoList(req(9101, hashMapOf("queryType" to queryType, "pageNum" to pageNum, "pageSize" to PAGE_SIZE)))

    /** The videos a member has published. */
    fun personalList(memberId: String?, pageNum: Int): Observable<Response<VideoResultBean>> =
        service().videoList(req(9102, hashMapOf("memberId" to (memberId ?: ""), "pageNum" to pageNum, "pageSize" to PAGE_SIZE)))

    /** The videos the user has collected. */
    fun collectList(pageNum: Int): Observable<Response<VideoResultBean>> =
        service().videoList(req(9103, VCollectsReqBody(pageNum, PAGE_SIZE)))

    fun videoDetail(positionId: Long): Observable<Response<VideoEntity>> =
        service().videoDetail(req(9104, hashMapOf("positionId" to positionId)))

    /** likeType 1 a video, 2 a comment, 3 a reply. */
    fun like(body: ItemLikeReqBody): Observable<Response<BaseModel>> = service().videoAction(req(9105, body))

    fun collect(collect: Boolean, positionId: Long): Observable<Response<BaseModel>> =
        service().videoAction(req(9106, VideoCollectReqBody(collect, positionId)))

    fun addShareCount(positionId: Long): Observable<Response<BaseModel>> =
        service().videoAction(req(9107, ShareReportReqBody(positionId)))

    fun changeScope(positionId: Long, openScope: Int): Observable<Response<BaseModel>> =
        service().videoAction(req(9108, VideoChangeScopeBody(positionId, openScope)))

    fun delete(positionId: Long): Observable<Response<BaseModel>> =
        service().videoAction(req(9109, VideoDelBody(positionId)))

    fun commentList(positionId: Long?, pageNum: Int): Observable<Response<VideoComment>> =
        service().commentList(req(9110, CommentReqBody(positionId, pageNum, PAGE_SIZE)))

    fun replyList(commentId: Long?, pageNum: Int, pageSize: Int): Observable<Response<VideoCommentReply>> =
        service().replyList(req(9111, CommentReplyReqBody(commentId, pageNum, pageSize)))

    fun publishComment(positionId: Long?, content: String?): Observable<Response<CommentPubResult>> =
        service().publishComment(req(9112, CommentPublish(positionId, content)))

    fun publishReply(body: ReplyComment): Observable<Response<ReplyPubResult>> =
        service().publishReply(req(9113, body))

    /** The linked page (a resume) of a video's sender: its id and type in the video's recruitInfo. */
    fun linkUrl(id: String?, userId: String?, type: String?): Observable<Response<LinkUrlResult>> =
        service().linkUrl(req(9114, hashMapOf("id" to (id ?: ""), "userId" to (userId ?: ""), "type" to (type ?: ""))))
}
