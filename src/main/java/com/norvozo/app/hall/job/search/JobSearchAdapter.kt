/*
 * Binds job search results into list rows and tracks a capped multi-selection of jobs. The adapter
 * inflates one row layout and wraps it in an inner holder. convert passes every item to that
 * holder's bind, which reads the adapter's selectMode and selectList to show the check mark.
 * toggleSelect changes selectList and refreshes only the touched row, so callers set selectMode
 * first and then route row taps to it.
 */
package com.norvozo.app.hall.job.search

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.util_base_module.utils.ContextUtil
import com.norvozo.util_base_module.utils.DensityUtil
import com.tool.common.entity.JobDetail
import com.tool.common.fresco.util.CompanyLogoUtil
import com.tool.common.ui.JobLabelView
import com.tool.common.util.JoinUtil
import com.tool.common.util.ToastUtil

class JobSearchAdapter(list: MutableList<JobDetail>?) : BaseQuickAdapter<JobDetail, BaseViewHolder>(-1, list) {
    /**
     * Pixel size of the square logo (30dp); radius is the logo's corner rounding (3dp).
     */
    private val width = DensityUtil.dp2px(30F)
    private val radius = DensityUtil.dp2px(3f)
    var selectMode = false
    private val selectMax = 10
    /**
     * Selected jobs in tap order; membership is tested with equals, so an equal JobDetail counts
     * as already selected.
     */
    val selectList by lazy { arrayListOf<JobDetail>() }

    /**
     * Adds or removes the job at position, and an out-of-range position is ignored. With ten jobs
     * selected, a tap on an eleventh only shows a toast, while deselecting still works.
     */
    fun toggleSelect(position: Int) {
        val item = getItemOrNull(position) ?: return
        if (selectList.contains(item)) {
            selectList.remove(item)
            notifyItemChanged(position)
        } else {
            if (selectList.size >= selectMax) {
                ToastUtil.show("最多选择${selectMax}个职位")
                return
            }
            selectList.add(item)
            notifyItemChanged(position)
        }
    }

    /**
     * The cast holds because onCreateDefViewHolder creates only BaseItemHolder instances.
     */
    override fun convert(holder: BaseViewHolder, item: JobDetail) {
        (holder as BaseItemHolder).bind(item)
    }

    /**
     * Passes the parent so the row gets its layout params, but attachToRoot false leaves adding
     * the view to the list.
     */
    fun ViewGroup.inflateItemView(@LayoutRes layoutRes: Int): View {
        return LayoutInflater.from(context).inflate(layoutRes, this, false)
    }

    /**
     * Every holder is built here from job_search_item, so the -1 layout id given to the superclass
     * is not used to inflate rows.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseItemHolder(parent.inflateItemView(R.layout.job_search_item))
    }


    inner class BaseItemHolder(view: View) : BaseViewHolder(view) {

        private val ivSelect: View by lazy { getView<View>(R.id.ivSelect) }
        private val tvName: TextView by lazy { getView<TextView>(R.id.tvName) }
        private val ivUrgency: ImageView by lazy { getView<ImageView>(R.id.ivUrgency) }
        private val tvSalary: TextView by lazy { getView<TextView>(R.id.tvSalary) }
        private val tvCondition: TextView by lazy { getView<TextView>(R.id.tvCondition) }

        private val ivLogo: ImageView by lazy { getView<ImageView>(R.id.ivLogo) }
        private val tvPos: TextView by lazy { getView<TextView>(R.id.tvPos) }
        private val tvCompany: TextView by lazy { getView<TextView>(R.id.tvCompany) }
        private val tvNature: TextView by lazy { getView<TextView>(R.id.tvNature) }

        private val flowView: View by lazy { getView<View>(R.id.flowView) }
        private val label1: JobLabelView by lazy { getView<JobLabelView>(R.id.label1) }
        private val label2: JobLabelView by lazy { getView<JobLabelView>(R.id.label2) }
        private val label3: JobLabelView by lazy { getView<JobLabelView>(R.id.label3) }
        private val label4: JobLabelView by lazy { getView<JobLabelView>(R.id.label4) }
        private val label5: JobLabelView by lazy { getView<JobLabelView>(R.id.label5) }
        private val label6: JobLabelView by lazy { getView<JobLabelView>(R.id.label6) }
        /**
         * Building this list reads all six lazy labels, so they are looked up when the holder is
         * constructed, not on first bind.
         */
        private val labelList =
            arrayListOf<JobLabelView>(label1, label2, label3, label4, label5, label6)


        /**
         * Keeps the non-null, non-empty strings in their order; for (null, "B", "") it returns
         * ["B"].
         */
        private fun filterNonEmpty(vararg ss: String?): List<String> {
            val list = arrayListOf<String>()
            for (s in ss) {
                if (!s.isNullOrEmpty()) {
                    list.add(s)
                }
            }
            return list
        }

        @SuppressLint("SetTextI18n")
        fun bind(item: JobDetail) {
            // The check mark's visibility is set on every bind, so a recycled row does not keep
            // the visibility from its previous item; its selected state is refreshed only in
            // select mode.
            ivSelect.visibility = if (selectMode) View.VISIBLE else View.GONE
            if (selectMode) {
                ivSelect.isSelected = selectList.contains(item)
            }

            tvSalary.text = item.wage_cn
            ivUrgency.visibility = View.GONE
            tvName.text = item.job_name
            val condList =
                filterNonEmpty(
                    item.nature_cn,
                    item.education_cn,
                    item.experience_cn
                )
            tvCondition.text = JoinUtil.join(condList, " | ")
            // With nature, education and experience all empty, the whole condition line is hidden.
            tvCondition.visibility = if (condList.isEmpty()) View.GONE else View.VISIBLE

            if (item.merge_job_tags_cn.isNullOrEmpty()) {
                flowView.visibility = View.GONE
            } else {
                flowView.visibility = View.VISIBLE
                // Each of the six label views takes the tag at its own index. Views past the tag
                // count get null, and tags after the sixth are not shown.
                labelList.forEachIndexed { index, jobLabelView ->
                    jobLabelView.setData(
                        item.merge_job_tags_cn?.getOrNull(index)
                    )
                }
            }

            // an empty logo url is replaced by "-1" so the default logo is shown
            Glide.with(ContextUtil.getContext()).load(item.company_info?.show_logo?.ifEmpty { "-1" } ?: "-1")
                .apply(RequestOptions().centerCrop().transform(RoundedCorners(radius)))
                .override(width, width)
                .placeholder(
                    CompanyLogoUtil.createDefaultLogo(
                        item.company_id, item.company_name,
                        radius, 18F
                    )
                )
                .into(ivLogo)


            // District area names, with empty ones dropped, joined by a full-width comma.
            tvPos.text = JoinUtil.join(
                item.district_list
                    ?.filter { !it.area_cn.isNullOrEmpty() }
                    ?.map { it.area_cn ?: "" },
                "，"
            )

            // The company nature line is hidden when the company info or its nature is null or
            // empty.
            val nature = item.company_info?.nature_cn
            tvNature.text = nature
            tvNature.visibility =
                if (nature.isNullOrEmpty()) View.GONE else View.VISIBLE
            tvCompany.text = item.company_name
        }

    }
}
