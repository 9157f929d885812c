/*
 * Adapts a list of ResumeProcess stages for a RecyclerView, graying out the stage an item is
 * already in and marking the one the user picked. The -1 layout id given to BaseQuickAdapter is
 * never inflated, because onCreateDefViewHolder builds each row through view binding. convert
 * passes both adapter fields to RankHolder.setData on every bind. Callers must therefore set the
 * fields and then refresh the list for changes to appear.
 */
package com.norvozo.app.base.web

import android.annotation.SuppressLint
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.databinding.ResumeProcessItemBinding
import com.tool.common.entity.ResumeProcess

class ResumeProcessAdapter(list: MutableList<ResumeProcess>?) :
    BaseQuickAdapter<ResumeProcess, BaseViewHolder>(-1, list) {
    /**
     * Process code of the current stage. A matching row is disabled and never shown as selected.
     */
    var currProcess: String? = null

    /**
     * Rows match it by the process field only, not by object identity.
     */
    var selectedResumeProcess: ResumeProcess? = null

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val binding = ResumeProcessItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return RankHolder(binding)
    }

    /**
     * The safe cast skips binding for any holder not created by onCreateDefViewHolder.
     */
    override fun convert(holder: BaseViewHolder, item: ResumeProcess) {
        (holder as? RankHolder)?.setData(item, currProcess, selectedResumeProcess)
    }

    class RankHolder(val binding: ResumeProcessItemBinding) : BaseViewHolder(binding.root) {
        @SuppressLint("SetTextI18n")
        fun setData(
            item: ResumeProcess,
            currProcess: String?,
            selectedResumeProcess: ResumeProcess?
        ) {
            // Example: with currProcess "2" and a selected process "3", row "2" is gray and
            // unselected, row "3" is dark and selected, and the other rows are dark and
            // unselected.
            if (item.process == currProcess) {
                binding.ivSelect.isEnabled = false
                binding.tvProcess.setTextColor(Color.parseColor("#999999"))
                binding.ivSelect.isSelected = false
            } else {
                binding.ivSelect.isEnabled = true
                binding.tvProcess.setTextColor(Color.parseColor("#ff333333"))
                binding.ivSelect.isSelected = item.process == selectedResumeProcess?.process
            }
            binding.tvProcess.text = item.process_name
        }
    }

}
