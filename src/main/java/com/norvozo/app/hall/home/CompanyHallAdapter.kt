/*
 * Turns the hall's CompanyHallItem rows into views. onCreateDefViewHolder picks a holder by mType,
 * and convert hands each row to its holder's setData, which rebuilds everything from the item
 * because holders are reused. setList records the recruit project current at that time.
 * updateComment and updateViewed change an Apply inside the rows and redraw just the rows that
 * hold it. The apply, fair and count holders are nested rather than inner classes, so they do not
 * reach the adapter's state.
 */
package com.norvozo.app.hall.home

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.business.manager.RecruitProjectDataManager
import com.norvozo.app.databinding.ApplyItemBinding
import com.norvozo.app.databinding.CompanyHallItemApplyBinding
import com.norvozo.app.databinding.CompanyHallItemApplyCountChartBinding
import com.norvozo.app.databinding.CompanyHallItemBannerBinding
import com.norvozo.app.databinding.CompanyHallItemBannerSingleBinding
import com.norvozo.app.databinding.CompanyHallItemChartBinding
import com.norvozo.app.hall.MainActivity
import com.norvozo.app.hall.dialog.RecruitProjectListDialog
import com.norvozo.app.user.net.UserNetApi
import com.tool.common.entity.Apply
import com.tool.common.entity.ApplyComment
import com.tool.common.entity.ApplyCount
import com.tool.common.entity.ApplyCountItem
import com.tool.common.entity.Banner
import com.tool.common.entity.CompanyHallItem
import com.tool.common.entity.RecruitProject
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.SchemeUtils
import com.xuexiang.xui.widget.banner.widget.banner.BannerItem
import kotlin.jvm.internal.Ref
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

/**
 * 企业主页>大厅 列表。A row's view type is its CompanyHallItem.mType, as CompanyHallPresenter and
 * CompanyHallFragment build them: 1 notice of the recruit project, 2 banners, 3 single banner,
 * 4 delivery curve, 5 inbox of applications, 6 latest dual-select fairs, 7 counts of the
 * applicants. Every row takes the whole width.
 */
