/*
 * Renders the live center list as a mixed-type RecyclerView. Each LiveCenterUiModel carries a type
 * code that getDefItemViewType returns, onCreateDefViewHolder maps that code to a holder built
 * from its own view binding, and convert hands the item to that holder's setData. Live rows turn
 * their liveInfo into titles, start times, counters and cover images, and hide views whose data is
 * missing. The date tab row is the only one with adapter-level state: the selected tab index is
 * kept in dateTabIndex so it survives rebinding and recycling.
 */
package com.norvozo.module_live.adapter

import android.annotation.SuppressLint
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_live.R
import com.norvozo.module_live.databinding.LiveCenterItemDateInfoBinding
import com.norvozo.module_live.databinding.LiveCenterItemLiveEmptyBinding
import com.norvozo.module_live.databinding.LiveCenterItemLiveEndBinding
import com.norvozo.module_live.databinding.LiveCenterItemLiveIngBinding
import com.norvozo.module_live.databinding.LiveCenterItemLiveNotStartBinding
import com.norvozo.module_live.databinding.LiveCenterItemTitleBinding
import com.norvozo.module_live.entity.result.LiveCenterUiModel
import com.norvozo.module_live.utils.LiveUtils
import com.norvozo.util_base_module.utils.DateUtils
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.optional.Action1

/**
 * The layout id -1 is never inflated, because onCreateDefViewHolder is overridden to build every
 * holder from a view binding.
 */
