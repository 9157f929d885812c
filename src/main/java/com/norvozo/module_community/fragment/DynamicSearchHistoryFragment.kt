/*
 * Shows the user's cached search words as tappable labels in an expandable flex box. The words
 * come from ACache under a fixed key and are parsed from JSON through GsonUtils. The ViewModel is
 * shared with the host activity. Tapping a label posts that word into
 * executeHistoryWordSearchLiveData, and a true value on refreshHistorySearchLiveData reloads the
 * list. The expanded flag outlives each rebuild, so updateArrowVisibility, which runs after
 * layout, can restore the arrow icon and the open or closed state. Clearing asks for confirmation,
 * then removes the cache entry on a background thread and empties the views at once.
 */
package com.norvozo.module_community.fragment

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import bolts.Task
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.FragmentDynamicSearchHistoryBinding
import com.norvozo.module_community.entity.DynamicSearchHistoryEntity
import com.norvozo.module_community.view.ExpandableFlexBoxLayout
import com.norvozo.module_community.viewmodel.DynamicSearchViewModel
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.invisible
import com.tool.common.expandfun.visible
import com.tool.common.storage.cache.ACache
import com.tool.common.util.GsonUtils
import com.norvozo.util_base_module.func.Action0

/**
 * 动态搜索页 - 历史搜索记录Fragment
 */
class DynamicSearchHistoryFragment : BaseMVVMFragment<DynamicSearchViewModel>(R.layout.fragment_dynamic_search_history) {

    private val _binding by FragmentBindingDelegate(FragmentDynamicSearchHistoryBinding::class.java, false)
    /**
     * Remembers whether the user opened the word list, because refreshHistory rebuilds the labels
     * and this flag is what restores the open or closed state afterwards.
     */
    private var expanded = false

