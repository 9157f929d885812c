/*
 * Declares the provider contract for the dynamic module, which callers look up through ARouter at
 * a fixed path and then use to get draft counts, show the add-choice dialog and build dialogs and
 * fragments.
 */
package com.tool.common.routerservice

import android.app.Activity
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.tool.common.base.BaseBottomDialogFragment
import com.tool.common.base.BaseFragment
import com.tool.common.entity.JumpToDynamicAddParam
import com.tool.common.util.optional.Action2

interface DynamicRouterService : IProvider {
    companion object {
        /**
         * The safe cast returns null instead of throwing when the route resolves to nothing or to
         * another type, so every caller must handle null.
         */
        fun getDynamicRouterService() =
                ARouter.getInstance().build("/dynamic_module/service")
                    .navigation() as? DynamicRouterService
    }

    fun getDynamicDraftNum(numAction: Action2<Int, Int>?)


    fun showDynamicAddChoiceDialog(
        mActivity: Activity,
        dynamicAddFrom: Int,
        isShowAddLive: Boolean,
        jumpToDynamicAddParam: JumpToDynamicAddParam?
    )

    /**
     * Each factory takes its arguments in a Bundle and returns a base dialog or fragment for the
     * caller to show or attach.
     */
    fun getAddAssociationJobDialogFragment(bundle: Bundle): BaseBottomDialogFragment

    fun getMountProductDialogFragment(bundle: Bundle): BaseBottomDialogFragment

    fun getCommunityListFragment(bundle: Bundle): BaseFragment

}
