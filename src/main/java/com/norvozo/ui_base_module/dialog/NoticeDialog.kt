/*
 * Two-button notice dialog that inflates its layout on first use of binding, forced by initView
 * during construction, and sizes itself to the screen width minus dip2px(30F). Each button
 * dismisses the dialog before running its optional action.
 */
package com.norvozo.ui_base_module.dialog

import android.content.Context
import android.graphics.Color
import android.view.View

import com.norvozo.ui_base_module.R
import com.norvozo.ui_base_module.databinding.DialogNoticeBinding
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.DisplayUtil

class NoticeDialog (context: Context) :
    CommonDialog(context, R.style.NoAnimDialog) {

    private val binding: DialogNoticeBinding by lazy {
        DialogNoticeBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    var leftClick: Action0? = null
    var rightClick: Action0? = null

    /** Sets rightClick, for callers that do it in the setter's form. */
    @JvmName("rightClickBy")
    fun setRightClick(action: Action0?) {
        rightClick = action
    }

    /**
     * Has to follow the binding declaration, since initializers run in text order.
     */
    init {
        initView()
    }

    private fun onLeftClick(view: View) {
        dismiss()
        leftClick?.call()
    }

    private fun onRightClick(view: View) {
        dismiss()
        rightClick?.call()
    }

    private fun initView() {
        binding.tvLeft.setOnClickListener(this::onLeftClick)
        binding.tvRight.setOnClickListener(this::onRightClick)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.let {
            it.width = DisplayUtil.getScreenWidth() - DisplayUtil.dip2px(30F)
        }
    }

    fun setBtnColor(color:String){

        // Both buttons parse the same string, so an unparseable value throws on the first call and
        // neither color changes; the error is only printed.
        try {
            binding.tvLeft.setTextColor(Color.parseColor(color))
            binding.tvRight.setTextColor(Color.parseColor(color))
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Button labels are reset to the defaults on each call unless passed again.
     */
    fun setContent(content: String?, leftStr: String = "取消", rightStr: String = "确定") {
        binding.tvContent.text = content
        binding.tvLeft.text = leftStr
        binding.tvRight.text = rightStr
    }

    fun title(visible:Boolean ,  title:String = ""){
        // The text is set even when hidden, and defaults to empty.
        binding.tvTitle.visibility = if(visible)View.VISIBLE else View.GONE
        binding.tvTitle.text = title
    }
}