class LiveCenterAdapter(data: MutableList<LiveCenterUiModel>?) :
    BaseQuickAdapter<LiveCenterUiModel, BaseViewHolder>(-1, data) {

    /**
     * View type codes: each item's type field should hold one of these, and any other value is
     * drawn as a title row.
     */
    companion object {
        const val TYPE_TITLE = 1
        const val TYPE_DATE_INFO = 2
        const val TYPE_LIVE_NOT_START = 3
        const val TYPE_LIVE_ING = 4
        const val TYPE_LIVE_END = 5
        const val TYPE_LIVE_EMPTY = 6
    }

    /**
     * Selected date tab, written by the tab callback in DateInfoHolder and passed back on every
     * rebind, so a recycled or redrawn date row restores the chosen tab instead of resetting it.
     */
    var dateTabIndex = 0

    override fun getDefItemViewType(position: Int): Int {
        return getItem(position).type
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            TYPE_TITLE -> TitleHolder(
                LiveCenterItemTitleBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )

            TYPE_DATE_INFO -> DateInfoHolder(
                LiveCenterItemDateInfoBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )

            TYPE_LIVE_NOT_START -> LiveNotStartItemHolder(
                LiveCenterItemLiveNotStartBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )

            TYPE_LIVE_ING -> LivingItemHolder(
                LiveCenterItemLiveIngBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )

            TYPE_LIVE_END -> LiveEndItemHolder(
                LiveCenterItemLiveEndBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )

            TYPE_LIVE_EMPTY -> BaseItemHolder(
                LiveCenterItemLiveEmptyBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )

            else -> TitleHolder(
                LiveCenterItemTitleBinding.inflate(
                    LayoutInflater.from(context), parent, false
                )
            )
        }
    }

    /**
     * Every holder that onCreateDefViewHolder returns extends BaseItemHolder, which is what makes
     * this cast hold; the empty-state row uses the base setData, which does nothing.
     */
    override fun convert(holder: BaseViewHolder, item: LiveCenterUiModel) {
        (holder as BaseItemHolder).setData(item)
    }

    /**
     * Common parent that lets convert call setData without knowing the concrete row type.
     */
    open class BaseItemHolder(binding: ViewBinding) : BaseViewHolder(binding.root) {
        open fun setData(item: LiveCenterUiModel) {

        }
    }

    inner class TitleHolder(private val binding: LiveCenterItemTitleBinding) : BaseItemHolder(binding) {
        override fun setData(item: LiveCenterUiModel) {
            binding.tvTitle.text = item.title
        }
    }

    inner class DateInfoHolder(private val binding: LiveCenterItemDateInfoBinding) :
        BaseItemHolder(binding) {
        override fun setData(item: LiveCenterUiModel) {
            // The callback is reassigned on each bind so it writes to this adapter's dateTabIndex;
            // the stored index is then passed back in together with the item's date data.
            binding.root.tabSelectAction = Action1 { dateTabIndex = it }
            binding.root.setTabData(dateTabIndex, item.dateInfo)
        }
    }

    inner class LiveNotStartItemHolder(private val binding: LiveCenterItemLiveNotStartBinding) :
        BaseItemHolder(binding) {
        @SuppressLint("SetTextI18n")
        override fun setData(item: LiveCenterUiModel) {
            val liveInfo = item.liveInfo ?: return
            binding.tvTitle.text = liveInfo.sessionName
            // A null result from parsing startTime hides the time view rather than leaving a
            // recycled row's old text; a parsed date is shown with the pattern MM月dd日 HH:mm, for
            // example 03月05日 14:30.
            val date = DateUtils.yMdHmsToDate(liveInfo.startTime)
            if (date != null) {
                binding.tvTime.text = DateUtils.dateToString(date, "MM月dd日 HH:mm")
                binding.tvTime.visible()
            } else {
                binding.tvTime.gone()
            }
            binding.tvSubscribe.text = "${LiveUtils.getBeyondNumResult(liveInfo.appointmentCount)}人预约"
            LoadPicUtils.loadPortraitWithDp(binding.ivCover, liveInfo.coverFile?.smallUrl, 100f, 133f)
            Glide.with(context).load(R.drawable.icon_time_waiting).into(binding.ivMark)
        }
    }

    inner class LivingItemHolder(private val binding: LiveCenterItemLiveIngBinding) :
        BaseItemHolder(binding) {
        @SuppressLint("SetTextI18n")
        override fun setData(item: LiveCenterUiModel) {
            val liveInfo = item.liveInfo ?: return
            binding.tvTitle.text = liveInfo.sessionName
            // The job link shows only when bindingJobsNum is above zero and subTitle is non-empty;
            // for subTitle A and 3 jobs it reads A等3个职位, while zero, null or a missing subtitle
            // hide it.
            if (liveInfo.bindingJobsNum != null && liveInfo.bindingJobsNum!! > 0 && !TextUtils.isEmpty(
                    liveInfo.subTitle
                )
            ) {
                binding.tvJobLink.text = "${liveInfo.subTitle}等${liveInfo.bindingJobsNum}个职位"
                binding.tvJobLink.visible()
            } else {
                binding.tvJobLink.gone()
            }
            // connectMicCount is a string, so zero is caught by comparing with "0"; null and empty
            // values also hide the mic label.
            if (!liveInfo.connectMicCount.isNullOrEmpty() && liveInfo.connectMicCount != "0") {
                binding.tvMicroLink.text = "${liveInfo.connectMicCount}连麦"
                binding.tvMicroLink.visible()
            } else {
                binding.tvMicroLink.gone()
            }
            val date = DateUtils.yMdHmsToDate(liveInfo.actualStartTime)
            if (date != null) {
                binding.tvStartTime.text =
                    "开播时间：${DateUtils.dateToString(date, "MM月dd日 HH:mm")}"
                binding.tvStartTime.visible()
            } else {
                binding.tvStartTime.gone()
            }
            LoadPicUtils.loadPortraitWithDp(binding.ivCover, liveInfo.coverFile?.smallUrl, 100f, 133f)
            // The living badge is loaded as an animated GIF at high priority, so Glide fetches it
            // ahead of lower-priority requests.
            Glide.with(context).asGif().priority(Priority.HIGH)
                .load(R.drawable.community_icon_living).into(binding.ivMark)
        }
    }

    inner class LiveEndItemHolder(private val binding: LiveCenterItemLiveEndBinding) :
        BaseItemHolder(binding) {
        @SuppressLint("SetTextI18n")
        override fun setData(item: LiveCenterUiModel) {
            val liveInfo = item.liveInfo ?: return
            binding.tvTitle.text = liveInfo.sessionName
            val date = DateUtils.yMdHmsToDate(liveInfo.actualStartTime)
            if (date != null) {
                binding.tvStartTime.text =
                    "开播时间：${DateUtils.dateToString(date, "MM月dd日 HH:mm")}"
                binding.tvStartTime.visible()
            } else {
                binding.tvStartTime.gone()
            }
            LoadPicUtils.loadPortraitWithDp(binding.ivCover, liveInfo.coverFile?.smallUrl, 100f, 133f)
            // The label is made visible before the status check so a recycled row whose label was
            // hidden on a past bind shows it again; only statuses "2" and "3" set a label text,
            // and any other status hides it.
            binding.tvLabel.visible()
            if (liveInfo.liveStreamingStatus == "2") {
                binding.tvLabel.text = "结束"
            } else if (liveInfo.liveStreamingStatus == "3") {
                binding.tvLabel.text = "回放"
            } else {
                binding.tvLabel.gone()
            }
            // The four statistics are always shown; each count passes through
            // LiveUtils.getBeyondNumResult before its unit text is added.
            binding.tvDurationMinute.text =
                "开播时长：${LiveUtils.getBeyondNumResult(liveInfo.openTime)}分钟"
            binding.tvViewCount.text =
                "观看次数：${LiveUtils.getBeyondNumResult(liveInfo.viewTimes)}次"
            binding.tvViewTotalTime.text =
                "观看总时长：${LiveUtils.getBeyondNumResult(liveInfo.viewTotalTime)}分钟"
            binding.tvAddFans.text =
                "新增粉丝人数：${LiveUtils.getBeyondNumResult(liveInfo.funsNum)}人"
        }
    }
}
