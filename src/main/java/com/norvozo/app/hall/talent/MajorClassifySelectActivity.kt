/*
 * Lets the user pick one or more majors from a dictionary list and returns the picks to the caller
 * as an ArrayList under BACK_DATA_KEY. The full list arrives asynchronously from DictDataManager;
 * only after it is bound are the caller's earlier picks, passed under ARGUMENT_DATA_KEY, applied.
 * Selection is held twice: as an id set inside MajorClassifyAdapter, which draws the check marks,
 * and as selectedMajors, the list given to MajorHorizontalAdapter for the chip row. Every handler
 * (list tap, chip delete, search result) updates both and then calls updateSelectionUi. A positive
 * MAX_SELECT_NUM caps new selections, while removing a pick is never blocked.
 */
package com.norvozo.app.hall.talent

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.databinding.ActivityMajorClassifySelectBinding
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.MajorModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.search.DictSearchActivity
import com.tool.common.util.RichText
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager

/**
 * 专业分类选择
 */
class MajorClassifySelectActivity : BaseActivity() {

    //全部专业数据
    private var majors: List<MajorModel>? = null

    /**
     * The first access calls setContentView, so the first binding access in onCreate is what puts
     * the layout on screen.
     */
    private val binding: ActivityMajorClassifySelectBinding by lazy {
        ActivityMajorClassifySelectBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    //最大选择数 0则代表不限制
    private var maxSelectNum = 0

    //数据源适配器
    private val majorAdapter = MajorClassifyAdapter(null)

    //已选择的数据集
    private val selectedMajors = arrayListOf<MajorModel>()

    //已选择的数据源适配器
    private var horizontalAdapter = MajorHorizontalAdapter(selectedMajors)

    /**
     * The loading indicator stays up until the dictionary callback reaches onMajorsLoaded.
     */
    private fun initData() {
        showLoading()
        DictDataManager.getIns().getMajorClassify {
            onMajorsLoaded(it)
        }
    }

    /**
     * This must run after both adapters are attached, so that the check marks refresh and the chip
     * row can scroll to its last chip.
     */
    private fun loadSelectedFromIntent() {
        val data = intent?.getSerializableExtra(ARGUMENT_DATA_KEY)
        if (data is ArrayList<*>) {
            val oldData = data as ArrayList<MajorModel>
            if (oldData.isNullOrEmpty()) return
            majorAdapter.addSelectedIds(oldData)
            horizontalAdapter.addData(oldData)
            binding.hRecyclerView.scrollToPosition(horizontalAdapter.itemCount - 1)
            updateSelectionUi()
        }
    }

    private fun onMajorsLoaded(list: List<MajorModel>?) {
        cancelLoading()
        showMajors(list)
    }

    /**
     * Read once in onCreate; the max checks in both selection paths compare against this value.
     */
    private fun readMaxSelectNum() {
        //如果外界给参数那么就进行初始化 不给默认为0 不限制
        maxSelectNum = intent.getIntExtra(MAX_SELECT_NUM, 0)
    }

    private fun onBackClicked(view: View) {
        finish()
    }

    private fun onConfirmClicked(view: View) {
        returnSelection()
    }

    /**
     * This is registered at construction because the Activity Result API requires registration
     * before the activity starts.
     */
    private val searchLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onSearchResult(result)
    }

    private fun onSearchClicked(view: View) {
        val intent = Intent(this, DictSearchActivity::class.java).apply {
            putExtra("search_type", 4)
        }
        searchLauncher.launch(intent)
    }

    /**
     * A cancelled search or an empty result does nothing. A major found by search is added unless
     * already picked, subject to the cap. For example, with a cap of 2 and two ids selected, a
     * third is refused with a toast.
     */
    private fun onSearchResult(result: ActivityResult?) {
        if (result == null) return
        if (result.resultCode != RESULT_OK) return
        val item =
            result.data?.getSerializableExtra("search_result_major") as? MajorModel ?: return
        // 已选中无需操作
        if (selectedMajors.contains(item)) return
        //这里已经超过了最大选择数量则提示不让选
        if ((maxSelectNum > 0) and (majorAdapter.getSelectedIds().size).let { it >= maxSelectNum }) {
            ToastUtils.show("最多只能选择${maxSelectNum}个")
            return
        }
        //变更数组选中状态
        majorAdapter.changeSelected(item)
        horizontalAdapter.addData(item)
        binding.hRecyclerView.scrollToPosition(horizontalAdapter.itemCount - 1)
        updateSelectionUi()
    }

