/*
 * Screen where the user enters a job search keyword, with a tag area for search history, a tag
 * area for hot keywords loaded from the network, and a city label. A search started from the
 * keyboard, a history tag or a hot tag goes through doSearch, which opens JobSearchActivity with
 * the keyword in "key_word". History is rebuilt on every resume, and measured widths decide where
 * expand and collapse tags go. The city comes from the cached selection, the stored map position
 * or a one-shot location fix. A choice made in DistrictActivity is kept in posSelect and written
 * to ACache on a background executor, and cachedPos reads it back on a later launch.
 */
package com.norvozo.app.hall.job.search

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import bolts.Task
import com.amap.api.location.AMapLocation
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.JobSearchRecActivityBinding
import com.norvozo.app.hall.job.net.JobNetApi
import com.norvozo.ui_base_module.util.AppNotification
import com.norvozo.util_base_module.permissions.OnPermissionCallback
import com.norvozo.util_base_module.permissions.XXPermissions
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.entity.JobSearchHotResult
import com.tool.common.map.GaodeMapUtil
import com.tool.common.map.MapDataManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.cache.ACache
import com.tool.common.util.JointUtil
import com.tool.common.util.TextWatcherAdapter
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout

class JobSearchRecActivity : BaseActivity() {

    companion object {
        /**
         * Key under which saveCachedPos stores the chosen DistrictBean and cachedPos reads it
         * back.
         */
        const val PRE_POS_SEL_CACHE_KEY = "job_search_pre_pos_sel_cache_key"
    }

