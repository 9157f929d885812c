/*
 * Shows the user's own channels in a RecyclerView, and the manage button switches between browse
 * mode and edit mode. In browse mode, tapping a channel hands it to clickMyChannelItemAction. In
 * edit mode, both a tap and the delete icon go through tryRemoveChannel. That method refuses the
 * all-channel entry and fixed channels, and it refuses any removal that would leave fewer than
 * five entries other than the all-channel one; otherwise it removes the channel and reports it
 * through removeChannelAction. Drag sorting through GPItemDragHelper is switched on only in edit
 * mode. Hosts supply data through renderData, addChannel and removeChannel.
 */
package com.norvozo.module_community.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.MyChannelAdapter
import com.norvozo.module_community.entity.result.ChannelBean
import com.norvozo.ui_base_module.helper.GPItemDragHelper
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.LList
import com.tool.common.expandfun.dp2px
import com.tool.common.ui.decoration.UltraSpaceItemDecoration
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

class DynamicMyChannelView : ConstraintLayout {

    /**
     * 编辑按钮
     */
    private lateinit var tvChannelManage: TextView

    /**
     * 提示
     */
    private lateinit var tvTip: TextView

    /**
     * 列表
     */
    private lateinit var rvList: RecyclerView
    private lateinit var myChannelAdapter: MyChannelAdapter

    /**
     * Assigned in both constructors before init(), which reads it in initView.
     */
    private lateinit var context: Context

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        this.context = context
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

    /**
     * Declared after the constructors but still initialized before their bodies run: null here,
     * then assigned in initEventListener.
     */
    private var itemDragHelper: GPItemDragHelper<ChannelBean, BaseViewHolder>? = null
    private var editMode = false

    //移除频道的动作
    var removeChannelAction: Action1<ChannelBean>? = null

    //点击频道的动作
    var clickMyChannelItemAction: Action1<ChannelBean>? = null

    private fun init() {
        initView()
        initEventListener()
    }

    private fun initEventListener() {
        itemDragHelper = GPItemDragHelper()
        itemDragHelper?.bindItemDragHelper(
                GPItemDragHelper.DIRECTION.HORIZONTAL_AND_VERTICAL,
                rvList, myChannelAdapter,
                object : GPItemDragHelper.ICondition<List<ChannelBean>> {
                    override fun getCondition(list: List<ChannelBean>, targetAdapterPosition: Int): Boolean {
                        val element = LList.getElement(list, targetAdapterPosition)
                        // The condition is true only for the all-channel code or fixedStatus 1. A
                        // missing element gives false on both checks.
                        return TextUtils.equals(element?.channelCode, "ALL_CHANNEL_CODE")
                                || element?.fixedStatus == 1
                    }
                })
        // Drag starts off, matching the initial browse mode.
        itemDragHelper?.enableDrag(false)
        // Passes the current state, which toggleEditMode inverts: false turns edit mode on.
        tvChannelManage.setOnClickListener { toggleEditMode(editMode) }
        myChannelAdapter.setOnItemChildClickListener { adapter, view, position ->
            onDeleteItemClick(adapter, view, position)
        }
        myChannelAdapter.setOnItemClickListener { adapter, view, position ->
            LList.getElement(myChannelAdapter.data, position)?.let {
                if (editMode) {
                    if (tryRemoveChannel(it)) return@setOnItemClickListener
                } else {
                    clickMyChannelItemAction?.call(it)
                }
            }

        }
    }

    /**
     * The parameter is the previous state. Every item is rebound so each one redraws with the new
     * edit flag.
     */
    private fun toggleEditMode(editMode: Boolean) {
        this.editMode = !editMode
        myChannelAdapter.isEditMode = this.editMode
        myChannelAdapter.notifyDataSetChanged()
        if (this.editMode) {
            tvTip.text = "长按拖拽排序"
            tvChannelManage.text = "完成"
            itemDragHelper?.enableDrag(true)
        } else {
            tvTip.text = "点击进入频道"
            tvChannelManage.text = "频道管理"
            itemDragHelper?.enableDrag(false)
        }
    }

    private fun onDeleteItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Only clicks on the iv_delete child are handled. Other child ids fall through and do
        // nothing.
        when (view.id) {
            R.id.iv_delete -> {
                LList.getElement(myChannelAdapter.data, position)?.let {
                    if (tryRemoveChannel(it)) return@onDeleteItemClick
                }
            }
        }
    }

    /**
     * Returns true when removal is refused and false when the channel was removed. With 6 non-all
     * entries, one is removed and 5 remain; with 5, a toast is shown and nothing changes.
     */
    private fun tryRemoveChannel(it: ChannelBean): Boolean {
        // 固定频道 & 全部频道 不能删除
        it.let {
            if (TextUtils.equals(it.channelCode, "ALL_CHANNEL_CODE")
                    || (it.fixedStatus == 1)) {
                return true
            }
        }
        val filter: (ChannelBean) -> Boolean = {
            !(TextUtils.equals(
                    it.channelCode,
                    "ALL_CHANNEL_CODE"
            ))
        }
        // Counts every entry except the all-channel one, fixed channels included.
        val filterList = ArrayList(myChannelAdapter.data.filter(filter))
        if (LList.getCount(filterList) > 5) {
            // The channel is removed from the adapter first, then the host is told.
            myChannelAdapter.remove(it)
            removeChannelAction?.call(it)
        } else {
            ToastUtils.show("最少保留5个频道哦～")
            return true
        }
        return false
    }

    private fun initView() {
        val view = inflate(context, R.layout.dynamic_layout_dynamic_my_channel_view, this)
        tvChannelManage = view.findViewById(R.id.tv_channel_manage)
        tvTip = view.findViewById(R.id.tv_tip)
        rvList = view.findViewById(R.id.rv_list)

        rvList.addItemDecoration(
                UltraSpaceItemDecoration.Builder().dividerWidth(12.dp2px(), 17.dp2px()).build()
        )

        // Built with editMode still false, so the list starts in browse mode.
        myChannelAdapter = MyChannelAdapter(context, editMode)
        rvList.adapter = myChannelAdapter
    }

    fun addChannel(it: ChannelBean) {
        myChannelAdapter.addData(it)
    }

    /**
     * Returns the adapter's live list, so it reflects drags, additions and removals.
     */
    fun getMyChannelData() = myChannelAdapter.data

    fun removeChannel(it: ChannelBean) {
        myChannelAdapter.remove(it)
    }

    fun renderData(list: List<ChannelBean>?) {
        // Copies into a new ArrayList so the adapter owns a mutable list apart from the caller's.
        // A null input gives an empty list.
        val datas = arrayListOf<ChannelBean>()
        list?.let {
            datas.addAll(it)
        }
        myChannelAdapter.setNewInstance(datas)
    }

    fun setOnSwapedAction(swappedAction: Action0?) {
        // itemDragHelper is created during construction, so this forwards to it for any call made
        // after the view is built.
        itemDragHelper?.setOnSwapedAction(swappedAction)
    }
}
