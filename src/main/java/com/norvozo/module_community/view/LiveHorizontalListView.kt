/*
 * Shows a horizontal strip of live sessions in a RecyclerView and routes taps on its items. Both
 * constructors first build the list with a spacing decoration and an adapter, then register the
 * click handler, which needs the adapter to exist already. Callers pass data through renderData.
 * It wraps each CommunityLiveBean as a type-1 item and may append a type-2 "check more" item. Taps
 * on type-1 items open the watch-live page, and taps on the type-2 item call clickCheckMoreAction.
 */
package com.norvozo.module_community.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.norvozo.module_community.adpter.LiveHorizontalAdapter
import com.norvozo.module_community.databinding.DynamicLayoutLiveHorizontalListViewBinding
import com.norvozo.module_community.itemmodel.LiveHorizontalItemModel
import com.norvozo.ui_base_module.bean.BaseMultiItemEntity
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.LList
import com.tool.common.entity.bean.CommunityLiveBean
import com.tool.common.expandfun.dp2px
import com.tool.common.manager.GrayManager
import com.tool.common.routerservice.LiveRouterService
import com.tool.common.ui.decoration.UltraSpaceItemDecoration

class LiveHorizontalListView : FrameLayout {
    /**
     * Inflated in a field initializer, so the layout is attached to this FrameLayout before either
     * constructor body calls initView.
     */
    private val binding = DynamicLayoutLiveHorizontalListViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    /**
     * Minimum number of live items needed before the check-more item is added; at exactly 15 items
     * it is added.
     */
    private val moreThreshold = 15
    /**
     * Set by the host view; while it is null, tapping the check-more item does nothing.
     */
    var clickCheckMoreAction:Action0? = null

    constructor(context: Context) : super(context) {
        initView()
        bindItemClick()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
        bindItemClick()
    }

    private fun bindItemClick() {
        // Does nothing while adapter is null, which is why both constructors call this only after
        // initView.
        adapter?.setOnItemClickListener(this::handleItemClick)
    }

    private var adapter:LiveHorizontalAdapter? = null

    private fun initView() {
        binding.rvLiveList.addItemDecoration(
            UltraSpaceItemDecoration.Builder().dividerWidth(18.dp2px(), 0).build()
        )
        adapter = LiveHorizontalAdapter(context, object : LiveHorizontalAdapter.EventListener{})
        binding.rvLiveList.adapter = adapter
    }

    private fun handleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, pos: Int) {
        // Reads from this view's own adapter field, not from the callback parameter, and a null
        // element here ends the click.
        val clickItem: BaseMultiItemEntity<*>? = LList.getElement(this.adapter?.data, pos)
        if (clickItem == null) return
        // 1: live item, 2: "check more" item
        if (clickItem.itemType == 1) {
            // renderData always builds type-1 items from a CommunityLiveBean, so this cast matches
            // what was stored.
            val itemBean:CommunityLiveBean = clickItem.getData() as CommunityLiveBean
            watchLive(context as Activity, itemBean)
        }else if (clickItem.itemType == 2) {
            clickCheckMoreAction?.call()
        }
    }

    private fun hasCommunityLiveTab(): Boolean {
        // True when GrayManager's community tab list contains a tab with code TC006; a null tab
        // list counts as no such tab.
        return null != GrayManager.getCommunityTabList()?.find {
            it.tabCode == "TC006"
        }
    }

    private fun watchLive(activity: Activity, itemBean: CommunityLiveBean) {
        LiveRouterService.getService()?.startWatchLivePage(activity, itemBean.liveSessionNo)
        return
    }

    /**
     * Replaces the whole list on each call. A null liveList gives an empty list with 10dp padding
     * on both sides. Example: 15 beans with the tab present give 16 items and no right padding; 14
     * beans give 14 items with 10dp on both sides.
     */
    fun renderData(liveList: ArrayList<CommunityLiveBean>?) {
        val modelList = arrayListOf<LiveHorizontalItemModel<*>>()
        liveList?.forEach { itemBean ->
            modelList.add(
                LiveHorizontalItemModel(1, itemBean)
            )
        }

        // append the "check more" item only when the live tab exists and the list is long enough
        if (hasCommunityLiveTab() && LList.getCount(modelList) >= moreThreshold) {
            binding.rvLiveList.setPadding(10.dp2px(), 0, 0, 0)
            modelList.add(
                LiveHorizontalItemModel(2, "")
            )
        } else {
            binding.rvLiveList.setPadding(10.dp2px(), 0, 10.dp2px(), 0)
        }

        adapter?.setNewInstance(modelList)
    }

}
