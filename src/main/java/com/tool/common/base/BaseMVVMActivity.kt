/*
 * Gives activities a view model chosen from their own generic type argument, created in onCreate
 * before the superclass runs and then watched for loading-dialog requests. createViewModel walks
 * the class chain to find that type and asks a ViewModelProvider scoped to this activity for it.
 * onBeforeCreate, onAfterCreate and initialize run in that fixed order, so subclasses can use
 * mViewModel inside initialize. If no class is found, mViewModel stays null and the progress
 * observer is never attached.
 */
package com.tool.common.base

import android.os.Bundle
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.tool.common.util.AppUtil

/**
 * 支持MVVM的Activity基类
 */
abstract class BaseMVVMActivity<M : BaseViewModel> : BaseActivity() {

    /**
     * Activity关联的ViewModel
     */
    protected var mViewModel: M? = null

    /** The same view model, for callers that ask for it in the getter's form. */
    @JvmName("viewModelByCall")
    protected fun getMViewModel(): M? = mViewModel

    /**
     * ViewModel创建器
     */
    protected var mViewModelProvider: ViewModelProvider? = null

    /**
     * 检测当前ViewModel是否需要显示与关闭等待框
     */
    private fun observeShowOrHideProgress() {
        // Bound to this activity's lifecycle; a null emission is skipped by returning from the
        // lambda, true shows the loading dialog and false hides it.
        mViewModel?.showOrHideProgress?.observe(this, Observer {
            when (it ?: return@Observer) {
                true -> showLoading()
                false -> cancelLoading()
            }
        })
    }

    /**
     * 创建ViewModel
     */
    protected open fun createViewModel(provider: ViewModelProvider?) {
        // 获取声明的viewModel
        val viewModelClass =
            run {
                // Starts at the runtime class and climbs superclasses until one yields a class, so
                // a subclass that declares no type argument itself still inherits its parent's
                // view model.
                var tempClass: Class<*>? = this.javaClass
                var viewModelClassTemp: Class<*>? = null
                while (viewModelClassTemp == null && tempClass != null) {
                    viewModelClassTemp =
                        AppUtil.getInstancedGenericClass(tempClass)
                    tempClass = tempClass.superclass
                }
                viewModelClassTemp
            }
        // 创建声明的viewModel
        if (viewModelClass != null && provider != null) {
            // The cast is unchecked; provider.get returns the instance already held for this
            // activity or creates one.
            @Suppress("UNCHECKED_CAST")
            mViewModel = provider.get(viewModelClass as Class<M>)
        }
    }

    /**
     * 创建ViewModelProvider
     */
    protected fun getViewModelProvider(): ViewModelProvider {
        return ViewModelProvider(this)
    }

    /**
     * 创建实例之后
     */
    protected fun onAfterCreate() {
        //监听是否需要显示或关闭进度
        observeShowOrHideProgress()
    }

    /**
     * 创建实例之前
     */
    protected fun onBeforeCreate() {
        // 创建ViewModelProvider
        mViewModelProvider = getViewModelProvider()

        createViewModel(mViewModelProvider)
    }

    /**
     * The view model exists before super.onCreate, and the observer is attached after it, so both
     * are ready when initialize runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        onBeforeCreate()
        super.onCreate(savedInstanceState)
        onAfterCreate()
        initialize()
    }

    /**
     * 初始化，请通过此方法创建ViewModel、界面、数据等
     */
    protected abstract fun initialize()
}
