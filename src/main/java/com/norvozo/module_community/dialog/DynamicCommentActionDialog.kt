/*
 * Bottom sheet that lists actions for one comment and passes the chosen action type, together with
 * the comment, to clickAction. Construction fills the list with reply and copy. setData then
 * stores the comment, shows its preview, and appends top or cancel-top and delete depending on the
 * current user's id and an audit switch. Picking an item dismisses the sheet before the callback
 * runs; cancel only dismisses.
 */
package com.norvozo.module_community.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DialogDynamicCommentMoreActionBinding
import com.norvozo.module_community.entity.result.Comment
import com.tool.common.manager.GrayManager
import com.tool.common.user.UserDataManager
import com.tool.common.util.optional.Action2
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager

/*
显示下面5个选项
｜  回复        ｜1
｜  复制        ｜2
｜  置顶        ｜3 ｜取消置顶 ｜4
│  删除        │5
*/

class DynamicCommentActionDialog(context: Context) : BottomSheetDialog(context, R.style.BottomSheetDialog) {
    /**
     * These ints are both the list items and the first argument given to clickAction.
     */
    companion object {
        const val TYPE_REPLY = 1
        const val TYPE_COPY = 2
        const val TYPE_TOP = 3
        const val TYPE_CANCEL_TOP = 4
        const val TYPE_DEL = 5
    }

    var clickAction: Action2<Int, Comment>? = null

    /**
     * Inflating also sets the content view, so the first access, from initViews during init,
     * attaches the layout.
     */
    private val bindingLazy = lazy {
        DialogDynamicCommentMoreActionBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val binding by bindingLazy
    private var comment: Comment? = null
    private val cellAdapter = CellAdapter(null)

    init {
        initViews()
    }

    private fun initViews() {
        binding.tvCancel.setOnClickListener { handleCancel(it) }
        // Reply and copy are always the first two entries; updateActionItems only appends after
        // them.
        val typeList = arrayListOf(TYPE_REPLY, TYPE_COPY)
        binding.recycler.layoutManager = XLinearLayoutManager(context)
        binding.recycler.adapter = cellAdapter
        cellAdapter.setList(typeList)
        cellAdapter.setOnItemClickListener { adapter, view, position ->
            handleItemClick(adapter, view, position)
        }
    }

    /**
     * Dismisses first, then hands the tapped type and the stored comment, which may be null, to
     * clickAction.
     */
    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        dismiss()
        clickAction?.call(cellAdapter.getItem(pos), comment)
    }

    private fun handleCancel(view: View) {
        dismiss()
    }

    @SuppressLint("SetTextI18n")
    private fun updateActionItems(isReply: Boolean) {
        // With no comment, neither the preview nor any extra entry is set.
        val comment = comment ?: return
        // The preview reads "@nickname：content", with " [图片]" appended when the comment has files.
        var content = "@${comment.nickname}：${comment.content}"
        if (!comment.files.isNullOrEmpty()) {
            content += " [图片]"
        }
        binding.tvContent.text = content
        // True when the comment's trendsUserId equals the current user's im_id; the next flag
        // makes the same check against the comment's imId.
        val isMeCurAccount = this.comment?.trendsUserId == UserDataManager.ins.userInfo?.im_id
        val isTopComment = this.comment?.imId == UserDataManager.ins.userInfo?.im_id
        val clearTop = comment.isTopZero()
        val canExamine = GrayManager.isCommunityCommentAudit()
        // Top toggling is offered only on non-reply comments when the first flag holds. For
        // example, with that flag true and isTopZero() false, the list ends as reply, copy, top,
        // delete.
        if (isMeCurAccount && isReply.not()) {
            cellAdapter.addData(if (clearTop) TYPE_CANCEL_TOP else TYPE_TOP)
        }
        // Delete is added once if the audit switch is on or either id matches.
        if (canExamine || isMeCurAccount || isTopComment) {
            cellAdapter.addData(TYPE_DEL)
        }
    }

    /**
     * Call after construction; isReply defaults to false, which keeps the top entry possible.
     */
    fun setData(comment: Comment?, isReply: Boolean = false) {
        this.comment = comment
        updateActionItems(isReply)
    }

    class CellAdapter(data: MutableList<Int>?) : BaseQuickAdapter<Int, BaseViewHolder>(-1, data) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.dynamic_comment_more_action_item))
        }

        override fun convert(holder: BaseViewHolder, item: Int) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(root: View) : BaseViewHolder(root) {
            private val textView = getView<TextView>(R.id.tv_content)
            fun setData(item: Int) {
                // Values outside the five types get empty text.
                textView.text = when (item) {
                    DynamicCommentActionDialog.TYPE_REPLY -> "回复"
                    DynamicCommentActionDialog.TYPE_COPY -> "复制"
                    DynamicCommentActionDialog.TYPE_TOP -> "置顶"
                    DynamicCommentActionDialog.TYPE_CANCEL_TOP -> "取消置顶"
                    DynamicCommentActionDialog.TYPE_DEL -> "删除"
                    else -> ""
                }
                // TYPE_DEL text is red, and every other type is dark gray.
                textView.setTextColor(Color.parseColor("#${if (item == DynamicCommentActionDialog.TYPE_DEL) "E01616" else "333333"}"))
            }
        }
    }

}
