/*
 * Hands out one lazily created fixed thread pool through a thin wrapper that only exposes
 * execution of a Runnable. The pool is never shut down, so its threads live as long as the
 * process.
 */
package com.caldebex.photon.utils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One background pool for small database and file jobs.
 */
public class ThreadManager {

    private static ThreadPool sThreadPool;

    public static synchronized ThreadPool getThreadPool() {
        if (sThreadPool == null) {
            // Sized to the processor count with a floor of two: 8 cores give 8 threads and 1 core
            // gives 2; extra tasks wait in the pool's unbounded queue.
            sThreadPool = new ThreadPool(Executors.newFixedThreadPool(Math.max(2, Runtime.getRuntime().availableProcessors())));
        }
        return sThreadPool;
    }

    public static class ThreadPool {
        private final ExecutorService mExecutor;

        ThreadPool(ExecutorService executor) {
            mExecutor = executor;
        }

        public void exeute(Runnable runnable) {
            mExecutor.execute(runnable);
        }
    }
}
