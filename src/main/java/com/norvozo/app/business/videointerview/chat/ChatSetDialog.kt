/*
 * Shows a bottom dialog for choosing who may chat in an interview room, from four options with ids
 * 1, 2, 3 and 0. The initial tick comes from the room's chat_status. Tapping a different option
 * ticks it at once, sends it to the server with the interview token, and restores the previous
 * tick if the reply is not a success. The dialog closes without waiting for that reply.
 */
package com.norvozo.app.business.videointerview.chat

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.databinding.DialogInterviewChatSetBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.ProguardKeep
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ToastUtils

class ChatSetDialog(context: Context) : CommonDialog(context, R.style.ChatSendScopeDialog) {

    // Inflates the layout on first access and makes it the dialog's content view
    private val binding by lazy {
        DialogInterviewChatSetBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val items = arrayListOf(
        ItemModel(1, "允许自由聊天"),
        ItemModel(2, "仅等候间发言"),
        ItemModel(3, "仅面试间发言"),
        ItemModel(0, "全体成员禁言")
    )
    private val listAdapter = SingleSelectAdapter(items)

    /**
     * Property initializers and init blocks run in source order, so items and listAdapter must
     * stay above this block: initView uses them, and moving it earlier would find them null.
     */
    init {
        initView()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val model = listAdapter.getItem(position)
        selectItem(model)
    }

    private fun initView() {
        with(binding) {
            tvClose.setOnClickListener(this@ChatSetDialog::onCloseClick)
            recyclerView.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            recyclerView.adapter = listAdapter
        }
        // The listener removes itself, so it resizes wholeBg only once, after the first layout, to
        // the root's measured height minus 55dp.
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                binding.wholeBg.layoutParams?.height =
                    binding.root.height - DisplayUtil.dip2px(55f)
            }
        })
        listAdapter.setOnItemClickListener(this::onItemClick)
        // Must run after the adapter is attached so that the first tick is drawn.
        matchSelect()
    }

    private fun selectItem(model: ItemModel) {
        // Tapping the row that is already ticked sends no request; the dialog just shows the
        // success toast and closes.
        val oldModel = listAdapter.selectedItem
        if (oldModel != null && model.id == oldModel.id) {
            ToastUtils.show("操作成功")
            dismiss()
            return
        }
        // The new tick is shown before the server answers, and oldModel (possibly null) is kept so
        // it can be restored.
        listAdapter.setSelected(model)
        InterviewNetApi.setChatLimit(
            RoomDataManager.ins.interviewToken,
            model.id
        )
            .transformerThread()
            .onErrorReturn {
                // Converts a stream error into a response, so doOnNext handles network failures
                // through the same success check as server replies.
                return@onErrorReturn it.eResponse()
            }
            .doOnNext {
                if (it.succeed(failHintStr = "操作失败")) {
                    ToastUtils.show(it.body()?.msg ?: "操作成功")
                } else {
                    // Rolls the adapter back even though the dialog has already been dismissed, so
                    // the next showing reflects the real state.
                    listAdapter.setSelected(oldModel)
                }
            }
            .subscribe()
        dismiss()
    }

    data class ItemModel(
        var id: Int,
        var str: String,
    ) : ProguardKeep

    /**
     * The -1 layout id passed to the base class is not used for inflating, because
     * onCreateDefViewHolder supplies the item layout itself.
     */
    inner class SingleSelectAdapter(data: MutableList<ItemModel>?) :
        BaseQuickAdapter<ItemModel, BaseViewHolder>(-1, data) {

        var selectedItem: ItemModel? = null
            private set

        /**
         * Redraws only the rows that changed. For example, moving from id 1 to id 3 refreshes
         * positions 0 and 2. A missing id becomes -1, which matches no row.
         */
        fun setSelected(item: ItemModel?) {
            val oldId = selectedItem?.id ?: -1
            selectedItem = item
            notifyItemWithId(oldId)
            notifyItemWithId(selectedItem?.id ?: -1)
        }

        private fun notifyItemWithId(id: Int) {
            if (itemCount <= 0) {
                return
            }
            val index = data.indexOfFirst { it.id == id }
            if (index != -1) {
                notifyItemChanged(index)
            }
        }

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }

        inner class BaseItemHolder(itemView: View) : BaseViewHolder(itemView) {
            private val contentView = getView<TextView>(R.id.tvContent)
            private val selectIconView = getView<View>(R.id.ivSelect)
            private val gapView = getView<View>(R.id.viewGap)

            fun setData(model: ItemModel) {
                contentView.text = model.str
                // With nothing selected, the comparison is against -1, so no icon shows.
                selectIconView.isVisible = model.id == selectedItem?.id ?: -1
                // The first row hides its gap, so the divider only appears between rows.
                gapView.isVisible = bindingAdapterPosition != 0
            }
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(
                parent.getItemView(
                    R.layout.dialog_interview_chat_set_item
                )
            )
        }

        override fun convert(holder: BaseViewHolder, item: ItemModel) {
            (holder as BaseItemHolder).setData(item)
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            this.width = ViewGroup.LayoutParams.MATCH_PARENT
            // Fills the width and leaves 15dp free above the dialog; gravity pins it to the screen
            // bottom.
            this.height =
                DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(15f)
            this.gravity = Gravity.BOTTOM
        }
    }

    /**
     * If chat_status is missing, the room is treated as status 1. An unknown status makes find
     * return null, which clears the selection instead of failing.
     */
    fun matchSelect() {
        val value = RoomDataManager.ins.roomEntity?.roomInfo?.chat_status ?: 1
        items.find { it.id == value }.let {
            listAdapter.setSelected(it)
        }
    }
}
