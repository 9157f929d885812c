/*
 * Shows a short list of searched users inside a constraint layout and sends each tap to the right
 * destination. Construction inflates the layout, attaches the adapter and registers the item click
 * listener, in that order. renderData fills the adapter, caps the visible rows at five and shows
 * or hides the whole view. A trailing "more" row hands control back to the host through
 * clickMoreAction, while user rows open a web page or a profile page.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.DynamicSearchUserAdapter
import com.norvozo.module_community.entity.result.SearchUserBean
import com.norvozo.module_community.entity.result.SearchUserData
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.LList
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService

class DynamicSearchUserListView : ConstraintLayout {

    private lateinit var context: Context
    private lateinit var recyclerView: RecyclerView
    private lateinit var searchUserAdapter: DynamicSearchUserAdapter

    /**
     * Sentinel row flagged with isMoreItem; the one lazy instance is reused on every render that
     * needs a "more" entry.
     */
    private val MORE: SearchUserBean by lazy {
        SearchUserBean().apply {
            this.isMoreItem = true
            this.imNickName = "更多"
        }
    }

    /**
     * Called when the sentinel row is tapped; while it is null such a tap does nothing.
     */
    var clickMoreAction: Action0? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        // init must follow the context assignment because initView inflates with that field.
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        this.context = context
        init()
    }

    private fun init() {
        initView()
        initEventListener()
    }

    private fun initEventListener() {
        searchUserAdapter.setOnItemClickListener { adapter, view, position ->
            this.onItemClick(this, adapter, view, position)
        }
    }

    private fun onItemClick(
        thiz: DynamicSearchUserListView,
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The clicked position indexes the adapter's current data, and a null element makes the
        // tap a no-op.
        val searchUserBean = LList.getElement(thiz.searchUserAdapter.data, position)
        if (searchUserBean != null) {
            if (searchUserBean.isMoreItem == true) {
                thiz.clickMoreAction?.call()
            } else {
                // Blue-V users open companyHomePage through the router service, which is skipped
                // if the service is null; everyone else opens the profile by imId and userType.
                if (searchUserBean.isBlueV()) {
                    AppRouterService.getAppRouterService()?.openWebPage(
                        thiz.context,
                        searchUserBean.companyHomePage
                    )
                } else {
                    PageJumpManager.Mine.openHomePage(
                        searchUserBean.imId,
                        searchUserBean.userType
                    )
                }
            }
        }
    }

    private fun initView() {
        // Inflating with this as root attaches the layout here, so rv_user_list is found in the
        // returned view.
        recyclerView =
            ViewGroup.inflate(context, R.layout.dynamic_layout_search_user_list_view, this)
                .findViewById(R.id.rv_user_list)
        searchUserAdapter = DynamicSearchUserAdapter(context)
        recyclerView.adapter = searchUserAdapter
    }

    /**
     * Null data clears the adapter and hides the view.
     */
    fun renderData(data: SearchUserData?) {
        if (data == null) {
            searchUserAdapter.setNewInstance(null)
            this.gone()
            return
        }
        val dataList = mutableListOf<SearchUserBean>()
        // For example, 7 users give the first 4 plus MORE, so 5 rows.
        if (LList.getCount(data.list) > 5) {
            data.list?.run {
                // 最多展示4条数据+查看更多
                dataList.addAll(LList.getSubList(data.list, 0, 4))
                // 添加查看更多标志
                dataList.add(MORE)
            }
        } else if (LList.getCount(data.list) == 5) {
            data.list?.run {
                // 最多展示5条数据
                dataList.addAll(LList.getSubList(data.list, 0, 5))
            }
        } else {
            // Fewer than 5 users are copied as they are; a null list leaves dataList empty, which
            // hides the view below.
            data.list?.let {
                dataList.addAll(it)
            }
        }
        searchUserAdapter.setNewInstance(dataList)
        if (LList.getCount(dataList) > 0) {
            this.visible()
        } else {
            this.gone()
        }
    }
}
