/*
 * Shows a user's personal home page, identified by the "im_id" route extra, and adapts it to
 * whether the viewer is that user. initialize sets up the toolbar, header, tabs, click handlers
 * and observers, then requests the user data. PersonalHomePageViewModel delivers the data as a
 * Triple of success flag, HomePageUser and tab-selection flag, which bindUserInfo renders. Follow,
 * profile edits, admin actions and EventBus refresh events each trigger a view-model call, and the
 * matching observer updates the cached homePageUser and redraws. An activity-scoped
 * HomePageShareViewModel links the page to the community list fragment in the second tab for
 * pull-to-refresh and data pushes.
 */
package com.norvozo.module_mine.activity

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.appbar.AppBarLayout
import com.norvozo.module_mine.R
import com.norvozo.module_mine.adapter.UserProfileFlowTagAdapter
import com.norvozo.module_mine.bean.PersonProfileEntity
import com.norvozo.module_mine.databinding.ActivityHomepagePersonalBinding
import com.norvozo.module_mine.dialog.HomePageAdminDialog
import com.norvozo.module_mine.dialog.HomePageAdminDialog2
import com.norvozo.module_mine.dialog.HomePageShareDialog
import com.norvozo.module_mine.fragment.HomePageAboutMeFragment
import com.norvozo.module_mine.log.MineLogger
import com.norvozo.module_mine.utils.MineUtils
import com.norvozo.module_mine.viewmodel.PersonalHomePageViewModel
import com.norvozo.util_base_module.permissions.SdkVersionUtils
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.HomePageShareModel
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.UserProfile
import com.tool.common.expandfun.invisible
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.EventManager
import com.tool.common.manager.GrayManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.routerservice.DynamicRouterService
import com.tool.common.ui.AlonePagerIndicator
import com.tool.common.ui.BoldPagerTitleView
import com.tool.common.ui.activity.EmptyActivity
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.user.UserDataManager
import com.tool.common.user.UserInfoUtils
import com.tool.common.user.entity.UserModel
import com.tool.common.util.ClickUtils
import com.tool.common.util.JointUtil
import com.tool.common.util.TextViewUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1
import com.tool.common.viewmodel.HomePageShareViewModel
import kotlin.jvm.JvmField
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@Route(
    path = "/PersonalHomePageActivity/service"
)
@FitBatterySelf
class PersonalHomePageActivity : BaseMVVMActivity<PersonalHomePageViewModel>() {

    @Autowired(name = "im_id")
    @JvmField
    var mIMId: String? = null

