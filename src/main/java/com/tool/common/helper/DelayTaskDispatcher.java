/*
 * Runs queued Runnables one per idle pass of the message queue of the thread that calls start, so
 * the queued work waits until that looper has nothing else to do.
 */
package com.tool.common.helper;

import android.os.Looper;
import android.os.MessageQueue;

import java.util.LinkedList;
import java.util.Queue;

/**
 * 延迟执行任务。
 * 原理是，利用IdleHandler，他能够在UI线程空闲时逐个去执行任务
 */
public class DelayTaskDispatcher {

    private final Queue<Runnable> taskQueue = new LinkedList<>();

    private final MessageQueue.IdleHandler idleHandler = this::runNextTask;

    private boolean runNextTask() {
        if (taskQueue.size() > 0) {
            Runnable runnable = taskQueue.poll();
            if (runnable != null) runnable.run();
        }
        // Returning false once the queue is empty unregisters the IdleHandler, so tasks added
        // afterwards need another start call to run.
        return !taskQueue.isEmpty();
    }

    public DelayTaskDispatcher addTask(Runnable runnable) {
        taskQueue.add(runnable);
        return this;
    }

    public void start() {
        Looper.myQueue().addIdleHandler(idleHandler);
    }
}
