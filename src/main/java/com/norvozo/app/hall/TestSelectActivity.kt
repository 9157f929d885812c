/*
 * Lets the user pick an area code from a list split into a hot section and an all section under
 * pinned sticky headers, and returns the picked item to the caller. onCreate sets the layout,
 * wires the views in initView, then initData fills the list from the local cache and afterwards
 * from the network, both through setData into the areaCodeItems list the adapter shows.
 */
package com.norvozo.app.hall

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.norvozo.app.R
import com.norvozo.app.business.router.clipboard.UnSupportCommand as ActivityMarker
import com.norvozo.app.base.BaseActivity
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.storage.config.Pickles
import com.norvozo.app.user.areacode.AreaCodeListAdapter
import com.norvozo.app.user.entity.AreaCodeItem
import com.norvozo.app.user.entity.AreaCodeList
import com.norvozo.app.user.entity.AreaCodeListResult
import com.xuexiang.xui.adapter.recyclerview.XLinearLayoutManager
import com.xuexiang.xui.adapter.recyclerview.sticky.StickyItemDecoration
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.xuexiang.xui.adapter.recyclerview.sticky.StickyHeadContainer
import retrofit2.Response
import java.util.Collections

@ActivityMarker
@Deprecated("test")
class TestSelectActivity : BaseActivity() {

    private val areaCodeItems = ArrayList<AreaCodeItem>()
    private val adapter = AreaCodeListAdapter((areaCodeItems))
    private val comparator = AreaCodeComparator()

    companion object {
        private const val areaCodeListCacheKey = "area_code_list_cache"
        const val BACK_RESULT = "back_result"
    }

    private fun setData(data: AreaCodeList?) {
        if (data == null) {
            return
        }

        // Once any rows are loaded, later data is ignored: if the cache filled the list, a newer
        // network list is not shown, though initData still caches it for the next launch.
        if (areaCodeItems.size > 0)
            return

        val allDataList = mutableListOf<AreaCodeItem>()
        val hotList: MutableList<AreaCodeItem>? = data.hotList
        val normalList: MutableList<AreaCodeItem>? = data.allList

        if (!hotList.isNullOrEmpty()) {
            // Sorted in place with the comparator, so the list object inside data is reordered
            // too.
            Collections.sort(hotList, comparator)
            val item = AreaCodeItem("常用")
            // uiType 2 marks this row as a section header; the sticky decoration in initView is
            // built with the same value 2.
            item.uiType = 2
            allDataList.add(item)
            allDataList.addAll(hotList)
        }
        if (!normalList.isNullOrEmpty()) {
            Collections.sort(normalList, comparator)
            val item = AreaCodeItem("全部")
            item.uiType = 2
            allDataList.add(item)
            allDataList.addAll(normalList)
        }

        areaCodeItems.clear()
        areaCodeItems.addAll(allDataList)
        adapter.setList(areaCodeItems)
    }

    /**
     * Orders by index, then by py when the indexes match; a null item or field counts as an empty
     * string and so sorts first. For example, index A sorts before B, and two items both indexed C
     * are ordered by py.
     */
    private class AreaCodeComparator : Comparator<AreaCodeItem> {
        override fun compare(o1: AreaCodeItem?, o2: AreaCodeItem?): Int {
            return if (o1?.index ?: "" == o2?.index ?: "") {
                (o1?.py ?: "").compareTo(o2?.py ?: "")
            } else {
                (o1?.index ?: "").compareTo(o2?.index ?: "")
            }
        }
    }

    /**
     * The cached list is read and shown first, so a network result only appears when the cache
     * gave no rows; errors from the request are turned into a response by onErrorReturn, so the
     * stream carries on to doOnNext instead of failing.
     */
    private fun initData() {
        // get local cache first
        setData(Pickles.getDefaultPickle().get(areaCodeListCacheKey, AreaCodeList::class.java))
        // get net data
        transformerThread(UserNetApi.reqAreaCodeList())
            .onErrorReturn { eResponse(it) }
            .doOnNext { response: Response<*> ->
                if (succeed(response, false)) {
                    setData((response.body() as AreaCodeListResult?)?.data)
                    (response.body() as AreaCodeListResult?)?.data?.let {
                        Pickles.getDefaultPickle().put(areaCodeListCacheKey, it)
                    }
                }
            }
            .subscribe()
    }

    private fun initView() {
        val ivBack = findViewById<ImageView>(R.id.ivBack)
        val stickyContainer = findViewById<StickyHeadContainer>(R.id.stickyContainer)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        ivBack.setOnClickListener {
            finish()
        }

        // Sets the sticky header's title to the name of the row at the position it now pins.
        stickyContainer.setOnStickyPositionChangedListener { position ->
            (adapter.getItem(position)).let {
                stickyContainer.findViewById<TextView>(R.id.item_area_code_index)?.let { view ->
                    view.text = it.name
                }
            }
        }
        recyclerView.layoutManager = XLinearLayoutManager(this)
        val itemDecoration = StickyItemDecoration(stickyContainer, 2)
        recyclerView.addItemDecoration(itemDecoration)
        recyclerView.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)

            // section header rows are not selectable
            if (item.uiType == 2) {
                return@setOnItemClickListener
            }

            val intent = Intent()
            intent.putExtra(BACK_RESULT, item)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_area_code_select_test)
        initView()
        initData()
    }
}
