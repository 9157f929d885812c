/*
 * Shows live streaming statistics as three period tabs (today, last 7 days, last 30 days) above a
 * two-column grid of six metric cells. Tapping a tab selects it, notifies tabSelectAction and
 * loads that tab's data. A cached non-empty list is shown at once; otherwise LiveNetApi is queried
 * with a date range from getParam and the result goes through setTabData. setTabData turns the
 * response into cells, caches them per tab and shows an empty view when there is nothing to show.
 * Tapping a cell opens a dialog with the tip at the same index, so tipTexts and the cell order
 * must stay aligned.
 */
package com.norvozo.module_live.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_live.R
import com.norvozo.module_live.databinding.LiveCenterDateInfoBinding
import com.norvozo.module_live.databinding.LiveCenterItemDateInfoItemBinding
import com.norvozo.module_live.entity.param.LiveCenterDateInfoParam
import com.norvozo.module_live.entity.result.LiveCenterDate
import com.norvozo.module_live.entity.result.LiveCenterDateResult
import com.norvozo.module_live.net.LiveNetApi
import com.norvozo.module_live.utils.LiveUtils
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.ui_base_module.view.EmptyView
import com.norvozo.util_base_module.utils.DateUtils
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.optional.Action1
import java.util.Date

class LiveCenterDateInfoView : LinearLayout {
    constructor(context: Context) : super(context) {
        orientation = VERTICAL
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        orientation = VERTICAL
        initView()
    }

    /**
     * Property initializers, including this inflation and the adapter below, run before the
     * secondary constructor bodies, so initView can already use them.
     */
    private val binding = LiveCenterDateInfoBinding.inflate(LayoutInflater.from(context), this)
    private val tabTitles = listOf("今日", "近7日", "近30日")
    /**
     * Starts at 0 (today). initView only marks this tab selected and loads nothing, so the first
     * data has to arrive through setTabData.
     */
    private var selectedTab = 0
    var tabSelectAction: Action1<Int>? = null

    // key为tab选项，value为对应的数据
    private val dataCache = HashMap<Int, ArrayList<CellModel>?>()