    /**
     * A fresh ArrayList is built so the caller receives a serializable snapshot that later changes
     * to selectedMajors do not touch.
     */
    private fun returnSelection() {
        val list = arrayListOf<MajorModel>()
        list.addAll(selectedMajors)
        setResult(
            RESULT_OK,
            Intent().putExtra(BACK_DATA_KEY, list)
        )
        finish()
    }

    /**
     * On a null or empty list nothing is bound and the incoming selection is never read, so the
     * screen stays empty with confirm disabled.
     */
    private fun showMajors(space: List<MajorModel>?) {
        majors = space
        if (space.isNullOrEmpty()) return
        binding.recyclerView.layoutManager = XLinearLayoutManager(this@MajorClassifySelectActivity)
        binding.recyclerView.adapter = majorAdapter
        majorAdapter.setList(majors)
        majorAdapter.setOnItemClickListener { adapter, view, position ->
            onMajorItemClicked(adapter, view, position)
        }

        // 已选横向列表
        binding.hRecyclerView.layoutManager =
            XLinearLayoutManager(this@MajorClassifySelectActivity, RecyclerView.HORIZONTAL, false)
        binding.hRecyclerView.adapter = horizontalAdapter
        // Registering ivDelete here is what routes taps on a chip's delete icon to
        // onSelectedChildClicked.
        horizontalAdapter.addChildClickViewIds(R.id.ivDelete)
        horizontalAdapter.setOnItemChildClickListener { adapter, view, position ->
            onSelectedChildClicked(adapter, view, position)
        }

        loadSelectedFromIntent()
    }


    /**
     * The cap only blocks selecting: with a cap of 3 and 3 picked, tapping an unpicked row shows
     * the toast, but tapping a picked row still passes and deselects it.
     */
    private fun onMajorItemClicked(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        //这里已经超过了最大选择数量则提示不让选（取消选中不受限制）
        if ((maxSelectNum > 0) and !majorAdapter.isSelected(majorAdapter.getItem(position)) and
            (majorAdapter.getSelectedIds().size).let { it >= maxSelectNum }
        ) {
            ToastUtils.show("最多只能选择${maxSelectNum}个")
            return
        }
        //切换选中状态并刷新item
        majorAdapter.changeSelected(position)
        val item = majorAdapter.getItem(position)

        // The state after the toggle decides the chip change: a now-selected item gets a chip
        // appended, and a now-cleared item has its chip removed.
        if (majorAdapter.isSelected(item)) {
            horizontalAdapter.addData(item)
            binding.hRecyclerView.scrollToPosition(horizontalAdapter.itemCount - 1)
        } else {
            horizontalAdapter.remove(item)
        }
        updateSelectionUi()
    }

    private fun onSelectedChildClicked(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        when (view.id) {
            R.id.ivDelete -> {
                // The item is read before removeAt because afterwards the position refers to a
                // different chip or none.
                val item = horizontalAdapter.getItem(position)
                horizontalAdapter.removeAt(position)
                majorAdapter.removeSelected(item)
                updateSelectionUi()
            }
        }
    }

