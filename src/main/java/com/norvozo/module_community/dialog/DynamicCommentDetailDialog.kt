/*
 * Shows one comment and its paged replies in a bottom sheet, with the comment drawn as the list
 * header. setData stores the comment and loads page 1. loadReplies then hands each page to
 * ListLoadHelper, which also draws the empty and failure layouts. Taps open the shared edit
 * dialog, and its confirm action calls sendReply, which reloads from page 1 when the send
 * succeeds. Long presses open an action dialog that goes through handleAction. Likes update the
 * row at once and are undone if the server fails, while a deletion changes the list and count only
 * after the server succeeds.
 */
package com.norvozo.module_community.dialog

import android.app.Activity
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicCommentReplyAdapter
import com.norvozo.module_community.databinding.DialogDynamicCommentDetailBinding
import com.norvozo.module_community.entity.param.ReplyCommentParam
import com.norvozo.module_community.entity.param.ReqCommentReplyListParam
import com.norvozo.module_community.entity.result.Comment
import com.norvozo.module_community.net.CommunityNetApi
import com.norvozo.module_community.view.CommentDetailDialogHeaderView
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.manager.GrayManager
import com.tool.common.manager.ListLoadHelper
import com.tool.common.manager.PageJumpManager
import com.tool.common.map.MapDataManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.util.ClipBoardUtil
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.norvozo.util_base_module.func.Action0
import com.tool.common.util.optional.Action2
import com.tool.common.util.optional.Action1

