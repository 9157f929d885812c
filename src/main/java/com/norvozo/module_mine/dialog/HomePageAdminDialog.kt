/*
 * Bottom sheet where an admin picks one of three actions against a user: mute, block or ban. The
 * row matching the user's current audit status is greyed out and ignored when tapped. Tapping an
 * enabled row marks its icon and makes the next button active. Pressing next while it is active
 * dismisses the dialog and passes the chosen action code (0 to 2) to clickOperationAction. The
 * action codes are two below the status values 2 to 4 that userAuditStatus carries.
 */
package com.norvozo.module_mine.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import com.norvozo.module_mine.R
import com.norvozo.module_mine.databinding.HomePageAdminDialogBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.util.optional.Action1

class HomePageAdminDialog(
    val context: FragmentActivity,
    // 社区的用户状态：2=禁言、3=拉黑、4=封号
    val userAuditStatus: Int?
) : CommonDialog(context, R.style.BottomDialog) {


    // 当前选择的操作行为
    var operationAction = 0

    // 点击操作的回调
    var clickOperationAction: Action1<Int>? = null

    companion object {
        // 禁言
        const val ACTION_NO_SPEAK = 0

        // 拉黑
        const val ACTION_BLACK = 1

        // 封号
        const val ACTION_BAN = 2
    }


    private val bindingLazy = lazy {
        HomePageAdminDialogBinding.inflate(layoutInflater).also {
            setContentView(it.root)
        }
    }
    private val binding: HomePageAdminDialogBinding by bindingLazy

    /**
     * Touching binding here inflates the layout during construction, before init runs initView.
     * The list order matches the action codes, so index i holds the icon for action i.
     */
    private val optionIcons: List<ImageView> = arrayListOf(binding.iv1,binding.iv2,binding.iv3)

    init {
        initView()
    }

    private fun initView() {
        binding.tvCancel.setOnClickListener {
            dismiss()
        }
        // isSelected serves as the "ready" flag. It stays false until selectOption runs, so
        // tapping next before making a choice does nothing.
        binding.tvNext.setOnClickListener {
            if (it.isSelected){
                dismiss()
                clickOperationAction?.call(operationAction)
            }
        }

        // A status of 2, 3 or 4 disables the row for the matching action. For example, status 3
        // equals ACTION_BLACK + 2 and disables tv2. Null or any other value leaves all three rows
        // enabled.
        when(userAuditStatus){
            ACTION_NO_SPEAK + 2 -> {
                binding.tv1.setTextColor(Color.parseColor("#cccccc"))
                binding.tv1.isEnabled = false
            }
            ACTION_BLACK + 2 ->  {
                binding.tv2.setTextColor(Color.parseColor("#cccccc"))
                binding.tv2.isEnabled = false
            }
            ACTION_BAN + 2 ->  {
                binding.tv3.setTextColor(Color.parseColor("#cccccc"))
                binding.tv3.isEnabled = false
            }
        }

        // The row containers still receive clicks when their text is disabled, so this isEnabled
        // check is what blocks choosing the current status.
        binding.ll1.setOnClickListener {
            if (binding.tv1.isEnabled){
                selectOption(ACTION_NO_SPEAK)
            }
        }
        binding.ll2.setOnClickListener {
            if (binding.tv2.isEnabled){
                selectOption(ACTION_BLACK)
            }
        }
        binding.ll3.setOnClickListener {
            if (binding.tv3.isEnabled){
                selectOption(ACTION_BAN)
            }
        }

        binding.tvNext.isSelected = false
    }

    /**
     * Expects index 0, 1 or 2 so it lines up with optionIcons. The matching icon is set to the
     * selected drawable and every other icon is reset, so only one appears chosen.
     */
    private fun selectOption(index: Int) {
        operationAction = index
        optionIcons.forEachIndexed { i, _ ->
            if (i == index){
                optionIcons[i].setImageResource(R.drawable.job_card_selected)
                binding.tvNext.isSelected = true
            }else{
                optionIcons[i].setImageResource(R.drawable.job_card_select_normal)
            }
        }
    }


    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            gravity = Gravity.BOTTOM
        }
    }
}
