/*
 * A bottom-anchored dialog that lists interview members on three paged tabs, with a name search
 * and two pairs of switches for the room's microphone and camera. loadData runs through
 * reloadAction. It reads the room from RoomDataManager, builds the first page from variableUsers
 * and observeUsers, and splits the room's allUserList into the second and third pages; setPageData
 * then pushes each list and its count into the page and its title. Changing pages clears the
 * keyword and refreshes that page. A switch click sends a mute request, and on success
 * syncSwitchState updates that pair. Listeners, subscriptions and list views are released on
 * dismiss and on detach.
 */
package com.norvozo.app.business.videointerview.membermanage

import com.norvozo.util_base_module.utils.inflate
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.norvozo.app.R
import com.norvozo.app.business.videointerview.entity.InterviewRoom
import com.norvozo.app.business.videointerview.entity.InterviewUserInfo
import com.norvozo.app.business.videointerview.manager.RoomDataManager
import com.norvozo.app.business.videointerview.net.InterviewNetApi
import com.norvozo.app.databinding.DialogMemberManageBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.util.ClickUtils
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Func0
import com.xuexiang.xui.utils.KeyboardUtils
import io.reactivex.disposables.CompositeDisposable
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView

/**
 * Tab titles are rebuilt by concatenating a title with a count, which is why the lint check for
 * concatenated text is suppressed.
 */
@SuppressLint("SetTextI18n")
class MemberManageDialog(context: Context) : CommonDialog(context, R.style.MemberManageDialog), View.OnClickListener {
    private val binding: DialogMemberManageBinding by inflate()

    private val disposables = CompositeDisposable()
    /**
     * The position of each title is the page index that listViews, titleViews, searchPage and
     * resetPage all rely on.
     */
    private val tabTitles = arrayListOf("面试中", "等待中", "已结束")
    /**
     * Entries appear only once the navigator asks for a title view, so count updates made before
     * then are skipped through the null-safe calls.
     */
    private val titleViews = hashMapOf<Int, ColorTransitionPagerTitleView>()

    /**
     * The first page's backing list, cleared and refilled on every loadData.
     */
    private val allUsers = arrayListOf<InterviewUserInfo>()
    /**
     * Caller-set inputs read by loadData; a null variableUsers adds nothing and makes
     * hasSpecialUser return false.
     */
    var observeUsers = arrayListOf<InterviewUserInfo>()
    var variableUsers: ArrayList<InterviewUserInfo>? = null
    private var waitingUsers: ArrayList<InterviewUserInfo>? = null
    private var endedUsers: ArrayList<InterviewUserInfo>? = null
    /**
     * Exposed as callbacks so other code can check for a t == 1 user or trigger a reload without
     * reaching the private methods.
     */
    val specialUserCheck: Func0<Boolean> = Func0 { hasSpecialUser() }
    val reloadAction: Action0 = Action0 { loadData() }
    var mRoomEntity: InterviewRoom? = null


    /**
     * Two pairs, microphone open/close and camera open/close, that syncSwitchState keeps mutually
     * exclusive when one is selected.
     */
    private val switchViews by lazy {
        arrayListOf(binding.tvMicOpen, binding.tvMicClose, binding.tvCameraOpen, binding.tvCameraClose)
    }
    /**
     * One list view per page; the factory receives the dialog itself, and its size sets the page
     * count and the bounds used by setPageData.
     */
    private val listViews by lazy {
        MemberListViewsFactory(context, this).invoke()
    }

    init {
        initView()
    }

    /**
     * Clears the keyword and then asks the visible page to refresh; setting text does not start a
     * search, because search runs only on the IME action.
     */
    fun resetData() {
        binding.edit.setText("")
        listViews[binding.viewPager.currentItem].autoRefresh()
    }

    private fun resetSwitches() {
        for (view in switchViews) {
            updateSwitchView(view, false)
        }
    }

