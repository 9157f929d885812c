/*
 * Shows a pull-to-refresh list of follow entries and lets each row open a chat, follow, unfollow,
 * edit a note or jump to a home page. Data is loaded in pages of 50 through MineNetApi. setContent
 * must run first. It writes the classify id and user fields into the shared request parameter,
 * then scrolls to the top and starts a refresh, whose listener loads page 1. Pulling past the end
 * loads the next page. Each page result sets hasMore and total, and then goes to applyFirstPage or
 * applyNextPage, which update the adapter, footer and title. Follow, unfollow and note changes
 * report an item to callBackAction.
 */
package com.norvozo.module_mine.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvozo.module_mine.R
import com.norvozo.module_mine.adapter.FollowListAdapter
import com.norvozo.module_mine.bean.FollowListItem
import com.norvozo.module_mine.bean.ReqFollowListParam
import com.norvozo.module_mine.databinding.FollowListViewBinding
import com.norvozo.module_mine.dialog.FollowMoreDialog
import com.norvozo.module_mine.dialog.FollowNoteEditDialog
import com.norvozo.module_mine.net.MineNetApi
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.manager.PageJumpManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.routerservice.AppRouterService
import com.tool.common.ui.dialog.NotTitleOperateDialog
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsFooterView
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.yan.pullrefreshlayout.PullRefreshLayout
import retrofit2.Response

class FollowListView : FrameLayout {
    private val binding: FollowListViewBinding
    private val items = arrayListOf<FollowListItem>()
    /**
     * The adapter is built on the same items list that applyFirstPage clears and refills before
     * calling setList.
     */
    private val adapter = FollowListAdapter(items)
    /**
     * Built only the first time a first page comes back null or empty, and then reused for later
     * empty results.
     */
    private val emptyView by lazy { EmptyViewLambda(this).invoke() }
    /**
     * One parameter object serves every request. Only page changes during paging; setContent
     * writes the other fields.
     */
    private val requestParam = ReqFollowListParam().apply {
        page = 1
        page_size = 50
    }
    /**
     * True while more rows exist on the server than have been loaded. It decides whether the
     * footer is reset or marked finished.
     */
    private var hasMore: Boolean = false
    internal var classifyId: Int = 0
    /**
     * The server-reported total. It is shown in the title and is not the count of loaded rows.
     */
    private var total: Int = 0
    private var header: ClassicsHeader? = null
    private var footer: ClassicsFooterView? = null

    /**
     * Receives the row after a follow or unfollow succeeds, and the response data after a note
     * update succeeds.
     */
    var callBackAction: Action1<FollowListItem>? = null

    /**
     * 是否是自己
     */
    private var isSelf: Boolean = false

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    init {
        binding = FollowListViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
        initView()
    }

