/*
 * Keeps one activity's fragment navigation in a view model: screens are stacked with animations
 * and popped until one remains, then the activity is finished.
 */
package com.tool.common.base

import android.app.Application
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.norvozo.util_base_module.func.Action0
import com.norvozo.util_base_module.utils.ActivityUtils
import com.tool.common.R

open class BaseNavigationViewModel(application: Application) : BaseViewModel(application) {

    /**
     * 添加至返回栈
     */
    fun addToBackStack(
        fragmentManager: FragmentManager,
        @IdRes containerViewId: Int,
        fragment: Fragment,
        tag: String
    ) {
        // Uses add rather than replace, so earlier fragments stay in the container; the tag names
        // both the fragment and its back stack entry, and allowing state loss lets the commit run
        // after state is saved, at the risk of losing it on restore.
        fragmentManager.beginTransaction()
            .setCustomAnimations(
                R.anim.nav_enter, R.anim.nav_exit,
                R.anim.nav_pop_enter, R.anim.nav_pop_exit
            )
            .add(
                containerViewId,
                fragment, tag
            )
            .addToBackStack(tag)
            .commitAllowingStateLoss()
    }

    /**
     * 返回上一个界面
     * @param whenStackIsEmptyClose 当返回栈没有了就关闭当前Activity
     * @param action 返回栈没有了时的回调
     */
    fun popBackStack(
        activity: FragmentActivity,
        whenStackIsEmptyClose: Boolean? = true, action: Action0? = null
    ) {
        // Only pops while more than one entry remains; with one, the activity is finished when the
        // flag is true (a null flag counts as false) and action is called either way.
        if (activity.supportFragmentManager.backStackEntryCount > 1) {
            activity.supportFragmentManager.popBackStackImmediate()
        } else {
            if (whenStackIsEmptyClose == true) {
                ActivityUtils.finishActivity(activity)
            }
            action?.call()
        }
    }
}
