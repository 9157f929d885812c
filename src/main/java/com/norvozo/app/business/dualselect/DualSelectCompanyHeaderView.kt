/*
 * A header view for a company's job list that shows the company name, tags and logo, a search box
 * and a filter toggle. The binding is inflated in a property initializer, which runs before either
 * constructor body, so initListeners always finds its views. Search submissions and filter taps
 * are forwarded through companion helpers to the searchAction and filterAction fields, and stay
 * silent while those are null. Callers set the actions, then pass the company to setData and the
 * current filter count to updateFilter.
 */
package com.norvozo.app.business.dualselect

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.norvozo.app.R
import com.norvozo.app.databinding.DualSelectCompanyHeaderViewBinding
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.entity.CompanyInfo
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.util.optional.Action1

class DualSelectCompanyHeaderView : FrameLayout {

    var searchAction: Action1<String>? = null

    var filterAction: Action0? = null

    /**
     * Passing true attaches the inflated layout directly under this FrameLayout.
     */
    private val binding = DualSelectCompanyHeaderViewBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Both dp values are converted to pixels once per view instance and reused on every setData
     * call.
     */
    private val cornerRadius = DisplayUtil.dip2px(4f)
    private val logoSize = DisplayUtil.dip2px(60f)

    constructor(context: Context) : super(context) {
        initListeners()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initListeners()
    }

    private fun initListeners() {
        binding.commonEditView.setHint("请输入职位名称")
        binding.commonEditView.setSearchAction {
            notifySearch(this, it)
        }
        binding.tvFilter.setOnClickListener { view ->
            notifyFilter(this, view)
        }
    }

    fun setData(company: CompanyInfo?) {
        // A null company leaves whatever was shown before unchanged.
        if (company == null) {
            return
        }
        binding.tvCompanyName.text = company.show_name
        binding.tvNature.text = company.card_merge_text

        // logo
        val logo = company.show_logo ?: ""
        // An empty logo is swapped for a fixed non-empty model so Glide still runs a request. The
        // placeholder built from the company id and name is what shows while it loads or if it
        // fails.
        val options = Glide.with(GlobalContext.getAppContext())
            .load(if (logo.isEmpty()) "-1" else logo)
            .apply(
                RequestOptions()
                    .fitCenter()
                    .transform(RoundedCorners(cornerRadius))
            )
        // The decode is limited to a logoSize square, scaled and rounded by the options above.
        options.override(logoSize, logoSize)
            .placeholder(
                LoadPicUtils.getDrawable(
                    company.id, company.show_name, cornerRadius, 36f
                )
            )
            .into(binding.ivLogo)

    }

    @SuppressLint("SetTextI18n")
    fun updateFilter(filterCount: Int) {
        // Any positive count selects the label and shows the count, so 3 gives the label followed
        // by "·3" and a blue arrow. A count of zero or below restores the plain label and the gray
        // arrow.
        if (filterCount > 0) {
            binding.tvFilter.isSelected = true
            binding.tvFilter.text = "筛选·$filterCount"
            binding.ivFilterArrow.setImageResource(R.drawable.arrow_down_solid_blue)

        } else {
            binding.tvFilter.isSelected = false
            binding.tvFilter.text = "筛选"
            binding.ivFilterArrow.setImageResource(R.drawable.arrow_down_solid_gray)
        }
    }

    companion object {
        private fun notifySearch(
            header: DualSelectCompanyHeaderView,
            s: String
        ) {
            // If no searchAction is set, the submitted text is dropped.
            header.searchAction?.call(s)
        }

        private fun notifyFilter(
            header: DualSelectCompanyHeaderView,
            view: View
        ) {
            header.filterAction?.call()
        }
    }

}
