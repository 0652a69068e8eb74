/*
 * Runs model observables for MVP presenters through one shared pipeline: the work runs on an IO
 * thread with up to three retries three seconds apart. Loading callbacks run on the main thread,
 * and the subscription is disposed automatically with the view's lifecycle. Subclasses call
 * commonObserver with the source, optional start and finish hooks, and the observer that receives
 * results.
 */
package com.caldebex.photon.presenter;

import android.annotation.SuppressLint;

import androidx.fragment.app.Fragment;

import com.jess.arms.mvp.BasePresenter;
import com.jess.arms.mvp.IModel;
import com.jess.arms.mvp.IView;
import com.jess.arms.utils.RxLifecycleUtils;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.handler.RetryWithDelay;

public class BaseActionPresenter<M extends IModel, V extends IView> extends BasePresenter<M, V> {
    private final int RETRY_TIMES = 3;
    private final int RETRY_INTERVAL = 3; //seconds
    /**
     * Set once in the constructor from the view's type; it decides which lifecycle event ends
     * subscriptions.
     */
    private boolean isFragment = false;

    public BaseActionPresenter(M model, V rootView) {
        super(model, rootView);
        isFragment = rootView instanceof Fragment;
    }


    /**
     * startLoading and finishLoading may be null. doOnSubscribe and doFinally sit after retryWhen,
     * so startLoading fires once per call rather than once per retry. finishLoading fires once,
     * after success, after the last failed retry, or on lifecycle disposal.
     */
    @SuppressLint("CheckResult")
    protected <T> void commonObserver(Observable<T> observable,
                                      final Consumer<? super Disposable> startLoading,
                                      final Action finishLoading,
                                      Observer<? super T> observer) {

        // A fragment's subscription ends when its view is destroyed; any other view's subscription
        // ends when the activity is destroyed.
        LifecycleTransformer transformer = isFragment ? RxLifecycleUtils.bindUntilEvent(mRootView, FragmentEvent.DESTROY_VIEW)
                : RxLifecycleUtils.bindUntilEvent(mRootView, ActivityEvent.DESTROY);

        observable.subscribeOn(Schedulers.io())
                .retryWhen(new RetryWithDelay(RETRY_TIMES, RETRY_INTERVAL))
                .doOnSubscribe(disposable -> {
                    if (startLoading != null) {
                        startLoading.accept(disposable);
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .unsubscribeOn(Schedulers.io())
                .doFinally(() -> {
                    if (finishLoading != null) {
                        finishLoading.run();
                    }
                }).compose(transformer)
                .subscribe(observer);
    }
}
