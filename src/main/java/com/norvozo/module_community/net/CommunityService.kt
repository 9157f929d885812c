/*
 * Declares the community module's network calls as a Retrofit interface, so Retrofit generates the
 * implementation that sends each request. Every call is a POST to the same "/api" path with an
 * "encrypt" header that defaults to "1" and a ReqBaseModel as the body. Nothing in the path or
 * headers tells one operation from another. Only the contents of the ReqBaseModel and the declared
 * result type differ, so the body the caller builds is what selects the operation. Each call
 * returns a cold RxJava Observable, so no request is sent until something subscribes to it.
 */
package com.norvozo.module_community.net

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
import com.norvozo.module_community.entity.result.SaveArticleDraftResult
import com.norvozo.module_community.entity.result.SearchUserResult
import com.norvozo.module_community.entity.result.VideoDynamicDetailListResult
import com.tool.common.entity.BaseModel
import com.tool.common.entity.BaseResponse
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.JobSearchResult
import com.tool.common.entity.ReqBaseModel
import com.tool.common.entity.result.AliYunUploadParamResult
import com.tool.common.entity.result.AliYunUrlResult
import com.tool.common.entity.result.ReservationLiveResult
import com.tool.common.entity.result.TopicListResult
import com.tool.common.entity.result.TopicSearchResult

import io.reactivex.Observable

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * Each result is wrapped in retrofit2.Response, so an HTTP error status such as 404 or 500 still
 * arrives through onNext as a Response. Callers must check isSuccessful() and the body themselves;
 * onError fires only when no response is obtained at all, such as on an I/O failure or a failure
 * to convert the body. The "1" default for the encrypt header applies only to Kotlin callers who
 * leave that argument out, and passing another value sends that value instead. Many methods share
 * a result type, so the type alone does not show which operation a response came from.
 */
interface CommunityService {
    /**
     * 获取圈子列表
     */
    @POST("/api")
    fun getCommunityHomeDynamicList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<CommunityHomeDynamicListResult>>

    /**
     * 获取圈子动态列表
     */
    @POST("/api")
    fun getOrgnizationDynamicList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<OrgnizationDynamicListResult>>

    /**
     * 发布动态
     */
    @POST("/api")
    fun publishDynamic(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<PublishDynamicResult>>

    /**
     * 保存图文草稿
     */
    @POST("/api")
    fun saveArticleDynamicDraft(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<SaveArticleDraftResult>>

    /**
     * 获取草稿箱列表
     */
    @POST("/api")
    fun getDraftList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<DynamicRecommendListResult>>

    /**
     * 获取草稿箱数量
     */
    @POST("/api")
    fun getDynamicDraftNum(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<DynamicDraftNumResult>>

    /**
     * 通用请求，返回基础结果
     */
    @POST("/api")
    fun reqBaseRes(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<BaseModel>>

    /**
     * 获取个人主页用户数据
     */
    @POST("/api")
    fun reqHomePageUserData(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<BaseResponse<HomePageUser>>>

    /**
     * 添加关注
     */
    @POST("/api")
    fun addFriendAttention(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<BaseModel>>

    /**
     * 取消关注
     */
    @POST("/api")
    fun cancelFriendAttention(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<BaseModel>>

    /**
     * 动态列表页
     */
    @POST("/api")
    fun getDynamicRecommendList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<DynamicRecommendListResult>>

    /**
     * 动态列表页搜索
     */
    @POST("/api")
    fun getDynamicSearchList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<DynamicRecommendListResult>>

    /**
     * 获取频道列表
     */
    @POST("/api")
    fun getSelectChannelList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<ChannelListResult>>

    /**
     * 删除动态
     */
    @POST("/api")
    fun delDynamic(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<BaseModel>>

    /**
     * 获取阿里云上传参数
     */
    @POST("/api")
    fun getAliYunUploadParam(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<AliYunUploadParamResult>>

    /**
     * 动态点赞/取消点赞
     */
    @POST("/api")
    fun clickPraiseDynamic(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<BaseModel>>

    /**
     * 收藏/取消收藏动态
     */
    @POST("/api")
    fun collectDynamic(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<BaseModel>>

    /**
     * 获取动态详情
     */
    @POST("/api")
    fun getDynamicDetail(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<DynamicDetailResult>>

    /**
     * 获取评论列表
     */
    @POST("/api")
    fun commentList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<CommentListResult>>

    /**
     * 评论动态/回复评论
     */
    @POST("/api")
    fun commentDynamic(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<CommentResult>>

    /**
     * 删除动态草稿
     */
    @POST("/api")
    fun deleteDynamicDraft(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<BaseModel>>


    //---------------------直播-------------------------------
    /**
     * 直播列表
     */
    @POST("/api")
    fun getAudienceLiveList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<CommunityLiveListResult>>

    /**
     * 已关注直播列表
     */
    @POST("/api")
    fun getAttentionLiveList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<CommunityLiveListResult>>

    /**
     * 正在直播的列表
     */
    @POST("/api")
    fun getAllLivingList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<CommunityLiveListResult>>

    /**
     * 设置公开/私密
     */
    @POST("/api")
    fun setPrivateOrPublic(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<BaseModel>>

    /**
     * 视频动态详情列表
     */
    @POST("/api")
    fun getVideoDynamicDetailList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<VideoDynamicDetailListResult>>

    /**
     * 预约/取消预约直播
     */
    @POST("/api")
    fun reservationLive(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<ReservationLiveResult>>

    /**
     * 获取动态活动列表
     */
    @POST("/api")
    fun reqDynamicDoings(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<DynamicDoingsResult>>

    /**
     * 获取动态页列表话题
     */
    @POST("/api")
    fun getTopicList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<TopicListResult>>

    /**
     * 搜索职位
     */
    @POST("/api")
    fun searchJob(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<JobSearchResult>>

    /**
     * 话题搜索
     */
    @POST("/api")
    fun topicSearch(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<TopicSearchResult>>

    /**
     * 话题收藏列表
     */
    @POST("/api")
    fun getDynamicTopicCollectionList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<DynamicTopicCollectionListResult>>

    /**
     * 话题详情
     */
    @POST("/api")
    fun getDynamicTopicDetail(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<DynamicTopicDetailResult>>

    /**
     * 获取直播回放分组
     */
    @POST("/api")
    fun getLivePlaybackGroup(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<CommunityLivePlaybackGroupResult>>

    /**
     * 获取直播回放列表
     */
    @POST("/api")
    fun getLivePlaybackList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<CommunityLivePlaybackListResult>>

    /**
     * 搜索用户列表
     */
    @POST("/api")
    fun getSearchUserList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<SearchUserResult>>

    /**
     * 根据阿里云上传结果获取图片地址
     */
    @POST("/api")
    fun getImageUrlByAliYunResult(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<AliYunUrlResult>>

    //----------------话题榜单-----------------
    /**
     * 获取话题榜单列表
     */
    @POST("/api")
    fun getTopList(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<DynamicTopListResult>>

    /**
     * 获取话题榜单tab
     */
    @POST("/api")
    fun getTopListTabs(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<DynamicTopListTabsResult>>

    /**
     * 置顶/取消置顶
     */
    @POST("/api")
    fun pinTop(
        @Header("encrypt") encrypt: String = "1",
        @Body reqBaseModel: ReqBaseModel
    ): Observable<Response<DynamicPinTopResult>>
}
