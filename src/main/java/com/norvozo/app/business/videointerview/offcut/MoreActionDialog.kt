/*
 * A small dialog anchored near the bottom-right corner that shows a grid of room actions (chat,
 * screen share, record, countdown), each with an icon, a label and an unread badge. The
 * selectedIds and unreadCounts fields hold the state, and the adapter reads them on every bind.
 * changeItemSelect and setUnreadNum update that state, and show() rebinds every item so the
 * changes appear. Tapping an item flips its selection, dismisses the dialog and reports the action
 * id with its new on/off state to itemClickListener.
 */
package com.norvozo.app.business.videointerview.offcut

import android.annotation.SuppressLint
import android.content.Context
import android.util.SparseArray
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.databinding.DialogInterviewMoreActionBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil

class MoreActionDialog constructor(user: InterviewUserInfo?, context: Context) :
    CommonDialog(context, R.style.NoAnimDialog) {

    companion object {
        const val ACTION_CHAT = 0
        const val ACTION_SCREEN_SHARE = 1
        const val ACTION_RECORD = 2
        const val ACTION_TIME_COUNT = 3
    }

    /**
     * Touching the binding for the first time inflates the layout and makes it the dialog's
     * content view, which initView does during construction.
     */
    private val binding: DialogInterviewMoreActionBinding by lazy {
        DialogInterviewMoreActionBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Each pair holds the label for the unselected state first and the selected state second. Chat
     * and countdown use the same text for both.
     */
    private val selectChangeTexts: SparseArray<Pair<String, String>> by lazy {
        SparseArray<Pair<String, String>>().apply {
            put(ACTION_CHAT, Pair("聊天室", "聊天室"))
            put(ACTION_SCREEN_SHARE, Pair("共享屏幕", "停止共享"))
            put(ACTION_RECORD, Pair("录制视频", "停止录制"))
            put(ACTION_TIME_COUNT, Pair("设置倒计时", "设置倒计时"))
        }
    }

    /**
     * Record and countdown are always present. Unless the user is non-null with hidden equal to 1,
     * chat and then screen share are inserted at index 0. That gives the order chat, screen share,
     * record, countdown, or only record and countdown.
     */
    private val actionList: MutableList<ActionItem> by lazy {
        mutableListOf<ActionItem>().apply {
            add(ActionItem(ACTION_RECORD, R.drawable.interview_record_icon_selector))
            add(ActionItem(ACTION_TIME_COUNT, R.drawable.icon_timecount))

            if (user == null || user.hidden != 1) {
                add(0, ActionItem(ACTION_SCREEN_SHARE, R.drawable.interview_screen_share_selector))
                add(0, ActionItem(ACTION_CHAT, R.drawable.icon_chat))
            }
        }
    }
    private val adapter = ActionAdapter(actionList)
    /**
     * Action ids with no entry read as 0, which hides the badge.
     */
    private val unreadCounts: SparseIntArray = SparseIntArray()
    private val selectedIds: HashSet<Int> = HashSet()

    private fun updateSelection(actionId: Int, select: Boolean) {
        when (select) {
            true -> selectedIds.add(actionId)
            false -> selectedIds.remove(actionId)
        }
    }

    inner class ActionAdapter(data: MutableList<ActionItem>) :
        BaseQuickAdapter<ActionItem, BaseViewHolder>(R.layout.more_action_item, data) {
        /**
         * Selection and badge come from the dialog's state, not from ActionItem.selected, so any
         * rebind reflects the latest changeItemSelect or setUnreadNum calls.
         */
        override fun convert(holder: BaseViewHolder, item: ActionItem) {
            holder.setImageResource(R.id.ivIcon, item.drawableId)
            val tvDot: TextView = holder.getView(R.id.tv_dot)

            val selected = selectedIds.contains(item.actionId)
            holder.itemView.isSelected = selected
            val text = selectChangeTexts[item.actionId]
            holder.setText(R.id.tvContent, if (selected) text?.second else text?.first)
            setUnreadBadge(tvDot, unreadCounts[item.actionId])
        }
    }

    fun interface ItemClickListener {
        fun itemClick(actionId: Int, on: Boolean)
    }

    var itemClickListener: ItemClickListener? = null

    /**
     * The view's selected flag is the state from the last bind. Removing or adding the id flips
     * it, and the listener gets the negated flag as the new state. For example, a selected record
     * item reports (ACTION_RECORD, false).
     */
    private fun onItemClicked(v: View, position: Int) {
        val item = adapter.getItem(position)
        if (v.isSelected) {
            selectedIds.remove(item.actionId)
        } else {
            selectedIds.add(item.actionId)
        }
        adapter.notifyItemChanged(position)
        dismiss()
        itemClickListener?.itemClick(item.actionId, !v.isSelected)
    }

    init {
        initView()
    }

    private fun initView() {
        // The column count is the item count limited to the range 1 to 4, so the grid is one row
        // of 4 items, or of 2 when chat and screen share are left out.
        val layoutManager = GridLayoutManager(context, actionList.size.coerceAtLeast(1).coerceAtMost(4))
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, view, position ->
            onItemClicked(view, position)
        }
    }

    /**
     * 更改图标状态
     */
    fun changeItemSelect(vararg pair: Pair<Int, Boolean>) {
        pair.forEach { (actionId, select) ->
            updateSelection(actionId, select)
        }
    }

    @SuppressLint("RtlHardcoded")
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let { attrs ->
            attrs.gravity = Gravity.RIGHT or Gravity.BOTTOM
            attrs.x = DisplayUtil.dip2px(5f)
            attrs.y = DisplayUtil.dip2px(70f)
        }

    }

    /**
     * Equality and hash use only actionId, so lookups such as getItemPosition match by id whatever
     * the drawable is.
     */
    data class ActionItem(val actionId: Int, @DrawableRes val drawableId: Int) {
        var selected = false

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ActionItem) return false
            return actionId == other.actionId
        }

        override fun hashCode(): Int {
            return actionId.hashCode()
        }
    }

    /**
     * A count of 0 or less hides the badge. Counts above 99 are capped in the text. For example, 5
     * shows "5" and 150 shows "99+".
     */
    private fun setUnreadBadge(view: TextView, p: Int) {
        if (p <= 0) {
            view.text = ""
            view.visibility = View.GONE
            return
        }
        view.text = if (p > 99) "99+" else p.toString()
        view.visibility = View.VISIBLE
    }

    /**
     * The count is always stored. Only with notify set is the matching item refreshed at once. An
     * action missing from the list, such as chat for a hidden user, gives no item and no refresh.
     */
    fun setUnreadNum(actionId: Int, num: Int, notify: Boolean = false) {
        unreadCounts.put(actionId, num)
        if (notify) {
            val target = actionList.firstOrNull { it.actionId == actionId }
            val position = adapter.getItemPosition(target)
            if (position != -1) {
                adapter.notifyItemChanged(position)
            }
        }
    }

    override fun show() {
        super.show()
        // This rebinds every item so that selection and unread changes made while the dialog was
        // hidden are shown.
        adapter.notifyItemRangeChanged(0, adapter.itemCount)
    }
}
