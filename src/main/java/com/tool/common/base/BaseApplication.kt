package com.tool.common.base

import android.app.Application
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import com.tool.common.expandfun.setApplicationContext
import com.tool.common.util.AppContext

/**
 * The application of the app: it holds the view models that live as long as the process (see
 * [appViewModelProvider]) and makes itself known to the common library as it starts.
 */
open class BaseApplication : Application(), ViewModelStoreOwner {

    private val appViewModelStore: ViewModelStore by lazy { ViewModelStore() }

    /**
     * Gives view models that all screens share, such as the GlobalViewModel.
     */
    val appViewModelProvider: ViewModelProvider by lazy {
        ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(this))
    }

    /**
     * Whether the update dialog is showing, so that a second one is not opened.
     */
    private var updateDialogShowStatus = false

    override fun getViewModelStore(): ViewModelStore = appViewModelStore

    override fun onCreate() {
        app = this
        setApplicationContext(this)
        AppContext.init(this)
        AppContext.attach(this)
        super.onCreate()
    }

    fun setUpdateDialogShowStatus(showing: Boolean) {
        updateDialogShowStatus = showing
    }

    fun getUpdateDialogShowStatus(): Boolean = updateDialogShowStatus

    companion object {
        private lateinit var app: BaseApplication

        @JvmStatic
        fun instance(): BaseApplication = app
    }
}
