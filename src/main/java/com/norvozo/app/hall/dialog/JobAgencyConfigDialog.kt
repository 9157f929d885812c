/*
 * A bottom dialog that lists weight items, lets the user raise or lower each item's count with
 * plus and minus buttons, and sends every count, together with apply_user_id, in one network
 * update. Building the dialog reads the lazy binding, which inflates the layout and sets it as the
 * content view. Callers set apply_user_id, agencyViewModel and confirmAction, and fill the rows
 * through setData before the user taps confirm. When the update succeeds, confirmAction runs and
 * the dialog closes. When it fails, the dialog stays open and keeps the edited counts.
 */
package com.norvozo.app.hall.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogAgencyConfigCellItemBinding
import com.norvozo.app.databinding.DialogJobAgencyConfigBinding
import com.norvozo.app.hall.viewmodel.JobAgencyViewModel
import com.norvozo.module_job.net.JobNetApi
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.AgencyWeightItem
import com.tool.common.entity.ModifyConfigParam
import com.tool.common.entity.ModifyItem
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import retrofit2.Response

/**
 * 代招成员配置弹窗
 */
class JobAgencyConfigDialog(context: Context) :
    CommonDialog(context, R.style.BottomDialog) {

    /**
     * The first read happens in initView during init, so the layout is inflated and set as the
     * content view while the dialog is being built.
     */
    private val binding: DialogJobAgencyConfigBinding by lazy {
        DialogJobAgencyConfigBinding.inflate(layoutInflater)
            .also { setContentView(it.root) }
    }

    private val cellAdapter = CellAdapter()

    /**
     * Used only to show and hide progress around submit; when it is null, no progress is shown.
     */
    var agencyViewModel: JobAgencyViewModel? = null

    /**
     * 申请用户 ID
     */
    var apply_user_id: String? = null

    /**
     * Called only after a successful update, just before dismiss.
     */
    var confirmAction: Action0? = null

    init {
        initView()
    }

    private fun onCancelClick(v: View) {
        dismiss()
    }

    private fun onSureClick(v: View) {
        submit()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener(this::onCancelClick)
        binding.tvSure.setOnClickListener(this::onSureClick)

        binding.recycler.also {
            it.layoutManager = LinearLayoutManager(it.context)
            it.setHasFixedSize(true)
            // With no item animator, notifyItemChanged after each plus or minus tap redraws the
            // row without the default change animation.
            it.itemAnimator = null
            it.adapter = cellAdapter
            // Only these two child ids are registered, so the child click listener fires for the
            // plus and minus icons alone.
            cellAdapter.addChildClickViewIds(R.id.iv_add, R.id.iv_reduce)
            cellAdapter.setOnItemChildClickListener { adapter, view, position ->
                onChildClick(adapter, view, position)
            }
        }
    }

    private fun onChildClick(adapter: BaseQuickAdapter<*, *>, v: View, pos: Int) {
        when (v.id) {
            R.id.iv_add -> {
                cellAdapter.addCount(pos)
            }
            R.id.iv_reduce -> {
                cellAdapter.reduceCount(pos)
            }
        }
    }

    private fun submit() {
        agencyViewModel?.showProgress()
        val param = ModifyConfigParam()
        param.user_id = apply_user_id
        // Each row's value becomes type and def becomes multiple. A null def is sent as null, even
        // though the row displays it as 0.
        param.data = cellAdapter.data.map { item ->
            ModifyItem().also {
                it.type = item.value
                it.multiple = item.def
            }
        }.toMutableList()
        // onErrorReturn turns a stream error into a response, so doOnNext still reaches
        // onSubmitResult and the progress is hidden in both cases.
        transformerThread(JobNetApi.updateAgencyMemberConfig(param))
            .onErrorReturn { it.eResponse() }
            .doOnNext { onSubmitResult(it) }
            .subscribe()
    }

    private fun onSubmitResult(rsp: Response<*>) {
        agencyViewModel?.hideProgress()
        // On failure the dialog stays open, so the user can retry with the same counts.
        if (succeed(rsp, failHintStr = "\u8bf7\u6c42\u5931\u8d25")) {
            confirmAction?.call()
            dismiss()
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.also {
            it.width = DisplayUtil.getScreenWidth()
            // For example, a screen 2000 px tall gives a dialog 1800 px tall, pinned to the
            // bottom.
            it.height = (DisplayUtil.getScreenHeight() * 0.9f).toInt()
            it.gravity = Gravity.BOTTOM
        }
    }

    fun setData(list: List<AgencyWeightItem>?) {
        cellAdapter.setList(list)
    }

    class CellAdapter(d: MutableList<AgencyWeightItem>? = null) :
        BaseQuickAdapter<AgencyWeightItem, BaseViewHolder>(-1, d) {
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = DialogAgencyConfigCellItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return BaseItemHolder(binding)
        }

        override fun convert(holder: BaseViewHolder, item: AgencyWeightItem) {
            (holder as BaseItemHolder).setData(item)
        }

        /**
         * A null count is treated as 0 and one is subtracted with no bound check, so 0 becomes -1.
         * Only that row is then redrawn.
         */
        fun reduceCount(pos: Int) {
            val item = getItem(pos)
            item.def = (item.def ?: 0) - 1
            notifyItemChanged(pos)
        }

        fun addCount(pos: Int) {
            val item = getItem(pos)
            // A null count is treated as 0, so the first tap on plus sets it to 1.
            item.def = (item.def ?: 0) + 1
            notifyItemChanged(pos)
        }

        class BaseItemHolder(private val binding: DialogAgencyConfigCellItemBinding) :
            BaseViewHolder(binding.root) {
            fun setData(item: AgencyWeightItem) {
                binding.tvContent.text = item.label
                // A null def is shown as 0.
                binding.tvCount.text = (item.def ?: 0).toString()
            }

        }
    }
}
