/*
 * Queues each worker on one shared background thread, so workers run one at a time in the order
 * given; the value doInBackground returns is dropped.
 */
package com.melrenex.teacher.qiniu;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs workers one after another on a background thread.
 */
public class AsyncExecutor {
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Returns at once; nothing reports back when the worker ends or throws.
     */
    public <T> void execute(final Worker<T> worker) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                worker.doInBackground();
            }
        });
    }

    public static abstract class Worker<T> {
        protected abstract T doInBackground();
    }
}
