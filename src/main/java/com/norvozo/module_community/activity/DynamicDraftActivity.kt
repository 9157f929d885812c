/*
 * Shows draft lists as tabs in a ViewPager2, one DraftListFragment per tab. The router-injected
 * mType picks the tabs, and withDelIcon is forwarded to each fragment. initialize() fills the
 * parallel titles and fragments lists, builds the indicator from the titles, then hands the
 * fragments to the adapter. After the first resume, every later resume asks each fragment to
 * refresh.
 */
package com.norvozo.module_community.activity

import android.os.Bundle
import android.view.View
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.databinding.ActivityDynamicDraftBinding
import com.norvozo.module_community.fragment.DraftListFragment
import com.norvozo.module_community.viewmodel.MyDynamicViewModel
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.base.BaseVpAdapter
import com.tool.common.expandfun.gone
import com.tool.common.helper.ViewPagerHelper
import com.tool.common.ui.ViewPager2Helper
import com.tool.common.user.UserDataManager
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import kotlin.jvm.JvmField

@Route(path = "/DynamicDraftActivity/service")
class DynamicDraftActivity: BaseMVVMActivity<MyDynamicViewModel>(){

    private val binding by lazy {
        ActivityDynamicDraftBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    // title
    private val titles = ArrayList<String>()
    // 创建ViewPager2+Fragment
    private val fragments = ArrayList<DraftListFragment>()
    private val adapter by lazy { BaseVpAdapter(this) }

    /**
     * Value 1 shows the personal tab, plus the unit tab for boss-role official accounts. Value 2
     * shows only the personal tab. Value 3 shows only the unit tab, and for other accounts it
     * shows a toast and finishes. Any other value adds no tab.
     */
    @Autowired(name = "dynamic_draft_type")
    @JvmField
    var mType:Int = 1
    @Autowired(name = "dynamic_draft_with_del")
    @JvmField
    var withDelIcon:Boolean = true

    /**
     * setupTabs must run before setupIndicator, which reads titles. If setupTabs finishes the
     * activity, the later steps still run with empty lists.
     */
    override fun initialize() {
        initView()
        setupTabs()
        setupIndicator()
        bindListeners()
        initData()
    }

    private fun initView(){
        binding.commonTitleView.setBottomLineVisibility(View.GONE)
        // 设置ViewPager2滑动时敏感度
        val viewpager2 = binding.viewPager2
        ViewUtils.changeViewPagerTouchSlop(viewpager2)
        // Adapter 设置
        binding.viewPager2.adapter = adapter
    }

    private fun setupTabs(){
        when(mType){
            1->{
                // 认证过的国聘号和机构号看到两个 一个草稿个人动态 一个草稿单位动态
                addTab(1)
                if(UserDataManager.ins.isBossRole() && UserDataManager.ins.isOfficial()){
                    addTab(2)
                }
            }
            2->{
                addTab(1)
            }
            3->{
                if(!(UserDataManager.ins.isBossRole() && UserDataManager.ins.isOfficial())){
                    ToastUtils.show("尚未认证国聘机构号")
                    finish()
                    return
                }
                addTab(2)
            }
        }
        if (fragments.size > 0) {
            // 设置缓存个数
            binding.viewPager2.offscreenPageLimit = LList.getCount(fragments)
        }
        // Zero or one tab, for example with mType 2, needs no indicator.
        if(fragments.size <= 1){
            binding.magicIndicatorTitle.gone()
        }
    }


    /**
     * Appends a title and its fragment together, so index i of titles labels fragment i. A type
     * other than 1 or 2 adds nothing.
     */
    private fun addTab(type:Int){
        when(type){
            1->{
                titles.add("个人动态")
                val bundle = Bundle().apply {
                    putInt("tab_type", 1)
                    putBoolean("dynamic_draft_with_del", withDelIcon)
                }
                fragments.add(DraftListFragment.getInstance(bundle))
            }
            2->{
                titles.add("单位动态")
                val bundle = Bundle().apply {
                    putInt("tab_type", 2)
                    putBoolean("dynamic_draft_with_del", withDelIcon)
                }
                fragments.add(DraftListFragment.getInstance(bundle))
            }
        }

    }

    private fun setupIndicator(){
        binding.magicIndicatorTitle.navigator = ViewPagerHelper.bindWithNavigator(
            this,
            titles,
            binding.viewPager2
        )
    }


    private fun initData(){
        // Passes a copy, so the adapter's list is separate from fragments.
        adapter.setNewFragments(fragments.toList())
    }

    private fun bindListeners(){
        binding.commonTitleView.setLeftIconClickAction {
            onBackPressed()
        }
        binding.magicIndicatorTitle.also {
            ViewPager2Helper.bind(it,binding.viewPager2)
        }

    }

    override fun onBackPressed() {
        finish()
    }

    private var isFirstResume = true

    /**
     * 此处只刷新不是第一次的fragment
     */
    override fun onResume() {
        super.onResume()
        // The first resume comes right after initialize, so it is skipped. Each later resume, such
        // as returning from another screen, calls autoRefresh on all fragments, visible or not.
        if(!isFirstResume){
            fragments.forEach {
                it.autoRefresh()
            }
        }
        isFirstResume = false
    }

}
