/*
 * Binds each SearchUserBean into a layout_item_dynamic_search_user row by setting a head image and
 * a shortened display name. BaseQuickAdapter calls convert for every row it shows.
 */
package com.norvozo.module_community.adpter

import android.content.Context
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.SearchUserBean
import com.norvozo.util_base_module.utils.StringUtil
import com.tool.common.util.BuildUtils

class DynamicSearchUserAdapter(context: Context) :
    BaseQuickAdapter<SearchUserBean, BaseViewHolder>(R.layout.layout_item_dynamic_search_user) {

    override fun convert(holder: BaseViewHolder, item: SearchUserBean) {
        val sdvHead = holder.getView<SimpleDraweeView>(R.id.sdv_head)
        val tvName = holder.getView<TextView>(R.id.tv_name)
        // The comparison with true means a null isMoreItem takes the else branch. A "more" row
        // shows the dynamic_icon_search_user_more mipmap, turned into a URI with the application
        // id, instead of the user's face URL.
        if (item.isMoreItem == true) {
            sdvHead.setImageURI(StringUtil.getResouceUri(R.mipmap.dynamic_icon_search_user_more, BuildUtils.applicationId))

        } else {
            sdvHead.setImageURI(item.imFaceUrl)
        }
        // Blue-V users show orgNickName and all others show nickName. Either name goes through
        // getMaxCharText with a limit of 8.
        tvName.text = StringUtil.getMaxCharText(if (item.isBlueV()) item.orgNickName else item.nickName, 8)
    }
}
