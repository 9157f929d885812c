/*
 * Builds a bottom sheet for sharing a job in two ways: a row of IM conversations that receive the
 * job card directly, and a row of five channel cells for in-app forwarding, WeChat friend or
 * moments, a copied command, or a copied link. Property initializers run in source order, and then
 * the init block creates both adapters and calls initView, which inflates the binding and wires
 * every listener. jobModel is read only when a listener fires or show runs, so it can be set after
 * construction as long as that happens before the user acts. Picking a conversation swaps the
 * channel row for a send bar, while picking a channel dismisses the dialog and routes the cell id
 * through shareTo, which uses one cached ShareBean and logs the choice.
 */
package com.norvozo.app.base.share

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.core.net.toUri
import androidx.recyclerview.widget.LinearLayoutManager

import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.ShareDialogJobDetailBinding
import com.norvozo.app.hall.job.JobDetailActivity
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
import com.tool.common.entity.JobDetail
import com.tool.common.entity.interfaces.GPCallback
import com.tool.common.entity.interfaces.GPCallbackData
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.share.ShareBean
import com.tool.common.ui.KeyboardUtils
import com.tool.common.user.UserDataManager
import com.tool.common.util.ClipBoardUtil
import com.tool.common.util.QRCodeUtil
import com.tool.common.util.ToastUtils

/**
 * 职位详情分享弹框
 */
