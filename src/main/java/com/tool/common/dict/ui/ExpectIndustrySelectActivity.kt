/*
 * Lets the user pick dictionary entries in two levels: the left list shows top-level groups, the
 * right list shows the children of the chosen group, and picked children collect in a horizontal
 * strip with a maximum count. onCreate reads the cap and the dictionary type from the intent.
 * initData then fetches the top level asynchronously, and only in its callback does setupViews
 * wire the three lists and restore any preselection passed through DataTransfer. Picks can also
 * come back from DictSearchActivity through the result launcher, which opens the matching group
 * and reuses selectStepTwoItem. Confirming stores each pick with its parent in DataTransfer under
 * BACK_DATA_KEY and finishes with RESULT_OK.
 */
package com.tool.common.dict.ui

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.RecyclerView
import com.tool.common.R
import com.tool.common.base.BaseActivity
import com.tool.common.databinding.ActivityExpectIndustrySelectBinding
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.dict.ui.search.DictSearchActivity
import com.tool.common.util.DataTransfer
import com.tool.common.util.RichText
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager

class ExpectIndustrySelectActivity : BaseActivity() {

    companion object {
        /**
         * Intent extra keys. SELECT_MAX_COUNT defaults to 3 when absent, and DICT_TYPE defaults to
         * 0.
         */
        const val SELECT_MAX_COUNT = "select_max_count"
        const val DICT_TYPE: String = "dict_type"
        /**
         * This DICT_TYPE value loads getIndustry and retitles the screen; any other value loads
         * getResearch.
         */
        const val TYPE_WHOLE_INDUSTRY : Int = 1

        /**
         * DataTransfer keys: ARGUMENT_DATA_KEY brings the initial selection in and is read once
         * with getAndClose, while BACK_DATA_KEY carries the result out.
         */
        const val ARGUMENT_DATA_KEY: String = "expect_industry_argument_data"
        const val BACK_DATA_KEY: String = "expect_industry_back_data"
    }

    private var dictType: Int = 0;

    /**
     * Null until the DictDataManager callback fires. currentChildren holds the children of
     * whichever group the right list shows.
     */
    private var industryList: List<DictModel>? = null
    private var currentChildren: List<DictModel>? = null



