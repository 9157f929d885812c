/*
 * Binds a list of SxhInfo records into card rows through a BaseQuickAdapter that is given -1 as
 * its layout id, so onCreateDefViewHolder inflates every row instead. Each bind flows from convert
 * into SxhItemHolder.setData. That call fills the title with a leading status icon span, the time,
 * an HTML-tinted company count, a cover image and an online or offline badge. It then wires a
 * click that opens DualInfoActivity with the item's id. Holder views are looked up lazily on first
 * use and reused across later binds of the same holder.
 */
package com.norvozo.app.hall.home

import android.content.Context
import android.text.Html
import android.text.Spannable
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.norvozo.app.business.dualselect.DualInfoActivity
import com.norvozo.app.util.CenterImageSpanUtil
import com.tool.common.entity.SxhInfo
import com.tool.common.fresco.util.LoadPicUtils
import com.xuexiang.xui.utils.DensityUtils

class CompanyHallSxhAdapter(data: MutableList<SxhInfo?>?) :
    BaseQuickAdapter<SxhInfo?, BaseViewHolder>(-1, data) {

    private fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    }

    /**
     * Every row is an SxhItemHolder, which convert relies on when it casts the holder without a
     * check.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return SxhItemHolder(parent.getItemView(R.layout.sxh_item))
    }

    override fun convert(holder: BaseViewHolder, item: SxhInfo?) {
        (holder as BaseItemHolder).setData(item)
    }

    /**
     * The safe cast lets any holder that is not a BaseItemHolder pass through untouched, such as
     * one the base adapter makes for a header, footer or empty view.
     */
    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)
        (holder as? BaseItemHolder)?.onAttached()
    }

    /**
     * Base holder whose setData and onAttached do nothing unless a subclass overrides them.
     */
    open class BaseItemHolder(view: View) : BaseViewHolder(view) {
        open fun setData(value: SxhInfo?) {}
        open fun onAttached() {}
    }

    class SxhItemHolder(view: View) : BaseItemHolder(view) {
        /**
         * Each view is found on first access and cached by the lazy delegate, so later binds of a
         * recycled holder skip the lookup.
         */
        private val titleView: TextView by lazy { getView<TextView>(R.id.tvTitle) }
        private val timeView: TextView by lazy { getView<TextView>(R.id.tvTime) }
        private val applyCompanyView: TextView by lazy { getView<TextView>(R.id.tvApplyCompany) }
        private val imageView: SimpleDraweeView by lazy { getView<SimpleDraweeView>(R.id.ivImg) }
        private val onlineStatusView: ImageView by lazy { getView<ImageView>(R.id.ivSxhOnlineStatus) }

        private fun getImage(): SimpleDraweeView {
            return imageView
        }

        private fun getOnlineStatus(): ImageView {
            return onlineStatusView
        }

        private fun getApplyCompany(): TextView {
            return applyCompanyView
        }

        private fun getTime(): TextView {
            return timeView
        }

        private fun getTitle(): TextView {
            return titleView
        }

        private fun onItemClick(host: SxhItemHolder, info: SxhInfo, view: View) {
            DualInfoActivity.openPage(host.itemView.context, info.id)
        }

        /**
         * Rebuilds the text from scratch. For each drawable id it appends a placeholder string
         * whose full length is covered by an image span, so the icon is drawn in place of those
         * characters, then a space. The title comes last. With one id the text reads icon, space,
         * title.
         */
        private fun setTitleWithIcons(
            context: Context,
            tv: TextView,
            title: String?,
            @DrawableRes drawableList: IntArray
        ) {
            tv.text = ""
            if (drawableList.isNotEmpty()) {
                for (i in drawableList.indices) {
                    val drawable = ContextCompat.getDrawable(context, drawableList[i])
                    // Bounds are set to the drawable's minimum size because a drawable with unset
                    // bounds has zero size and the span would draw nothing.
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    val span1 = drawable?.let { CenterImageSpanUtil(it) }
                    // The index keeps each placeholder distinct; its characters are covered by the
                    // span and not shown as text.
                    val ss1 = SpannableString("custom$i");
                    ss1.setSpan(span1, 0, ss1.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    tv.append(ss1);
                    tv.append(" ")
                }
            }
            tv.append(title.toString())
        }

        override fun setData(item: SxhInfo?) {
            // A null item hides the row with INVISIBLE rather than GONE, so it still takes its
            // space in the list.
            if (item == null) {
                itemView.visibility = View.INVISIBLE
                return
            }
            // Visibility is reset because a recycled holder may have been hidden by an earlier
            // null item.
            itemView.visibility = View.VISIBLE

            // Status 1 and 2 each pick their own icon; any other status value keeps sxh_status_3.
            val drawableList = intArrayOf(R.drawable.sxh_status_3)
            if (item.status == 1) {
                drawableList[0] = R.drawable.sxh_status_1
            } else if (item.status == 2) {
                drawableList[0] = R.drawable.sxh_status_2
            }
            setTitleWithIcons(itemView.context, getTitle(), item.title, drawableList)
            getTime().text = item.show_time
            // The count is wrapped in a coloured font tag and parsed as HTML, so only the number
            // is tinted and the rest of the text keeps the default colour.
            getApplyCompany().text = Html.fromHtml(
                String.format(
                    "<font color='#2D93FA'>%d</font>家单位已报名",
                    item.company_num
                )
            )
            val picWidth =
                DensityUtils.dp2px(itemView.context, itemView.context.resources.getDimension(R.dimen.sxh_logo_width).toFloat())
            val picHeight =
                DensityUtils.dp2px(itemView.context, itemView.context.resources.getDimension(R.dimen.sxh_logo_height).toFloat())
            LoadPicUtils.loadPortraitWithPx(
                getImage(),
                item.show_cover_img,
                picWidth,
                picHeight,
                R.drawable.bg_round_rect_eeeeee_6radius
            )

            // Only the two exact holding type labels show a badge. Any other value hides it with
            // GONE, so a recycled row does not keep an old badge.
            if (item.hoding_type_name == "线上") {
                getOnlineStatus().visibility = View.VISIBLE
                getOnlineStatus().setImageResource(R.drawable.sxh_online)
            } else if (item.hoding_type_name == "线下") {
                getOnlineStatus().visibility = View.VISIBLE
                getOnlineStatus().setImageResource(R.drawable.sxh_offline)
            } else {
                getOnlineStatus().visibility = View.GONE
            }

            // The listener is replaced on every bind, so it always captures the item currently
            // shown in this holder.
            itemView.setOnClickListener { view ->
                onItemClick(this, item, view)
            }
        }

    }
}
