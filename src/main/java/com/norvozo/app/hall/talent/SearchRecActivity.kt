/*
 * Search entry screen whose behaviour depends on an int search type read from the launching
 * intent. Types 2, 3 and 4 send the trimmed keyword to three different result screens, reusing the
 * launching intent so its extras go along. Type 4 also shows an area picker opened through an
 * activity-result launcher. Search history for each type is read from SearchRecordManager and
 * measured into a collapsed tag list (about two lines) and an expanded list (about three lines).
 * historyMode picks which list is shown, and the toggle tags switch between them. onResume
 * rebuilds the history and restarts the timer that onPause logs for type 2.
 */
package com.norvozo.app.hall.talent

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.norvozo.app.R
import com.norvozo.app.business.dualselect.DualSelectSearchActivity
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.ActivitySearchRecBinding
import com.norvozo.app.hall.job.manage.JobManageSearchActivity
import com.norvozo.app.hall.job.search.SearchHistoryTagAdapter
import com.norvozo.app.hall.job.search.SearchRecordManager
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.dialog.TwoBtnDialog
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.dict.ui.DistrictActivity
import com.tool.common.entity.ReqResumeListParam
import com.tool.common.util.JointUtil
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ViewUtils
import com.xuexiang.xui.utils.KeyboardUtils
import com.xuexiang.xui.widget.flowlayout.FlowTagLayout

class SearchRecActivity : BaseActivity() {

    companion object {
        const val SEARCH_TYPE = "search_type"
    }

    /**
     * Read once in onCreate with a default of 0. For 0 or any value outside 2 to 4, doSearch does
     * nothing, and only 4 shows the area picker.
     */
    private var searchType = 0
    /**
     * First district returned by the picker. It is sent as "area" only for type 4, and its value
     * is preselected when the picker is opened again.
     */
    private var posSelect: DistrictBean? = null
    /**
     * The first access also calls setContentView, so the layout is installed when initView first
     * touches binding during onCreate.
     */
    private val bindingLazy = lazy {
        val binding = ActivitySearchRecBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding
    }
    private val historyAdapter = SearchHistoryTagAdapter(this)

    /**
     * 1 shows collapsedItems and 2 shows expandedItems. The value is kept across refreshHistory
     * calls, so the user's choice survives onResume unless nothing needs collapsing.
     */
    private var historyMode = 1

    /**
     * Both lists are rebuilt on every refreshHistory call. Each ends with a blank CellItem whose
     * iconStatus is 1 (expand) or 2 (collapse), which marks it as a toggle and not a keyword.
     */
    private val collapsedItems = arrayListOf<SearchHistoryTagAdapter.CellItem>()
    private val expandedItems = arrayListOf<SearchHistoryTagAdapter.CellItem>()

    /**
     * Shows the clear icon only while the search box holds text. The watcher is removed again in
     * onDestroy.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    private fun initView() {

        binding.editSearch.setPadding(DisplayUtil.dip2px(32f), 0, 0, 0)
        binding.posContainer.setOnClickListener {
            onPosClicked(it)
        }

        binding.historyFlow.adapter = historyAdapter

        binding.historyFlow.setOnTagClickListener { parent, view, position ->
            onHistoryTagClicked(parent, view, position)
        }

        binding.cancel.setOnClickListener { onCancelClicked(it) }


        binding.editSearch.setOnEditorActionListener { view, actionId, event ->
            onEditorAction(view, actionId, event)
        }

        binding.editSearch.addTextChangedListener(textWatcher)

        binding.ivClear.setOnClickListener { onClearClicked(it) }

        binding.ivClearHistory.setOnClickListener {
            onClearHistoryClicked(it)
        }
    }

    private val binding by bindingLazy

    /**
     * 处理清空历史点击
     */
    private fun onClearHistoryClicked(view: View) {
        // History is cleared only after the right-hand confirm button is pressed.
        TwoBtnDialog(this).apply {
            setContent("确认删除全部历史记录？", right = "确认")
            setRightClick { onClearHistoryConfirmed() }
        }.show()
    }

    private fun onClearHistoryConfirmed() {
        // Only the records of the current search type are removed, and then both tag lists are
        // rebuilt.
        SearchRecordManager.ins.clearRecord(searchType)
        refreshHistory()
    }

