/*
 * Gives fragments a view model chosen from their generic type argument, created right after
 * super.onCreate through a provider scoped to the fragment. Helpers fetch view models scoped to
 * the host activity, shared by all its fragments, or to this fragment alone. globalViewModel comes
 * from the application's provider, so it is one instance across screens.
 */
package com.tool.common.base

import android.os.Bundle
import androidx.annotation.NonNull
import androidx.lifecycle.ViewModelProvider
import com.tool.common.util.AppUtil
import com.tool.common.viewmodel.GlobalViewModel

/**
 * 支持MVVM的Fragment基类
 */
abstract class BaseMVVMFragment<M : BaseViewModel>(
    contentLayoutId: Int,
) : BaseFragment(contentLayoutId) {
    /**
     * Fragment关联的ViewModel
     */
    protected var mViewModel: M? = null

    /** The same view model, for callers that ask for it in the getter's form. */
    @JvmName("viewModelByCall")
    protected fun getMViewModel(): M? = mViewModel

    /** Sets the view model, for callers that do it in the setter's form. */
    @JvmName("setViewModelByCall")
    protected fun setMViewModel(viewModel: M?) {
        mViewModel = viewModel
    }

    /**
     * ViewModel创建器
     */
    protected var mProvider: ViewModelProvider? = null

    /**
     * 创建ViewModel
     */
    protected open fun createViewModel(provider: ViewModelProvider?) {
        // 获取声明的viewModel
        val viewModelClass =
            run {
                // Climbs from the runtime class through its superclasses until one yields a class;
                // a null result leaves mViewModel unset.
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
            @Suppress("UNCHECKED_CAST")
            mViewModel = provider.get(viewModelClass as Class<M>)
        }
    }

    /**
     * Built on first read, so it needs an attached fragment because requireActivity throws
     * otherwise; it throws NullPointerException if the application is not a BaseApplication or its
     * provider is null.
     */
    val globalViewModel: GlobalViewModel by lazy {
        // 通过Application的ViewModelProvider获取
        (requireActivity().application as? BaseApplication)?.appViewModelProvider?.get(
            GlobalViewModel::class.java
        )
            ?: throw NullPointerException("Application does not inherit from BaseApplication")
    }

    /**
     * 获取 Activity 绑定的 ViewModel
     */
    open fun <T : BaseViewModel> getActivityViewModel(@NonNull modelClass: Class<T>): T {
        // Scoped to the activity, so every fragment asking for the same class in that activity
        // gets one shared instance.
        return ViewModelProvider(mActivity).get(modelClass)
    }

    /**
     * 获取 Activity 绑定的 ViewModel
     */
    open fun <T : BaseViewModel> getActivityViewModel(key: String, @NonNull modelClass: Class<T>): T {
        // The key lets one activity hold several instances of the same class side by side.
        return ViewModelProvider(mActivity).get(key, modelClass)
    }

    /**
     * 获取 Fragment 绑定的 ViewModel
     */
    open fun <T : BaseViewModel> getFragmentViewModel(modelClass: Class<T>): T {
        // Scoped to this fragment, so the instance is not shared with the activity or its other
        // fragments.
        return ViewModelProvider(this).get(modelClass)
    }

    /**
     * 创建ViewModelProvider
     */
    protected fun getProvider(): ViewModelProvider {
        return ViewModelProvider(this)
    }

    /**
     * The view model is created after super.onCreate, so mViewModel is still null during the base
     * class's own onCreate work.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 创建ViewModelProvider
        mProvider = getProvider()

        createViewModel(mProvider)
    }

}