class CompanyHallAdapter(data: MutableList<CompanyHallItem>?) :
    BaseQuickAdapter<CompanyHallItem, BaseViewHolder>(-1, data) {

    /** Runs after the user has picked another recruit project in the notice row. */
    var selectProjectAction: (() -> Unit)? = null

    /** The recruit project that the rows were last set for. */
    private var recruitProject: RecruitProject? = null

    /**
     * Returns the project saved by setList, which can lag behind the manager's current selection
     * until the next setList.
     */
    fun getRecruitProject(): RecruitProject? = recruitProject

    /**
     * Every position answers 1, whatever its type.
     */
    fun getSpanSize(position: Int): Int = 1

    /**
     * The selection is read before the rows are replaced, so getRecruitProject matches the rows
     * just set.
     */
    override fun setList(list: Collection<CompanyHallItem>?) {
        recruitProject = RecruitProjectDataManager.ins.curSelItem
        super.setList(list)
    }

    /**
     * The row's own mType is the view type, so onCreateDefViewHolder has to know every value used.
     */
    override fun getDefItemViewType(position: Int): Int = data[position].mType

    /**
     * The layout id given to the base adapter is -1 because every holder is built here. An unknown
     * type gets an empty View whose setData does nothing.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> NoticeHolder(inflater.inflate(R.layout.company_hall_item_notice, parent, false))
            2 -> BannerHolder(CompanyHallItemBannerBinding.inflate(inflater, parent, false))
            3 -> SingleBannerHolder(CompanyHallItemBannerSingleBinding.inflate(inflater, parent, false))
            4 -> ChartHolder(CompanyHallItemChartBinding.inflate(inflater, parent, false))
            5 -> ApplyItemHolder(CompanyHallItemApplyBinding.inflate(inflater, parent, false))
            // The fair list is a plain RecyclerView made in code: full width, as tall as its
            // content, with a vertical LinearLayoutManager.
            6 -> SxhHolder(RecyclerView(parent.context).apply {
                layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
                )
                layoutManager = LinearLayoutManager(parent.context)
            })
            7 -> ApplyCountHolder(CompanyHallItemApplyCountChartBinding.inflate(inflater, parent, false))
            else -> BaseItemHolder(View(parent.context))
        }
    }

    /**
     * Every holder made above is a BaseItemHolder, so each row is bound through setData; the safe
     * cast only skips any other holder.
     */
    override fun convert(holder: BaseViewHolder, item: CompanyHallItem) {
        (holder as? BaseItemHolder)?.setData(item)
    }

    /** The comments of one application changed (EventMessage 10001). */
    fun updateComment(resumeId: String, comments: MutableList<ApplyComment>) {
        updateApply(resumeId) { it.comment = comments }
    }

    /** An application was looked at (EventMessage 10003). */
    fun updateViewed(resumeId: String, viewed: Boolean) {
        updateApply(resumeId) { it.is_viewed = viewed }
    }

    /**
     * Looks in every row for the first Apply with the given id, changes it in place and redraws
     * that row. Rows without mApply or without a match are skipped. Positions shift by the header
     * count: with one header, a match in data[2] redraws adapter position 3.
     */
    private fun updateApply(resumeId: String, change: (Apply) -> Unit) {
        data.forEachIndexed { index, item ->
            val apply = item.mApply?.firstOrNull { it.id == resumeId } ?: return@forEachIndexed
            change(apply)
            notifyItemChanged(index + headerLayoutCount)
        }
    }

    /**
     * The default setData does nothing, which the blank holder for an unknown type relies on.
     */
    open class BaseItemHolder(view: View) : BaseViewHolder(view) {
        open fun setData(item: CompanyHallItem) {}
    }

    /**
     * A missing banner does nothing. Otherwise the link is opened, the click is logged with its
     * position, and it is reported under the banner id with the type "ad".
     */
    private fun openBanner(banner: Banner?, position: Int) {
        banner ?: return
        SchemeUtils.openPage(banner.link_url, context)
        GPLogger.companyHallBannerClickLog(banner, position)
        UserNetApi.clickReport(banner.id, "ad")
    }

    /**
     * The recruit project the hall shows, who runs it and since when; a tap on "切换" picks another
     * project.
     */
    inner class NoticeHolder(view: View) : BaseItemHolder(view) {
        private val tvProject: TextView = view.findViewById(R.id.tvProject)
        private val tvSwitch: TextView = view.findViewById(R.id.tvSwitch)
        private val llNotice: LinearLayout = view.findViewById(R.id.llNotice)

        override fun setData(item: CompanyHallItem) {
            // Reads the manager's current selection directly, not the project saved by setList.
            tvProject.text = RecruitProjectDataManager.ins.curSelItem.project_name
            tvSwitch.setOnClickListener {
                // After a pick in the dialog, the adapter's selectProjectAction runs if it is set.
                RecruitProjectListDialog.show(it.context) { selectProjectAction?.invoke() }
            }
            // Cleared first because the holder may have shown another row before.
            llNotice.removeAllViews()
            item.mHomeData?.forEach { homeData ->
                val text = if (homeData.biz_type == "_other") {
                    listOfNotNull(
                        homeData._project_creator?.let { "负责人：$it" },
                        homeData._recruitment_time?.let { "招聘时间：$it" },
                        homeData._create_time?.let { "创建时间：$it" }
                    ).joinToString("  ")
                } else {
                    homeData.title.orEmpty()
                }
                // An empty line, such as an "_other" entry with all three fields null, adds no
                // view.
                if (text.isEmpty()) return@forEach
                llNotice.addView(TextView(itemView.context).apply {
                    this.text = text
                    setPadding(0, 8, 0, 8)
                    // Only entries with a link react to a tap.
                    if (!homeData.link_url.isNullOrEmpty()) {
                        setOnClickListener { SchemeUtils.openPage(homeData.link_url, context) }
                    }
                })
            }
        }
    }

    inner class BannerHolder(private val binding: CompanyHallItemBannerBinding) :
        BaseItemHolder(binding.root) {
        override fun setData(item: CompanyHallItem) {
            val banners = item.mBanner.orEmpty()
            // Each banner becomes a BannerItem with its content_url as image, and scrolling starts
            // once the source is set.
            binding.topBanner.setSource(banners.map { BannerItem().also { b -> b.imgUrl = it.content_url } })
                .startScroll()
            // getOrNull keeps a position past the end of the list from failing; openBanner then
            // does nothing.
            binding.topBanner.setOnItemClickListener { _, _, position ->
                openBanner(banners.getOrNull(position), position)
            }
        }
    }

    inner class SingleBannerHolder(private val binding: CompanyHallItemBannerSingleBinding) :
        BaseItemHolder(binding.root) {
        override fun setData(item: CompanyHallItem) {
            // Only the first banner is shown. With none, the image gets a null URL and a click
            // does nothing.
            val banner = item.mBanner?.firstOrNull()
            LoadPicUtils.loadPortraitFitWH(binding.ivImage, banner?.content_url,
                R.drawable.bg_round_rect_eeeeee_6radius)
            binding.root.setOnClickListener { openBanner(banner, 0) }
        }
    }

    /**
     * One page per curve (CompanyChartPagerAdapter), with its title in the indicator and its total
     * above the pages.
     */
    inner class ChartHolder(private val binding: CompanyHallItemChartBinding) :
        BaseItemHolder(binding.root) {
        /**
         * These are built once per holder, and setData only refills them. titles and totals are
         * parallel lists: index i belongs to page i.
         */
        private val pagerAdapter = CompanyChartPagerAdapter()
        private val titles = ArrayList<String>()
        private val totals = ArrayList<Int>()
        private val navigator = CommonNavigatorFactory(binding.root)()

        init {
            binding.viewPager.adapter = pagerAdapter
            binding.magicIndicator.navigator = navigator.apply {
                adapter = object : CommonNavigatorAdapter() {
                    // Read on each refresh, so notifyDataSetChanged picks up a new number of
                    // titles.
                    override fun getCount(): Int = titles.size

                    override fun getTitleView(context: Context, index: Int): IPagerTitleView =
                        CompanyChartTitleView(context).apply {
                            text = titles[index]
                            selectedColor = Color.parseColor("#2D93FA")
                            normalColor = Color.parseColor("#999999")
                            // A tapped title selects its page.
                            setOnClickListener { binding.viewPager.currentItem = index }
                        }

                    // No indicator is drawn under the titles.
                    override fun getIndicator(context: Context): IPagerIndicator? = null
                }
            }
            // Keeps the title strip in step with the pager's scrolling.
            ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
            binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    showTotal(position)
                }
            })
        }

        private fun showTotal(position: Int) {
            // A page with no total, as when there are no curves, shows 0.
            binding.tvTotal.text = (totals.getOrNull(position) ?: 0).toString()
        }

        override fun setData(item: CompanyHallItem) {
            val curves = item.mDeliveryCurve?.data.orEmpty()
            titles.clear()
            totals.clear()
            // Each curve adds its title and apply_number to the lists and becomes one page. Its x
            // values are the detail indexes, its y values the counts, labelled by the dates. For
            // example, counts 3, null and 5 give the points (0,3), (1,0) and (2,5).
            val params = curves.mapIndexed { index, curve ->
                titles.add(curve.title.orEmpty())
                totals.add(curve.apply_number ?: 0)
                val details = curve.data.orEmpty()
                CompanyChartPagerAdapter.Param(
                    curve.title.orEmpty(),
                    index,
                    details.map { it.date.orEmpty() },
                    ArrayList(details.mapIndexed { i, d -> Entry(i.toFloat(), (d.apply_number ?: 0).toFloat()) })
                )
            }
            pagerAdapter.setParams(params)
            navigator.notifyDataSetChanged()
            // The pager may stay on the same page, so no page change fires; the total is therefore
            // set here.
            showTotal(binding.viewPager.currentItem)
        }
    }

    /**
     * The inbox: the latest applications; "more" opens the talent tab.
     */
    class ApplyItemHolder(private val binding: CompanyHallItemApplyBinding) :
        BaseItemHolder(binding.root) {
        /**
         * applies is refilled on each bind, while selectedApplies is kept for the holder's whole
         * life.
         */
        private val applies = ArrayList<Apply>()
        private val selectedApplies = ArrayList<Apply>()

        override fun setData(item: CompanyHallItem) {
            applies.clear()
            item.mApply?.let { applies.addAll(it) }
            // Acts only when the context is a MainActivity.
            binding.tvMoreApply.setOnClickListener { (it.context as? MainActivity)?.toApply() }
            binding.llApplyList.removeAllViews()
            val inflater = LayoutInflater.from(binding.root.context)
            // The holder is wrapped in a Ref.ObjectRef and passed, with both lists, to each row's
            // ApplyItemClickListener. onApplyItemClick takes such a Ref and falls back to its
            // itemView's context.
            val holder = Ref.ObjectRef<ApplyItemHolder>().also { it.element = this }
            applies.forEach { apply ->
                val itemBinding = ApplyItemBinding.inflate(inflater, binding.llApplyList, false)
                bindApply(itemBinding, apply)
                itemBinding.root.setOnClickListener(
                    ApplyItemClickListener(itemBinding, applies, selectedApplies, holder, apply)
                )
                binding.llApplyList.addView(itemBinding.root)
            }
        }

        companion object {
            fun bindApply(binding: ApplyItemBinding, apply: Apply) {
                // Falls back to the user name when the resume has no full name.
                binding.tvUserName.text = apply.resume_full_name ?: apply.user_name
                binding.tvApplyJobName.text = apply.apply_job_name
                binding.tvApplyTime.text = apply.apply_time
                binding.tvApplyEducationInfo.text = apply.apply_education_info
                binding.tvApplyWorkInfo.text = apply.apply_work_info
                binding.tvCombinationText.text = apply.combination_text
                // The seen mark shows only for true; null and false both hide it.
                binding.ivViewed.visibility = if (apply.is_viewed == true) View.VISIBLE else View.GONE
                LoadPicUtils.loadPortraitFitWH(binding.ivHead, apply.resume_show_avatar)
                binding.rvTag.layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                // Tags and comments are passed as new mutable copies, or null when missing.
                binding.rvTag.adapter = CompanyApplyTagAdapter(apply.tags?.toMutableList())
                binding.rvComment.layoutManager =
                    LinearLayoutManager(binding.root.context, LinearLayoutManager.HORIZONTAL, false)
                binding.rvComment.adapter = CompanyApplyCommentAdapter(apply.comment?.toMutableList())
            }

            /**
             * Opens the application's resume and marks it as looked at; each opened application
             * is kept once in selectedApplies.
             */
            fun onApplyItemClick(
                binding: ApplyItemBinding,
                applies: ArrayList<Apply>,
                selectedApplies: ArrayList<Apply>,
                holder: Ref.ObjectRef<ApplyItemHolder>,
                apply: Apply,
                v: View?
            ) {
                // A click on an Apply no longer in the current list is ignored. Otherwise the
                // Apply is kept once, marked as looked at, and its row redrawn before the resume
                // opens. The clicked view's context is used first, the holder's view second.
                if (!applies.contains(apply)) return
                if (!selectedApplies.contains(apply)) selectedApplies.add(apply)
                apply.is_viewed = true
                bindApply(binding, apply)
                SchemeUtils.openPage(apply.resume_url, v?.context ?: holder.element?.itemView?.context)
            }
        }
    }

    /** The latest dual-select fairs. */
    class SxhHolder(private val recycler: RecyclerView) : BaseItemHolder(recycler) {
        /**
         * One fair adapter per holder; each bind replaces its items.
         */
        private val sxhAdapter = CompanyHallSxhAdapter(null)

        init {
            recycler.adapter = sxhAdapter
        }

        override fun setData(item: CompanyHallItem) {
            sxhAdapter.setList(item.mSxh)
        }
    }

    /** Who applied: gender in the pie chart, and the leading value of each other count. */
    class ApplyCountHolder(private val binding: CompanyHallItemApplyCountChartBinding) :
        BaseItemHolder(binding.root) {

        /**
         * The data panel shows only when the gender counts add up to more than 0. With a null
         * count only the empty panel is set, but a count with zero genders still fills the hidden
         * views.
         */
        override fun setData(item: CompanyHallItem) {
            val count = item.mApplyCount
            val hasData = count != null && sum(count.job_apply_gender) > 0
            binding.llApplyData.visibility = if (hasData) View.VISIBLE else View.GONE
            binding.llApplyNone.visibility = if (hasData) View.GONE else View.VISIBLE
            count ?: return
            val gender = count.job_apply_gender.orEmpty()
            // The first gender entry fills the male text and the second fills the female one.
            binding.tvGenderMale.text = percentText(gender.getOrNull(0), gender)
            binding.tvGenderFemale.text = percentText(gender.getOrNull(1), gender)
            // The pie gets one slice per gender entry, with missing counts as 0; invalidate
            // redraws it.
            binding.pieChart.data = PieData(PieDataSet(
                gender.map { PieEntry((it.count ?: 0).toFloat(), it.name.orEmpty()) }, ""
            ))
            binding.pieChart.invalidate()
            binding.tvApplyEdu.text = top(count.job_apply_highest_education)
            binding.tvApplyWork.text = top(count.job_apply_work_years)
            binding.tvApplyPolitical.text = top(count.job_apply_political)
            binding.tvApplySchoolTag.text = top(count.non_985)
            binding.tvApplyTopSchool.text = top(count.job_apply_highest_school)
            binding.tvApplyTopHukou.text = top(count.job_apply_hukou)
            binding.tvApplyTopLocation.text = top(count.job_apply_location)
            binding.tvApplyTopMajor.text = top(count.job_apply_highest_major)
            binding.tvApplyTopMajorCategory.text = top(count.job_apply_highest_major_category)
            // Shows the total of all work-years counts.
            binding.tvWorkNum.text = sum(count.job_apply_work_years).toString()
            fillRows(binding.llAgeList, count.job_apply_age)
            fillRows(binding.llTopList, count.job_apply_highest_school)
            // The empty note shows when there is no school list or it is empty.
            binding.llTopNone.visibility =
                if (count.job_apply_highest_school.isNullOrEmpty()) View.VISIBLE else View.GONE
            fillRows(binding.llTalentList, count.job_apply_highest_education)
        }

        /**
         * Null counts add 0.
         */
        private fun sum(items: List<ApplyCountItem>?): Int = items.orEmpty().sumOf { it.count ?: 0 }

        /**
         * Gives the name with the largest count. On a tie the first such entry wins, and an empty
         * list gives "".
         */
        private fun top(items: List<ApplyCountItem>?): String =
            items.orEmpty().maxByOrNull { it.count ?: 0 }?.name.orEmpty()

        private fun percentText(item: ApplyCountItem?, all: List<ApplyCountItem>): String {
            item ?: return ""
            val total = sum(all)
            // Integer division truncates: counts 2 and 1 give 66% and 33%, and a total of 0 gives
            // 0%.
            val percent = if (total > 0) (item.count ?: 0) * 100 / total else 0
            return "${item.name.orEmpty()} $percent%"
        }

        /**
         * Cleared first so a rebound holder does not pile up rows; each item becomes one line of
         * name and count.
         */
        private fun fillRows(container: LinearLayout, items: List<ApplyCountItem>?) {
            container.removeAllViews()
            items.orEmpty().forEach {
                container.addView(TextView(container.context).apply {
                    gravity = Gravity.CENTER_VERTICAL
                    text = "${it.name.orEmpty()}  ${it.count ?: 0}"
                })
            }
        }
    }
}
