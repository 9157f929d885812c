/*
 * Lists map points of interest for choosing a clock-in address, and greys out and disables any
 * point more than 500 metres from the current position. Each holder reads the position from
 * MapDataManager once, when it is created, and every bind measures the straight-line distance from
 * that position to the row's coordinates. The distance decides the title colour, the too-far label
 * and whether a tap reaches onClickItemAction. The check mark follows preSelected.
 */
package com.norvozo.module_mine.adapter

import android.annotation.SuppressLint
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.amap.api.location.CoordinateConverter
import com.amap.api.location.DPoint
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.util.getItemView
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.R
import com.tool.common.map.MapDataManager
import com.tool.common.map.PositionData
import com.tool.common.util.optional.Action1

class ClockInAddressAdapter(
    data: MutableList<PoiItem>?
) : BaseQuickAdapter<PoiItem, BaseViewHolder>(-1, data) {

    /**
     * Compared to each row by title only, so distinct points that share a title are all shown as
     * checked.
     */
    var preSelected: PoiItem? = null
    var onClickItemAction: Action1<PoiItem>? = null
    var keyword: String = ""

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return FirstLevelHolder(parent.getItemView(R.layout.mine_clock_in_location_list_item))
    }

    inner class FirstLevelHolder(view: View) : BaseViewHolder(view) {

        private val titleView by lazy { getView<TextView>(R.id.tv_title) }
        private val descView by lazy { getView<TextView>(R.id.tv_des) }
        private val selectedView by lazy { getView<ImageView>(R.id.iv_selected) }
        private val spaceTooLongView by lazy { getView<TextView>(R.id.tv_space_too_long) }

        private val position: PositionData? = MapDataManager.ins.pos
        /**
         * Captured once per holder, so a later position update does not reach holders that already
         * exist; a missing position becomes 0.0.
         */
        private var latitude = position?.latitude ?: 0.0
        private var longitude = position?.longitude ?: 0.0

        @SuppressLint("SetTextI18n")
        fun setData(item: PoiItem) {

            //有无关键字时显示内容相同
            if (keyword.isEmpty()) {
                titleView.text = item.title
                descView.text = item.snippet
            } else {
                titleView.text = item.title
                descView.text = item.snippet
            }

            val isDistanceBeyond =
                if (latitude != 0.0 && longitude != 0.0) {
                    val startPoint = DPoint(latitude, longitude)
                    val endPoint = DPoint(
                        item.latLonPoint.latitude,
                        item.latLonPoint.longitude
                    )
                    val distance = CoordinateConverter.calculateLineDistance(startPoint, endPoint)
                    // For example, a point 800 m away gives true, so its title is grey, the label
                    // is shown and taps are ignored; a point 300 m away stays dark and clickable.
                    distance > 500
                } else false
            //距离500米进行过滤
            titleView.setTextColor(
                ContextCompat.getColor(
                    context,
                    when {
                        isDistanceBeyond -> R.color.color_FF999999
                        else -> R.color.color_FF333333
                    }
                )
            )

            descView.visibility = if (item.snippet.isNullOrEmpty()) View.GONE else View.VISIBLE
            selectedView.visibility = if (preSelected?.title == item.title) View.VISIBLE else View.GONE
            spaceTooLongView.visibility = if (isDistanceBeyond) View.VISIBLE else View.GONE

            itemView.setOnClickListener {
                if (!isDistanceBeyond) onClickItemAction?.call(item)
            }
        }
    }

    override fun convert(holder: BaseViewHolder, item: PoiItem) {
        (holder as FirstLevelHolder).setData(item)
    }
}
