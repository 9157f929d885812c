/*
 * Builds the mine page's channel block. refresh() requests the tab configuration, and setData
 * fills a user-channel grid, a service-channel grid and an image banner, hiding each part whose
 * list is empty. Both grids use one UserAdapter class, told apart by mType 1 or 2, which picks the
 * item layout, the icon size and the click log. ItemClick routes a tapped item by its biz_type to
 * a page, an intent, or an async check that shows the shared loading dialog and dismisses it in
 * its callbacks. The loaded flag starts true and only a failed refresh clears it, so refreshIfNeed
 * retries only after a failure.
 */
package com.norvozo.app.hall.mine

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.facebook.drawee.view.SimpleDraweeView
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.business.videointerview.InterviewEntryActivity
import com.norvozo.app.databinding.MineChannelViewBinding
import com.norvozo.app.im.IMTools
import com.norvozo.app.user.auth.IdentityAuthActivity
import com.norvozo.app.user.net.UserNetApi
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.manager.PageJumpManager
import com.tool.common.net.eResponse
import com.tool.common.net.succeed
import com.tool.common.net.transformerThread
import com.tool.common.routerservice.LiveRouterService
import com.tool.common.user.UserDataManager
import com.tool.common.user.UserInfoUtils
import com.tool.common.user.entity.UserModel
import com.tool.common.util.DialogUtils
import com.tool.common.util.SchemeUtils
import com.tool.common.util.ToastUtils
import com.xuexiang.xui.widget.dialog.MiniLoadingDialog

class UserChannelView : LinearLayout {
    /**
     * Inflated in each constructor before setupViews reads its recyclers and banner.
     */
    private val binding: MineChannelViewBinding
    /**
     * Type 1 drives the user-channel grid and type 2 drives the service grid; the type selects the
     * layout, the icon size and the click log.
     */
    private val channelAdapter = UserAdapter(null, 1)
    private val serviceAdapter = UserAdapter(null, 2)
    /**
     * Stays true until a refresh response fails, so refreshIfNeed does nothing before the first
     * failure.
     */
    private var loaded = true
    /**
     * Created on first use and then reused, so repeated taps update one dialog instead of stacking
     * several.
     */
    private var loadingDialog: MiniLoadingDialog? = null

    private fun showLoading(msg: String) {
        if (loadingDialog == null) {
            loadingDialog = MiniLoadingDialog(context, R.style.LoadingDialog, msg).also {
                it.setCancelable(true)
            }
        } else {
            loadingDialog?.updateMessage(msg)
        }
        DialogUtils.safeShow(loadingDialog)
    }

    private fun dismissLoading() {
        // Guards on isLoading, so a dialog never created, or one already closed by the user since
        // it is cancelable, is left alone.
        if (loadingDialog?.isLoading == true) {
            DialogUtils.safeDismiss(loadingDialog)
        }
    }

    /**
     * Both constructors inflate the binding into this view and set vertical orientation before
     * setupViews, which needs the binding ready.
     */
    constructor(context: Context) : super(context) {
        binding = MineChannelViewBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        setupViews()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        binding = MineChannelViewBinding.inflate(LayoutInflater.from(context), this)
        orientation = VERTICAL
        setupViews()
    }

