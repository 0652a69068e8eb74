/*
 * Runs submitted Runnables one at a time on a background thread that each queue instance starts
 * when it is built. Callers add to three lists held by the inner thread: an ordered list, a
 * latest-only list and a dispose list. After waking, the thread drains them in that order. The
 * list contents are guarded by the thread object's monitor, while the waiting, done and running
 * flags are guarded by a separate manager object that the thread also sleeps on. runSync blocks
 * the caller until its task finishes, and requestQuit marks the thread done and joins it.
 */
package com.caldebex.libcge.queue;

import java.util.ArrayList;
import java.util.concurrent.Semaphore;

public class CPURenderQueue extends CGERenderQueue
{
    /**
     * Owns all three task lists; it is created and started in the constructor, so every queue has
     * its own live thread from the start.
     */
    private RenderThread mRenderThread;

    private CPURenderQueue() {
        mRenderThread = new RenderThread();
        mRenderThread.start();
    }

    private static CPURenderQueue sInstance;

    /**
     * Lazily creates one shared queue on the first call and returns it afterwards; getNewQueue
     * instead gives a separate queue with its own thread.
     */
    public static CPURenderQueue getInstance() {
        if (sInstance == null)
            sInstance = new CPURenderQueue();
        return sInstance;
    }

    public static CPURenderQueue getNewQueue() {
        return new CPURenderQueue();
    }

    @Override
    public void runAsync(final Runnable runnable) {
        // Tasks added here run in submission order, ahead of any latest-only and dispose tasks
        // that are pending in the same pass.
        mRenderThread.queueEvent(runnable);
    }

    @Override
    public void runSync(final Runnable runnable) {
        if (runnable == null)
            return;

        // Starts with zero permits, so acquire below blocks until the wrapper releases one after
        // the task has run.
        final Semaphore semaphore = new Semaphore(0);
        final Runnable re = new Runnable() {
            @Override
            public void run() {
                try {
                    runnable.run();
                } finally {
                    // Released in finally so the caller unblocks even when the task throws; the
                    // render thread then catches and logs the exception.
                    semaphore.release();
                }
            }
        };

        mRenderThread.queueEvent(re);

        try {
            // The caller waits here, so this must not be called from the render thread itself,
            // which could then never reach the queued wrapper.
            semaphore.acquire();
        } catch (InterruptedException e) {
            // On interruption the caller returns early while the wrapped task stays queued and may
            // still run later.
            e.printStackTrace();
        }
    }

    @Override
    public void runLatestAsync(Runnable runnable) {
        // If A, B and C are queued before the thread reaches this list, only C runs and A and B
        // are discarded.
        mRenderThread.queueLIFOEvent(runnable);
    }

    @Override
    public void postDisposeAsync(final Runnable r) {
        if (r == null)
            return;

        final Runnable runnable = new Runnable() {
            @Override
            public void run() {
                r.run();
            }
        };

        // Dispose tasks are drained last in each pass and also hold off shutdown until the dispose
        // list is empty.
        mRenderThread.queueDisposeEvent(runnable);
    }

    @Override
    public void requestQuit() {
        System.err.println("CPU Render queue request quit");
        mRenderThread.requestExitAndWait();
    }

    @Override
    public boolean isRunning() {
        // True while the thread is draining lists and false once it finds nothing waiting and goes
        // to sleep.
        return mRenderThread.isTaskRunning();
    }

    class RenderThread extends Thread {
        private final ArrayList<Runnable> mLIFOQueue = new ArrayList<Runnable>();
        private final ArrayList<Runnable> mEventQueue = new ArrayList<Runnable>();
        private final ArrayList<Runnable> mDisposeQueue = new ArrayList<Runnable>();

        /**
         * Serves as the monitor for mEventsWaiting, mDone and isTaskRunning and as the object the
         * thread waits on.
         */
        private final RenderThreadManager sThreadManager = new RenderThreadManager();

        /**
         * Set by every queue method and cleared by the thread before it drains, so a task added
         * after the lists looked empty still prevents the next wait.
         */
        private boolean mEventsWaiting;
        private boolean mDone;
        private boolean isTaskRunning;

        @Override
        public void run() {
            setName("CPURenderThreadT " + getId());
            try {
                guardedRun();
            } catch (InterruptedException e) {
                // fall thru and exit normally
            } finally {
                // Marks the thread done and wakes waiters on the manager, whether the loop
                // returned normally or was interrupted.
                sThreadManager.threadExiting(this);
            }
        }