    /**
     * The count is taken from selectedMajors, the list given to the horizontal adapter, so it must
     * be called after that adapter changes. Confirm is enabled only with at least one pick.
     */
    private fun updateSelectionUi() {
        binding.selectContainer.visibility = View.VISIBLE
        val selectedCount = selectedMajors.size
        binding.tvRight.isEnabled = selectedCount > 0
        binding.tvSelected.text = RichText.compose(
            RichText.decorate("已选·").color(Color.parseColor("#333333")).asCharsequence(),
            RichText.decorate(selectedCount.toString()).color(Color.parseColor("#E01616"))
                .asCharsequence()
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readMaxSelectNum()
        binding.ivBack.setOnClickListener { view ->
            onBackClicked(view)
        }
        binding.tvRight.setOnClickListener { view ->
            onConfirmClicked(view)
        }
        // Confirm starts disabled; only updateSelectionUi enables it once something is picked.
        binding.tvRight.isEnabled = false
        binding.searchBg.setOnClickListener { view ->
            onSearchClicked(view)
        }
        initData()
    }


    /**
     * The layout id passed is -1 because onCreateDefViewHolder inflates the row layout itself.
     * Selection is keyed by MajorModel.id, not by object, so picks passed in by the caller match
     * list rows with the same id.
     */
    class MajorClassifyAdapter(majors: MutableList<MajorModel>?) :
        BaseQuickAdapter<MajorModel, BaseViewHolder>(-1, majors) {
        //专业已选择集合  将其中选择的全部添加到该集合中
        private val selectedIds = hashSetOf<Int>()
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(getItemView(parent, R.layout.major_classify_select_item))
        }

        override fun convert(holder: BaseViewHolder, item: MajorModel) {
            (holder as BaseItemHolder).setData(item)
        }

        /**
         * A full refresh is used because the restored ids may be scattered anywhere in the list.
         */
        @SuppressLint("NotifyDataSetChanged")
        fun addSelectedIds(oldData: List<MajorModel>?) {
            if (oldData.isNullOrEmpty()) return
            oldData.forEach {
                selectedIds.add(it.id)
            }
            notifyDataSetChanged()
        }

        /**
         * 获取选中集合
         */
        fun getSelectedIds(): HashSet<Int> {
            // This returns the live set, not a copy, so its size always reflects the current
            // picks.
            return selectedIds
        }

        /**
         * 主动移除选择
         */
        fun removeSelected(item: MajorModel) {
            // Removing an id that is not present leaves the set unchanged.
            selectedIds.remove(item.id)
            refreshItem(item)
        }

        /**
         * 变更位置选中状态数据
         */
        fun changeSelected(pos: Int) {
            changeSelected(getItem(pos))
        }

        /**
         * 变更数据选中状态
         */
        fun changeSelected(item: MajorModel) {
            // This toggles the id: a present id is removed and a missing one is added, and the
            // matching row is redrawn either way.
            if (selectedIds.contains(item.id)) {
                selectedIds.remove(item.id)
                refreshItem(item)
            } else {
                selectedIds.add(item.id)
                refreshItem(item)
            }
        }

        /**
         * 是否选中过了这个item
         */
        fun isSelected(item: MajorModel): Boolean {
            return selectedIds.contains(item.id)
        }

        /**
         * getItemPosition gives -1 for an item absent from the list, for example a search result
         * outside the loaded data; then no row is redrawn.
         */
        private fun refreshItem(item: MajorModel) {
            val position = getItemPosition(item)
            if (position != -1) {
                notifyItemChanged(position)
            }
        }

        private fun getItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        }

        /**
         * This is an inner class so that setData can read the adapter's selectedIds when a row is
         * bound.
         */
        inner class BaseItemHolder(itemView: View) : BaseViewHolder(itemView) {
            private val tvContent by lazy { getView<TextView>(R.id.tv_content) }
            private val ivSelect by lazy { getView<ImageView>(R.id.iv_selected) }
            fun setData(item: MajorModel) {
                tvContent.text = item.label
                // The selected state of the text view and the check icon both follow the id set,
                // so a recycled row shows the state of its current item.
                tvContent.isSelected = selectedIds.contains(item.id)
                ivSelect.visibility = if (tvContent.isSelected) View.VISIBLE else View.GONE
            }
        }
    }

    /**
     * Recyclerview的横向adapter
     */
    class MajorHorizontalAdapter(majors: MutableList<MajorModel>?) :
        BaseQuickAdapter<MajorModel, BaseViewHolder>(
            -1, majors
        ) {
        /**
         * Each chip is inflated from its own layout; its delete icon is wired up by the activity,
         * not here.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(getItemView(parent, R.layout.major_classify_select_h_item))
        }

        override fun convert(holder: BaseViewHolder, item: MajorModel) {
            (holder as BaseItemHolder).setData(item)
        }

        private fun getItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
        }

        inner class BaseItemHolder(itemView: View) : BaseViewHolder(itemView) {
            private val tvContent by lazy { getView<TextView>(R.id.tvContent) }
            fun setData(item: MajorModel) {
                tvContent.text = item.label
            }
        }
    }

    /**
     * Intent keys shared with callers: the input picks, the returned picks and the optional cap (0
     * or absent means no limit).
     */
    companion object {
        /**
         * 传入已经选择的数据key
         */
        const val ARGUMENT_DATA_KEY = "major_classify_argument_data"

        /**
         * 返回选择数据key
         */
        const val BACK_DATA_KEY = "major_classify_select"

        /**
         * 最大选择数key
         */
        const val MAX_SELECT_NUM = "max_select_num"
    }
}
