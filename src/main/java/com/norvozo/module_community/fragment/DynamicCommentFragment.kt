/*
 * Shows the paged comment list of one dynamic and its comment actions, using a view model that the
 * host activity owns and keys by detail uuid and dynamic id. createViewModel reads the arguments
 * and then fetches that view model. onViewCreated wires the list, listeners and observers, then
 * asks for page 1. Each response comes back through dynamicCommentLiveData, where pageNum (shared
 * with the load-more listener) decides whether the total is refreshed or the page number is rolled
 * back. Row taps open detail, action and edit dialogs, and their results return through LiveData
 * as a reload of page 1 or a local removal.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicCommentAdapter
import com.norvozo.module_community.databinding.FragmentDynamicCommentBinding
import com.norvozo.module_community.dialog.DynamicCommentActionDialog
import com.norvozo.module_community.dialog.DynamicCommentDetailDialog
import com.norvozo.module_community.dialog.DynamicCommentEditDialog
import com.norvozo.module_community.entity.param.ReqCommentListParam
import com.norvozo.module_community.entity.result.Comment
import com.norvozo.module_community.utils.DynamicUtils
import com.norvozo.module_community.viewmodel.DynamicDetailViewModel
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.ui_base_module.view.placeholder.bean.EmptyBean
import com.norvozo.ui_base_module.view.placeholder.layout.EmptySceneLayout
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.entity.DynamicRemoteFileInfoBean
import com.tool.common.manager.GrayManager
import com.tool.common.manager.ListLoadHelper
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.util.ClipBoardUtil
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2
import com.norvozo.util_base_module.func.Action0

class DynamicCommentFragment : BaseMVVMFragment<DynamicDetailViewModel>(R.layout.fragment_dynamic_comment) {
    private val bindingDelegate = FragmentBindingDelegate(FragmentDynamicCommentBinding::class.java, true)
    private val binding: FragmentDynamicCommentBinding by bindingDelegate
    /**
     * initArguments turns a missing dynamicId, commentId or replyId into "", while
     * dynamicDetailUuid stays null when absent.
     */
    private var dynamicId: String? = null
    private var dynamicDetailUuid:String? = null
    private var commentId: String? = null
    private var replyId: String? = null
    /**
     * Opens the comment editor as soon as initView runs.
     */
    private var showEditOnOpen = false
    private var listLoadHelper: ListLoadHelper<Comment>? = null
    /**
     * Makes commentHasRenderLiveData fire only for the first list response this instance handles.
     */
    private var hasRenderedComments = false
    private var hasPendingReload = false
    /**
     * Holds the total from the last page-1 response and drops by one on each local delete;
     * refreshCommentCount keeps it at zero or above.
     */
    private var commentTotal = 0L
    /**
     * Set to 1 by initData, raised by load-more, and lowered again by the observer when a page
     * comes back empty.
     */
    private var pageNum: Int = 1
        set(value) {
            field = value
        }
    /**
     * Built with no data so initView can attach it to the list before any response arrives.
     */
    private var commentAdapter: DynamicCommentAdapter = DynamicCommentAdapter(null)

    /**
     * Lazy because it needs a context and activity, so it is built on first use after attach. A
     * confirmed draft is sent for dynamicId (or "" when null), and success comes back through
     * commentSubmitLiveData.
     */
    private val editDialog: DynamicCommentEditDialog by lazy {
        DynamicCommentEditDialog(requireContext()).apply {
            mActivity = requireActivity()
            confirmAction = Action1 { info ->
                mViewModel?.comment(dynamicId ?: "", info)
            }
        }
    }

    companion object {
        /**
         * The bundle becomes the fragment arguments, so it must carry the keys that initArguments
         * reads.
         */
        fun getInstance(bundle: Bundle): DynamicCommentFragment {
            val fragment = DynamicCommentFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * initArguments must run first because the view model key is built from dynamicDetailUuid and
     * dynamicId; with the same key, other parts of the activity get the same instance.
     */
    override fun createViewModel(provider: ViewModelProvider?) {
        initArguments()
        mViewModel = getActivityViewModel(DynamicUtils.getDynamicViewModelKey(dynamicDetailUuid,dynamicId,DynamicDetailViewModel::class.java), DynamicDetailViewModel::class.java)
    }

    /**
     * The adapter is attached in initView before ListLoadHelper wraps it, and observers are
     * registered before initData sends the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initLiveDataObserve()
        initData()
    }



    private fun initArguments() {
        dynamicId = arguments?.getString("dynamic_id") ?: ""
        dynamicDetailUuid = arguments?.getString("dynamic_detail_uuid")
        commentId = arguments?.getString("comment_id") ?: ""
        replyId = arguments?.getString("reply_id") ?: ""
        showEditOnOpen = arguments?.getBoolean("show_edit") ?: false
    }

    /**
     * Used for the first load, after a comment is submitted and after pin or unpin, so each of
     * these reloads from page 1.
     */
    private fun initData() {
        pageNum = 1
        requestComments()
    }

    private fun initEventListener() {
        // The page number is raised before the request. If that page comes back empty, the
        // observer lowers it so the next load-more asks for it again.
        binding.refreshLayout.setOnLoadMoreListener {
            pageNum++
            requestComments()
        }
        // ListLoadHelper renders results into the refresh layout and list; its empty scene gets a
        // custom image, a prompt and 50dp of bottom space converted to pixels.
        listLoadHelper = ListLoadHelper<Comment>(
            mActivity,
            binding.refreshLayout,
            binding.rvList,
            commentAdapter
        ).also { helper ->
            helper.getEmptySceneLayout()?.apply {
                val emptyBean = EmptyBean().apply {
                    type = EmptySceneLayout.EMPTY_SCENE_TYPE.EMPTY_DEFAULT
                    imageResId = R.drawable.empty_dynamic_comment
                    title = "暂无评论，发表第一条评论吧"
                    viewBottomHeight = DisplayUtil.dip2px(50f)
                }
                setEmptyBean(emptyBean)
            }
        }
    }

    private fun initLiveDataObserve() {
        // it.first is passed through to renderSuccessUI unchanged, and it.second carries the page
        // list and total.
        mViewModel?.dynamicCommentLiveData?.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            var commentListData: List<Comment>? = null
            // The total is read only when pageNum is 1, so load-more pages do not overwrite the
            // header count. The check uses pageNum at the time the response arrives, not the page
            // that was requested.
            if (pageNum == 1) {
                val commentList = it.second
                val total = commentList?.total ?: 0L
                refreshCommentCount(total)
            }
            commentListData = it.second?.list
            listLoadHelper?.renderSuccessUI(it.first, commentListData)
            // For example, if page 3 returns an empty list, pageNum drops back to 2 and the next
            // load-more asks for page 3 again.
            if (commentListData.isNullOrEmpty()) {
                if (pageNum > 1) {
                    pageNum--
                }
            }
            if (!hasRenderedComments) {
                mViewModel?.commentHasRenderLiveData?.postValue(true)
            }
            hasRenderedComments = true
        }

        // Any emitted value opens the editor, still subject to the gate in showEditDialog.
        mViewModel?.showCommentLiveData?.observe(viewLifecycleOwner) {
            showEditDialog()
        }

        // After a successful submit, the draft is cleared and the list reloads from page 1, so the
        // new comment and the new total both appear.
        mViewModel?.commentSubmitLiveData?.observe(viewLifecycleOwner) {
            ToastUtils.show("评论已发布")
            editDialog.clear()
            editDialog.dismiss()
            initData()
        }

        // Codes 1 and 2 (pin, unpin) reload page 1 because the order changes. Code 3 removes the
        // row locally without a refetch. For example, with a total of 1 a delete makes it 0, the
        // header shows "评论" and the empty scene is shown.
        mViewModel?.commentActionLiveData?.observe(viewLifecycleOwner) {
            if (it == null) {
                return@observe
            }
            if (it.action == 1) {
                ToastUtils.show("置顶成功")
                initData()
            } else if (it.action == 2) {
                ToastUtils.show("取消置顶成功")
                initData()
            } else if (it.action == 3) {
                ToastUtils.show("删除成功")
                commentAdapter.remove(it.comment)
                commentTotal = commentTotal - 1
                refreshCommentCount(commentTotal)
                if (commentTotal <= 0) {
                    listLoadHelper?.renderEmpty(true)
                }
            }
        }
    }

    private fun initView() {
        // Only load-more is enabled, so page 1 is refetched only through initData.
        binding.refreshLayout.setEnableRefresh(false)
        binding.rvList.layoutManager = XLinearLayoutManager(requireContext())
        binding.rvList.adapter = commentAdapter
        // Only child views registered here reach the child click and long-click listeners below.
        commentAdapter.addChildClickViewIds(R.id.like_container, R.id.tv_reply_tip, R.id.tv_content, R.id.iv_portrait, R.id.comment_pic)
        commentAdapter.addChildLongClickViewIds(R.id.tv_content)
        commentAdapter.setOnItemChildClickListener { adapter, view, position ->
            val item = commentAdapter.getItem(position)
            when (view.id) {
                R.id.like_container -> toggleLike(item, position)
                R.id.tv_content -> showCommentDetail(item, true)
                R.id.tv_reply_tip -> showCommentDetail(item)
                R.id.iv_portrait -> PageJumpManager.Mine.openHomePage(item.imId, item.userIdentity, item.companyHomePage)
                R.id.comment_pic -> {
                    // Only the first attached file is previewed. With no files, the preview bean
                    // gets null urls.
                    val selectedFile: DynamicRemoteFileInfoBean? = item.files?.getOrNull(0)
                    PreviewImageActivity.launch(
                        requireActivity(),
                        PreviewImageIntentBuilder.with(requireActivity())
                            .enableIndicator(false)
                            .enableSaveImg(true)
                            .images(
                                arrayListOf(
                                    PreviewImageBean(
                                        selectedFile?.smallUrl,
                                        selectedFile?.url
                                    )
                                )
                            )
                            .params(PreviewExtraParams(0))
                            .build()
                    )
                }
            }
        }
        commentAdapter.setOnItemClickListener { _, _, position ->
            showCommentDetail(commentAdapter.getItem(position), true)
        }
        // Returning true consumes the long press. Only the content text opens the action dialog;
        // other child views do nothing here.
        commentAdapter.setOnItemChildLongClickListener { _, view, position ->
            if (view.id == R.id.tv_content) {
                showActionDialog(position)
            }
            true
        }
        // A long press on the rest of the row opens the same action dialog.
        commentAdapter.setOnItemLongClickListener { _, _, position ->
            showActionDialog(position)
            true
        }

        if (showEditOnOpen) {
            showEditDialog()
        }
    }

    private fun toggleLike(comment: Comment?, position: Int) {
        // The like request is sent with the comment in its current state. The local flip then
        // happens right away and is undone if the request fails. meLike == 1 counts as liked, and
        // any other value as not liked.
        val liked = comment?.meLike == 1
        mViewModel?.likeComment(comment) {
            comment?.like(liked)
            commentAdapter.notifyItemChanged(position, 100)
        }
        comment?.like(!liked)
        commentAdapter.notifyItemChanged(position, 100)
    }

    /**
     * initArguments stores a missing comment id as "", so the empty check is what keeps commentsId
     * unset in that case.
     */
    private fun requestComments() {
        val param = ReqCommentListParam()
        param.pageNum = pageNum
        param.trendsId = dynamicId
        if (!commentId.isNullOrEmpty()) {
            param.commentsId = commentId
        }
        mViewModel?.getComment(param)
    }

    /**
     * For example, a total of 12 shows "评论·12", while 0 or a negative value shows "评论" and stores
     * 0. The clamped value is also posted to the shared view model.
     */
    private fun refreshCommentCount(total: Long) {
        commentTotal = total.coerceAtLeast(0L)
        binding.tvCommentCount.text = if (commentTotal > 0) "评论·$commentTotal" else "评论"
        mViewModel?.commentTotalCountLiveData?.postValue(commentTotal)
    }


    /**
     * A new dialog is created for each call and anchored on the commentId and replyId from the
     * arguments. When it closes, the comment's row is re-bound if the comment is still in the
     * adapter. When isSample is true, the dialog's editor opens right after show.
     */
    private fun showCommentDetail(comment: Comment?, isSample: Boolean = false) {
        val commentDetailDialog = DynamicCommentDetailDialog(requireContext())
        commentDetailDialog.mActivity = requireActivity()
        commentDetailDialog.setAnchorReply(commentId, replyId)
        commentDetailDialog.setData(comment)
        commentDetailDialog.show()
        commentDetailDialog.setOnDismissListener {
            val commentPosition = commentAdapter.getItemPosition(comment)
            if (commentPosition != -1) {
                commentAdapter.notifyItemChanged(commentPosition)
            }
        }
        if (isSample){
            commentDetailDialog.showCommentEdit()
        }
    }

    private fun showEditDialog() {
        // When GrayManager reports comments as off, only a toast is shown and the editor stays
        // closed.
        if (!GrayManager.isShowCommunityComment()) {
            ToastUtils.show("暂不支持评论")
            return
        }
        editDialog.show()
    }

    /**
     * The adapter item at the pressed position is handed to the dialog, and the chosen type comes
     * back with it through handleCommentAction.
     */
    private fun showActionDialog(position: Int) {
        val dialog = DynamicCommentActionDialog(requireContext())
        val comment = commentAdapter.getItem(position)
        dialog.setData(comment)
        dialog.clickAction = Action2 { type, comment1 -> handleCommentAction(type, comment1) }
        dialog.show()
    }

    private fun handleCommentAction(type: Int, comment: Comment?) {
        if (comment == null) {
            return
        }
        // 1-查看详情  2-复制 3-置顶  4-取消置顶  5-删除
        if (type == 1) {
            showCommentDetail(comment, true)
        } else if (type == 2) {
            ClipBoardUtil.addToClipboard(GlobalContext.getAppContext(), comment.content ?: "")
            ToastUtils.show("已复制到剪切板")
        } else if (type == 3) {
            // Without an existing top comment the request is sent at once. Otherwise a
            // confirmation warns that the current top comment will be replaced.
            if (!commentAdapter.hasTopComment()) {
                mViewModel?.topComment(comment)
            } else {
                val confirmDialog = ConfirmDialog(requireContext())
                confirmDialog.setSelfTitle("确认置顶该评论？")
                confirmDialog.setContent("当前已有置顶评论，继续置顶会替换当前评论哦～")
                confirmDialog.rightClickAction = Action0 { mViewModel?.topComment(comment) }
                confirmDialog.show()
            }
        } else if (type == 4) {
            // The request is sent only after confirmation, and its result comes back through
            // commentActionLiveData.
            val confirmDialog = ConfirmDialog(requireContext())
            confirmDialog.setContent("确认取消置顶评论？")
            confirmDialog.rightClickAction = Action0 {
                mViewModel?.topComment(comment)
            }
            confirmDialog.show()
        } else if (type == 5) {
            // After confirmation, delComment is called, and a successful result arrives as action
            // 3, which removes the row and lowers the count.
            val confirmDialog = ConfirmDialog(requireContext())
            confirmDialog.setContent("确认删除此评论及其回复？")
            confirmDialog.rightClickAction = Action0 {
                mViewModel?.delComment(comment)
            }
            confirmDialog.show()
        }
    }
}
