/*
 * Lets the user pick an area code from a sectioned list with sticky headers, and hands the choice
 * back to the caller. It first shows any list cached in the default Pickle, then requests a fresh
 * list. A successful reply is shown only if nothing is on screen yet, but it is still saved to the
 * cache. Tapping a non-title row returns that item under BACK_RESULT with RESULT_OK and finishes.
 */
package com.norvozo.app.user.areacode

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.app.R
import com.norvozo.app.business.router.clipboard.UnSupportCommand
import com.norvozo.app.databinding.ActivityAreaCodeSelectBinding
import com.norvozo.app.user.entity.AreaCodeItem
import com.norvozo.app.user.entity.AreaCodeList
import com.norvozo.app.user.entity.AreaCodeListResult
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.config.Pickles
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.xuexiang.xui.adapter.recyclerview.sticky.StickyItemDecoration
import retrofit2.Response
import java.util.ArrayList
import java.util.Collections

@UnSupportCommand
class AreaCodeSelectActivity : BaseActivity() {
    companion object {
        /**
         * Intent extra key under which the chosen AreaCodeItem is returned.
         */
        const val BACK_RESULT = "back_result"
        private const val CACHE_KEY = "area_code_list_cache"
    }

    private val areaCodes = ArrayList<AreaCodeItem>()
    private val adapter = AreaCodeListAdapter(areaCodes)
    /**
     * Orders by index, then by py; a null item or field counts as an empty string and sorts first.
     * For example, index A comes before B, and with equal index C, py chad comes before china.
     */
    private val comparator = Comparator<AreaCodeItem> { first, second ->
        if ((first?.index ?: "") == (second?.index ?: "")) {
            return@Comparator (first?.py ?: "").compareTo(second?.py ?: "")
        }
        return@Comparator (first?.index ?: "").compareTo(second?.index ?: "")
    }

    /**
     * Inflating also calls setContentView, so the layout is attached on the first getBinding call,
     * which happens in initView.
     */
    private val bindingLazy = lazy {
        ActivityAreaCodeSelectBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private fun getBinding() = bindingLazy.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
        initData()
    }


    private fun initData() {
        val cache = Pickles.getDefaultPickle().get(CACHE_KEY, AreaCodeList::class.java)
        // Cached data is shown at once so the list is not blank while the request runs.
        showAreaCodes(cache)
        // onErrorReturn turns errors into a Response, so onResponse sees both outcomes and the
        // stream never ends with an error.
        UserNetApi.reqAreaCodeList().transformerThread()
            .onErrorReturn { errorResponse(it) }
            .doOnNext { onResponse(this@AreaCodeSelectActivity, it) }.subscribe()

    }

    private fun initView() {
        getBinding().ivBack.setOnClickListener { this@AreaCodeSelectActivity.onBackClick(it) }
        getBinding().stickyContainer.setOnStickyPositionChangedListener { position ->
            this@AreaCodeSelectActivity.onStickyPositionChanged(position)
        }
        getBinding().recyclerView.layoutManager = XLinearLayoutManager(getBinding().recyclerView.context)
        val stickyItemDecoration = StickyItemDecoration(getBinding().stickyContainer, AreaCodeListAdapter.ITEM_TITLE)
        getBinding().recyclerView.addItemDecoration(stickyItemDecoration)
        getBinding().recyclerView.adapter = adapter
        adapter.setOnItemClickListener { adapter, view, position ->
            this@AreaCodeSelectActivity.onItemClick(adapter, view, position)
        }
    }

    private fun errorResponse(it: Throwable): Response<AreaCodeListResult> {
        return it.eResponse()
    }


    private fun onResponse(activity: AreaCodeSelectActivity, it: Response<AreaCodeListResult>) {
        // The cache is updated only on success and only when data is present.
        if (it.succeed(false)) {
            activity.showAreaCodes(it.body()?.data)
            it.body()?.let {
                it.data?.let { it1 -> Pickles.getDefaultPickle().put(CACHE_KEY, it1) }
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }


    /**
     * Copies the name of the item at the reported position into the pinned header's tvTitle, if
     * the container has one.
     */
    private fun onStickyPositionChanged(position: Int) {
        val item = adapter.getItem(position)
        getBinding().stickyContainer.findViewById<TextView>(R.id.tvTitle)?.also {
            it.text = item.name
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        // Title rows are not selectable, so tapping one does nothing.
        if (item.uiType == AreaCodeListAdapter.ITEM_TITLE) return
        val intent = Intent()
        intent.putExtra(BACK_RESULT, item)
        setResult(RESULT_OK, intent)
        finish()
    }

    private fun showAreaCodes(areaCodeList: AreaCodeList?) {
        areaCodeList ?: return
        // Once any rows are shown, later lists are ignored; when a cache exists, the network list
        // only reaches the cache, not the screen.
        if (areaCodes.size > 0) return
        val list = ArrayList<AreaCodeItem>()
        val hotList = areaCodeList.hotList
        val allList = areaCodeList.allList;
        if (hotList != null && hotList.isNotEmpty()) {
            // The sort is done in place on the lists held by areaCodeList.
            Collections.sort(hotList, comparator)
            list.add(AreaCodeItem("常用").also { it.uiType = AreaCodeListAdapter.ITEM_TITLE })
            list.addAll(hotList)

        }
        // An empty or null section adds no title row. For example, 2 hot and 3 other codes give 7
        // rows: title, 2, title, 3.
        if (allList != null && allList.isNotEmpty()) {
            Collections.sort(allList, comparator)
            list.add(AreaCodeItem("全部").also { it.uiType = AreaCodeListAdapter.ITEM_TITLE })
            list.addAll(allList)
        }
        areaCodes.clear()
        areaCodes.addAll(list)
        adapter.setList(areaCodes)

    }
}
