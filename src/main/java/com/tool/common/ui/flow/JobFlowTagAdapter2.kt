/*
 * Binds DictModel items into a tag flow: each item inflates job_flow_tag_item and shows its label
 * in the tvItem TextView.
 */
package com.tool.common.ui.flow

import android.content.Context
import android.view.View
import android.widget.TextView
import com.tool.common.R
import com.tool.common.dict.entity.DictModel

class JobFlowTagAdapter2(context: Context?) :
    BaseTagAdapter2<DictModel, TextView>(context) {
    override fun getLayoutId(): Int = R.layout.job_flow_tag_item

    /**
     * The TextView found here is the holder that convert receives for each position.
     */
    override fun newViewHolder(convertView: View): TextView {
        return convertView.findViewById(R.id.tvItem)
    }

    override fun convert(textView: TextView, item: DictModel, position: Int) {
        textView.text = item.label
    }
}
