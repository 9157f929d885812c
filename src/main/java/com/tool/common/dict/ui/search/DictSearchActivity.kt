/*
 * Lets the user search one dictionary, chosen by the integer extra under SEARCH_TYPE, and hands
 * the tapped entry back to the caller. onCreate reads the type, builds the adapter, and then calls
 * loadSearchData, which asks DictDataManager for the matching list and stores it in jobModels,
 * industryModels or majorModels. search reads only those fields, so it returns early until the
 * callback has filled the list for the current type. Typed text reaches search after a 300 ms
 * debounce, and the keyboard search key runs it at once. A tapped row is put into the result
 * Intent and the activity finishes.
 */
package com.tool.common.dict.ui.search

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.view.View
import android.view.inputmethod.EditorInfo
import com.jakewharton.rxbinding2.widget.RxTextView
import com.tool.common.base.BaseActivity
import com.tool.common.databinding.ActivityDictSearchBinding
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.entity.MajorModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.util.TextWatcherAdapter
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.xuexiang.xui.utils.KeyboardUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit

class DictSearchActivity : BaseActivity() {
    // 首次访问时加载布局并设置为内容视图
    private val binding: ActivityDictSearchBinding by lazy {
        // The first access happens in onCreate after super.onCreate, so that access is what sets
        // the content view.
        ActivityDictSearchBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private lateinit var adapter: SearchResultAdapter
    /**
     * Holds the debounced text subscription so onDestroy can dispose it.
     */
    private var searchDisposable: Disposable? = null

    //搜索类型：1 期望职位，2 期望行业，3 全量行业，4 专业分类
    private var searchType = 0

    //求职职位使用
    private var jobModels: List<DictModel>? = null
    /**
     * Shared by types 2 and 3, each filled by a different DictDataManager call.
     */
    private var industryModels: List<DictModel>? = null
    /**
     * A flat list, unlike the nested DictModel trees above.
     */
    private var majorModels: List<MajorModel>? = null

    /**
     * A null or empty keyword returns without touching the adapter, so clearing the box leaves the
     * last results on screen.
     */
    private fun search(keyword: String?) {
        if (keyword.isNullOrEmpty()) {
            return
        }
        // Types outside 1 to 4, including the default 0, match no branch and do nothing.
        when (searchType) {
            1 -> {
                if (jobModels.isNullOrEmpty()) return
                val list = arrayListOf<SearchResultItem>()
                // A top node with no children adds nothing, even if its own label matches.
                jobModels!!.forEach { top ->
                    if (!top.children.isNullOrEmpty()) {
                        val isHitTop = top.label?.contains(keyword) ?: false
                        top.children!!.forEach { mid ->
                            val isHitMid = isHitTop || (mid.label?.contains(keyword) ?: false)
                            if (!mid.children.isNullOrEmpty()) {
                                // When a mid node has children, only its leaves are added and the
                                // mid node itself is not.
                                mid.children!!.forEach { sub ->
                                    val isHitSub = isHitMid || (sub.label?.contains(keyword) ?: false)
                                    if (isHitSub) {
                                        //匹配上取当模块数据
                                        list.add(
                                            SearchResultItem().apply {
                                                dictModels = Triple<DictModel, DictModel, DictModel?>(top, mid, sub)
                                                this.key = keyword
                                            }
                                        )
                                    }
                                }
                            } else if (isHitMid) {
                                //匹配上取当模块数据
                                list.add(
                                    SearchResultItem().apply {
                                        dictModels = Triple<DictModel, DictModel, DictModel?>(top, mid, null)
                                        this.key = keyword
                                    }
                                )
                            }
                        }
                    }
                }
                // Replaces the whole list, which gives an empty list when nothing matched.
                adapter.setList(list)
            }

            // Industry trees are matched to two levels only, so the third slot of the Triple is
            // always null here.
            2, 3 -> {
                if (industryModels.isNullOrEmpty()) return
                val list = arrayListOf<SearchResultItem>()
                industryModels!!.forEach { top ->
                    if (!top.children.isNullOrEmpty()) {
                        val isHitTop = top.label?.contains(keyword) ?: false
                        top.children!!.forEach { mid ->
                            val isHitMid = isHitTop || (mid.label?.contains(keyword) ?: false)
                            if (isHitMid) {
                                //匹配上取当模块数据
                                list.add(
                                    SearchResultItem().apply {
                                        dictModels = Triple<DictModel, DictModel, DictModel?>(top, mid, null)
                                        this.key = keyword
                                    }
                                )
                            }
                        }
                    }
                }
                adapter.setList(list)
            }

            4 -> {
                if (majorModels.isNullOrEmpty()) return
                val list = arrayListOf<SearchResultItem>()
                majorModels!!.forEach { top ->
                    if (top.label?.contains(keyword) == true) {
                        list.add(SearchResultItem().apply {
                            majorModel = top
                            this.key = keyword
                        })
                    }
                }
                adapter.setList(list)
            }
        }
    }

    private val textWatcher = object : TextWatcherAdapter() {
        // This only toggles the clear button, while searching is driven by the Rx subscription
        // below.
        override fun afterTextChanged(s: Editable?) {
            binding.ivClear.visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
    }

    /**
     * 加载搜索数据
     */
    private fun loadSearchData() {

        // Sets the hint, then stores whatever list the manager passes to the callback in the field
        // that search reads for this type.
        when (searchType) {
            1 -> {
                binding.editText.hint = "搜索职位"
                DictDataManager.getIns().getZwfl({
                    jobModels = it
                })
            }
            2 -> {
                binding.editText.hint = "搜索行业"
                DictDataManager.getIns().getResearch({
                    industryModels = it
                })
            }
            3 -> {
                binding.editText.hint = "搜索行业"
                DictDataManager.getIns().getIndustry({
                    industryModels = it
                })
            }
            4 -> {
                binding.editText.hint = "搜索专业"
                DictDataManager.getIns().getMajorClassify {
                    majorModels = it
                }
            }
        }
    }

    private fun finishWithItem(item: SearchResultItem) {
        // Both extras are always written, so the caller reads the one that matches the search type
        // it asked for.
        setResult(
            Activity.RESULT_OK,
            Intent().putExtra(SEARCH_RESULT_JOB_INDUSTRY, item.dictModels).putExtra(SEARCH_RESULT_MAJOR, item.majorModel)
        )
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.tvCancel.setOnClickListener { finish() }
        // Removes the EditText's default padding.
        binding.editText.setPadding(0, 0, 0, 0)
        binding.editText.addTextChangedListener(textWatcher)
        binding.editText.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                val text = binding.editText.text
                search(text?.toString())
                // Returning true consumes the search key, so the IME does not handle it further.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.ivClear.setOnClickListener {
            // Clearing fires the text watcher, which hides this button, and the empty text then
            // reaches search, which ignores it.
            binding.editText.setText("")
        }
        // A missing extra gives 0, which loads nothing and searches nothing.
        searchType = intent?.getIntExtra(SEARCH_TYPE, 0) ?: 0
        adapter = SearchResultAdapter(null).apply {
            // The adapter gets the type before any data, so it can lay out rows for this type.
            type = searchType
        }
        binding.recyclerView.layoutManager = XLinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            finishWithItem(adapter.getItem(position))
        }
        // This runs after the adapter exists, so any results produced during loading have a
        // target.
        loadSearchData()
        // RxBinding's textChanges also emits the current text on subscribe, and that empty value
        // is ignored by search.
        searchDisposable = RxTextView.textChanges(binding.editText).debounce(300, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                val keyword = it.toString()
                search(keyword)
            }.subscribe()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.editText.removeTextChangedListener(textWatcher)
        // Disposing stops any pending debounced search from reaching the adapter after destroy.
        searchDisposable?.dispose()
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, so the keyboard comes back after returning from another
        // screen.
        binding.editText.requestFocus()
        KeyboardUtils.showSoftInput(binding.editText)
    }

    companion object {
        //搜索类型：1 期望职位，2 期望行业，3 全量行业，4 专业分类
        const val SEARCH_TYPE = "search_type"

        //职位，行业数据搜索key
        const val SEARCH_RESULT_JOB_INDUSTRY = "search_result_job_industry"

        //专业数据搜索key
        const val SEARCH_RESULT_MAJOR = "search_result_major"

        //期望职位
        const val TYPE_EXPECT_JOB = 1

        //期望行业
        const val TYPE_EXPECT_INDUSTRY = 2

        //全量行业
        const val TYPE_WHOLE_INDUSTRY = 3

        //专业大类
        const val TYPE_MAJOR_CLASSIFY = 4
    }
}
