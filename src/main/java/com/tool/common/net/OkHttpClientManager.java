/*
 * Provides one shared OkHttpClient. It is either a client injected through init or, if none was
 * given, one built lazily on the first getClient call. The built client has 60-second timeouts,
 * retry on connection failure, a dispatcher on the shared IO pool and NetInterceptor. getClient
 * and init share one lock, so a client is built or swapped atomically. init also stores the
 * application context that getAppContext and the debug monitor interceptor rely on.
 */
package com.tool.common.net;

import android.content.Context;

import androidx.annotation.NonNull;

import com.norvozo.util_base_module.guava.Supplier;
import com.norvozo.util_base_module.guava.Suppliers;
import com.tool.common.thread.ThreadPools;
import com.tool.common.util.BuildUtils;
import com.tool.common.util.LogUtils;

import github.leavesczy.monitor.MonitorInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * 创建OkhttpClient的工厂类
 */
public class OkHttpClientManager {
    /**
     * 时间单位：秒
     */
    private static final int WRITE_TIMEOUT_SECONDS = 60;
    private static final int CONNECT_TIMEOUT_SECONDS = 60;
    private static final int READ_TIMEOUT_SECONDS = 60;
    private static OkHttpClient client;
    private static final Object lock = new Object();

    private static Context appContext;

    /**
     * Throws until init has stored a non-null context.
     */
    public static Context getAppContext() {
        if (appContext != null) {
            return appContext;
        } else {
            throw new IllegalStateException("GPNetwork has not been inited!");
        }
    }

    /**
     * memoize means the default client is built at most once, so a later getClient after
     * init(null, ...) returns that same instance.
     */
    private static final Supplier<OkHttpClient> clientSupplier = Suppliers.synchronizedSupplier(Suppliers.memoize(
            new Supplier<OkHttpClient>() {
                @Override
                public OkHttpClient get() {
                    OkHttpClient.Builder builder = new OkHttpClient.Builder();
                    // Debug builds only. Interceptors run in the order they were added, so the
                    // logging and monitor interceptors see requests before NetInterceptor handles
                    // them, and see responses after it.
                    if (BuildUtils.Companion.isDebug()) {
                        final HttpLoggingInterceptor logInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                            @Override
                            public void log(String message) {
                                LogUtils.dAll("HttpLoggingInterceptor","=====" + message);
                            }
                        });
                        // 日志打印级别
                        logInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
                        builder.addInterceptor(logInterceptor);
                        // appContext is read when the default client is built; before init it is
                        // still null.
                        builder.addInterceptor(new MonitorInterceptor(appContext));
                    }

                    builder.dispatcher(new Dispatcher(ThreadPools.IO_THREAD_POOL.get()));

                    return builder
                            .connectTimeout(CONNECT_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .readTimeout(READ_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .writeTimeout(WRITE_TIMEOUT_SECONDS, TimeUnit.SECONDS)
                            .addInterceptor(new NetInterceptor())
                            .retryOnConnectionFailure(true)
                            .build();
                }
            }));

    @NonNull
    public static OkHttpClient getClient() {
        synchronized (lock) {
            if (client == null) {
                // Only reached when no client was injected. The built client is cached in the
                // field for later calls.
                client = clientSupplier.get();
            }
            return client;
        }
    }

    public static void init(OkHttpClient client, Context context) {
        synchronized (lock) {
            OkHttpClientManager.client = client;
            OkHttpClientManager.appContext = context;
        }
    }

}