    /**
     * The first access inflates the layout and also installs it as the content view, so the first
     * use in onCreate sets up the screen.
     */
    private val binding by lazy {
        JobSearchRecActivityBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    private val historyAdapter = SearchHistoryTagAdapter(this)
    private val hotAdapter = HotRecTagAdapter(this)
    /**
     * 1 means the collapsed list historyTags is shown and 2 means the expanded list overflowTags
     * is shown; the fold tags switch it, and refreshHistory keeps it unless no folding is needed.
     */
    private var historyMode = 1
    /**
     * Items that fit in two rows, ending in an expand tag (iconStatus 1) when more items exist.
     */
    private val historyTags = mutableListOf<SearchHistoryTagAdapter.CellItem>()
    /**
     * Items that fit in up to three rows, always followed by a collapse tag (iconStatus 2).
     */
    private val overflowTags = mutableListOf<SearchHistoryTagAdapter.CellItem>()
    private val mapUtil by lazy { GaodeMapUtil() }
    /**
     * Registered as a field initializer, so registration happens during construction, before the
     * activity starts, as the result API requires.
     */
    private val posSelectLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        onPosSelectResult(it)
    }
    private val searchWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }
    /**
     * Reset on each resume and handed to the logger on pause, so each log covers one visible span.
     */
    private var pageStartTime = System.currentTimeMillis()
    private var posSelect: DistrictBean? = null
    private val permissions = arrayListOf(
        Manifest.permission.READ_PHONE_STATE,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )
    /**
     * Evaluated once, on first access; later selections change posSelect, not this value.
     */
    private val cachedPos: DistrictBean? by lazy {
        ACache.get().getAsObject(PRE_POS_SEL_CACHE_KEY) as? DistrictBean
    }
    private val locationListener = object : GaodeMapUtil.OnAMapLocationListener {
        override fun onFail(aMapLocation: AMapLocation?) {
            stopLocation()
        }

        override fun onSuccess(aMapLocation: AMapLocation?) {
            // The located city replaces the label only when there is neither a cached nor a fresh
            // selection; a trailing "市" is dropped, e.g. "北京市" becomes "北京". Both callbacks stop
            // location, so only the first result is used.
            if (cachedPos == null && posSelect == null) {
                var city = aMapLocation?.city
                if (city != null && city.endsWith("市")) {
                    city = city.substring(0, city.lastIndex)
                }
                showCity(city)
            }
            stopLocation()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.editSearch.setPadding(0, 0, 0, 0)
        initView()
        initPosition()
        // Hot labels load once per creation, while history is reloaded in onResume.
        loadHotLabels()
        // 自动唤起输入法
        lazyHandler.postDelayed({ focusSearchInput() }, 200)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaches the text watcher and releases the map utility together with its listener.
        binding.editSearch.removeTextChangedListener(searchWatcher)
        stopLocation()
    }

    override fun onPause() {
        super.onPause()
        GPLogger.jobSearchRecLog(pageStartTime)
    }

    override fun onResume() {
        super.onResume()
        // History is re-read from SearchRecordManager each time the screen comes back to the
        // front.
        refreshHistory()
        pageStartTime = System.currentTimeMillis()
    }

    /**
     * 初始化地址
     */
    private fun initPosition() {
        // A cached selection shows its label, but posSelect keeps only its value, which is later
        // sent to DistrictActivity as the preselection. Without a cache the label falls back to
        // the map position's city, or "全国".
        if (cachedPos != null) {
            val pos = cachedPos!!
            if (pos.label != null) {
                showCity(pos.label)
            }
            posSelect = DistrictBean().also {
                it.value = pos.value
            }
        } else {
            val myPos = MapDataManager.ins.pos
            var city = myPos?.city ?: "全国"
            if (city.endsWith("市")) {
                city = city.substring(0, city.lastIndex)
            }
            showCity(city)
        }
        // With permissions already granted, location starts at once; otherwise onGranted starts it
        // after a 300 ms delay.
        if (XXPermissions.isGranted(this, permissions)) {
            startLocation(0)
        } else {
            requestLocationPermission()
        }
    }

    private fun initView() {
        binding.historyFlow.adapter = historyAdapter
        binding.historyFlow.setOnTagClickListener { parent, view, position ->
            onHistoryTagClick(parent, view, position)
        }
        binding.posContainer.setOnClickListener {
            openPosSelect(it)
        }
        binding.cancel.setOnClickListener {
            onCancelClick(it)
        }
        binding.editSearch.setOnEditorActionListener { v, actionId, event ->
            onSearchAction(v, actionId, event)
        }
        binding.editSearch.addTextChangedListener(searchWatcher)
        binding.ivClear.setOnClickListener {
            clearSearchText(it)
        }
        binding.ivClearHistory.setOnClickListener {
            showClearHistoryDialog(it)
        }
    }

    private fun onSearchAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the IME search action is consumed; other actions return false so default handling
        // goes on.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            doSearch()
            return true
        }
        return false
    }

    private fun onCancelClick(it: View?) {
        finish()
    }

    private fun clearSearchText(v: View?) {
        binding.editSearch.setText("")
    }

    private fun focusSearchInput() {
        binding.editSearch.requestFocus()
        KeyboardUtils.showSoftInput(binding.editSearch)
    }

    private fun doSearch() {
        // The trimmed text is passed even when it is empty or null.
        val text = binding.editSearch.text?.toString()?.trim()
        //前往列表页
        val intent = Intent(this, JobSearchActivity::class.java)
        intent.putExtra("key_word", text)
        startActivity(intent)
    }

    private fun onHistoryTagClick(parent: FlowTagLayout?, view: View?, position: Int) {
        val item = historyAdapter.getItem(position)
        // iconStatus 1 is the expand tag and 2 the collapse tag; any other item is a real record,
        // which fills the box and runs the search.
        when (item.iconStatus) {
            1 -> {
                //显示所有记录
                binding.historyFlow.clearTags().addTags(overflowTags)
                historyMode = 2
            }
            2 -> {
                // 折叠
                binding.historyFlow.clearTags().addTags(historyTags)
                historyMode = 1
            }
            else -> {
                binding.editSearch.setText(item.content)
                doSearch()
            }
        }
    }

    private fun onHotTagClick(parent: FlowTagLayout?, view: View?, position: Int) {
        val item = hotAdapter.getItem(position)
        binding.editSearch.setText(item)
        doSearch()
    }

    private fun loadHotLabels() {
        // Errors are mapped to a response via eResponse so the stream still reaches doOnNext. The
        // adapter and click listener are attached only when a non-empty list arrives, so the hot
        // area stays empty otherwise.
        transformerThread(JobNetApi.reqSearchHotLabel())
            .onErrorReturn { eResponse(it) }
            .doOnNext {
                if (succeed(it)) {
                    val result = it.body()
                    val list = result?.data?.list
                    if (!list.isNullOrEmpty()) {
                        binding.hotFlow.adapter = hotAdapter
                        binding.hotFlow.clearTags().addTags(list)
                        binding.hotFlow.setOnTagClickListener { parent, view, position ->
                            onHotTagClick(parent, view, position)
                        }
                    }
                }
            }.subscribe()
    }

    private fun refreshHistory() {
        historyTags.clear()
        overflowTags.clear()
        val historyStr = SearchRecordManager.ins.getRecordSnapshot(1)
        val historyItems = mutableListOf<SearchHistoryTagAdapter.CellItem>()
        historyStr.forEach {
            historyItems.add(SearchHistoryTagAdapter.CellItem(it))
        }
        // 组装tag,并计算折叠位置
        val maxLineWidth = DisplayUtil.screenWidth - DisplayUtil.dip2px(20f)
        val maxCloseIconWidth = DisplayUtil.dip2px(45f)
        // A single off-screen tag view measured with unspecified specs gives each item's natural
        // width without laying out the flow.
        val tagView = layoutInflater.inflate(R.layout.job_search_history_tag_item, null)
        val textView = tagView.findViewById<TextView>(R.id.tvItem)
        var lineCount = 1
        var lineWidth = 0
        var row0 = -1
        var row1 = -1
        for (index in historyItems.indices) {
            val cellItem = historyItems[index]
            textView.text = cellItem.content
            tagView.measure(0, 0)
            // Width is capped at one row, so a long item takes at most one full row.
            val itemWidth = tagView.measuredWidth.coerceAtMost(maxLineWidth)
            lineWidth += itemWidth
            // An overflowing item starts a new row. On the wrap from row 2 to row 3, row0 marks
            // the cut for the collapsed list. Example: row width 1000, fold tag 135, row 2 already
            // at 900, next item 200: 1100 > 1000 and 900 + 135 > 1000, so row0 = index - 1, and
            // the last item of row 2 gives way to the fold tag.
            if (lineWidth > maxLineWidth) {
                if (lineCount == 2 && row0 == -1) {
                    row0 = if (lineWidth - itemWidth + maxCloseIconWidth > maxLineWidth) {
                        index - 1
                    } else {
                        index
                    }
                }
                // The same cut is made on the wrap out of row 3 for the expanded list, and the
                // loop stops there, leaving lineCount at 3.
                if (lineCount == 3 && row1 == -1) {
                    row1 = if (lineWidth - itemWidth + maxCloseIconWidth > maxLineWidth) {
                        index - 1
                    } else index
                    break
                }
                lineCount++
                lineWidth = itemWidth
            }
        }
        // When every item fits in three rows but the collapse tag does not fit after them, the
        // last item is cut so the tag takes its place.
        if (lineCount == 3 && lineWidth + maxCloseIconWidth > maxLineWidth && row1 == -1) {
            row1 = historyItems.lastIndex
        }
        // subList end is exclusive, so items before the cut index are shown.
        if (row0 != -1) {
            // 需要折叠
            historyTags.addAll(historyItems.subList(0, row0))
            val foldTag = SearchHistoryTagAdapter.CellItem("")
            foldTag.iconStatus = 1
            historyTags.add(foldTag)
        } else {
            historyTags.addAll(historyItems)
        }
        if (row1 != -1) {
            overflowTags.addAll(historyItems.subList(0, row1))
            // 折叠按钮
            val foldTag = SearchHistoryTagAdapter.CellItem("")
            foldTag.iconStatus = 2
            overflowTags.add(foldTag)
        } else {
            // Without a cut, every item is listed and the collapse tag still goes last.
            overflowTags.addAll(historyItems)
            // 折叠按钮
            val foldTag = SearchHistoryTagAdapter.CellItem("")
            foldTag.iconStatus = 2
            overflowTags.add(foldTag)
        }
        // When no fold is needed, historyTags already holds every item, so the mode is forced back
        // to collapsed.
        if (row0 == -1) {
            // 不需要收缩，显示全部
            historyMode = 1
        }
        if (historyMode == 1) {
            binding.historyFlow.clearTags().addTags(historyTags)
        } else {
            binding.historyFlow.clearTags().addTags(overflowTags)
        }
        // Checked after addTags, so the section hides when the shown list is empty.
        binding.historyContainer.visibility =
            if (historyAdapter.isEmpty) View.GONE else View.VISIBLE
    }

    private fun openPosSelect(view: View?) {
        val intent = Intent(this, DistrictActivity::class.java)
        intent.putExtra("max_num", 1)
        // The picker is limited to one choice, preselected with the current value or an empty
        // string.
        intent.putStringArrayListExtra(
            "selected", arrayListOf(
                *arrayOf(
                    posSelect?.value ?: ""
                )
            )
        )
        posSelectLauncher.launch(intent)
    }

    private fun onPosSelectResult(result: ActivityResult) {
        // A cancelled result, missing data or an empty list leaves the current city unchanged.
        if (result.resultCode != Activity.RESULT_OK) {
            return
        }
        val data = result.data ?: return
        val list = data.getSerializableExtra("district_list") as? List<*>
        if (list.isNullOrEmpty()) {
            return
        }
        // Only the first entry is used. The label uses the same length limit as showCity, and the
        // cache write runs off the main thread.
        posSelect = list.first() as DistrictBean?
        binding.tvPosition.text = JointUtil.textMaxLength(posSelect?.label, 3, "...")
        Task.BACKGROUND_EXECUTOR.execute {
            saveCachedPos()
        }
    }

    private fun saveCachedPos() {
        ACache.get().put(PRE_POS_SEL_CACHE_KEY, posSelect)
    }

    private fun showCity(city: String?) {
        // Every city label goes through textMaxLength with a limit of 3 and "...".
        binding.tvPosition.text = JointUtil.textMaxLength(city, 3, "...")
    }

    private fun showClearHistoryDialog(v: View?) {
        val dlg = TwoBtnDialog(this)
        dlg.setContent("确认删除全部历史记录？", null, "确认")
        dlg.setRightClick {
            clearAllHistory()
        }
        dlg.show()
    }

    private fun clearAllHistory() {
        // Clears the same record type (1) that refreshHistory reads, then rebuilds the empty area.
        SearchRecordManager.ins.clearRecord(1)
        refreshHistory()
    }

    private fun requestLocationPermission() {
        XXPermissions.with(this)
            .permission(permissions)
            .request(object : OnPermissionCallback {
                override fun onDenied(denied: MutableList<String>, never: Boolean) {
                    // The settings dialog appears when a denial is permanent or phone state is
                    // denied; a one-time denial of location alone shows nothing.
                    if (never || denied.contains(Manifest.permission.READ_PHONE_STATE)) {
                        AppNotification.showPermissionDialog(
                            this@JobSearchRecActivity,
                            "国聘发现您关闭了位置/手机信息权限，这样会造成部分功能不能运行，为了更好的使用体验，建议您打开：设置-权限管理-国聘-开启"
                        )
                    }
                }

                override fun onGranted(permissions: MutableList<String>, all: Boolean) {
                    // Location starts only when coarse location is among the granted permissions.
                    if (permissions.contains(Manifest.permission.ACCESS_COARSE_LOCATION)) {
                        startLocation(300)
                    }
                }
            })
    }

    private fun stopLocation() {
        // Called from both listener callbacks and from onDestroy.
        mapUtil.removeLocationChangedListener(locationListener)
        mapUtil.destroy()
    }

    private fun startLocation(delay: Long) {
        // The listener is added before the delayed start, so the first fix is not missed.
        mapUtil.addLocationChangedListener(locationListener)
        lazyHandler.postDelayed({ startLocating() }, delay)
    }

    private fun startLocating() {
        mapUtil.start()
    }
}
