/*
 * ViewModel for a post's detail screen: it loads the post, pages of its comments and video sizes,
 * and submits comments, deletions, pins and likes. Every network call follows the same chain: a
 * CommunityNetApi request through transformerThread, onErrorReturn turning a thrown error into a
 * Response via eResponse, and a doOnNext handler that checks succeed and posts to one of the
 * LiveData or SingleLiveEvent fields the UI observes. A successful detail load also stores the
 * post's privacy and collect values, and judgeRefreshListWhenExit later compares them with the
 * current bean to post EventBus change events. The remaining methods are pure helpers that pick
 * cover and player scale modes from media and view sizes.
 */
package com.norvozo.module_community.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.facebook.drawee.drawable.ScalingUtils
import com.norvozo.module_community.dialog.DynamicCommentEditDialog
import com.norvozo.module_community.entity.param.CommentParam
import com.norvozo.module_community.entity.param.DynamicDetailParam
import com.norvozo.module_community.entity.param.ReqCommentListParam
import com.norvozo.module_community.entity.param.ReqDelCommentParam
import com.norvozo.module_community.entity.param.ReqTopCommentParam
import com.norvozo.module_community.entity.result.Comment
import com.norvozo.module_community.entity.result.CommentActionModel
import com.norvozo.module_community.entity.result.CommentList
import com.norvozo.module_community.entity.result.CommentListResult
import com.norvozo.module_community.entity.result.CommentResult
import com.norvozo.module_community.entity.result.DynamicDetailResult
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.module_community.entity.result.DynamicShowCommentModel
import com.norvozo.module_community.manager.DynamicEventManager
import com.norvozo.module_community.model.DynamicDetailModel
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseViewModel
import com.tool.common.entity.BaseModel
import com.tool.common.entity.DynamicRemoteFileInfoBean
import com.tool.common.helper.SingleLiveEvent
import com.tool.common.map.MapDataManager
import com.tool.common.model.DynamicCollectStateChangeModel
import com.tool.common.model.SetPrivateOrPublicModel
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.videopreview.entity.FetchVideoBean
import com.tool.common.ui.videopreview.entity.VideoPlayBean
import com.tool.common.util.MediaUtils
import org.greenrobot.eventbus.EventBus
import retrofit2.Response

/**
 * 动态详情
 */
class DynamicDetailViewModel : BaseViewModel {

    /**
     * Set from the detail response and compared in judgeRefreshListWhenExit; while null, no
     * collect-change event is posted.
     */
    var originalMeCollect: Int? = null
    /**
     * Same role as originalMeCollect, but for the privacy setting and the private/public change
     * event.
     */
    var originalPrivacySetting: Int? = null

    constructor(application: Application) : super(application)

    /**
     * 动态资讯
     */
    val dynamicDetailLiveData = MutableLiveData<DynamicDetailModel>()

    /**
     * 获取视频的尺寸 宽高
     */
    val fetchVideoWidthAndHeightLiveData = SingleLiveEvent<DynamicRemoteFileInfoBean?>()

    /**
     * 评论数 动态
     */
    val commentTotalCountLiveData = MutableLiveData<Long>()

    /**
     * 获取评论
     */
    val dynamicCommentLiveData = SingleLiveEvent<Pair<Int, CommentList?>>()

    /**
     * 评论有渲染数据
     */
    val commentHasRenderLiveData = MutableLiveData<Boolean>()

    /**
     * 展示评论
     */
    val showCommentLiveData = SingleLiveEvent<DynamicShowCommentModel>()

    /**
     * 评论提交
     */
    val commentSubmitLiveData = SingleLiveEvent<Comment?>()

    /**
     * 评论操作 置顶、取消置顶、删除
     */
    val commentActionLiveData = SingleLiveEvent<CommentActionModel>()

    /**
     * 关联岗位 开关
     */
    val relatedJobsShowLiveData = SingleLiveEvent<Boolean>()

    private fun commentErrorResponse(t: Throwable): Response<CommentResult> {
        return eResponse<CommentResult>(t)
    }

    /**
     * On success it posts null rather than the new Comment, so observers learn only that the
     * submit succeeded; on failure nothing is posted.
     */
    private fun onCommentResponse(model: DynamicDetailViewModel, response: Response<CommentResult>) {
        if (response.succeed(failHintStr = "评论失败")) {
            model.commentSubmitLiveData.postValue(null)
        }
    }

