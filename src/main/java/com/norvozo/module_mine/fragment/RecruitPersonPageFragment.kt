/*
 * Shows a company user's home page: a header with avatar, name, counts, company row and bio, a
 * collapsing title bar, and a pager under two tab titles for an online-job list and a community
 * list. onViewCreated reads im_id, decides whether the signed-in user owns the page, builds views,
 * child fragments and indicator, wires listeners and observers, then requests page data. Results
 * arrive in recruitHomePageDataLiveData as a triple of success flag, HomePageUser and request
 * flags, and bindHomePage copies them into the header. HomePageShareViewModel, shared at activity
 * scope, carries pull-to-refresh traffic, and EventBus events trigger reloads or collapse the app
 * bar.
 */
package com.norvozo.module_mine.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.TypedValue
import android.view.View

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.appbar.AppBarLayout
import com.norvozo.module_mine.R
import com.norvozo.module_mine.activity.RecruitPrivacySetActivity
import com.norvozo.module_mine.bean.GetRecruitExtraBean
import com.norvozo.module_mine.bean.PersonProfileEntity
import com.norvozo.module_mine.databinding.FragmentRecruitPersonPageBinding
import com.norvozo.module_mine.dialog.HomePageAdminDialog
import com.norvozo.module_mine.dialog.HomePageAdminDialog2
import com.norvozo.module_mine.dialog.HomePageShareDialog
import com.norvozo.module_mine.log.MineLogger
import com.norvozo.module_mine.utils.MineUtils
import com.norvozo.module_mine.viewmodel.RecruitPersonPageViewModel
import com.norvozo.ui_base_module.view.indicator.GradualChangeColorLinePagerIndicator
import com.norvozo.ui_base_module.view.indicator.ScaleTransitionPagerTitleView
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.FragmentBindingDelegate
import com.norvozo.util_base_module.utils.LList
import com.tool.common.base.BaseFragment
import com.tool.common.base.BaseMVVMFragment
import com.tool.common.base.BaseVpAdapter
import com.tool.common.dict.entity.DictModel
import com.tool.common.dict.manager.DictDataManager
import com.tool.common.entity.FriendAttentionParam
import com.tool.common.entity.HomePageShareModel
import com.tool.common.entity.HomePageUser
import com.tool.common.entity.UserCompanyInfo
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.invisible
import com.tool.common.expandfun.setContent
import com.tool.common.expandfun.visible
import com.tool.common.manager.EventManager
import com.tool.common.manager.GrayManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.AppRouterService
import com.tool.common.routerservice.DynamicRouterService
import com.tool.common.ui.activity.EmptyActivity
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.user.UserDataManager
import com.tool.common.user.UserInfoUtils
import com.tool.common.util.ClickUtils
import com.tool.common.util.JointUtil
import com.tool.common.util.TextViewUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1
import com.tool.common.viewmodel.HomePageShareViewModel

import kotlin.Triple

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import java.util.ArrayList

/**
 * All view work here runs on the main thread: LiveData observers are tied to viewLifecycleOwner
 * and EventBus handlers use ThreadMode.MAIN, so updates need no extra dispatching.
 */