    private fun onPosClicked(view: View) {
        // The keyboard is hidden first. The picker is limited to one district and receives the
        // current selection, or a list with one empty string when nothing is selected yet.
        KeyboardUtils.forceCloseKeyboard(binding.editSearch)
        resultLauncher.launch(Intent(this, DistrictActivity::class.java).apply {
            putExtra("max_num", 1)
            putStringArrayListExtra("selected", arrayListOf(posSelect?.value ?: ""))
        })
    }

    /**
     * 处理搜索历史标签点击
     */
    private fun onHistoryTagClicked(parent: FlowTagLayout, view: View, position: Int) {
        val item = historyAdapter.getItem(position)
        // Statuses 1 and 2 are the toggle tags added by refreshHistory. Any other item is a real
        // keyword, which is copied into the box and searched.
        when (item.iconStatus) {
            1 -> {
                // 处理展开操作
                binding.historyFlow.clearTags().addTags(expandedItems)
                historyMode = 2
            }

            2 -> {
                // 处理收起操作
                binding.historyFlow.clearTags().addTags(collapsedItems)
                historyMode = 1
            }

            else -> {
                binding.editSearch.setText(item.content)
                doSearch()
            }
        }
    }

    /**
     * 处理取消按钮点击
     */
    private fun onCancelClicked(view: View) {
        KeyboardUtils.forceCloseKeyboard(binding.editSearch)
        finish()
    }

