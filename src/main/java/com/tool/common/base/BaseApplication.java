package com.tool.common.base;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import com.tool.common.expandfun.ViewModelExtKt;
import com.tool.common.util.AppContext;

/**
 * The application of the app: it holds the view models that live as long as the process (see
 * {@link #getAppViewModelProvider()}) and makes itself known to the common library as it starts.
 */
public class BaseApplication extends Application implements ViewModelStoreOwner {

    private static BaseApplication instance;

    private final ViewModelStore appViewModelStore = new ViewModelStore();

    private ViewModelProvider appViewModelProvider;

    /**
     * Whether the update dialog is showing, so that a second one is not opened.
     */
    private boolean updateDialogShowStatus;

    public static BaseApplication instance() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        ViewModelExtKt.setApplicationContext(this);
        AppContext.init(this);
        AppContext.attach(this);
        super.onCreate();
    }

    @NonNull
    @Override
    public ViewModelStore getViewModelStore() {
        return appViewModelStore;
    }

    /**
     * Gives view models that all screens share, such as the GlobalViewModel.
     */
    public ViewModelProvider getAppViewModelProvider() {
        if (appViewModelProvider == null) {
            appViewModelProvider = new ViewModelProvider(this,
                    ViewModelProvider.AndroidViewModelFactory.getInstance(this));
        }
        return appViewModelProvider;
    }

    public void setUpdateDialogShowStatus(boolean showing) {
        updateDialogShowStatus = showing;
    }

    public boolean getUpdateDialogShowStatus() {
        return updateDialogShowStatus;
    }
}