class RecruitPersonPageFragment :
    BaseMVVMFragment<RecruitPersonPageViewModel>(R.layout.fragment_recruit_person_page) {
    private val binding by FragmentBindingDelegate(FragmentRecruitPersonPageBinding::class.java, false)
    /**
     * Set in initView to the online-job and dynamic titles, in that order. The refresh listener,
     * updateDynamicAddButton, selectDefaultTab and the indicator adapter index it by pager
     * position and compare titles, so it must be set before any of them runs.
     */
    private lateinit var INDICATOR_TITLES: Array<String>//tab标题


    /**
     * Created in initView and given the fragments list in initData.
     */
    private lateinit var baseVpAdapter: BaseVpAdapter
    /**
     * Filled by initChildFragments in online-job, community order, leaving out any child whose
     * router service is null.
     */
    private val fragments = arrayListOf<BaseFragment>()
    private lateinit var commonNavigator: CommonNavigator
    /**
     * The profile owner's IM id from the im_id argument. While it is null, no data request is
     * made, and the follow, message and refresh actions return early.
     */
    private var imId: String? = null
    /**
     * Last ratio computed by the app bar offset listener; it is left unchanged when that listener
     * returns early.
     */
    private var offsetRatio = 0f
    /**
     * Activity-scoped share view model set in createViewModel; it is nullable, so every use goes
     * through a safe call.
     */
    private var shareViewModel: HomePageShareViewModel? = null

    companion object {
        /**
         * The bundle becomes the arguments as is; it should carry im_id, which initArguments
         * reads.
         */
        fun getInstance(bundle: Bundle): RecruitPersonPageFragment {
            return RecruitPersonPageFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Both view models come from the hosting activity's ViewModelProvider rather than the passed
     * factory. They therefore outlive this fragment's view, and any other user of the same
     * activity and class gets the same instances.
     */
    override fun createViewModel(mFactory: ViewModelProvider?) {
        mViewModel = ViewModelProvider(mActivity)[RecruitPersonPageViewModel::class.java]
        shareViewModel = ViewModelProvider(mActivity)[HomePageShareViewModel::class.java]
    }


    /**
     * Wires every click, refresh, page-change and app-bar listener. It runs after initView and
     * initViewPagerAndIndicator, whose titles, adapter and navigator these listeners rely on.
     */
    private fun initEventListener() {

        binding.layoutTopTitle.ivLeftIcon.setOnClickListener {
            mActivity.onBackPressed()
        }

        // Opens a one-image preview of the avatar at index 0 with the indicator and saving turned
        // off. Nothing happens before company data has loaded or when the avatar URL is empty.
        binding.sdvHead.setOnClickListener {
            val companyInfo = mViewModel?.companyInfo ?: return@setOnClickListener
            if (TextUtils.isEmpty(companyInfo.show_avatars)) return@setOnClickListener
            val mData = ArrayList<PreviewImageBean>()
            mData.add(PreviewImageBean(companyInfo.show_avatars))
            val params = PreviewExtraParams(0)
            val intent = PreviewImageIntentBuilder.with(mActivity)
                .enableIndicator(false)
                .enableSaveImg(false)
                .images(mData)
                .params(params)
                .build()
            PreviewImageActivity.launch(mActivity, intent)
        }

        // Pull-to-refresh acts by the current tab's title. The online-job tab reloads the page
        // data with isRequestOnlineJob set; the dynamic tab writes 2 to pullRefreshLiveData. An
        // out-of-range index returns without finishing the refresh.
        binding.refreshLayoutWhole.setOnRefreshListener {
            val currentItem = binding.viewPager2.currentItem
            if (currentItem >= INDICATOR_TITLES.size || currentItem < 0) {
                return@setOnRefreshListener
            }
            when {
                TextUtils.equals(INDICATOR_TITLES[currentItem], getString(R.string.online_job)) -> {
                    imId?.let { companyImId ->
                        mViewModel?.getRecruitHomePageData(imId = companyImId, isRequestOnlineJob = true)
                    }
                }
                TextUtils.equals(INDICATOR_TITLES[currentItem], getString(R.string.dynamic)) -> {
                    shareViewModel?.pullRefreshLiveData?.value = 2
                }
            }
        }

        // Forwards the pager's scroll state, offsets and selection to the magic indicator so the
        // tab bar follows swipes, and recomputes the add button on every selection.
        binding.viewPager2.registerOnPageChangeCallback(object :
            ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                binding.magicIndicatorTitle.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                binding.magicIndicatorTitle.onPageScrolled(
                    position, positionOffset, positionOffsetPixels
                )
            }

            override fun onPageSelected(position: Int) {
                binding.magicIndicatorTitle.onPageSelected(position)
                updateDynamicAddButton()
            }
        })



        binding.appBarLayout.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout?, verticalOffset: Int) {
                //标题栏渐变比例：两个视图顶部间距 / 30dp
                val scrollRange = ViewUtils.getSpaceBetweenTwoViewsTop(
                    binding.coordinatorLayout,
                    binding.viewLineFlag
                ) * 1.0f / DisplayUtil.dip2px(30f)
                // Negative spacing is clamped to 0, and the ratio has no upper clamp. If 30dp
                // converts to 90px, a 45px gap gives 0.5, so the background and title views get
                // alpha 0.5; a 90px gap gives 1 and alpha 0.
                val percent = if (scrollRange < 0) {
                    0f
                } else {
                    scrollRange
                }
                // Once the background is already fully opaque at ratio 0, repeated offset
                // callbacks skip the alpha and icon updates.
                if (percent == 0f && binding.viewBg.alpha == 1f) {
                    return
                }
                binding.viewBg.alpha = 1 - percent
                binding.layoutTopTitle.viewBottomLine.alpha = 1 - percent
                binding.layoutTopTitle.tvAttention.alpha = 1 - percent
                binding.layoutTopTitle.tvTitle.alpha = 1 - percent
                // Dark icons are used for any percent from 0 up to but not including 1, white ones
                // at 1 and above.
                if (percent >= 0f && percent < 1f) {
                    binding.layoutTopTitle.ivSetting.setImageResource(R.drawable.icon_homepage_setting_black)
                    binding.layoutTopTitle.ivLeftIcon.setImageResource(R.mipmap.common_icon_arrow_left)
                    binding.layoutTopTitle.ivShareIcon.setImageResource(
                        R.mipmap.mine_icon_recruit_person_share_black
                    )
                    binding.layoutTopTitle.ivAdmin2.setImageResource(R.drawable.icon_homepage_admin)
                } else if (percent >= 1f) {
                    binding.layoutTopTitle.ivSetting.setImageResource(R.drawable.icon_homepage_setting_white)
                    binding.layoutTopTitle.ivLeftIcon.setImageResource(
                        R.mipmap.common_icon_arrow_left_white
                    )
                    binding.layoutTopTitle.ivShareIcon.setImageResource(
                        R.mipmap.mine_icon_recruit_person_share_white
                    )
                    binding.layoutTopTitle.ivAdmin2.setImageResource(R.drawable.icon_homepage_admin_white)
                }
                offsetRatio = percent
            }
        })




        // The settings icon is visible only on the owner's page (see initView) and opens the
        // privacy settings screen.
        binding.layoutTopTitle.ivSetting.setOnClickListener {
            val intent = Intent(requireActivity(), RecruitPrivacySetActivity::class.java)
            startActivity(intent)
        }
        // Builds the share model from company data. nick_name falls back to full_name when empty.
        // The owner's bio is shared only when bio_status is 1 and otherwise sent as empty, while
        // visitors always get the bio. Example: an owner with bio_status 3 shares an empty bio.
        binding.layoutTopTitle.ivShareIcon.setOnClickListener {
            val companyInfo = mViewModel?.companyInfo ?: return@setOnClickListener
            val homePageData = mViewModel?.homePageData
            val dialog = HomePageShareDialog(mActivity)
            val model = HomePageShareModel()
            model.nickName = if (TextUtils.isEmpty(companyInfo.nick_name))
                companyInfo.full_name else companyInfo.nick_name
            model.shareUrl = homePageData?.share_url
            val bio = if (companyInfo.bio_status == 1 && mViewModel?.isMySelf == true) {
                companyInfo.bio
            } else if (mViewModel?.isMySelf == true) {
                ""
            } else {
                companyInfo.bio
            }
            model.personProfile = bio
            model.show_avatars = companyInfo.show_avatars
            model.imid = imId
            model.userType = "company"
            model.show_avatars = companyInfo.show_avatars
            model.bole_level = companyInfo.bole_level
            model.is_bole = companyInfo.is_bole
            dialog.setHomePageShareModel(model)
            dialog.show()
        }
        //关注
        binding.layoutTopTitle.tvAttention.setOnClickListener {
            // Both follow buttons share this path: a fast double tap or an empty imId does
            // nothing; otherwise toggleFriendAttention chooses between follow and unfollow.
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(imId)) return@setOnClickListener
            toggleFriendAttention()

        }

        // initView shows this icon only to visitors when GrayManager.isCommunityCommentAudit() is
        // true, and the same check is repeated at click time. The dialog gets user_audit_status,
        // and the operation index it reports goes to showAdminOperationDialog.
        binding.layoutTopTitle.ivAdmin2.setOnClickListener {
            val homePageData = mViewModel?.homePageData ?: return@setOnClickListener
            if (!GrayManager.isCommunityCommentAudit()) return@setOnClickListener;

            HomePageAdminDialog(mActivity, homePageData.user_audit_status).apply {
                clickOperationAction = Action1 {
                    showAdminOperationDialog(this@RecruitPersonPageFragment, it)
                }
                show()
            }
        }

        binding.tvAttentionBig.setOnClickListener {
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(imId)) return@setOnClickListener
            toggleFriendAttention()
        }

        binding.tvPrivateMsg.setOnClickListener {
            // Like the follow buttons, a fast double tap or an empty imId opens no chat.
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(imId)) return@setOnClickListener
            AppRouterService.getAppRouterService()?.imC2CChat(imId, "", true)
        }

        binding.tvEditInformation.setOnClickListener {
            // The edit button is visible only on the owner's page; it opens the company edit page
            // with request code 20005 and logs the click.
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            //编辑资料
            PageJumpManager.GuoPin.openCompanyPageForResult(mActivity, 20005)
            MineLogger.myInformationClickLog()
        }

        binding.tvEditIntroTip.setOnClickListener {
            // Copies the current bio, status, reason, editable flag and proof into a
            // PersonProfileEntity for the bio editor, opened with request code 20006.
            if (ClickUtils.isFastDoubleClick(it)) {
                return@setOnClickListener
            }
            val companyInfo = mViewModel?.companyInfo ?: return@setOnClickListener
            val personProfileEntity = PersonProfileEntity().also {
                it.bio = companyInfo.bio
                it.bio_status = companyInfo.bio_status
                it.reason = companyInfo.reason
                it.editable = companyInfo.editable
                it.proof = companyInfo.proof
            }
            PageJumpManager.Mine.openPersonProfileEditPage(mActivity, 20006, personProfileEntity)
        }
        binding.clCompanyTitle.setOnClickListener {
            // The click opens company_url in a web page and does nothing without it, matching the
            // arrow that bindHomePage shows only when the URL is set.
            val companyInfo = mViewModel?.companyInfo ?: return@setOnClickListener
            if (TextUtils.isEmpty(companyInfo.company_url)) return@setOnClickListener
            //跳转企业主页
            AppRouterService.getAppRouterService()
                ?.openWebPage(mActivity, companyInfo.company_url)
        }
        binding.clAttentionNum.setOnClickListener {
            // Type 1 opens the follow list and type 3 the fans list; openFollowList branches on
            // these same codes.
            openFollowList(1)
        }
        binding.clFansNum.setOnClickListener {
            openFollowList(3)
        }
        binding.tvMasterHostIndentity.setOnClickListener {
            // Shows a loading overlay, refreshes user info, then closes the overlay and opens the
            // authentication page from the callback.
            if (ClickUtils.isFastDoubleClick(it)){
                return@setOnClickListener
            }
            //跳转我的认证信息
            showLoading()
            UserInfoUtils.refreshUserInfoWithInfoCallback(Action1 {
                cancelLoading()
                PageJumpManager.Mine.openAuthTalentScoutPage()
            })
        }
    }

    /**
     * The owner skips the privacy check. A visitor passes only when private_setting marks the list
     * visible with 1; missing page data, settings or values fail the check and show a toast.
     * Example: a visitor tapping fans (type 3) with show_fans 0 sees the toast. Missing ids are
     * sent as empty strings and missing settings as 0, and with no page data nothing opens.
     */
    private fun openFollowList(followType: Int) {
        val homePageData = mViewModel?.homePageData
        if (mViewModel?.isMySelf != true) {
            val check: Boolean = homePageData?.private_setting?.run {
                if (followType == 1) {
                    show_follow
                } else {
                    show_fans
                }
            } == 1
            if (!check) {
                val tip = if (followType == 1) "由于该用户隐私设置，关注列表不可见。" else "由于该用户隐私设置，粉丝列表不可见。"
                ToastUtils.show(tip)
                return
            }
        }
        homePageData?.apply {
            PageJumpManager.Mine.openFollowPage(
                followType, user_id ?: "",
                user_type ?: "", company_id ?: "", 0,
                private_setting?.show_follow ?: 0,
                private_setting?.show_fans ?: 0
            )
        }
    }

    /**
     * Chooses the request from the current follow_type, the same value setAttentionText labels: 0
     * or 3 sends addFriendAttention and 1 or 2 sends cancelFriendAttention, each with that prior
     * type. A null type or any other value sends nothing. The buttons change only when
     * friendAttentionLiveData reports back.
     */
    private fun toggleFriendAttention() {
        val homePageData = mViewModel?.homePageData ?: return
        val param = FriendAttentionParam().apply {
            followed_imid = imId
        }
        when (homePageData.check_follow_status?.follow_type ?: return) {
            //未关注
            0, 3 -> {
                mViewModel?.addFriendAttention(param, homePageData.check_follow_status?.follow_type?:0)
            }
            //已关注 互关
            1, 2 -> {
                mViewModel?.cancelFriendAttention(param, homePageData.check_follow_status?.follow_type?:0)
            }
        }
    }

    /**
     * Receives the fragment as an explicit argument and reaches its members through it. It loads
     * the admin dict behind a loading overlay, then picks the reason list by action: 0 reads
     * community_prohibition_type, 1 community_block_type, 2 account_suspended_type, and any other
     * value none. Content is set only for a non-empty list, but the dialog is shown either way.
     * Its confirm action dismisses it and passes the chosen param to userViolationHandle.
     */
    private fun showAdminOperationDialog(it: RecruitPersonPageFragment, action: Int) {
        it.showLoading()
        DictDataManager.getIns().getCommunityAdminOperationDict {data ->
            it.cancelLoading()
            val dialog = HomePageAdminDialog2(it.mActivity)
            val dictList: List<DictModel>? = when (action) {
                0 -> {
                    data?.community_prohibition_type
                }
                1 -> {
                    data?.community_block_type
                }
                2 -> {
                    data?.account_suspended_type
                }
                else -> {
                    null
                }
            }
            if (!dictList.isNullOrEmpty()){
                   dialog.setContent(it.imId?:"",action,dictList)
            }
            dialog.clickOperationAction = Action1 { param ->
                dialog.dismiss()
                it.mViewModel?.userViolationHandle(param)
            }
            dialog.show()

        }
    }

    /**
     * Registers with EventBus (paired with the unregister in onDestroyView), sets the titles,
     * sizes the status-bar spacer, attaches the adapter and toggles owner-only or visitor
     * controls. isMySelf must already be set by initArguments.
     */
    private fun initView() {
        EventBus.getDefault().register(this)
        // 动态下的新建按钮是否显示
        if (GrayManager.isShowCommunityAdd()){
        // This first pass depends only on the gate; updateDynamicAddButton later limits the button
        // to the owner on the dynamic tab.
        binding.dynamicAddButtonView.visible()
        }else{
            binding.dynamicAddButtonView.gone()
        }
        // The order defines tab positions: 0 is the online job tab and 1 the dynamic tab.
        INDICATOR_TITLES =
            arrayOf(getString(R.string.online_job), getString(R.string.dynamic))
        binding.viewStatusHeight.layoutParams.apply {
            height = BatteryFitUtil.getStatusBarHeight(mActivity)
        }
        ViewUtils.changeViewPagerTouchSlop(binding.viewPager2)
        baseVpAdapter = BaseVpAdapter(this)
        binding.viewPager2.adapter = baseVpAdapter

        // The owner sees settings and edit. Visitors see the follow, big follow and message
        // buttons, and the admin icon only when the audit gate is on.
        if (mViewModel?.isMySelf == true) {
            ViewUtils.setVisibility(
                View.GONE,
                binding.layoutTopTitle.tvAttention,
                binding.tvAttentionBig,
                binding.tvPrivateMsg
            )
            binding.layoutTopTitle.ivSetting.visible()
            binding.tvEditInformation.visible()
            binding.layoutTopTitle.ivAdmin2.visibility=View.GONE
        } else {
            ViewUtils.setVisibility(
                View.VISIBLE,
                binding.layoutTopTitle.tvAttention,
                binding.tvAttentionBig,
                binding.tvPrivateMsg
            )
            binding.layoutTopTitle.ivSetting.gone()
            binding.tvEditInformation.gone()
            binding.layoutTopTitle.ivAdmin2.visibility = if(GrayManager.isCommunityCommentAudit())View.VISIBLE else View.GONE
        }
        setHeaderText()
    }

    //简介
    private fun setHeaderText() {
        // The expandable text is sized to the screen width minus 36dp.
        val expandableTextView = binding.expandTvIntro
        expandableTextView.initWidth(
            DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(
                36f
            )
        )
        //设置可展开最大行数
        expandableTextView.setMaxLines(2)
        //设置 “展开” “收起” 文字颜色
        expandableTextView.setOpenSuffixColor(
            ContextCompat.getColor(
                mActivity,
                R.color.color_FF4569DE
            )
        )
        expandableTextView.setCloseSuffixColor(
            ContextCompat.getColor(
                mActivity,
                R.color.color_FF4569DE
            )
        )
    }

    private fun initArguments() {
        // isMySelf comes from comparing im_id with the signed-in user's IM id; TextUtils.equals
        // treats two nulls as equal. Without arguments, isMySelf keeps the view model's value.
        arguments?.let { bundle ->
            imId = bundle.getString("im_id")
            mViewModel?.isMySelf = TextUtils.equals(imId, UserDataManager.getIns().userImId)
        }
    }

    private fun initData() {
        // Hands the child fragments to the adapter, then makes the first request with both flags
        // set, so the observer later selects the default tab. With a null imId, no request is
        // made.
        baseVpAdapter.setNewFragments(fragments)
        showLoading()
        imId?.let {
            // isFirstRequest is set only on this first load; later refreshes leave it at its default.
            mViewModel?.getRecruitHomePageData(isFirstRequest = true, imId = it, isRequestOnlineJob = true)
        }
    }

    private fun initViewPagerAndIndicator() {
        // The adapter reads INDICATOR_TITLES for the count and text. Each title click moves the
        // pager with smooth scrolling, and the page-change callback reflects that back to the
        // indicator.
        commonNavigator = CommonNavigator(mActivity)
        commonNavigator.run {
            adjustMode = true
        }
        commonNavigator.adapter = object :
            CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return INDICATOR_TITLES.size
            }

            //指示器颜色样式
            override fun getIndicator(context: Context): IPagerIndicator {

                // The line is a fixed 27dp by 3dp with zero corner radius and no vertical offset.
                return GradualChangeColorLinePagerIndicator(context).apply {
                    setGradualChangeColorStart(ContextCompat.getColor(
                        context,
                        R.color.color_FFF31B1B
                    ))
                    setGradualChangeColorEnd(ContextCompat.getColor(
                        context,
                        R.color.color_FFFF8450
                    ))
                    setColors(
                        ContextCompat.getColor(
                            context,
                            R.color.color_FFE01616
                        )
                    )
                    mode = GradualChangeColorLinePagerIndicator.MODE_EXACTLY
                    lineWidth = DisplayUtil.dip2px(27f).toFloat()
                    lineHeight = DisplayUtil.dip2px(3f).toFloat()
                    roundRadius = DisplayUtil.dip2px(0f).toFloat()
                    yOffset = 0f
                }
            }

            //标题样式
            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val badgePagerTitleView = BadgePagerTitleView(context)
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                // Normal and selected colours are the same resource, so colour alone does not mark
                // the selected tab.
                simplePagerTitleView.setNormalColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF333333
                    )
                )
                simplePagerTitleView.setSelectedColor(
                    ContextCompat.getColor(
                        context,
                        R.color.color_FF333333
                    )
                )
                simplePagerTitleView.minScale = 0.98f
                simplePagerTitleView.setSelectTextBold(true)
                simplePagerTitleView.text = INDICATOR_TITLES[index]
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                simplePagerTitleView.setOnClickListener {
                    binding.viewPager2.setCurrentItem(index, true)
                }
                // Each title is wrapped in a BadgePagerTitleView before being returned.
                badgePagerTitleView.setInnerPagerTitleView(simplePagerTitleView)
                return badgePagerTitleView
            }
        }

        binding.magicIndicatorTitle.navigator = commonNavigator
    }

    private fun updateDynamicAddButton() {
        // The button is visible only on the dynamic tab, for the owner, with the gate on. Every
        // other case uses invisible, which keeps its layout space, unlike the gone used in
        // initView.
        val currentItem = binding.viewPager2.currentItem
        if (currentItem >= INDICATOR_TITLES.size || currentItem < 0) {
            return
        }
        if (TextUtils.equals(INDICATOR_TITLES[currentItem], getString(R.string.dynamic))) {
            if (GrayManager.isShowCommunityAdd() && mViewModel?.isMySelf==true){
                binding.dynamicAddButtonView.visible()
            } else {
                binding.dynamicAddButtonView.invisible()
            }
        } else {
            binding.dynamicAddButtonView.invisible()
        }
    }

    private fun refreshHomePage(){
        // Reloads with isRequestOnlineJob false, so the observer finishes the refresh itself
        // instead of posting to requestOnLineJobLiveData; the EventBus handlers call this.
        imId?.let {
            mViewModel?.getRecruitHomePageData(imId = it, isRequestOnlineJob = false)
        }
    }


    private fun initChildFragments() {
        // Each child gets im_id, and the community list also gets FROM_SOURCE 8; a null router
        // service leaves that child out. Clearing first keeps a repeat call from duplicating
        // entries, and the offscreen limit is set to the number of children added.
        val onlineJobListFragment = AppRouterService.getAppRouterService()?.let {
            val localFragment = Bundle().also {
                it.putString("im_id", imId)
            }
            it.getOnlineJobListFragment(localFragment)

        }
        val communityFragment = DynamicRouterService.getDynamicRouterService()?.let {
            val localFragment = Bundle().also {
                it.putInt("FROM_SOURCE", 8)
                it.putString("im_id", imId)
            }
            it.getCommunityListFragment(localFragment)
        }
        this.fragments.clear()
        onlineJobListFragment?.let { fragments.add(it) }
        communityFragment?.let { fragments.add(it) }
        binding.viewPager2.offscreenPageLimit = LList.getCount(fragments)

    }


    /**
     * 有动态时选中动态tab，否则选中在线职位tab
     */
    private fun selectDefaultTab(homePageData: HomePageUser?) {
        // indexOf returns -1 when a title is missing, hence the guards. Example: community_count 5
        // selects index 1, while 0 or null selects index 0.
        val dynamicIndex = INDICATOR_TITLES.indexOf(getString(R.string.dynamic))
        val onlineJobIndex = INDICATOR_TITLES.indexOf(getString(R.string.online_job))
        val communityCount = homePageData?.friend_statistics?.community_count
        if (communityCount != null && communityCount > 0) {
            if (dynamicIndex >= 0) {
                binding.viewPager2.currentItem = dynamicIndex
            }
        } else {
            if (onlineJobIndex >= 0) {
                binding.viewPager2.currentItem = onlineJobIndex
            }
        }
    }


    private fun setAttentionButton(content: String, isHighLight: Boolean) {
        // Both the title-bar and the large follow button get the same text. Highlighting uses the
        // red border and text; otherwise they get a grey border and dark text.
        binding.layoutTopTitle.tvAttention.text = content
        binding.tvAttentionBig.text = content
        if (isHighLight) {
            binding.layoutTopTitle.tvAttention.setBackgroundResource(
                R.drawable.bg_border_color_e01616_corner_100
            )
            binding.tvAttentionBig.setBackgroundResource(
                R.drawable.bg_width_1_border_color_e01616_corner_100
            )
            binding.layoutTopTitle.tvAttention.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FFE01616
                )
            )
            binding.tvAttentionBig.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FFE01616
                )
            )
        } else {
            binding.layoutTopTitle.tvAttention.setBackgroundResource(
                R.drawable.bg_border_color_cccccc_corner_100
            )
            binding.tvAttentionBig.setBackgroundResource(
                R.drawable.bg_width_1_border_color_cccccc_corner_100
            )
            binding.layoutTopTitle.tvAttention.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF333333
                )
            )
            binding.tvAttentionBig.setTextColor(
                ContextCompat.getColor(
                    mActivity,
                    R.color.color_FF333333
                )
            )
        }
    }


    private fun bindHomePage(homePageData: HomePageUser) {

        // A null company_info shows a toast and returns, leaving the previous header as it was.
        // The title bar gets the full display name; the name row gets it after textMaxLength with
        // a limit of 20, plus a 66dp by 22dp host icon for master hosts.
        val companyInfo = homePageData.company_info
        if (companyInfo == null) {
            ToastUtils.show("企业数据为空")
            return
        }

        // The display name is nick_name, or full_name when nick_name is empty, as in the share
        // dialog.
        val nickName = if (TextUtils.isEmpty(companyInfo.nick_name)) companyInfo.full_name else companyInfo.nick_name
        binding.layoutTopTitle.tvTitle.text = nickName
        val name = JointUtil.textMaxLength(nickName, 20, "...") ?: ""
        if (homePageData.company_info?.isMasterHost() == true) {
            TextViewUtil.addIconEnd(
                binding.tvName,
                name,
                R.mipmap.icon_bozhu_biaoshi_big_1,
                DisplayUtil.dip2px(66f),
                DisplayUtil.dip2px(22f)
            )
        } else {
            binding.tvName.text = name
        }

        // The authentication entry shows only on the owner's page, and only while the owner is not
        // a master host.
        if (mViewModel?.isMySelf == true) {
            //是自己
            if (homePageData.company_info?.isMasterHost() != true){
                binding.tvMasterHostIndentity.visible()
            }else{
                binding.tvMasterHostIndentity.gone()
            }
        }else{
            binding.tvMasterHostIndentity.gone()
        }

        binding.sdvHead.setImageURI(companyInfo.show_avatars)
        // Gender codes are strings: "1" shows the male icon, "2" the female icon, and anything
        // else hides it.
        val code = companyInfo.gender_code
        if (code == "1") {
            binding.ivGender.visible()
            binding.ivGender.setImageResource(R.drawable.gender_man)
        } else if (code == "2") {
            binding.ivGender.visible()
            binding.ivGender.setImageResource(R.drawable.gender_woman)
        } else {
            binding.ivGender.gone()
        }
        binding.tvAttentionNum.text =
            MineUtils.getBeyondNumResult(homePageData.friend_statistics?.my_followed_count)
        binding.tvFansNum.text =
            MineUtils.getBeyondNumResult(homePageData.friend_statistics?.my_fans_count)
        binding.tvPraiseNum.text = MineUtils.getBeyondNumResult(homePageData.friend_statistics?.likes)

        //IP属地
        if (!TextUtils.isEmpty(companyInfo.location)) {
            binding.tvAddress.text = "IP属地：" + companyInfo.location
            binding.tvAddress.visible()
        } else {
            binding.tvAddress.text = ""
            binding.tvAddress.gone()
        }

        //公司

        if (!TextUtils.isEmpty(companyInfo.company_name)) {
            binding.clCompanyTitle.visible()
            binding.tvCompanyName.text = companyInfo.company_name
            // The arrow shows only when company_url is set, and the row click opens company_url
            // only then.
            val show = !TextUtils.isEmpty(companyInfo.company_url)
            binding.ivArrowRightBlue.visibility = if (show) View.VISIBLE else View.GONE
        } else {
            binding.clCompanyTitle.gone()
        }


        binding.tvCompanyInfo.setContent(
            companyInfo.card_merge_text
        )

        bindBio(companyInfo)
        // Follow labels are set only for visitors, because initView hides the owner's follow
        // buttons.
        if (!(mViewModel?.isMySelf == true)) {
            setAttentionText(homePageData)
        }
        // The audit tip appears only with the gate on and non-empty text; otherwise it is hidden,
        // so stale text from an earlier bind is not shown.
        if (GrayManager.isCommunityCommentAudit()&& homePageData.audit_tip?.isNotEmpty()==true){
            binding.tvTips.visibility = View.VISIBLE
            binding.tvTips.text = homePageData.audit_tip
        }else{
            binding.tvTips.visibility = View.GONE
        }

    }

    /**
     * An empty bio hides the text and shows the edit hint to the owner only; otherwise the hint is
     * hidden and the text is set. The edit-profile observer calls this again.
     */
    private fun bindBio(companyInfo: UserCompanyInfo) {
        //简介
        if (companyInfo.bio.isNullOrEmpty()) {
            binding.expandTvIntro.gone()
            binding.tvEditIntroTip.visibility =
                if (mViewModel?.isMySelf == true) View.VISIBLE else View.GONE
        } else {
            binding.tvEditIntroTip.gone()
            binding.expandTvIntro.visible()
            binding.expandTvIntro.setOriginalText(companyInfo.bio)
        }
    }


    /**
     * Maps follow_type to a label and style: 1 and 2 get a grey style, while 3 and anything else,
     * including 0 and null, are highlighted.
     */
    fun setAttentionText(homePageData: HomePageUser) {
        when (homePageData.check_follow_status?.follow_type) {
            1 -> {
                setAttentionButton("已关注", false)
            }
            2 -> {
                //互关显示
                setAttentionButton("互关", false)
            }
            3 -> {
                setAttentionButton("回关", true)
            }
            else -> {
                setAttentionButton("关注", true)
            }
        }
    }


    /**
     * Order matters: arguments set imId and isMySelf, initView sets the titles and adapter,
     * children are built before the indicator and listeners, and observers are attached before
     * initData sends the first request.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initArguments()
        initView()
        initChildFragments()
        initViewPagerAndIndicator()
        initEventListener()
        initLiveDataObserver()
        initData()
    }

    private fun initLiveDataObserver() {
        mViewModel?.recruitHomePageDataLiveData?.observe(viewLifecycleOwner) {
            cancelLoading()
            // The triple holds success, page data and request flags. pullRefresh is read from
            // isRequestOnlineJob, and requestOnlineJob from isFirstRequest.
            val isSuccess = it?.first == true
            val homePageData = it?.second
            val pullRefresh = it?.third?.isRequestOnlineJob == true
            val requestOnlineJob = it?.third?.isFirstRequest == true
            // Success with company data shows the content and binds it. When the
            // isRequestOnlineJob flag was set, the refresh is not finished here;
            // requestOnLineJobLiveData gets true if the layout is not refreshing and false if it
            // is. Failure, or success without company data, only ends the refresh.
            if (isSuccess) {
                if (homePageData?.company_info == null) {
                    ToastUtils.show("未获取到个人主页数据")
                    binding.refreshLayoutWhole.finishRefresh()
                } else {
                    binding.clContent.visible()
                    bindHomePage(homePageData)
                    if (pullRefresh) {
                        shareViewModel?.requestOnLineJobLiveData?.postValue(
                            !(binding.refreshLayoutWhole.isRefreshing)
                        )
                    } else {
                        binding.refreshLayoutWhole.finishRefresh()
                    }
                    // 首次请求数据后，根据动态数量选中默认tab
                    if (requestOnlineJob) {
                        selectDefaultTab(homePageData)
                    }
                }
            } else {
                binding.refreshLayoutWhole.finishRefresh()
            }
        }

        //下拉刷新动态后，同时刷新在线职位列表
        shareViewModel?.recruitHomePageDataLiveData?.observe(viewLifecycleOwner) {
            // Ends the spinner, then feeds the result into the main live data with both flags
            // false. bindHomePage then runs without a job-list post or a tab change.
            binding.refreshLayoutWhole.finishRefresh()
            val isSuccess = it?.first ?: false
            val homePageData = it?.second
            mViewModel?.let { viewModel ->
                viewModel.recruitHomePageDataLiveData?.value =
                    Triple(isSuccess, homePageData, GetRecruitExtraBean(false, false))
            }
        }
        //关闭下拉刷新动画
        shareViewModel?.closePullRefreshLiveData?.observe(viewLifecycleOwner) {
            if (it == true) {
                binding.refreshLayoutWhole.finishRefresh()
            }
        }

        //编辑我的简介
        mViewModel?.editProfileLiveData?.observe(viewLifecycleOwner) {
            // A non-null new bio sets the cached company info to status 3 and not editable, then
            // rebinds. Status 3 also means the owner's share text carries an empty bio.
            if (it != null) {
                mViewModel?.companyInfo?.apply {
                    bio = it
                    bio_status = 3
                    editable = false
                    bindBio(this)
                }
            }
        }

        //关注IM相关数据
        mViewModel?.friendAttentionLiveData?.observe(viewLifecycleOwner) {
            // Rewrites follow_type locally instead of refetching. With first true, second 3
            // becomes 2 and any other becomes 1; with first false, second 1 becomes 0 and any
            // other becomes 3. Example: (true, 0) gives 1, and (false, 2) gives 3.
            // setAttentionText then relabels both buttons.
            if (it == null) return@observe
            mViewModel?.homePageData?.let { homePageData ->
                when (it.first) {
                    true -> {
                        homePageData.check_follow_status?.follow_type =
                            when (it.second) {
                                3 -> 2
                                else -> 1
                            }
                    }
                    else -> {
                        homePageData.check_follow_status?.follow_type =
                            when (it.second) {
                                1 -> {
                                    0
                                }
                                else -> {
                                    3
                                }
                            }
                    }
                }
                setAttentionText(homePageData)
            }
        }


        // 关闭当前页面
        mViewModel?.closePage?.observe(viewLifecycleOwner) { message: String? ->
            EmptyActivity.show(mActivity,"个人主页",message?:"")
            // Finishes the whole host activity, not only this fragment, after the message page is
            // shown.
            mActivity.finish()
        }


    }

    /**
     * Both reload events go through refreshHomePage. They are received only while the fragment is
     * registered, between initView and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onBoZhuAuthSuccess(param: EventManager.BoZhuAuthSuccess) {
       refreshHomePage()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCollapseAppBarLayout(param: EventManager.CollapseAppBarLayout) {
        // Only the page whose activity hash matches the event reacts, collapsing the app bar with
        // animation.
        if (mActivity.hashCode() != param.getMHashCode()) return
        binding.appBarLayout.setExpanded(false, true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register in initView. Because initView runs on each view creation,
        // unregistering here keeps EventBus from seeing a second registration.
        EventBus.getDefault().unregister(this)
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshRecruitHomePage(param: EventManager.RefreshRecruitHomePage) {
        refreshHomePage()
    }
}