    /**
     * 处理编辑框动作监听器
     */
    private fun onEditorAction(view: TextView, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search IME action is consumed. Returning false leaves every other action to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // 处理搜索逻辑
            doSearch()
            return true // 事件已处理
        }
        return false // 事件未处理
    }

    /**
     * 处理清空按钮点击
     */
    private fun onClearClicked(view: View) {
        binding.editSearch.setText("")
    }

    private fun updatePosVisibility() {
        // Only type 4 gets the dual-select hint and the visible area picker with its gap.
        if (searchType == 4) {
            binding.editSearch.hint = "请输入双选会关键词"
            ViewUtils.setVisibility(
                View.VISIBLE,
                binding.posContainer,
                binding.vGap
            )
        } else {
            ViewUtils.setVisibility(
                View.GONE,
                binding.posContainer,
                binding.vGap
            )
        }
    }

    private fun focusSearchInput() {
        // Runs 200 ms after onCreate through the posted task.
        binding.editSearch.requestFocus()
        KeyboardUtils.showSoftInput(binding.editSearch)
    }

    private fun refreshHistory() {
        collapsedItems.clear()
        expandedItems.clear()
        val items =
            SearchRecordManager.ins
                .getRecordSnapshot(searchType)
                .map {
                    SearchHistoryTagAdapter.CellItem(it)
                }
        val lineCount = 3
        val lineWidthMax = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(20f)
        val collapseW = DisplayUtil.dip2px(45f)
        var totalWidth = 0
        var curLine = 1
        var collapseLineIndex = -1
        var collapseIndex = -1

        // 用一个标签视图逐个测量历史记录宽度，计算两行/三行处的截断位置
        val rootView = layoutInflater.inflate(R.layout.job_search_history_tag_item, null)
        val tvItem = rootView.findViewById<TextView>(R.id.tvItem)
        for (i in items.indices) {
            val item = items[i]
            tvItem.text = item.content
            // UNSPECIFIED lets the tag take its natural width. One detached view is reused to
            // measure every item.
            rootView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
            // Clamped so that one very long keyword counts as at most one full line.
            val width = rootView.measuredWidth.coerceAtMost(lineWidthMax)
            totalWidth += width
            if (totalWidth > lineWidthMax) {
                if (curLine == 2) {
                    collapseLineIndex = i
                    if (totalWidth - width + collapseW > lineWidthMax) {
                        collapseLineIndex--
                    }
                }
                if (curLine == lineCount) {
                    collapseIndex = i
                    if (totalWidth - width + collapseW > lineWidthMax) {
                        collapseIndex--
                    }
                    break
                }
                curLine++
                totalWidth = width
            }
        }

        // The items ran out on the third line. If the collapse tag cannot follow the last item,
        // the cut is set to the last index, and that item is dropped from the expanded list.
        if (curLine == lineCount && totalWidth + collapseW > lineWidthMax && collapseIndex == -1) {
            collapseIndex = items.lastIndex
        }

        if (collapseLineIndex != -1) {
            // subList excludes the item at the cut index, so the expand tag takes that item's
            // place.
            collapsedItems.addAll(items.subList(0, collapseLineIndex))
            collapsedItems.add(SearchHistoryTagAdapter.CellItem("").apply {
                iconStatus = 1
            })
        } else {
            collapsedItems.addAll(items)
        }

        if (collapseIndex != -1) {
            expandedItems.addAll(items.subList(0, collapseIndex))
            expandedItems.add(SearchHistoryTagAdapter.CellItem("").apply {
                iconStatus = 2
            })
        } else {
            // Even when every record fits, the expanded list still ends with a collapse tag.
            expandedItems.addAll(items)
            expandedItems.add(SearchHistoryTagAdapter.CellItem("").apply {
                iconStatus = 2
            })
        }

        // When nothing goes past two lines there is no expand tag, so the mode is forced back to
        // collapsed.
        if (collapseLineIndex == -1) {
            historyMode = 1
        }

        if (historyMode == 1) {
            binding.historyFlow.clearTags().addTags(collapsedItems)
        } else {
            binding.historyFlow.clearTags().addTags(expandedItems)
        }
        // With no records collapsedItems is empty and mode 1 is forced, so the container is
        // hidden.
        binding.historyContainer.visibility = if (historyAdapter.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun doSearch() {
        KeyboardUtils.forceCloseKeyboard(binding.editSearch)
        // The trimmed keyword can be empty or null and is forwarded as it is.
        val key = binding.editSearch.text?.toString()?.trim()
        when (searchType) {
            2 -> {
                // The intent that started this screen, with all its extras such as
                // condition_param, is retargeted to the results screen.
                val intent = intent ?: Intent()
                intent.setClass(this, TalentSearchResumeActivity::class.java)
                    .putExtra("key_word", key)
                startActivity(intent)
            }

            3 -> {
                val intent = intent ?: Intent()
                intent.setClass(this, JobManageSearchActivity::class.java)
                    .putExtra("key_word", key)
                startActivity(intent)
            }

            4 -> {
                val intent = intent ?: Intent()
                intent.setClass(this, DualSelectSearchActivity::class.java).apply {
                    putExtra("key_word", key)
                    putExtra("area", posSelect)
                }
                startActivity(intent)
            }

            else -> {
            }
        }
    }


    /**
     * Reset in onResume and passed to the type 2 show log in onPause, so each logged span covers
     * one foreground period.
     */
    private var enterTime: Long = System.currentTimeMillis()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val intent = intent
        searchType = intent?.getIntExtra(SEARCH_TYPE, 0) ?: 0
        initView()
        updatePosVisibility()
        lazyHandler.postDelayed({
            focusSearchInput()
        }, 200)
    }

    /**
     * Registered as a field initializer, before the activity reaches STARTED, which
     * registerForActivityResult requires.
     */
    private val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            onDistrictResult(it)
        }

    private fun onDistrictResult(result: ActivityResult?) {
        // A cancelled pick or an empty list leaves the previous area and its label unchanged.
        if (result?.resultCode != RESULT_OK) return
        val data = result.data
        @Suppress("UNCHECKED_CAST")
        val list = data?.getSerializableExtra("district_list") as? List<DistrictBean>
        if (list.isNullOrEmpty()) return
        posSelect = list.firstOrNull()
        binding.tvPosition.text = JointUtil.textMaxLength(posSelect?.label, 3, "...")
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.editSearch.removeTextChangedListener(textWatcher)
    }

    override fun onPause() {
        super.onPause()
        // Only type 2 logs. It reports enterTime with the first process entry from
        // condition_param, or an empty string when there is none.
        if (searchType == 2) {
            val intent = intent
            val param =
                intent?.getSerializableExtra("condition_param") as? ReqResumeListParam
            val action = param?.process?.getOrNull(0)
            GPLogger.resumeSearchRecShowLog(enterTime, action.orEmpty())
        }
    }

    override fun onResume() {
        super.onResume()
        enterTime = System.currentTimeMillis()
        // History is rebuilt on every return to the foreground, so the tags match the current
        // records for this type.
        refreshHistory()
    }
}
