/*
 * Draws the contact section at the top of the help screen: a greeting, a service text and a grid
 * of contact methods. setData either hides the view or fills all three. The grid has 12 columns,
 * and every cell takes the same span, worked out from the item count so that up to four cells
 * share a row evenly. A click is dispatched on biz_type to dial a phone number, open an online
 * chat or open a link, and each path sends its own log.
 */
package com.norvozo.app.hall.mine

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.business.router.RouterUtil
import com.norvozo.app.databinding.HelpTopViewBinding
import com.norvozo.app.im.IMTools
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.SchemeUtils

/**
 * 联系我们
 *
 * @className HelpView
 */
class HelpView : LinearLayout {
    private val binding: HelpTopViewBinding
    private val adapter = UserAdapter()//联系我们

    constructor(context: Context) : super(context) {
        // Inflates the layout straight into this LinearLayout as its parent, so its views become
        // children of this view.
        binding = HelpTopViewBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        setupRecycler()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = HelpTopViewBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        setupRecycler()
    }

    private fun setupRecycler() {
        // 12 columns divide evenly by 1, 2, 3 and 4, the possible items per row.
        binding.recyclerH.layoutManager = GridLayoutManager(context, 12).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The span depends on the total count, not on position. For 5 items each gets
                    // 3, so four fit on the first row and the fifth wraps alone.
                    return adapter.getSpanSize()
                }
            }
        }
        binding.recyclerH.setHasFixedSize(true)
        binding.recyclerH.itemAnimator = null
        binding.recyclerH.adapter = adapter
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.getItem(position)
            when (item.biz_type) {
                "telephone_customer_service" -> {
                    // A null note is passed on as an empty string.
                    RouterUtil.linkPhone(context, item.note ?: "")
                    GPLogger.helpPhoneClickLog()
                }
                "online_service" -> {
                    // The item's note is used as the chat target.
                    IMTools.sendC2CChat(item.note, "", true)
                    GPLogger.helpOnlineServiceClickLog()
                }
                else -> {
                    // Every other biz_type, null included, opens link_url and is logged as idea
                    // feedback.
                    SchemeUtils.openPage(item.link_url, context)
                    GPLogger.helpIdeaFeedbackClickLog()
                }
            }
        }
    }

    fun setData(contactUs: ContactUs?) {
        if (contactUs == null) {
            // A null contactUs hides the whole section, greeting and email included.
            isVisible = false
            return
        }
        isVisible = true
        binding.tvGreeting.text = contactUs.message
        binding.tvEmail.text = contactUs.service
        // Spans follow the new count, because getSpanSize reads itemCount each time the grid lays
        // out.
        adapter.setList(contactUs.mode)
    }

    /**
     * 联系方式
     */
    class UserAdapter(data: MutableList<ContactUsItem>? = null) : BaseQuickAdapter<ContactUsItem, BaseViewHolder>(-1, data) {
        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View =
            LayoutInflater.from(context).inflate(layoutResId, this, false)


        /**
         * Maps 1 or fewer items to 12, 2 to 6, 3 to 4 and more to 3. For up to four items they
         * fill exactly one row.
         */
        fun getSpanSize(): Int {
            val size = itemCount
            return when {
                size <= 1 -> 12//一个占通栏
                size == 2 -> 6//两个占一半
                size == 3 -> 4//三个占三分之一
                else -> 3//其余占四分之一
            }

        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.mine_help_h_item))
        }

        override fun convert(holder: BaseViewHolder, item: ContactUsItem) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val image = getView<SimpleDraweeView>(R.id.ivImage)
            private val titleView = getView<TextView>(R.id.tvItem)

            fun setData(item: ContactUsItem) {
                // The icon is loaded at a fixed 48×48 dp.
                LoadPicUtils.loadPortraitWithDp(
                    image,
                    item.icon,
                    48.0f,
                    48.0f,
                    0
                )
                titleView.text = item.title
            }
        }

    }
}
