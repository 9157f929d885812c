/*
 * Bottom sheet that lets the current user choose to comment as a person or as their organization.
 * The constructor inflates the layout and fills both rows with names and avatars from
 * UserDataManager's userInfo. Tapping a row reports 1 (personal) or 2 (organization) to the action
 * passed to setClickAction, moves the check mark to that row and dismisses. Callers can call
 * setSelected before showing to mark the current role.
 */
package com.norvozo.module_community.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import com.norvozo.module_community.R
import com.norvozo.module_community.databinding.DialogCommentSwitchRoleBinding
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.fresco.util.LoadPicUtils
import com.tool.common.user.UserDataManager
import com.tool.common.util.DialogUtils
import com.tool.common.util.optional.Action1

class CommentSwitchRoleDialog(context: Context) : CommonDialog(context, R.style.BottomDialog) {
    // Inflated on first use and set as the dialog's content view
    private val binding by lazy {
        DialogCommentSwitchRoleBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    /**
     * Receives the chosen role code. If it is null, a tap only moves the check mark and dismisses.
     */
    private var clickAction: Action1<Int>? = null

    init {
        initView()
    }

    private fun onPersonalClick(view: View) {
        clickAction?.call(1)
        // Runs after the callback, so the callback fires while the old check mark is still shown.
        // The new mark stays set if this same instance is shown again.
        setSelected(1)
        DialogUtils.safeDismiss(this)
    }

    private fun onOrganClick(view: View) {
        clickAction?.call(2)
        setSelected(2)
        DialogUtils.safeDismiss(this)
    }

    private fun onCancelClick(view: View) {
        DialogUtils.safeDismiss(this)
    }

    private fun initView() {
        binding.item1.setOnClickListener(this::onPersonalClick)
        binding.item2.setOnClickListener(this::onOrganClick)
        binding.tvCancel.setOnClickListener(this::onCancelClick)

        // userInfo may be null. Every read below uses a safe call, so the views get null names and
        // URLs instead of throwing here.
        val userInfo = UserDataManager.getIns().userInfo

        binding.tvPersonalName.text = userInfo?.company_nick_name
        LoadPicUtils.loadPortraitWithDp(
            binding.personalHead,
            userInfo?.show_avatars,
            30f,
            30f,
            R.drawable.gp_user_default
        )

        binding.tvOrganName.text = userInfo?.official_nickname

        // When there is no organization logo, a drawable is built from the company id and name,
        // with half of 35 dp in pixels and 20f, instead of loading an image. The lazy delegate is
        // read right away, so it is always evaluated in this branch.
        if (userInfo?.show_logo.isNullOrEmpty()) {
            val defDrawable by lazy {
                LoadPicUtils.getDrawable(
                    userInfo?.company_id, userInfo?.company_name,
                    DisplayUtil.dip2px(35f)/2, 20f
                )
            }
            binding.organHead.setImageDrawable(defDrawable)
        } else {
            LoadPicUtils.loadPortraitWithDp(
                binding.organHead,
                userInfo?.show_logo,
                30f,
                30f,
                R.drawable.gp_user_default
            )
        }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // Full width plus bottom gravity makes the window sit as a sheet along the bottom edge.
        window?.attributes?.apply {
            width = WindowManager.LayoutParams.MATCH_PARENT
            gravity = Gravity.BOTTOM
        }
    }

    fun setClickAction(action: Action1<Int>?) {
        this.clickAction = action
    }

    /**
     * @param role 1:个人,2:组织
     */
    fun setSelected(role: Int) {
        // Any value other than 1 or 2 leaves both check marks as they are.
        when (role) {
            1 -> {
                binding.ivPersonalSelect.visible()
                binding.ivOrganSelect.gone()
            }

            2 -> {
                binding.ivPersonalSelect.gone()
                binding.ivOrganSelect.visible()
            }
        }
    }
}
