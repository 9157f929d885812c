/*
 * Shows one live session's details and lets the user edit, delete, preview or start it. The
 * session number comes from the launching intent, and every fetch and delete uses it. initialize
 * wires the title bar and clicks, subscribes to the view model's LiveData, then requests the
 * detail with a loading indicator. Each detail result reaches bindDetail, which fills the views,
 * sets visibility from the fields and status code, and re-attaches click handlers that capture
 * that result. A delete result of true ends the screen, and onRestart fetches again so the page
 * refreshes after returning from another screen.
 */
package com.norvozo.module_live.activity

import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_live.R
import com.norvozo.module_live.databinding.ActivityLiveDetailBinding
import com.norvozo.module_live.dialog.LiveDeleteDialog
import com.norvozo.module_live.dialog.LiveInfoDialog
import com.norvozo.module_live.entity.result.LiveDetail
import com.norvozo.module_live.manager.CreateLiveManager
import com.norvozo.module_live.viewmodel.LiveDetailViewModel
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.LList
import com.plv.thirdpart.blankj.utilcode.util.BarUtils
import com.tool.common.base.BaseMVVMActivity
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.invisible
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.GrayManager
import com.tool.common.manager.PageJumpManager
import com.tool.common.ui.imagepreview.PreviewExtraParams
import com.tool.common.ui.imagepreview.PreviewImageActivity
import com.tool.common.ui.imagepreview.PreviewImageBean
import com.tool.common.ui.imagepreview.PreviewImageIntentBuilder
import com.tool.common.ui.statusbar.BatteryFitUtil
import com.tool.common.ui.statusbar.FitBatterySelf
import com.tool.common.util.DataTransfer
import com.tool.common.util.ToastUtils

@Route(path = "/LiveInfoActivity/service")
@FitBatterySelf
class LiveDetailActivity : BaseMVVMActivity<LiveDetailViewModel>() {

    /**
     * The first access inflates the layout and sets it as the content view. initView reaches it
     * through commonTitleView, so the content view is in place before clicks and observers are
     * attached.
     */
    private val binding: ActivityLiveDetailBinding by lazy {
        ActivityLiveDetailBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var liveSessionNo: String? = null

    /**
     * The order matters: initView must store liveSessionNo before initData reads it, and observers
     * must be registered before the request so its result is received.
     */
    override fun initialize() {
        initView()
        bindClicks()
        observeViewModel()
        initData()
    }

    override fun onRestart() {
        super.onRestart()
        initData()
    }

    private fun initData() {
        showLoading()
        // This relies on the intent having carried "live_Session_No".
        mViewModel?.reqLiveDetail(liveSessionNo!!)
    }

    private fun initView() {
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            BatteryFitUtil.transparencyBar(this)
        }
        liveSessionNo = intent.getStringExtra("live_Session_No")
        binding.commonTitleView.apply {
            setTitleText("直播详情")
            setBottomLineVisibility(View.GONE)
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // The top margin equals the status bar height, so the title sits below the transparent
            // status bar instead of under it.
            params.setMargins(0,  BarUtils.getStatusBarHeight(), 0, 0)
            layoutParams = params
        }
    }

    private fun bindClicks() {
        binding.commonTitleView.setLeftIconClickAction {
            finish()
        }
        binding.tvEdit.setOnClickListener {
            // The current detail is stored under "live_edit" for the edit page. If no detail has
            // loaded yet, nothing is stored, but the page still opens.
            mViewModel?.liveDetail?.value?.let { DataTransfer.openAndSet("live_edit", it) }
            PageJumpManager.Live.openLiveInfoEditPage(true)
        }
    }

    private fun observeViewModel() {
        mViewModel?.apply {
            liveDetail?.observe(this@LiveDetailActivity) {
                cancelLoading(); bindDetail(it)
            }
            liveDelete?.observe(this@LiveDetailActivity) {
                cancelLoading()
                // A result of false or null only hides the loading indicator and keeps the screen
                // open.
                if (it == true) {
                    ToastUtils.show("删除成功")
                    finish()
                }
            }
        }
    }

