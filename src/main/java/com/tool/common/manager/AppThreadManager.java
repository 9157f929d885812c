/*
 * Static helpers that create named threads and hold a shared scheduled pool of four daemon
 * threads, with each kind numbered from its own counter.
 */
package com.tool.common.manager;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

public class AppThreadManager {

    public static final Thread createThread(Runnable target) {
        // Names come out as Public-Thread-1, Public-Thread-2 and so on. The counter is atomic, so
        // concurrent callers get distinct numbers.
        return createThread(target, "Public-Thread-" + getThreadId());
    }

    private static final AtomicInteger threadIdCounter = new AtomicInteger(0);

    public static final int getThreadId() {
        return threadIdCounter.incrementAndGet();
    }

    public static final Thread createThread(Runnable target, String name) {
        return new Thread(target, name);
    }

    public static final ScheduledExecutorService POOL = Executors.newScheduledThreadPool(4, new ThreadFactory() {
        private final AtomicInteger threadCounter = new AtomicInteger(0);

        @Override
        public Thread newThread(Runnable runnable) {
            Thread thread = createThread(runnable, "Public-ScheduledExecutorService-" + threadCounter.incrementAndGet());
            // Daemon threads don't keep the JVM from exiting while scheduled work is still
            // pending.
            thread.setDaemon(true);
            return thread;
        }
    });
}