class JobDetailShareDialog(
    context: Context,
    var conversationList: List<V2TIMConversation>? = null
) : CommonDialog(context, R.style.BottomDialog) {

    /**
     * Read by every share path, the send button and the logo loading in show; while it is null,
     * string templates render its fields as the text null.
     */
    var jobModel: JobDetail? = null
    /**
     * Cache for getShareBean; once built, it is reused by every later share from this dialog
     * instance, even if jobModel changes afterwards.
     */
    private var shareBean: ShareBean? = null
    /**
     * Used for type checks: a BaseActivity caller gets a loading indicator during sends, and a
     * JobDetailActivity caller supplies the friend-share image.
     */
    var ctx: Context = context

    // 首次访问时填充布局并设为弹框内容
    private val binding: ShareDialogJobDetailBinding by lazy {
        // First touched inside initView during construction, so setContentView has already run
        // before the dialog is ever shown.
        ShareDialogJobDetailBinding.inflate(
            LayoutInflater.from(
                context
            )
        ).also { setContentView(it.root) }
    }

    private fun initView() {
        binding.conversationRecycler.apply {
            // Toggles the tapped conversation, then switches rows: with no selection the channel
            // cells return, the send bar hides and the keyboard closes; with one selection the
            // button reads 发送, and with two or more it reads 分别发送.
            conversationAdapter.OnItemClickListener { _, conversation ->
                conversationAdapter.clickItem(conversation)
                val selectedList = conversationAdapter.getSelectedList()
                if (selectedList == null || selectedList.isEmpty()) {
                    binding.recycler.visibility = View.VISIBLE
                    binding.llSend.visibility = View.GONE
                    KeyboardUtils.closeKeyboard(this@JobDetailShareDialog.context, binding.editContent)
                } else {
                    binding.recycler.visibility = View.GONE
                    binding.llSend.visibility = View.VISIBLE
                    binding.tvSend.text = if (selectedList.size == 1) "发送" else "分别发送"
                }
            }

            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            itemAnimator = null
            adapter = conversationAdapter
        }
        // Items are loaded even when the list is null or empty; the row and its divider are made
        // visible only when at least one conversation exists, and otherwise their visibility is
        // left as it was.
        conversationAdapter.setAllData(conversationList)
        //有数据的情况下才显示
        if (!conversationList.isNullOrEmpty()) {
            binding.conversationViewLine.visibility = View.VISIBLE
            binding.conversationRecycler.visibility = View.VISIBLE
        }

        // The cell's id, not its adapter position, selects the channel, so reordering the cells
        // does not change what each one does.
        cellAdapter.setOnItemClickListener { adapter, view, position ->
            dismiss()
            val data = cellAdapter.getItem(position)
            shareTo(data.id)
        }
        binding.recycler.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            itemAnimator = null
            adapter = cellAdapter
        }
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.ivClose.setOnClickListener { dismiss() }
        // Sends the job card plus the typed text to every selected conversation. Loading is
        // cancelled on either result, and the dialog is dismissed only in onSuccess.
        binding.tvSend.setOnClickListener {
            val editContent = binding.editContent.text.toString()
            val selectedList = conversationAdapter.getSelectedList()
            // Serialized at tap time from the current jobModel; the same single card goes to every
            // selected conversation together with the typed text.
            val jobImJsonString = IMTools.jobInfoToImJsonString(jobModel)
            if (ctx is BaseActivity) {
                (ctx as BaseActivity).showLoading()
            }
            IMTools.batchCustomMsgSend(
                listOf(jobImJsonString),
                selectedList, editContent, "分享成功", "",
                object : GPCallback {
                    override fun onSuccess() {
                        if (ctx is BaseActivity) {
                            (ctx as BaseActivity).cancelLoading()
                        }
                        dismiss()
                    }

                    override fun onError(errorCode: Int, errorMessage: String?) {
                        if (ctx is BaseActivity) {
                            (ctx as BaseActivity).cancelLoading()
                        }
                    }
                }
            )
            // Logged as soon as the send starts, before the callback reports any result, with
            // channel value 1.
            GPLogger.jobShareClickLog(jobModel?.job_id, 1)
        }
    }

    /**
     * Has no initializer here; it is assigned in the init block before initView reads it.
     */
    private val cellAdapter: CellAdapter

    /**
     * 复制口令
     */
    private fun copyQuickCommand() {
        // Asynchronous profile lookup for the logged-in IM user, whose nickname is embedded in the
        // command text.
        IMTools.getUserData(V2TIMManager.getInstance().loginUser, object : GPCallbackData {
            override fun onError(errorCode: Int, errorMessage: String?) {
                ToastUtils.show(errorMessage)
            }

            override fun onSuccess(data: Any?) {
                if (data is V2TIMUserFullInfo) {
                    val quickContent = QuickUtil.getQuickContent(
                        jobModel?.job_id,
                        QRCodeUtil.Type.JOB,
                        UserDataManager.getIns().userInfo?.id,
                        UserDataManager.getIns().userInfo?.user_type,
                        jobModel?.company_id,
                        data.getNickName(),
                        jobModel?.job_name
                    )
                    // The command goes to the clipboard before the confirmation dialog shows it;
                    // when the result is not a V2TIMUserFullInfo, nothing is copied.
                    ClipBoardUtil.addToClipboard(context, quickContent)

                    CopyCommandSuccessDialog(context).apply {
                        setContent(quickContent, 5000)
                    }.show()
                } else {
                    ToastUtils.show("复制口令失败")
                }
            }
        })
    }


    /**
     * Created on the first WeChat share; its success listener only shows a toast, because the
     * dialog was already dismissed by the cell click.
     */
    private val commonShare: CommonShare by lazy {
        CommonShare().apply {
            setOnShareClickListener(object : CommonShare.OnShareClickListener {
                override fun onSuccess() {
                    ToastUtils.show("分享成功")
                }
            })
        }
    }

    /**
     * Builds the bean on the first call only, so its title, URLs and images reflect jobModel as it
     * was at that moment.
     */
    private fun getShareBean(): ShareBean {
        if (shareBean == null) {
            shareBean = ShareBean().apply {
                shareType = "100"
                setShareTitle("【国聘】${jobModel?.company_info?.name}正在招聘${jobModel?.job_name}，快来看看吧~")
                setShareDesc("找放心的工作，找放心的人，就上国聘!")
                setShareUrl(jobModel?.job_url)
                // A missing or empty logo falls back to one fixed image for both the link card and
                // the mini program card.
                val jobLogoUrl = jobModel?.company_info?.show_logo ?: ""
                setShareImg(
                    if (jobLogoUrl.isEmpty()) "https://image.norvozo.com/data/app/logo_20230512.jpg"
                    else jobLogoUrl
                )
                weShare = "1"
                weShareUrl = "pages/job/detail?id=${jobModel?.job_id}"
                setShareWeappImg(
                    if (jobLogoUrl.isNotEmpty()) jobLogoUrl
                    else "https://image.norvozo.com/data/app/logo_20230512.jpg"
                )
            }
        }
        // Non-null here, because the branch above assigns it whenever it was null.
        return shareBean!!
    }

    private fun shareTo(pos: Int) {
        val shareBean = getShareBean()
        when (pos) {
            SHARE_GUOPIN -> {
                SelectConversationActivity.openPage(context, jobModel)
            }

            SHARE_WECHAT_FRIEND -> {
                // Only a JobDetailActivity caller gets the job-company title and that page's
                // image; these edits change the cached bean, so a later moments share from this
                // dialog carries them too.
                if (ctx is JobDetailActivity) {
                    shareBean.setShareTitle("${jobModel?.job_name ?: ""}-${jobModel?.company_name ?: ""}")
                    shareBean.setBitmap((ctx as JobDetailActivity).getShareImage())
                }
                commonShare.showShare(Wechat.NAME, shareBean)
            }

            SHARE_WECHAT_MOMENTS -> {
                commonShare.showShare(WechatMoments.NAME, shareBean)
            }

            SHARE_QUICK_COMMAND -> {
                copyQuickCommand()
            }

            SHARE_COPY_LINK -> {
                ClipBoardUtil.addToClipboard(
                    GlobalContext.getAppContext(),
                    "这个岗位不错，推荐你试试～ ${jobModel?.job_url ?: ""}"
                )
                ToastUtils.show("已复制，快去粘贴给好友吧～")
            }
        }
        // Every pos is logged, including one that matches no branch.
        GPLogger.jobShareClickLog(jobModel?.job_id, pos)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        conversationList?.isEmpty()

        // Stretches the window to the full screen width and pins it to the bottom edge.
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            gravity = Gravity.BOTTOM
        }
    }

    override fun show() {
        super.show()
        // Logo is a 60 dp square with 4 dp rounded corners, both converted to pixels for Glide's
        // override and transform.
        val logoSize = DisplayUtil.dip2px(60f)
        val cornerRadius = DisplayUtil.dip2px(4f)
        // The placeholder's company id is read from the id query parameter of company_url.
        val companyId = (jobModel?.company_info?.company_url ?: "").toUri().getQueryParameter("id")
        // Runs on every show, so the logo request is issued again each time the dialog opens; it
        // is bound to the application context rather than to this dialog.
        Glide.with(GlobalContext.getAppContext())
            .load(
                jobModel?.company_info?.show_logo?.takeIf { it.isNotEmpty() } ?: "-1"
            )
            .apply(
                RequestOptions()
                    .fitCenter()
                    .transform(RoundedCorners(cornerRadius))
            )
            .override(logoSize, logoSize)
            .placeholder(
                LoadPicUtils.getDrawable(
                    companyId,
                    jobModel?.company_info?.name,
                    cornerRadius,
                    40f
                )
            )
            .into(binding.ivCompanyLogo)
    }

    /**
     * Has no initializer here; it is assigned in the init block before initView wires it to the
     * conversation row.
     */
    private var conversationAdapter: ConversationAdapter

    /**
     * Channel ids stored in each Cell and passed to both shareTo and the share-click log.
     */
    companion object {
        private const val SHARE_GUOPIN = 1
        private const val SHARE_WECHAT_FRIEND = 2
        private const val SHARE_WECHAT_MOMENTS = 3
        private const val SHARE_QUICK_COMMAND = 4
        private const val SHARE_COPY_LINK = 5
    }

    /**
     * Must stay above the init block: property initializers run in source order, so cells is
     * filled before CellAdapter receives it.
     */
    private val cells: ArrayList<Cell> = arrayListOf(
        Cell("国聘", R.drawable.share_icon_guopin, SHARE_GUOPIN),
        Cell("微信好友", R.drawable.share_icon_wx_friend, SHARE_WECHAT_FRIEND),
        Cell("朋友圈", R.drawable.share_icon_wx_moments, SHARE_WECHAT_MOMENTS),
        Cell("复制口令", R.drawable.share_icon_quick, SHARE_QUICK_COMMAND),
        Cell("复制链接", R.drawable.share_icon_copy_link, SHARE_COPY_LINK),
    )

    init {
        cellAdapter = CellAdapter(cells)
        conversationAdapter = ConversationAdapter()
        initView()
    }

    /**
     * Horizontal adapter for the channel cells, where each item shows an icon over a label.
     */
    class CellAdapter(data: MutableList<Cell>?) :
        BaseQuickAdapter<Cell, BaseViewHolder>(-1, data) {
        /**
         * One fifth of the screen width, so the five cells fill the row exactly; on a 1080 px wide
         * screen each cell is 216 px.
         */
        private val itemWidth = DisplayUtil.getScreenWidth() / 5f

        fun ViewGroup.getItemView(@LayoutRes layoutResId: Int): View =
            LayoutInflater.from(this.context).inflate(layoutResId, this, false)

        /**
         * Overriding this leaves the -1 layout id passed to the base class unused; every holder is
         * a BaseItemHolder, which the cast in convert relies on.
         */
        override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
            BaseItemHolder(parent.getItemView(R.layout.share_cell_item))

        override fun convert(holder: BaseViewHolder, item: Cell) {
            (holder as BaseItemHolder).setData(item)
        }

        inner class BaseItemHolder(view: View) : BaseViewHolder(view) {
            private val imageView: ImageView = getView(R.id.ivImage)

            private val contentView: TextView = getView(R.id.tvContent)

            fun setData(item: Cell) {
                // Width is reapplied on every bind, overriding whatever width the inflated layout
                // declares.
                itemView.layoutParams.width = itemWidth.toInt()
                imageView.setImageResource(item.resId)
                contentView.text = item.content
            }
        }

    }

    /**
     * content is the label, resId the icon drawable, and id the channel constant that shareTo
     * switches on.
     */
    data class Cell(var content: String, var resId: Int, var id: Int)
}