    /**
     * Inflating also calls setContentView, so the first access (in onCreate) attaches the layout.
     */
    private val binding by lazy {
        ActivityExpectIndustrySelectBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val getBinding: ActivityExpectIndustrySelectBinding
        get() = binding

    /**
     * Built while industryList and currentChildren are still null; the real data arrives later
     * through setList.
     */
    private var stepOneAdapter: ExpectIndustryStepOneAdapter =
        ExpectIndustryStepOneAdapter(industryList?.toMutableList())
    private var stepTwoAdapter: ExpectIndustryStepTwoAdapter =
        ExpectIndustryStepTwoAdapter(currentChildren?.toMutableList())

    private var maxSelectCount = 3
    /**
     * The selected count and the confirmed result are both read from this list, which is the one
     * handed to selectedAdapter.
     */
    private val selectedItems = ArrayList<DictModel>()

    private var selectedAdapter: ExpectIndustryHorizontalAdapter =
        ExpectIndustryHorizontalAdapter(selectedItems)

    /**
     * Registered as a property initializer so that it exists before the activity starts.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result?.resultCode != RESULT_OK) return@registerForActivityResult

        @Suppress("UNCHECKED_CAST")
        val searchResultData =
            result.data?.getSerializableExtra("search_result_job_industry") as? Triple<DictModel, DictModel, *> ?: return@registerForActivityResult

        val parent = searchResultData.first
        val child = searchResultData.second

        val parentIdx = stepOneAdapter.getItemPosition(parent)
        if (parentIdx == -1) return@registerForActivityResult

        // A child that is already picked only shows a toast here, whereas tapping it in the right
        // list would unpick it.
        if (stepTwoAdapter.isSelectedItem(child)) {
            ToastUtils.show("已选择")
            return@registerForActivityResult
        } else {
            stepOneAdapter.setSelected(parentIdx)
            // Switches the right list to this parent's children before looking up the child,
            // because getItemPosition is asked of that adapter.
            currentChildren = industryList?.getOrNull(parentIdx)?.children
            stepTwoAdapter.setList(currentChildren)
            val childIdx = stepTwoAdapter.getItemPosition(child)
            if (childIdx != -1) {
                // Uses the same path as a tap, so the cap and the count display still apply.
                selectStepTwoItem(childIdx)
            }
        }
    }

    /** 按字典类型加载一级列表数据 */
    private fun initData(){
        if(dictType == TYPE_WHOLE_INDUSTRY){
            getBinding.tvTitle.text = "所属行业"
            getBinding.tvSearchTip.text = "搜索所属行业"
            // Both branches end in setupViews, so the lists are configured only after the data has
            // loaded.
            DictDataManager.getIns().getIndustry(Action1 {
                industryList = it
                setupViews()
            })
        }else{
            DictDataManager.getIns().getResearch(Action1 {
                industryList = it
                setupViews()
            })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        maxSelectCount = intent?.getIntExtra(SELECT_MAX_COUNT, 3) ?: 3
        dictType = intent?.getIntExtra(DICT_TYPE, 0) ?: 0

        getBinding.ivBack.setOnClickListener { finish() }
        getBinding.tvRight.setOnClickListener { confirmAndFinish() }
        // Stays disabled until something is picked; refreshSelectedCount sets it from the selected
        // count.
        getBinding.tvRight.isEnabled = false

        getBinding.searchBg.setOnClickListener {
            val intent = Intent(this, DictSearchActivity::class.java).apply {
                // search_type is 3 in whole-industry mode and 2 otherwise.
                putExtra("search_type", if(dictType == TYPE_WHOLE_INDUSTRY) 3
                else 2)
            }
            activityResultLauncher.launch(intent)
        }

        initData()
    }

    private fun setupViews() {
        getBinding.recyclerView1.layoutManager = XLinearLayoutManager(this)
        getBinding.recyclerView1.adapter = stepOneAdapter
        stepOneAdapter.setList(industryList)
        stepOneAdapter.setOnItemClickListener { _, _, position ->
            stepOneAdapter.setSelected(position)
            // Tapping a group only changes which children are shown; picks from other groups stay
            // in the strip.
            currentChildren = industryList!![position].children
            stepTwoAdapter.setList(currentChildren)
        }

        getBinding.recyclerView2.layoutManager = XLinearLayoutManager(this)
        getBinding.recyclerView2.adapter = stepTwoAdapter
        // The right list starts on the first group's children, and restoreArgumentSelection may
        // replace them.
        currentChildren = industryList?.firstOrNull()?.children
        stepTwoAdapter.setList(currentChildren)
        stepTwoAdapter.setOnItemClickListener { _, _, position ->
            selectStepTwoItem(position)
        }

        getBinding.hRecyclerView.layoutManager = XLinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        getBinding.hRecyclerView.adapter = selectedAdapter
        selectedAdapter.addChildClickViewIds(R.id.ivDelete)
        // Deleting from the strip also clears the mark in the right list and updates the group
        // count, keeping all three lists in step.
        selectedAdapter.setOnItemChildClickListener { _, view, position ->
            if(view.id == R.id.ivDelete){
                val d = selectedAdapter.getItem(position)
                selectedAdapter.removeAt(position)
                stepTwoAdapter.removeSelected(d)
                onSelectionChanged(d,false)
            }
        }

        restoreArgumentSelection()
    }

    private fun selectStepTwoItem(position: Int) {
        val item = stepTwoAdapter.getItem(position)
        // Tapping toggles the item: a picked item is unpicked, otherwise it is added if there is
        // room.
        val isSelected = stepTwoAdapter.isSelectedItem(item)

        if (isSelected) {
            stepTwoAdapter.removeSelected(item)
            selectedAdapter.remove(item)
            onSelectionChanged(item, false)
        } else {
            // Example: with a cap of 3 and 3 picks, a fourth tap shows a toast and changes
            // nothing.
            if (selectedItems.size < maxSelectCount) {
                stepTwoAdapter.addSelected(item)
                selectedAdapter.addData(item)
                // Keeps the newest pick visible at the end of the strip.
                getBinding.hRecyclerView.scrollToPosition(selectedAdapter.itemCount - 1)
                onSelectionChanged(item, true)
            } else {
                ToastUtils.show("最多只能选择 $maxSelectCount 个")
            }
        }
    }

    private fun onSelectionChanged(item: DictModel, add: Boolean) {
        refreshSelectedCount()
        // Passes the item so the left adapter can change the count on that item's group.
        stepOneAdapter.changeSelCount(item,add)
    }

    private fun refreshSelectedCount() {
        // Made visible on every refresh, so the strip first shows after the first pick, removal or
        // restore.
        getBinding.selectContainer.visibility = View.VISIBLE
        getBinding.tvRight.isEnabled = selectedItems.size > 0
        // Builds the label from three spans with the count in a different colour; for example, 2
        // picks with a cap of 3 shows 2 then /3).
        getBinding.tvSelected.text = RichText.compose(
            RichText.decorate("已选(").color(Color.parseColor("#333333")).asCharsequence(),
            RichText.decorate(selectedItems.size.toString()).color(Color.parseColor("#BA0E14")).asCharsequence(),
            RichText.decorate("/$maxSelectCount)").color(Color.parseColor("#333333")).asCharsequence()
        )
    }

    private fun restoreArgumentSelection() {
        @Suppress("UNCHECKED_CAST")
        val args = DataTransfer.getAndClose(ARGUMENT_DATA_KEY, null) as? List<DictModel>
        // With no preselection, the first group is highlighted, matching the children loaded in
        // setupViews.
        if (args.isNullOrEmpty()) {
            stepOneAdapter.setSelected(0)
            return
        }

        stepOneAdapter.addSelIds(args)
        // Only the first preselected item decides which group and child are scrolled to; the rest
        // are only marked.
        val parentIdx = stepOneAdapter.getItemPosById(args[0].parentid)
        if(parentIdx != -1){
            stepOneAdapter.setSelected(parentIdx)
            getBinding.recyclerView1.scrollToPosition(parentIdx)
            currentChildren = this@ExpectIndustrySelectActivity.industryList!![parentIdx].children;
            stepTwoAdapter.setList(currentChildren)
            val childIdx = stepTwoAdapter.getItemPosition(args[0]);
            if (childIdx != -1){
                getBinding.recyclerView2.scrollToPosition(childIdx)
            }
        }else{
            // If the parent is not found, the first group is highlighted, and the picks are still
            // restored below.
            stepOneAdapter.setSelected(0)
        }

        stepTwoAdapter.addSelectedIds(args)
        // Added to the strip directly, after which refreshSelectedCount enables confirm and shows
        // the count.
        selectedAdapter.addData(args)
        refreshSelectedCount()
    }

    private fun confirmAndFinish() {
        val backData = ArrayList<Pair<DictModel, DictModel>>()
        for (item in selectedItems) {
            // A pick whose parentid matches no group is left out of the result.
            val parent = stepOneAdapter.getModelById(item.parentid)
            if (parent != null) {
                backData.add(Pair(parent, item))
            }
        }
        // The result goes through DataTransfer, not the intent, so the caller only receives
        // RESULT_OK.
        DataTransfer.openAndSet(BACK_DATA_KEY, backData)
        setResult(RESULT_OK)
        finish()
    }
}