        // Runs queued events first, then the latest LIFO events, then dispose events.
        private void guardedRun() throws InterruptedException {
            try {
                while (true) {
                    synchronized (sThreadManager) {
                        while (true) {
                            if (isDone()) {
                                return;
                            }

                            if (mEventsWaiting) {
                                mEventsWaiting = false;
                                break;
                            }

                            // Cleared just before sleeping so isRunning reports idle while the
                            // thread waits.
                            isTaskRunning = false;
                            sThreadManager.wait();
                        }
                    }

                    isTaskRunning = true;

                    // Drains the ordered list completely before touching the latest-only list;
                    // tasks added to it later in the pass wait for the next pass.
                    while (true) {
                        Runnable r = getEvent();
                        if (r != null) {
                            try {
                                r.run();
                            } catch (Exception e) {
                                // A failing task is logged and skipped, and the thread carries on
                                // with the next one.
                                e.printStackTrace();
                                System.err.println("CGE error:" + e.getMessage());
                            }

                            // Checked after every task so a quit request ends the loop once no
                            // dispose work remains.
                            if (isDone()) {
                                return;
                            }

                            continue;
                        }

                        while (true) {
                            r = getLIFOEvent();
                            if (r != null) {
                                try {
                                    r.run();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    System.err.println("CGE error:" + e.getMessage());
                                }

                                if (isDone()) {
                                    return;
                                }
                                continue;
                            }
                            break;
                        }

                        while (true) {
                            r = getDisposeEvent();
                            if (r != null) {
                                try {
                                    r.run();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    System.err.println("CGE error:" + e.getMessage());
                                }

                                if (isDone()) {
                                    return;
                                }
                            }
                            else {
                                break;
                            }
                        }
                        // Returns to the outer loop, which sleeps only if nothing was queued
                        // during this pass.
                        break;
                    }
                }
            } catch (Exception e) {

            }
        }

        boolean isTaskRunning() {
            synchronized (sThreadManager) {
                return isTaskRunning;
            }
        }

        private boolean isDone() {
            synchronized (sThreadManager) {
                // Quitting alone does not stop the thread: dispose tasks queued before or during
                // shutdown are still run first.
                return mDone && mDisposeQueue.isEmpty();
            }
        }

        // Only the most recently queued event is returned; older ones are dropped.
        private Runnable getLIFOEvent() {
            synchronized (this) {
                if (mLIFOQueue.size() > 0) {
                    // Takes the newest entry and drops the rest in one locked step.
                    Runnable runnable = mLIFOQueue.remove((mLIFOQueue.size() - 1));
                    mLIFOQueue.clear();
                    return runnable;
                }
            }
            return null;
        }

        public void queueLIFOEvent(Runnable r) {
            // Lock order is this thread first, then the manager; each queue method takes them in
            // that order.
            synchronized (this) {
                mLIFOQueue.add(r);
                synchronized (sThreadManager) {
                    mEventsWaiting = true;
                    sThreadManager.notifyAll();
                }
            }
        }

        public void queueEvent(Runnable r) {
            synchronized (this) {
                mEventQueue.add(r);
                synchronized (sThreadManager) {
                    mEventsWaiting = true;
                    sThreadManager.notifyAll();
                }
            }
        }

        private Runnable getEvent() {
            synchronized (this) {
                if (mEventQueue.size() > 0) {
                    return mEventQueue.remove(0);
                }
            }
            return null;
        }

        public void queueDisposeEvent(Runnable r) {
            synchronized (this) {
                mDisposeQueue.add(r);
                synchronized (sThreadManager) {
                    mEventsWaiting = true;
                    sThreadManager.notifyAll();
                }
            }
        }

        public Runnable getDisposeEvent() {
            synchronized (this) {
                if (!mDisposeQueue.isEmpty()) {
                    return mDisposeQueue.remove(0);
                }
            }
            return null;
        }

        public void requestExitAndWait() {
            synchronized (sThreadManager) {
                // Set under the manager lock and followed by notifyAll so a sleeping thread wakes
                // and sees the request.
                mDone = true;
                sThreadManager.notifyAll();
            }
            try {
                // Waits for the thread to end; if interrupted, the interrupt flag is restored and
                // this returns without waiting further.
                join();
            } catch (InterruptedException ex) {
                Thread.currentThread().interrupt();
            }
        }

        /**
         * Used only as a lock and wait target; its synchronized method uses that same monitor.
         */
        private class RenderThreadManager {
            public synchronized void threadExiting(RenderThread thread) {
                thread.mDone = true;
                RenderThreadManager.this.notifyAll();
            }
        }
    }
}
