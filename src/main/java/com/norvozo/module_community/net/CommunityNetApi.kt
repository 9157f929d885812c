/*
 * Wraps each community request in a ReqBaseModel envelope and hands it to the Retrofit service,
 * returning the RxJava Observable of the raw Response. Each method builds a new envelope and puts
 * a numeric code into its head through CommonHead. When the call takes input, it also sets the
 * body, either to a parameter object or to a small HashMap. Several methods share one service
 * method and differ only in that code or in the body, so the code, not the service method name,
 * separates them. Nothing here subscribes to the returned Observable, so when and how the request
 * runs is left to the caller.
 */
package com.norvozo.module_community.net

import com.norvozo.module_community.entity.param.AliYunUrlRequestParam
import com.norvozo.module_community.entity.param.AllLivingListRequestParam
import com.norvozo.module_community.entity.param.AttentionLiveListRequestParam
import com.norvozo.module_community.entity.param.AudienceLiveListRequestParam
import com.norvozo.module_community.entity.param.CommentParam
import com.norvozo.module_community.entity.param.CommunityHomeDynamicListParam
import com.norvozo.module_community.entity.param.DeleteDraftParam
import com.norvozo.module_community.entity.param.DraftListParam
import com.norvozo.module_community.entity.param.DynamicClickPraiseParam
import com.norvozo.module_community.entity.param.DynamicCollectParam
import com.norvozo.module_community.entity.param.DynamicDelParam
import com.norvozo.module_community.entity.param.DynamicDetailParam
import com.norvozo.module_community.entity.param.DynamicPinTopParam
import com.norvozo.module_community.entity.param.DynamicPrivateSetParam
import com.norvozo.module_community.entity.param.DynamicRecommendListParam
import com.norvozo.module_community.entity.param.DynamicSearchUserParam
import com.norvozo.module_community.entity.param.DynamicTopListParam
import com.norvozo.module_community.entity.param.DynamicTopListTabsParam
import com.norvozo.module_community.entity.param.DynamicTopicDetailParam
import com.norvozo.module_community.entity.param.GetTopicListParam
import com.norvozo.module_community.entity.param.LivePlaybackListRequestParam
import com.norvozo.module_community.entity.param.OrgnizationDynamicListParam
import com.norvozo.module_community.entity.param.ReplyCommentParam
import com.norvozo.module_community.entity.param.ReqCommentListParam
import com.norvozo.module_community.entity.param.ReqCommentReplyListParam
import com.norvozo.module_community.entity.param.ReqDelCommentParam
import com.norvozo.module_community.entity.param.ReqDynamicReportParam
import com.norvozo.module_community.entity.param.ReqTopCommentParam
import com.norvozo.module_community.entity.param.SearchDynamicListParam
import com.norvozo.module_community.entity.param.TopicSearchParam
import com.norvozo.module_community.entity.param.VideoDynamicDetailListParam
import com.norvozo.module_community.entity.result.ChannelListResult
import com.norvozo.module_community.entity.result.CommentListResult
import com.norvozo.module_community.entity.result.CommentResult
import com.norvozo.module_community.entity.result.CommunityHomeDynamicListResult
import com.norvozo.module_community.entity.result.CommunityLiveListResult
import com.norvozo.module_community.entity.result.CommunityLivePlaybackGroupResult
import com.norvozo.module_community.entity.result.CommunityLivePlaybackListResult
import com.norvozo.module_community.entity.result.DynamicDetailResult
import com.norvozo.module_community.entity.result.DynamicDoingsResult
import com.norvozo.module_community.entity.result.DynamicDraftNumResult
import com.norvozo.module_community.entity.result.DynamicPinTopResult
import com.norvozo.module_community.entity.result.DynamicRecommendListResult
import com.norvozo.module_community.entity.result.DynamicTopListResult
import com.norvozo.module_community.entity.result.DynamicTopListTabsResult
import com.norvozo.module_community.entity.result.DynamicTopicCollectionListResult
import com.norvozo.module_community.entity.result.DynamicTopicDetailResult
import com.norvozo.module_community.entity.result.OrgnizationDynamicListResult
import com.norvozo.module_community.entity.result.PublishDynamicResult
import com.norvozo.module_community.entity.result.ReqDoingsDynamicParam
import com.norvozo.module_community.entity.result.SaveArticleDraftResult
import com.norvozo.module_community.entity.result.SearchUserResult
import com.norvozo.module_community.entity.result.VideoDynamicDetailListResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.BaseResponse
import com.tool.common.entity.CommonHead
import com.tool.common.entity.FriendAttentionParam
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.JobSearchParam
import com.tool.common.entity.JobSearchResult
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.param.PublishDynamicParam
import com.tool.common.entity.param.ReservationLiveRequestParam
import com.tool.common.entity.result.AliYunUploadParamResult
import com.tool.common.entity.result.AliYunUrlResult
import com.tool.common.entity.result.ReservationLiveResult
import com.tool.common.entity.result.TopicListResult
import com.tool.common.entity.result.TopicSearchResult
import com.tool.common.net.RetrofitClient
import io.reactivex.Observable
import retrofit2.Response

