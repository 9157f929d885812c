/*
 * Lists dual-select events that match a keyword and an area, loading 20 per page. onCreate writes
 * the title and district into one shared request and then loads page 1. The scroll listener asks
 * for the next page when the list reaches its bottom. loadPage sets request.page and, on response,
 * either replaces the list (page 1) or appends to it. onDestroy disposes the most recent load.
 */
package com.norvozo.app.business.dualselect

import android.os.Bundle
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.app.R
import com.norvozo.app.hall.home.CompanyHallSxhAdapter
import com.norvozo.app.hall.job.net.JobNetApi
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DistrictBean
import com.tool.common.entity.ReqDualSelectListParam
import com.tool.common.entity.SxhInfo
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread

/**
 * 双选会搜索结果：the dual-select events whose title holds the keyword ("key_word"), in the
 * chosen area ("area", a DistrictBean); a tap opens the event. Further pages load at the list's end.
 */
class DualSelectSearchActivity : BaseActivity() {

    private val request = ReqDualSelectListParam().apply { page_size = 20 }
    private val adapter = CompanyHallSxhAdapter(arrayListOf<SxhInfo?>())
    private var hasNextPage = false
    private var loading = false
    /**
     * Holds the dispose of the latest subscription only, because each loadPage call overwrites it.
     */
    private var cancelLoad: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_dual_select_search)
        request.title = intent?.getStringExtra("key_word")
        request.district = (intent?.getSerializableExtra("area") as? DistrictBean)?.value
        findViewById<TextView>(R.id.tvTitle).text = request.title
        findViewById<android.view.View>(R.id.ivBack).setOnClickListener { finish() }
        val list = findViewById<RecyclerView>(R.id.rvList)
        list.layoutManager = LinearLayoutManager(this)
        list.adapter = adapter
        list.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // When canScrollVertically(1) is false the list is at its bottom; the loading flag
                // stops repeated scroll events from sending the same page twice.
                if (hasNextPage && !loading && !recyclerView.canScrollVertically(1)) {
                    loadPage(request.page + 1)
                }
            }
        })
        loadPage(1)
    }

    private fun loadPage(page: Int) {
        loading = true
        request.page = page
        JobNetApi.reqDualSelectList(request).transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext { response ->
                loading = false
                val data = if (response.succeed()) response.body()?.data else null
                // Uses page_size from the response. For example, page_size 20 and total 45 give 40
                // < 45 at page 2 (more to load) and 60 < 45 false at page 3.
                hasNextPage = data != null && data.page_size * page < data.total
                val items = data?.list ?: emptyList()
                if (page == 1) adapter.setList(items) else adapter.addData(items)
                // A failed later page puts request.page back to the last page that loaded.
                if (data == null && page > 1) request.page = page - 1
            }
            .subscribe().let { d -> cancelLoad = { d.dispose() } }
    }

    override fun onDestroy() {
        cancelLoad?.invoke()
        cancelLoad = null
        super.onDestroy()
    }
}