    private fun delCommentErrorResponse(t: Throwable): Response<BaseModel> {
        return eResponse<BaseModel>(t)
    }

    /**
     * Action code 3 marks a deletion; codes 1 and 2 come from onTopCommentResponse.
     */
    private fun onDelCommentResponse(model: DynamicDetailViewModel, delComment: Comment, response: Response<BaseModel>) {
        if (response.succeed(failHintStr = "操作失败")) {
            model.commentActionLiveData.postValue(CommentActionModel(3, delComment))
        }
    }

    /**
     * Writes the fetched size into the caller's videoFileInfo object itself and posts that same
     * object; a null videoBean posts nothing.
     */
    private fun onVideoSizeFetched(videoFileInfo: DynamicRemoteFileInfoBean, model: DynamicDetailViewModel, videoBean: FetchVideoBean?) {
        if (videoBean != null) {
            videoFileInfo.videoWidth = videoBean.videoWidth
            videoFileInfo.videoHeight = videoBean.videoHeight
            model.fetchVideoWidthAndHeightLiveData.postValue(videoFileInfo)
        }
    }

    private fun commentListErrorResponse(t: Throwable): Response<CommentListResult> {
        return eResponse<CommentListResult>(t)
    }

    /**
     * A pair is posted even when the request fails, with a null list, so the observer always gets
     * an answer for the requested pageNum.
     */
    private fun onCommentListResponse(model: DynamicDetailViewModel, reqParam: ReqCommentListParam, response: Response<CommentListResult>) {
        var dyCommentList: CommentList? = null
        if (response.succeed(false)) {
            val body = response.body()
            if (body != null) {
                dyCommentList = body.data
            }
        }
        model.dynamicCommentLiveData.postValue(Pair(reqParam.pageNum, dyCommentList))
    }

    private fun dynamicDetailErrorResponse(t: Throwable): Response<DynamicDetailResult> {
        return eResponse<DynamicDetailResult>(t)
    }

    /**
     * hideProgress runs first and on every outcome, balancing showProgress in getDynamicDetail,
     * because onErrorReturn turns errors into responses that still reach this handler.
     */
    private fun onDynamicDetailResponse(model: DynamicDetailViewModel, response: Response<DynamicDetailResult>) {
        model.hideProgress()
        val isSuccess = response.succeed(true)
        val body = response.body()
        val dynamicDetail = body?.data

        // The stored originals are the baseline that judgeRefreshListWhenExit compares against; a
        // DynamicDetailModel is posted even if data is null.
        if (isSuccess) {
            model.originalPrivacySetting = dynamicDetail?.privacySetting
            originalMeCollect = dynamicDetail?.meCollect
            model.dynamicDetailLiveData.postValue(DynamicDetailModel(dynamicDetail))
        }
    }

    private fun likeCommentErrorResponse(t: Throwable): Response<BaseModel> {
        return eResponse<BaseModel>(t)
    }

    /**
     * A successful like only prints the message in debug builds; reacting to failure is left to
     * the onFail callback in likeComment.
     */
    private fun onLikeCommentResponse(response: Response<BaseModel>) {
        if (response.succeed(false)) {
            if (GlobalContext.isDebug()) {
                var body = response.body()
                println(body?.msg)
            }
        }
    }

    private fun topCommentErrorResponse(t: Throwable): Response<BaseModel> {
        return eResponse<BaseModel>(t)
    }

    /**
     * isTag is the comment's pinned state before the request, so code 1 is posted after pinning
     * and code 2 after unpinning.
     */
    private fun onTopCommentResponse(isTag: Boolean, comment: Comment, model: DynamicDetailViewModel, response: Response<BaseModel>) {
        if (response.succeed(failHintStr = "操作失败")) {
            val targetData = if (isTag) {
                CommentActionModel(2, comment)
            } else {
                CommentActionModel(1, comment)
            }
            model.commentActionLiveData.postValue(targetData)
        }
    }


