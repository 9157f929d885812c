/*
 * Shows the details of one major, identified by the routed MAJOR_UNIQUE_CODE. initialize sets up
 * views, then listeners and the placeholder, then the observer, and only then requests the detail.
 * The view model answers with a pair of a success flag and data, which leads to one of three
 * states: detail shown, empty, or error; tapping the error layout requests again. While the page
 * scrolls, the title bar background fades in as the major title nears the bar, and the floating
 * page title fades out by the same amount. The last rendered detail supplies the keywords passed
 * to the recommended job list.
 */
package com.norvozo.module_job.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.view.View
import android.view.ViewTreeObserver

import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_job.databinding.JobActivityMajorDetailBinding
import com.norvozo.module_job.entity.param.MajorDetailParam
import com.norvozo.module_job.entity.result.MajorDetailData
import com.norvozo.module_job.viewmodel.MajorDetailViewModel
import com.norvozo.ui_base_module.view.placeholder.layout.GPPlaceHolderManager
import com.norvozo.util_base_module.utils.BigDecimalUtils
import com.norvozo.util_base_module.utils.BitmapUtil
import com.norvozo.util_base_module.utils.OnClickNoFastListener
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.invisible
import com.tool.common.expandfun.visible
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.util.ViewUtils

@Route(path = "/MajorDetailActivity/service")
@FitBatterySelf
class MajorDetailActivity : BaseMVVMActivity<MajorDetailViewModel>() {

    @Autowired(name = "MAJOR_UNIQUE_CODE")
    @JvmField
    var unique_code: String? = null

