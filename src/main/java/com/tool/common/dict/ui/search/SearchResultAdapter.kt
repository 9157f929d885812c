/*
 * Shows search results as single text rows and highlights the searched keyword in each row. The
 * adapter inflates one row layout itself. Each bind passes the item to BaseItemHolder, which
 * builds a label according to the adapter-wide type and runs it through highlightKeyword. Holders
 * read type only at bind time, so it must be set before rows are bound, and rows already on screen
 * change only when they are rebound.
 */
package com.tool.common.dict.ui.search

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tool.common.R
import java.util.regex.Pattern

class SearchResultAdapter(data: MutableList<SearchResultItem>?) :
    BaseQuickAdapter<SearchResultItem, BaseViewHolder>(-1, data) {
    /**
     * Chooses the label format: 1 joins up to three dictionary labels, 2 and 3 join two, and 4
     * uses the major label. Any other value leaves the row text as it was.
     */
    var type = 0

    // 设置关键字字体颜色
    private fun highlightKeyword(text: String, keyword: String): SpannableString {
        val spannableString = SpannableString(text)
        // Pattern.quote makes the keyword match literally, so characters such as '.' or '+' in the
        // search text are not read as regex syntax.
        val pattern = Pattern.compile(Pattern.quote(keyword))
        val matcher = pattern.matcher(spannableString)
        // Colors every non-overlapping, case-sensitive match. For example, "Java/Java dev" with
        // key "Java" gets spans at 0–4 and 5–9.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            spannableString.setSpan(
                ForegroundColorSpan(Color.parseColor("#BA0E14")),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return spannableString
    }

    private fun getItemView(parent: ViewGroup, @LayoutRes id: Int): View {
        return LayoutInflater.from(parent.context).inflate(id, parent, false)
    }

    /**
     * The base adapter was given -1 as its layout, so row views come from here. Holders created
     * here are BaseItemHolder instances, which the cast in convert relies on.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(getItemView(parent, R.layout.search_job_industry_result_item))
    }

    override fun convert(holder: BaseViewHolder, item: SearchResultItem) {
        val holderData = holder as BaseItemHolder
        holderData.setData(item)
    }

    /**
     * Inner so that setData can read the adapter's type.
     */
    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        /**
         * Looked up once on first use and then reused while the holder is recycled.
         */
        private val tvContent by lazy { getView<TextView>(R.id.tvContent) }

        @SuppressLint("SetTextI18n")
        fun setData(item: SearchResultItem) {
            when (type) {
                1 -> {
                    // For example, labels "IT" and "Software" give "IT/Software", and a third
                    // label "Java" extends it to "IT/Software/Java".
                    var label = "${item.dictModels?.first?.label}/${item.dictModels?.second?.label}"
                    if (item.dictModels?.third != null) {
                        label = "$label/${item.dictModels?.third?.label}"
                    }
                    tvContent.text = highlightKeyword(label, item.key)
                }

                2, 3 -> {
                    val label = "${item.dictModels?.first?.label}/${item.dictModels?.second?.label}"
                    tvContent.text = highlightKeyword(label, item.key)
                }

                4 -> {
                    val label = item.majorModel?.label ?: ""
                    tvContent.text = highlightKeyword(label, item.key)
                }
            }
        }
    }

}
