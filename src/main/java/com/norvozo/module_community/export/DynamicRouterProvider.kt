/*
 * Exposes community screens and actions through the DynamicRouterService contract, registered
 * under an ARouter path so other modules can look it up by that path. The three getters each pass
 * the caller's Bundle unchanged to a fragment's getInstance factory. The draft count is forwarded
 * to DynamicUtils. showDynamicAddChoiceDialog builds a choice dialog whose click handler either
 * opens live creation or opens the post editor on a chosen picture-selector tab.
 */
package com.norvozo.module_community.export

import android.app.Activity
import android.content.Context
import android.os.Bundle

import com.alibaba.android.arouter.facade.annotation.Route
import com.norvozo.module_community.dialog.DynamicAddChoiceDialog
import com.norvozo.module_community.fragment.AddAssociationJobDialogFragment
import com.norvozo.module_community.fragment.CommunityListFragment
import com.norvozo.module_community.fragment.MountProductDialogFragment
import com.norvozo.module_community.utils.DynamicUtils
import com.tool.common.base.BaseBottomDialogFragment
import com.tool.common.base.BaseFragment
import com.tool.common.entity.JumpToDynamicAddParam
import com.tool.common.manager.PageJumpManager
import com.tool.common.routerservice.DynamicRouterService
import com.tool.common.util.optional.Action2
import com.tool.common.util.optional.Action1

@Route(path = "/dynamic_module/service")
class DynamicRouterProvider : DynamicRouterService {
    /**
     * The ARouter provider init hook is left empty, so there is nothing to set up before the other
     * methods are used.
     */
    override fun init(context: Context?) {

    }

    override fun getCommunityListFragment(bundle: Bundle): BaseFragment {
        return CommunityListFragment.getInstance(bundle)
    }

    override fun getAddAssociationJobDialogFragment(bundle: Bundle): BaseBottomDialogFragment {
        return AddAssociationJobDialogFragment.getInstance(bundle)
    }

    override fun getMountProductDialogFragment(bundle: Bundle): BaseBottomDialogFragment {
        return MountProductDialogFragment.getInstance(bundle)
    }

    /**
     * Passes the callback through unchanged.
     */
    override fun getDynamicDraftNum(numAction: Action2<Int, Int>?) {
        DynamicUtils.getDynamicDraftNum(numAction)
    }

    override fun showDynamicAddChoiceDialog(
        mActivity: Activity,
        dynamicAddFrom: Int,
        isShowAddLive: Boolean,
        jumpToDynamicAddParam: JumpToDynamicAddParam?
    ) {
        val dialog = DynamicAddChoiceDialog(mActivity, isShowAddLive)
        // The handler closes the dialog after either branch, so each click navigates once and then
        // dismisses it.
        dialog.itemTypeClickAction = Action1 { integer ->
            if (integer != null && integer == 4) {
                PageJumpManager.Live.openCreateLiveListPage()
            } else {
                // item type 1 -> tab 2, 2 -> tab 3, 3 -> tab 4, anything else -> tab 2
                var selectTab: Int = 2
                if (integer != null && integer == 1) {
                    selectTab = 2
                } else if (integer != null && integer == 2) {
                    selectTab = 3
                } else if (integer != null && integer == 3) {
                    selectTab = 4
                }
                // A param passed in by the caller is changed in place, so the caller's object
                // keeps the chosen tab; otherwise a fresh default is used. For example, item 3
                // sets selectTabOfPictureSelector to 4.
                val param = jumpToDynamicAddParam ?: JumpToDynamicAddParam()
                param.selectTabOfPictureSelector = selectTab
                PageJumpManager.Community.openDynamicAddPageWithImageChooser(
                    dynamicAddFrom, param
                )
            }
            dialog.dismiss()
        }
        dialog.show()
    }

}
