/*
 * Shows a bottom sheet with two tabs of interview members, those still in the interview and those
 * whose status has ended, and lets the user swap the tab pager for an appraisal panel about one
 * group. The list views call refreshAction, which rebuilds both lists in loadRoomData from
 * variableUsers and the room in RoomDataManager and fetches appraisals until one fetch succeeds.
 * Appraisals are cached in RoomDataManager.ins.appraiseList, and the list views are then told to
 * redraw. The close button dismisses the dialog, while the back arrow, the back key and the
 * panel's backAction all lead back to the list.
 */
package com.norvozo.app.business.videointerview.appraise

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.view.isVisible
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.AppraiseListResult
import com.norvozo.app.business.videointerview.entity.InterviewRoom
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.databinding.DialogMemberAppraiseBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.inflate
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.optional.Action1
import com.tool.common.util.optional.Action2
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import retrofit2.Response

/**
 * 成员评价弹窗
 *
 */
class AppraiseDialog(context: Context) : CommonDialog(context, R.style.MemberManageDialog) {
    private val binding by inflate<DialogMemberAppraiseBinding>()
    private val tabTitles = arrayListOf("面试中", "已结束")
    /**
     * Filled as the navigator builds each tab title, so setPageData can later append member
     * counts; until a title exists, its count update is skipped.
     */
    private val titleViews = HashMap<Int, ColorTransitionPagerTitleView>()

    private var roomEntity: InterviewRoom? = null
    /**
     * Read on every refresh, so callers must set it before a refresh for the first tab to show
     * anyone.
     */
    var variableUsers: ArrayList<InterviewUserInfo>? = null
    private val currentUsers = ArrayList<InterviewUserInfo>()
    private var endedUsers: ArrayList<InterviewUserInfo>? = null
    /**
     * Copied into each list view by setPageData, so a value set after a refresh only takes effect
     * on the next refresh.
     */
    var clickResumeAction: Action1<InterviewUserInfo>? = null
    private val refreshAction = Action0 { loadRoomData() }
    /**
     * Hides the list and shows the appraisal panel with the back arrow; pos 1 passes the
     * in-interview users and any other value passes the ended users, with mode forwarded
     * unchanged.
     */
    private val commentAction = Action2<Int, Int> { pos, mode ->
        binding.listContainer.visibility = View.GONE
        binding.appraise.visibility = View.VISIBLE
        binding.ivBack.visibility = View.VISIBLE
        binding.appraise.setData(
            when (pos) {
                1 -> currentUsers
                else -> endedUsers
            }, mode
        )
    }

    /**
     * 评价列表加载状态 0未加载 1加载成功 2加载失败
     */
    private var appraiseState = 0

    /**
     * Created on first use and kept for the dialog's life; index 0 (type 1) is the in-interview
     * page and index 1 (type 2) the ended page, matching the order of tabTitles.
     */
    private val listViews = lazy {
        arrayListOf(
            AppraiseListView(context).apply {
                refreshAct = refreshAction
                type = 1
            },
            AppraiseListView(context).apply {
                refreshAct = refreshAction
                type = 2
            },
        )
    }

    init {
        initView()

        binding.appraise.backAction = Action0 {
            showList()
        }
    }

    /**
     * Reverses commentAction and asks both list views to redraw, as appraisals may have changed
     * while the panel was open.
     */
    private fun showList() {
        binding.appraise.visibility = View.GONE
        binding.ivBack.visibility = View.GONE
        binding.listContainer.visibility = View.VISIBLE
        listViews.value.forEach {
            it.notifyAppraiseState()
        }
    }

    private fun initView() {
        binding.tvClose.setOnClickListener { dismiss() }
        binding.ivBack.setOnClickListener { binding.appraise.back() }
        initViewPager()
    }

