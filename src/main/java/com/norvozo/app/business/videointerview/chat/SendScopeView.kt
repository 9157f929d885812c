/*
 * Shows a pull-to-refresh, single-select list of chat send scopes, with fixed scope rows followed
 * by one row per matching room user. setData must be called first to supply the current user,
 * roomType, the keyword source and the selection callback, because refreshData reads all four.
 * refreshData rebuilds allItems from RoomDataManager and then filters it through setKeyword into
 * SingleSelectAdapter. A tap marks the row as the adapter's selectedItem and passes roomType and
 * the row to selectAct.
 */
package com.norvozo.app.business.videointerview.chat

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.app.databinding.DialogInterviewChatScopeViewBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.ProguardKeep
import com.tool.common.ui.widget.pullRefreshLayoutView.ClassicsHeader
import com.tool.common.util.optional.Action2
import com.tool.common.util.optional.Func0
import com.yan.pullrefreshlayout.PullRefreshLayout

class SendScopeView : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    private val binding =
        DialogInterviewChatScopeViewBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Equality looks only at id and user, so every per-user row shares id NORMAL_UID and rows
     * differ only by user, while fixed rows with a null user match by id alone.
     */
    data class ScopeItemModel(
        var id: Int,
        var str: String?,
        var toUsersId: String? = null,
        var user: InterviewUserInfo? = null
    ) : ProguardKeep {

        // 只比较 id 和 user
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false
            other as ScopeItemModel
            if (id != other.id) return false
            if (user != other.user) return false
            return true
        }

        // Uses the same two fields as equals, so equal rows hash the same.
        override fun hashCode(): Int {
            var result = id
            result = 31 * result + (user?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * Read by refreshData to choose which fixed list and which room users are shown. It is null
     * until setData runs.
     */
    private var currentUser: InterviewUserInfo? = null

    //roomType == 1 且当前用户 t == 2 时使用
    private val organiserList1: ArrayList<ScopeItemModel> by lazy {
        arrayListOf(
            ScopeItemModel(1, "所有人", toUsersId = "ownerAndTeacherAndUser"),
            ScopeItemModel(2, "仅面试官和组织员", toUsersId = "ownerAndTeacher"),
            ScopeItemModel(3, "仅候选人", toUsersId = "user"),
            ScopeItemModel(4, "仅组织员", toUsersId = "owner"),
        )
    }

    //roomType == 2 且当前用户 t == 2 时使用
    private val organiserList2: ArrayList<ScopeItemModel> by lazy {
        arrayListOf(
            ScopeItemModel(5, "所有人", toUsersId = "user"),
        )
    }

    //roomType == 1 且当前用户 t != 2 时使用
    private val normalList: ArrayList<ScopeItemModel> by lazy {
        arrayListOf(
            ScopeItemModel(1, "所有人", toUsersId = "ownerAndTeacherAndUser"),
            ScopeItemModel(2, "仅面试官和组织员", toUsersId = "ownerAndTeacher"),
            ScopeItemModel(4, "仅组织员", toUsersId = "owner"),
        )
    }

    /**
     * Unfiltered rows from the last refreshData. setKeyword filters from here, so a new keyword
     * never needs a fresh room read.
     */
    private val allItems = arrayListOf<ScopeItemModel>()

    private val adapter = SingleSelectAdapter(null)

    /**
     * Supplies the current search text on each refresh. A null result counts as an empty keyword.
     */
    private var keyFun: Func0<String?>? = null

    /**
     * Called on every tap, even when the tapped row is already selected.
     */
    private var selectAct: Action2<Int, ScopeItemModel?>? = null

    /**
     * Only 1 and 2 produce rows in refreshData. Any other value leaves the list empty.
     */
    private var roomType = 1

    init {
        initRefreshLayout()

        binding.recyclerView.layoutManager =
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter

        // Tapping the selected row again skips the redraw but still reports the row through
        // selectAct.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item != adapter.selectedItem) {
                adapter.setSelected(item)
            }
            selectAct?.call(roomType, item)
        }
    }

    /**
     * Holds at most one selected row. Because selection goes through ScopeItemModel.equals, it
     * survives refreshData rebuilding the rows as new objects.
     */
    inner class SingleSelectAdapter(data: MutableList<ScopeItemModel>?) :
        BaseQuickAdapter<ScopeItemModel, BaseViewHolder>(-1, data) {

        var selectedItem: ScopeItemModel? = null
            private set

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }

        /**
         * Inflates the item layout here, so the -1 layout id passed to the base class is not used
         * to build rows.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(
                parent.getItemView(R.layout.dialog_interview_chat_scope_view_item)
            )
        }

        /**
         * Redraws the previous row and then the new one. A position of -1 means that row is not in
         * the current filtered list, so it is skipped.
         */
        fun setSelected(item: ScopeItemModel?) {
            val preSelectedItem = selectedItem
            selectedItem = item
            var position = getItemPosition(preSelectedItem)
            if (position != -1) {
                notifyItemChanged(position)
            }
            position = getItemPosition(selectedItem)
            if (position != -1) {
                notifyItemChanged(position)
            }
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val contentView = getView<TextView>(R.id.tvContent)
            private val privateView = getView<TextView>(R.id.tv_private)
            private val selectView = getView<View>(R.id.ivSelect)
            private val gapView = getView<View>(R.id.viewGap)

            /**
             * Rows with id 100 are per-user rows. They add the user's t_cn to the label and show
             * the private marker.
             */
            fun setData(item: ScopeItemModel) {
                contentView.text = if (item.id == 100) {
                    "${item.str} (${item.user?.t_cn ?: ""})"
                } else {
                    item.str
                }
                privateView.visibility = if (item.id == 100) {
                    VISIBLE
                } else {
                    GONE
                }
                // Compares with equals, so a fixed row with id 1 matches any selected model with
                // id 1, whatever its str.
                val isSelected = item == selectedItem
                selectView.visibility = if (isSelected) VISIBLE else GONE
                // Only id 1 hides the gap. That is the first fixed row in organiserList1 and
                // normalList, while id 5 in organiserList2 keeps it.
                gapView.visibility = if (item.id == 1) GONE else VISIBLE
            }
        }

        override fun convert(holder: BaseViewHolder, item: ScopeItemModel) {
            (holder as BaseItemHolder).setData(item)
        }
    }

    /**
     * Load-more is off and a pull of 80dp triggers refreshData.
     */
    private fun initRefreshLayout() {
        val refreshLayout = binding.pullRefreshLayout
        refreshLayout.setLoadMoreEnable(false)
        refreshLayout.setRefreshEnable(true)
        refreshLayout.setTargetView(binding.recyclerView)
        refreshLayout.setHeaderView(ClassicsHeader(refreshLayout.context, false))
        refreshLayout.setRefreshTriggerDistance(DisplayUtil.dip2px(80f))
        refreshLayout.setOnRefreshListener(object : PullRefreshLayout.OnRefreshListenerAdapter() {
            override fun onRefresh() {
                refreshData()
                // refreshData runs synchronously, so the header is simply closed 200 ms later.
                refreshLayout.postDelayed({
                    binding.pullRefreshLayout.refreshComplete()
                }, 200)
            }
        })
    }

    /**
     * Matching is a plain substring test on str, so rows with a null str never match a non-empty
     * keyword.
     */
    private fun setKeyword(keyword: String) {
        if (keyword.isEmpty()) {
            adapter.setList(allItems)
        } else {
            val list = arrayListOf<ScopeItemModel>()
            allItems.forEach {
                if (it.str?.contains(keyword) == true) {
                    list.add(it)
                }
            }
            adapter.setList(list)
        }
    }

    fun autoRefresh() {
        binding.pullRefreshLayout.autoRefresh()
    }

    fun clearSelect() {
        adapter.setSelected(null)
    }

    /**
     * Rebuilds the rows from the room state for the current roomType and currentUser, then applies
     * the current keyword.
     */
    fun refreshData() {
        val roomEntity = RoomDataManager.ins.roomEntity
        val list = arrayListOf<ScopeItemModel>()
        when (roomType) {
            2 -> {
                // With roomType 2, only a current user whose t is 2 sees rows. Anyone else gets an
                // empty list.
                if (currentUser?.t == 2) {
                    list.addAll(organiserList2)
                    roomEntity?.allUserList?.forEach {
                        // For example, a user with t 1, status 2 and wait_online 1 is listed, but
                        // the same user with status 3 is not.
                        if (it.t == 1 && it.status in 1..2 && it.wait_online == 1) {
                            list.add(
                                ScopeItemModel(
                                    NORMAL_UID,
                                    it.name,
                                    user = it
                                )
                            )
                        }
                    }
                }
            }
            1 -> {
                if (currentUser?.t != 2) {
                    list.addAll(normalList)
                    // 只添加 t == 2 且未隐身的在线用户
                    roomEntity?.onlineUserList?.forEach {
                        // A current user whose t is not 2 sees only online users whose t is 2 and
                        // whose hidden is not 1.
                        if (it.t == 2 && it.hidden != 1) {
                            list.add(
                                ScopeItemModel(
                                    NORMAL_UID,
                                    it.name,
                                    user = it
                                )
                            )
                        }
                    }
                } else {
                    list.addAll(organiserList1)
                    roomEntity?.onlineUserList?.forEach {
                        // A current user whose t is 2 sees every online user except themself,
                        // apart from hidden ones.
                        if (it.user_id != currentUser?.user_id && it.hidden != 1) {
                            list.add(
                                ScopeItemModel(
                                    NORMAL_UID,
                                    it.name,
                                    user = it
                                )
                            )
                        }
                    }
                }
            }
        }
        // allItems is replaced only after the new list is complete, and setKeyword then pushes it
        // to the adapter.
        allItems.clear()
        allItems.addAll(list)
        setKeyword(keyFun?.call()?:"")
    }

    /**
     * Does not load rows itself. Call refreshData or autoRefresh afterwards to fill the list.
     */
    fun setData(
        user:InterviewUserInfo?,
        roomType: Int,
        keyFun: Func0<String?>,
        selectAct: Action2<Int, ScopeItemModel?>,
    ) {
        currentUser = user
        this.roomType = roomType
        this.keyFun = keyFun
        this.selectAct = selectAct
        if (roomType == 1) {
            // Selects the id 1 row by default. This model has a null user, so it equals the id 1
            // row that refreshData adds later.
            adapter.setSelected(ScopeItemModel(1, "所有人"))
        }
    }

    companion object {
        /**
         * The id given to every per-user row. BaseItemHolder checks for this value, written there
         * as 100.
         */
        const val NORMAL_UID = 100
    }


}