    companion object {
        fun getInstance(bundle: Bundle): DynamicSearchHistoryFragment {
            return DynamicSearchHistoryFragment().apply { arguments = bundle }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
        initEventListener()
        initLiveDataObserve()

        refreshHistory()
    }

    private fun initView() {
        // The ViewModel is scoped to the activity, so it is the same instance the search page
        // uses. This must run before initLiveDataObserve, because that method reaches mViewModel
        // through ?.run and would silently register nothing if it were null.
        mViewModel = ViewModelProvider(mActivity).get(DynamicSearchViewModel::class.java)
    }

    private fun initEventListener() {
        binding.ivClearHistory.setOnClickListener {
            showClearConfirmDialog()
        }

        binding.ivArrow.setOnClickListener {
            onArrowClick()
        }
    }

    private fun initLiveDataObserve() {
        mViewModel?.run {
            // The observer is tied to the view lifecycle, so it stops when the view is destroyed.
            refreshHistorySearchLiveData?.observe(this@DynamicSearchHistoryFragment.viewLifecycleOwner, Observer<Boolean?> {
                onRefreshHistory(it)
            })
        }
    }

    /**
     * 显示清空历史记录的确认弹窗
     */
    private fun showClearConfirmDialog() {
        ConfirmDialog(mActivity).apply {
            setContent("确认删除全部历史记录？")
            // clearHistory runs only when the user taps the right-hand button of the dialog.
            rightClickAction = Action0 { clearHistory() }
        }.show()
    }

    /**
     * 清空历史记录操作
     */
    private fun clearHistory() {
        // The UI reset below does not wait for this background removal to finish.
        Task.BACKGROUND_EXECUTOR.execute { removeCachedSearchWords() }
        binding.clSearchHistory.gone()
        binding.ivArrow.invisible()
        expanded = false
        binding.flWords.removeAllViews()
        // The flex lines held by the layout are cleared along with the child views.
        binding.flWords.flexLinesInternal.clear()
    }

    private fun removeCachedSearchWords() {
        ACache.get().remove("DYNAMIC_SEARCH_CACHE_KEY")
    }

    /**
     * 历史记录展开/收起
     */
    private fun onArrowClick() {
        // The branch follows the layout's own isExpand state, not the expanded field, and then
        // brings the field and the icon into line with it.
        if (binding.flWords.isExpand) {
            binding.flWords.collapseLayout()
            binding.ivArrow.setImageResource(R.mipmap.search_icon_down)
            expanded = false
        } else {
            binding.flWords.expandLayout()
            binding.ivArrow.setImageResource(R.mipmap.search_icon_up)
            expanded = true
        }

        // After the toggle, the labels are rebuilt from the cache. If the cache is empty, the
        // labels already shown stay as they are.
        val histories = loadSearchWords()
        if (LList.getCount(histories) > 0) {
            fillWords(binding.flWords, histories!!)
        }
    }

    private fun onRefreshHistory(refreshAll: Boolean?) {
        // A null value does nothing, and so does false. Only true triggers a reload.
        refreshAll ?: return
        if (refreshAll) refreshHistory()
    }

    /**
     * 加载动态搜索历史
     */
    private fun loadSearchWords(): List<String>? {
        val entity = GsonUtils.fromJson(
                ACache.get().getAsString("DYNAMIC_SEARCH_CACHE_KEY"),
                DynamicSearchHistoryEntity::class.java
        )
        // Returns null when there is no parsed entity. Callers treat that as zero words through
        // LList.getCount.
        return entity?.searchWords
    }

    /**
     * 在flWords中填入历史搜索关键词
     */
    private fun fillWords(flWords: ExpandableFlexBoxLayout, searchWords: List<String>) {
        flWords.removeAllViews()
        if (LList.getCount(searchWords) == 0) return
        for (i in searchWords.indices) {
            flWords.addView(createHistoryLabel(searchWords[i]))
        }
    }

    /**
     * 创建一个历史搜索词布局
     */
    private fun createHistoryLabel(historyWord: String): View {
        val historyLabelView = View.inflate(mActivity, R.layout.dynamic_search_history_label, null)
        (historyLabelView.findViewById<View>(R.id.tv_label) as TextView).apply {
            setBackgroundResource(R.drawable.bg_4_corner_f6f6f6)
            // Only the displayed text is capped, at 20 by getMaxCharText. The click still searches
            // the full word.
            text = StringUtil.getMaxCharText(historyWord, 20)
            setOnClickListener { searchHistoryWord(historyWord, it) }
        }
        return historyLabelView
    }

    /**
     * 点击历史关键词进行搜索
     */
    private fun searchHistoryWord(historyWord: String, view: View) {
        // The full, untruncated word is posted to the shared ViewModel, and the host acts on it
        // from there.
        mViewModel?.executeHistoryWordSearchLiveData?.postValue(historyWord)
    }


    /**
     * 刷新历史搜索记录
     */
    private fun refreshHistory() {
        // 1.读取缓存，展示历史记录
        val histories = loadSearchWords()
        if (LList.getCount(histories) > 0) {
            fillWords(binding.flWords, histories!!)
            // The layout uses a 15dp gap between lines, shows one line when collapsed and animates
            // over 250 ms.
            binding.flWords.diliverHeight = DisplayUtil.dip2px(15f)
            binding.flWords.minLineCount = 1
            binding.flWords.animationDuration = 250L
            // This is posted so that it runs after the new labels are laid out, when flexLines
            // reflects them rather than the previous set.
            binding.flWords.post { updateArrowVisibility() }
            binding.clSearchHistory.visible()
        } else {
            binding.clSearchHistory.gone()
        }
    }

    /**
     * 更新展开收起图标显示
     */
    private fun updateArrowVisibility() {
        // The arrow appears only if the words wrap past minLineCount. With the minimum of 1, three
        // lines show the arrow, while a single line hides it and resets expanded to false.
        if (LList.getCount(binding.flWords.flexLines) > binding.flWords.minLineCount) {
            binding.ivArrow.visibility = View.VISIBLE
            if (expanded) {
                binding.ivArrow.setImageResource(R.mipmap.search_icon_up)
                binding.flWords.expandLayout(false)
            } else {
                binding.ivArrow.setImageResource(R.mipmap.search_icon_down)
                binding.flWords.collapseLayout(false)
            }
        } else {
            binding.ivArrow.visibility = View.INVISIBLE
            binding.flWords.collapseLayout(false)
            expanded = false
        }
    }


    private val binding: FragmentDynamicSearchHistoryBinding
        get() = _binding
}