    private fun initViewPager() {
        binding.viewPager.adapter = SimplePagerAdapter()
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adjustMode = true
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // One dp in pixels, used to scale the indicator's height, corner radius and side
            // inset.
            val dp = DisplayUtil.dip2px(1f)
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ColorTransitionPagerTitleView(context).apply {
                    text = tabTitles[index]
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
                    normalColor = Color.parseColor("#999999")
                    selectedColor = Color.parseColor("#026fff")
                    setOnClickListener {
                        binding.viewPager.setCurrentItem(index, true)
                    }
                }
                titleViews[index] = titleView
                return titleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    lineHeight = dp * 2f // 底部指示线高度
                    roundRadius = dp * 1f // 底部指示线圆角
                    setColors(Color.parseColor("#026fff"))
                    mode = LinePagerIndicator.MODE_NORMAL
                    xOffset = dp * 35f
                }
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Binding keeps the indicator's position in step with swipes of the pager.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
            }
        })

    }

    /**
     * currentUsers is cleared and refilled in place, while endedUsers gets a new list each time,
     * so neither list keeps members from earlier calls.
     */
    private fun loadRoomData() {
        roomEntity = RoomDataManager.ins.roomEntity
        currentUsers.clear()
        variableUsers?.forEach {
            // A null user_id makes contains return null, which is not false, so such users are
            // left out along with those whose id contains "share".
            if (it.t == 1 && it.user_id?.contains("share") == false) {
                currentUsers.add(it)
            }
        }
        endedUsers = ArrayList<InterviewUserInfo>().apply {
            roomEntity?.allUserList?.forEach {
                // Only users with t == 1 and a status of 4 or 5 count as ended.
                if (it.t == 1 && it.status in 4..5) {
                    this.add(it)
                }
            }
        }

        setPageData(0, currentUsers)
        setPageData(1, endedUsers)

        //刷新评价列表
        if (appraiseState != 1) {
            fetchAppraiseList()
        }
    }

    private fun fetchAppraiseList() {
        InterviewNetApi.getAppraiseList(RoomDataManager.ins.interviewToken)
            .transformerThread()
            .onErrorReturn {
                // Errors are turned into a Response so doNext still runs and records the failure
                // as state 2 instead of ending the stream with an error.
                toErrorResponse(it)
            }.doOnNext {
                val succeed = it.succeed(false)
                appraiseState = if (succeed) 1 else 2
                if (succeed) {
                    val list = it.body()?.data?.list?.iterator()
                    if (list != null) {
                        while (list.hasNext()) {
                            val next = list.next()
                            // Keyed by uid, so a repeated uid keeps the last entry in the response
                            // and replaces any cached one.
                            RoomDataManager.ins.appraiseList[next.uid] = next

                        }
                    }
                    // Runs only on success; after a failure the list views are not notified.
                    listViews.value.forEach {
                        it.notifyAppraiseState()
                    }
                }
            }.subscribe()
    }

    private fun toErrorResponse(it: Throwable): Response<AppraiseListResult> {
        return it.eResponse()
    }

    @SuppressLint("SetTextI18n")
    private fun setPageData(page: Int, list: ArrayList<InterviewUserInfo>?) {
        // Ignores page indices outside the two list views.
        if (page < 0 || page >= listViews.value.size) {
            return
        }
        listViews.value[page].setData(list)
        //设置列表数据及cell回调
        listViews.value[page].apply {
            setData(list)
            readResumeAction = clickResumeAction
            commentAction = this@AppraiseDialog.commentAction
        }
        // For example, three ended users make the second title read "已结束(3)"; a null list shows
        // (0).
        titleViews[page]?.text = "${tabTitles[page]}(${list?.size ?: 0})"
    }

    inner class SimplePagerAdapter : PagerAdapter() {
        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            // Only detaches the view; the same instance is re-added later by instantiateItem.
            container.removeView(listViews.value[position])
        }

        override fun getCount(): Int {
            return listViews.value.size
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val view = listViews.value[position]
            // The views are reused, so adding one that is already attached would be a second add;
            // this check prevents it.
            if (container.indexOfChild(view) == -1) {
                container.addView(
                    listViews.value[position]
                )
            }
            return view
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            // instantiateItem returns the page view itself, so identity is the match.
            return view == obj
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let {
            it.width = WindowManager.LayoutParams.MATCH_PARENT
            // Full width and nearly full screen height, leaving a 15dp gap at the top since the
            // window sits at the bottom.
            it.height = DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(15f)
            it.gravity = Gravity.BOTTOM
        }

        setOnKeyListener { dialogInterface, i, keyEvent ->
            if (i == KeyEvent.KEYCODE_BACK) { //表示按返回键时的操作
                if (keyEvent.action == KeyEvent.ACTION_UP) { //对于每次按键事件，会执行两次（ACTION_DOWN‐ACTION_UP）
                    // Only the first key-up of a press acts, so a held key does not step back
                    // twice.
                    if (keyEvent.repeatCount == 0) {
                        // The back arrow is visible only while the appraisal panel is open, so
                        // back first leaves the panel and only dismisses from the list.
                        if (binding.ivBack.isVisible) {
                            showList()
                        } else if (isShowing) {
                            dialogInterface.dismiss()
                        }
                        return@setOnKeyListener true //表示拦截事件的进一步传递
                    }
                }
            }
            return@setOnKeyListener false //表示让事件继续传递,而不对这次事件进行处理
        }
    }

    /**
     * 重置数据
     */
    fun resetData() {
        showList()
        // Refreshes only the page now on screen.
        listViews.value[binding.viewPager.currentItem].autoRefresh()
    }
}
