/*
 * Shows a dialog listing three fixed environment entries and reports which one the user picked. At
 * construction, initView reads the current environment from BuildUtils, passes it to CellAdapter
 * to mark the matching row, and installs a click listener. The listener calls clickAction with the
 * tapped entry's env number only when it differs from that current value, and it dismisses the
 * dialog on every tap. The window width is set in initDialogAttrs.
 */
package com.tool.common.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.R
import com.tool.common.databinding.DialogChangeEnvBinding
import com.tool.common.databinding.DialogChangeEnvCellBinding
import com.tool.common.util.BuildUtils
import com.tool.common.util.optional.Action1

/**
 * 切换环境的弹窗
 */
class ChangeEnvDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding:DialogChangeEnvBinding by lazy {
        DialogChangeEnvBinding.inflate(layoutInflater)
    }

    /**
     * Receives the tapped env number (1, 2 or 3); it is never called when the current environment
     * is tapped.
     */
    var clickAction:Action1<Int>?=null

    /** Sets clickAction, for callers that do it in the setter's form. */
    @JvmName("clickActionBy")
    fun setClickAction(action: Action1<Int>?) {
        clickAction = action
    }

    private val envCells = arrayListOf(
        EnvCell(1, "线上环境"),
        EnvCell(2, "预发布环境"),
        EnvCell(3, "测试环境")
    )

    /**
     * Property initializers and the init block run in declaration order, so the adapter already
     * exists when init calls initView.
     */
    private val adapter = CellAdapter(envCells)

    init {
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // Captured once; the click listener compares against this value, not against
        // adapter.curEnv.
        val env = BuildUtils.getDomainEnv()
        adapter.curEnv = env
        binding.recycler.layoutManager = LinearLayoutManager(binding.recycler.context)
        binding.recycler.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            if (item.env != env) {
                clickAction?.call(item.env)
            }
            // Runs for every tap, including a tap on the current environment.
            dismiss()
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // If the window or its attributes are missing, the default width is kept.
        val window = window ?: return
        val attr = window.attributes ?: return
        // For example, on a 1080px-wide screen where 95dp converts to 285px, the dialog is 795px
        // wide.
        attr.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(95f)
    }

    data class EnvCell(
        val env: Int,
        val des: String
    )

    /**
     * The layout id is -1 because onCreateDefViewHolder inflates each row through view binding
     * instead.
     */
    class CellAdapter(data: List<EnvCell>?) : BaseQuickAdapter<EnvCell, BaseViewHolder>(-1, data?.toMutableList()) {

        /**
         * Starts at 0, which matches none of the entries, until initView sets it.
         */
        var curEnv = 0

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding: DialogChangeEnvCellBinding = DialogChangeEnvCellBinding.inflate(
                LayoutInflater.from(context), parent, false
            )
            return BaseItemHolder(binding)
        }

        override fun convert(holder: BaseViewHolder, item: EnvCell) {
            // This cast holds because onCreateDefViewHolder only ever creates BaseItemHolder.
            val vh = holder as BaseItemHolder
            vh.setData(item)
        }

        /**
         * An inner class, so setData can read the adapter's curEnv.
         */
        inner class BaseItemHolder(private val binding: DialogChangeEnvCellBinding) :
            BaseViewHolder(binding.root) {

            @SuppressLint("SetTextI18n")
            fun setData(item: EnvCell) {
                if (item.env == curEnv) {
                    binding.tvEnv.setTextColor(Color.parseColor("#e01616"))
                    binding.tvEnv.text = "${item.des}（当前环境）"
                } else {
                    binding.tvEnv.setTextColor(Color.parseColor("#333333"))
                    binding.tvEnv.text = item.des
                }
            }
        }
    }
}