    // Inflating the binding also sets it as the content view
    private val binding: ActivityHomepagePersonalBinding by lazy {
        // The first access is in initToolbarLayout, so the layout is inflated and set as content
        // there, before any other view work.
        ActivityHomepagePersonalBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Tab labels in pager order, assigned in initTabs; updateAddButtonVisibility, selectTabForData
     * and the refresh listener match against these strings, so they must not be read before
     * initTabs runs.
     */
    private lateinit var titles: Array<String>
    private var shareViewModel: HomePageShareViewModel? = null

    /**
     * Last successfully loaded user data; the click handlers read and mutate this copy, for
     * example follow_type and bio.
     */
    private var homePageUser: HomePageUser? = null
    /**
     * On Android M and above this is 0, so the top bar is only the 44dp toolbar; below M it adds
     * the real status bar height.
     */
    private val statusBarHeight =
        if (SdkVersionUtils.isMinM()) {
            0
        } else {
            BatteryFitUtil.getStatusBarHeight(GlobalContext.getAppContext())
        }
    private val toolbarHeight = DisplayUtil.dip2px(44f)
    /**
     * Used as the toolbar and top container height and subtracted from the 136dp collapse distance
     * in the header fade calculation.
     */
    private val topBarHeight = statusBarHeight + toolbarHeight
    private val fragments = ArrayList<Fragment>()
    /**
     * True when the route's im_id equals the logged-in user's im id; decides which header buttons,
     * edit entries and privacy checks apply.
     */
    private var isSelf = false

    override fun createViewModel(provider: ViewModelProvider?) {
        super.createViewModel(provider)
        // Scoped to this activity, so any component that requests HomePageShareViewModel from this
        // activity gets this same instance.
        shareViewModel = ViewModelProvider(this)[HomePageShareViewModel::class.java]
    }

    /**
     * 初始化
     */
    override fun initialize() {
        // Order matters: initView reads isSelf, initTabs inside initView must fill titles before
        // updateAddButtonVisibility, and the observers are attached before initData starts the
        // first load.
        initIsSelf()
        initToolbarLayout()
        initView()
        bindClickListeners()
        observeViewModel()
        initData()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // 20006 is the request code tvEditDescribe passes when opening the profile edit page. The
        // edited text goes to editProfile, and editProfileLiveData later writes it into
        // homePageUser.
        if (requestCode == 20006 && data != null) {
            val editContent = data.getStringExtra("person_profile_content")
            if (!TextUtils.isEmpty(editContent)) {
                mViewModel?.editProfile(editContent!!)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoZhuAuthSuccess(param: EventManager.BoZhuAuthSuccess) {
        // Reloads without the second argument that initData passes, so the observer does not
        // re-pick the tab from this result unless the view model sets the flag itself.
        reloadUserData()
    }

    private fun reloadUserData() {
        mIMId?.let { mViewModel?.getUserData(it) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initView so the two @Subscribe handlers stop receiving
        // events after the page is destroyed.
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshPersonHomePage(param: EventManager.RefreshPersonHomePage) {
        reloadUserData()
    }

    /**
     * 初始化是否是自己
     */
    private fun initIsSelf() {
        this.isSelf = mIMId == (UserDataManager.getIns().userImId)
    }

    private fun initToolbarLayout() {
        BatteryFitUtil.setStatusBarLightMode(this@PersonalHomePageActivity)
        // Both heights include the status bar height on pre-M devices, so the content starts below
        // it.
        binding.toolbar.updateLayoutParams<ViewGroup.LayoutParams> {
            height = topBarHeight
        }
        binding.topContainer.updateLayoutParams<ViewGroup.LayoutParams> {
            height = topBarHeight
        }
    }

    private fun initView() {
        // Registered here and unregistered in onDestroy; both subscribers then run on the main
        // thread.
        EventBus.getDefault().register(this)
        binding.ivBack.setOnClickListener {
            finish()            // 返回
        }

        binding.flowView.adapter = UserProfileFlowTagAdapter(this)
        // Fades in the white top background and the dark title as the app bar collapses. Alpha is
        // the scrolled distance over 136dp minus topBarHeight, capped at 1. For example, at 3x
        // density on M+, the span is 408 - 132 = 276px, so a -138 offset gives 0.5.
        binding.barLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            val alpha =
                (-verticalOffset * 1.0f / (DisplayUtil.dip2px(136f) - topBarHeight)).coerceAtMost(1.0f)
            binding.topWhiteBg.alpha = alpha
            binding.titleContainerBlack.alpha = alpha
            //透明度超过后开启顶部关注点击
            binding.tvFollowTop.isEnabled = alpha > 0.8f

        })

        // Own page: shows settings and edit profile, hides admin. Other users' pages: show follow,
        // top follow and chat, with admin icons only when GrayManager.isCommunityCommentAudit() is
        // true.
        if (isSelf) { //本人
            ViewUtils.setVisibility(
                View.VISIBLE,
                binding.ivSetting,
                binding.ivSetting2,
                binding.tvEditMaterial
            )
            ViewUtils.setVisibility(View.GONE, binding.ivAdmin, binding.ivAdmin2)
        } else {
            ViewUtils.setVisibility(
                View.VISIBLE, binding.tvFollowTop, binding.tvFollow, binding.tvChat
            )
            if (GrayManager.isCommunityCommentAudit()) {//管理权限
                ViewUtils.setVisibility(View.VISIBLE, binding.ivAdmin, binding.ivAdmin2)
            } else {
                ViewUtils.setVisibility(View.GONE, binding.ivAdmin, binding.ivAdmin2)
            }
        }
        initDescribeView()
        initTabs()
    }

    /**
     * The add button shows only on the dynamic tab, on the viewer's own page, and with
     * GrayManager.isShowCommunityAdd() on. invisible() rather than gone() keeps its layout space.
     * Positions outside titles leave the button as it is.
     */
    private fun updateAddButtonVisibility() {
        val pos = binding.viewPager.currentItem
        if (pos < titles.size && pos >= 0) {
            if (TextUtils.equals(titles[pos], getString(R.string.dynamic))) {
                if (GrayManager.isShowCommunityAdd() && isSelf) {
                    binding.dynamicAddButtonView.visible()
                } else {
                    binding.dynamicAddButtonView.invisible()
                }
            } else {
                binding.dynamicAddButtonView.invisible()
            }
        }
    }

    private fun bindClickListeners() {
        binding.ivHead.setOnClickListener {
            // Reads from the live data value rather than homePageUser. Does nothing when there is
            // no loaded user or the avatar URL is empty, and otherwise previews that single image
            // with indicator and saving off.
            mViewModel?.userLiveData?.value?.second?.let { userData ->
                val avatarUrl = userData.personal_info?.show_avatars
                if (TextUtils.isEmpty(avatarUrl)) {
                    return@let
                }
                val previewParams = PreviewExtraParams(0)
                PreviewImageActivity.launch(
                    this,
                    PreviewImageIntentBuilder.with(this)
                        .enableIndicator(false)
                        .enableSaveImg(false)
                        .images(
                            arrayListOf(PreviewImageBean(avatarUrl))
                        )
                        .params(previewParams)
                        .build()
                )
            }
        }
        // What a pull refreshes depends on the current tab. The about tab reloads user data, and
        // the userLiveData observer ends the refresh. The dynamic tab posts 2 to the shared
        // pullRefreshLiveData; its refresh ends only when userLiveData next emits, for example via
        // geekHomePageDataLiveData.
        binding.refreshLayoutWhole.setOnRefreshListener {
            val index = binding.viewPager.currentItem
            if (index < titles.size && index >= 0) {
                if (TextUtils.equals(
                        titles[index],
                        getString(R.string.about_me)
                    )
                ) {
                    mViewModel?.getUserData(mIMId ?: "")
                } else if (TextUtils.equals(
                        titles[index],
                        getString(R.string.dynamic)
                    )
                ) {
                    shareViewModel?.pullRefreshLiveData?.value = 2
                }
            }
        }
        binding.tvEditMaterial.setOnClickListener {
            //编辑资料
            if (!ClickUtils.isFastDoubleClick(it)) {
                // Opens with request code 20004; onActivityResult acts on 20006 only.
                PageJumpManager.GuoPin.openPersonalPageForResult(this, 20004)
                MineLogger.myInformationClickLog()
            }
        }

        // Both follow buttons share toggleFollow, so their text and selected state stay in step
        // through updateFollowButtons.
        binding.tvFollow.setOnClickListener {
            toggleFollow(it)
        }
        binding.tvFollowTop.setOnClickListener {
            toggleFollow(it)
        }
        binding.tvChat.setOnClickListener {
            // Starts a one-to-one IM chat with the page owner's im id, passing an empty string and
            // true as the remaining arguments.
            AppRouterService.getAppRouterService()?.imC2CChat(mIMId, "", true)
        }
        binding.ivShare.setOnClickListener {
            //分享
            mViewModel?.let { viewModel ->
                viewModel.userLiveData?.value?.second?.let { userData ->
                    val dialog = HomePageShareDialog(this)
                    val model = HomePageShareModel()


                    val userInfo = userData.personal_info

                    // Falls back to full_name when nick_name is null or empty, the same rule
                    // bindUserInfo uses.
                    val nickName = if (!TextUtils.isEmpty(userInfo?.nick_name)) {
                        userInfo?.nick_name
                    } else {
                        userInfo?.full_name
                    }
                    model.nickName = nickName
                    model.shareUrl = userData.share_url
                    // The bio is shared when viewing someone else, or on the own page only when
                    // bio_status is 1. For example, the own page right after an edit has
                    // bio_status 3 and shares an empty profile.
                    val profileContent =
                        (userInfo?.bio_status == 1 && isSelf) || !isSelf
                    val profile =
                        if (profileContent) userInfo?.bio else ""
                    model.personProfile = profile
                    model.show_avatars = userInfo?.show_avatars
                    model.imid = mIMId
                    model.userType = userData.user_type
                    model.bole_level = userInfo?.bole_level
                    model.is_bole = userInfo?.is_bole
                    dialog.setHomePageShareModel(model)
                    dialog.show()
                }
            }

        }
        binding.ivSetting.setOnClickListener {
            //个人设置
            startActivity(Intent(this, PersonalPrivacySetActivity::class.java))
        }

        binding.tvEditDescribe.setOnClickListener {
            // Copies the current bio and its review fields into the editor's input. Returns with
            // request code 20006, which onActivityResult handles.
            val content = PersonProfileEntity()
            val userInfo = homePageUser?.personal_info
            content.bio = userInfo?.bio
            content.bio_status = userInfo?.bio_status
            content.reason = userInfo?.reason
            content.editable = userInfo?.editable
            content.proof = userInfo?.proof
            //编辑个人简介
            PageJumpManager.Mine.openPersonProfileEditPage(
                this,
                20006,
                content
            )
        }
        binding.tvMasterHostIdentity.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // The loading state is cleared inside the refresh callback, so the auth page opens
            // only after the user info refresh reports back.
            showLoading()
            UserInfoUtils.refreshUserInfoWithInfoCallback(Action1<UserModel?> {
                cancelLoading()
                PageJumpManager.Mine.openAuthTalentScoutPage()
            })
        }

        binding.followContainer.setOnClickListener {
            //        关注数量
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // On other users' pages the list opens only when show_follow is exactly 1. A missing
            // setting or other value shows the privacy toast. The own page always opens.
            if (!isSelf && homePageUser?.private_setting?.show_follow != 1) {
                ToastUtils.show("由于该用户隐私设置，关注列表不可见。")
                return@setOnClickListener
            }
            openFollowPage(1)
        }
        binding.fansContainer.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            // Same rule as the follow count, using show_fans; opens list type 3 instead of 1.
            if (!isSelf && homePageUser?.private_setting?.show_fans != 1) {
                ToastUtils.show("由于该用户隐私设置，粉丝列表不可见。")
                return@setOnClickListener
            }
            openFollowPage(3)
        }
        binding.ivAdmin.setOnClickListener {
            // Needs loaded data for user_audit_status and rechecks the audit permission at click
            // time. The chosen action index is passed on to showAdminOperationDialog.
            if (homePageUser == null) return@setOnClickListener
            if (!GrayManager.isCommunityCommentAudit()) {
                return@setOnClickListener
            }
            //操作
            HomePageAdminDialog(this, homePageUser?.user_audit_status)
                .apply {
                    clickOperationAction = Action1 {
                        showAdminOperationDialog(it)
                    }
                }.show()
        }
    }

    private fun toggleFollow(view: View) {
        if (ClickUtils.isFastDoubleClick(view)) return
        showLoading()
        // follow_type 1 or 2 counts as already following, so the request flips it; a missing
        // status counts as 0, not following. The loading state ends in the followLiveData
        // observer.
        val isFollow =
            (homePageUser?.check_follow_status?.follow_type ?: 0) in
                    1..2
        mViewModel?.follow(!isFollow, homePageUser?.personal_info?.user_im_id)
    }

    /**
     * id selects the list type (1 from the follow count, 3 from the fans count). Missing user
     * fields default to empty strings, and privacy flags default to 0.
     */
    private fun openFollowPage(id: Int) {
        val userId = homePageUser?.user_id ?: ""
        val userType = homePageUser?.user_type ?: ""
        val companyId = homePageUser?.company_id ?: ""
        val pageTitle = 0
        val follow = homePageUser?.private_setting?.show_follow ?: 0
        val fans = homePageUser?.private_setting?.show_fans ?: 0
        PageJumpManager.Mine.openFollowPage(
            id,
            userId,
            userType,
            companyId,
            pageTitle,
            follow, fans
        )
    }

    /**
     * 实例化简介
     */
    private fun initDescribeView() {
        // Gives the text view its usable width up front: screen width minus 36dp. It shows two
        // lines and uses the same colour for the open and close suffixes.
        binding.tvDescribe.initWidth(DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(36f))
        binding.tvDescribe.setMaxLines(2)
        binding.tvDescribe.setOpenSuffixColor(Color.parseColor("#4569DE"))
        binding.tvDescribe.setCloseSuffixColor(Color.parseColor("#4569DE"))
    }

    @SuppressLint("SetTextI18n")
    private fun initData() {
        showLoading()
        // The only load that passes true, the flag the observer's third value is expected to carry
        // for choosing the initial tab.
        mViewModel?.getUserData(mIMId ?: "", true)
    }

    private fun observeViewModel() {
        // Every emission ends loading and any pull refresh, even on failure. Only a successful one
        // (first == true) replaces homePageUser, rebinds the header and reveals clRoot. The tab is
        // switched only when third is true.
        mViewModel?.userLiveData?.observe(this) {
            cancelLoading()
            binding.refreshLayoutWhole.finishRefresh()
            if (it.first) {
                homePageUser = it.second
                bindUserInfo()
                if (it.third) {
                    selectTabForData(homePageUser)
                }
                binding.clRoot.visible()
            }
        }
        mViewModel?.closePage?.observe(this) {
            // The view model can close the page with a message; an EmptyActivity titled with the
            // home page label shows it, with null becoming an empty string.
            EmptyActivity.show(this, "个人主页", it ?: "")
            finish()
        }
        shareViewModel?.geekHomePageDataLiveData?.observe(this) {
            // Re-emits data pushed through the shared view model as a user result with third =
            // false. The header rebinds and the refresh stops, but the current tab is kept.
            mViewModel?.userLiveData?.value =
                Triple(it?.first ?: false, it?.second, false)
        }
        mViewModel?.followLiveData?.observe(this) {
            cancelLoading()
            updateFollowStatus(it)
        }
        mViewModel?.editProfileLiveData?.observe(this) {
            // A non-null result means the edit was accepted: the local bio is replaced, bio_status
            // becomes 3 and editable false. The description redraws either way.
            if (it != null) {
                homePageUser?.personal_info?.apply {
                    bio = it
                    bio_status = 3
                    editable = false
                }
            }
            updateDescribeView()
        }
    }

    private fun selectTabForData(homePageData: HomePageUser?) {
        val dynamicTab = titles.indexOf(getString(R.string.dynamic))
        val aboutMeTab = titles.indexOf(getString(R.string.about_me))
        // Opens the dynamic tab when the user has at least one community post, otherwise the about
        // tab. indexOf returns -1 for a missing title, so that case leaves the pager alone.
        if ((homePageData?.friend_statistics?.community_count ?: 0) > 0) {
            if (dynamicTab >= 0) {
                binding.viewPager.currentItem = dynamicTab
            }
        } else {
            if (aboutMeTab >= 0) {
                binding.viewPager.currentItem = aboutMeTab
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun bindUserInfo() {
        val userInfo = homePageUser?.personal_info
        if (userInfo != null) {

            val nickName = if (!TextUtils.isEmpty(userInfo.nick_name)) {
                userInfo.nick_name
            } else {
                userInfo.full_name
            }

            LoadPicUtils.loadPortraitWithDp(
                this.binding.ivHead,
                userInfo.show_avatars,
                75f,
                75f
            )
            // The header name is passed through textMaxLength with 20 and "...", and a null result
            // becomes empty; tvNameTop gets the untrimmed name.
            val trimName = JointUtil.textMaxLength(nickName, 20, "...") ?: ""
            if (userInfo.isMasterHost) {
                TextViewUtil.addIconEnd(
                    binding.tvName,
                    trimName, R.mipmap.icon_bozhu_biaoshi_big_1,
                    DisplayUtil.dip2px(66f),
                    DisplayUtil.dip2px(22f)
                )
            } else {
                binding.tvName.text = trimName
            }
            binding.tvNameTop.text = nickName

            val text = userInfo.card_merge_text
            binding.tvNature.text = text

            binding.ivGender.visible()

            // gender_code 1 and 2 pick their icons; any other value hides the icon that was just
            // made visible.
            when (userInfo.gender_code) {
                1 -> {
                    binding.ivGender.setImageResource(R.drawable.gender_man)
                }

                2 -> {
                    binding.ivGender.setImageResource(R.drawable.gender_woman)
                }
                else -> {
                    binding.ivGender.gone()
                }
            }
            // Cleared first because bindUserInfo runs on every successful load, and addTags would
            // otherwise stack old and new tags.
            binding.flowView.clearTags()
            val tagS = userInfo.business_card_labels
            if (tagS.isNullOrEmpty()) {
                binding.flowView.gone()
            } else {
                binding.flowView.visible()
                binding.flowView.addTags(tagS)
            }

            updateDescribeView()
            if (userInfo.location.isNullOrEmpty()) {
                binding.tvIp.gone()
            } else {
                binding.tvIp.visible()
                val ipAdd = "IP属地：" + userInfo.location
                binding.tvIp.text = ipAdd
            }

            // The identity entry shows only on the own page for a user who is not isMasterHost, so
            // others never see it.
            if (isSelf
                && !userInfo.isMasterHost
            ) {
                binding.tvMasterHostIdentity.visible()
            } else {
                binding.tvMasterHostIdentity.gone()
            }
        }


        val friends =
            homePageUser?.friend_statistics
        // Counts keep their previous text when friend_statistics is missing; each number is
        // formatted by getBeyondNumResult.
        if (friends != null) {
            binding.tvFollowCount.text = MineUtils.getBeyondNumResult(
                friends.my_followed_count
            )
            binding.tvFansCount.text =
                MineUtils.getBeyondNumResult(friends.my_fans_count)
            binding.tvLikeCount.text =
                MineUtils.getBeyondNumResult(friends.likes)
        }
        //关注状态
        updateFollowButtons()
        // The audit tip needs both the audit permission and a non-empty audit_tip; otherwise it is
        // hidden.
        if (GrayManager.isCommunityCommentAudit()
            && !homePageUser?.audit_tip.isNullOrEmpty()
        ) {
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.text = homePageUser?.audit_tip
        } else {
            binding.tvTips.visibility = View.GONE
        }
    }

    private fun updateFollowButtons() {
        // Returns without changing the buttons when no follow status is loaded. The label maps
        // follow_type 1, 2 and 3 to their own texts, and every other value gets the default follow
        // text.
        val followStatus = homePageUser?.check_follow_status ?: return
        val isPending = when (followStatus.follow_type) {
            1 -> {
                "已关注"
            }

            2 -> {
                "互关"
            }

            3 -> {
                "回关"
            }

            else -> {
                "关注"
            }
        }

        // Selected (normal follow style) for every type except 1 and 2, the two states
        // toggleFollow treats as following.
        val showNormalStyle = followStatus.follow_type != 1
                && followStatus.follow_type != 2

        binding.tvFollow.text = isPending
        binding.tvFollowTop.text = isPending
        binding.tvFollow.isSelected =
            showNormalStyle
        binding.tvFollowTop.isSelected =
            showNormalStyle
    }

    private fun initTabs() {
        titles = arrayOf(
            getString(R.string.about_me),
            getString(R.string.dynamic)
        )

        // The same Bundle goes to both fragments; "FROM_SOURCE" = 7 is added only when the dynamic
        // router service exists.
        val bundle = Bundle()
        bundle.putString("im_id", mIMId)
        val aboutFragment: Fragment =
            HomePageAboutMeFragment.getInstance(bundle)
        fragments.add(aboutFragment)

        DynamicRouterService.getDynamicRouterService()?.let {
            bundle.putInt(
                "FROM_SOURCE", 7
            )
            // The community list page is added only when the router service and its fragment are
            // both non-null.
            it.getCommunityListFragment(bundle)?.let { it1 -> fragments.add(it1) }
        }

        // Both tab fragments are built once here; SimpleAdapter hands out these same instances.
        binding.viewPager.adapter = SimpleAdapter(supportFragmentManager, fragments)
        val commonNavigator = CommonNavigator(this)
        commonNavigator.setAdjustMode(true)
        commonNavigator.setSkimOver(true)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            // Both colours hold the same value, so selected and unselected titles differ only in
            // whatever BoldPagerTitleView does beyond colour.
            val normalColor: Int = Color.parseColor("#333333")
            val selectColor: Int = Color.parseColor("#333333")

            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                // A 27dp by 3dp line with 1dp rounded corners and a red-to-orange gradient, placed
                // with no vertical offset.
                val returnLinePagerIndicator = AlonePagerIndicator(context)
                val colors = IntArray(2)
                colors[0] = Color.parseColor("#F31B1B")
                colors[1] = Color.parseColor("#FF8450")
                returnLinePagerIndicator.lineHeight = DisplayUtil.dip2px(3f).toFloat()
                returnLinePagerIndicator.lineWidth = DisplayUtil.dip2px(27f).toFloat()
                returnLinePagerIndicator.roundRadius = DisplayUtil.dip2px(1f).toFloat()
                returnLinePagerIndicator.yOffset = 0f
                returnLinePagerIndicator.setColors(
                    AlonePagerIndicator.ColorGradient(
                        colors[0],
                        colors[1]
                    )
                )
                returnLinePagerIndicator.mode = AlonePagerIndicator.MODE_EXACTLY
                return returnLinePagerIndicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val boldPagerTitleView = BoldPagerTitleView(context)
                boldPagerTitleView.text = titles[index]
                boldPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                boldPagerTitleView.normalColor = normalColor
                boldPagerTitleView.selectedColor = selectColor
                // A tap on a tab title scrolls the pager to that index, and ViewPagerHelper.bind
                // keeps the indicator in step with swipes.
                boldPagerTitleView.setOnClickListener { binding.viewPager.setCurrentItem(index, true) }
                return boldPagerTitleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int,
            ) {
            }

            override fun onPageSelected(position: Int) {
                updateAddButtonVisibility()
            }

            override fun onPageScrollStateChanged(state: Int) {
            }

        })
        // ViewPager calls onPageSelected only when the item changes, so setting item 0 on a fresh
        // pager does not fire it. The explicit call below sets the add button's first state.
        binding.viewPager.currentItem = 0
        updateAddButtonVisibility()
    }

    private fun updateDescribeView() {
        //个人简介
        val userInfo: UserProfile = homePageUser?.personal_info ?: return
        if (TextUtils.isEmpty(userInfo.bio)) {
            binding.tvDescribe.gone()
            if (isSelf && userInfo.editable == true) {
                binding.tvEditDescribe.visibility = View.VISIBLE
            } else {
                binding.tvEditDescribe.visibility = View.GONE
            }
        } else {
            binding.tvEditDescribe.gone()
            binding.tvDescribe.visible()
            binding.tvDescribe.setOriginalText(userInfo.bio)
        }
    }

    /**
     * Serves a fixed list of fragments by position; the page count is the list size, which can be
     * below titles.size when the community fragment was not added.
     */
    inner class SimpleAdapter(fm: FragmentManager, private val mList: List<Fragment>) :
        FragmentPagerAdapter(fm) {
        override fun getCount(): Int {
            return mList.size
        }

        override fun getItem(position: Int): Fragment {
            return mList[position]
        }

        fun getMList(): List<Fragment> {
            return mList
        }

        /**
         * Left empty, so the base adapter never detaches a page's fragment when it leaves the
         * pager's range.
         */
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
        }
    }

    private fun showAdminOperationDialog(action: Int) {
        showLoading()
        // The loading state lasts until the dictionary callback. Action 0, 1 or 2 picks that
        // reason list. Any other action, a null list or an empty list leaves setContent uncalled,
        // but the dialog still shows.
        DictDataManager.getIns().getCommunityAdminOperationDict { list ->
            cancelLoading()
            HomePageAdminDialog2(this).apply {
                list?.let {
                    var dictList: List<DictModel>? = null
                    when (action) {
                        0 -> {//禁言
                            dictList = it.community_prohibition_type
                        }

                        1 -> {//加入黑名单
                            dictList = it.community_block_type
                        }

                        2 -> {//封禁账号
                            dictList = it.account_suspended_type
                        }
                    }

                    if (dictList != null && dictList.isNotEmpty()) {
                        setContent(mIMId ?: "", action, dictList)
                    }
                }
                // The dialog's chosen parameter goes straight to userViolationHandle after the
                // dialog is dismissed.
                clickOperationAction = Action1 { param ->
                    dismiss()
                    mViewModel?.userViolationHandle(param)
                }
            }.show()
        }

    }

    /**
     * 更新关注按钮状态
     */
    private fun updateFollowStatus(isFollow: Boolean) {
        val followStatus = homePageUser?.check_follow_status
        val followType = followStatus?.follow_type
        // Derives the new follow_type from the old one. Following from type 3 gives 2, and from
        // anything else gives 1. Unfollowing from type 1 gives 0, and from anything else gives 3;
        // for example, leaving a mutual follow (2) yields 3.
        val result = if (isFollow) {
            if (followType == 3) 2 else 1
        } else {
            if (followType == 1) 0 else 3
        }
        // With no loaded follow status nothing is stored, and updateFollowButtons then returns
        // early.
        followStatus?.follow_type = result
        updateFollowButtons()
    }


}
