/*
 * Shows a company's home page: a collapsing header with logo, name, tags, job counts and follow
 * counts, over a two-tab pager holding a video list and a dynamic list. onCreate reads memberId
 * from the intent and fills the header at once from a cached GPUser. It then builds the pager and
 * requests the personal page from the server, whose result in personalPage later fills the counts
 * and the follow state. The call and follow actions need personalPage, so while it is null they
 * show a wait toast and retry a failed request. isSelf, worked out in setData, switches the header
 * between an own view and a visitor view, and most tracking calls receive it; the time from
 * onCreate to onDestroy is reported as the stay.
 */
package com.norvozo.app.user.home

import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.SparseArray
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.viewpager.widget.ViewPager

import com.easemob.chatuidemo.activity.ChatActivity
import com.easemob.chatuidemo.activity.VideoCallActivity
import com.easemob.chatuidemo.activity.VoiceCallActivity
import com.facebook.drawee.view.SimpleDraweeView
import com.google.android.material.appbar.AppBarLayout
import com.norvozo.app.Dialog.ActionSheetDialog
import com.norvozo.app.Dialog.DialogMessages
import com.norvozo.app.Dialog.ShareDialogManager
import com.norvozo.app.R
import com.norvozo.app.activitys.HomeEventPlanActivity
import com.norvozo.app.activitys.OtherPersonAndMyFansActivity
import com.norvozo.app.activitys.SelectPhoneActivity
import com.norvozo.app.base.BaseActivity
import com.norvozo.app.base.BaseConstants
import com.norvozo.app.base.image.loader.ImageLoader
import com.norvozo.app.beans.ParentBean
import com.norvozo.app.beans.PersonalPage
import com.norvozo.app.beans.PersonalPageBean
import com.norvozo.app.beans.ShareBean
import com.norvozo.app.beans.ShareParameterBean
import com.norvozo.app.fragments.DynamicListFragment
import com.norvozo.app.fragments.FavoriteListFragmentFactory
import com.norvozo.app.http.net.HttpCallback3
import com.norvozo.app.http.net.HttpClient
import com.norvozo.app.http.net.ResponseCallback
import com.norvozo.app.personalcenter.MyFans
import com.norvozo.app.stats.home.HomePageTracker
import com.norvozo.app.user.UserDataManager
import com.norvozo.app.user.entity.GPUser
import com.norvozo.app.utils.ApiUrls
import com.norvozo.app.utils.AppUtils
import com.norvozo.app.utils.DateUtils2
import com.norvozo.app.utils.ShareUtils
import com.norvozo.app.utils.ToastUtils2
import com.norvozo.app.widget.PopupHelper
import com.norvozo.app.widget.ItemClickListener
import com.norvozo.app.widget.photoview.ImagePagerActivity
import com.tool.common.ui.statusbar.StatusBarUtils
import com.tool.common.util.ActivityStarter
import com.tool.common.util.AppContext
import com.tool.common.util.CacheUtils
import com.tool.common.util.ClickUtils


import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import org.json.JSONObject

/**
 * Open activity; the header is filled in two passes: setData from the cache, then updateCounts
 * once the network reply arrives.
 */
open class CompanyHomeActivity : BaseActivity() {

    /**
     * These three heights are pixel values computed from the application context when the activity
     * is constructed. They are summed into the pinned header height used by applyHeaderHeights and
     * the offset listener.
     */
    private val statusBarHeight = StatusBarUtils.getStatusBarHeight(AppContext.getContext())
    private val toolbarHeight = AppUtils.dp2px(AppContext.getContext(), 55f)
    private val tabBarHeight = AppUtils.dp2px(AppContext.getContext(), 35f)
    /**
     * Member whose page is shown; empty when the intent has no "memberId" extra. It keys the cache
     * lookup, both requests, the fragments and the share parameters.
     */
    private var memberId: String = ""
    /**
     * Stays false unless setData runs far enough to compare ids, so with no cached user the page
     * always behaves as a visitor view.
     */
    private var isSelf = false

    private var user: GPUser? = null
    /**
     * Null until requestPersonalPage succeeds. It is only requested again while it is null, so
     * once set it stays set, which the later !! uses inside callbacks rely on.
     */
    private var personalPage: PersonalPageBean? = null
    private var videoListFragment: FavoriteListFragmentFactory? = null
    private var dynamicFragment: DynamicListFragment? = null
    private var enterTime: Long = 0
    /**
     * Set by a failed page request and cleared by showDataLoadingToast just before it retries, so
     * only one retry is started per failure.
     */
    private var pageRequestFailed = false

