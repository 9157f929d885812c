/*
 * Builds a two-button confirmation dialog with an icon, a title and a message. Either button
 * dismisses the dialog and then runs its callback, leftClick or rightClick, if one is set.
 * setContent fills in default button texts when the caller passes none.
 */
package com.norvozo.app.hall.job

import android.content.Context
import android.view.View
import androidx.annotation.DrawableRes
import com.norvozo.app.R
import com.norvozo.app.databinding.DialogDeliverBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil

class DeliverDialog(context: Context) : CommonDialog(context, R.style.NoAnimDialog) {

    private val binding by lazy {
        DialogDeliverBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }

    init {
        initView()
    }

    private fun initView() {
        binding.tvLeft.setOnClickListener { onLeftClick(it) }
        binding.tvRight.setOnClickListener { onRightClick(it) }
    }

    private fun onLeftClick(v: View) {
        dismiss()
        leftClick?.call()
    }

    private fun onRightClick(v: View) {
        dismiss()
        rightClick?.call()
    }

     var leftClick: Action0? = null

    var rightClick: Action0? = null

    fun setContent(content: String?, left: String? = "取消", right: String? = "确定") {
        binding.tvContent.text = content
        binding.tvLeft.text = left
        binding.tvRight.text = right
        // A null or empty left text hides both the left button and the vLine divider, leaving only
        // the right button. Nothing here makes them visible again, so a later call with left text
        // still leaves them hidden.
        if(left.isNullOrEmpty()){
            binding.tvLeft.visibility = View.GONE
            binding.vLine.visibility = View.GONE
        }
    }

    fun setTitle(@DrawableRes resId:Int,title:String){
        binding.icon.setImageResource(resId)
        binding.tvTitle.text=title
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.run {
            // The width is the screen width minus 95 dp; the height comes from the base dialog
            // settings.
            width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(95F)
        }
    }

}
