/*
 * Shows a bottom sheet of actions on a dynamic and reports the tapped action to the caller as one
 * of the OPERATION_TYPE codes. The init block inflates the layout, looks up the views and wires
 * their listeners, in that order. setData then uses the dynamic and the current user's data in
 * UserDataManager to decide which rows show and what the pin and privacy rows say. Each action row
 * calls clickOperationAction, if set, then dismisses, and setData never hides the share row.
 */
package com.norvozo.module_community.dialog

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.norvozo.module_community.R
import com.norvozo.module_community.entity.result.DynamicRecommendBean
import com.norvozo.ui_base_module.dialog.CommonDialog
import com.norvozo.util_base_module.utils.DisplayUtil
import com.tool.common.expandfun.gone
import com.tool.common.expandfun.visible
import com.tool.common.user.UserDataManager
import com.tool.common.util.optional.Action1

class DynamicMoreDialog(
    context: Context,
) : CommonDialog(context, R.style.BottomDialog) {

    /**
     * Codes passed to clickOperationAction; the dialog only reports them and acts on none itself.
     */
    companion object {

        /**
         * 点击分享
         */
        const val OPERATION_TYPE_SHARE = 1

        /**
         * 点击举报
         */
        const val OPERATION_TYPE_REPORT = 2

        /**
         * 点击删除
         */
        const val OPERATION_TYPE_DELETE = 3

        /**
         * 点击设为私密或公开
         */
        const val OPERATION_TYPE_PRIVATE_SET = 4

        /**
         * 点击编辑
         */
        const val OPERATION_TYPE_EDIT = 5

        /**
         * 点击置顶
         */
        const val OPERATION_TYPE_PIN_TOP = 6
    }


    private lateinit var shareLayout: ConstraintLayout

    private lateinit var reportLayout: ConstraintLayout

    private lateinit var editLayout: ConstraintLayout

    private lateinit var deleteLayout: ConstraintLayout

    private lateinit var privateSetLayout: ConstraintLayout

    private lateinit var privateSetText: TextView

    private lateinit var pinTopLayout: ConstraintLayout

    private lateinit var pinTopText: TextView

    private lateinit var cancelText: TextView

    /**
     * Receives the code of the tapped row; when null, a tap just closes the dialog.
     */
    var clickOperationAction: Action1<Int>? = null


    /**
     * The views exist only after setContentView, and bindListeners reads the lateinit fields that
     * initView fills, so reordering these steps throws on first access.
     */
    init {
        setContentView(R.layout.dynamic_dialog_dynamic_more)
        initView()
        bindListeners()
    }

    private fun initView() {
        shareLayout = findViewById(R.id.cl_share)
        reportLayout = findViewById(R.id.cl_report)
        editLayout = findViewById(R.id.cl_edit)
        deleteLayout = findViewById(R.id.cl_delete)
        privateSetLayout = findViewById(R.id.cl_set_private_or_public)
        privateSetText = findViewById(R.id.tv_set_private_or_public)
        pinTopLayout = findViewById(R.id.cl_pin_top)
        pinTopText = findViewById(R.id.tv_pin_top)
        cancelText = findViewById(R.id.tv_cancel)
    }

    private fun bindListeners() {
        shareLayout.setOnClickListener {
            clickOperationAction?.call(OPERATION_TYPE_SHARE)
            dismiss()
        }

        reportLayout.setOnClickListener {
            clickOperationAction?.call(OPERATION_TYPE_REPORT)
            dismiss()
        }

        editLayout.setOnClickListener {
            clickOperationAction?.call(OPERATION_TYPE_EDIT)
            dismiss()

        }

        deleteLayout.setOnClickListener {
            clickOperationAction?.call(OPERATION_TYPE_DELETE)
            dismiss()
        }

        privateSetLayout.setOnClickListener {
            clickOperationAction?.call(OPERATION_TYPE_PRIVATE_SET)
            dismiss()
        }

        pinTopLayout.setOnClickListener {
            clickOperationAction?.call(OPERATION_TYPE_PIN_TOP)
            dismiss()
        }

        cancelText.setOnClickListener { dismiss() }
    }

    override fun initDialogAttrs(context: Context) {
        super.initDialogAttrs(context)
        // Stretches the window to the full screen width and docks it at the bottom; if window is
        // null nothing changes.
        window?.attributes?.apply {
            width = DisplayUtil.getScreenWidth()
            gravity = Gravity.BOTTOM
        }
    }


    /**
     * The first matching branch decides. The author can always manage. Otherwise a geek-role
     * viewer, a dynamic that is not blue V or a viewer that is not official is refused. The
     * dynamic's company id must then be non-empty and equal the viewer's, and only an admin or a
     * general admin holding the manage-dynamic right passes. Example: a non-author official admin
     * of the same company on a blue V dynamic passes every refusal and gets true at the admin
     * branch.
     */
    private fun canManageDynamic(dynamicRecommendBean: DynamicRecommendBean): Boolean {
        when {
            TextUtils.equals(
                dynamicRecommendBean.imId,
                UserDataManager.ins.getUserImId()
            ) -> {
                //当前动态用户发表和当前用户一致
                return true
            }

            UserDataManager.ins.isGeekRole() -> return false

            !dynamicRecommendBean.isBlueV() -> return false

            !(UserDataManager.ins.isOfficial()) -> return false

            // Refused first because TextUtils.equals would treat two empty ids as the same company
            // below.
            TextUtils.isEmpty(dynamicRecommendBean.userCompanyId) -> {
                return false
            }

            !TextUtils.equals(
                dynamicRecommendBean.userCompanyId,
                UserDataManager.ins.getCompanyId()
            ) -> {
                //发表用户所属企业id和当前用户所属企业id不一致
                return false
            }

            UserDataManager.ins.isAdminUser() -> {
                //管理员
                return true
            }

            UserDataManager.ins.isGeneralAdmin() && UserDataManager.ins.generalAdminHaveManageDynamicAuth() -> {
                //有管理动态权限的子管理员
                return true
            }
        }

        // Reached by a same-company official who is neither an admin nor an authorised general
        // admin.
        return false
    }


    private fun updatePinTopView(dynamicRecommendBean: DynamicRecommendBean) {
        // Only true counts as pinned; null or false gets the set-pin label and icon.
        if (dynamicRecommendBean.isUserTop == true) {
            pinTopText.text = "取消置顶"
            pinTopText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.dynamic_icon_cancle_pin_top,
                0,
                0,
                0
            )
        } else {
            pinTopText.text = "置顶"
            pinTopText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.dynamic_icon_set_pin_top,
                0,
                0,
                0
            )
        }
    }

    private fun updatePrivateSetView(dynamicRecommendBean: DynamicRecommendBean) {
        // Only privacySetting 1 gets the set-private label and icon; any other value, null
        // included, gets the set-public one.
        if (dynamicRecommendBean.privacySetting == 1) {
            privateSetText.text = "设为私密"
            privateSetText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.dynamic_icon_set_private,
                0,
                0,
                0
            )
        } else {
            privateSetText.text = "设为公开"
            privateSetText.setCompoundDrawablesWithIntrinsicBounds(
                R.mipmap.dynamic_icon_set_public,
                0,
                0,
                0
            )
        }
    }


    /**
     * Call after construction and before showing. It rewrites both labels, then sets each row
     * except share and cancel to visible or gone, so a reused dialog reflects the latest dynamic.
     */
    fun setData(dynamicRecommendBean: DynamicRecommendBean) {
        updatePrivateSetView(dynamicRecommendBean)
        updatePinTopView(dynamicRecommendBean)
        if (canManageDynamic(dynamicRecommendBean)) {
            deleteLayout.visible()

            privateSetLayout.visible()

            // Edit is offered only for auditStatus 1 or 2.
            if (dynamicRecommendBean.auditStatus == 2 ||
                dynamicRecommendBean.auditStatus == 1
            ) {
                editLayout.visible()
            } else {
                editLayout.gone()
            }

            reportLayout.gone()

            // Pin needs both auditStatus 1 and privacySetting 1; auditStatus 2 with privacySetting
            // 1 shows edit but hides pin.
            if (dynamicRecommendBean.auditStatus == 1 &&
                dynamicRecommendBean.privacySetting == 1
            ) {
                pinTopLayout.visible()
            } else {
                pinTopLayout.gone()
            }
        } else {
            // Viewers who cannot manage get only report, besides share and cancel.
            deleteLayout.gone()
            privateSetLayout.gone()
            editLayout.gone()
            reportLayout.visible()
            pinTopLayout.gone()
        }
    }


}
