/*
 * Binds a horizontal list of user search results, each showing an avatar, a capped nickname, an
 * identity badge, an organisation line and a follow button. Blue-V users take their nickname from
 * orgNickName and their follow state from isFavorited. Other users take their nickname from
 * nickName and their follow state from the numeric followType. Taps on the button are only
 * forwarded to attentionClickAction, and the adapter never changes the button itself.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.SearchUserBean
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.setContent
import com.tool.common.expandfun.visible
import com.tool.common.util.optional.Action1

class DynamicSearchUserHorizontalAdapter(context: Context) :
    BaseQuickAdapter<SearchUserBean, BaseViewHolder>(R.layout.layout_item_dynamic_search_user_horizontal) {

    var attentionClickAction: Action1<SearchUserBean>? = null

    /**
     * Highlighted buttons get the red border and text resources, and the others get the grey ones;
     * context here is the adapter's own property.
     */
    private fun setAttentionButton(tv_attention: TextView, content: String, isHighLight: Boolean) {
        tv_attention.text = content
        if (isHighLight) {
            tv_attention.setBackgroundResource(R.drawable.bg_border_color_e01616_corner_100)
            tv_attention.setTextColor(ContextCompat.getColor(context, R.color.color_FFE01616))
        } else {
            tv_attention.setBackgroundResource(R.drawable.bg_border_color_cccccc_corner_100)
            tv_attention.setTextColor(ContextCompat.getColor(context, R.color.color_FF999999))
        }
    }

    /**
     * Maps followType to a label and highlight: 1 gives 已关注 and 2 gives 互关, both grey; 3 gives 回关
     * and anything else, null included, gives 关注, both highlighted.
     */
    fun setAttentionText(tv_attention: TextView, follow_type: Int?) {
        when (follow_type) {
            1 -> {
                setAttentionButton(tv_attention, "已关注", false)
            }
            2 -> {
                setAttentionButton(tv_attention, "互关", false)
            }
            3 -> {
                setAttentionButton(tv_attention, "回关", true)
            }
            else -> {
                setAttentionButton(tv_attention, "关注", true)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: SearchUserBean) {
        val sdv_head = holder.getView<SimpleDraweeView>(R.id.sdv_head)
        val tv_nickname = holder.getView<TextView>(R.id.tv_nickname)
        val iv_identify = holder.getView<ImageView>(R.id.iv_identify_biaoshi)
        val tv_author_info = holder.getView<TextView>(R.id.tv_author_info)
        val tv_attention = holder.getView<TextView>(R.id.tv_attention)
        sdv_head.setImageURI(item.imFaceUrl)

        tv_nickname.text = StringUtil.getMaxCharText(item.imNickName, 8)
        //蓝v用户,内容包括蓝v认证信息，没有薪社标识
        if (item.isBlueV()) {
            tv_nickname.text = StringUtil.getMaxCharText(item.orgNickName, 8)
            iv_identify.setImageResource(R.mipmap.icon_blue_v_biaoshi)
            iv_identify.visible()
            tv_author_info.setContent(item.orgName)
        } else {
            tv_nickname.text = StringUtil.getMaxCharText(item.nickName, 8)
            //薪社标识为标杆转主
            iv_identify.setImageResource(R.mipmap.icon_bozhu_biaoshi_small_1)
            if (item.isMasterHost()) {
                iv_identify.visible()
            } else {
                iv_identify.gone()
            }
            tv_author_info.setContent(item.orgName)
        }

        if (item.isBlueV()) {
            if (item.isFavorited()) {
                setAttentionButton(tv_attention, "已关注", false)
            } else {
                setAttentionButton(tv_attention, "关注", true)
            }
        } else {
            setAttentionText(tv_attention, item.followType)
        }

        // The listener is reassigned on each bind so it captures the row's current item; with no
        // action set, a tap does nothing.
        tv_attention.setOnClickListener {
            attentionClickAction?.call(item)
        }
    }
}
