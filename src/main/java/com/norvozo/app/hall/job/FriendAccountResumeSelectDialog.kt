/*
 * Shows a bottom-sheet dialog that lists resumes, lets the user pick exactly one, and passes the
 * pick to deliverAction on confirm. The caller fills it with setData, which preselects the first
 * resume, and can set the title with setNickName. The selection lives in
 * SingleSelectAdapter.selectedItem. A row click changes it through setSelected, which rebinds only
 * the old and new rows. Each row's holder reads selectedItem to draw its selected state.
 */
package com.norvozo.app.hall.job

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogFriendAccountResumeSelectBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.Resume
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

class FriendAccountResumeSelectDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    /**
     * Inflated lazily, and the first access also installs the root as the content view; that first
     * access happens during init through initView.
     */
    private val binding: DialogFriendAccountResumeSelectBinding by lazy {
        DialogFriendAccountResumeSelectBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    /**
     * Backing list shared with the adapter; setData replaces its contents.
     */
    private val mData = ArrayList<Resume>()
    private val adapter = SingleSelectAdapter(mData)
    var deliverAction : Action1<Resume> ?= null

    /**
     * Runs after mData and adapter are set, because property initializers and init blocks execute
     * in declaration order; moved above them, it would hand a null adapter to the RecyclerView.
     */
    init {
        initView()
    }


    private fun initView() {
        binding.tvCancel.setOnClickListener(::onCancelClick)
        with(binding.recyclerView) {
            layoutManager = LinearLayoutManager(context)
            // With no item animator, the notifyItemChanged calls from setSelected rebind rows in
            // place without a change animation.
            itemAnimator = null
            adapter = this@FriendAccountResumeSelectDialog.adapter
        }
        with(adapter) {
            addChildClickViewIds(R.id.ivEdit)
            setOnItemClickListener(::onItemClick)
        }
        binding.tvSure.setOnClickListener(::onSureClick)
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A click on a row already drawn as selected leaves the selection as it is.
        if (view.isSelected){
            return
        }
        val item = this.adapter.getItem(position)
        this.adapter.setSelected(item)
    }

    private fun onSureClick(view: View) {
        val item = adapter.selectedItem
        // With nothing selected, the dialog stays open and a toast asks the user to pick a resume.
        if (item == null){
            ToastUtils.show("请选择简历")
            return
        }
        // The dialog closes before the callback runs; if no callback is set, confirming just
        // closes it.
        dismiss()
        deliverAction?.call(item)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }


    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // Stretches the window to the screen width and pins it to the bottom edge.
        window?.apply {
            val attr = attributes
            if (attr != null) {
                attr.width = DisplayUtil.getScreenWidth()
                attr.gravity = Gravity.BOTTOM
            }
        }
    }

    fun setData(data : List<Resume>?){
        // Null or empty input is ignored, so any earlier list and selection stay in place.
        if (data == null || data.isEmpty() || LList.getCount(data) < 1){
            return
        }
        val first = data[0]
        mData.clear()
        mData.addAll(data)
        adapter.setList(mData)
        // The first resume is preselected: for [A, B], A is drawn selected until the user taps B.
        adapter.setSelected(first)
    }

    fun setNickName(nickName : String?) {
        binding.tvTitle.setText("请选择${nickName}要投递的简历")
    }

    /**
     * Passes -1 as the layout because onCreateDefViewHolder inflates the row layout itself.
     */
    class SingleSelectAdapter(data: MutableList<Resume>?) :
        BaseQuickAdapter<Resume, BaseViewHolder>(-1, data) {

        var selectedItem: Resume? = null
            private set

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }

        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.friend_account_resume_select_item))
        }

        /**
         * The cast holds because onCreateDefViewHolder only ever creates BaseItemHolder.
         */
        override fun convert(holder: BaseViewHolder, item: Resume) {
            (holder as BaseItemHolder).setData(item)
        }

        /**
         * Rebinds only the previous and new rows, matched by id. Moving from id "1" to "2"
         * refreshes those two positions; with no earlier selection, the old lookup uses an empty
         * id.
         */
        fun setSelected(item: Resume) {
            val oldId = selectedItem?.id ?: ""
            selectedItem = item
            refreshItemById(oldId)
            refreshItemById(item.id?:"")
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val rootLayout: View = getView(R.id.ll_root)
            private val nameText: TextView =
                getView(R.id.tvName)

            fun setData(item: Resume) {
                nameText.text = item.title
                // A row is drawn selected when its id equals the selected resume's id, so resumes
                // that share an id are all drawn selected.
                rootLayout.isSelected = item.id == (selectedItem?.id ?: "")
            }
        }

        /**
         * Only the first row with a matching id is refreshed; an empty list or an unknown id does
         * nothing.
         */
        private fun refreshItemById(id: String) {
            if (this.itemCount <= 0) {
                return
            }
            val index: Int = data.indexOfFirst { it.id == id }
            if (index != -1) {
                notifyItemChanged(index)
            }
        }
    }
}
