/*
 * Bottom-sheet dialog that offers several ways to share a company: send it as a card to IM
 * conversations, share it to WeChat friends or Moments through CommonShare, copy a share command,
 * or copy a link. Cells in a horizontal row each carry an id that handleCellClick maps to one
 * action, and that id is also sent to the click log. Recent conversations passed to the
 * constructor fill a second row, and a send bar sends the company card to the selected ones. The
 * caller must set companyInfo before showing the dialog, because the share bean, the logo and
 * every action read it lazily.
 */
package com.norvozo.app.base.share

import android.content.Context
import android.net.Uri
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.base.web.HomeEventPlanActivity
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.ShareDialogCompanyBinding
import com.norvozo.app.im.IMTools
import com.norvozo.app.im.SelectConversationActivity
import com.norvozo.app.util.QuickUtil
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.norvozo.util_base_module.utils.GlobalContext
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tool.common.base.BaseActivity
import com.tool.common.entity.CompanyInfo
import com.tool.common.entity.interfaces.GPCallback
import com.tool.common.entity.interfaces.GPCallbackData
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.share.ShareBean
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClipBoardUtil
import com.tool.common.util.QRCodeUtil
import com.tool.common.util.ToastUtils

class CompanyShareDialog(
    context: Context,
    var conversationList: List<V2TIMConversation>? = null,
) : CommonDialog(context, R.style.BottomDialog) {
    /**
     * Read only when an action runs or the dialog is shown, so it can be assigned after
     * construction.
     */
    var companyInfo: CompanyInfo? = null
    /**
     * Cache for buildShareBean; once built, later changes to companyInfo do not reach it.
     */
    private var shareBean: ShareBean? = null
    /**
     * Kept so the dialog can test the host type: BaseActivity for the loading indicator,
     * HomeEventPlanActivity for a custom share image.
     */
    var ctx: Context = context


    private val binding by lazy {
        CompanyShareDialogBindingInflater(this).invoke() as ShareDialogCompanyBinding
    }

    /**
     * The third value of each Cell is its action id, which handleCellClick switches on and logs.
     * The order here is the display order.
     */
    private val cells = arrayListOf(
        Cell("汇才", R.drawable.share_icon_guopin, CELL_IM_SHARE),
        Cell("微信好友", R.drawable.share_icon_wx_friend, CELL_WX_FRIEND),
        Cell("朋友圈", R.drawable.share_icon_wx_moments, CELL_WX_MOMENTS),
        Cell("复制口令", R.drawable.share_icon_quick, CELL_QUICK_COMMAND),
        Cell("复制链接", R.drawable.share_icon_copy_link, CELL_COPY_LINK),
    )

    private val cellAdapter by lazy {
        CellAdapter(cells)
    }

    private val conversationAdapter : ConversationAdapter by lazy {
        ConversationAdapter().apply {
            OnItemClickListener { i, conversation ->
                conversationAdapter.clickItem(conversation)
                val selectedList = conversationAdapter.getSelectedList()
                // With nothing selected, the share-cell row is shown. Once any conversation is
                // selected, the send bar replaces it, and its label depends on whether one or
                // several conversations are chosen.
                if (selectedList.isNullOrEmpty()) {
                    binding.recycler.visibility = View.VISIBLE
                    binding.llSend.visibility = View.GONE
                } else {
                    binding.recycler.visibility = View.GONE
                    binding.llSend.visibility = View.VISIBLE
                    binding.tvSend.text = if (selectedList.size == 1) "发送" else "分别发送"
                }
            }
        }
    }
    private val commonShare by lazy {
        CommonShare().apply {
            setOnShareClickListener(object : CommonShare.OnShareClickListener {
                override fun onSuccess() {
                    ToastUtils.show("分享成功")
                }
            })
        }
    }

    init {
        initView()
    }

    /**
     * Builds the bean on first call only, so companyInfo must already be set by then. Later calls
     * return the same instance, including any fields an earlier action changed on it. For company
     * id 42, weShareUrl becomes pages/company/index?id=42. An empty show_logo falls back to a
     * fixed image for both the card image and the mini-program image.
     */
    private fun buildShareBean(): ShareBean {
        if (shareBean == null) {
            val sb = ShareBean()
            sb.shareType = "102"
            sb.shareTitle = "【汇才】${companyInfo?.show_name}诚聘英才，多个职位火热招聘中！"
            sb.shareDesc = companyInfo?.share_card_tags ?: "找放心的工作，找放心的人，就上汇才!"
            sb.shareUrl = companyInfo?.company_url
            sb.shareImg = companyInfo?.show_logo.orEmpty()
                    .ifEmpty { "https://image.example/data/app/logo_20230512.jpg" }
            sb.weShare = "1"
            sb.weShareUrl = "pages/company/index?id=${companyInfo?.id}"
            sb.shareWeappImg = companyInfo?.show_logo.orEmpty()
                    .ifEmpty { "https://image.example/data/app/logo_20230512.jpg" }
            shareBean = sb
        }
        return shareBean!!
    }

    /**
     * Runs from init, before the caller can set companyInfo. Every use of companyInfo here is
     * therefore inside click handlers. The conversation row and its divider start hidden and
     * appear only when the constructor got a non-empty list.
     */
    private fun initView() {
        conversationAdapter.setAllData(conversationList)
        if (!conversationList.isNullOrEmpty()){
            binding.conversationViewLine.visibility =  View.VISIBLE
            binding.conversationRecycler.visibility = View.VISIBLE
        }
        // The dialog is dismissed before the action runs, so actions that open pages or other
        // dialogs are not covered by this sheet.
        cellAdapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            handleCellClick(cellAdapter.getItem(position).id)
        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            itemAnimator = null
            adapter = cellAdapter
        }
        binding.conversationRecycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            itemAnimator = null
            adapter = conversationAdapter
        }
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.ivClose.setOnClickListener {
            dismiss()
        }
        binding.tvSend.setOnClickListener {
            // Every selected conversation gets the same company card message, with the typed text
            // passed along with it.
            val content = binding.editContent.text.toString()
            val selectedList = conversationAdapter.getSelectedList()
            val messages = listOf(IMTools.companyInfoToImJsonString(companyInfo))
            // The loading indicator is shown and cancelled only when the host is a BaseActivity;
            // any other context sends without one.
            if(ctx is BaseActivity){
                (ctx as BaseActivity).showLoading()
            }
            IMTools.batchCustomMsgSend(
                messages, selectedList, content,"分享成功", "",object : GPCallback{
                    override fun onSuccess() {
                        if(ctx is BaseActivity){
                            (ctx as BaseActivity).cancelLoading()
                        }
                        dismiss()
                    }

                    // On failure, loading stops but the dialog stays open, so the user can retry
                    // with the same selection.
                    override fun onError(errorCode: Int, errorDesc: String?) {
                        if(ctx is BaseActivity){
                            (ctx as BaseActivity).cancelLoading()
                        }
                    }

                })
            // Logged as 1, the same id as the IM share cell, right after the send is started
            // rather than after it completes.
            GPLogger.companyShareClickLog(companyInfo?.id, 1)
        }
    }

    /**
     * Fetches the logged-in IM user's profile to get a nickname, then builds the command text from
     * it together with the company and app user data. The text is copied and shown in a
     * confirmation dialog. If the result is not a V2TIMUserFullInfo, only a failure toast appears.
     */
    private fun copyQuickCommand() {
        val loginUser = V2TIMManager.getInstance().loginUser
        IMTools.getUserData(loginUser, object : GPCallbackData {
            override fun onSuccess(data: Any?) {
                if (data is V2TIMUserFullInfo) {
                    val url = companyInfo?.company_url
                    val type = QRCodeUtil.Type.COMPANY
                    val userId = UserDataManager.getIns().getUserInfo()?.id
                    val userType = UserDataManager.getIns().getUserInfo()?.user_type
                    val companyId = companyInfo?.id
                    val nickName: String = data.nickName
                    val companyName: String? = companyInfo?.show_name
                    val quickContent =
                        QuickUtil.getQuickContent(
                            url,
                            type,
                            userId,
                            userType,
                            companyId,
                            nickName,
                            companyName
                        )
                    ClipBoardUtil.addToClipboard(context, quickContent)
                    CopyCommandSuccessDialog(context).apply {
                        setContent(quickContent, 5000)
                    }.show()

                } else {
                    ToastUtils.show("复制口令失败")
                }
            }

            override fun onError(errorCode: Int, errorDesc: String?) {
                ToastUtils.show(errorDesc)
            }
        })
    }

    /**
     * The bean is built even for actions that don't use it, which fixes its contents at the first
     * click of any cell.
     */
    private fun handleCellClick(pos: Int) {
        val shareBean = buildShareBean()
        when (pos) {
            CELL_IM_SHARE -> SelectConversationActivity.openPageShareCompany(context, companyInfo)
            CELL_WX_FRIEND -> {
                // Only inside HomeEventPlanActivity, the friend share gets a different title and a
                // bitmap from that activity. This changes the cached bean in place.
                if (ctx is HomeEventPlanActivity){
                    shareBean.shareTitle = "这家单位提供了不错的工作机会，快来看看吧～"
                    val shareImage =
                        (ctx as HomeEventPlanActivity).getShareImage()
                    shareBean.bitmap = shareImage
                }
                commonShare.showShare(cn.sharesdk.wechat.friends.Wechat.NAME, shareBean)
            }
            CELL_WX_MOMENTS -> commonShare.showShare(
                cn.sharesdk.wechat.moments.WechatMoments.NAME,
                shareBean
            )
            CELL_QUICK_COMMAND -> copyQuickCommand()
            // The app context is used because this dialog was already dismissed by the click
            // handler. A missing URL leaves only the fixed text.
            CELL_COPY_LINK -> {
                ClipBoardUtil.addToClipboard(
                    GlobalContext.getAppContext(),
                    "这家单位提供了不错的工作机会哦～ ${companyInfo?.company_url ?: ""}"
                )
                ToastUtils.show("已复制，快去粘贴给好友吧～")
            }
        }
        // pos is the cell id (1 to 5), so the log tells the actions apart.
        GPLogger.companyShareClickLog(companyInfo?.id, pos)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // The sheet is taller when it must also fit the conversation row.
        val height = if(conversationList.isNullOrEmpty()) 190f else 320f
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            this.height = DisplayUtil.dip2px(height)
            gravity = Gravity.BOTTOM
        }
    }


    /**
     * The logo is loaded after super.show(), by which point companyInfo is expected to be set.
     */
    override fun show() {
        super.show()

        // Company logo
        val size60 = DisplayUtil.dip2px(60f)
        val size4 = DisplayUtil.dip2px(4f)
        // The id comes from the id query parameter of company_url. A missing parameter or a parse
        // exception yields null, which is passed on to the placeholder builder.
        val companyId = try {
            Uri.parse(companyInfo?.company_url ?: "").getQueryParameter("id")
        } catch (e: Exception) {
            null
        }
        // An empty logo is replaced with a non-empty model, so Glide still runs a request. The
        // placeholder built from the company id and name covers the image while it loads.
        Glide.with(GlobalContext.getAppContext())
            .load(companyInfo?.show_logo.orEmpty().ifEmpty { "-1" })
            .apply(RequestOptions().fitCenter().transform(RoundedCorners(size4)))
            .override(size60, size60)
            .placeholder(
                LoadPicUtils.getDrawable(
                    companyId,
                    companyInfo?.name,
                    size4,
                    40f
                )
            )
            .into(binding.ivCompanyLogo)
    }

    /**
     * The layout id -1 is never inflated, because onCreateDefViewHolder always builds a
     * BaseItemHolder from share_cell_item.
     */
    class CellAdapter(data: MutableList<Cell>?) :
        BaseQuickAdapter<Cell, BaseViewHolder>(-1, data) {
        /**
         * Each cell is a fixed fraction of the screen width. On a 1080px screen that is 240px, so
         * the five cells take 1200px and the row scrolls horizontally.
         */
        private val itemWidth = DisplayUtil.getScreenWidth() / 4.5f

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View {
            return LayoutInflater.from(this.context).inflate(layoutResId, this, false)
        }

        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
            return BaseItemHolder(parent.getItemView(R.layout.share_cell_item))
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val icon = getView<ImageView>(R.id.ivImage)
            private val contentView = getView<TextView>(R.id.tvContent)
            fun setData(item: Cell) {
                itemView.layoutParams.width = itemWidth.toInt()
                icon.setImageResource(item.resId)
                contentView.text = item.content
            }
        }

        /**
         * This cast holds because onCreateDefViewHolder only ever creates BaseItemHolder
         * instances.
         */
        override fun convert(holder: BaseViewHolder, item: Cell) {
            (holder as BaseItemHolder).setData(item)
        }
    }

    data class Cell(var content: String, var resId: Int, var id: Int)

    /**
     * Ids must be unique and match the cells list, since handleCellClick and the click log both
     * rely on them.
     */
    companion object {
        private const val CELL_IM_SHARE = 1
        private const val CELL_WX_FRIEND = 2
        private const val CELL_WX_MOMENTS = 3
        private const val CELL_QUICK_COMMAND = 4
        private const val CELL_COPY_LINK = 5
    }
}
