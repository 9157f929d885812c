/*
 * Lets the user pick job labels from a server-supplied grouped list or type one into a dialog,
 * then saves the selection. selectedTags is the shared state: every add appends to it and puts a
 * deletable chip into the flow container, and every removal takes both out and updates the count
 * text. On create, the view is set up, preselected labels arrive from the intent, and then the
 * label groups are requested; their child labels also feed the dialog's label set. Confirming
 * posts selectedTags and closes the screen on success.
 */
package com.norvozo.module_mine.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.databinding.ActivityJobLabelsBinding
import com.norvozo.module_mine.databinding.JobLabelItemViewForHolderBinding
import com.norvozo.module_mine.dialog.AddJobLabelDialog
import com.norvozo.module_mine.view.JobSelectedLabelView
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.JobLabelsResult
import com.tool.common.entity.SaveJobLabelsParam
import com.tool.common.net.NetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2

class JobLabelsActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view. initView in onCreate
     * is that first access, so the screen is in place before any other view work.
     */
    private val binding by lazy {
        ActivityJobLabelsBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    //选中的标签
    private val selectedTags = ArrayList<String>()

    /**
     * Starts empty; loadJobLabels fills it once the request succeeds.
     */
    private val adapter = CellAdapter(null)

    //最大选中数量提示
    private val maxLabelsTip = "最多可选择10个标签"

    //标签列表
    private var labelList: List<DictModel>? = null

    //所有标签
    private val allLabels = HashSet<String>()

    /**
     * Intent labels are loaded before the list arrives, so rows already see them in selectedTags
     * when they first bind.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        loadSelectedLabelsFromIntent()
        loadJobLabels()
    }

    private fun initView() {
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.customContainer.setOnClickListener { v ->
            showAddLabelDialog(v)
        }
        binding.tvSure.setOnClickListener {
            saveJobLabels()
        }
        binding.recyclerView.layoutManager = XLinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
    }

    /**
     * onErrorReturn turns an error into a response, so doOnNext always runs and the loading
     * indicator is always cancelled. On failure, succeed shows the given hint and nothing else
     * changes.
     */
    private fun loadJobLabels() {
        showLoading()
        NetApi.reqJobLabels().transformerThread().onErrorReturn {
            it.eResponse()
        }.doOnNext {
            cancelLoading()
            if (it.succeed(failHintStr = "请求失败")) {
                val result = it.body()
                labelList = result?.data?.list

                adapter.setList(labelList)

                // allLabels is a set, so a label in several groups is stored once. For example,
                // groups [a, b] and [b] give {a, b}. A null label is stored as an empty string.
                labelList?.forEach { item ->
                    item.children?.let { itemData ->
                        val arr: List<String> = itemData.map { it.label ?: "" }

                        allLabels.addAll(arr)
                    }
                }
            }
        }.subscribe()
    }

    //显示自定义标签弹窗
    private fun showAddLabelDialog(view: View) {
        // Ignores a repeated tap on the same view.
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        // The dialog is not opened once ten labels are selected.
        if (selectedTags.size >= 10) {
            ToastUtils.show(maxLabelsTip)
            return
        }
        val dialog = AddJobLabelDialog(this)
        dialog.confirmAction = Action1 {
            addSelectedLabel(it)

        }
        dialog.labels = allLabels
        // The dialog gets a new list, so changes it makes to its list do not touch selectedTags.
        val arr = arrayListOf<String>()
        arr.addAll(selectedTags)
        dialog.selectLabels = arr
        dialog.show()
    }

    private fun saveJobLabels() {
        showLoading()
        val param = SaveJobLabelsParam()
        param.tag.addAll(selectedTags)
        NetApi.saveJobLabels(param).transformerThread().onErrorReturn {
            it.eResponse()
        }.doOnNext {
            cancelLoading()
            // On failure the screen stays open with the current selection.
            if (it.succeed(failHintStr = "保存失败")) {
                finish()
            }
        }.subscribe()
    }

    @SuppressLint("SetTextI18n")
    private fun updateLabelCount() {
        // With three labels selected this shows 推荐标签(3/10).
        binding.tvJobLabelCount.text = "推荐标签(${selectedTags.size}/10)"
    }

    //添加标签
    private fun addSelectedLabel(tagStr: String?) {
        tagStr?.let {
            selectedTags.add(it)

            val container = binding.flowContainer

            JobSelectedLabelView(this).apply {
                setContent(tagStr)
                // Deleting a chip refreshes the list rows, so a matching row in the list is shown
                // as unselected again.
                deleteListener = Action1 {
                    removeSelectedLabel(it, true)
                }
            }.also { container.addView(it, createLabelLayoutParams()) }

            updateLabelCount()
        }

    }

    private fun createLabelLayoutParams(): ViewGroup.LayoutParams {
        return ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    /**
     * Intent labels are added without the ten-label check.
     */
    private fun loadSelectedLabelsFromIntent() {
        val labels = intent?.getStringArrayListExtra(SELECT_LABEL)
        labels?.let {
            selectedTags.addAll(it)
            for (s in selectedTags) {
                val container = binding.flowContainer

                JobSelectedLabelView(this).apply {
                    setContent(s)
                    deleteListener = Action1 {
                        removeSelectedLabel(it, true)
                    }
                }.also { container.addView(it, createLabelLayoutParams()) }
            }
        }
        // Runs even without the extra, so the count shows 0/10 from the start.
        updateLabelCount()
    }

    /**
     * updateRecyclerUi is false when the change came from a list row, which already shows its new
     * state. It is true for chip deletion, which has to be reflected in the list.
     */
    private fun removeSelectedLabel(tagStr: String, updateRecyclerUi: Boolean) {
        // Only the first equal entry and the first chip whose labelTag matches are removed.
        selectedTags.remove(tagStr)
        val labelView = binding.flowContainer.children.find {
            if (it is JobSelectedLabelView) {
                it.labelTag == tagStr
            } else false
        }
        ViewUtils.removeViewFormParent(labelView)

        updateLabelCount()

        //刷新下方的view
        if (updateRecyclerUi) {
            // The payload lets rows re-read selectedTags through updateSelect instead of rebinding
            // their content.
            adapter.notifyItemRangeChanged(0, adapter.itemCount, REFRESH_SELECT_PAYLOAD)
        }
    }

    /**
     * The -1 layout id is not used for inflation, because onCreateDefViewHolder inflates the item
     * binding itself.
     */
    private inner class CellAdapter(data: MutableList<DictModel>?) :
        BaseQuickAdapter<DictModel, BaseViewHolder>(layoutResId = -1, data = data) {

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(
                JobLabelItemViewForHolderBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }

        override fun convert(holder: BaseViewHolder, item: DictModel) {
            (holder as BaseItemHolder).setData(item)
        }

        /**
         * Only the refresh payload is handled; it reapplies the selection and leaves the row
         * content as it is. Any other payload does nothing.
         */
        override fun convert(holder: BaseViewHolder, item: DictModel, payloads: List<Any>) {
            payloads.forEach {
                when (it) {
                    REFRESH_SELECT_PAYLOAD -> {
                        (holder as BaseItemHolder).updateSelect()
                    }
                }
            }
        }

        inner class BaseItemHolder(private val binding: JobLabelItemViewForHolderBinding) :
            BaseViewHolder(binding.root) {

            fun setData(item: DictModel) {
                binding.labelsItemView.setData(item)
                updateSelect()
                // At the limit, a new selection is undone on the item view and a toast is shown.
                // Otherwise the label is added. Deselecting removes the label without refreshing
                // the list.
                binding.labelsItemView.selectListener = Action2 { changedTag, select ->
                    if (select) {
                        if (selectedTags.size >= 10) {
                            ToastUtils.show(maxLabelsTip)
                            binding.labelsItemView
                                .cancelSelect(changedTag)
                            return@Action2
                        }
                        addSelectedLabel(changedTag)
                    } else {
                        removeSelectedLabel(changedTag, false)
                    }
                }
            }

            fun updateSelect() {
                // Passes the activity's list itself, so every row reads the same current
                // selection.
                binding.labelsItemView.setSelectItems(selectedTags)
            }
        }
    }

    companion object {
        /**
         * Intent extra key for the string array list of labels that start out selected.
         */
        const val SELECT_LABEL = "select_label"
        private const val MAX_LABELS = 10
        private const val REFRESH_SELECT_PAYLOAD = 101
    }
}
