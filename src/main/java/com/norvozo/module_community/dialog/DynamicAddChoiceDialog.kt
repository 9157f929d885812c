/*
 * A bottom dialog lets the user pick the kind of post to create: image, video, article or, when
 * isShowAddLive is true, live. Each tap hands the matching integer constant to
 * itemTypeClickAction, and only the close icon dismisses the dialog, so callers close it after a
 * choice. The init block sets the content, decides the live option's visibility, and then attaches
 * the listeners.
 */
package com.norvozo.module_community.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DynamicDialogAddChoiceBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.util.optional.Action1

/**
 * Describe:发布帖子选择
 */
class DynamicAddChoiceDialog(context: Context, val isShowAddLive : Boolean) : CommonDialog(context, R.style.BottomDialog) {
    private val binding: DynamicDialogAddChoiceBinding by lazy {
        DynamicDialogAddChoiceBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    init {
        setContentView(R.layout.dynamic_dialog_add_choice)
        initView()
        bindClickListeners()
    }

    private fun bindClickListeners() {
        binding.ivClose.setOnClickListener{onCloseClick(it)}
        binding.tvAddImage.setOnClickListener { onAddImageClick(it) }
        binding.tvAddVideo.setOnClickListener { onAddVideoClick(it) }
        binding.tvAddArticle.setOnClickListener { onAddArticleClick(it)}
        binding.tvAddLive.setOnClickListener { onAddLiveClick(it)}
    }

    private fun initView(){
        // Visibility is decided once at construction, since isShowAddLive is a val.
        if(isShowAddLive) binding.tvAddLive.visible() else binding.tvAddLive.gone()
    }

    private fun onCloseClick(view: View) {
        dismiss()
    }

    private fun onAddImageClick(view: View) {
        itemTypeClickAction?.call(ITEM_TYPE_IMAGE)
    }

    private fun onAddVideoClick(view: View) {
        itemTypeClickAction?.call(ITEM_TYPE_VIDEO)
    }

    private fun onAddArticleClick(view: View) {
        itemTypeClickAction?.call(ITEM_TYPE_ARTICLE)
    }

    private fun onAddLiveClick(view: View) {
        itemTypeClickAction?.call(ITEM_TYPE_LIVE)
    }

    /**
     * This receives one of the ITEM_TYPE constants. While it is null, taps on the choices do
     * nothing.
     */
    var itemTypeClickAction: Action1<Int>? = null

    /**
     * The width is the full screen width and the dialog is anchored at the bottom; its height is
     * left as the base dialog sets it.
     */
    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * These values, 1 to 4, are the only ones passed to itemTypeClickAction, one per choice
     * button.
     */
    companion object {
        const val ITEM_TYPE_IMAGE = 1
        const val ITEM_TYPE_VIDEO = 2
        const val ITEM_TYPE_ARTICLE = 3
        const val ITEM_TYPE_LIVE = 4
    }
}
