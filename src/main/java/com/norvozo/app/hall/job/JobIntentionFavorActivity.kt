/*
 * Lets the user pick up to MAX_LABEL_COUNT preference labels and returns them to the caller as a
 * string list result. The labels come from server-loaded groups shown in the list, or are custom
 * labels typed into a dialog. selectedLabels is the shared state: it is shown as removable chips
 * in flowContainer, counted in the header, and pushed into every list row when the rows are
 * rebound with SELECT_CHANGED_PAYLOAD. onCreate sets up the views first, then restores the labels
 * passed in, then starts the request, and onDestroy disposes that request.
 */
package com.norvozo.app.hall.job

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.databinding.ActivityJobIntentionFavorBinding
import com.norvozo.app.databinding.JobFavorItemViewForHolderBinding
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.RichText
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager

class JobIntentionFavorActivity : BaseActivity() {

    companion object {
        /**
         * Passed as the payload to notifyItemRangeChanged so rows only refresh their selection
         * state instead of being fully rebound through convert(holder, item).
         */
        private const val SELECT_CHANGED_PAYLOAD = 101
        private const val MAX_LABEL_COUNT = 8
        const val JOB_CODE = "job_code"
        const val SELECT_LABEL = "select_label"
    }

    /**
     * The first access inflates the layout and installs it as the content view, so initView, which
     * reads binding first in onCreate, is what puts the layout on screen.
     */
    private val binding:ActivityJobIntentionFavorBinding by lazy {
        ActivityJobIntentionFavorBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }

    private var jobCode: String? = null
    private var labelList:List<DictModel>? = null
    /**
     * Insertion order is kept, so the result returned by submitResult lists labels in the order
     * they were picked.
     */
    private val selectedLabels = ArrayList<String>()
    private val adapter = CellAdapter(null)
    private val maxLabelTip = "最多可选择${MAX_LABEL_COUNT}个标签"
    /**
     * Flattened child label names from every loaded group, handed to the add dialog; a set, so a
     * name shared by two groups is stored once.
     */
    private val allLabelNames = hashSetOf<String>()
    private var cancelLabelRequest: (() -> Unit)? = null

    /**
     * The count sits between the two literal parts, so with 3 labels selected the header ends in
     * "3/8)", with only the 3 drawn in the accent color.
     */
    private fun updateCountText() {
        binding.tvJobFavorCount.text = RichText.compose(
            RichText.decorate("职位偏好(").asCharsequence(),
            RichText.decorate(selectedLabels.size.toString()).color(Color.parseColor("#E01616")).asCharsequence(),
            RichText.decorate("/${MAX_LABEL_COUNT})").asCharsequence()
        )
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finish() }
        binding.customContainer.setOnClickListener { showAddLabelDialog(it) }
        binding.tvSure.setOnClickListener { submitResult() }
        binding.recyclerView.layoutManager = XLinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * Adds the label and a chip without checking the limit, so every caller must do that check
     * first; the chip's delete button removes the label and refreshes all rows.
     */
    private fun addLabelView(tagStr: String?) {
        if(tagStr==null) return
        selectedLabels.add(tagStr)

        binding.flowContainer.addView(JobFavorSelectedLabelView(this).apply {
            setContent(tagStr)
            deleteListener = Action1 { removeLabel(it, true) }
        }, createTagLayoutParams())
        updateCountText()
    }

    private fun createTagLayoutParams(): ViewGroup.LayoutParams = ViewGroup.MarginLayoutParams(
        ViewGroup.LayoutParams.WRAP_CONTENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
    )


    /**
     * Rebuilds chips for labels passed in through SELECT_LABEL. The count is updated even when
     * there is no extra, so the header shows 0.
     */
    private fun restoreSelectedLabels() {
        intent?.getStringArrayListExtra(SELECT_LABEL)?.let {
            selectedLabels.addAll(it)

            selectedLabels.forEach {tagStr->
                binding.flowContainer.addView(JobFavorSelectedLabelView(this).apply {
                    setContent(tagStr)
                    deleteListener = Action1 { removeLabel(it, true) }
                }, createTagLayoutParams())
            }

        }
        updateCountText()
    }

