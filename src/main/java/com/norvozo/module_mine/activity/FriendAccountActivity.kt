/*
 * Shows the friend-account screen as two swipeable tabs, one for accounts the user opened and one
 * for accounts received. Each tab is backed by its own fragment in a ViewPager2 that is tied to a
 * MagicIndicator tab bar. initialize wires the back button, navigator and pager first, then
 * observes the view model's two list LiveData, then adds the fragments and picks the starting page
 * from tab. The navigator adapter builds the title views and records them in titleViews, and the
 * observers later rewrite those titles with each list's size. Activity results are handed on to
 * every fragment that is currently added.
 */
package com.norvozo.module_mine.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_mine.databinding.ActivityFriendAccountBinding
import com.norvozo.module_mine.fragment.FriendAccReceiveFragment
import com.norvozo.module_mine.fragment.FriendAccSelfFragment
import com.norvozo.module_mine.viewmodel.FriendAccViewModel
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.base.BaseVpAdapter
import com.tool.common.entity.FriendAccountListData
import com.tool.common.ui.AlonePagerIndicator
import com.tool.common.ui.ViewPager2Helper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

@Route(path = "/FriendAccountActivity/service")
class FriendAccountActivity : BaseMVVMActivity<FriendAccViewModel>() {

    /**
     * The first read of binding also sets its root as the content view, so the layout appears only
     * once something accesses binding.
     */
    private val binding: ActivityFriendAccountBinding by lazy {
        ActivityFriendAccountBinding.inflate(layoutInflater).apply { setContentView(root) }
    }

    /**
     * MagicIndicator相关
     */
    private val commonNavigator: CommonNavigator by lazy {
        CommonNavigator(this@FriendAccountActivity).apply {
            isAdjustMode = true
        }
    }

    private val navigatorAdapter: TabNavigatorAdapter by lazy { TabNavigatorAdapter() }

    /**
     * ViewPager相关
     */
    private val vpAdapter: BaseVpAdapter by lazy { BaseVpAdapter(this@FriendAccountActivity) }
    /**
     * The order here fixes the page order: index 0 is the opened list and index 1 the received
     * list. This matches the fragment order in initData and the indexes used by the two title
     * updaters.
     */
    private val titles = arrayListOf("我开通的", "我收到的")
    /**
     * getTitleView appends to this list in creation order, so indexes 0 and 1 are the title views
     * that the updaters rewrite.
     */
    private val titleViews = arrayListOf<SimplePagerTitleView>()
    private val fragments = arrayListOf<BaseFragment>()

    @JvmField
    @Autowired(name = "tab")
    var tab = 1 // 默认选中第一个

    /**
     * initView must run before initData, because it attaches vpAdapter to the pager; initData then
     * fills that adapter and may move currentItem.
     */
    override fun initialize() {
        initView()
        observeAccountLiveData()
        initData()
    }


    private fun initData(){
        fragments.add(FriendAccSelfFragment.getInstance(Bundle()))
        fragments.add(FriendAccReceiveFragment.getInstance(Bundle()))

        // With only two pages, a limit of 1 keeps the page beside the current one alive, so both
        // fragments stay created while swiping.
        binding.view2Pager.offscreenPageLimit = 1
        vpAdapter.setNewFragments(fragments)

        // Example: tab = 2 selects page index 1, the received list. tab = 1, or any other number,
        // leaves the pager on index 0.
        if(tab == 2){
            binding.view2Pager.currentItem = 1
        }
    }

    private fun initView() {
        binding.ivBack.setOnClickListener { finishOnBack() }
        binding.tvTitle.text = "亲友账号"

        commonNavigator.adapter = navigatorAdapter
        binding.magicIndicator.navigator = commonNavigator
        // After this binding, swipes on the pager move the indicator; clicks on a title set the
        // page themselves in getTitleView.
        ViewPager2Helper.bind(binding.magicIndicator, binding.view2Pager)
        binding.view2Pager.adapter = vpAdapter
    }


    /**
     * Supplies one title per entry in titles and a single red underline indicator, and appends
     * each title view it creates to titleViews.
     */
    inner class TabNavigatorAdapter : CommonNavigatorAdapter() {
        override fun getCount(): Int = titles.size

        override fun getIndicator(context: Context): IPagerIndicator {
            return AlonePagerIndicator(context).apply {
                lineHeight = DisplayUtil.dip2px(3f).toFloat()
                roundRadius = DisplayUtil.dip2px(1f).toFloat()
                xOffset = -12f
                yOffset = 0f
                setColors(
                    AlonePagerIndicator.ColorGradient(
                        Color.parseColor("#e01616"),
                        Color.parseColor("#e01616")
                    )
                )
                mode = AlonePagerIndicator.MODE_WRAP_CONTENT
            }
        }

        @SuppressLint("SetTextI18n")
        override fun getTitleView(context: Context, index: Int): IPagerTitleView {
            return SimplePagerTitleView(context).apply {
                // Every title starts with a count of 0 until the matching LiveData delivers a
                // list.
                text = "${titles[index]}（0）"
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                normalColor = Color.parseColor("#333333")
                selectedColor = Color.parseColor("#e01616")

                setOnClickListener {
                    binding.view2Pager.setCurrentItem(index, true)
                }
                titleViews.add(this)
            }
        }

    }

    /**
     * 监听各类账号列表数据
     */
    @SuppressLint("SetTextI18n")
    private fun observeAccountLiveData() {
        // Each LiveData feeds one tab's count. If mViewModel is null, no observer is added and
        // both titles keep their 0.
        mViewModel?.grantFriendAccountsLiveData?.observe(this) {
            updateOwnedTabTitle(it)
        }
        mViewModel?.receiveFriendAccountsLiveData?.observe(this) {
            updateReceivedTabTitle(it)
        }
    }

    /**
     * 更新“我开通的”tab的title
     */
    @SuppressLint("SetTextI18n")
    private fun updateOwnedTabTitle(data: FriendAccountListData?) {
        if (data == null) {
            return
        }
        // A null list counts as 0. For example, three entries give the title 我开通的（3）.
        val count = data.list?.size ?: 0
        // getOrNull leaves the title alone if the first title view has not been created yet.
        titleViews.getOrNull(0)?.text = "${titles[0]}（${count}）"
    }

    /**
     * 更新“我收到的”tab的title
     */
    @SuppressLint("SetTextI18n")
    private fun updateReceivedTabTitle(data: FriendAccountListData?) {
        if (data == null) {
            return
        }
        val count = data.list?.size ?: 0
        // Same rule as the first tab, applied to the title view at index 1.
        titleViews.getOrNull(1)?.text = "${titles[1]}（${count}）"
    }


    private fun finishOnBack() {
        finish()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are forwarded only to fragments that are currently added to the activity.
        fragments.forEach {
            if (it.isAdded) {
                it.onActivityResult(requestCode, resultCode, data)
            }
        }
    }
}
