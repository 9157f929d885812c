/*
 * Renders one channel group as a title above a list of its child channels, which the user can tap
 * to select or deselect. renderData supplies the group and the caller's selection list. Item taps
 * then add channels to or remove them from that list in place, redraw the list and report each
 * change through channelSelectAction. Removal is refused for fixed channels and whenever no more
 * than five selections remain, not counting the all-channels entry.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.RecommendChannelSecondLevelAdapter
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.util_base_module.utils.LList
import com.tool.common.expandfun.dp2px
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action2

class RecommendChannelItemView : ConstraintLayout {
    private val context: Context
    private lateinit var titleView: TextView
    private lateinit var listView: RecyclerView
    private lateinit var secondLevelAdapter: RecommendChannelSecondLevelAdapter
    /**
     * Receives the tapped channel and true when it was added or false when it was removed. It
     * fires only after the selection list has changed.
     */
    var channelSelectAction: Action2<ChannelBean, Boolean>? = null

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
        init()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        this.context = context
        init()
    }

    private fun init() {
        initView()
        initEventListener()
    }

    private fun initEventListener() {
        secondLevelAdapter.setOnItemClickListener { _, _, position ->
            val secondLevelItem: ChannelBean? = LList.getElement(secondLevelAdapter.data, position)
            if (secondLevelItem != null) {
                // Membership is decided by contains(), so it follows ChannelBean equality.
                if (secondLevelAdapter.allSelectList != null && secondLevelAdapter.allSelectList!!.contains(
                        secondLevelItem
                    )
                ) {
                    // A fixedStatus of 1 marks a fixed channel, and tapping one is ignored without
                    // feedback.
                    if (secondLevelItem.fixedStatus != null && secondLevelItem.fixedStatus == 1) {
                        //固定频道不允许删除
                        return@setOnItemClickListener
                    }
                    // The entry with code "ALL_CHANNEL_CODE" is not counted. With six other
                    // selections a removal leaves five, but with five selected the removal is
                    // refused with a toast.
                    if (LList.getCount(secondLevelAdapter.allSelectList?.filter { !TextUtils.equals(it.channelCode, "ALL_CHANNEL_CODE") }) <= 5) {
                        ToastUtils.show("最少保留5个频道哦～")
                        return@setOnItemClickListener
                    }
                    secondLevelAdapter.allSelectList?.remove(secondLevelItem)
                    channelSelectAction?.call(secondLevelItem, false)
                } else {
                    // Additions have no upper limit.
                    secondLevelAdapter.allSelectList?.add(secondLevelItem)
                    channelSelectAction?.call(secondLevelItem, true)
                }
                // A full refresh redraws every item so the selected state matches the changed
                // list.
                secondLevelAdapter.notifyDataSetChanged()
            }
        }
    }

    private fun initView() {
        val contentView: View = inflate(context, R.layout.dynamic_layout_recommend_channel_item_view, this)
        titleView = contentView.findViewById(R.id.tv_title)
        listView = contentView.findViewById(R.id.rv_list)
        val decoration: UltraSpaceItemDecoration = UltraSpaceItemDecoration.Builder()
            .dividerWidth(12.dp2px(), 17.dp2px()).build()
        listView.addItemDecoration(decoration)
        secondLevelAdapter = RecommendChannelSecondLevelAdapter(context)
        listView.adapter = secondLevelAdapter
    }

    fun renderData(allSelectList: ArrayList<ChannelBean>?, firstLevelItem: ChannelBean) {
        titleView.text = firstLevelItem.channelName
        // Item clicks later change this list of the adapter in place.
        secondLevelAdapter.allSelectList = allSelectList
        // Children are copied into a new ArrayList, and null children give an empty list.
        secondLevelAdapter.setNewInstance(ArrayList<ChannelBean>().also { firstLevelItem.children?.let { it1 -> it.addAll(it1) } })
    }
}