    private fun initView() {
        selectTab(selectedTab)
        binding.tvToday.setOnClickListener {
            selectTab(0, true)
        }
        binding.tvWeek.setOnClickListener {
            selectTab(1, true)
        }
        binding.tvMonth.setOnClickListener {
            selectTab(2, true)
        }
        // Every position takes one of the two columns, so the six cells fill three rows.
        binding.recycler.layoutManager = GridLayoutManager(context, 2).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    return 1
                }
            }
        }
        binding.recycler.adapter = adapter

        adapter.setOnItemClickListener { _, _, position ->
            ConfirmDialog(context).apply {
                // The position indexes tipTexts in the order the cells are built in setTabData;
                // getOrNull gives a null content for a position past the last tip.
                setContent(tipTexts.getOrNull(position))
                setBtn("", "我知道了")
            }.show()
        }
    }

    private val tabs by lazy {
        listOf(binding.tvToday, binding.tvWeek, binding.tvMonth)
    }

    private fun selectTab(index: Int, userClick : Boolean = false) {
        // A repeated tap on the current tab does nothing, while programmatic calls always re-apply
        // the selection and notify tabSelectAction.
        if (userClick && selectedTab == index) return
        selectedTab = index
        tabs.forEachIndexed { i, textView ->
            textView.isSelected = i == selectedTab
        }
        tabSelectAction?.call(selectedTab)
        // Only user taps start a fetch; calls from initView and setTabData just update the
        // selection.
        if (userClick) {
            loadData()
        }
    }

    private fun loadData() {
        // Captured so that a late response for a tab that is no longer selected is dropped, and
        // the user's current choice stays.
        val curTab = selectedTab
        adapter.removeEmptyView()
        // Clears the previous tab's cells before either the cached list or the loading indicator
        // is shown.
        adapter.setList(null)
        // A cached null or empty list counts as a miss, so a tab that failed or returned nothing
        // is requested again on its next selection.
        if (dataCache[curTab]?.isNotEmpty() == true) {
            adapter.removeEmptyView()
            adapter.setList(dataCache[curTab] ?: ArrayList())
            binding.loadingView.gone()
            return
        }
        binding.loadingView.visible()
        LiveNetApi.reqLiveCenterDateInfo(getParam(curTab))
            .transformerThread()
            .onErrorReturn {
                // Errors are turned into a response object, so the stream still reaches doOnNext;
                // a failed response then yields null data and the empty view.
                it.eResponse()
            }
            .doOnNext {
                val data = if (it.succeed()) it.body()?.data else null
                if (curTab == selectedTab) setTabData(curTab, data)
            }.subscribe()
    }

    private val adapter = CellAdapter(null)

    private val emptyView by lazy {
        EmptyView(context).apply {
            setContent(R.drawable.talent_tab_no_data, "您今日未开播，暂无数据。")
        }
    }

    /**
     * Public entry that the load path also uses. A tab other than the current one is selected
     * first, without a new request, so the data is shown and cached under that tab.
     */
    fun setTabData(tab: Int, data: LiveCenterDate?) {
        if (tab != selectedTab) {
            selectTab(tab)
        }
        binding.loadingView.gone()
        // Missing fields show as 0; null data is stored as null so the tab is fetched again later.
        dataCache[selectedTab] = if (data == null) null else arrayListOf(
            CellModel("新增粉丝人数", data.addFans ?: 0),
            CellModel("观看时长", data.viewMinutes ?: 0, "分钟"),
            CellModel("观看次数", data.viewTimes ?: 0),
            CellModel("观看人数", data.viewers ?: 0),
            CellModel("人均观看时长", data.personAvgViewMinutes ?: 0, "分钟"),
            CellModel("人均观看次数", data.personAvgViewTimes ?: 0),
        )
        val newData = dataCache[selectedTab]
        if (newData.isNullOrEmpty()) {
            // tabTitles is indexed by selectedTab, so only tabs 0 to 2 are valid here.
            emptyView.setContent(R.drawable.talent_tab_no_data, "您${tabTitles[selectedTab]}未开播，暂无数据。")
            adapter.setEmptyView(emptyView)
        } else {
            adapter.removeEmptyView()
        }
        adapter.setList(newData)
    }

    /**
     * unit is shown next to the formatted count and stays empty for plain counts.
     */
    data class CellModel(val title: String, val count: Long, var unit: String = "")

    class CellAdapter(data: MutableList<CellModel>?) :
        BaseQuickAdapter<CellModel, BaseViewHolder>(-1, data) {
        class BaseItemHolder(private val binding: LiveCenterItemDateInfoItemBinding) :
            BaseViewHolder(binding.root) {
            fun setData(item: CellModel) {
                binding.tvDes.text = item.title
                binding.tvCount.text = LiveUtils.getBeyondNumResult(item.count)
                binding.tvTime.text = item.unit
            }
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val vb = LiveCenterItemDateInfoItemBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
            return BaseItemHolder(vb)
        }

        override fun convert(holder: BaseViewHolder, item: CellModel) {
            (holder as BaseItemHolder).setData(item)
        }
    }

    companion object {
        /**
         * 24 × 60 × 60 × 1000 = 86,400,000 ms, one 24-hour day.
         */
        private val dayMillis = 24 * 60 * 60 * 1000L
        fun getParam(tab: Int): LiveCenterDateInfoParam {
            val p = LiveCenterDateInfoParam()
            p.endTime = DateUtils.dateToYmd(Date())
            // Ranges include today: tab 1 starts 6 days back, giving 7 days in all, and tab 2
            // starts 29 days back, giving 30. Any other tab leaves startTime null.
            p.startTime = when (tab) {
                0 -> DateUtils.dateToYmd(Date())
                1 -> DateUtils.dateToYmd(Date(System.currentTimeMillis() - 6 * dayMillis))
                2 -> DateUtils.dateToYmd(Date(System.currentTimeMillis() - 29 * dayMillis))
                else -> null
            }
            return p
        }
    }

    /**
     * The order must match the cells built in setTabData, because item clicks look up tips by
     * position.
     */
    private val tipTexts = arrayOf(
        "新增粉丝人数：通过直播关注的人数。",
        "观看时长（分钟）：观看时长是根据每条观看记录向上取整(不足1分钟按1分钟计算)，最后再相加后的结果。",
        "观看次数：观看记录条目数，用户刷新页面或者离开再进入直播，记为2条观看记录。",
        "观看人数：观看人数为观看用户总数，计算方式为观看记录根据用户id去重的条目数。",
        "人均观看时长（分钟）：人均观看时长=累计观看时长/观看人数，单位：分钟。",
        "人均观看次数：人均观看次数=观看次数/观看人数。"
    )


}