    /**
     * Set only in renderDetail; while it is null, buildKeywordList gives three empty strings.
     */
    private var majorDetail: MajorDetailData? = null
    /**
     * Reference offset measured once after the first layout; the scroll listener does nothing
     * while it is still 0, which also avoids dividing by zero.
     */
    private var titleHeight = 0
    // 首次访问时创建布局并设置为页面内容
    private val bindingLazy: JobActivityMajorDetailBinding by lazy {
        JobActivityMajorDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Created in bindListeners; until then every placeholderManager?. call does nothing.
     */
    private var placeHolderManager: GPPlaceHolderManager? = null

    override fun initialize() {
        // bindListeners must run before initData, because the render methods need the placeholder
        // manager that it creates.
        initView()
        bindListeners()
        observeData()
        initData()
    }

    private fun initData() {
        requestDetail()
    }

    private fun initView() {
        BatteryFitUtil.setStatusBarLightMode(this)
        // Starting state: transparent bar background and a fully visible page title, matching an
        // unscrolled page.
        getBinding().clTopTitleBg.alpha = 0f
        getBinding().clPageTitle.alpha = 1f

        getBinding().markTemplate.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // The listener removes itself first, so the watermark is built only once, after
                // markTemplate has a laid-out size to draw.
                getBinding().markTemplate.viewTreeObserver.removeOnGlobalLayoutListener(this)
                loadWatermark()
            }
        })
    }

    /**
     * 加载自定义背景水印
     */
    private fun loadWatermark() {
        try {
            val bitmap =
                BitmapUtil.getBitmapFromView(getBinding().markTemplate)
            val watermarkDrawable =
                BitmapDrawable(resources, bitmap)
            // Only vertical tiling is set, so the captured bitmap repeats down the background.
            watermarkDrawable.setTileModeY(Shader.TileMode.REPEAT)
            getBinding().ivWatermark.background = watermarkDrawable
        } catch (ex: Exception) {
        }
    }

    private fun buildKeywordList(): ArrayList<String> {
        // The order is degree, category, name; missing values become empty strings, never null.
        return arrayListOf<String>(
            majorDetail?.degree ?: "",
            majorDetail?.category ?: "",
            majorDetail?.name ?: "",
        )
    }

    private fun measureTitleOffset(): Int {
        // Gives what ViewUtils computes for the title bar and the major title; it is measured once
        // to set titleHeight and then on every scroll.
        return ViewUtils.getSecondViewTopSpaceOfFirstViewBottom(
            getBinding().commonTitleView,
            getBinding().tvMajorTitle
        )
    }

    private fun getBinding(): JobActivityMajorDetailBinding {
        return bindingLazy
    }

    @SuppressLint("SetTextI18n")
    private fun bindListeners() {
        placeHolderManager = GPPlaceHolderManager(
            this,
            getBinding().nestedScrollView,
        )
        placeHolderManager?.errorLayout?.setOnClickListener(object : OnClickNoFastListener() {
            override fun onNoFastClick(v: View?) {
                requestDetail()
            }

        })
        getBinding().commonTitleView.setLeftIconClickAction {
            onBackPressed()
        }

        getBinding().commonTitleView.viewTreeObserver.addOnGlobalLayoutListener(object :
            ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                getBinding().commonTitleView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                // The offset at first layout, before any scroll, is the full distance the fade is
                // scaled against.
                titleHeight = measureTitleOffset()
            }
        })
        getBinding().nestedScrollView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val offsetRelative = measureTitleOffset()
            if (titleHeight > 0) {
                // 标题栏背景透明度随剩余偏移量变化，页面标题与之互补
                if (offsetRelative <= 0) {
                    getBinding().clTopTitleBg.alpha = 1f
                    getBinding().clPageTitle.alpha = 0f
                } else {
                    // Example: titleHeight 100 and offset 30 give 0.3 from the division, so the
                    // bar alpha is 0.7 and the page title alpha is 0.3; both are clamped to 0..1.
                    getBinding().clTopTitleBg.alpha =
                        (1 - BigDecimalUtils.divide(offsetRelative, titleHeight, 1)).coerceAtLeast(0f)
                            .coerceAtMost(1f)
                    getBinding().clPageTitle.alpha =
                        (1 - getBinding().clTopTitleBg.alpha).coerceAtLeast(0f)
                            .coerceAtMost(1f)
                }
            }
        })
        getBinding().tvRecJob.text = "查看国聘岗位推荐>"
        getBinding().tvRecJob.setOnClickListener {
            // The page title passed on is the link text without its trailing ">".
            openRecJobList("查看国聘岗位推荐")
        }
    }

    private fun openRecJobList(pageTitle: String) {
        startActivity(
            Intent(this, JobCardListRecActivity::class.java).apply {
                // The keyword list is built at click time, so it reflects the most recently
                // rendered detail.
                putExtra("page_title", pageTitle)
                this.putStringArrayListExtra(
                    JobCardListRecActivity.SUB_JOB_KEYWORD,
                    buildKeywordList()
                )
            }
        )
    }

    private fun observeData() {
        mViewModel?.let { vm ->
            vm.majorDetailLiveData.observe(
                this,
                Observer {
                    // first is the success flag and second is the data; a null event gives a null
                    // flag and is treated as an error.
                    val reqSuccess = it?.first
                    val detailResult = it?.second
                    if (reqSuccess == true) {
                        if (detailResult != null) {
                            //专业数据需要存储
                            renderEmpty(false)
                            renderDetail(detailResult)
                        } else {
                            renderEmpty(true)
                        }
                    } else {
                        renderError()
                    }

                }
            )
        }
    }

    /**
     * The scroll view is made invisible and keeps its space, while the recommendation link is
     * removed from the layout.
     */
    private fun renderEmpty(isEmpty: Boolean) {
        if (isEmpty) {
            getBinding().nestedScrollView.invisible()
            getBinding().tvRecJob.gone()
            placeHolderManager?.showEmptyScene()
        } else {
            getBinding().nestedScrollView.visible()
            getBinding().tvRecJob.visible()
            placeHolderManager?.dismiss()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun renderDetail(majorDetailData: MajorDetailData) {
        this.majorDetail = majorDetailData
        // Example: code "0101" and name "Philosophy" give "0101 Philosophy"; an empty code gives
        // just the name.
        val title = if (!TextUtils.isEmpty(majorDetailData.code)) {
            "${majorDetailData.code} ${majorDetailData.name}"
        } else {
            majorDetailData.name
        }
        getBinding().tvMajorTitle.setText(title)
        getBinding().tvTitleFloat.text = title
        // Each optional field below follows the same rule: shown with its label prefix when not
        // empty, otherwise gone.
        if (!TextUtils.isEmpty(majorDetailData.disciplines)) {
            getBinding().tvSubjectCategory.visible()
            getBinding().tvSubjectCategory.text =
                "学科门类：" + majorDetailData.disciplines
        } else {
            getBinding().tvSubjectCategory.gone()
        }
        if (!TextUtils.isEmpty(majorDetailData.category)) {
            getBinding().tvMajorCategory.visible()
            getBinding().tvMajorCategory.text =
                "专业类（一级学科）：" + majorDetailData.category
        } else {
            getBinding().tvMajorCategory.gone()
        }
        if (!TextUtils.isEmpty(majorDetailData.degree)) {
            getBinding().tvDegree.visible()
            getBinding().tvDegree.text =
                "学位授予门类：" + majorDetailData.degree
        } else {
            getBinding().tvDegree.gone()
        }
        if (!TextUtils.isEmpty(majorDetailData.year)) {
            getBinding().tvStudyTime.visible()
            getBinding().tvStudyTime.text =
                "修业年限：" + majorDetailData.year
        } else {
            getBinding().tvStudyTime.gone()
        }
        // An empty recommendation shows the empty-description layout in its place.
        if (!TextUtils.isEmpty(majorDetailData.recommend)) {
            getBinding().tvDescribeContent.visible()
            getBinding().clEmptyDescribleContent.gone()
            getBinding().tvDescribeContent.text =
                majorDetailData.recommend
        } else {
            getBinding().tvDescribeContent.gone()
            getBinding().clEmptyDescribleContent.visible()
        }
    }

    /**
     * Shows the placeholder's error scene, whose click listener from bindListeners calls
     * requestDetail again.
     */
    private fun renderError() {
        getBinding().nestedScrollView.invisible()
        getBinding().tvRecJob.gone()
        placeHolderManager?.showErrorScene()
    }


    private fun requestDetail() {
        // Builds a new parameter on every call, including retries, carrying only unique_code,
        // which stays null when the route gave none.
        mViewModel?.getMajorDetail(
            MajorDetailParam().apply {
                this.unique_code = this@MajorDetailActivity.unique_code
            }
        )
    }
}
