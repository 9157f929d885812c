/*
 * Bottom dialog that lists a live room's products, moves the product being explained to the top
 * and marks it. setData stores the room config and, until a pushed id is set, picks the first
 * entry of products whose productStatus is "1" as the explained one. The list is rebuilt from
 * productList on every show, and while showing only when productMd5 changes. setPushProductId
 * overrides the explained id and reorders the rows in place. Row taps and the apply button open
 * product pages, and the footer buttons open a chat with the help contact or the order page.
 */
package com.tool.common.live

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.R
import com.tool.common.databinding.DialogLiveRoomProductBinding
import com.tool.common.databinding.LiveRoomProductItemBinding
import com.tool.common.entity.result.HelpInfo
import com.tool.common.entity.result.LiveRoomConfig
import com.tool.common.entity.result.RoomProduct
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.util.ClickUtils

/**
 * 直播间商品列表
 */
class LiveRoomProductDialog(context: Context) :
    CommonDialog(context, R.style.BottomDialog) {

    private var roomConfig: LiveRoomConfig? = null
    private var helpInfo: HelpInfo? = null

    /**
     * Holds the productMd5 of the last config, so a visible list is rebuilt only when that value
     * changes.
     */
    private var lastProductMd5: String? = null
    /**
     * Stays null until setPushProductId runs; after that, even when it is empty, setData no longer
     * picks the explained id.
     */
    private var pushProductId: String? = null

    /**
     * The first access inflates the layout and also sets it as the content view, so initView's use
     * of binding attaches the layout.
     */
    private val binding by lazy {
        DialogLiveRoomProductBinding.inflate(layoutInflater).apply {
            setContentView(this.root)
        }
    }
    /**
     * Declared above the init block so that it is already set when initView registers it.
     */
    private val adapter = ProductAdapter(null)

    init {
        initView()
    }

    private fun initView() {

        binding.tvCancel.setOnClickListener {
            onCancelClick(it)
        }

        binding.tvService.setOnClickListener {
            onServiceClick(it)
        }

        binding.tvOrder.setOnClickListener {
            onOrderClick(it)
        }

        binding.recycler.layoutManager = LinearLayoutManager(context);
        binding.recycler.adapter = adapter
        // Registering tv_apply sends its taps to onItemChildClick instead of the row's click
        // handler.
        adapter.addChildClickViewIds(
            R.id.tv_apply
        )
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun onServiceClick(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        // Without helpInfo an empty im_id is passed.
        AppRouterService.appRouterService?.sendC2CChat(helpInfo?.im_id ?: "", "", true)
    }

    private fun onOrderClick(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) {
            return
        }
        AppRouterService.appRouterService?.openWebPage(context, roomConfig?.userOrderUrl)
    }

    private fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        if (view.id == R.id.tv_apply) {
            PageJumpManager.GuoPin.openWebPage( item.productOrderUrl)
        }
    }

    private fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val item = this.adapter.getItem(position)
        PageJumpManager.GuoPin.openWebPage( item.productInfoUrl)
    }

    /**
     * 讲解中的商品排在前面
     */
    private fun refreshList() {
        val list = ArrayList<RoomProduct>().apply {
            roomConfig?.productList?.let { addAll(it) }
        }
        // The probe carries only explainId as its productId, so whether it matches depends on
        // RoomProduct's equals. An index of 0 already sits at the top and -1 keeps the order; for
        // example, index 3 moves that product to 0 and shifts rows 0 to 2 down by one.
        val indexOf = list.indexOf(RoomProduct().apply { this.productId = adapter.explainId })
        if (indexOf > 0) {
            val product = list.removeAt(indexOf)
            list.add(0,product)
        }
        adapter.setList(list)
    }

    /**
     * Full screen width, 568dp high, docked at the bottom.
     */
    override fun initDialogAttrs(context: Context?) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            height = DisplayUtil.dip2px(568f)
            gravity = Gravity.BOTTOM
        }
    }

    fun setData(data: LiveRoomConfig?) {
        this.roomConfig = data
        if (pushProductId == null) {
            val id = roomConfig?.products?.firstOrNull { it.productStatus == "1" }?.productId ?: ""
            adapter.explainId = id
        }
        if (this.isShowing) {
            // A hidden dialog skips the rebuild here because show() rebuilds anyway;
            // lastProductMd5 is updated in both cases.
            if (lastProductMd5 != roomConfig?.productMd5) {
                refreshList()
            }
        }
        lastProductMd5 = roomConfig?.productMd5
    }

    fun setHelpInfo(helpInfo: HelpInfo?) {
        this.helpInfo = helpInfo
    }

    /**
     * 设置讲解中的商品id
     */
    fun setPushProductId(pushProductId:String?){
        // A null is stored as "", which still makes pushProductId non-null and stops setData from
        // choosing the id.
        this.pushProductId = pushProductId ?: ""
        adapter.explainId = this.pushProductId ?: ""
        if(isShowing){
            // At -1 every row is rebound to clear the mark. At 0 only the top row is rebound. At 3
            // the item moves to row 0 and rows 1 to 3 are rebound because their displayed numbers
            // changed.
            val position = adapter.getItemPosition(RoomProduct().apply { this.productId = adapter.explainId })
            if(position==-1){
                adapter.notifyItemRangeChanged(0,adapter.itemCount)
            }else if(position==0){
                adapter.notifyItemChanged(0)
            }else if(position>0){
                val item = adapter.getItem(position)
                adapter.notifyItemChanged(0)
                adapter.removeAt(position)
                adapter.addData(0,item)
                adapter.notifyItemRangeChanged(1,position)
            }
        }
    }

    /**
     * Rebuilding on each show picks up config changes that arrived while the dialog was hidden.
     */
    override fun show() {
        super.show()
        refreshList()
    }

    class ProductAdapter(data:MutableList<RoomProduct>?) : BaseQuickAdapter<RoomProduct, BaseViewHolder>(-1,data) {

        inner class BaseItemHolder(val binding: LiveRoomProductItemBinding) : BaseViewHolder(binding.root) {
            @SuppressLint("SetTextI18n")
            fun setData(product: RoomProduct) {
                // The number comes from the bound position, so moving a row means rebinding every
                // row whose position shifted.
                binding.tvPos.text = (bindingAdapterPosition + 1).toString()
                LoadPicUtils.loadPortraitWithDp(binding.ivImage, product.coverImg, 100f, 75f)
                if (explainId == product.productId) {
                    visible(binding.explainContainer)
                } else {
                    gone(binding.explainContainer)
                }
                binding.tvName.text = product.productName
                // Tag "1" shows a gold member price with the standard price under it when
                // originalAmount is present; otherwise the price is red and the second line is
                // hidden.
                if (product.productTag == "1") {
                    binding.tvPrice1.setTextColor(Color.parseColor("#DFAB5C"))
                    binding.tvPrice1.text = "会员价￥${product.amount_2}"
                } else {
                    binding.tvPrice1.setTextColor(Color.parseColor("#E01616"))
                    binding.tvPrice1.text = "￥${product.amount_2}"
                }
                if(product.productTag == "1" && !product.originalAmount.isNullOrEmpty()){
                    visible(binding.tvPrice2)
                    binding.tvPrice2.text = "标准价￥${product.originalAmount}"
                }else{
                    gone(binding.tvPrice2)
                }

            }
        }

        /**
         * All holders read this shared id, so after changing it the rows must be notified to
         * rebind.
         */
        var explainId :String = ""

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            val binding = LiveRoomProductItemBinding.inflate(LayoutInflater.from(context),parent,false)
            return BaseItemHolder(binding)
        }

        override fun convert(holder: BaseViewHolder, item: RoomProduct) {
            (holder as BaseItemHolder).setData(item)
        }

    }
}