    /**
     * Removes the first matching entry and the first chip whose contentTag equals tagStr. A row
     * that deselects its own item passes false, because its view already shows the change; chip
     * deletion passes true so the list catches up.
     */
    private fun removeLabel(tagStr: String?, updateRecyclerUi: Boolean) {
        selectedLabels.remove(tagStr ?: "")
        ViewUtils.removeViewFormParent(
            binding.flowContainer.children.firstOrNull { (it as? JobFavorSelectedLabelView)?.contentTag == tagStr }
        )

        updateCountText()
        if (updateRecyclerUi) adapter.notifyItemRangeChanged(
            0,
            adapter.itemCount,
            SELECT_CHANGED_PAYLOAD
        )
    }



    /**
     * Errors are mapped to a response by onErrorReturn, so they reach doOnNext and the loading
     * state is always cancelled. The list and label names are only filled when the response
     * succeeds.
     */
    private fun loadFavorLabels(){
        showLoading()
        jobCode = intent?.getStringExtra(JOB_CODE)
        val request = transformerThread(NetApi.reqJobFavorLabels(jobCode ?: ""))
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                cancelLoading()
                if (it.succeed(failHintStr = "请求失败")) {

                    labelList = it.body()?.data?.list
                    adapter.setList(labelList)

                    // For example, groups with children [a, b] and [b, c] give allLabelNames {a,
                    // b, c}; a null child label is stored as "".
                    labelList?.indices?.forEach {
                        labelList?.get(it)?.children?.map { it.label?:"" }?.let {
                            allLabelNames.addAll(it)
                        }
                    }


                }
            }
            .subscribe()
        // Kept so onDestroy can dispose the request and stop the callback from touching views
        // after the activity is gone.
        cancelLabelRequest = { request.dispose() }
    }

    /**
     * Uses the same SELECT_LABEL key that restoreSelectedLabels reads, so the caller can pass the
     * result back in unchanged.
     */
    private fun submitResult() {
        setResult(RESULT_OK, Intent().putStringArrayListExtra(SELECT_LABEL,selectedLabels))
        finish()
    }

    /**
     * The limit is checked before the dialog opens. After a label is confirmed, every row is
     * refreshed so a matching label also shows as selected in the list.
     */
    private fun showAddLabelDialog(it: View){
        if (ClickUtils.isFastDoubleClick(it)) return
        if(selectedLabels.size >= MAX_LABEL_COUNT){
            ToastUtils.show(maxLabelTip)
            return
        }
        AddJobFavorLabelDialog(this).apply {
            confirmAction = Action1 {
                addLabelView(it)
                adapter.notifyItemRangeChanged(0, adapter.itemCount, SELECT_CHANGED_PAYLOAD)
            }
            this.labels = allLabelNames
            this.selectLabels = selectedLabels
        }.show()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        restoreSelectedLabels()
        loadFavorLabels()
    }

    override fun onDestroy() {
        cancelLabelRequest?.invoke()
        super.onDestroy()
    }

    /**
     * Passes -1 as the layout id because rows are inflated through view binding in
     * onCreateDefViewHolder instead.
     */
    private inner class CellAdapter(data: List<DictModel>?) :
        BaseQuickAdapter<DictModel, BaseViewHolder>(-1, data?.toMutableList()) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val itemBinding = JobFavorItemViewForHolderBinding.inflate(LayoutInflater.from(context),parent,false)
            return BaseItemHolder(itemBinding)
        }

        override fun convert(holder: BaseViewHolder, item: DictModel) {
            (holder as BaseItemHolder).setData(item)
        }

        /**
         * Only SELECT_CHANGED_PAYLOAD is handled here; any other payload leaves the row as it is.
         */
        override fun convert(holder: BaseViewHolder, item: DictModel, payloads: List<Any>) {
            payloads.forEach {
                if (it == SELECT_CHANGED_PAYLOAD) {
                    (holder as BaseItemHolder).updateSelect()
                }
            }
        }

        inner class BaseItemHolder(val binding: JobFavorItemViewForHolderBinding) : BaseViewHolder(binding.root) {

            fun setData(item: DictModel) {
                binding.favorItemView.setData(item)
                updateSelect()
                // When a selection would go past the limit, the tip is shown and the row's own
                // selection is undone, so the list never shows more than selectedLabels holds.
                binding.favorItemView.selectListener = Action2 { tagStr, isSelected ->
                    if (isSelected) {
                        if(selectedLabels.size >= MAX_LABEL_COUNT){
                            ToastUtils.show(maxLabelTip)
                            binding.favorItemView.cancelSelect(tagStr)
                        }else addLabelView(tagStr)
                    } else removeLabel(tagStr, false)
                }
            }

            fun updateSelect() {
                binding.favorItemView.setSelectItems(selectedLabels)
            }
        }
    }

}
