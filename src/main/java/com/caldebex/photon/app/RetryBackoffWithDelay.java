/*
 * Maps each error of the failed source either to a delayed timer, whose emission makes retryWhen
 * resubscribe, or to an error that ends the chain.
 */
package com.caldebex.photon.app;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

/**
 * For retryWhen: retries a failed request up to maxRetries times, waiting retryDelayMillis before
 * the first retry and twice as long before each next one; then the last error is passed on.
 */
public class RetryBackoffWithDelay implements Function<Observable<Throwable>, ObservableSource<?>> {

    private final int mMaxRetries;
    private final long mRetryDelayMillis;
    /**
     * Never reset and shared by every subscription that uses this instance, so counts carry over
     * between them.
     */
    private int mRetryCount;

    public RetryBackoffWithDelay(int maxRetries, long retryDelayMillis) {
        mMaxRetries = maxRetries;
        mRetryDelayMillis = retryDelayMillis;
    }

    @Override
    public ObservableSource<?> apply(Observable<Throwable> errors) {
        return errors.flatMap(throwable -> {
            if (++mRetryCount <= mMaxRetries) {
                // The shift doubles the delay: with 500 ms the waits are 500, 1000, then 2000 ms.
                return Observable.timer(mRetryDelayMillis << (mRetryCount - 1), TimeUnit.MILLISECONDS);
            }
            return Observable.error(throwable);
        });
    }
}
