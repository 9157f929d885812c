/*
 * Renders homepage labels as flow-layout tags: newViewHolder takes the TextView from each inflated
 * tag, and convert sets its label, its text color and a rounded background. It falls back to fixed
 * colors when the item gives none.
 */
package com.norvozo.module_mine.adapter

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.TextView
import com.norvozo.module_mine.R
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.entity.UserHomepageLabel
import com.xuexiang.xui.widget.flowlayout.BaseTagAdapter

class UserProfileFlowTagAdapter(context: Context?) : BaseTagAdapter<UserHomepageLabel, TextView>(context) {
    override fun getLayoutId(): Int {
        return R.layout.personal_homepage_flow_tag_item
    }

    override fun convert(textView: TextView, item: UserHomepageLabel?, position: Int) {
        textView.text = item?.label
        // Color.parseColor throws on a malformed string, and the catch then stops styling at that
        // point, so the text already set stays.
        try {
            val textColor = item?.text_color?: "#4569DE"
            textView.setTextColor(Color.parseColor(textColor))
            val drawable = GradientDrawable()
            val backgroundColor = item?.background_color?:"#f0f7ff"
            drawable.setColor(Color.parseColor(backgroundColor))
            drawable.cornerRadius = cornerRadius
            textView.background = drawable
        } catch (e: Exception) {
        }
    }
    override fun newViewHolder(convertView: View): TextView {
        return (convertView.findViewById(R.id.tv_tag_item) as TextView)
    }
    companion object {
        /**
         * 2dp converted to pixels once and shared by every tag.
         */
        private val cornerRadius: Float = DisplayUtil.dip2px(2f).toFloat()
    }
}
