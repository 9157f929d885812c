/*
 * Shows a bottom share sheet whose item position selects an action: two share channels, a hidden
 * placeholder, or copying the link. The share content is built once from the share config keyed
 * "app", with fixed fallback text, links and image for missing fields, and is then cached.
 * Clicking an item dismisses the sheet before sharing and logs a click code.
 */
package com.norvozo.app.base.share

import android.content.Context
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import cn.sharesdk.wechat.friends.Wechat
import cn.sharesdk.wechat.moments.WechatMoments
import com.norvozo.app.R
import com.norvozo.app.business.log.GPLogger
import com.norvozo.app.databinding.ShareDialogAppBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.share.ShareBean
import com.tool.common.util.ClipBoardUtil
import com.tool.common.util.ToastUtils

class AppShareDialog(context: Context) : CommonDialog(context,R.style.BottomDialog) {

    private val binding: ShareDialogAppBinding by lazy {
        ShareDialogAppBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * List order sets the index passed to shareTo, so reordering this list changes which action
     * each item triggers.
     */
    private val itemViews : ArrayList<LinearLayout> by lazy {
        arrayListOf(binding.item1, binding.item2, binding.item3, binding.item4)
    }

    private var shareBean: ShareBean? = null

    /**
     * Created on the first share. Its only registered callback shows a success toast.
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

    init {
        initView()
    }

    /**
     * Builds the bean on the first call and returns the cached one afterwards, so config changes
     * are not picked up while this dialog exists.
     */
    private fun getShareBean(): ShareBean {
        if (shareBean == null) {
            val shareConfig = ShareConfigManager.ins.getShareConfig("app")
            shareBean = ShareBean().apply {
                shareType = "101"
                shareTitle = shareConfig?.title ?: run { "找放心的工作，找放心的人，就上职桥!" }
                shareDesc = shareConfig?.desc ?: run { "找放心的工作，找放心的人，就上职桥!" }
                shareUrl = shareConfig?.url ?: run { "https://www.jobsite.example/" }
                shareImg = shareConfig?.icon
                    ?: run { "https://image.jobsite.example/data/app/logo_20230512.jpg" }
            }
        }
        // Non-null here because the branch above assigned it.
        return shareBean!!
    }

    private fun initView() {
        binding.apply {
            // Hides index 2. If it were shown, clicking it would only toast a not-yet-available
            // message.
            item3.visibility = View.GONE

            itemViews.forEachIndexed { index, it ->
                it.setOnClickListener {
                    this@AppShareDialog.dismiss()
                    shareTo(index)
                }
            }
            tvCancel.setOnClickListener { dismiss() }
        }
    }

    private fun shareTo(value: Int) {
        val shareBean = getShareBean()
        when (value) {
            //微信好友
            0 -> {
                commonShare.showShare(Wechat.NAME, shareBean)
                GPLogger.myShareClickLog(1)
            }
            //朋友圈
            1 -> {
                commonShare.showShare(WechatMoments.NAME, shareBean)
                GPLogger.myShareClickLog(2)
            }

            2 -> ToastUtils.show("敬请期待")

            //复制链接
            3 -> {
                // Copies the configured URL, or the fallback URL when the config lacks one.
                ClipBoardUtil.addToClipboard(context, shareBean.shareUrl)
                ToastUtils.show("链接已复制")
                GPLogger.myShareClickLog(3)
            }
        }
    }
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            // A fixed 195 dp height, converted to pixels for the current screen density.
            height = DisplayUtil.dip2px(195F)
            gravity = Gravity.BOTTOM
        }
    }
}
