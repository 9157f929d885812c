/*
 * Confirmation dialog with an optional title, a message and two buttons. Each button dismisses the
 * dialog and then runs its optional callback. Construction inflates the layout and wires the
 * buttons, so setContent and title can be called at any point before show.
 */
package com.norvozo.module_live.dialog

import android.content.Context
import android.view.View
import com.norvozo.module_live.databinding.DialogLiveDeleteBinding
import com.norvozo.ui_base_module.R
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil

/**
 * 删除直播对话框
 */
internal class LiveDeleteDialog(context: Context) :
    CommonDialog(context, R.style.NoAnimDialog) {

    /**
     * First access inflates the layout and installs it as the content view; initView triggers this
     * during construction.
     */
    private val binding: DialogLiveDeleteBinding by lazy {
        DialogLiveDeleteBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    init {
        initView()
    }

    var leftClick: Action0? = null
    var rightClick: Action0? = null

    private fun onLeftClick(view: View) {
        this.dismiss()
        leftClick?.call()
    }

    private fun onRightClick(view: View) {
        this.dismiss()
        rightClick?.call()
    }

    private fun initView(){
        binding.tvLeft.setOnClickListener {
            onLeftClick(it);
        }
        binding.tvRight.setOnClickListener {
            onRightClick(it);
        }
    }

    fun setContent(content:String?,leftStr:String = "取消",rightStr:String="确定"){
        binding.tvContent.setText(content)
        binding.tvLeft.setText(leftStr)
        binding.tvRight.setText(rightStr)
    }

    fun title(visible: Boolean, title: String = "") {
        binding.tvTitle.setVisibility(if (visible) View.VISIBLE else View.GONE)
        binding.tvTitle.setText(title)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)

        window?.let {
            window?.attributes?.let {
                // Narrows the dialog to the screen width minus 90dp; e.g. if dip2px(90f) returns
                // 270, a 1080 px screen gives 810 px.
                it.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(90f)
            }
        }
    }
}