    /**
     * 获取动态资讯
     */
    fun getDynamicDetail(reqParam: DynamicDetailParam) {
        showProgress()
        // The progress shown above is hidden in onDynamicDetailResponse, on both the success and
        // the error path.
        CommunityNetApi.getDynamicDetail(reqParam).transformerThread()
                .onErrorReturn { t -> dynamicDetailErrorResponse(t) }
                .doOnNext { response -> onDynamicDetailResponse(this@DynamicDetailViewModel, response) }
                .subscribe()
    }

    /**
     * 获取评论
     */
    fun getComment(reqParam: ReqCommentListParam) {
        CommunityNetApi.commentList(reqParam).transformerThread()
                .onErrorReturn { t -> commentListErrorResponse(t) }
                .doOnNext { response -> onCommentListResponse(this@DynamicDetailViewModel, reqParam, response) }
                .subscribe()
    }

    /**
     * 发表评论
     */
    fun comment(dynamicId: String, model: DynamicCommentEditDialog.SendContent) {

        // When no position is available, province, city and district are sent as null.
        val mapData = MapDataManager.getIns().pos

        val commentParam = CommentParam()
        commentParam.trendsId = dynamicId
        commentParam.content = model?.content ?: ""

        commentParam.province = mapData?.province
        commentParam.city = mapData?.city
        commentParam.district = mapData?.district
        // Only organization posts set personalPublic to "N"; otherwise the CommentParam default is
        // kept.
        if (model.isOrganization) {
            commentParam.personalPublic = "N"
        }

        // The attached files in model.file are converted into the parameter's OSS file list.
        commentParam.__ossFiles__ = commentParam.convert(model.file)

        CommunityNetApi.commentDynamic(commentParam).transformerThread()
                .onErrorReturn { t -> commentErrorResponse(t) }
                .doOnNext { response -> onCommentResponse(this@DynamicDetailViewModel, response) }
                .subscribe()
    }

    /**
     * 删除评论
     */
    fun delComment(delComment: Comment?) {
        // A null comment is ignored and no request is sent.
        if (delComment == null) return
        val delCommentParam = ReqDelCommentParam()
        delCommentParam.commentsId = delComment.commentsId
        delCommentParam.trendsId = delComment.trendsId
        CommunityNetApi.delComment(delCommentParam).transformerThread()
                .onErrorReturn { t -> delCommentErrorResponse(t) }
                .doOnNext { response -> onDelCommentResponse(this@DynamicDetailViewModel, delComment, response) }
                .subscribe()
    }

    /**
     * 对评论置顶操作
     */
    fun topComment(comment: Comment?){
        // A null comment is ignored.
        if (comment==null)return
        // isTopZero() true means the comment is pinned now. The request then carries only trendsId.
        // commentsId is sent only when pinning.
        val isTag = comment.isTopZero()
        val topCommentParam = ReqTopCommentParam()
        if (!isTag) {
            topCommentParam.commentsId = comment.commentsId
        }
        topCommentParam.trendsId = comment.trendsId
        CommunityNetApi.topComment(topCommentParam).transformerThread()
                .onErrorReturn { t -> topCommentErrorResponse(t) }
                .doOnNext { response -> onTopCommentResponse(isTag,comment,this@DynamicDetailViewModel, response) }
                .subscribe()
    }

    /**
     * 点赞 评论
     */
    fun likeComment(comment: Comment?, onFail: (() -> Unit)? = null){
        if (comment==null)return
        // A null commentsId is sent as an empty string.
        CommunityNetApi.likeComment(comment.commentsId ?:"").transformerThread()
                .onErrorReturn { t -> likeCommentErrorResponse(t) }
                .doOnNext { response -> onLikeCommentResponse(response); if (!response.succeed(false)) onFail?.invoke() }
                .subscribe()
    }

    /**
     * 获取视频宽高
     */
    fun fetchVideoWidthAndHeight(context: Context, videoPlayBean: VideoPlayBean, videoFileInfo: DynamicRemoteFileInfoBean) {
        // The callback may deliver null, in which case onVideoSizeFetched posts nothing.
        MediaUtils.fetchVideoWidthAndHeight(context, videoPlayBean) { videoBean ->
            onVideoSizeFetched(videoFileInfo, this@DynamicDetailViewModel, videoBean)
        }
    }

