/*
 * Shows one ChildJobAgencyFragment page per agency member in a ViewPager2, with a title strip of
 * member nicknames above it. The member list comes first from the cached
 * JobAgencyManager.ins.memberList, and the refresh button requests it again. Both paths map
 * members to (user_id, nick_name) pairs and pass them to populateTabs. populateTabs rebuilds the
 * fragments list, the tab adapter and the pager adapter together, so index i means the same member
 * in all three. The settings button and the back-to-top observer use view2Pager.currentItem to
 * find the current child in the fragments list.
 */
package com.norvozo.app.hall.fragment

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import com.norvozo.app.R
import com.norvozo.app.databinding.FragmentJobAgencyBinding
import com.norvozo.app.hall.viewmodel.JobViewModel
import com.norvozo.module_job.manager.JobAgencyManager
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.ui.ViewPager2Helper
import com.tool.common.util.JointUtil
import com.tool.common.util.ViewUtils
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

class JobAgencyFragment :
    BaseMVVMFragment<JobViewModel>(R.layout.fragment_job_agency) {
    private val _binding by FragmentBindingDelegate(FragmentJobAgencyBinding::class.java, false)
    private val vpAdapter by lazy { BaseVpAdapter(this) }
    /**
     * Created eagerly; it touches the binding only when a title is clicked.
     */
    private val tabNavigatorAdapter = TabNavigatorAdapter()

    /**
     * Lazy because requireActivity needs the fragment to be attached, which it is by the time
     * initViewPagerAndIndicator first reads this.
     */
    private val navigator by lazy {
        CommonNavigator(requireActivity()).apply {
            isSkimOver = true
            setClipChildren(false)
            setClipToPadding(false)
        }
    }

    /**
     * Kept parallel to the pager pages, so the pager's currentItem indexes straight into this
     * list.
     */
    private val fragments = arrayListOf<BaseFragment>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initEventListener()
        initViewPagerAndIndicator()
        initLiveDataObserve()
        // The pager and indicator are wired before initData so the adapters are already attached
        // when populateTabs fills them.
        initData()
    }

    private fun initData() {
        val pairList = mutableListOf<Pair<String?, String?>>()
        // A null memberList leaves pairList empty, so no pages are shown and the settings button
        // is hidden.
        JobAgencyManager.ins.memberList?.map {
            Pair(it.user_id, it.nick_name)
        }?.apply {
            pairList.addAll(this)
        }
        populateTabs(pairList)
    }

    private fun initEventListener() {
        _binding.ivRefresh.setOnClickListener {
            loadMembers()
        }
    }

    private fun initLiveDataObserve() {
        mViewModel?.backTopLiveMode?.observe(viewLifecycleOwner) {
            if (null == it) return@observe
            // Only reacts while visible; getOrNull and the cast make it a no-op when there are no
            // pages.
            if (visible)
                ((fragments.getOrNull(_binding.view2Pager.currentItem)) as? ChildJobAgencyFragment)?.backTop()
        }
    }


    private var visible = false
    private fun initView() {
        mViewModel =
            getActivityViewModel(JobViewModel::class.java)
        ViewUtils.changeViewPagerTouchSlop(_binding.view2Pager)
    }

    private fun initViewPagerAndIndicator() {
        //刷新设置权重
        _binding.setView.setOnClickListener {
            ((fragments.getOrNull(_binding.view2Pager.currentItem)) as? ChildJobAgencyFragment)?.reqWeightConfig()
        }

        navigator.adapter = tabNavigatorAdapter
        _binding.magicIndicator.navigator = navigator
        // Looked up after the navigator is attached to the indicator; the safe call skips it when
        // no view with that id is found.
        navigator.findViewById<View>(R.id.scroll_view)?.overScrollMode = View.OVER_SCROLL_NEVER
        ViewPager2Helper.bind(
            _binding.magicIndicator,
            _binding.view2Pager
        )
        _binding.view2Pager.adapter = vpAdapter
    }


    private fun loadMembers() {
        // The loading state is cleared inside the callback; a null result rebuilds the tabs as
        // empty.
        showLoading()
        JobAgencyManager.ins.reqJobAgencyMembers {
            cancelLoading()
            val pairList = mutableListOf<Pair<String?, String?>>()
            it?.map { account ->
                Pair(account.user_id, account.nick_name)
            }?.apply {
                pairList.addAll(this)
            }
            populateTabs(pairList)
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun populateTabs(params: List<Pair<String?, String?>>) {
        // The limit equals the page count so every member page stays alive, for example 3 members
        // give 3. coerceAtLeast(1) guards the empty case, because ViewPager2 rejects 0.
        this._binding.view2Pager.offscreenPageLimit = params.size.coerceAtLeast(1)
        // The list is cleared and refilled with new child instances so fragment i always matches
        // pair i.
        fragments.clear()
        params.forEach {
            fragments.add(
                ChildJobAgencyFragment.getInstance(
                    Bundle().apply {
                        // Only the user id goes to the child page; the nickname is used just for
                        // the tab title.
                        putString("JOB_AGENCY_USER_ID", it.first)
                    }
                )
            )
        }
        this.tabNavigatorAdapter.setParams(params)
        this.vpAdapter.setNewFragments(fragments)
        // A full refresh is used because the whole page list is replaced.
        this.vpAdapter.notifyDataSetChanged()
        // The settings button acts on the current child page, so it is hidden when there are no
        // pages.
        if (params.isEmpty()) {
            this._binding.setView.gone()
        } else {
            this._binding.setView.visible()
        }
    }

    override fun onVisible(visible: Boolean) {
        super.onVisible(visible)
        this.visible = visible
    }


    inner class TabNavigatorAdapter : CommonNavigatorAdapter() {
        private val tabs = mutableListOf<Pair<String?, String?>>()

        override fun getCount(): Int {
            return tabs.size
        }

        override fun getTitleView(
            context: Context,
            index: Int
        ): IPagerTitleView {
            return ColorTransitionPagerTitleView(context, ).apply {
                // The nickname passes through JointUtil.textMaxLength with a limit of 8 and a
                // "..." suffix; getOrNull gives null for an index that has no pair.
                text = JointUtil.textMaxLength(tabs.getOrNull(index)?.second, 8, "...")
                textSize = 16f
                val boldTypeface: Typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                typeface = boldTypeface
                normalColor = Color.parseColor("#666666")
                selectedColor = Color.parseColor("#333333")
                setOnClickListener {
                    // Clicking a title moves the pager to the same index, which relies on tabs and
                    // fragments sharing order.
                    _binding.view2Pager.setCurrentItem(index, true)
                }
            }
        }

        override fun getIndicator(context: Context): IPagerIndicator? {
            // No indicator is drawn, so only the title color transition shows the selected tab.
            return null
        }

        fun setParams(list: List<Pair<String?, String?>>) {
            tabs.clear()
            tabs.addAll(list)
            // Tells the navigator to rebuild its titles from the new list.
            notifyDataSetChanged()
        }
    }
}
