/*
 * Renders an "about me" list in which each AboutMeItem's mType picks one of six row layouts.
 * getDefItemViewType reports the item's mType, and onCreateDefViewHolder inflates the matching
 * view binding into a BaseItemHolder subclass. convert then hands each item to that holder's
 * setData, which fills the views. The title, work and education holders read the adapter's myself
 * flag when they bind, so changing the flag only affects rows that are bound after the change.
 */
package com.norvozo.module_mine.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_mine.databinding.HomepageAboutMeItemEduBinding
import com.norvozo.module_mine.databinding.HomepageAboutMeItemLineBinding
import com.norvozo.module_mine.databinding.HomepageAboutMeItemTipBinding
import com.norvozo.module_mine.databinding.HomepageAboutMeItemTitleBinding
import com.norvozo.module_mine.databinding.HomepageAboutMeItemWorkBinding
import com.norvozo.module_mine.databinding.JobLabelsShowForHolderBinding
import com.tool.common.entity.AboutMeItem

/**
 * The layout id is -1 because onCreateDefViewHolder is overridden and inflates each row from its
 * own binding. The incoming list is cast to a MutableList for the base adapter.
 */
class AboutMeAdapter(data: List<AboutMeItem>?) :
    BaseQuickAdapter<AboutMeItem, BaseViewHolder>(-1, data as MutableList<AboutMeItem>?) {

    /**
     * When true, title rows show their icon and work and education rows show their arrow. When
     * false, those views are set to GONE.
     */
    var myself: Boolean = false

    /**
     * These values must match the mType stored on each AboutMeItem, because that field is returned
     * directly as the view type.
     */
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_TIP = 2
        const val TYPE_LINE = 3
        const val TYPE_WORK = 4
        const val TYPE_EDU = 5
        const val TYPE_JOB_TAG = 6
    }

    /**
     * For example, an item whose mType is 4 yields TYPE_WORK, so it gets a WorkHolder with the
     * work layout.
     */
    override fun getDefItemViewType(position: Int): Int {
        return getItem(position).mType
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Every branch returns a BaseItemHolder or a subclass of it. An unrecognised viewType
        // falls back to the same line layout as TYPE_LINE.
        val holder: BaseItemHolder = when (viewType) {
            TYPE_TITLE -> TitleHolder(
                HomepageAboutMeItemTitleBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            TYPE_TIP -> TipHolder(
                HomepageAboutMeItemTipBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            TYPE_WORK -> WorkHolder(
                HomepageAboutMeItemWorkBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            TYPE_EDU -> EduHolder(
                HomepageAboutMeItemEduBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
            TYPE_JOB_TAG -> JobLabelHolder(
                JobLabelsShowForHolderBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            // A line row uses the plain base holder, so its setData does nothing and the inflated
            // layout is shown as is.
            TYPE_LINE -> BaseItemHolder(
                HomepageAboutMeItemLineBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )

            else -> BaseItemHolder(
                HomepageAboutMeItemLineBinding.inflate(
                    LayoutInflater.from(context),
                    parent,
                    false
                )
            )
        }
        return holder
    }

    /**
     * Every holder built in onCreateDefViewHolder is a BaseItemHolder, so this cast succeeds, and
     * each subclass's override decides what gets filled.
     */
    override fun convert(holder: BaseViewHolder, item: AboutMeItem) {
        (holder as BaseItemHolder).setData(item)
    }

    /**
     * Passes the binding's root view to BaseViewHolder. The default setData leaves the row
     * unchanged.
     */
    open class BaseItemHolder(binding: ViewBinding) : BaseViewHolder(binding.root) {
        open fun setData(item: AboutMeItem) {

        }
    }

    /**
     * Declared inner so it can read the adapter's myself flag on every bind.
     */
    inner class TitleHolder(private val binding: HomepageAboutMeItemTitleBinding) :
        BaseItemHolder(binding) {
        override fun setData(item: AboutMeItem) {
            binding.tvTitle.text = item.title
            binding.ivIcon.setImageResource(item.icon)
            binding.ivIcon.visibility = if (myself) View.VISIBLE else View.GONE
        }
    }

    /**
     * Not inner, because it only copies the tip text and never reads myself.
     */
    class TipHolder(private val binding: HomepageAboutMeItemTipBinding) : BaseItemHolder(binding) {
        override fun setData(item: AboutMeItem) {
            binding.tvTip.text = item.tip
        }
    }

    inner class WorkHolder(private val binding: HomepageAboutMeItemWorkBinding) :
        BaseItemHolder(binding) {
        override fun setData(item: AboutMeItem) {
            // When workItem is null, the text views are left untouched and only the arrow
            // visibility below is updated.
            item.workItem?.let {
                binding.tvCompany.text = it.company_name
                binding.tvNature.text = it.card_merge_text
                // The nature line is hidden when card_merge_text is null or empty, so no blank gap
                // remains under the company name.
                binding.tvNature.visibility =
                    if (it.card_merge_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvTime.text = it.period_date_format
            }
            binding.ivArrow.visibility = if (myself) View.VISIBLE else View.GONE
        }
    }

    inner class EduHolder(private val binding: HomepageAboutMeItemEduBinding) : BaseItemHolder(binding) {
        override fun setData(item: AboutMeItem) {
            // The same pattern as the work row: a null eduItem skips the texts, but the arrow
            // visibility is still set.
            item.eduItem?.let {
                binding.tvSchool.text = it.school_cn
                binding.tvMajor.text = it.card_merge_text
                binding.tvMajor.visibility =
                    if (it.card_merge_text.isNullOrEmpty()) View.GONE else View.VISIBLE
                binding.tvTime.text = it.period_date_format
            }
            binding.ivArrow.visibility = if (myself) View.VISIBLE else View.GONE
        }
    }

    inner class JobLabelHolder(private val binding: JobLabelsShowForHolderBinding) : BaseItemHolder(binding) {
        override fun setData(item: AboutMeItem) {
            // The whole jobLabels value is passed to the label view, which lays out the tags
            // itself.
            binding.labelView.setData(item.jobLabels)
        }
    }
}
