/*
 * Binds one cell per LiveCalendarBean in a date strip. The cell whose time matches currentItemBean
 * is highlighted, other cells turn grey when their total is null or not above zero, and the
 * weekday and day labels come from the bean or, failing that, from its parsed date.
 */
package com.norvozo.module_live.adapter

import android.text.TextUtils
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_live.R
import com.norvozo.module_live.entity.result.LiveCalendarBean
import com.norvozo.util_base_module.utils.DateUtils
import java.util.Calendar

class LiveDateAdapter : BaseQuickAdapter<LiveCalendarBean, BaseViewHolder>(R.layout.live_layout_item_live_date) {

    /**
     * Selected day, matched against each item by its time string; assigning it does not redraw any
     * cells, so the highlight only moves once the caller triggers a rebind.
     */
    var currentItemBean: LiveCalendarBean? = null

    /**
     * 星期值转中文
     *
     * @param weekday Calendar.DAY_OF_WEEK 取值
     * @return [String]
     */
    private fun toWeekLabel(weekday: Int?): String {
        if (weekday == null) return ""
        return when (weekday) {
            Calendar.SUNDAY -> "日"
            Calendar.MONDAY -> "一"
            Calendar.TUESDAY -> "二"
            Calendar.WEDNESDAY -> "三"
            Calendar.THURSDAY -> "四"
            Calendar.FRIDAY -> "五"
            Calendar.SATURDAY -> "六"
            else -> ""
        }
    }

    override fun convert(holder: BaseViewHolder, item: LiveCalendarBean) {
        val cl_item = holder.getView<ConstraintLayout>(R.id.cl_item)
        val tv_week = holder.getView<TextView>(R.id.tv_week)
        val tv_date = holder.getView<TextView>(R.id.tv_date)
        val isEmpty = TextUtils.isEmpty(item.time)
        // Items with an empty time are never highlighted, even when the selected bean's time is
        // empty too.
        if (!isEmpty && TextUtils.equals(currentItemBean?.time, item.time)) {
            cl_item.setBackgroundResource(R.drawable.bg_color_f6f6f6_corner_100)
            tv_date.setTextColor(ContextCompat.getColor(context, R.color.color_FFFFFFFF))
            tv_date.setBackgroundResource(R.drawable.bg_circle_e01616)
        } else {
            cl_item.background = null
            tv_date.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (item.total != null && item.total!! > 0) R.color.color_FF333333 else R.color.color_FFACACAC
                )
            )
            tv_date.background = null
        }
        val dateToCalendar = DateUtils.dateToCalendar(DateUtils.yMdToDate(item.time))
        if (!item.week.isNullOrEmpty()) {
            // When week text is supplied, only its last character is kept, so 星期三 becomes 三, the
            // same form toWeekLabel returns.
            tv_week.text = item.week!!.substring(item.week!!.length - 1)
        } else tv_week.text = toWeekLabel(dateToCalendar?.get(Calendar.DAY_OF_WEEK))
        // The today flag takes precedence over the parsed day of month.
        if (item.today == true) {
            tv_date.text = "今"
        } else tv_date.text = "${dateToCalendar?.get(Calendar.DATE)}"
    }
}