    private fun bindDetail(data: LiveDetail?) {
        // Every field below tolerates null data, so a null result still binds and shows blanks,
        // "null" text or default flags.
        LoadPicUtils().setBackgroundImage(binding.ivBg, data?.coverFile?.url ?: "", 90)
        binding.commonTitleView.setTitleTextColor(Color.parseColor("#FFFFFF"))
        binding.commonTitleView.setLeftIcon(R.mipmap.common_icon_arrow_white_left)
        //底部布局
        binding.ivCover.setImageURI(data?.coverFile?.url)
        binding.tvCountdown.text = data?.countdown
        // The countdown shows only when it is non-empty. A null or "" countdown hides it and frees
        // its space.
        if(!TextUtils.isEmpty(data?.countdown)){
            binding.tvCountdown.visible()
        }else{
            binding.tvCountdown.gone()
        }
        binding.tvSessionName.text = data?.sessionName
        binding.tvStartTime.text = "${data?.startTime}开播"

        //基本信息
        binding.ivCompanyLogo.setImageURI(data?.avatar)
        binding.tvCompanyName.text = data?.orgNickname
        // A missing count shows as 0, so the text reads "已关联0个职位".
        val bindingJobsNum = data?.bindingJobsNum ?: 0
        binding.tvBindingJobsNum.text = "已关联${bindingJobsNum}个职位"

        //公司官网
        val companyWebsiteName =
            data?.officialWebsiteNames.orEmpty().getOrNull(0).orEmpty()
        // Only the first website name is shown. A null list, an empty list or an empty first name
        // all hide the website row.
        if (companyWebsiteName.isEmpty()) {
            binding.websiteContainer.gone()
        } else {
            binding.websiteContainer.visible()
            binding.tvWebsiteContent.text = companyWebsiteName
        }

        //官方商品
        if (data?.productIds.isNullOrEmpty()) {
            binding.productContainer.gone()
        } else {
            binding.productContainer.visible()
        }
        // With three product ids this reads "已挂载3个商品". A null or empty list shows "未挂载", and the
        // container above is already hidden in that case.
        binding.tvMountProductNum.text = if (LList.getCount(data?.productIds) > 0) {
            "已挂载${LList.getCount(data?.productIds)}个商品"
        } else {
            "未挂载"
        }

        binding.tvPreviewFlag.text = if (data?.previewFlag == "1") {
            "已开启"
        } else {
            "未开启"
        }

        binding.tvConnectMicCount.text = data?.connectMicCount
        // The view-limit row appears only when GrayManager allows it. Otherwise it is hidden
        // whatever viewLimit holds.
        if(GrayManager.isShowWatchPrivilege()){
            binding.limitContainer.visible()
            binding.tvLimitContent.text = if (data?.viewLimit == "1") {
                "仅会员可见"
            } else {
                "公开"
            }
        }else{
            binding.limitContainer.gone()
        }

        // Handlers are replaced on every bind, so each click uses the most recently bound detail.
        binding.ivCover.setOnClickListener {
            onCoverClick(data,it)
        }

        binding.llLiveInfo.setOnClickListener {
            onLiveInfoClick(data,it)
        }

        //隐藏编辑入口 底部按钮 删除按钮
        when (data?.liveStreamingStatus) {
            "2", "3" -> {
                // invisible keeps the views' space, unlike gone. This branch leaves llLiveInfo and
                // llDel as the previous bind set them.
                binding.llBottomButtons.gone()
                binding.tvEdit.invisible()
                binding.tvStartLive.invisible()
            }
            "0", "4" -> {//显示删除
                binding.llBottomButtons.visible()
                binding.tvEdit.visible()
                binding.tvStartLive.visible()
                binding.llLiveInfo.visible()
                binding.llDel.visible()
            }
            else -> {
                binding.llBottomButtons.visible()
                binding.tvEdit.visible()
                binding.tvStartLive.visible()
                binding.llLiveInfo.visible()
                // Any status other than "0", "2", "3" or "4", including null, shows the actions
                // without delete.
                binding.llDel.gone()
            }
        }
        binding.llDel.setOnClickListener {
            onDeleteClick(it)
        }

        binding.tvStartLive.setOnClickListener {
            onStartLiveClick(data,it)
        }
    }

    private fun onDeleteClick(view: View) {
        //删除
        LiveDeleteDialog(this).apply {
            title(true, "确定删除直播吗？")
            setContent("直播删除后将无法恢复")
            leftClick = Action0 {
                //取消
            }
            rightClick = Action0 {
                //确认
                showLoading()
                // The result arrives through the liveDelete observer, which hides the loading
                // indicator and finishes only on success.
                mViewModel?.deleteLive(liveSessionNo!!)
            }
        }.show()
    }

    private fun onStartLiveClick(data: LiveDetail?, it: View) {
        // Null data passes nulls for all three arguments, and CreateLiveManager decides what to do
        // with them.
        CreateLiveManager.ins.checkAndStartLive(
            this@LiveDetailActivity,
            data?.liveSessionNo,
            data?.polyChannelId,
            data?.roomPassword
        )
    }

    private fun onCoverClick(data: LiveDetail?, it: View) {
        //展示大图
        val images = arrayListOf<PreviewImageBean>()
        // The preview gets a single image, even when the cover URL is null.
        images.add(PreviewImageBean(data?.coverFile?.url))
        val previewImageIntentBuilder = PreviewImageIntentBuilder.with(this)
            .enableIndicator(false)
            .enableSaveImg(true)
            .images(images)
            .params(PreviewExtraParams(0))
        PreviewImageActivity.launch(this, previewImageIntentBuilder.build())
    }

    private fun onLiveInfoClick(data: LiveDetail?, it: View) {
        //展示直播信息
        LiveInfoDialog(this).apply {
            // The detail must be assigned before bindData so the dialog fills from this session's
            // fields.
            liveDetail = data
            bindData()
        }.show()
    }
}
