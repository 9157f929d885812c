/*
 * Drives a search screen where a title bar edit box feeds two fragments stacked in one container,
 * a history list and a result list, and only one of them is shown at a time. Entering a search or
 * picking a history word leads to performSearch, which saves the word to a cached history off the
 * main thread and switches to the result fragment. Clearing the text switches back to history. The
 * view model carries events both ways: history picks and search checks come in, while search
 * requests, list clears and history refreshes go out.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import bolts.Task
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.databinding.ActivityDynamicSearchBinding
import com.norvozo.module_community.entity.DynamicSearchHistoryEntity
import com.norvozo.module_community.fragment.DynamicSearchHistoryFragment
import com.norvozo.module_community.fragment.DynamicSearchResultFragment
import com.norvozo.module_community.log.CommunityLogger
import com.norvozo.module_community.model.ExecuteSearchModel
import com.norvozo.module_community.viewmodel.DynamicSearchViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.helper.LifecycleHelper
import com.tool.common.helper.PageExposeHelper
import com.tool.common.storage.cache.ACache
import com.tool.common.util.AnimUtil
import com.tool.common.util.AppUtil
import com.tool.common.util.GsonUtils
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.xuexiang.xui.utils.KeyboardUtils
import java.util.ArrayList

/**
 * 动态搜索页面
 **/
@Route(path = "/DynamicSearchActivity/service")
class DynamicSearchActivity : BaseMVVMActivity<DynamicSearchViewModel>() {
    /**
     * The key shared by the history read and the history write in saveSearchHistory, under which
     * the history is stored as JSON.
     */
    companion object {
        const val DYNAMIC_SEARCH_CACHE_KEY = "DYNAMIC_SEARCH_CACHE_KEY"
    }

