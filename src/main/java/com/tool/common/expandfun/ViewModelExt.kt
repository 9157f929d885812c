/*
 * Fetches ViewModels by class from the appViewModelProvider of BaseApplication and keeps the
 * Application in a top-level lateinit; the Fragment and FragmentActivity versions throw
 * NullPointerException when the application is not a BaseApplication.
 */
package com.tool.common.expandfun

import android.app.Application

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel

import com.tool.common.base.BaseApplication

/**
 * fun:获取依赖Application[BaseApplication]的ViewModel
 */
inline fun <reified VM : ViewModel> Fragment.getAppViewModel(): VM {
    // requireActivity throws IllegalStateException when the fragment is not attached, before the
    // application is checked.
    return requireActivity().application.let {
        if (it is BaseApplication) {
            it.appViewModelProvider[VM::class.java]
        } else {
            throw NullPointerException("Application does not inherit from BaseApplication")
        }
    }
}

/**
 * fun:获取依赖Application[BaseApplication]的ViewModel
 */
inline fun <reified VM : ViewModel> FragmentActivity.getAppViewModel(): VM {
    return application.let {
        if (it is BaseApplication) {
            it.appViewModelProvider[VM::class.java]
        } else {
            throw NullPointerException("Application does not inherit from BaseApplication")
        }
    }
}

/**
 * fun:获取依赖Application[BaseApplication]的ViewModel
 */
inline fun <reified VM : ViewModel> BaseApplication.getAppViewModel(): VM {
    return appViewModelProvider[VM::class.java]
}

/**
 * 全局Application
 */
lateinit var appContext: Application

/**
 * This must run before appContext is first read, or that read throws
 * UninitializedPropertyAccessException.
 */
fun setApplicationContext(context: Application) {
    appContext = context
}
