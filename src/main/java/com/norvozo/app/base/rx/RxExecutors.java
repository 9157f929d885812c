/*
 * Wraps RxJava's io and computation schedulers as Executors. Every call creates a fresh worker.
 * One-shot tasks dispose their worker after running, and the returned Disposable can cancel a task
 * that is still pending.
 */
package com.norvozo.app.base.rx;

import androidx.annotation.NonNull;

import io.reactivex.Scheduler;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public enum RxExecutors implements Executor {
    Io {
        @Override
        Scheduler.Worker createWorker() {
            return Schedulers.io().createWorker();
        }
    },
    Computation {
        @Override
        Scheduler.Worker createWorker() {
            return Schedulers.computation().createWorker();
        }
    }
    ;

    /**
     * Runs the task once after delay units. For example, 3 with SECONDS runs it once, three
     * seconds later.
     */
    public Disposable delay(@NonNull  Runnable runnable, int delay, TimeUnit unit) {
        return scheduleOnce(createWorker(), runnable, delay, unit);
    }

    @Override
    public void execute(@NonNull Runnable runnable) {
        submit(runnable);
    }

    /**
     * Both delays are in unit. For example, 0 and 5 with SECONDS runs at once and then every
     * 5 seconds.
     */
    public Disposable schedulePeriodically(@NonNull Runnable runnable, long initialDelay, long period, TimeUnit unit) {
        // Returns the task's Disposable, and the repetition continues until that Disposable is
        // disposed.
        return createWorker().schedulePeriodically(runnable, initialDelay, period, unit);
    }

    abstract Scheduler.Worker createWorker();

    public Disposable submit(@NonNull Runnable runnable) {
        // A zero delay means the task is queued to run as soon as the worker allows.
        return scheduleOnce(createWorker(), runnable, 0, TimeUnit.MILLISECONDS);
    }

    /**
     * Returns the worker itself, so disposing it cancels a task that has not yet run. The finally
     * block disposes the worker even if the task throws.
     */
    private static Disposable scheduleOnce(final Scheduler.Worker worker, final Runnable runnable, long delay, TimeUnit unit) {
        worker.schedule(new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    worker.dispose();
                }
            }
        }, delay, unit);
        return worker;
    }
}