    // 懒加载布局并设置为内容视图
    private val binding: ActivityDynamicSearchBinding by lazy {
        // The first access, which happens in initView, inflates the layout and calls
        // setContentView as a side effect.
        ActivityDynamicSearchBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private val pageExposeHelper by lazy { PageExposeHelper() }

    //页面类型 1:搜索历史页面 2:搜索结果页面
    private var currentPage = 1
    private lateinit var searchHistoryFragment: DynamicSearchHistoryFragment
    private lateinit var searchResultFragment: DynamicSearchResultFragment
    /**
     * Kept so that onDestroy can cancel the 500 ms focus callback if the page closes before it
     * runs.
     */
    private var delayedFocusTask: Runnable? = null

    /**
     * Order matters here: setupFragments must assign the lateinit fragments before initData calls
     * showPage(1), or reading them would throw.
     */
    override fun initialize() {
        //初始化视图
        initView()
        //监听
        bindListeners()
        //设置mViewModel观察
        observeViewModel()
        //设置fragment
        setupFragments()
        //初始化数据
        initData()
    }

    private fun initView() {
        binding.clTitle.etSearch.setPadding(0, 0, DisplayUtil.dip2px(5f), 0)
    }

    private fun setupFragments() {
        // After the activity is recreated, the fragment manager already holds both fragments, and
        // reusing them avoids adding a second pair to the container. The restore path is taken
        // only when both are found.
        val restoredHistory = supportFragmentManager.fragments.filterIsInstance<DynamicSearchHistoryFragment>().firstOrNull()
        val restoredResult = supportFragmentManager.fragments.filterIsInstance<DynamicSearchResultFragment>().firstOrNull()
        if (restoredHistory != null && restoredResult != null) {
            searchHistoryFragment = restoredHistory
            searchResultFragment = restoredResult
            return
        }
        searchHistoryFragment = DynamicSearchHistoryFragment.getInstance(Bundle())
        searchResultFragment = DynamicSearchResultFragment.getInstance(Bundle())
        // Both fragments are added hidden in one transaction, and initData then reveals the
        // history one through showPage(1).
        supportFragmentManager
            .beginTransaction()
            .add(binding.flContainer.id, searchHistoryFragment)
            .hide(searchHistoryFragment)
            .add(binding.flContainer.id, searchResultFragment)
            .hide(searchResultFragment)
            .commitAllowingStateLoss()
    }

    private fun observeViewModel() {
        //选择搜索词
        mViewModel?.executeHistoryWordSearchLiveData?.observe(this) { word ->
            if (TextUtils.isEmpty(word)) return@observe
            // Setting the chosen word into the box also fires searchTextWatcher, which shows the
            // clear icon before the search runs.
            ViewUtils.setTextWithSelection(binding.clTitle.etSearch, word)
            performSearch()
        }
        //执行搜索
        mViewModel?.checkNeedExecuteSearchLiveData?.observe(this) {
            // The payload is a pair of a source type and the sender's last searched word. A
            // request is posted only when there is a source, the text is not empty, and the text
            // differs from that last word. For example, (type, "cat") with the box holding "cat"
            // is dropped, but with the box holding "dog" it posts ExecuteSearchModel("dog", type).
            val searchText = searchText
            val sourceType = it?.first
            val lastSearchWord = it?.second
            if (sourceType != null && !TextUtils.isEmpty(searchText)) {
                //如果搜索一样就不刷新
                if (TextUtils.equals(lastSearchWord, searchText)) return@observe
                val executeSearchModel = ExecuteSearchModel(searchText, sourceType)
                mViewModel?.executeSearchLiveData?.postValue(executeSearchModel)
            }
        }
    }

    private fun initData() {
        showPage(1)
        //延迟搜索输入框弹出键盘
        delayedFocusTask = Runnable { focusSearchInput() }
        // Waits 500 ms, then focuses the box and raises the keyboard.
        AppUtil.runOnUiThreadDelayed(delayedFocusTask, 500)
    }

    private fun focusSearchInput() {
        binding.clTitle.etSearch.requestFocus()
        KeyboardUtils.showSoftInput(binding.clTitle.etSearch)
    }

    private fun bindListeners() {
        val helper = LifecycleHelper()
        // The exposure start time is stamped when the page is shown, and the span up to the
        // current time is logged when the page is hidden.
        helper.observe(this, object : LifecycleHelper.ExposureObserver {
            override fun onExposure() {
                super.onExposure()
                pageExposeHelper.saveExposeStartTime()
            }

            override fun onHide() {
                super.onHide()
                CommunityLogger.dotDynamicSearchExpose(
                    pageExposeHelper.formatExposeStartTime,
                    pageExposeHelper.currentFormatTime
                )
            }
        })
        // Emptying the text also triggers searchTextWatcher, which returns to the history page and
        // posts a list clear.
        binding.clTitle.ivClear.setOnClickListener {
            mViewModel?.searchText = null
            binding.clTitle.etSearch.setText("")
        }
        binding.clTitle.tvCancel.setOnClickListener {
            onBackPressed()
        }
        binding.clTitle.etSearch.addTextChangedListener(searchTextWatcher)
        binding.clTitle.etSearch.setOnEditorActionListener(editorActionListener)
    }

    private val searchTextWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            // Empty text resets to the history page and asks for the result list to be cleared.
            // Non-empty text only toggles the icons, so a search needs an explicit action.
            if (s == null || s.isEmpty()) {
                binding.clTitle.ivClear.visibility = View.GONE
                showPage(1)
                mViewModel?.clearListLiveData?.postValue(true)
                binding.clTitle.ivSearchInputIcon.visibility = View.VISIBLE
            } else {
                binding.clTitle.ivClear.visibility = View.VISIBLE
                binding.clTitle.ivSearchInputIcon.visibility = View.GONE
            }
        }
    }

    /**
     * Returns true for every action, so the editor consumes them all, but only the search action
     * starts a search.
     */
    private val editorActionListener = TextView.OnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            performSearch()
        }
        true
    }

    /**
     * The text is trimmed, so input made only of spaces counts as empty in performSearch and in
     * the observers.
     */
    private val searchText: String
        get() = binding.clTitle.etSearch.text.toString().trim()

    /**
     * pageType 1:显示搜索历史 2:显示搜索结果列表
     */
    private fun showPage(pageType: Int) {
        // Any value other than 1 or 2 only updates currentPage and leaves the fragments as they
        // are.
        currentPage = pageType
        if (pageType == 1) {
            supportFragmentManager
                .beginTransaction()
                .show(searchHistoryFragment)
                .hide(searchResultFragment)
                .commitAllowingStateLoss()
        } else if (pageType == 2) {
            supportFragmentManager
                .beginTransaction()
                .show(searchResultFragment)
                .hide(searchHistoryFragment)
                .commitAllowingStateLoss()
        }
    }

    private fun performSearch() {
        val searchText = searchText
        // Blank input shakes the box and shows a toast instead of searching.
        if (searchText.isEmpty()) {
            AnimUtil.playShakeAnim(binding.clTitle.etSearch, this)
            ToastUtils.show("请输入搜索内容")
            return
        }
        KeyboardUtils.hideSoftInput(binding.clTitle.etSearch)
        //保存历史记录
        saveSearchHistory(searchText)
        showPage(2)
        // The result fragment is refreshed only once it is attached; the transaction showing it
        // has already been committed.
        if (searchResultFragment.isAdded) {
            searchResultFragment.refreshData(searchText)
        }
    }

    private fun saveSearchHistory(searchText: String) {
        if (TextUtils.isEmpty(searchText)) return
        // The history is read, changed and written on a background executor. The lock on the class
        // object stops two quick searches from overwriting each other's read-modify-write.
        Task.BACKGROUND_EXECUTOR.execute {
            synchronized(DynamicSearchActivity::class.java) {
            val searchCache = ACache.get()
            var searchHistory = GsonUtils.fromJson(
                searchCache.getAsString(DYNAMIC_SEARCH_CACHE_KEY),
                DynamicSearchHistoryEntity::class.java
            )
            // A missing or empty history starts a fresh list that already holds the word. The next
            // steps remove and reinsert it, leaving one entry.
            if (searchHistory == null || LList.getCount(searchHistory.searchWords) == 0) {
                searchHistory = DynamicSearchHistoryEntity(ArrayList())
                searchHistory.searchWords.add(searchText)
            }
            // A repeated word is moved to the front instead of being duplicated. For example, with
            // ten words that include "c", searching "c" keeps ten. Searching a new word makes
            // eleven, and the next step cuts the list back.
            if (searchHistory.searchWords.contains(searchText)) {
                searchHistory.searchWords.remove(searchText)
            }
            searchHistory.searchWords.add(0, searchText)
            if (LList.getCount(searchHistory.searchWords) > 10) {
                // Takes indices 0 to 10 of the list, which holds the newest word first, so older
                // entries past that point are dropped.
                val lastWords = LList.getSubList(searchHistory.searchWords, 0, 10)
                searchHistory.searchWords = lastWords
            }
            // The lifetime argument is 60*60*24*30 = 2,592,000, which is thirty days if counted in
            // seconds.
            ACache.get().put(
                DYNAMIC_SEARCH_CACHE_KEY,
                GsonUtils.toJson(searchHistory),
                60 * 60 * 24 * 30
            )
            // Uses postValue because this runs off the main thread; it signals that the history
            // should be reloaded.
            mViewModel?.refreshHistorySearchLiveData?.postValue(true)
            }
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // The keyboard is hidden only on a finger lift with a focused view, and only when
        // ViewUtils.isShouldHideInput agrees for that touch. The event is always passed on to
        // super.
        if (ev != null && ev.action == MotionEvent.ACTION_UP && currentFocus != null && ViewUtils.isShouldHideInput(
                currentFocus!!, ev
            )
        ) {
            KeyboardUtils.hideSoftInput(binding.clTitle.etSearch)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * On the result page, back does not leave: it empties the box, and the text watcher then shows
     * history. From the history page, back closes the activity.
     */
    @Deprecated("Deprecated in Java") override fun onBackPressed() {
        if (currentPage == 2) {
            mViewModel?.searchText = null
            binding.clTitle.etSearch.setText("")
        } else {
            finish()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the pending focus task so it cannot touch views after the activity is destroyed.
        if (delayedFocusTask != null) {
            AppUtil.removeHandlerCallbacks(delayedFocusTask)
        }
        binding.clTitle.etSearch.removeTextChangedListener(searchTextWatcher)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is routed to onBackPressed so that the result-then-history behaviour also
        // applies to the hardware back key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