    /**
     * Index 0 is the video list and index 1 the dynamic list; this order must match the fragment
     * order in setupViewPager and the when branches in scrollToTop.
     */
    private val tabTitles = arrayListOf("视频", "动态")
    /**
     * Filled by the navigator as it builds each title view; updateCounts later rewrites the entry
     * at index 1.
     */
    private val tabViews = SparseArray<SimplePagerTitleView>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_company_home)

        applyHeaderHeights()
        findViewById<ImageView>(R.id.ivBack).setOnClickListener { finish() }
        findViewById<LinearLayout>(R.id.llTopBack).setOnClickListener { scrollToTop() }
        findViewById<ImageView>(R.id.ivShare).setOnClickListener { share(it) }
        findViewById<FrameLayout>(R.id.headContainer).setOnClickListener { onAvatarClick(it) }
        findViewById<ImageView>(R.id.ivAuth).setOnClickListener { showAuthPopup(it) }

        // memberId must be read before setData, setupViewPager and requestPersonalPage, because
        // all three use it.
        memberId = intent?.getStringExtra("memberId") ?: ""
        // The second argument is the default. When nothing is cached, setData returns at once and
        // the header keeps its layout defaults until the user is known.
        user = CacheUtils.get("user_home_data_$memberId", null)
        setData()
        setupViewPager()
        // The navigator is set up before the request so that tabViews already holds the tab title
        // that updateCounts writes to.
        setupAppBarListener()
        requestPersonalPage()
        enterTime = System.currentTimeMillis()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Reports the stay from enterTime to the moment the activity is destroyed.
        HomePageTracker.trackStay(isSelf, enterTime, System.currentTimeMillis(), true)
    }

    /**
     * The status bar is made transparent so content draws under it, and each header view is then
     * sized to clear it. For example, with a 72px status bar at density 3, the toolbar becomes 72
     * + 165 + 105 = 342px and titleContainer becomes 237px.
     */
    private fun applyHeaderHeights() {
        StatusBarUtils.setTransparent(this)
        findViewById<ViewGroup>(R.id.toolbar).layoutParams = findViewById<ViewGroup>(R.id.toolbar).layoutParams.apply {
            height = statusBarHeight + toolbarHeight + tabBarHeight
        }
        findViewById<ViewGroup>(R.id.titleContainer).layoutParams = findViewById<ViewGroup>(R.id.titleContainer).layoutParams.apply {
            height = statusBarHeight + toolbarHeight
        }
        // The red background covers the status bar plus 190dp below it.
        findViewById<View>(R.id.redBg).layoutParams = findViewById<View>(R.id.redBg).layoutParams.apply {
            height = statusBarHeight + AppUtils.dp2px(AppContext.getContext(), 190f)
        }
        findViewById<View>(R.id.viewGap).layoutParams = findViewById<View>(R.id.viewGap).layoutParams.apply {
            height = statusBarHeight
        }
    }

    /**
     * i is the app bar offset: 0 when fully expanded and negative as it collapses.
     */
    private fun setupAppBarListener() {
        findViewById<AppBarLayout>(R.id.barLayout).addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, i: Int) {
                // The title background fades in over the first toolbarHeight pixels of scroll.
                // With toolbarHeight 165 and i = -82, alpha is about 0.5; any scroll past 165px
                // stays at 1.
                val progress = Math.abs(i) * 1f / toolbarHeight
                findViewById<FrameLayout>(R.id.titleBg).alpha = progress.coerceAtMost(1f)
                // topContainer reports height 0 before layout, so the back-to-top check is skipped
                // until it is measured.
                if (findViewById<ViewGroup>(R.id.topContainer).height > 0) {
                    // The back-to-top bar appears once the scroll reaches within 10px of the point
                    // where only the pinned header is left. With topContainer at 900px and a 342px
                    // header, the threshold is 558, so it shows once |i| is 548 or more.
                    val show = Math.abs(i) + 10 >= findViewById<ViewGroup>(R.id.topContainer).height - (statusBarHeight + toolbarHeight + tabBarHeight)
                    findViewById<LinearLayout>(R.id.llTopBack).visibility = if (show) View.VISIBLE else View.GONE
                }
            }
        })
    }

    /**
     * Scrolls the visible tab's list to its start and then expands the app bar. If the fragment
     * field is null, only the app bar moves.
     */
    private fun scrollToTop() {
        with(findViewById<ViewPager>(R.id.viewPager)) {
            when (currentItem) {
                0 -> videoListFragment?.scrollToTop()
                1 -> dynamicFragment?.scrollToTop()
                else -> Unit
            }
        }
        findViewById<AppBarLayout>(R.id.barLayout).setExpanded(true)
    }

    /**
     * Builds the two pages and the tab strip. Positions 0 and 1 here must line up with tabTitles
     * and with the index checks in scrollToTop and in the tab click handler.
     */
    private fun setupViewPager() {
        val fragments = mutableListOf<Fragment>()
        val videos = FavoriteListFragmentFactory.newInstance(2, 0, memberId).apply {
            // This empty view is shown when the member has no videos in the list.
            setEmptyView(UserHomeEmptyView(this@CompanyHomeActivity).apply { setText("还没有发布过视频") })
            setup()
        }
        videoListFragment = videos
        dynamicFragment = DynamicListFragment.newInstance(memberId)
        fragments.add(videoListFragment!!)
        fragments.add(dynamicFragment!!)

        val viewPager = findViewById<ViewPager>(R.id.viewPager)
        viewPager.adapter = HomeFragmentAdapter(supportFragmentManager, fragments)

        val magicIndicator = findViewById<MagicIndicator>(R.id.magicIndicator)
        val commonNavigator = CommonNavigator(this)
        // Adjust mode makes the titles share the strip's width evenly.
        commonNavigator.isAdjustMode = true
        commonNavigator.setSkimOver(true)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            // One dp in pixels, used to scale the indicator. At density 3 the line is 4.5px high,
            // 90px wide and sits 15px off the bottom.
            private val dp1 = AppUtils.dp2px(AppContext.getContext(), 1.0f)
            override fun getCount(): Int = tabTitles.size

            override fun getIndicator(context: Context): IPagerIndicator {
                return LinePagerIndicator(context).apply {
                    lineHeight = dp1 * 1.5f
                    lineWidth = dp1 * 30f
                    setRoundRadius(dp1 * 1f)
                    setYOffset(dp1 * 5f)
                    setColors(Color.parseColor("#dd0000"))
                    // line keeps the fixed width set above
                    mode = LinePagerIndicator.MODE_EXACTLY
                }
            }

            // Each title view is stored in tabViews as it is created. A click switches the page
            // with a smooth scroll and reports the tab index one-based, as "1" or "2".
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                return SimplePagerTitleView(context).apply {
                    text = tabTitles[index]
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    normalColor = Color.parseColor("#333333")
                    selectedColor = Color.parseColor("#dd0000")
                    setOnClickListener {
                        this@CompanyHomeActivity.findViewById<ViewPager>(R.id.viewPager).setCurrentItem(index, true)
                        when (index) {
                            0 -> HomePageTracker.trackTabClick(isSelf, "1", true)
                            1 -> HomePageTracker.trackTabClick(isSelf, "2", true)
                        }
                    }
                    tabViews.put(index, this)
                }
            }
        })
        magicIndicator.setNavigator(commonNavigator)
        // Binds the indicator to the pager so swipes move the underline and the selected title.
        ViewPagerHelper.bind(findViewById<MagicIndicator>(R.id.magicIndicator), viewPager)
    }

    /**
     * Fills the header from the cached user. With no user nothing runs; with a user but no
     * companyInfo, only the avatar load runs, before the second early return.
     */
    @SuppressLint("SetTextI18n")
    private fun setData() {
        val data = user ?: return
        ImageLoader.loadImage(findViewById<SimpleDraweeView>(R.id.ivHead), data.companyInfo?.logo, 76f, 76f, R.mipmap.personal_data)
        val companyInfo = data.companyInfo ?: return
        // When companyname is null or empty, the name falls back to "招聘单位" followed by
        // the last 4 characters of user_id, or nothing more if user_id is null.
        val name = if (companyInfo.companyname.isNullOrEmpty()) "招聘单位${companyInfo.user_id?.let { it.takeLast(4) } ?: ""}" else companyInfo.companyname.orEmpty()
        val userId = companyInfo.user_id
        val companyUserId = UserDataManager.instance.getLoginBean()?.data?.company_user_id
        // This uses Kotlin == on nullable strings, so two null ids also count as a match.
        isSelf = userId == companyUserId

        findViewById<TextView>(R.id.tvName).text = name
        findViewById<TextView>(R.id.tvTitle).text = name
        // The own view blanks the first count slot and hides the bottom action bar. It attaches no
        // listeners to item1 or to the call, chat and follow buttons, so those stay inactive.
        if (isSelf) {
            findViewById<TextView>(R.id.tvNum1).text = ""
            findViewById<TextView>(R.id.tvItem1).text = ""
            findViewById<TextView>(R.id.tvNum2).text = "0"
            findViewById<TextView>(R.id.tvItem2).text = "我关注"
            findViewById<TextView>(R.id.tvNum3).text = "0"
            findViewById<TextView>(R.id.tvItem3).text = "关注我"
            findViewById<ViewGroup>(R.id.bottomContainer).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tvNum1).text = "0"
            findViewById<TextView>(R.id.tvItem1).text = "共同好友"
            findViewById<TextView>(R.id.tvNum2).text = "0"
            findViewById<TextView>(R.id.tvItem2).text = "Ta关注"
            findViewById<TextView>(R.id.tvNum3).text = "0"
            findViewById<TextView>(R.id.tvItem3).text = "关注Ta"
            findViewById<LinearLayout>(R.id.item1).setOnClickListener {
                val i = Intent(this, MyFans::class.java).apply {
                    putExtra("Memeber", memberId)
                    putExtra("Fous", "3")
                }
                startActivity(i)
                HomePageTracker.trackCountClick(isSelf, "1", true)
            }
            findViewById<LinearLayout>(R.id.callContainer).setOnClickListener { onCallClick(it) }
            findViewById<LinearLayout>(R.id.chatContainer).setOnClickListener { onChatClick(it) }
            findViewById<LinearLayout>(R.id.followContainer).setOnClickListener { onFollowClick(it) }
        }
        // item2 and item3 are bound in both views. Their tracking codes shift because the own view
        // has no first slot: the own view reports "1" and "2", while the visitor view reports "2"
        // and "3".
        findViewById<LinearLayout>(R.id.item2).setOnClickListener {
            // Before the personal page arrives, gpMmemberId is unknown and memberId is passed in
            // its place.
            OtherPersonAndMyFansActivity.startWithGpMember(this, OtherPersonAndMyFansActivity.FOLLOW_TYPE, memberId, personalPage?.gpMmemberId ?: memberId)
            HomePageTracker.trackCountClick(isSelf, if (isSelf) "1" else "2", true)
        }
        findViewById<LinearLayout>(R.id.item3).setOnClickListener {
            OtherPersonAndMyFansActivity.startWithGpMember(this, OtherPersonAndMyFansActivity.FOLLOW_ME_TYPE, memberId, personalPage?.gpMmemberId ?: memberId)
            HomePageTracker.trackCountClick(isSelf, if (isSelf) "2" else "3", true)
        }
        // Uses the same audit == 1 test as showAuthPopup, so the icon state and the popup text
        // agree.
        findViewById<ImageView>(R.id.ivAuth).isSelected = companyInfo.audit == 1
        // Each tag gets its text and is hidden when that text is null or empty, so the remaining
        // tags close up.
        findViewById<TextView>(R.id.tvNature).setText(companyInfo.nature_cn)
        if (companyInfo.nature_cn.isNullOrEmpty()) findViewById<TextView>(R.id.tvNature).visibility = View.GONE
        findViewById<TextView>(R.id.tvStaff).setText(companyInfo.scale_cn)
        if (companyInfo.scale_cn.isNullOrEmpty()) findViewById<TextView>(R.id.tvStaff).visibility = View.GONE
        findViewById<TextView>(R.id.tvTrade).setText(companyInfo.classify_cn)
        if (companyInfo.classify_cn.isNullOrEmpty()) findViewById<TextView>(R.id.tvTrade).visibility = View.GONE
        findViewById<TextView>(R.id.tvPos).setText(companyInfo.district_cn)
        if (companyInfo.district_cn.isNullOrEmpty()) findViewById<TextView>(R.id.tvPos).visibility = View.GONE
        // Negative job counts are shown as zero; for example, -1 is displayed as "0".
        findViewById<TextView>(R.id.tvCampusNum).text = companyInfo.campusJobsNum.coerceAtLeast(0).toString()
        findViewById<TextView>(R.id.tvSocialNum).text = companyInfo.socialJobsNum.coerceAtLeast(0).toString()
        // A missing jobs URL is passed on as an empty string rather than null.
        findViewById<TextView>(R.id.tvCampus).setOnClickListener {
            HomeEventPlanActivity.startWithUrl(this, companyInfo.campus_jobs_url.orEmpty())
            HomePageTracker.trackJobsClick(isSelf, "2")
        }
        findViewById<TextView>(R.id.tvSocial).setOnClickListener {
            HomeEventPlanActivity.startWithUrl(this, companyInfo.social_jobs_url.orEmpty())
            HomePageTracker.trackJobsClick(isSelf, "1")
        }
    }

    /**
     * Runs only after a successful page request that returned data. If DynamicNum is "12", the
     * second tab reads "动态·12"; when it is null, empty or "0", the plain title stays.
     */
    @SuppressLint("SetTextI18n")
    private fun updateCounts() {
        val page = personalPage ?: return
        if (!page.DynamicNum.isNullOrEmpty() && page.DynamicNum != "0") {
            tabViews[1].text = "${tabTitles[1]}·${page.DynamicNum.orEmpty()}"
        }
        updateFollowButton()
        // tvNum1 is filled only in the visitor view, because the own view keeps that slot blank.
        if (!isSelf) {
            findViewById<TextView>(R.id.tvNum1).text = page.mutualNum ?: "0"
        }
        // Null counts from the server are shown as "0".
        findViewById<TextView>(R.id.tvNum2).text = page.myFollowNum ?: "0"
        findViewById<TextView>(R.id.tvNum3).text = page.bestorecount ?: "0"
    }

    /**
     * Only IsCollect equal to "1" shows the followed icon and label; any other value, null
     * included, shows the follow prompt.
     */
    private fun updateFollowButton() {
        val page = personalPage ?: return
        if (page.IsCollect == "1") {
            findViewById<ImageView>(R.id.ivFollow).setImageResource(R.mipmap.mark_true)
            findViewById<TextView>(R.id.tvFollow).text = "已关注"
        } else {
            findViewById<ImageView>(R.id.ivFollow).setImageResource(R.mipmap.plus_sign)
            findViewById<TextView>(R.id.tvFollow).text = "关注"
        }
    }

    /**
     * Needs the cached user; the fast-click guard drops repeated taps.
     */
    @SuppressLint("InflateParams")
    private fun showAuthPopup(it: View) {
        val data = user ?: return
        if (ClickUtils.isFastClick(it)) return
        val audit = data.companyInfo
        val content = if (audit != null && audit.audit == 1) "已身份认证" else "还未认证身份"
        val layout = LayoutInflater.from(this).inflate(R.layout.user_home_auth_popwindow, null)
        val dp10 = AppUtils.dp2px(AppContext.getContext(), 10f)
        layout.findViewById<TextView>(R.id.tv_default1).text = content
        // The popup is shifted left by 100dp minus the icon width and up by 5dp. At density 3 with
        // a 60px icon, x = -(300 - 60) = -240 and y = -15.
        PopupHelper.Builder(this)
            .setContentView(layout)
            .create()
            .showAsDropDown(findViewById(R.id.ivAuth), -(dp10 * 10 - findViewById<ImageView>(R.id.ivAuth).width), -dp10 / 2)
    }

    /**
     * Always shows the wait toast. The flag is cleared before retrying so that a second tap during
     * the retry does not start another request.
     */
    private fun showDataLoadingToast() {
        ToastUtils2.show("数据正在加载，请稍后再试哦~")
        if (pageRequestFailed) {
            pageRequestFailed = false
            requestPersonalPage()
        }
    }

    /**
     * Posts the viewer's user id, memberId and two values from AppUtils.
     */
    private fun requestPersonalPage() {
        val params = HashMap<String, String>().apply {
            put("UserId", AppUtils.getUserId())
            put("Memberid", memberId)
            put("Spm", AppUtils.getSpm(5))
            put("CoTo", AppUtils.getCoTo(AppContext.getContext()))
        }
        HttpClient.getInstance(AppContext.getContext()).postForResult(ApiUrls.PERSONAL_PAGE, params, PersonalPage(), object : ResponseCallback<PersonalPage>() {
            // A reply without data leaves personalPage null, and updateCounts then returns without
            // changes.
            override fun success(response: PersonalPage?) {
                personalPage = response?.data
                updateCounts()
            }
            // A failed request leaves personalPage null; the next call or follow click requests
            // the page again.
            override fun failed(s: String?, s1: String?, t: Any?) {
                pageRequestFailed = true
            }
        })
    }

    /**
     * Opens the image viewer on a one-item list holding the logo URL, or an empty string when
     * there is no logo.
     */
    private fun onAvatarClick(view: View) {
        val user = user ?: return
        if (ClickUtils.isFastClick(view)) return
        Intent(this, ImagePagerActivity::class.java).apply {
            putExtra("image_urls", arrayListOf(user.companyInfo?.logo.orEmpty()))
            putExtra("image_index", 0)
            startActivity(this)
        }
        HomePageTracker.trackAvatarClick(isSelf, true)
    }

    /**
     * The personalPage check comes before the fast-click guard, so a tap during loading always
     * gets the toast.
     */
    private fun onCallClick(view: View) {
        if (personalPage == null) {
            showDataLoadingToast()
            return
        }
        if (ClickUtils.isFastClick(view)) return
        HomePageTracker.trackContact("1", true)
        // Members of the phone-select type go to SelectPhoneActivity with the phone number, name,
        // logo and auth data. Every other member gets an action sheet with voice and video call
        // entries.
        if (personalPage!!.otherUserType == BaseConstants.SELECT_PHONE_USER_TYPE) {
            SelectPhoneActivity.launch(
                this,
                memberId,
                personalPage!!.phone,
                user?.companyInfo?.companyname,
                user?.companyInfo?.logo,
                personalPage!!.memberAuth
            )
        } else {
            ActionSheetDialog.show(
                this, "", AppContext.getString(R.string.attach_voice_call), AppContext.getString(R.string.attach_video_call),
                object : ItemClickListener<String> {
                    override fun onItemClick(dialog: Dialog, view: View, item: String, position: Int) {
                        // The handler dispatches on the tapped view's id, and each branch closes
                        // the dialog when it is done.
                        when (view.id) {
                            R.id.person_cancel -> {
                                VideoCallActivity.getInstance(
                                    this@CompanyHomeActivity, personalPage!!.phone, false, AppContext.getString(R.string.attach_video_call), "",
                                    DateUtils2.formatMinutes("1440".toInt() * 0), user?.companyInfo?.companyname, user?.companyInfo?.logo, "1", "0", "2", true, "0",
                                    AppContext.getString(R.string.minutes), personalPage!!.memberAuth, "1"
                                )
                                dialog.dismiss()
                            }
                            R.id.person_cancel1 -> dialog.dismiss()
                            R.id.person_hiding -> {
                                VoiceCallActivity.getInstance(
                                    this@CompanyHomeActivity, personalPage!!.phone, false, AppContext.getString(R.string.attach_voice_call), "",
                                    DateUtils2.formatMinutes("1440".toInt() * 0), user?.companyInfo?.companyname, user?.companyInfo?.logo, "1", "0", "2", true, "0",
                                    AppContext.getString(R.string.minutes), personalPage!!.memberAuth, "1"
                                )
                                dialog.dismiss()
                            }
                        }
                    }
                }
            )
        }
    }

    /**
     * Needs only the cached user, not personalPage. It opens a chat addressed to the company's
     * hx_username, or an empty id when there is none.
     */
    private fun onChatClick(view: View) {
        val data = user ?: return
        if (ClickUtils.isFastClick(view)) return
        val intent = Intent(this, ChatActivity::class.java)
        intent.putExtra("userId", data.companyInfo?.hx_username ?: "")
        intent.putExtra("chatType", 1)
        ActivityStarter.start(this, intent)
        HomePageTracker.trackContact("2", true)
    }

    /**
     * Status "0" is sent to undo an existing follow, and "1" otherwise. The page is updated only
     * after the server accepts the change.
     */
    private fun onFollowClick(view: View) {
        if (personalPage == null) {
            showDataLoadingToast()
            return
        }
        if (ClickUtils.isFastClick(view)) return
        HomePageTracker.trackFollow(personalPage!!.isCollect != "1", true)
        val params = HashMap<String, String>().apply {
            put("UserId", AppUtils.getUserId())
            put("MemberId", memberId)
            put("Status", if (personalPage!!.isCollect == "1") "0" else "1")
        }
        HttpClient.getInstance(AppContext.getContext()).post(ApiUrls.FOLLOW_MEMBER, params, ParentBean(), object : HttpCallback3<ParentBean> {
            override fun success(response: ParentBean?) {
                // The direction is read from the state at reply time. Following turns "5" into
                // "6", and a null, non-numeric or non-positive count into "1". Unfollowing turns
                // "5" into "4", and a null or non-positive count into "0".
                if (personalPage!!.isCollect != "1") {
                    personalPage!!.IsCollect = "1"
                    val number = personalPage!!.bestorecount?.toIntOrNull()
                    if ((number ?: 0) <= 0) personalPage!!.bestorecount = "1"
                    else personalPage!!.bestorecount = ((number ?: 0) + 1).toString()
                    ToastUtils2.show(AppContext.getString(R.string.focus_on_success))
                } else {
                    personalPage!!.IsCollect = "0"
                    val number = personalPage!!.bestorecount?.toIntOrNull()
                    if ((number ?: 0) <= 0) personalPage!!.bestorecount = "0"
                    else personalPage!!.bestorecount = ((number ?: 0) - 1).toString()
                    ToastUtils2.show(AppContext.getString(R.string.unfollow_success))
                }
                findViewById<TextView>(R.id.tvNum3).text = personalPage!!.bestorecount
                updateFollowButton()
            }
            // On failure the server message is shown and the follow state and count stay as they
            // were.
            override fun failed(s: String) {
                ToastUtils2.show(s)
            }
        })
    }

    /**
     * Shows the share dialog for this member and then registers the callback. The callback
     * registered last is the one that handles the platform click, in-app share, success, cancel
     * and error events.
     */
    private fun share(it: View) {
        if (ClickUtils.isFastClick(it)) return
        val params = ShareParameterBean().apply {
            isShowDialog = true
            type = "4"
            shareTypeId = memberId
            orderId = ""
            groupId = ""
        }
        ShareDialogManager.getInstance().show(params, this)
        ShareDialogManager.getInstance().setShareCallback(object : ShareDialogManager.ShareCallback {
            override fun onPlatformClick(s: String?) {
                HomePageTracker.trackShare(isSelf, s, true)
            }

            // Builds a JSON payload of the share fields with a nested event object. If a put
            // throws, the stack trace is printed and sharing still goes ahead with the fields
            // already added.
            override fun onShareInApp(sharebean: ShareBean) {
                val json = JSONObject()
                try {
                    json.put("shareDetail", sharebean.shareDesc)
                    json.put("shareImage", sharebean.shareImg)
                    json.put("shareTitlt", sharebean.shareTitle)
                    json.put("shareUrl", sharebean.bangShareUrl)
                    JSONObject().apply {
                        put("shareType", "4")
                        put("MemberId", memberId)
                        put("nikeName", user?.companyInfo?.companyname ?: "")
                        put("memberPhoto", user?.companyInfo?.logo ?: "")
                        json.put("key_shareEvent", this)
                    }
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                ShareUtils.shareInApp(this@CompanyHomeActivity, sharebean.shareTitle, json, EventBus.getDefault())
            }

            override fun onSuccess() {
                ToastUtils2.show(AppContext.getString(R.string.share_success))
            }

            override fun onCancel() {
                DialogMessages.onShareCancel(this)
            }

            override fun onError() {
                DialogMessages.onShareError(this)
            }
        })
    }

    /**
     * Pager adapter over a fixed fragment list. Returning POSITION_NONE makes every page be
     * recreated when the adapter is notified of a change.
     */
    private class HomeFragmentAdapter(fm: FragmentManager, private var fragments: List<Fragment>) :
        androidx.fragment.app.FragmentStatePagerAdapter(fm) {

        override fun getItem(position: Int): Fragment = fragments[position]

        override fun getCount(): Int = fragments.size

        override fun getItemPosition(any: Any): Int {
            return POSITION_NONE
        }
    }

}
