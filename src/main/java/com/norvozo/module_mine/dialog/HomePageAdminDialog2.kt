/*
 * Second step of the admin flow: shows the title for one action, collects a reason of up to 200
 * characters and, after a confirmation dialog, builds an AdminProblemParam for
 * clickOperationAction. Call setContent with the target imId, the action code and the reason types
 * before submitting; otherwise action stays 0 and imId stays empty. Reasons can be typed or picked
 * in HomePageAdminDialog3, whose selection is written into the text field. The text watcher then
 * updates the counter and whether the confirm button is active. Submitting converts the action
 * code back into the status values 2 to 4.
 */
package com.norvozo.module_mine.dialog

import android.content.Context
import android.text.Editable
import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.HomePageAdminDialog2Binding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.ui_base_module.dialog.ConfirmDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.dict.entity.DictModel
import com.tool.common.entity.AdminProblemParam
import com.tool.common.ui.KeyboardUtils
import com.tool.common.util.TextWatcherAdapter
import com.tool.common.util.ToastUtils
import com.tool.common.util.ViewUtils
import com.tool.common.util.optional.Action1

class HomePageAdminDialog2(
    val context: FragmentActivity
) : CommonDialog(context, R.style.BottomDialog) {

    //0 禁言 ，1拉黑 ，2封号
    private var action = 0
    private var typeList: List<DictModel>? = null
    var clickOperationAction: Action1<AdminProblemParam>? = null
    private var selectedDict: DictModel? = null
    private val bindingLazy = lazy {
        HomePageAdminDialog2Binding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val binding: HomePageAdminDialog2Binding by bindingLazy
    /**
     * Holds the last selection from HomePageAdminDialog3 and is handed back to it through
     * setContent each time it opens.
     */
    private var content: List<DictModel>? = ArrayList()
    private val maxLength = 200
    private var imId: String = ""

    /**
     * Keeps the counter and the confirm button in step with the field. Empty text shows 0/200 and
     * turns tvSure off; any text turns it on.
     */
    private val textWatcher = object : TextWatcherAdapter() {
        override fun afterTextChanged(s: Editable?) {
            if (s.isNullOrEmpty()){
                binding.tvCount.setText("0/${maxLength}")
                binding.tvSure.isSelected = false
            }else {

                // Over-long input, such as a 230-character paste, is cut to its first 200
                // characters and the user is warned with a toast.
                if (s.length > maxLength) {
                    // 限制200字
                    val toString = s.toString().substring(0, maxLength)
                    ViewUtils.setTextWithSelection(binding.etDesc, toString)
                    ToastUtils.show("最多允许输入${maxLength}个字符")
                }

                // Counts the field's current text rather than s, which matters after the
                // truncation above.
                binding.tvCount.setText("${binding.etDesc.text.toString().length}/${maxLength}")
                binding.tvSure.isSelected = true
            }
        }
    }

    init {
        initView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        binding.tvOk.setOnClickListener {
            dismiss()
        }
        binding.tvSure.isSelected = false
        binding.etDesc.addTextChangedListener(textWatcher)

        // The keyboard is hidden on every tap, but the rest only runs when tvSure is selected,
        // i.e. when the field is non-empty.
        binding.tvSure.setOnClickListener {
            // 隐藏键盘
            KeyboardUtils.hideSoftInput(context, binding.etDesc)
            if (it.isSelected){
                // The confirmation wording follows the action set in setContent, with a generic
                // message for any other value.
                val string = when (action) {
                    HomePageAdminDialog.ACTION_NO_SPEAK -> {
                        "确定对该用户禁言15天？"
                    }
                    HomePageAdminDialog.ACTION_BLACK -> {
                        "确定对该用户拉黑？"
                    }
                    HomePageAdminDialog.ACTION_BAN -> {
                        "确定对该用户封号？"
                    }
                    else -> {
                        "确定对该用户就行处理？"
                    }
                }

                val confirmDialog = ConfirmDialog(context)
                confirmDialog.setContent(string)

                confirmDialog.setLeftClickAction { onConfirmCancel() }
                // Only the right button of the confirmation leads to submitAdminProblem; the left
                // one runs onConfirmCancel.
                confirmDialog.setRightClickAction { submitAdminProblem(this) }
                confirmDialog.setCancleAble(false)
                confirmDialog.show()

            }
        }


        binding.clSelect.setOnClickListener {
            // 隐藏键盘
            KeyboardUtils.hideSoftInput(context, binding.etDesc)

            val dialog = HomePageAdminDialog3(context,typeList as MutableList<DictModel>?)
            // Selected reasons replace whatever was typed. Their notes are joined with a
            // full-width comma, so notes A and B give "A，B", and an empty selection clears the
            // field.
            dialog.clickOperationAction = Action1 {
                content = it
                val isEmpty = (content.isNullOrEmpty())

                var string = ""
                if (!isEmpty){
                    content!!.forEach {
                        if (string.isEmpty()){
                            string += it.note
                        }else{
                            string = "${string}，${it.note}"
                        }
                    }
                }
                // setText fires the text watcher, so the counter and tvSure update to match the
                // inserted reasons.
                binding.etDesc.setText(string)
            }
            dialog.setContent(content as MutableList<DictModel>?)
            dialog.show()
        }
    }

    private fun onConfirmCancel() {

    }

    private fun submitAdminProblem(homePageAdminDialog2: HomePageAdminDialog2) {
        val param = AdminProblemParam()
        param.imid = imId

        // Maps action codes to the status values placed in the param: 0 becomes 2, 1 becomes 3, 2
        // becomes 4, and anything else becomes 0. These are the same values HomePageAdminDialog
        // reads as userAuditStatus.
        val status = when(action){
            HomePageAdminDialog.ACTION_NO_SPEAK -> 2
            HomePageAdminDialog.ACTION_BLACK -> 3
            HomePageAdminDialog.ACTION_BAN -> 4
            else -> 0
        }
        param.status = status
        // The reason is trimmed, so leading and trailing spaces are left out even though the
        // counter included them.
        param.audit_reason = binding.etDesc.text.toString().trim()
        clickOperationAction?.call(param)
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            gravity = Gravity.BOTTOM
        }
    }

    /**
     * Also resets selectedDict. typeList is kept for the reason picker opened from clSelect.
     */
    fun setContent(imId: String, action: Int, typeList: List<DictModel>) {
        this.imId = imId
        this.typeList = typeList
        this.action = action
        this.selectedDict = null
        when(action){
            HomePageAdminDialog.ACTION_NO_SPEAK -> {
                binding.tvTitle.text = "禁言15天"
            }
            HomePageAdminDialog.ACTION_BLACK -> {
                binding.tvTitle.text = "拉黑"
            }
            HomePageAdminDialog.ACTION_BAN -> {
                binding.tvTitle.text = "封号"
            }
            else -> {
                // An unrecognised action closes the dialog instead of setting a title.
                dismiss()
            }
        }

    }
}