    private fun initNavigator() {
        binding.viewPager.adapter = SimplePagerAdapter()
        val commonNavigator = CommonNavigator(context)
        commonNavigator.adjustMode = true
        commonNavigator.isSkimOver = true
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            val dp = DisplayUtil.dip2px(1f)
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = dp * 2f
                indicator.roundRadius = dp * 1f
                indicator.setColors(Color.parseColor("#026fff"))
                indicator.mode = LinePagerIndicator.MODE_MATCH_EDGE
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.text = tabTitles[index]
                colorTransitionPagerTitleView.textSize = 14f
                colorTransitionPagerTitleView.normalColor = Color.parseColor("#999999");
                colorTransitionPagerTitleView.selectedColor = Color.parseColor("#026fff");
                // Selecting a title pages the ViewPager, which fires onPageSelected and so
                // resetData.
                colorTransitionPagerTitleView.setOnClickListener {
                    binding.viewPager.setCurrentItem(index, true)
                }
                // Kept so counts can later be written into the title.
                titleViews.put(index, colorTransitionPagerTitleView)
                return colorTransitionPagerTitleView
            }

        }
        binding.magicIndicator.navigator = commonNavigator
        // Links the indicator's position to the pager's scrolling.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Each page change drops the keyword, so a search never carries over to another tab.
            override fun onPageSelected(position: Int) {
                resetData()
            }
        })
    }


    /**
     * Rebuilds all three page lists from the current caller inputs and room state, then resets the
     * switches to match the room info.
     */
    private fun loadData() {
        mRoomEntity = RoomDataManager.ins.roomEntity

        allUsers.clear()
        // screen-share streams are not listed as members
        variableUsers?.forEach {
            // A null user_id yields null rather than false, so such users are also left out.
            if (it.user_id?.contains("share") == false) {
                allUsers.add(it)
            }
        }
        // Appended after the filtered variable users with no de-duplication.
        allUsers.addAll(observeUsers)

        val waitingUsers = arrayListOf<InterviewUserInfo>()
        val endedUsers = arrayListOf<InterviewUserInfo>()
        // Only entries with t == 1 are sorted: status 1 or 2 goes to waiting, 4 or 5 to ended; for
        // example t = 1 with status 3 lands on neither page.
        mRoomEntity?.allUserList?.forEach {
            var waiting = false
            if (it.t == 1) {
                if (it.status in 1..2) {
                    waiting = true
                }
            }

            var ended = false
            if (it.t == 1) {
                if (it.status in 4..5) {
                    ended = true
                }
            }

            if (waiting) {
                waitingUsers.add(it)
            }
            if (ended) {
                endedUsers.add(it)
            }
        }
        // Stored so searchPage and resetPage can filter or restore these pages without reloading.
        this.waitingUsers = waitingUsers
        this.endedUsers = endedUsers

        // setPageData re-applies any typed keyword to the visible page instead of showing the full
        // list.
        setPageData(0, allUsers)
        setPageData(1, this.waitingUsers)
        setPageData(2, this.endedUsers)

        // Cleared first, so a speak_status or video_status other than 1 or 2 leaves both switches
        // of that pair unselected.
        resetSwitches()
        mRoomEntity?.roomInfo?.let {
            if (it.speak_status == 1) {
                syncSwitchState(binding.tvMicOpen)
            } else if (it.speak_status == 2) {
                syncSwitchState(binding.tvMicClose)
            }

            if (it.video_status == 1) {
                syncSwitchState(binding.tvCameraOpen)
            } else if (it.video_status == 2) {
                syncSwitchState(binding.tvCameraClose)
            }
        }
    }


    /**
     * Case-sensitive substring match on name against the page's cached list; users with a null
     * name never match. An empty keyword returns at once, leaving the page as it was. Any page
     * index above 1 reads endedUsers.
     */
    private fun searchPage(keyword: String, curPage: Int) {
        if (keyword.isEmpty()) {
            return
        }
        val list = when (curPage) {
            0 -> allUsers
            1 -> waitingUsers
            else -> endedUsers
        }
        val searchResult = arrayListOf<InterviewUserInfo>()
        list?.forEach {
            if (it.name?.contains(keyword) == true) {
                searchResult.add(it)
            }
        }
        listViews[curPage].setData(searchResult)
        // The title shows the match count, for example two hits on the first tab give its title
        // followed by "(2)".
        titleViews[curPage]?.text = tabTitles[curPage] + "(${searchResult.size})"
    }


    /**
     * Out-of-range pages are ignored. Only the visible page is filtered by a pending keyword;
     * other pages get the full list and its count, with a null list counted as 0.
     */
    private fun setPageData(page: Int, list: ArrayList<InterviewUserInfo>?) {
        if (page < 0 || page >= listViews.size) {
            return
        }
        val last = (binding.edit.text?.toString() ?: "")
        if (last.isNotEmpty() && binding.viewPager.currentItem == page) {
            searchPage(last, page)
            return
        }
        listViews[page].setData(list)
        titleViews[page]?.text = tabTitles[page] + "(${list?.size ?: 0})"
    }


    private fun initView() {
        binding.tvClose.setOnClickListener {
            dismiss()
        }
        binding.tvSearchCancel.setOnClickListener {
            // Cancel restores the visible page's full list and hides the keyboard.
            resetPage(binding.viewPager.currentItem)
        }
        // Switches start unselected until loadData applies the room state.
        resetSwitches()
        binding.tvMicOpen.setOnClickListener(this)
        binding.tvMicClose.setOnClickListener(this)
        binding.tvCameraOpen.setOnClickListener(this)
        binding.tvCameraClose.setOnClickListener(this)
        initNavigator()

        // Only the search action is consumed; other editor actions return false and keep their
        // default handling.
        binding.edit.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                searchPage(binding.edit.text?.toString() ?: "", binding.viewPager.currentItem)
                true
            } else {
                false
            }
        }
    }

    /**
     * Clears the keyword and restores the unfiltered list. If the page already holds as many items
     * as the full list, it returns without calling setData or rewriting the title.
     */
    private fun resetPage(page: Int) {
        binding.edit.setText("")
        KeyboardUtils.forceCloseKeyboard(binding.edit)

        val list = when (page) {
            0 -> allUsers
            1 -> waitingUsers
            else -> endedUsers
        }
        if (list != null && listViews[page].data.size == list.size) {
            return
        }
        listViews[page].setData(list)
        titleViews[page]?.text = tabTitles[page] + "(${list?.size ?: 0})"
    }

    /**
     * Reached from both dismiss and onDetachedFromWindow; afterwards pending mute requests no
     * longer update the switches.
     */
    private fun releaseListeners() {
        binding.rootView.viewTreeObserver?.removeOnGlobalLayoutListener(layoutListener)
        disposables.clear()
        listViews.forEach { m ->
            m.release()
        }
    }


    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.run {
            width = ViewGroup.LayoutParams.MATCH_PARENT
            // Nearly full-screen: the screen height less 15 dp, full width, anchored to the
            // bottom.
            height = DisplayUtil.getScreenHeight() - DisplayUtil.dip2px(15f)
            gravity = Gravity.BOTTOM
        }
    }

    override fun dismiss() {
        super.dismiss()
        releaseListeners()
    }

    override fun onAttachedToWindow() {
        // Registered on attach and removed in releaseListeners, so keyboard tracking lasts only
        // while the dialog is attached.
        binding.rootView.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
        super.onAttachedToWindow()
    }


    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        releaseListeners()
    }


    private var keyboardShown = false
    /**
     * The value -1 means the unshrunk root height has not been measured yet.
     */
    private var fullHeight = -1

    /**
     * The first non-zero root height is taken as the full height, and bottomContainer is pinned to
     * it. A later drop of more than 100 px counts as the keyboard showing: for example 2000 down
     * to 1200 gives 800, so bottomHolder is hidden. setBottomVisible runs only when that state
     * changes.
     */
    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (fullHeight == -1) {
            if (binding.rootView.height != 0) {
                fullHeight = binding.rootView.height

                binding.bottomContainer.layoutParams.height = fullHeight
            }
        }
        val shown = fullHeight - binding.rootView.height > 100
        if (keyboardShown != shown) {
            keyboardShown = shown
            setBottomVisible(keyboardShown)
        }
    }

    private fun setBottomVisible(show: Boolean) {
        binding.bottomHolder.visibility = if (show) View.GONE else View.VISIBLE
    }

    /**
     * Quick repeat clicks are ignored. A selected switch sends act 0; an unselected open switch
     * sends 1 and an unselected close switch sends 2; any other view sends nothing.
     */
    override fun onClick(v: View) {
        if (ClickUtils.isFastDoubleClick(v)) {
            return
        }
        var act = -1
        val selected = v.isSelected
        if (v.id == R.id.tvMicOpen
            || v.id == R.id.tvCameraOpen
        ) {
            act = if (selected) {
                0
            } else {
                1
            }
        } else if (v.id == R.id.tvMicClose || v.id == R.id.tvCameraClose) {
            act = if (selected) {
                0
            } else {
                2
            }
        }
        if (act != -1) {
            requestMute(v, act)
        }
    }

    /**
     * True when any variable user has t == 1; false for a null or empty list.
     */
    private fun hasSpecialUser(): Boolean {
        return variableUsers?.any {
            it.t == 1
        } ?: false
    }


    /**
     * Selected shows onText left-aligned; unselected shows the fixed other label right-aligned.
     * Open switches pass their own selected text, close switches use the default.
     */
    @SuppressLint("RtlHardcoded")
    private fun updateSwitchView(tv: TextView, select: Boolean, onText: String = "关闭") {
        tv.isSelected = select
        if (select) {
            tv.text = onText
            tv.gravity = Gravity.LEFT or Gravity.CENTER_VERTICAL
        } else {
            tv.text = "解除"
            tv.gravity = Gravity.RIGHT or Gravity.CENTER_VERTICAL
        }
    }

    /**
     * Microphone ids call muteAudio and camera ids call muteVideo, each with the room's interview
     * token and act; any other id returns with no request.
     */
    private fun requestMute(v: View, act: Int) {
        val observable = when (v.id) {
            R.id.tvMicOpen, R.id.tvMicClose -> {
                InterviewNetApi.muteAudio(RoomDataManager.ins.interviewToken, act)
            }
            R.id.tvCameraOpen, R.id.tvCameraClose -> {
                InterviewNetApi.muteVideo(RoomDataManager.ins.interviewToken, act)
            }
            else -> {
                null
            }
        } ?: return
        // Errors are turned into a response object, so the stream finishes through doOnNext rather
        // than an error callback; the switches change only when succeed reports success.
        val disposable = observable.transformerThread().onErrorReturn {
            it.eResponse()
        }.doOnNext {
            if (it.succeed(failHintStr = "操作失败，请重试")) {
                ToastUtils.show("操作成功")
                syncSwitchState(v)
            }
        }.subscribe()
        // Tracked so releaseListeners can cancel it if the dialog closes first.
        disposables.add(disposable)
    }

    /**
     * Toggles the clicked switch. Selecting one side also clears its partner, while deselecting
     * leaves the partner as it is. For example, a successful act 0 on a selected mic-open switch
     * leaves both mic switches unselected.
     */
    private fun syncSwitchState(v: View) {
        val selected = v.isSelected
        when (v.id) {
            R.id.tvMicOpen -> {
                if (selected) {
                    updateSwitchView(binding.tvMicOpen, false)
                } else {
                    updateSwitchView(binding.tvMicOpen, true, "开启")
                    updateSwitchView(binding.tvMicClose, false)
                }
            }
            R.id.tvMicClose -> {
                if (selected) {
                    updateSwitchView(binding.tvMicClose, false)
                } else {
                    updateSwitchView(binding.tvMicClose, true)
                    updateSwitchView(binding.tvMicOpen, false)
                }
            }
            R.id.tvCameraOpen -> {
                if (selected) {
                    updateSwitchView(binding.tvCameraOpen, false)
                } else {
                    updateSwitchView(binding.tvCameraOpen, true, "开启")
                    updateSwitchView(binding.tvCameraClose, false)
                }
            }
            R.id.tvCameraClose -> {
                if (selected) {
                    updateSwitchView(binding.tvCameraClose, false)
                } else {
                    updateSwitchView(binding.tvCameraClose, true)
                    updateSwitchView(binding.tvCameraOpen, false)
                }
            }
            else -> {
            }
        }
    }

    /**
     * Serves the prebuilt list views instead of creating pages; each view is added only if the
     * container does not already hold it, and removed when the pager destroys that position.
     */
    inner class SimplePagerAdapter : PagerAdapter() {
        override fun getCount(): Int {
            return listViews.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val currentView = listViews[position]
            if (container.indexOfChild(currentView) == -1) {
                container.addView(listViews[position])
            }
            return currentView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(listViews[position])
        }
    }
}
