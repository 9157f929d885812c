/*
 * Lists map POI results for a location picker, highlighting the current search keyword and marking
 * the previously chosen place. Rows are created by overriding onCreateDefViewHolder instead of
 * through a layout id, which is why -1 is passed up and convert can cast every holder to
 * FirstLevelHolder. The fields keyword, hasHideItem and preSelected are plain values read at bind
 * time, so rows only reflect a change to them after they are rebound.
 */
package com.norvozo.module_community.adpter

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_community.R
import java.util.regex.Matcher
import java.util.regex.Pattern

class LocationAdapter(data: MutableList<PoiItem>?) :
    BaseQuickAdapter<PoiItem, BaseViewHolder>(-1, data) {
    var preSelected: PoiItem? = null
    var hasHideItem: Boolean = false
    var keyword: String = ""
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return FirstLevelHolder(parent.getItemView(R.layout.location_list_item))
    }


    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        (holder as FirstLevelHolder).setData(item)
    }

    /**
     * Colours every literal occurrence of keyword; Pattern.quote stops characters such as '.' from
     * acting as regex syntax. Matching is case-sensitive. For example, "Park" in "Central Park
     * East" colours indices 8 to 12, while "park" colours nothing.
     */
    private fun highlightKeyword(text: String, keyword: String): SpannableString {
        val string = SpannableString(text)
        val pattern: Pattern = Pattern.compile(Pattern.quote(keyword))
        val matcher: Matcher = pattern.matcher(string)
        while (matcher.find()) {
            val start: Int = matcher.start()
            val end: Int = matcher.end()
            string.setSpan(
                ForegroundColorSpan(
                    Color.parseColor(
                        "#4267B2"
                    )
                ), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return string
    }

    inner class FirstLevelHolder(view: View) : BaseViewHolder(view) {

        private val tvTitle: TextView by lazy {
            getView(R.id.tv_title)
        }
        private val tvDes: TextView by lazy {
            getView(R.id.tv_des)
        }
        private val ivSelected: ImageView by lazy {
            getView(R.id.iv_selected)
        }

        @SuppressLint("SetTextI18n")
        fun setData(item: PoiItem) {
            if (keyword.isEmpty()) {
                tvTitle.text = item.title
                tvDes.text = item.snippet
            } else {
                tvTitle.text = highlightKeyword(item.title, keyword)
                tvDes.text = highlightKeyword(item.snippet, keyword)
            }
            //不显示当前位置
            if (hasHideItem && bindingAdapterPosition == 0) {
                // When hasHideItem is set, the first row gets its own style: a blue title and no
                // description, whatever the snippet holds.
                tvTitle.setTextColor(Color.parseColor("#4267B2"))
                tvDes.visibility = View.GONE
            } else {
                tvTitle.setTextColor(Color.parseColor("#333333"))
                val dataStatus = if (item.snippet.isNullOrEmpty()) false else true
                // In all other rows the description is shown only when the snippet is non-empty.
                tvDes.visibility = if (dataStatus) View.VISIBLE else View.GONE
            }
            // The check mark compares titles only, so every row that shares the chosen place's
            // title is marked.
            ivSelected.visibility = if (preSelected?.title == item.title) View.VISIBLE else View.GONE
        }
    }
}
