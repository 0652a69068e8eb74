/*
 * Declares the operations a render task queue offers: asynchronous, blocking, latest-only and
 * dispose submissions, plus quitting and a busy check.
 */
package com.caldebex.libcge.queue;

public abstract class CGERenderQueue
{
    public abstract void runAsync(final Runnable runnable);

    public abstract void runSync(final Runnable runnable);

    public abstract void runLatestAsync(final Runnable runnable);

    public abstract void requestQuit();

    public abstract boolean isRunning();

    public abstract void postDisposeAsync(final Runnable r);
}