    private fun initView() {
        binding.recyclerView.layoutManager = LinearLayoutManager(context)
        binding.recyclerView.adapter = adapter

        // Only views registered here reach the child-click listener below. A new clickable id must
        // be added both here and in the when block.
        adapter.addChildClickViewIds(R.id.tvFriendChat)
        adapter.addChildClickViewIds(R.id.tvFansStatus)
        adapter.addChildClickViewIds(R.id.tvFollowedStatus)
        adapter.addChildClickViewIds(R.id.tvFriendMore)
        adapter.addChildClickViewIds(R.id.tvFollowedMore)
        adapter.addChildClickViewIds(R.id.tvFriendStatus)
        adapter.addChildClickViewIds(R.id.ivAvatars)
        adapter.addChildClickViewIds(R.id.llRoot)
        adapter.setOnItemChildClickListener { _, view, position ->
            val data = adapter.getItem(position)
            when (view.id) {
                // A null imid or nickname is passed on as an empty string rather than skipping the
                // chat.
                R.id.tvFriendChat -> openChat(data.imid ?: "", data.nick_name ?: "")
                R.id.tvFansStatus -> toggleFollow(data)
                R.id.tvFollowedStatus -> toggleFollow(data)
                R.id.tvFriendStatus -> toggleFollow(data)
                R.id.tvFriendMore -> showMoreMenu(data)
                R.id.tvFollowedMore -> showMoreMenu(data)
                R.id.ivAvatars -> PageJumpManager.Mine.openHomePage(data.imid, data.user_type)
                R.id.llRoot -> PageJumpManager.Mine.openHomePage(data.imid, data.user_type)
            }
        }

        binding.pullRefreshLayout.run {
            isLoadMoreEnable = true
            isRefreshEnable = true
            setTargetView(binding.recyclerView)

            // The header and footer are kept in fields so the paging callbacks can drive the
            // footer's reset, finish and back animations.
            header = ClassicsHeader(context, false)
            headerView = header!!

            footer = ClassicsFooterView(context, this).apply {
                // The footer starts fully transparent.
                alpha = 0f
            }
            footerView = footer!!

            // The pull distance is converted from 80 dp to pixels, so it scales with screen
            // density.
            setRefreshTriggerDistance(DisplayUtil.dip2px(80f))

            // Refresh always reloads from page 1, and loading more advances one page. Both go
            // through the shared requestParam.
            setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
                override fun onRefresh() {
                    loadFirstPage()
                }

                override fun onLoading() {
                    loadNextPage()
                }
            })
        }
    }

    /**
     * 设置内容
     */
    fun setContent(classifyId: Int, userId: String?,
                   userType: String?,
                   companyId: String?,
                   mIsSelf:Boolean=false) {
        // All request fields are set before scrollToTopAndRefresh, so the refresh it starts asks
        // for the new classify and user.
        this.isSelf = mIsSelf
        this.classifyId = classifyId
        adapter.setFollowClassifyId(this.classifyId, userId, userType, companyId)
        requestParam.follow_type = this.classifyId
        requestParam.user_id = userId
        requestParam.user_type = userType
        requestParam.company_id = companyId
        updateTitle() //刷新标题
        scrollToTopAndRefresh()//重置数据
    }

    /**
     * 更新列表item
     */
    fun updateItem(item: FollowListItem) {
        // Only replaces the matching row in the adapter. It sends no request and does not change
        // total or the title.
        adapter.updateFollowItem(item)
    }

    /**
     * 加载第一页的数据
     */
    private fun loadFirstPage() {
        // Page is reset before the request, so a refresh after paging starts over at the first
        // page.
        requestParam.page = 1
        MineNetApi.reqFollowList(requestParam)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                // A failed call, or a success with null data, counts as an empty first page.
                // hasMore becomes false and the empty view is shown.
                if (it.succeed(false) && it.body()?.data != null) {
                    // For example, 50 rows returned with total 120 gives hasMore true, and 120
                    // rows with total 120 gives false.
                    hasMore = (it.body()?.data?.list?.size ?: 0) < it.body()?.data?.total!!
                    total = it.body()?.data?.total ?: 0
                    applyFirstPage(it.body()?.data?.list)
                } else {
                    hasMore = false
                    applyFirstPage(null)
                }
            }.subscribe()
    }

    /**
     * 获取下一页的数据
     */
    private fun loadNextPage() {
        // Page is advanced before the request. On failure the branch below steps it back, so the
        // next pull asks for the same page again.
        requestParam.page++
        MineNetApi.reqFollowList(requestParam)
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                if (it.succeed(false) && it.body()?.data != null) {
                    total = it.body()?.data?.total ?: 0
                    // Counts rows already in the adapter plus this page. Loaded 50, then 50 more
                    // of 120: 100 < 120, so hasMore stays true. A final 20 gives 120 < 120, which
                    // is false.
                    hasMore = adapter.data.size + (it.body()?.data?.list?.size ?: 0) < it.body()?.data?.total!!
                    applyNextPage(it.body()?.data?.list)
                } else {
                    // The check keeps page from dropping below 1. Only a failed call steps back: a
                    // successful empty page leaves page advanced.
                    if (requestParam.page > 1) {
                        requestParam.page--
                    }
                    binding.pullRefreshLayout.loadMoreComplete()
                }
            }.subscribe()
    }

    /**
     * 处理首页的数据
     */
    private fun applyFirstPage(list: List<FollowListItem>?) {
        // Ends the refresh animation before the list changes, whatever the result.
        binding.pullRefreshLayout.refreshComplete()
        items.clear()
        if (list.isNullOrEmpty()) {
            adapter.setEmptyView(emptyView)
        } else {
            adapter.removeEmptyView()
            adapter.handleDataList(list)
            items.addAll(list)
        }
        // The list is passed to the adapter even when empty, so old rows disappear when a reload
        // returns nothing.
        adapter.setList(items)
        if (hasMore) {
            footer?.holdReset()
        } else {
            footer?.loadFinish(true)
        }
        updateTitle()
    }

    /**
     * 处理其他页数据
     */
    private fun applyNextPage(list: List<FollowListItem>?) {
        // An empty page ends loading here and returns early, so the title keeps the
        // previous total.
        if (list.isNullOrEmpty()) {
            footer?.loadFinish(true)
            binding.pullRefreshLayout.loadMoreComplete()
            return
        } else {
            // The last page still gets appended below, but the footer is marked finished first so
            // no further load is offered.
            if (!hasMore) {
                footer?.loadFinish(true)
            }

            // Each new page gets the same handleDataList pass as the first page before it is
            // appended.
            adapter.handleDataList(list)
            adapter.addData(list)
            footer?.startBackAnimation()
        }
        updateTitle()
    }


    /**
     * 滑动列表到顶部并刷新数据
     */
    private fun scrollToTopAndRefresh() {
        // Scrolling is skipped on an empty adapter, which has no position 0.
        if (adapter.itemCount > 0) {
            binding.recyclerView.scrollToPosition(0)
        }
        binding.pullRefreshLayout.autoRefresh()
    }

    /**
     * 更新标题
     */
    private fun updateTitle() {
        // For example, isSelf false, a classify named X and total 12 give "TA的X（12）".
        binding.tvTitle.text = String.format(
            "%s的%s（%d）",
            if (isSelf) "我" else "TA",
            FollowClassifyTabView.FollowClassify(classifyId).name,
            total
        )
    }

    /**
     * 打开聊天窗口
     */
    private fun openChat(imid: String, nickName: String) {
        // The nickname is the last argument. If the router service is null, nothing happens.
        AppRouterService.getAppRouterService()?.imC2CChat(
            imid,
            "",
            true,
            nickName
        )
    }

    /**
     * 关注/取消关注操作
     */
    private fun toggleFollow(data: FollowListItem) {
        // Rows with follow_type 1 or 2 go to the unfollow confirmation. Every other value sends a
        // follow request at once, without confirming.
        if (data.follow_type == 1 || data.follow_type == 2) {
            confirmUnfollow(data)
        } else {
            sendFollow(data)
        }
    }

    /**
     * 展示更多操作弹窗
     */
    private fun showMoreMenu(data: FollowListItem) {
        // The menu is offered only for follow_type 1 or 2, the same values toggleFollow treats as
        // followed.
        if (data.follow_type == 1 || data.follow_type == 2) {
            FollowMoreDialog(context).apply {
                clickOperationAction = Action1 {
                    // Option 1 opens the note editor, prefilled with the nickname. Option 2 reuses
                    // the unfollow confirmation. Other values do nothing.
                    when(it) {
                        1 -> {
                            //编辑备注
                            FollowNoteEditDialog(this@FollowListView.context).apply {
                                setContent(data.nick_name)
                                confirmAction = Action1 {
                                    updateNote(data, it)
                                }
                            }.show()
                        }
                        2 -> {
                            //取消关注
                            confirmUnfollow(data)
                        }
                    }
                }
            }.show()
        } else {
            ToastUtils.show("已取关，暂时无法操作。")
        }
    }

    /**
     * 显示取消关注确认弹窗
     */
    private fun confirmUnfollow(data: FollowListItem) {
        NotTitleOperateDialog(context).apply {
            // The confirm action passes this dialog on, so sendUnfollow takes its loading host
            // from the dialog's context rather than the view's.
            setContent("确定要取消对“${data.nick_name}”的关注吗？")
            setConfirmAction {
                sendUnfollow(this, data)
            }
        }.show()
    }

    /**
     * 发送关注请求
     */
    private fun sendFollow(data: FollowListItem) {
        // The loading indicator is shown and hidden only when the view's context is a
        // BaseActivity. Otherwise the request runs without it.
        if (context is BaseActivity) {
            (context as BaseActivity).showLoading()
        }
        // Null user id, type or company id are sent as empty strings.
        MineNetApi.reqFollowAdd(
            data.user_id ?: "",
            data.user_type ?: "",
            data.company_id ?: ""
        ).transformerThread()
            .onErrorReturn {
                if (context is BaseActivity) {
                    (context as BaseActivity).cancelLoading()
                }
                it.eResponse()
            }
            .doOnNext {
                if (context is BaseActivity) {
                    (context as BaseActivity).cancelLoading()
                }
                if (it.succeed(failHintStr = "操作失败")) {
                    ToastUtils.show("关注成功")
                    // New status after a follow: 3 or 2 becomes 2, and any other value (such as 0
                    // or 1) becomes 1.
                    adapter.updateFollowStatus(data.id, if (data.follow_type == 3 || data.follow_type == 2) 2 else 1)
                    // The callback gets the adapter's updated row, looked up by id, not the data
                    // object that was passed in.
                    callBackAction?.call(adapter.getItemData(data.id))
                }
            }.subscribe()
    }

    /**
     * 发送取消关注请求
     */
    private fun sendUnfollow(dialog: NotTitleOperateDialog, data: FollowListItem) {
        if (dialog.context is BaseActivity) {
            (dialog.context as BaseActivity).showLoading()
        }
        MineNetApi.reqFollowCancel(
            data.user_id ?: "",
            data.user_type ?: "",
            data.company_id ?: ""
        ).transformerThread()
            .onErrorReturn {
                if (dialog.context is BaseActivity) {
                    (dialog.context as BaseActivity).cancelLoading()
                }
                it.eResponse()
            }
            .doOnNext {
                if (dialog.context is BaseActivity) {
                    (dialog.context as BaseActivity).cancelLoading()
                }
                if (it.succeed(failHintStr = "操作失败")) {
                    ToastUtils.show("取消关注成功")
                    // New status after an unfollow: 2 or 3 becomes 3, and any other value (such as
                    // 1) becomes 0.
                    adapter.updateFollowStatus(data.id, if (data.follow_type == 2 || data.follow_type == 3) 3 else 0)
                    callBackAction?.call(adapter.getItemData(data.id))
                }
            }.subscribe()
    }

    /**
     * 修改备注
     */
    private fun updateNote(data: FollowListItem, note: String) {
        if (context is BaseActivity) {
            (context as BaseActivity).showLoading()
        }
        // The note request is keyed by imid, while follow and unfollow use user_id, user_type and
        // company_id.
        MineNetApi.reqFollowUpdateNote(note, data.imid ?: "", true)
            .transformerThread()
            .onErrorReturn {
                if (context is BaseActivity) {
                    (context as BaseActivity).cancelLoading()
                }
                it.eResponse()
            }
            .doOnNext {
                if (context is BaseActivity) {
                    (context as BaseActivity).cancelLoading()
                }
                if (it.succeed(failHintStr = "操作失败")) {
                    ToastUtils.show("修改备注成功")
                    // Success reports the response body's data to callBackAction. The adapter row
                    // is not changed here, so it shows the new note only if the receiver calls
                    // updateItem.
                    it.body()?.data?.let {
                        callBackAction?.call(it)
                    }
                }
            }.subscribe()

    }
}
