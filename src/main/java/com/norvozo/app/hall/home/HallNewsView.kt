/*
 * Shows a headline block with one image and up to three news titles taken from a HallItem. setData
 * picks the image and binds each title row. Tapping a row opens its link, logs the click with the
 * row index and reports the item id.
 */
package com.norvozo.app.hall.home

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.HallHomeNewsViewBinding
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.expandfun.visible
import com.tool.common.util.SchemeUtils

class HallNewsView : LinearLayout {
    constructor(context: Context):super(context){
        orientation = VERTICAL
        binding.root.visible()
    }
    constructor(context: Context,attrs:AttributeSet?):super(context,attrs){
        orientation = VERTICAL
        binding.root.visible()
    }
    /**
     * Inflates with this view as parent, so the layout is attached to it. Kotlin runs this
     * initializer before either constructor body, so both bodies can already use binding.
     */
    private val binding =
        HallHomeNewsViewBinding.inflate(LayoutInflater.from(context), this)


    fun setData(hallItem: HallItem?) {
        hallItem ?: return

        binding.ivImage.setImageResource(
            if (hallItem.crowed_type == 4) {
                R.drawable.headline_campus
            } else {
                R.drawable.headline_social
            }
        )

        // Only the first three entries are shown. A missing list or index yields null, and that
        // row is then hidden.
        bindNewsItem(binding.tvNew1, hallItem.newsList?.getOrNull(0), 0)
        bindNewsItem(binding.tvNew2, hallItem.newsList?.getOrNull(1), 1)
        bindNewsItem(binding.tvNew3, hallItem.newsList?.getOrNull(2), 2)
    }

    private fun bindNewsItem(
        tv: TextView,
        newsItem: NewInfo?,
        index: Int
    ) {
        tv.text = newsItem?.title
        tv.visibility = if (newsItem?.title.isNullOrEmpty()) {
            View.GONE
        } else {
            View.VISIBLE
        }
        // The listener is set even on hidden rows, and it passes on a possibly null item.
        tv.setOnClickListener {
            onNewsClick(newsItem, index)
        }
    }

    private fun onNewsClick(newsItem: NewInfo?, index: Int) {
        SchemeUtils.openPage(newsItem?.link_url, context)
        // 埋点
        GPLogger.hallNewsClickLog(newsItem, index)
        //上报
        UserNetApi.clickReport(newsItem?.id,"notice")
    }
}
