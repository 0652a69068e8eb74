/*
 * Runs BackgroundCallable tasks on a small pool of worker threads and delivers each result on the
 * main thread. submit wraps the task in a Worker, calls the listener's onFutureStart on the
 * caller's thread, then queues the Worker. The Worker runs call with the service's context and
 * stores the result under its own lock. It then posts itself to a static main-looper handler,
 * which reads the result through get and passes it to the listener's onFutureDone. An exception
 * thrown by call is printed and turns into a null result.
 */
package com.caldebex.photon.plugins.services;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;

public class ThreadPoolService extends BaseService {

    private static final String TAG = ThreadPoolService.class.getSimpleName();

    private final ThreadPoolExecutor mExecutor;

    private static final int CORE_POOL_SIZE = 2;
    private static final int MAX_POOL_SIZE = 4;
    private static final int KEEP_ALIVE = 10;

    private static final int WHAT_COMPLETION = 1;

    /**
     * Static and bound to the main looper, so completion callbacks run on the UI thread whichever
     * pool thread posts them.
     */
    private static final InternalHandler mInternalHandler = new InternalHandler();

    private static class InternalHandler extends Handler {

        public InternalHandler() {
            super(Looper.getMainLooper());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case WHAT_COMPLETION:
                    Worker worker = (Worker) msg.obj;
                    if (worker != null) {
                        // run sets mIsDone before posting this message, so get returns at once
                        // here instead of blocking the main thread.
                        Object object = worker.get();
                        worker.onFutureDone(object);
                    }
                    break;
            }
        }
    }

    public ThreadPoolService(Context context) {
        super(context);

        // With an unbounded LinkedBlockingQueue, tasks wait in the queue while the two core
        // threads are busy, because ThreadPoolExecutor only starts threads beyond the core size
        // when the queue refuses a task; the 10-second keep-alive applies to threads above the
        // core size.
        mExecutor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, KEEP_ALIVE,
                TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(),
                new LowPriorityThreadFactory("thread-pool-service", 0));
    }

    public <I, O> Future<O> submit(BackgroundCallable<I, O> task, FutureListener<O> listener, I params) {
        Worker<I, O> worker = new Worker<I, O>(task, listener, params);
        // Runs synchronously before the task is queued, so the listener always sees onFutureStart
        // before onFutureDone.
        worker.onPreExecute();

        mExecutor.execute(worker);

        return worker;
    }


    public static abstract class BackgroundCallable<Params, Result> {

        protected abstract Result call(Context context, Params params);
    }

    class Worker<I, O> implements Runnable, Future<O> {
        BackgroundCallable<I, O> mTask;
        FutureListener<O> mListener;
        O mResult;
        boolean mIsDone;
        boolean mIsCancelled;
        I mParams;

        public Worker(BackgroundCallable<I, O> task, FutureListener<O> listener, I params) {
            this.mTask = task;
            this.mListener = listener;
            this.mParams = params;
        }

        @Override
        public void run() {
            O object = null;
            try {
                // Worker is an inner class, so it can pass the enclosing service's context to the
                // task.
                object = mTask.call(ThreadPoolService.this.getContext(), mParams);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Pairs with the wait in get: setting the result and the flag under the same monitor
            // and calling notifyAll wakes every thread blocked in get.
            synchronized (this) {
                mResult = object;
                mIsDone = true;
                notifyAll();
            }

            // Sent after the lock is released, so the handler's call to get does not contend with
            // this thread.
            mInternalHandler.obtainMessage(WHAT_COMPLETION, this).sendToTarget();
        }

        @Override
        public synchronized boolean cancel(boolean mayInterruptIfRunning) {
            if (mIsCancelled) return false;

            mIsCancelled = true;
            // TODO 取消正在执行中的线程
            return false;
        }

        @Override
        public synchronized O get() {
            // The loop re-checks the flag after each wakeup, and exceptions from wait are
            // swallowed, so callers stay blocked until run has finished.
            while (!mIsDone) {
                try {
                    this.wait();
                } catch (Throwable t) {
                }
            }

            return mResult;
        }

        @Override
        public O get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
            // TODO 超时判断
            throw new TimeoutException("non implemented");
        }

        @Override
        public boolean isCancelled() {
            return mIsCancelled;
        }

        @Override
        public boolean isDone() {
            return mIsDone;
        }

        public void onFutureDone(O object) {
            if (mListener != null) {
                mListener.onFutureDone(object);
            }
        }

        public void onPreExecute() {
            if (mListener != null) {
                mListener.onFutureStart();
            }
        }
    }

    class LowPriorityThreadFactory implements ThreadFactory {

        private final AtomicInteger mNumber = new AtomicInteger();
        private final String mName;
        private final int mPriority;

        public LowPriorityThreadFactory(String name, int priority) {
            mName = name;
            mPriority = priority;
        }

        public Thread newThread(Runnable r) {
            // Numbering starts at 0, giving names such as thread-pool-service-0,
            // thread-pool-service-1.
            return new Thread(r, mName + '-' + mNumber.getAndIncrement()) {
                @Override
                public void run() {
                    // Set inside run because Process.setThreadPriority with one argument changes
                    // the calling thread, which must be the new thread itself.
                    android.os.Process.setThreadPriority(mPriority);
                    super.run();
                }
            };
        }
    }

    @Override
    public void dispose() {
        // shutdown lets queued workers finish, but later submit calls fail because execute rejects
        // new tasks.
        mExecutor.shutdown();
    }
}
