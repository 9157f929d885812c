package com.tool.common.thread;

import com.norvozo.util_base_module.guava.Supplier;
import com.norvozo.util_base_module.guava.Suppliers;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's shared thread pools, made on first use.
 */
public final class ThreadPools {

    /** Threads for network and disk work: as many as needed, idle ones end after a minute. */
    public static final Supplier<ExecutorService> IO_THREAD_POOL = Suppliers.synchronizedSupplier(
            Suppliers.memoize(() -> new ThreadPoolExecutor(0, Integer.MAX_VALUE, 60L, TimeUnit.SECONDS,
                    new SynchronousQueue<>(), namedThreads("gp-io-"))));

    private ThreadPools() {
    }

    private static ThreadFactory namedThreads(String prefix) {
        AtomicInteger count = new AtomicInteger();
        return runnable -> {
            Thread thread = new Thread(runnable, prefix + count.incrementAndGet());
            thread.setDaemon(true);
            return thread;
        };
    }
}