/**
 * All callable members sit in the companion object, so callers use CommunityNetApi.method(...)
 * directly; the class body declares nothing else.
 */
class CommunityNetApi {
    companion object {
        /**
         * This is a getter with no backing field, so every access calls RetrofitClient.getService
         * again when a request is built; whether that returns a shared instance is decided inside
         * RetrofitClient.
         */
        private val service get() = RetrofitClient.getService(CommunityService::class.java)

        /**
         * 获取阿里云上传权限
         */
        fun getAliYunUploadParam(): Observable<Response<AliYunUploadParamResult>> {
            // The head is set but the body is left as ReqBaseModel creates it, because this
            // request takes no input; getDynamicDraftNum, getSelectChannelList and
            // getLivePlaybackGroup follow the same head-only pattern.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7001)
            return service.getAliYunUploadParam(reqBaseModel = reqModel)
        }

        /**
         * 获取某个话题的详情
         */
        fun getDynamicTopicDetail(param: DynamicTopicDetailParam): Observable<Response<DynamicTopicDetailResult>> {
            // Most methods below follow this shape: a fresh envelope per call, head code first,
            // then the caller's param as body, so two calls never share or overwrite one envelope.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7024)
            reqModel.body = param
            return service.getDynamicTopicDetail(reqBaseModel = reqModel)
        }

        /**
         * 获取动态的详情
         */
        fun getDynamicDetail(param: DynamicDetailParam): Observable<Response<DynamicDetailResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7005)
            reqModel.body = param
            return service.getDynamicDetail(reqBaseModel = reqModel)
        }


        /**
         * 删除动态
         */
        fun delDynamic(param: DynamicDelParam): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            // Deletion returns only a BaseModel, so callers learn the outcome from the status and
            // fields of that base response, not from a typed result.
            reqModel.head = CommonHead(7006)
            reqModel.body = param
            return service.delDynamic(reqBaseModel = reqModel)
        }


        /**
         * 收藏/取消收藏 动态
         */
        fun collectDynamic(param: DynamicCollectParam): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            // Both collecting and cancelling use this one fixed code, so the direction of the
            // toggle has to be carried inside DynamicCollectParam.
            reqModel.head = CommonHead(7008)
            reqModel.body = param
            return service.collectDynamic(reqBaseModel = reqModel)
        }

        /**
         * The caller's param is sent as is, with whatever likeId and likeType it already holds;
         * likeComment and likeCommentReply send the same code 7009 but build the param themselves
         * and use reqBaseRes instead of clickPraiseDynamic.
         */
        fun clickPraiseDynamic(param: DynamicClickPraiseParam): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7009)
            reqModel.body = param
            return service.clickPraiseDynamic(reqBaseModel = reqModel)
        }

        /**
         * 举报动态
         */
        fun reportDynamic(param: ReqDynamicReportParam): Observable<Response<BaseModel>> {
            // There is no dedicated service method here: the generic reqBaseRes carries it, and
            // since several methods share reqBaseRes, the head code alone tells these requests
            // apart.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7010)
            reqModel.body = param
            return service.reqBaseRes(reqBaseModel = reqModel)
        }

        /**
         * 设置动态私密/公开
         */
        fun setPrivateOrPublic(param: DynamicPrivateSetParam): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            // One code serves both settings, so whether the dynamic becomes private or public has
            // to be carried by DynamicPrivateSetParam.
            reqModel.head = CommonHead(7019)
            reqModel.body = param
            return service.setPrivateOrPublic(reqBaseModel = reqModel)
        }


        /**
         * 获取动态推荐列表，接口按来源选择；其他来源不设置 head
         */
        fun getDynamicList(
            param: DynamicRecommendListParam,
            fromSource: Int,
        ): Observable<Response<DynamicRecommendListResult>> {
            val reqModel = ReqBaseModel()
            // fromSource picks the head code: 2 gives 7011, 5 gives 7012, and 7 and 8 both give
            // 7026. With no else branch, fromSource 3 leaves head at whatever ReqBaseModel starts
            // with, yet the request is still built and sent.
            when (fromSource) {
                2 -> {
                    reqModel.head = CommonHead(7011)
                }
                5 -> {
                    reqModel.head = CommonHead(7012)
                }
                7, 8 -> {
                    reqModel.head = CommonHead(7026)
                }
            }
            // The body is assigned after the branch for every fromSource, so all sources send the
            // same param object and only the head differs.
            reqModel.body = param
            return service.getDynamicRecommendList(reqBaseModel = reqModel)
        }


        /**
         * 搜索动态列表
         */
        fun getDynamicSearchList(param: SearchDynamicListParam): Observable<Response<DynamicRecommendListResult>> {
            // Search results are typed as DynamicRecommendListResult, the same type getDynamicList
            // returns, but they come through a separate service method with their own param class.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7032)
            reqModel.body = param
            return service.getDynamicSearchList(reqBaseModel = reqModel)
        }

        /**
         * 获取动态话题集合列表
         */
        fun getDynamicTopicCollectionList(param: DynamicRecommendListParam): Observable<Response<DynamicTopicCollectionListResult>> {
            // Takes the same DynamicRecommendListParam class as getDynamicList but returns a topic
            // collection result through its own service method.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7025)
            reqModel.body = param
            return service.getDynamicTopicCollectionList(reqBaseModel = reqModel)
        }


        /**
         * 获取视频动态详情列表
         */
        fun getVideoDynamicDetailList(param: VideoDynamicDetailListParam): Observable<Response<VideoDynamicDetailListResult>> {
            // The video detail list has its own param and result classes and its own service
            // method; only the code 7023 is set in the head.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7023)
            reqModel.body = param
            return service.getVideoDynamicDetailList(reqBaseModel = reqModel)
        }


        /**
         * 搜索用户列表
         */
        fun getSearchUserList(param: DynamicSearchUserParam): Observable<Response<SearchUserResult>> {
            // User search is a separate request from getDynamicSearchList, with its own code,
            // param class and SearchUserResult.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7031)
            reqModel.body = param
            return service.getSearchUserList(reqBaseModel = reqModel)
        }

        /**
         * 获取动态草稿箱数量
         */
        fun getDynamicDraftNum(): Observable<Response<DynamicDraftNumResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7046)
            return service.getDynamicDraftNum(reqBaseModel = reqModel)
        }

        /**
         * 发布动态
         */
        fun publishDynamic(param: PublishDynamicParam): Observable<Response<PublishDynamicResult>> {
            // publishDynamic and editDynamic call the same service.publishDynamic with the same
            // PublishDynamicParam class; the code, 7004 here and 7033 in editDynamic, is the only
            // difference between them.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7004)
            reqModel.body = param
            return service.publishDynamic(reqBaseModel = reqModel)
        }

        /**
         * 编辑文章保存草稿箱
         */
        fun saveDraft(param: PublishDynamicParam): Observable<Response<SaveArticleDraftResult>> {
            // saveDraft takes the same PublishDynamicParam class as publish and edit, so one
            // filled-in object can be sent by any of the three; this one goes to
            // saveArticleDynamicDraft and yields SaveArticleDraftResult.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7037)
            reqModel.body = param
            return service.saveArticleDynamicDraft(reqBaseModel = reqModel)
        }

        /**
         * 编辑文章
         */
        fun editDynamic(param: PublishDynamicParam): Observable<Response<PublishDynamicResult>> {
            // Editing returns PublishDynamicResult, the same type as publishing, because it reuses
            // the publish service method.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7033)
            reqModel.body = param
            return service.publishDynamic(reqBaseModel = reqModel)
        }

        /**
         * ReqDoingsDynamicParam is imported from the result package rather than the param package,
         * yet it is used here only as the request body.
         */
        fun reqDynamicDoingsData(param: ReqDoingsDynamicParam): Observable<Response<DynamicDoingsResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(7035)
            reqBaseModel.body = param
            return service.reqDynamicDoings(reqBaseModel = reqBaseModel)
        }

        /**
         * The body is a HashMap rather than a param class: "mod" lists the three section names
         * work_experience, education and job_tag, and "im_id" holds the given id, which may be
         * null and is put into the map unchanged.
         */
        fun reqHomePageUserData(im_id: String?): Observable<Response<BaseResponse<HomePageUser>>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8032)
            reqBaseModel.body = hashMapOf(
                "mod" to listOf("work_experience", "education", "job_tag"),
                "im_id" to im_id
            )
            return service.reqHomePageUserData(reqBaseModel = reqBaseModel)
        }

        /**
         * This uses the same code 8032 and service method as reqHomePageUserData, but the body
         * carries only "im_id" without the "mod" list, so the two requests differ by that one key.
         */
        fun reqRecruitHomePageUserData(im_id: String?): Observable<Response<BaseResponse<HomePageUser>>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(8032)
            reqBaseModel.body = hashMapOf(
                "im_id" to im_id,
            )
            return service.reqHomePageUserData(reqBaseModel = reqBaseModel)
        }

        /**
         * 获取话题列表
         */
        fun getTopicList(param: GetTopicListParam): Observable<Response<TopicListResult>> {
            // The topic list and the topic search below are separate requests with different
            // codes, param classes and result classes, both taken from the common module's result
            // types.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7003)
            reqModel.body = param
            return service.getTopicList(reqBaseModel = reqModel)
        }

        /**
         * 搜索话题列表
         */
        fun topicSearchList(param: TopicSearchParam): Observable<Response<TopicSearchResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7042)
            reqModel.body = param
            return service.topicSearch(reqBaseModel = reqModel)
        }


        /**
         * 获取全量推荐动态数据
         */
        fun getCommunityHomeDynamicList(param: CommunityHomeDynamicListParam): Observable<Response<CommunityHomeDynamicListResult>> {
            // The full home list has its own param and result classes, separate from the recommend
            // list that getDynamicList fetches.
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(7067)
            reqBaseModel.body = param
            return service.getCommunityHomeDynamicList(reqBaseModel = reqBaseModel)
        }

        /**
         * 获取阿里云url
         */
        fun getImageUrlByAliYunResult(param: AliYunUrlRequestParam): Observable<Response<AliYunUrlResult>> {
            // The result type AliYunUrlResult comes from the common module; the request is
            // assembled like any other param request.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7041)
            reqModel.body = param
            return service.getImageUrlByAliYunResult(reqBaseModel = reqModel)
        }

        /**
         * 组织专栏动态列表
         */
        fun getOrgnizationDynamicList(param: OrgnizationDynamicListParam): Observable<Response<OrgnizationDynamicListResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7040)
            reqModel.body = param
            return service.getOrgnizationDynamicList(reqBaseModel = reqModel)
        }

        /**
         * 获取榜单标签
         */
        fun getTopListTabs(param: DynamicTopListTabsParam): Observable<Response<DynamicTopListTabsResult>> {
            // The tabs request (7074) and getTopList (7075) are independent calls with separate
            // param classes; this code does not pass anything from one to the other.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7074)
            reqModel.body = param
            return service.getTopListTabs(reqBaseModel = reqModel)
        }


        fun getTopList(param: DynamicTopListParam): Observable<Response<DynamicTopListResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7075)
            reqModel.body = param
            return service.getTopList(reqBaseModel = reqModel)
        }

        /**
         * 获取频道列表
         */
        fun getSelectChannelList(): Observable<Response<ChannelListResult>> {
            // No body is set, so the channel list request carries only its head code.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7034)
            return service.getSelectChannelList(reqBaseModel = reqModel)
        }

        /**
         * 删除草稿记录
         */
        fun deleteDraft(params: DeleteDraftParam): Observable<Response<BaseModel>> {
            // Deleting a draft returns only a BaseModel through its own service method.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7039)
            reqModel.body = params
            return service.deleteDynamicDraft(reqBaseModel = reqModel)
        }

        /**
         * 获取全部直播列表
         */
        fun getAllLivingList(params: AllLivingListRequestParam): Observable<Response<CommunityLiveListResult>> {
            // The three live list calls (all 7053, audience 7055, attention 7054) all return
            // CommunityLiveListResult, but each has its own param class and service method.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7053)
            reqModel.body = params
            return service.getAllLivingList(reqBaseModel = reqModel)
        }

        /**
         * Same result type as getAllLivingList; only the param class, the service method and the
         * code differ.
         */
        fun getAudienceLiveList(params: AudienceLiveListRequestParam): Observable<Response<CommunityLiveListResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7055)
            reqModel.body = params
            return service.getAudienceLiveList(reqBaseModel = reqModel)
        }

        /**
         * Same result type as the other two live lists, with code 7054.
         */
        fun getAttentionLiveList(params: AttentionLiveListRequestParam): Observable<Response<CommunityLiveListResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7054)
            reqModel.body = params
            return service.getAttentionLiveList(reqBaseModel = reqModel)
        }

        /**
         * Playback entries are fetched with a param, while getLivePlaybackGroup below sends a
         * head-only request.
         */
        fun getLivePlaybackList(params: LivePlaybackListRequestParam): Observable<Response<CommunityLivePlaybackListResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7061)
            reqModel.body = params
            return service.getLivePlaybackList(reqBaseModel = reqModel)
        }

        /**
         * No input is taken, so the envelope carries just the code 7069.
         */
        fun getLivePlaybackGroup(): Observable<Response<CommunityLivePlaybackGroupResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7069)
            return service.getLivePlaybackGroup(reqBaseModel = reqModel)
        }

        /**
         * The param and result types both come from the common module; the call itself is the
         * standard envelope pattern.
         */
        fun reservationLive(param: ReservationLiveRequestParam): Observable<Response<ReservationLiveResult>> {
            val reqBaseModel = ReqBaseModel()
            reqBaseModel.head = CommonHead(7058)
            reqBaseModel.body = param
            return service.reservationLive(reqBaseModel = reqBaseModel)
        }

        /**
         * 动态职位招聘搜索
         */
        fun searchCommunityJob(param: JobSearchParam): Observable<Response<JobSearchResult>> {
            // The job search uses JobSearchParam and JobSearchResult from the common module, sent
            // through searchJob with code 8614.
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(8614)
            reqModel.body = param
            return service.searchJob(reqBaseModel = reqModel)
        }

        /**
         * reqDraftPersonal and reqDraftOrgan both send a DraftListParam through getDraftList and
         * return DynamicRecommendListResult; 7044 versus 7045 is the only difference.
         */
        fun reqDraftPersonal(params: DraftListParam): Observable<Response<DynamicRecommendListResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7044)
            reqModel.body = params
            return service.getDraftList(reqBaseModel = reqModel)
        }

        /**
         * The same draft list call as reqDraftPersonal, but with code 7045.
         */
        fun reqDraftOrgan(params: DraftListParam): Observable<Response<DynamicRecommendListResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7045)
            reqModel.body = params
            return service.getDraftList(reqBaseModel = reqModel)
        }

        /**
         * Pinning returns a typed DynamicPinTopResult rather than a bare BaseModel.
         */
        fun pinTop(param: DynamicPinTopParam): Observable<Response<DynamicPinTopResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7036)
            reqModel.body = param
            return service.pinTop(reqBaseModel = reqModel)
        }

        /**
         * commentList is also used by commentReplyList with a different param class and code 7022,
         * so both lists share CommentListResult.
         */
        fun commentList(param: ReqCommentListParam): Observable<Response<CommentListResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7015)
            reqModel.body = param
            return service.commentList(reqBaseModel = reqModel)
        }

        /**
         * commentDynamic is shared with commentReply: here the body is a CommentParam with code
         * 7014, and there it is a ReplyCommentParam with code 7020.
         */
        fun commentDynamic(param: CommentParam): Observable<Response<CommentResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7014)
            reqModel.body = param
            return service.commentDynamic(reqBaseModel = reqModel)
        }

        /**
         * Deleting a comment and pinning a comment both go through reqBaseRes, so their codes 7016
         * and 7017 alone separate them.
         */
        fun delComment(param: ReqDelCommentParam): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7016)
            reqModel.body = param
            return service.reqBaseRes(reqBaseModel = reqModel)
        }

        fun topComment(param: ReqTopCommentParam): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7017)
            reqModel.body = param
            return service.reqBaseRes(reqBaseModel = reqModel)
        }

        /**
         * 动态评论回复
         */
        fun commentReply(param: ReplyCommentParam): Observable<Response<CommentResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7020)
            reqModel.body = param
            return service.commentDynamic(reqBaseModel = reqModel)
        }

        /**
         * Replies are listed through the same commentList service method as top-level comments;
         * the code 7022 and ReqCommentReplyListParam mark it as a reply list.
         */
        fun commentReplyList(param: ReqCommentReplyListParam): Observable<Response<CommentListResult>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7022)
            reqModel.body = param
            return service.commentList(reqBaseModel = reqModel)
        }

        /**
         * 动态评论点赞
         */
        fun likeComment(likeId: String): Observable<Response<BaseModel>> {
            // Instead of taking a param, this builds a DynamicClickPraiseParam from the id alone;
            // likeCommentReply does the same with "REPLY", and both reuse code 7009 from
            // clickPraiseDynamic.
            val param = DynamicClickPraiseParam()
            param.likeId = likeId
            // Under the shared code 7009, this literal is what marks the target as a comment
            // rather than a reply or a dynamic.
            param.likeType = "COMMENTS"
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7009)
            reqModel.body = param
            return service.reqBaseRes(reqBaseModel = reqModel)
        }

        /**
         * 删除动态评论回复
         * @param replyId 回复id
         */
        fun delCommentReply(replyId: String): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7021)
            // The body is a single-entry map keyed "replyId", so no param class is needed for this
            // delete.
            reqModel.body = hashMapOf("replyId" to replyId)
            return service.reqBaseRes(reqBaseModel = reqModel)
        }

        /**
         * 动态评论回复点赞
         */
        fun likeCommentReply(replyId: String): Observable<Response<BaseModel>> {
            val param = DynamicClickPraiseParam()
            param.likeId = replyId
            // This differs from likeComment only by this literal; the id passed in is a reply id
            // but goes into the same likeId field.
            param.likeType = "REPLY"
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(7009)
            reqModel.body = param
            return service.reqBaseRes(reqBaseModel = reqModel)
        }

        /**
         * Adding (8024) and cancelling (8025) an attention take the same FriendAttentionParam
         * class but use separate codes and service methods.
         */
        fun addFriendAttention(param: FriendAttentionParam): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(8024)
            reqModel.body = param
            return service.addFriendAttention(reqBaseModel = reqModel)
        }

        fun cancelFriendAttention(param: FriendAttentionParam): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(8025)
            reqModel.body = param
            return service.cancelFriendAttention(reqBaseModel = reqModel)
        }

        /**
         *  公司添加收藏
         */
        fun favoriteCompanyAdd(companyId: String): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(8299)
            // The body map uses the snake_case key "company_id", unlike the camelCase "replyId"
            // used for reply deletion, so the key spelling has to match each request.
            reqModel.body = hashMapOf("company_id" to companyId)
            return service.reqBaseRes(reqBaseModel = reqModel)
        }

        /**
         * 公司取消收藏
         */
        fun favoriteCompanyCancel(companyId: String): Observable<Response<BaseModel>> {
            val reqModel = ReqBaseModel()
            reqModel.head = CommonHead(8600)
            // Cancelling sends the same one-key body as favoriteCompanyAdd through reqBaseRes; the
            // code 8600 instead of 8299 is the only difference.
            reqModel.body = hashMapOf("company_id" to companyId)
            return service.reqBaseRes(reqBaseModel = reqModel)
        }

    }
}
