/*
 * Shows channel shortcuts from a HallItem in one RecyclerView grid whose items share each row
 * evenly. Both constructors inflate the binding into this FrameLayout and then set up the grid.
 * The adapter's initializer runs before either constructor body, so initRecycler can already use
 * it. A click either opens JobSearchActivity with the channel's tag list under an extra chosen by
 * biz_type, or hands link_url to SchemeUtils; every click is then logged and reported.
 */
package com.norvozo.app.hall.home

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.HallHomeChannelViewBinding
import com.norvozo.app.hall.job.search.JobSearchActivity
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.SchemeUtils

class HallChannelView : FrameLayout {
    constructor(context: Context) : super(context) {
        binding = HallHomeChannelViewBinding.inflate(LayoutInflater.from(getContext()), this)
        initRecycler()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = HallHomeChannelViewBinding.inflate(LayoutInflater.from(getContext()), this)
        initRecycler()
    }


    private val adapter = ChannelAdapter(null)

    private val binding: HallHomeChannelViewBinding

    private fun initRecycler() {
        // 60 divides evenly by 1 to 5, so the span sizes from getSpanSize fill a row exactly for
        // up to five items.
        val totalSpan = 60
        binding.recycler1.layoutManager = GridLayoutManager(getContext(), totalSpan).apply {
            spanSizeLookup = object :GridLayoutManager.SpanSizeLookup(){
                // Every position gets the same size, based on the current item count rather than
                // on the position.
                override fun getSpanSize(position: Int): Int {
                    return adapter.getSpanSize()
                }

            }
        }
        binding.recycler1.setHasFixedSize(true)
        // With no item animator, setList swaps channels without change animations.
        binding.recycler1.itemAnimator = null
        binding.recycler1.adapter = adapter
        adapter.setOnItemClickListener { baseAdapter, v, i ->
            onChannelClick(baseAdapter, v, i)
        }
    }

    /**
     * link_type 1 means an in-app jump to the job search screen; any other value opens link_url as
     * a scheme.
     */
    private fun onChannelClick(baseAdapter: BaseQuickAdapter<*, *>, v: View, i: Int) {
        val channel = adapter.getItem(i)
        val isDataJump = channel.link_type == 1
        if (isDataJump) {
            val tag = channel.tag
            // social_recruitment and campus_internship both pass the tag under job_nature, and
            // social_upscale passes it under high_end. Any other biz_type starts nothing, but the
            // click is still logged and reported.
            when (channel.biz_type) {
                "social_recruitment" -> {
                    context.startActivity(Intent(context, JobSearchActivity::class.java)
                        .apply {
                            putStringArrayListExtra("job_nature", tag)
                        })
                }

                "social_upscale" -> {
                    context.startActivity(Intent(context, JobSearchActivity::class.java)
                        .apply {
                            putStringArrayListExtra("high_end", tag)
                        })
                }

                "campus_internship" -> {
                    context.startActivity(Intent(context, JobSearchActivity::class.java)
                        .apply {
                            putStringArrayListExtra("job_nature", tag)
                        })
                }
            }

        } else {
            SchemeUtils.openPage(channel.link_url, context)
        }
        // Logging and the click report run after both branches, whether or not a page was opened.
        GPLogger.hallGoldClickLog(channel, i)
        UserNetApi.clickReport(channel.id, "channel")
    }

    fun setData(hallItem: HallItem?) {
        // A null item leaves the current list in place. Otherwise setList replaces the list, and
        // the new count sets the span sizes on the next layout.
        if (hallItem == null) {
            return
        }
        adapter.setList(hallItem.channel)
    }

    class ChannelAdapter(data: MutableList<Channel>?) :
        BaseQuickAdapter<Channel, BaseViewHolder>(-1, data) {

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }

        /**
         * Splits 60 spans by item count, up to five per row. With 0 or 1 items each takes 60, 2
         * take 30, 3 take 20 and 4 take 15. With 5 or more each takes 12, so a sixth item wraps to
         * a second row.
         */
        fun getSpanSize(): Int {
            val size = getItemCount()
            return if (size <= 1) {
                60
            } else if (size == 2) {
                30
            } else if (size == 3) {
                20
            } else if (size == 4) {
                15
            } else {
                12
            }
        }

        /**
         * The adapter is built with -1 as its layout id, so every holder is inflated here from
         * hall_home_gold_item.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.hall_home_gold_item))
        }

        override fun convert(holder: BaseViewHolder, item: Channel) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            /**
             * Views are found once when the holder is created and reused on every bind.
             */
            private val imageView = getView<SimpleDraweeView>(R.id.ivImage)
            private val titleView = getView<TextView>(R.id.tvItem)
            fun setData(item: Channel) {
                LoadPicUtils.loadPortraitWithDp(imageView, item.icon, 40f, 40f, 0)
                titleView.text = item.title
            }

        }
    }
}