    /**
     * 获取 Activity 共享的 ViewModel
     */
    fun getDynamicDetailActivityViewModel(activity: FragmentActivity): DynamicDetailActivityViewModel {

        // ViewModelProvider scoped to the activity returns the same instance to every caller using
        // that activity, so fragments share state through it.
        return ViewModelProvider(activity).get(DynamicDetailActivityViewModel::class.java)
    }

    /**
     * 获取动态的bean
     */
    fun getDynamicRecommendBean(): DynamicRecommendBean? {
        // Null until a detail response has been posted.
        return dynamicDetailLiveData.value?.dynamicRecommendBean
    }

    /**
     * 根据图片宽高比问题获取缩放模式
     */
    fun getCoverScaleTypeByImageSize(viewWidth: Int, viewHeight: Int, videoFileInfo: DynamicRemoteFileInfoBean): ScalingUtils.ScaleType {
        // Missing or zero view or image sizes fall back to FIT_CENTER, which also keeps the
        // divisions below from dividing by zero.
        if (viewWidth == 0 || viewHeight == 0 || videoFileInfo.width == null || videoFileInfo.height == null) return ScalingUtils.ScaleType.FIT_CENTER

        if (videoFileInfo?.width == 0 || videoFileInfo?.height == 0) return ScalingUtils.ScaleType.FIT_CENTER

        // Both ratios are height over width from BigDecimalUtils.divide with scale 2. For example,
        // an image of 1080x1920 gives 1.78 against a 1080x1080 view's 1.00, so CENTER_CROP is
        // chosen; a 1920x1080 image gives 0.56 < 1.00, so FIT_CENTER is chosen.
        val r = BigDecimalUtils.divide(videoFileInfo.height!!.toFloat(), videoFileInfo.width!!, 2)

        val vr = BigDecimalUtils.divide(viewHeight, viewWidth, 2)
        if (r < vr) {
            return ScalingUtils.ScaleType.FIT_CENTER
        }
        return ScalingUtils.ScaleType.CENTER_CROP
    }


    /**
     * 根据视频宽高比问题获取缩放模式
     *
     * 返回播放器缩放模式 0 或 5
     */
    fun getVideoScreenScaleTypeByVideoSize(videoViewWidth: Int, videoViewHeight: Int, videoFileInfo: DynamicRemoteFileInfoBean): Int {
        // The same ratio test as getCoverScaleTypeByImageSize, but on the video size: missing or
        // zero sizes, or a video flatter than the view, give 0, and a video at least as tall as
        // the view gives 5.
        if (videoViewWidth == 0 || videoViewHeight == 0 || videoFileInfo.videoWidth == null || videoFileInfo.videoHeight == null) return 0

        if (videoFileInfo?.videoWidth == 0 || videoFileInfo?.videoHeight == 0) return 0

        val r = BigDecimalUtils.divide(videoFileInfo.videoHeight!!.toFloat(), videoFileInfo.videoWidth!!, 2)

        val vr = BigDecimalUtils.divide(videoViewHeight, videoViewWidth, 2)
        if (r < vr) {
            return 0
        }

        return 5
    }



    /**
     * 退出时判断需要刷新什么地方
     */
    fun judgeRefreshListWhenExit() {
        // Call this on exit, after getDynamicDetail; without a loaded bean or a trendsId it posts
        // nothing.
        val dynamicRecommendBean = getDynamicRecommendBean()

        if (dynamicRecommendBean == null) return
        if (TextUtils.isEmpty(dynamicRecommendBean?.trendsId)) return

        // A null original means the detail never loaded successfully or the field was null, so no
        // comparison is made.
        if (originalPrivacySetting != null) {
            if (originalPrivacySetting != dynamicRecommendBean.privacySetting) {
                // 隐私状态变动刷新列表
                EventBus.getDefault().post(DynamicEventManager.SetPrivateOrPublicChange(SetPrivateOrPublicModel(dynamicRecommendBean.trendsId!!, dynamicRecommendBean.privacySetting)))
            }
        }

        if (originalMeCollect != null) {
            if (originalMeCollect != dynamicRecommendBean.meCollect) {
                // 收藏状态变动
                EventBus.getDefault().post(DynamicEventManager.DynamicCollectStateChange(DynamicCollectStateChangeModel(dynamicRecommendBean.trendsId!!, dynamicRecommendBean.meCollect)))
            }
        }
    }
}
