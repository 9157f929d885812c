/*
 * Bottom-aligned dialog where the user picks a recipient from one or two lists that share one
 * search box: the 面试中 list always, and the 等候中 list when the user info has t equal to 2. setData
 * builds one SendScopeView per list. It hands each view its scope number, a provider that reads
 * the current search text and a shared selection callback, then sets up the ViewPager and the tab
 * indicator, so it has to run once before show. A pick in either page clears the other page's
 * selection, closes the dialog and passes the scope and item to scopeSelAction.
 */
package com.norvozo.app.business.videointerview.chat

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.databinding.DialogInterviewChatSendScopeBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.ui.KeyboardUtils
import com.tool.common.util.optional.Action2
import com.tool.common.util.optional.Func0
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class ChatSendScopeDialog(context: Context) : CommonDialog(context,R.style.ChatSendScopeDialog) {

    /**
     * First access inflates the layout and sets it as the dialog's content; initView, called from
     * init, makes this first access, so the content exists from construction on.
     */
    private val binding: DialogInterviewChatSendScopeBinding by lazy {
        val d = DialogInterviewChatSendScopeBinding.inflate(layoutInflater)
        setContentView(d.root)
        return@lazy d
    }
    private var userInfo: InterviewUserInfo? = null
    private val titles = ArrayList<String>()
    private val pages = ArrayList<SendScopeView>()
    /**
     * Reads the search box each time it is called, so a page gets whatever text is there at that
     * moment, or null if the text is null.
     */
    private val keywordProvider by lazy { Func0 {
        return@Func0 binding.edit.text?.toString()
    } }
    private val selectActionProvider by lazy {
        // t1 is the scope number the page received in setData (1 or 2); with only one page, a pick
        // in scope 1 looks up index 1, finds nothing and clears nothing.
        Action2<Int,SendScopeView.ScopeItemModel?>{t1: Int?, t2: SendScopeView.ScopeItemModel? ->
            if(t1==1){
                //面试中选择, 清除等候中的选择
                pages.getOrNull(1)?.clearSelect()
            }else{
                //等候中选择, 清除面试中的选择
                pages.getOrNull(0)?.clearSelect()
            }
            // Closes before reporting, and the overridden dismiss also hides the keyboard.
            dismiss()
            scopeSelAction?.call(t1,t2)
        }
    }

    var scopeSelAction : Action2<Int, SendScopeView.ScopeItemModel?>? = null

    init {
        initView()
    }

    private fun initView(){
        binding.tvClose.setOnClickListener {
            dismiss()
        }

        binding.edit.setOnEditorActionListener { v, actionId, event ->
            if(actionId==EditorInfo.IME_ACTION_SEARCH){
                // Only the visible page reloads on a search; returning true consumes the action.
                pages[binding.viewPager.currentItem].autoRefresh()
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        binding.root.viewTreeObserver?.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Removed right away so the height is adjusted only on the first layout pass.
                binding.root.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                val parent = binding.wholeBg
                ( parent.layoutParams )?.apply {
                    // Makes the background fill the root minus 55dp; for example, a 2000px root at
                    // 3px per dp gives 1835px.
                    height = binding.root.height - com.norvozo.util_base_module.utils.DisplayUtil.dip2px(
                        55f
                    )
                }
            }

        })
    }

    private fun setUpPager(){
        binding.viewPager.adapter = SimplePagerAdapter()
        val navigator = CommonNavigator(context)
        navigator.isAdjustMode = true
        navigator.isSkimOver = true
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }
            // Pixel size of one dp, used to make the indicator 2dp tall and 120dp wide with a 1dp
            // corner radius.
            val dp = DisplayUtil.dip2px(1f)

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = 2*dp.toFloat()
                indicator.lineWidth = 120*dp.toFloat()
                indicator.roundRadius = dp.toFloat()
                indicator.setColors(Color.parseColor("#026fff"))
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(
                    context
                )
                colorTransitionPagerTitleView.text = titles[index]
                colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#999999")
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#026fff")
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.viewPager.setCurrentItem(index,true)
                }
                return colorTransitionPagerTitleView
            }
        }

        binding.magicIndicator.setNavigator(navigator)
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object:ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                // Clearing the text first means keywordProvider returns an empty string while the
                // newly shown page refreshes.
                binding.edit.setText("")
                pages.get(binding.viewPager.currentItem).refreshData()
            }
        })

    }

    /**
     * Pages live in the pages list and are never recreated; each page is returned as its own key,
     * so isViewFromObject only has to compare the view with it.
     */
    inner class SimplePagerAdapter : PagerAdapter() {

        override fun getCount(): Int {
            return  pages.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }


        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(pages.get(position))
        }


        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val v = pages.get(position)
            // The check stops a page that is still attached from being added a second time.
            if(container.indexOfChild(v)==-1){
                container.addView(pages.get(position))
            }
            return v
        }

    }

    override fun dismiss() {
        KeyboardUtils.closeKeyboard(context,binding.edit)
        super.dismiss()
    }
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            // Leaves 15dp of screen above the dialog, which spans the full width at the bottom.
            height = DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(15f)
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * Each call appends pages and titles again, so a second call duplicates the tabs.
     */
    fun setData(user: InterviewUserInfo?){
        userInfo = user
        pages.add(SendScopeView(context).apply {
            setData(userInfo,1,keywordProvider,selectActionProvider)
        })//默认添加面试中
        titles.add("面试中")
        // The second list is added only when t is 2; any other value, or null user info, leaves a
        // single tab.
        if(userInfo?.t==2){//面试中/等候中
            pages.add(SendScopeView(context).apply {
                setData(userInfo,2,keywordProvider,selectActionProvider)
            })
            titles.add("等候中")
        }
        setUpPager()
    }

    override fun show() {
        super.show()
        // Clears the search and reloads every page, so each showing starts with an empty keyword.
        binding.edit.setText("")
        pages.forEach {
            it.autoRefresh()
        }
    }
}
