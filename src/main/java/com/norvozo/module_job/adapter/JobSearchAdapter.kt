/*
 * Binds JobDetail records into job search rows and lets the user pick up to ten of them. Every row
 * is inflated from job_search_item into a BaseItemHolder, and convert hands each item to that
 * holder's setData. selectList is the selection state shared by changeSelect and setData. setData
 * shows the check view only while selectMode is true, and marks it by whether the item is in
 * selectList. Setting selectMode does not redraw anything, so callers must refresh the rows after
 * changing it.
 */
package com.norvozo.module_job.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.module_job.R
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.entity.JobDetail
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.ui.JobLabelView
import com.tool.common.util.JointUtil
import com.tool.common.util.ToastUtils

/**
 * Rows are not built from the -1 layout id, because onCreateDefViewHolder is overridden to inflate
 * job_search_item itself.
 */
open class JobSearchAdapter(data: MutableList<JobDetail>?) :
    BaseQuickAdapter<JobDetail, BaseViewHolder>(-1, data) {
    /**
     * Converted from dp to pixels once, at construction, and used as the square override size for
     * each logo load.
     */
    private val imageSize = DisplayUtil.dip2px(30f)
    private val cornerRadius = DisplayUtil.dip2px(3f)
    private val maxSelectCount = 10
    /**
     * Membership is checked with contains and remove, so JobDetail equality decides whether two
     * items count as the same selection.
     */
    val selectList by lazy {
        arrayListOf<JobDetail>()
    }

    var selectMode = false

    /**
     * Toggles the item at pos and redraws only that row. A pos with no item is ignored. Removing
     * always works, but adding stops at the limit: with 10 items selected, tapping an unselected
     * eleventh shows the toast and changes nothing, while tapping a selected one drops the count
     * to 9.
     */
    fun changeSelect(pos: Int) {
        val item = getItemOrNull(pos) ?: return
        if (selectList.contains(item)) {
            selectList.remove(item)
            notifyItemChanged(pos)
        } else {
            if (selectList.size >= maxSelectCount) {
                ToastUtils.show("最多选择${maxSelectCount}个职位")
                return
            }
            selectList.add(item)
            notifyItemChanged(pos)
        }
    }

    //获取itemView的方法
    fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
        // attachToRoot is false so the RecyclerView attaches the row itself, while the parent
        // still supplies its layout params.
        return LayoutInflater.from(context).inflate(layoutResId, this, false)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        BaseItemHolder(parent.getItemView(R.layout.job_search_item))

    /**
     * The cast relies on onCreateDefViewHolder returning a BaseItemHolder, and a subclass
     * overriding that method has to keep it so.
     */
    override fun convert(holder: BaseViewHolder, item: JobDetail) {
        (holder as BaseItemHolder).setData(item)
    }

    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
        private val ivSelect by lazy {
            getView<View>(R.id.ivSelect)
        }
        private val tvName by lazy {
            getView<TextView>(R.id.tvName)
        }
        private val ivUrgency by lazy {
            getView<ImageView>(R.id.ivUrgency)
        }
        private val tvSalary by lazy {
            getView<TextView>(R.id.tvSalary)
        }
        private val tvCondition by lazy {
            getView<TextView>(R.id.tvCondition)
        }
        private val ivLogo by lazy {
            getView<ImageView>(R.id.ivLogo)
        }
        private val tvPos by lazy {
            getView<TextView>(R.id.tvPos)
        }
        private val tvCompany by lazy {
            getView<TextView>(R.id.tvCompany)
        }
        private val tvNature by lazy {
            getView<TextView>(R.id.tvNature)
        }
        private val clCompanyContainer by lazy {
            getView<ConstraintLayout>(R.id.companyContainer)
        }
        private val flowView by lazy {
            getView<View>(R.id.flowView)
        }
        private val label1 by lazy {
            getView<JobLabelView>(R.id.label1)
        }
        private val label2 by lazy {
            getView<JobLabelView>(R.id.label2)
        }
        private val label3 by lazy {
            getView<JobLabelView>(R.id.label3)
        }
        private val label4 by lazy {
            getView<JobLabelView>(R.id.label4)
        }
        private val label5 by lazy {
            getView<JobLabelView>(R.id.label5)
        }
        private val label6 by lazy {
            getView<JobLabelView>(R.id.label6)
        }
        /**
         * The list is built when the holder is constructed, so all six lazy label views are looked
         * up then, and at most six tags can be shown.
         */
        private val labels = arrayListOf(
            label1, label2, label3, label4, label5, label6
        )

        /**
         * Keeps the non-null, non-empty strings in their given order. For example, (null, "", "a")
         * gives ["a"].
         */
        private fun filterNotEmpty(vararg strings: String?): List<String> {
            val list = arrayListOf<String>()
            strings.forEach {
                if (!it.isNullOrEmpty()) {
                    list.add(it)
                }
            }
            return list
        }

        @SuppressLint("SetTextI18n")
        fun setData(item: JobDetail) {
            // Visibility is set on every bind because holders are recycled and may still hold the
            // previous item's state.
            ivSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
            if (selectMode) {
                ivSelect.isSelected = selectList.contains(item)
            }
            tvSalary.text = item.wage_cn

            ivUrgency.visibility = View.GONE
            tvName.text = item.job_name
            // This list only decides whether tvCondition is visible, while the text shown comes
            // from merge_text. If all four fields are null or empty, the row is hidden even when
            // merge_text has text.
            val list = filterNotEmpty(
                item.nature_cn,
                item.education_cn,
                item.experience_cn,
                item.amount_cn
            )

            tvCondition.text = item.merge_text
            tvCondition.visibility = if (list.isNullOrEmpty()) View.GONE else View.VISIBLE
            val jobTags = item.merge_job_tags_cn

            // Each label receives the tag at its own index, or null past the end. With two tags,
            // label3 through label6 get null.
            if (jobTags.isNullOrEmpty()) {
                flowView.visibility = View.GONE
            } else {
                flowView.visibility = View.VISIBLE
                labels.forEachIndexed { index, jobLabelView ->
                    jobLabelView.setData(item.merge_job_tags_cn?.getOrNull(index))
                }
            }
            //logo相关
            Glide.with(GlobalContext.getAppContext())
                .load(item.company_info?.show_logo.orEmpty().ifEmpty { "-1" })
                .apply(
                    RequestOptions().fitCenter()
                        .transform(RoundedCorners(cornerRadius))
                )
                .override(imageSize)
                .placeholder(
                    LoadPicUtils.getDrawable(
                        item.company_id,
                        item.company_name,
                        cornerRadius,
                        18f
                    )
                )
                .into(ivLogo)
            //地区相关
            tvPos.text = JointUtil.joint(
                item.district_list?.filter { !it.area_cn.isNullOrEmpty() }
                    ?.map { it.area_cn.orEmpty() },
                "，"
            )

            // Hidden when the company nature is null or empty, so a blank chip is never left in
            // the row.
            tvNature.text = item.company_info?.nature_cn
            tvNature.visibility =
                if (item.company_info?.nature_cn.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvCompany.text = item.company_name
            // The container and the logo are hidden together when company_info is null, even
            // though the logo load above was still started.
            if (item.company_info == null) {
                clCompanyContainer.visibility = View.GONE
                ivLogo.visibility = View.GONE
            } else {
                clCompanyContainer.visibility = View.VISIBLE
                ivLogo.visibility = View.VISIBLE
            }
        }
    }
}
