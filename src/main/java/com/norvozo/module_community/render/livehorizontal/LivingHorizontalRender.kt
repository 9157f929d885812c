/*
 * Binds one live-entry cell (view type 1) in the horizontal header list. It first checks that the
 * model carries a CommunityLiveBean, then fills the avatar, a shortened nickname and the living
 * flag. The flag is shown or hidden from liveStreamingStatus. An animated GIF is loaded into the
 * flag each time a cell is bound.
 */
package com.norvozo.module_community.render.livehorizontal

import android.content.Context
import android.text.TextUtils
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.adpter.LiveHorizontalAdapter
import com.norvozo.module_community.itemmodel.LiveHorizontalItemModel
import com.norvozo.ui_base_module.render.BaseItemRender
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.entity.bean.CommunityLiveBean
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible

/**
 * **描述:**  动态页面头部直播入口列表item
 *
 */
class LivingHorizontalRender(val context: Context, private val eventListener: LiveHorizontalAdapter.EventListener) :
    BaseItemRender<LiveHorizontalItemModel<*>>(context) {

    /**
     * View type 1 separates this cell from LivingCheckMoreRender, which uses type 2.
     */
    override fun getItemType(): Int {
        return 1
    }

    override fun getItemLayout(): Int {
        return R.layout.dynamic_item_layout_living_horizontal
    }

    override fun renderData(holder: BaseViewHolder, itemModel: LiveHorizontalItemModel<*>?) {
        // A null model, or one whose data is not a CommunityLiveBean, returns early and leaves the
        // recycled views exactly as they were last bound.
        if (itemModel ==null){
            return
        }
        if (itemModel.data !is CommunityLiveBean){
            return
        }
        val communityHorizontalBean: CommunityLiveBean = itemModel.data as CommunityLiveBean
        val sdv_head: SimpleDraweeView =holder.getView(R.id.sdv_head)
        val tv_name: TextView = holder.getView(R.id.tv_name)
        val iv_living_flag: ImageView = holder.getView(R.id.iv_living_flag)
        // The nickname goes through StringUtil.getMaxCharText with a limit of 8 before display.
        tv_name.text=StringUtil.getMaxCharText(communityHorizontalBean.orgNickname,8)
        sdv_head.setImageURI(communityHorizontalBean.avatar)
        // Only the exact string "1" counts as live; null or any other value takes the gone()
        // branch.
        if (TextUtils.equals(communityHorizontalBean.liveStreamingStatus,"1")){
            iv_living_flag.visible()
        }else{
            iv_living_flag.gone()
        }
        // This runs after both branches, so the GIF load is issued even when the flag has just
        // been hidden.
        Glide.with(context).asGif().priority(Priority.HIGH).load(R.drawable.community_icon_header_living).into(iv_living_flag)

    }
}
