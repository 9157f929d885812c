/*
 * Builds a bottom sheet with three share targets, taken from ShareCompanySendResumeDialogBinding.
 * The icon and text color of the first two targets depend on downloadPermissions. Tapping a target
 * dismisses the sheet, then passes that target's index in itemViews to the Action1 registered
 * through setClickAction. The cancel text only dismisses. initDialogAttrs stretches the window to
 * screen width, sets its height to 195dp and pins it to the bottom.
 */
package com.norvozo.app.base.share

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.norvozo.app.R
import com.norvozo.app.databinding.ShareCompanySendResumeDialogBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.ToastUtils
import com.tool.common.util.optional.Action1

/**
 * 企业发送简历分享弹窗
 */
class CompanySendResumeShareDialog(
    context: Context,
    private var downloadPermissions: Boolean?,
    private var downloadPermissionsMsg: String?
) : CommonDialog(context, R.style.BottomDialog) {

    /**
     * Inflating lazily and calling setContentView inside apply means the first access, made by
     * initView from init, both creates the views and installs them as the dialog's content.
     */
    private val binding
            by lazy { ShareCompanySendResumeDialogBinding.inflate(layoutInflater).apply { setContentView(root) } }

    /**
     * Stays null until setClickAction is called, so a tap before that only dismisses the sheet.
     */
    private var clickAction: Action1<Int>? = null
    /**
     * The order here fixes the index sent to the callback: 0 for itemGuopin, 1 for itemWechat, 2
     * for itemQuick.
     */
    private val itemViews by lazy { arrayListOf(binding.itemGuopin, binding.itemWechat, binding.itemQuick) }

    /**
     * 分享
     */
    private val commonShare by lazy {
        CommonShare().apply {
            setOnShareClickListener(object : CommonShare.OnShareClickListener {
                override fun onSuccess() {
                    ToastUtils.show("分享成功")
                }
            })
        }
    }

    /**
     * Runs during construction, so listeners, icons and colors are set from the
     * downloadPermissions value passed to the constructor.
     */
    init {
        initView()
    }

    /**
     * Dismisses first and notifies second, so the callback runs while the sheet is already
     * closing.
     */
    private fun onItemClick(pos: Int, view: View) {
        dismiss()
        notifyClickAction(pos)
    }

    private fun onCancelClick(view: View) {
        dismiss()
    }

    private fun initView() {
        itemViews.forEachIndexed { index, linearLayout ->
            linearLayout.setOnClickListener { onItemClick(index, it) }
        }
        binding.tvCancel.setOnClickListener { onCancelClick(it) }
        //站内分享没查看权限的图标和文字颜色
        binding.ivGuopin.setImageResource(if(downloadPermissions==true){
            R.drawable.share_icon_guopin
        }else{
            R.drawable.share_icon_guopin_disable
        })
        binding.tvGuopin.setTextColor(if(downloadPermissions==true){
            Color.parseColor("#666666")
        }else{
            Color.parseColor("#ACACAC")
        })

        //微信分享没查看权限的图标和文字颜色
        binding.ivWechat.setImageResource(if(downloadPermissions==true){
            R.drawable.share_icon_wx_friend
        }else{
            R.drawable.share_icon_wx_friend_disable
        })
        binding.tvWechat.setTextColor(if(downloadPermissions==true){
            Color.parseColor("#666666")
        }else{
            Color.parseColor("#ACACAC")
        })
    }


    /**
     * Indices outside 0..2 are dropped; each of the three itemViews yields an index in that range,
     * so every item tap reaches the callback.
     */
    private fun notifyClickAction(pos: Int){
        when(pos){
            0, 1, 2 -> clickAction?.call(pos)
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // Returns early, leaving the layout unchanged, when the dialog has no window or no window
        // attributes.
        val window = window ?: return
        val params = window.attributes ?: return
        params.width=DisplayUtil.getScreenWidth()
        params.height=DisplayUtil.dip2px(195f)
        params.gravity = Gravity.BOTTOM
    }

    fun setClickAction(action: Action1<Int>?) {
        clickAction = action
    }
}
