/*
 * Shows a bottom sheet that lists interview arrangement groups. Tapping a row only marks it as
 * selected. The sure button passes the marked group to the confirm action and then closes the
 * dialog. The selection is kept in the nested adapter apart from the list data, and rows match it
 * by agid, so setData and setSelectedItem can be called in either order.
 */
package com.norvozo.app.business.nfccheckin.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogArrangementGroupItemBinding
import com.norvozo.app.databinding.DialogSelectArrangementGroupBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.InterviewArrangementGroup
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

class SelectArrangementGroupDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {

    /**
     * Declared above the init block so that it already exists when initView attaches it, because
     * Kotlin runs property initializers and init blocks in source order; moving init higher would
     * attach a null adapter.
     */
    private val adapter = CellAdapter(null)
    /**
     * Inflation and setContentView happen on first access, which initView triggers from the
     * constructor, so the content view is set before any caller can reach the views.
     */
    private val binding by lazy {
        DialogSelectArrangementGroupBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }


    /**
     * Stays null unless setConfirmAction is called; confirming then still dismisses but notifies
     * no one.
     */
    private var confirmAction: Action1<InterviewArrangementGroup>? = null
    private fun onCancelClick(view:View){
        dismiss()
    }

    private fun onSureClick(view:View){
        confirmSelection()
    }

    /**
     * The adapter parameter shadows the field, so the dialog's CellAdapter is reached through
     * this.adapter; the tapped row becomes the selection and all rows are rebound to move the
     * highlight.
     */
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // 只做选择动作，点击确定才会触发callback
        this.adapter.setSelected(this.adapter.getItem(position))
    }

    init {
        initView()
    }


    private fun initView() {
        binding.tvCancel.setOnClickListener(this::onCancelClick)
        binding.tvSure.setOnClickListener(this::onSureClick)
        with(binding.recycler) {
            layoutManager = LinearLayoutManager(this.context)
            setHasFixedSize(true)
            itemAnimator = null
            adapter = this@SelectArrangementGroupDialog.adapter
        }

        adapter.setOnItemClickListener(this::onItemClick)
    }

    /**
     * 确认选择
     */
    private fun confirmSelection() {
        // 没有可选项不用做处理
        if (adapter.data.isNullOrEmpty().not()) {
            // 有可选项但未选择，提示用户
            val selected = adapter.getSelected()
            // There are three outcomes: an empty or null list just dismisses; rows with none
            // picked show the toast and return early, so the dialog stays open; a picked row is
            // handed to the action before dismissing.
            if (selected == null) {
                ToastUtils.show("请选择面试安排")
                return
            }else{
                // 执行特定回调
                confirmAction?.call(selected)
            }
        }
        dismiss()
    }

    fun getConfirmAction(): Action1<InterviewArrangementGroup>? {
        return confirmAction
    }

    /**
     * Full screen width, a fixed 450 dp height and bottom gravity are assigned after the super
     * call, so they override whatever it set on those fields.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        val window = window
        if (window != null) {
            val params = window.attributes
            params?.let {
                it.width = DisplayUtil.getScreenWidth()
                it.height = DisplayUtil.dip2px(450f)
                it.gravity = Gravity.BOTTOM
            }
        }
    }

    fun setConfirmAction(confirmAction: Action1<InterviewArrangementGroup>?) {
        this.confirmAction = confirmAction
    }

    /**
     * 对于[list]的数据，将使用[CellAdapter]的默认逻辑去比对[InterviewArrangementGroup.agid]的主键。
     */
    fun setData(list: List<InterviewArrangementGroup>?){
        // Replacing the list keeps the current selection, so a row with the same agid stays
        // highlighted. A zero count shows the placeholder and hides the recycler; any other count
        // does the reverse.
        adapter.setList(list)
        if(LList.getCount(list)==0){
            binding.llNone.visible()
            binding.recycler.gone()
        }else{
            binding.llNone.gone()
            binding.recycler.visible()
        }
    }

    /**
     * 设置选中项
     */
    fun setSelectedItem(item: InterviewArrangementGroup?){
        // Passing null clears the selection, so confirming while rows exist shows the toast again.
        adapter.setSelected(item)
    }

    /**
     * The layout id is -1 because onCreateDefViewHolder is overridden and builds every holder from
     * view binding.
     */
    class CellAdapter(data: MutableList<InterviewArrangementGroup>?) :
        BaseQuickAdapter<InterviewArrangementGroup, BaseViewHolder>(-1, data) {

        var selectedItem : InterviewArrangementGroup? = null

        fun getSelected() : InterviewArrangementGroup?{
            return selectedItem
        }

        fun setSelected(selectedItem: InterviewArrangementGroup?){
            this.selectedItem = selectedItem
            notifyDataSetChanged()
        }

        override fun convert(holder: BaseViewHolder, item: InterviewArrangementGroup) {
            // The cast relies on onCreateDefViewHolder below returning a BaseItemHolder for each
            // row.
            val h = holder as CellAdapter.BaseItemHolder
            h.setData(item, selectedItem)
        }

        override fun onCreateDefViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): BaseViewHolder {
            val binding = DialogArrangementGroupItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return CellAdapter.BaseItemHolder(binding = binding)
        }

        class BaseItemHolder(private val binding: DialogArrangementGroupItemBinding) : BaseViewHolder(binding.root) {
            fun setData(item: InterviewArrangementGroup, selectedItem: InterviewArrangementGroup?){
                // 显示是否选中
                if(item.agid == (selectedItem?.agid ?: "")){
                    binding.ivIcon.visible()
                    binding.root.setBackgroundResource(R.drawable.bg_2_color_4080ff_boder_corner_6)
                }else{
                    binding.ivIcon.gone()
                    binding.root.setBackgroundResource(R.drawable.bg_2_color_dcdcdc_boder_corner_6)
                }
                binding.tvArrangementName.text = item.arrangement_name
                // interview_case may be null, which leaves the case name empty.
                binding.tvCaseName.text = item.interview_case?.case_name
            }
        }
    }
}
