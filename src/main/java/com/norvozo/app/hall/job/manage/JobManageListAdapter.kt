/*
 * Shows a list of job entries, each with tag icons, name, project, start and end times and
 * applicant counts, and supports picking rows while selection mode is on. The adapter always
 * creates a BaseItemHolder, and convert hands each item to that holder's setData. setData reads
 * the adapter's shared selectMode, selectList and mType on every bind, so callers must notify the
 * adapter after changing them. mType picks which action buttons, status label and offline hint a
 * row shows.
 */
package com.norvozo.app.hall.job.manage

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.entity.JobDetail
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.RichText
import java.text.SimpleDateFormat

/**
 * The -1 layout id is never inflated by the base class, because onCreateDefViewHolder builds every
 * holder itself.
 */
class JobManageListAdapter(data: MutableList<JobDetail>?) :
    BaseQuickAdapter<JobDetail, BaseViewHolder>(-1, data) {
    /**
     * Rows are picked by contains/remove on this list, so picking depends on JobDetail's equality.
     */
    var selectList = arrayListOf<JobDetail>()

    /**
     * While true, rows show the select icon and hide every action button; flipping it needs a full
     * refresh to take effect.
     */
    var selectMode: Boolean = false
    /**
     * Read in setData: 1 adds the offline countdown and the off button, 2 the offline-type label,
     * delete and maybe on, 3 delete, 4 delete and reason; any other value shows none of these.
     */
    var mType: Int = 0
    /**
     * Replaces the selection with every loaded item and rebinds all rows so their icons update.
     */
    fun selectAll() {
        selectList.clear()
        selectList.addAll(data)
        notifyItemRangeChanged(0, itemCount)
    }

    /**
     * Empties the selection and rebinds all rows.
     */
    fun clearAll() {
        selectList.clear()
        notifyItemRangeChanged(0, itemCount)
    }

    // 反选
    fun changeSelect(pos: Int) {
        // An out-of-range position gives null and leaves the selection unchanged; otherwise the
        // item is toggled and only that row is rebound.
        val item = getItemOrNull(pos) ?: return
        if (selectList.contains(item)) {
            selectList.remove(item)
            notifyItemChanged(pos)
        } else {
            selectList.add(item)
            notifyItemChanged(pos)
        }
    }

    /**
     * The cast holds because onCreateDefViewHolder creates only BaseItemHolder.
     */
    override fun convert(holder: BaseViewHolder, item: JobDetail) {
        (holder as BaseItemHolder).setData(item)
    }


    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.getItemView(R.layout.job_manage_list_item))
    }

    /**
     * Inner class, so binding can read the adapter's selectList, selectMode, mType and context.
     */
    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

        /**
         * Each child view is looked up once per holder, on first use, and then reused across
         * binds.
         */
        private val iconContainer: LinearLayout by lazy {
            getView<LinearLayout>(R.id.icon_container)
        }
        private val tvType: TextView by lazy {
            getView<TextView>(R.id.tv_type)
        }
        private val tvName: TextView by lazy {
            getView<TextView>(R.id.tv_name)
        }
        private val tvProName: TextView by lazy {
            getView<TextView>(R.id.project_name)
        }
        private val tvLabel: TextView by lazy {
            getView<TextView>(R.id.tv_label)
        }
        private val tvTime: TextView by lazy {
            getView<TextView>(R.id.tv_time)
        }
        private val tvFilterNum: TextView by lazy {
            getView<TextView>(R.id.tv_filter_num)
        }
        private val tvTotal: TextView by lazy {
            getView<TextView>(R.id.tv_total)
        }
        private val ivSelect: ImageView by lazy {
            getView<ImageView>(R.id.iv_select)
        }
        private val tvOn: TextView by lazy {
            getView<TextView>(R.id.tv_on)
        }
        private val tvOff: TextView by lazy {
            getView<TextView>(R.id.tv_off)
        }

        private val tvDel: TextView by lazy {
            getView<TextView>(R.id.tv_del)
        }

        private val tvReason: TextView by lazy {
            getView<TextView>(R.id.tv_reason)
        }

        private
        val grayColor: Int = Color.parseColor("#999999")

        private val blueColor: Int = Color.parseColor("#4569DE")

        /**
         * Both drawables are loaded once per holder from the application context and shared by
         * every row it binds.
         */
        private val autoOfflineBackground: Drawable? =
            ContextCompat.getDrawable(GlobalContext.getAppContext(), R.drawable.bg_round_rect_f0f0f0_1_5radius)
        private val manualOfflineBackground: Drawable? =
            ContextCompat.getDrawable(GlobalContext.getAppContext(), R.drawable.bg_round_rect_e8f1ff_1_5radius)


        /**
         * Pixel sizes: every icon is squareSize tall; rectangle icons are rectWidth wide; each
         * icon gets imageMargin on its left.
         */
        private val rectWidth = DisplayUtil.dip2px(29F)
        private val squareSize = DisplayUtil.dip2px(16F)
        private val imageMargin = DisplayUtil.dip2px(5F)

        /**
         * Turns a "yyyy-MM-dd HH:mm:ss" string into "MM.dd HH:mm", dropping year and seconds; null
         * or unparseable input gives an empty string.
         */
        @SuppressLint("SimpleDateFormat")
        private fun formatTime(time: String?): String {
            if (time == null) {
                return ""
            }
            return try {
                val old = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                val new = SimpleDateFormat("MM.dd HH:mm")
                new.format(old.parse(time)!!)
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Builds the red hint shown after the end time: nothing when the end is a week or more
         * away, or when parsing fails.
         */
        @SuppressLint("SimpleDateFormat")
        private fun getOfflineHint(time: String?): String {

            if (time == null) {
                return ""
            }
            val end = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            return try {
                val endTime = end.parse(time)?.time ?: 0
                val predict = endTime - System.currentTimeMillis()
                // An end time already past gives a negative gap, which falls into the
                // under-24-hours branch.
                if (predict < 7 * 24 * 60 * 60 * 1000) {
                    when {
                        predict < 24 * 60 * 60 * 1000 -> {
                            "(24小时内下线)"
                        }
                        else -> {
                            // Whole days, rounded down: a gap of 3.5 days gives 3.
                            val day = predict / (24 * 60 * 60 * 1000)
                            "(${day}天后下线)"
                        }
                    }
                } else {
                    ""
                }
            } catch (e: Exception) {
                ""
            }
        }

        /**
         * Null becomes an empty string, which fails to parse, so null or malformed times give
         * false.
         */
        @SuppressLint("SimpleDateFormat")
        private fun isCreatedOver90Days(time: String?): Boolean {
            val old = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
            try {
                val createTime = old.parse(time ?: "")?.time ?: 0L
                // 90 days is 7,776,000,000 ms, above the Int range, so the product must start as
                // Long.
                val unit = 24L * 60 * 60 * 1000 * 30 * 3 //3个月


                return System.currentTimeMillis() - createTime > unit
            } catch (e: Exception) {
                return false
            }
        }

        /**
         * Every view is set or reset on each bind, because holders are recycled between items.
         */
        fun setData(item: JobDetail) {
            ivSelect.visibility = if (selectMode) {
                View.VISIBLE
            } else {
                View.GONE
            }
            if (selectMode) {
                ivSelect.isSelected = selectList.contains(item)
            }

            // Hidden first so a recycled row never keeps a label from an earlier item; only mType
            // 2 with offline_type 2 or 3 shows it.
            tvType.visibility = View.GONE

            if (mType == 2 && item.offline_type ==  2) {
                tvType.visibility = View.VISIBLE
                tvType.text = "自动下线"
                tvType.setTextColor(grayColor)
                tvType.background = autoOfflineBackground
            }
            if (mType == 2 && item.offline_type == 3) {
                tvType.visibility = View.VISIBLE
                tvType.text = "主动下线"
                tvType.setTextColor(blueColor)
                tvType.background = manualOfflineBackground
            }

            // Icons from earlier binds are removed before this item's tags are added.
            iconContainer.removeAllViews()
            val tags = item.img_tags
            val tagTypes = item.img_tags_type
            if (tags != null) {

                for (i in tags.indices) {
                    // A missing type list, or one shorter than the tags, falls back to square;
                    // unknown types are also sized as squares.
                    val type = tagTypes?.getOrNull(i)?:"square"
                    val width = when (type) {
                        "square" -> {
                            squareSize
                        }
                        "rectangle" -> {
                            rectWidth
                        }
                        else -> {
                            squareSize
                        }
                    }
                    val imageView = SimpleDraweeView(context)
                    // Height is always squareSize; only the width changes with the tag type.
                    val params = LinearLayout.LayoutParams(width, squareSize)
                    params.leftMargin = imageMargin

                    iconContainer.addView(imageView, params)
                    LoadPicUtils.loadPortraitWithPx(imageView, tags[i], width, squareSize)
                }
            }
            tvName.text = item.job_name
            tvProName.text = item.project_name
            tvProName.visibility = if (item.project_name.isNullOrEmpty()) {
                View.GONE
            } else {
                View.VISIBLE
            }
            tvLabel.text = item.tag_title
            // Only mType 1 shows the countdown; other types pass an empty segment into the time
            // line.
            val endHint = if (mType == 1) {
                getOfflineHint(item.end_time)
            } else {
                ""
            }

            // Start time, its marker, end time, its marker and the hint are joined into one
            // colored line; an empty time or hint just leaves that segment blank.
            tvTime.text = RichText.compose(
                RichText.decorate(formatTime(item.start_time))
                    .color(Color.parseColor("#acacac"))
                    .asCharsequence(),
                RichText.decorate("起  ").color(Color.parseColor("#666666")).asCharsequence(),
                RichText.decorate(formatTime(item.end_time))
                    .color(Color.parseColor("#acacac"))
                    .asCharsequence(),
                RichText.decorate("止").color(Color.parseColor("#666666")).asCharsequence(),
                RichText.decorate(endHint).color(Color.parseColor("#E01616")).asCharsequence()
            )
            // A null count shows as 0, and the view is marked selected only when the count is
            // above zero.
            tvFilterNum.text = (item.selecting_apply_num ?: 0).toString()
            tvFilterNum.isSelected = (item.selecting_apply_num ?: 0) > 0

            tvTotal.text = (item.apply_num ?: 0).toString()
            // All buttons are hidden first, so the early return in selection mode leaves none
            // visible.
            tvOn.visibility = View.GONE
            tvOff.visibility = View.GONE
            tvDel.visibility = View.GONE
            tvReason.visibility = View.GONE
            if (selectMode) {
                return
            }


            when (mType) {
                1 -> {
                    tvOff.visibility = View.VISIBLE
                }
                2 -> {
                    tvDel.visibility = View.VISIBLE
                    // The on button is hidden once the job was created more than 90 days ago; a
                    // missing or unparseable create time keeps it visible.
                    tvOn.visibility = if (isCreatedOver90Days(item.create_time)) {
                        View.GONE
                    } else {
                        View.VISIBLE
                    }
                }
                3 -> {
                    tvDel.visibility = View.VISIBLE
                }
                4 -> {
                    tvDel.visibility = View.VISIBLE
                    tvReason.visibility = View.VISIBLE
                }
                else -> {

                }
            }

        }


    }

    /**
     * Inflates with the parent's layout params but without attaching, since RecyclerView adds the
     * view itself.
     */
    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
    }
}