    private fun setupViews() {
        binding.recycler1.run {
            // Twelve columns let the adapter split a row evenly into 1, 2, 3 or 4 cells; the
            // lookup returns the same span for every position, based only on the item count.
            layoutManager = GridLayoutManager(context, 12).also {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return channelAdapter.getSpanSize()
                    }
                }
            }
            setHasFixedSize(true)
            // No item animator, so setList swaps items without change animations.
            itemAnimator = null
            adapter = channelAdapter
            // The listener keeps its own UserAdapter reference so the click handler can read mType
            // for logging.
            channelAdapter.setOnItemClickListener(ItemClick(channelAdapter))
        }
        binding.recycler2.run {
            layoutManager = GridLayoutManager(context, 12).also {
                it.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        return serviceAdapter.getSpanSize()
                    }
                }
            }
            setHasFixedSize(true)
            itemAnimator = null
            adapter = serviceAdapter
            serviceAdapter.setOnItemClickListener(ItemClick(serviceAdapter))
        }

        binding.banner.setPlaceHolderDrawable(ColorDrawable(Color.parseColor("#eeeeee")))
        binding.banner.setIsOnePageLoop(false)
    }

    inner class ItemClick(private val adapter: UserAdapter) : OnItemClickListener {
        override fun onItemClick(
            adapter: BaseQuickAdapter<*, *>,
            view: View,
            position: Int,
        ) {
            // The parameter named adapter shadows the field with a BaseQuickAdapter type, so
            // this.adapter is needed to get a typed ChannelItem.
            val item = this.adapter.getItem(position)
            // Known biz_type keys open fixed screens or flows; any other value falls through to
            // SchemeUtils with the item's link_url.
            when (item.biz_type) {
                "favorite_follow" -> {
                    context.startActivity(Intent(context, CollectActivity::class.java))
                }

                "live_center" -> {
                    // The loading dialog stays up until onLiveAuthResult or onLiveAuthFailed runs;
                    // if the chain yields null, for example when getService returns null, the
                    // elvis branch dismisses it at once.
                    showLoading("加载中...")
                    LiveRouterService.getService()?.checkLiveAuth(
                        { onLiveAuthResult(it) }
                    ) { onLiveAuthFailed() } ?: onLiveAuthFailed()
                }

                "org_gp_number" -> {
                    showLoading("加载中...")
                    // Both callbacks dismiss the loading dialog shown just above before doing
                    // anything else.
                    UserInfoUtils.refreshUserInfoWithInfoCallback(
                        {
                            handleOrgGpNumberUser(it)
                        }, {
                            onUserInfoError(it)
                        })
                }

                "video_interview" -> {
                    context.startActivity(Intent(context, InterviewEntryActivity::class.java))
                }

                "ffaccount" -> PageJumpManager.Mine.openFriendAccountPage()
                "nfc_check_in" -> PageJumpManager.GuoPin.openNfcVerificationEntryPage()
                "seal_verify" -> PageJumpManager.GuoPin.openSealPage(1)
                "online_service" -> IMTools.sendC2CChat(item.note, "", true, item.title)
                "my_dynamic" -> PageJumpManager.Community.openMyDynamicPage()
                "MyFocus_VC" -> PageJumpManager.Mine.openFollowPage(2)
                "real_name_auth" -> IdentityAuthActivity.auth(context, 2)
                "browser_open" -> context.startActivity(
                    Intent()
                        .apply {
                            action = Intent.ACTION_VIEW
                            data = Uri.parse(item.link_url)
                        })

                else -> {
                    SchemeUtils.openPage(item.link_url, context)
                }
            }

            // Logging and the click report run after every branch, even when an async branch has
            // not finished, so each tap is logged once whatever its outcome.
            when (this.adapter.mType) {
                1 -> {
                    GPLogger.myChannelClickLog(item, position)
                }

                2 -> {
                    GPLogger.myServiceClickLog(item, position)
                }
            }
            // Channel taps report with the "channel" tag, while banner taps in setData use "ad".
            UserNetApi.clickReport(item.id, "channel")
        }

        private fun onLiveAuthFailed() {
            dismissLoading()
        }

        private fun onLiveAuthResult(result: Boolean?) {
            dismissLoading()
            // A null result is treated like false and shows the no-permission toast.
            if (result == true) {
                PageJumpManager.Live.openLiveCenterPage()
            } else {
                ToastUtils.show("贵单位暂未开通直播权限，如有需要请联系国聘客服")
            }
        }

        private fun onUserInfoError(it: String?) {
            dismissLoading()
        }

        private fun handleOrgGpNumberUser(mUserModel: UserModel?) {
            dismissLoading()
            val userDataManager = UserDataManager.ins
            // Super and senior admins always pass; ops admins also need isOfficial, and general
            // admins need isOfficial plus the manage-dynamic permission. Example: a general admin
            // with isOfficial true but without that permission gets the dialog.
            if (userDataManager.isSuperAdmin || userDataManager.isSeniorAdmin ||
                (userDataManager.isOpsAdmin && userDataManager.isOfficial) ||
                (userDataManager.isGeneralAdmin && userDataManager.isOfficial && userDataManager.generalAdminHaveManageDynamicAuth())
            ) {
                PageJumpManager.Mine.openAuthOrganizationPage()
            } else {
                (context as? Activity)?.let {
                    // The dialog needs an Activity, so nothing is shown when the view sits in a
                    // context that is not an Activity.
                    showNoAuthOfOrgGpNumber(it)
                }
            }
        }
    }

    /**
     * Builds a new confirm dialog on each call, with a single acknowledge button.
     */
    fun showNoAuthOfOrgGpNumber(mActivity: Activity) {
        val confirmDialog = ConfirmDialog(mActivity)
        confirmDialog.setContent("您暂无操作本单位机构国聘号的权限")
        confirmDialog.setBtn("", "我知道了")
        confirmDialog.show()
    }
    
    private fun setData(channel: MineChannel?) {
        // A missing body leaves the current lists and banner untouched.
        channel ?: return
        channelAdapter.setList(channel.user_channel)
        serviceAdapter.setList(channel.service_channel)
        binding.banner.run {
            // Each banner entry becomes a BannerItem holding only its content_url; on a click, the
            // link and id are read back from channel.banner by position.
            val data = channel.banner?.map {
                com.xuexiang.xui.widget.banner.widget.banner.BannerItem().also { item -> item.imgUrl = it.content_url }
            }
            // With no images, the source and click listener are not set, and the banner is hidden
            // below.
            if (!data.isNullOrEmpty()) {
                setSource(data)
                    .startScroll()
                setOnItemClickListener { _, _, position ->
                    val item = channel.banner?.getOrNull(position)
                    // An out-of-range position or a missing link_url passes an empty link to
                    // SchemeUtils.
                    val link = item?.link_url ?: ""
                    SchemeUtils.openPage(link, context)
                    GPLogger.myBannerClickLog(item, position)
                    UserNetApi.clickReport(item?.id, "ad")
                }
            }

            // Each grid and the banner hide when their list is null or empty. For example, a
            // response with user channels, no service channels and no banners shows only
            // recycler1.
            binding.recycler1.isVisible = !channel.user_channel.isNullOrEmpty()
            binding.recycler2.isVisible = !channel.service_channel.isNullOrEmpty()
            // Inside run, this@run is the banner, not the outer view.
            this@run.isVisible = !data.isNullOrEmpty()
        }
    }

    fun refresh() {
        UserNetApi.reqMineTabItem()
            .transformerThread()
            .onErrorReturn { it.eResponse() }
            .doOnNext {
                loaded = it.succeed(false)
                if (loaded) {
                    // Data is applied only on success, so a failed refresh keeps what was shown
                    // before.
                    setData(it.body()?.data)
                }
            }
            .subscribe()
    }

    fun refreshIfNeed() {
        if (!loaded) {
            refresh()
        }
    }

    class UserAdapter(data: MutableList<ChannelItem>?, val mType: Int = 1) :
        BaseQuickAdapter<ChannelItem, BaseViewHolder>(-1, data) {

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            // attachToRoot is false because the RecyclerView attaches item views itself, while the
            // parent still supplies the layout params.
            return LayoutInflater.from(context).inflate(layoutResId, this, false)
        }

        /**
         * Example: 3 items give a span of 4 each, filling the 12 columns in one row; 5 items give
         * a span of 3, so four fit in the first row and one goes to the next.
         */
        fun getSpanSize(): Int {
            val itemCount = itemCount
            return when {
                itemCount <= 1 -> 12
                itemCount == 2 -> 6
                itemCount == 3 -> 4
                else -> 3
            }
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return if (mType == 1) {
                BaseItemHolder(parent.getItemView(R.layout.mine_channel_view_user_item))
            } else {
                BaseItemHolder(parent.getItemView(R.layout.mine_channel_view_service_item))
            }
        }

        /**
         * The cast relies on onCreateDefViewHolder always creating a BaseItemHolder.
         */
        override fun convert(holder: BaseViewHolder, item: ChannelItem) {
            (holder as BaseItemHolder).setData(item)
        }

        /**
         * It is an inner class so it can read the adapter's mType.
         */
        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val iconView: SimpleDraweeView = getView(R.id.ivImage)
            private val titleView: TextView = getView(R.id.tvItem)

            fun setData(item: ChannelItem) {
                // Icons are 40 dp in the user grid and 35 dp in the service grid.
                val size = if (mType == 1) 40f else 35f
                LoadPicUtils.loadPortraitWithDp(iconView, item.icon, size, size, 0)
                titleView.text = item.title
            }
        }
    }
}
