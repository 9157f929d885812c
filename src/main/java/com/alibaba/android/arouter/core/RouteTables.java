package com.alibaba.android.arouter.core;

import android.app.Application;
import android.util.Log;

import com.alibaba.android.arouter.facade.template.IInterceptorGroup;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;
import com.alibaba.android.arouter.launcher.ARouter;

/**
 * Starts the router with the route tables of com.alibaba.android.arouter.routes handed over by
 * name, the way the register build plugin does, so that no dex file has to be scanned for them
 * (there is none on the JVM). Warehouse is package-private, hence this package.
 */
public final class RouteTables {

    private static final String TAG = "RouteTables";
    private static final String PREFIX = "com.alibaba.android.arouter.routes.ARouter$$";

    /** The router's own tables (interceptor and autowired services), then the app's modules. */
    private static final String[] TABLES = {
            "Root$$arouterapi", "Providers$$arouterapi",
            "Root$$common", "Providers$$common", "Interceptors$$common",
            "Root$$guopin", "Providers$$guopin",
            "Root$$modulecommunity", "Providers$$modulecommunity",
            "Root$$modulejob", "Providers$$modulejob",
            "Root$$modulelive", "Providers$$modulelive",
            "Root$$modulemine",
            "Root$$moduletalent",
            "Root$$tuicore", "Providers$$tuicore",
    };

    private RouteTables() {
    }

    /** Loads every table into the warehouse, then initialises the router. */
    public static void init(Application application) {
        register();
        ARouter.init(application);
    }

    /** Loads each table's index into the warehouse; a table that is not in the build is skipped. */
    static void register() {
        for (String table : TABLES) {
            Object index;
            try {
                index = Class.forName(PREFIX + table).getConstructor().newInstance();
            } catch (ReflectiveOperationException | LinkageError e) {
                Log.w(TAG, "route table " + table + " not loaded: " + e);
                continue;
            }
            if (index instanceof IRouteRoot) {
                ((IRouteRoot) index).loadInto(Warehouse.groupsIndex);
            } else if (index instanceof IProviderGroup) {
                ((IProviderGroup) index).loadInto(Warehouse.providersIndex);
            } else if (index instanceof IInterceptorGroup) {
                ((IInterceptorGroup) index).loadInto(Warehouse.interceptorsIndex);
            }
        }
    }
}
