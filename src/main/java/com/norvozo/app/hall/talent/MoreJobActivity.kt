/*
 * Hosts a two-tab job picker in which each tab is a JobListView filtered by a different status
 * set, and it returns the tapped job to the caller as the activity result. Search text, the
 * just-look toggle and the drop-down filter conditions are all kept in the views, and
 * refreshAllViews copies them into both lists' request parameters and reloads them. Each list
 * reports its total through moreJobCountAction, which rewrites that tab's title. The keyboard
 * listener is registered in initView and removed in onDestroy, and showing the keyboard closes the
 * drop-down menu.
 */
package com.norvozo.app.hall.talent

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.norvozo.app.databinding.ActivityTalentMoreJobBinding
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.Department
import com.tool.common.entity.JobSimpleInfo
import com.tool.common.entity.ProjectCompanyData
import com.tool.common.ui.AlonePagerIndicator
import com.tool.common.ui.BoldPagerTitleView
import com.tool.common.util.ClickUtils
import com.tool.common.util.optional.Action1
import com.xuexiang.xui.utils.KeyboardUtils
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class MoreJobActivity : BaseActivity() {

    companion object {
        const val BACK_DATA_KEY = "job_select_back"
    }

    // Inflates the binding through its static inflate method and sets it as content view
    private val binding by lazy {
        (ActivityTalentMoreJobBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityTalentMoreJobBinding).also {
            setContentView(it.root)
        }
    }
    private val statusStr = arrayListOf("在线中", "不在线")

    /**
     * Holds the last reported total for each tab, in the same index order as statusStr and
     * jobViews, and appears after the dot in each title.
     */
    private val countList = arrayListOf(0, 0)

    /**
     * Filled by getTitleView so that moreJobCountAction can later update a title's text by tab
     * index.
     */
    private val simplePagerTitleViewList = SparseArray<SimplePagerTitleView>()

    /**
     * Lazy, so selectAction is already initialized when it is read here, whereas an eager
     * initializer would capture it while it is still null. Index 0 requests status 1 and index 1
     * requests statuses 0 and 2, and each list reports its total under its own index.
     */
    private val jobViews by lazy {
        arrayListOf(JobListView(this).apply {
            this.reqParam.status = arrayListOf(1)
            this.selectAction = this@MoreJobActivity.selectAction
            this.totalCountAction = Action1 {
                moreJobCountAction(it, 0)
            }
        }, JobListView(this).apply {
            this.reqParam.status = arrayListOf(0, 2)
            this.selectAction = this@MoreJobActivity.selectAction
            this.totalCountAction = Action1 {
                moreJobCountAction(it, 1)
            }
        })
    }

    /**
     * Puts the chosen job into the result intent under BACK_DATA_KEY, then closes the activity.
     */
    private val selectAction = Action1<JobSimpleInfo> {
        val data = Intent()
        data.putExtra(BACK_DATA_KEY, it)
        setResult(RESULT_OK, data)
        finish()
    }

    /**
     * Holds the nature, department and company filters. An empty first list together with null for
     * the others means no filter is applied.
     */
    private var conditionData: Triple<List<DictModel>, List<Department>?, List<ProjectCompanyData>?> =
        Triple(ArrayList(), null, null)


    private val conditionSelectView by lazy {
        JobSelectView(this).also {
            it.selectAction = Action1 { condition ->
                binding.dropdownMenu.closeMenu()
                conditionData = condition
                // The filter icon shows as selected when at least one of the three condition lists
                // is non-empty.
                binding.ivFilter.isSelected = condition.first.isNullOrEmpty().not() ||
                        condition.second.isNullOrEmpty()
                        .not() || condition.third.isNullOrEmpty().not()
                refreshAllViews()
            }
        }
    }

    private val keyboardToggleListener = KeyboardUtils.SoftKeyboardToggleListener {
        onKeyboardToggled(it)
    }

    /**
     * 初始化主界面
     */
    private fun initView() {
        binding.ivBack.setOnClickListener(::onBackClick)
        binding.commonEdit.setHint("输入职位关键词")
        binding.commonEdit.setSearchAction(::onSearchAction)
        binding.dropdownMenu.setDropDownMenu(conditionSelectView)
        binding.ivFilter.setOnClickListener(::onFilterClick)
        binding.tvJustLook.setOnClickListener(::onJustLookClick)
        setupNavigator()
        KeyboardUtils.addKeyboardToggleListener(this, keyboardToggleListener)
        refreshAllViews()
    }

    @SuppressLint("SetTextI18n")
    private fun moreJobCountAction(count: Int, index: Int) {
        // Compares against the stored value but stores it clamped, so index 0 reporting 5 gives a
        // title of the first status label followed by "·5", and a report of -3 stores and shows 0.
        if (countList[index] != count) {
            countList[index] = count.coerceAtLeast(0)
            simplePagerTitleViewList[index]
                .text = "${statusStr[index]}·${countList[index]}"
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onSearchAction(keyword: String?) {
        refreshAllViews()
    }

    private fun onFilterClick(view: View) {
        KeyboardUtils.hideSoftInputClearFocus(binding.commonEdit.getEditView())
        binding.dropdownMenu.switchMenu()
    }

    private fun onJustLookClick(view: View) {
        // Ignores rapid repeat taps, so a double tap does not flip the toggle back and reload
        // twice.
        if (ClickUtils.isFastDoubleClick(view)) return
        binding.ivSelect.isSelected = !binding.ivSelect.isSelected
        refreshAllViews()
    }

    /**
     * 设置状态栏的指示器
     */
    private fun setupNavigator() {
        binding.viewPager.adapter = SimplePagerAdapter()
        val navigator = CommonNavigator(this)
        // Adjust mode spreads the tab titles evenly across the full width.
        navigator.isAdjustMode = true
        navigator.isSkimOver = true
        // 设置状态栏的适配器
        navigator.adapter = object : CommonNavigatorAdapter() {
            val color =
                AlonePagerIndicator.ColorGradient(Color.parseColor("#FA1919"), Color.parseColor("#FF9980"))
            // One dp in pixels, so the indicator below is 3dp high, 25dp wide, has 2dp rounded
            // corners and sits 1dp off the bottom.
            val dp = DisplayUtil.dip2px(1f)

            override fun getCount(): Int {
                return statusStr.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return AlonePagerIndicator(context).apply {
                    lineHeight = dp * 3f
                    lineWidth = dp * 25f
                    roundRadius = dp * 2f
                    yOffset = dp * 1f
                    mode = AlonePagerIndicator.MODE_EXACTLY
                    setColors(color)
                }
            }

            @SuppressLint("SetTextI18n")
            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val simplePagerTitleView = BoldPagerTitleView(context).apply {
                    text = "${statusStr[i]}·${countList[i]}"
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    normalColor = Color.parseColor("#666666")
                    selectedColor = Color.parseColor("#333333")
                    // Tapping a title switches the pager to that tab with animation.
                    setOnClickListener {
                        binding.viewPager.setCurrentItem(i, true)
                    }
                }
                simplePagerTitleViewList.put(i, simplePagerTitleView)
                return simplePagerTitleView
            }
        }
        binding.indicator.navigator = navigator
        // Keeps the indicator's selection and scroll position in step with the pager's page
        // changes.
        ViewPagerHelper.bind(binding.indicator, binding.viewPager)
    }

    private fun onKeyboardToggled(isVisible: Boolean) {
        handleKeyboardVisibility(isVisible)
    }


    private fun handleKeyboardVisibility(isVisible: Boolean) {
        if (isVisible) {
            // Stops the open filter panel from staying visible while the user types.
            binding.dropdownMenu.closeMenu() // 收起下拉菜单
        }
    }

    /**
     * Both lists get the same query, so switching tabs never shows results for stale criteria.
     */
    private fun refreshAllViews() {
        jobViews.forEach { view ->
            view.reqParam.keyword =
                binding.commonEdit.getWord()?.takeIf { it.isNotEmpty() }
            // Only the just-look toggle adds an ability filter, and clearing the toggle removes
            // it.
            view.reqParam.ability = if (binding.ivSelect.isSelected) 1 else null
            view.reqParam.nature = conditionData.first.map {
                it.value ?: ""
            }.toMutableList<String?>().takeIf { it.isNotEmpty() }
            view.reqParam.department =
                conditionData.second?.map {
                    it.id ?: 0
                }?.toMutableList<Int?>()
            view.reqParam.company_id = conditionData.third?.map {
                it.company_id ?: ""
            }?.toMutableList<String?>()
            view.autoRefresh()
        }
    }

    /**
     * ViewPager的简单适配器实现
     */
    inner class SimplePagerAdapter : PagerAdapter() {
        /**
         * Pages map one-to-one onto the two prebuilt list views, which are reused instead of being
         * created per page.
         */
        override fun getCount(): Int = jobViews.size

        override fun isViewFromObject(view: View, `object`: Any): Boolean = view == `object`

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = jobViews[position]
            // Adds the view only when it is not already a child, because adding a view that
            // already has a parent would throw.
            if (container.indexOfChild(view) == -1) {
                container.addView(jobViews[position])
            }
            return view
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(jobViews[position])
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initView()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Back first closes an open filter panel, and only a second press leaves the screen.
        if (binding.dropdownMenu.isShowing) {
            binding.dropdownMenu.closeMenu()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.removeKeyboardToggleListener(keyboardToggleListener)
    }
}