class DynamicCommentDetailDialog(context: Context) :
    BottomSheetDialog(context, R.style.BottomSheetDialog) {

    /**
     * The binding is built on first access, and initView reaches it from init, so it is inflated
     * while the dialog is being constructed.
     */
    private val binding: DialogDynamicCommentDetailBinding by lazy {
        DynamicCommentDetailDialogInflater(this).invoke() as DialogDynamicCommentDetailBinding
    }

    /**
     * The sheet height is 80% of the screen, so a 2000 px screen gives 1600 px.
     */
    private val maxHeight = (DisplayUtil.getScreenHeight() * 0.8).toInt()
    /**
     * The adapter starts without data, and pages reach it through loadHelper.
     */
    private val adapter = DynamicCommentReplyAdapter(null)
    /**
     * The header is added to the adapter, so item positions from listeners exclude it, and refresh
     * calls must add headerLayoutCount back.
     */
    private val headerView by lazy { CommentDetailDialogHeaderView(context) }

    /**
     * The comment set by setData gives the commentsId for loading, and it is the default reply
     * target.
     */
    private var comment: Comment? = null
    /**
     * This must be set before the edit dialog is first used, because that lazy dialog copies it
     * only once. It is also passed to the image preview.
     */
    var mActivity: Activity? = null

    /**
     * 回复数量,用来判断是否加载全部后需要显示空布局
     */
    private var replyNum = 0L

    /**
     * 需要定位到的评论 id
     */
    private var anchorCommentId: String? = null

    /**
     * 需要定位到的回复 id
     */
    private var anchorReplyId: String? = null

    /**
     * Looks up the Material bottom-sheet container in the window and returns null when there is no
     * window or no such view.
     */
    private fun getBottomSheetBehavior(): BottomSheetBehavior<View>? {
        window?.let {
            it.findViewById<View?>(com.google.android.material.R.id.design_bottom_sheet)?.let { view ->
                return BottomSheetBehavior.from(view)
            }
        }
        return null
    }

    /**
     * This is created at the end of initView, so every use goes through a null-safe call.
     */
    private var loadHelper: ListLoadHelper<Comment>? = null

    /**
     * One edit dialog is reused for every reply, and it has no dim behind it.
     */
    private val commentEditDialog: DynamicCommentEditDialog by lazy {
        DynamicCommentEditDialog(context).apply {
            mActivity = this@DynamicCommentDetailDialog.mActivity
            behindDim = false
        }
    }

    /**
     * The page number starts at 1 and goes up on load-more. A failed page above 1 lowers it again,
     * and resetAndLoad sets it back to 1.
     */
    private var pageNum = 1

    init {
        initView()
    }

    private fun initView() {
        // If the root has no layout params yet, the 80% height is not applied.
        binding.root.layoutParams?.let {
            it.height = maxHeight
        }
        getBottomSheetBehavior()?.let {
            it.state = BottomSheetBehavior.STATE_EXPANDED
            it.skipCollapsed = true
        }

        binding.ivBack.setOnClickListener {
            dismiss()
        }
        binding.tvEdit.setOnClickListener {
            showCommentEdit()
        }
        // Pull-to-refresh is off, so new pages come only from load-more or a reset.
        binding.refreshLayout.setEnableRefresh(false)
        binding.recycler.layoutManager = XLinearLayoutManager(context)
        binding.recycler.adapter = adapter
        adapter.addHeaderView(headerView)
        adapter.addChildClickViewIds(
            R.id.like_container, R.id.tv_content,
            R.id.iv_portrait, R.id.comment_pic
        )
        adapter.addChildLongClickViewIds(R.id.tv_content)
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.getItem(position)
            when (view.id) {
                R.id.iv_portrait -> {
                    PageJumpManager.Mine.openHomePage(
                        item.imId,
                        item.userIdentity,
                        item.companyHomePage
                    )
                }
                R.id.like_container -> {
                    likeComment(item, position)
                }
                R.id.tv_content -> {
                    showCommentEdit(item)
                }
                R.id.comment_pic -> {
                    // Only the first attached picture is previewed
                    val file = item.files?.getOrNull(0)
                    PreviewImageActivity.launch(
                        mActivity, mActivity?.let {
                            PreviewImageIntentBuilder.with(it)
                                .enableIndicator(false)
                                .enableSaveImg(true)
                                .images(arrayListOf(PreviewImageBean(file?.smallUrl, file?.url)))
                                .params(PreviewExtraParams(0))
                                .build()
                        }
                    )
                }
            }
        }

        adapter.setOnItemClickListener { _, _, position ->
            showCommentEdit(adapter.getItem(position))
        }
        // Returns true for any child view, even one other than tv_content.
        adapter.setOnItemChildLongClickListener { _, view, position ->
            if (view.id == R.id.tv_content) {
                showActionDialog(position)
            }

            true
        }
        adapter.setOnItemLongClickListener { _, _, position ->
            showActionDialog(position)
            true
        }

        // The page number is raised before the request, which is why loadReplies lowers it on
        // failure.
        binding.refreshLayout.setOnLoadMoreListener {
            pageNum++
            loadReplies()
        }
        loadHelper = ListLoadHelper(context, binding.refreshLayout, binding.recycler, adapter)
    }

    /**
     * A null comment does nothing. Id 1 edits, 2 copies and 5 asks before deleting, and any other
     * id is ignored.
     */
    private fun handleAction(actionId: Int, comment: Comment?) {
        if (comment == null) {
            return
        }
        when (actionId) {
            1 -> {
                showCommentEdit(comment)
            }
            2 -> {
                // A null content copies an empty string.
                ClipBoardUtil.addToClipboard(GlobalContext.getAppContext(), comment.content ?: "")
                ToastUtils.show("已复制到剪切板")
            }
            5 -> {
                val deleteDialog = ConfirmDialog(context)
                deleteDialog.setContent("确认删除此评论？")
                // The delete runs only when the right button of the confirm dialog is pressed.
                deleteDialog.rightClickAction = Action0 {
                    deleteComment(comment)
                }
                deleteDialog.show()
            }
        }
    }

    private fun likeComment(comment: Comment?, position: Int) {
        // The like is set only when meLike is not 1, which includes a null comment or a null
        // meLike. With meLike 1 it becomes an unlike.
        val like = !(comment?.meLike == 1)
        comment?.like(like)
        // The row is updated before the request. Position 3 with one header refreshes adapter
        // index 4.
        adapter.notifyItemChanged(
            position + adapter.headerLayoutCount,
            100
        )

        // A missing replyId is sent as an empty string.
        CommunityNetApi.likeCommentReply(comment?.replyId ?: "")
            .transformerThread()
            .onErrorReturn {
                // Errors are turned into a response, so doOnNext runs for both network failure and
                // server failure.
                eResponse(it)
            }
            .doOnNext {
                if (GlobalContext.isDebug()) {
                    println(
                        it.body()?.msg
                    )
                }
                if (!it.succeed(false)) {
                    // On failure the like is flipped back and the same row is refreshed again.
                    comment?.like(!like)
                    adapter.notifyItemChanged(
                        position + adapter.headerLayoutCount,
                        100
                    )
                }
            }
            .subscribe()
    }

    private fun loadReplies() {
        val param = ReqCommentReplyListParam()
        param.pageNum = pageNum
        param.commentsId = comment?.commentsId
        // The anchor reply id is sent only when the anchor comment is the one being shown and the
        // reply id is not empty. It is then sent with every page, not only page 1.
        if (anchorCommentId==param.commentsId && !anchorReplyId.isNullOrEmpty()){
            param.replyId = anchorReplyId
        }
        CommunityNetApi.commentReplyList(
            param
        ).transformerThread()
            .onErrorReturn {
                eResponse(it)
            }
            .doOnNext {
                val succeed = it.succeed(false)
                val data = if (succeed) {
                    it.body()
                } else {
                    null
                }
                if (succeed) {
                    if (param.pageNum == 1) {
                        // The total is read only from page 1, and a missing total counts as 0.
                        replyNum = it.body()?.data?.total ?: 0L
                        headerView.setReplyNum(replyNum)
                    }
                    // renderSuccessUI gets the page number and the list, which may be null if the
                    // body has none.
                    loadHelper?.renderSuccessUI(param.pageNum, data?.data?.list)
                } else {
                    loadHelper?.renderFailureUI(param.pageNum)
                    //分页时失败要自减
                    if (pageNum > 1) {
                        // Page 1 is never lowered, so the next load-more still asks for page 2.
                        pageNum--
                    }
                }
                loadHelper?.apply {
                    // Moves the empty layout's top image down by the header height so it sits
                    // below the header. If the header has not been laid out, the margin may be 0.
                    this.emptySceneLayout?.mContainter?.apply {
                        this.findViewById<View?>(R.id.iv_top_view)?.apply {
                            (this.layoutParams as? ConstraintLayout.LayoutParams)?.let {
                                it.topMargin = headerView.height
                            }
                        }
                    }
                }

            }
            .subscribe()
    }

    private fun showActionDialog(position: Int) {
        val actionDialog = DynamicCommentActionDialog(context)

        // The item at the given position is passed with true.
        actionDialog.setData(adapter.getItem(position), true)
        actionDialog.clickAction = Action2 { actionId: Int, comment: Comment? ->
            handleAction(
                actionId,
                comment
            )
        }
        actionDialog.show()
    }

    /**
     * Call this before setData, because setData starts the first load and that load reads the
     * anchors.
     */
    fun setAnchorReply(commentId: String?, replyId: String?) {
        anchorCommentId = commentId
        anchorReplyId = replyId
    }

    private fun resetAndLoad() {
        pageNum = 1
        loadReplies()
    }

    private fun sendReply(
        currentComment: Comment?,
        model: DynamicCommentEditDialog.SendContent,
    ) {
        // With no target comment, nothing is sent.
        if (currentComment == null) return
        // The location comes from MapDataManager. If no position is stored, province, city and
        // district stay null.
        val lastOption = MapDataManager.ins.getPos()
        val param = ReplyCommentParam().apply {
            trendsId = currentComment.trendsId ?: ""
            parentReplyId = currentComment.replyId
            content = model.content ?: ""
            province = lastOption?.province
            city = lastOption?.city
            district = lastOption?.district
            commentsId = currentComment.commentsId
            // personalPublic is set only for organization posts and is left as is otherwise.
            if (model.isOrganization) {
                personalPublic = "N"//发布时可以指定机构账号发
            }
            __ossFiles__ = convert(model.file)
        }

        CommunityNetApi.commentReply(
            param
        ).transformerThread()
            .onErrorReturn {
                eResponse(it)
            }
            .doOnNext {
                // On success the editor is cleared and closed, and the list reloads from page 1.
                // On failure the typed text stays in the editor.
                val succeed = it.succeed(failHintStr = "操作失败")
                if (succeed) {
                    ToastUtils.show("评论已发布")
                    commentEditDialog.clear()
                    commentEditDialog.dismiss()
                    resetAndLoad()
                }
            }
            .subscribe()
    }

    private fun deleteComment(comment: Comment) {
        CommunityNetApi.delCommentReply(comment.replyId ?: "")
            .transformerThread()
            .onErrorReturn {
                eResponse(it)
            }
            .doOnNext {
                if (it.succeed(failHintStr = "删除失败")) {
                    ToastUtils.show("删除成功")
                    // Removal is by comment object, and the count is lowered for each successful
                    // delete.
                    adapter.remove(comment)
                    replyNum--
                    headerView.setReplyNum(replyNum.coerceAtLeast(0))
                    if (replyNum <= 0) {
                        // The empty layout appears once the count reaches 0 or less.
                        loadHelper?.renderEmpty(true)
                    }
                }
            }
            .subscribe()
    }

    fun setData(data: Comment?) {
        this.comment = data
        headerView.setData(data)
        // Replaces the header and reloads from page 1, whatever pages were loaded before.
        resetAndLoad()
    }


    fun showCommentEdit(selectComment: Comment? = null) {
        // When GrayManager does not allow comments, a toast is shown and the editor stays closed.
        if (!GrayManager.isShowCommunityComment()) {
            ToastUtils.show("暂不支持评论")
            return
        }
        // With no reply selected, the reply goes to the top comment.
        val replyTo = selectComment ?: comment
        commentEditDialog.setHint("回复 ${replyTo?.nickname}：")
        // The confirm action is replaced on each call, so the shared editor sends to the most
        // recently chosen target.
        commentEditDialog.confirmAction = Action1 {
            sendReply(replyTo, it)
        }
        commentEditDialog.show()
    }
}
