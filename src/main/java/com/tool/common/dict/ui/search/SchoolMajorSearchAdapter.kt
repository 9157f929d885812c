/*
 * Shows MajorModel search results with the keyword tinted red, plus an optional "none of these"
 * row. onCreateDefViewHolder builds each row as a BaseItemHolder from a fixed layout, and convert
 * passes the item to its setData. setData reads the caller-set key and mType on every bind, so
 * changing them takes effect only on rows bound afterwards. A row whose isExtraTip is true shows a
 * sentence with a clickable part that calls clickExtraConfirmAction.
 */
package com.tool.common.dict.ui.search

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.util_base_module.func.Action0
import com.tool.common.R
import com.tool.common.dict.entity.MajorModel
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.RichText
import java.util.regex.Pattern

/**
 * The layout id given to the base class is not used here, because onCreateDefViewHolder inflates
 * its own layout.
 */
class SchoolMajorSearchAdapter(data: MutableList<MajorModel>?) : BaseQuickAdapter<MajorModel, BaseViewHolder>(-1, data) {

    /**
     * Only the value 1 shows the logo, and null or any other value hides it.
     */
    var mType: Int? = null
    // 点击以下选项让都不是 的回调
    var clickExtraConfirmAction: Action0? = null

    /** Sets clickExtraConfirmAction, for callers that do it in the setter's form. */
    @JvmName("clickExtraConfirmActionBy")
    fun setClickExtraConfirmAction(action: Action0?) {
        // The JvmName keeps this method from clashing on the JVM with the property's generated
        // setter, which has the same signature.
        clickExtraConfirmAction = action
    }
    /**
     * When this is empty, labels are shown without any highlight.
     */
    var key = ""

    private fun highlightKeyword(text: String, keyword: String): SpannableString {
        if (keyword.isEmpty()) return SpannableString(text)
        val string = SpannableString(text)
        // Pattern.quote makes regex characters in the keyword match as plain text.
        val pattern = Pattern.compile(Pattern.quote(keyword))
        val matcher = pattern.matcher(string)
        // Every non-overlapping match is coloured. For example, text "abab" with keyword "ab" gets
        // spans 0–2 and 2–4.
        while (matcher.find()) {
            val start = matcher.start()
            val end = matcher.end()
            string.setSpan(
                ForegroundColorSpan(Color.parseColor("#BA0E14")),
                start,
                end,
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        return string
    }

    /**
     * 获取xml中定义的View
     * @param layoutResId xml资源id
     */
    private fun getItemView(parent: ViewGroup, @LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(
            context,
            getItemView(parent, R.layout.search_school_major_result_item)
        )
    }

    override fun convert(holder: BaseViewHolder, item: MajorModel) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(context: Context, view: View) : BaseViewHolder(view) {
        private val tvContent: TextView by lazy { getView<TextView>(R.id.tvContent) }
        private val sdvLogo: SimpleDraweeView by lazy { getView<SimpleDraweeView>(R.id.sdv_logo) }

        @SuppressLint("SetTextI18n")
        fun setData(item: MajorModel) {
            if (item.isExtraTip == true) {
                tvContent.text = RichText.compose(
                    RichText.decorate("以下选项均不是，")
                        .color(ContextCompat.getColor(this@SchoolMajorSearchAdapter.context, R.color.color_FF666666))
                        .asCharsequence(),
                    RichText.decorate("点击确认")
                        .clickableWithoutUnderline({
                            clickExtraConfirmAction?.call()
                        }, ContextCompat.getColor(this@SchoolMajorSearchAdapter.context, R.color.color_FFCD1918))
                        .asCharsequence(),
                    RichText.decorate("仍使用本名称录入")
                        .color(ContextCompat.getColor(this@SchoolMajorSearchAdapter.context, R.color.color_FF666666))
                        .asCharsequence()
                )
                // Without LinkMovementMethod, the clickable span would not receive taps.
                tvContent.movementMethod = LinkMovementMethod.getInstance()
            } else {
                // A null label becomes the text "null" through toString.
                tvContent.text = highlightKeyword(item.label.toString(), key)
            }

            if (mType != 1) {
                sdvLogo.gone()
            } else {
                // The image URI is set even for the extra-tip row, which is then hidden just
                // below.
                sdvLogo.setImageURI(item.country_show_logo)
                // 额外提示项不显示图标
                if (item.isExtraTip == true) {
                    // Visibility is set on every bind because holders are reused across rows.
                    sdvLogo.gone()
                } else {
                    sdvLogo.visible()
                }
            }
        }
    }
}
