/*
 * Builds CommentReplyPresenter instances for dependency injection through the Dagger Factory
 * interface. It holds one Provider per constructor argument. On each get call it asks every
 * provider for a value and passes the values in constructor order to a new presenter, so no
 * instance is cached here.
 */
package com.caldebex.photon.presenter;

import android.app.Application;

import com.caldebex.photon.contract.CommentReplyContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class CommentReplyPresenter_Factory implements Factory<CommentReplyPresenter> {
    private final Provider<CommentReplyContract.Model> modelProvider;

    private final Provider<CommentReplyContract.View> rootViewProvider;

    private final Provider<RxErrorHandler> handlerProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    private final Provider<AppManager> appManagerProvider;

    public CommentReplyPresenter_Factory(Provider<CommentReplyContract.Model> modelProvider, Provider<CommentReplyContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        this.modelProvider = modelProvider;
        this.rootViewProvider = rootViewProvider;
        this.handlerProvider = handlerProvider;
        this.applicationProvider = applicationProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.appManagerProvider = appManagerProvider;
    }

    /**
     * Provider values are read at call time, in the order model, view, error handler, application,
     * image loader and app manager, and each call returns a separate presenter.
     */
    @Override
    public CommentReplyPresenter get() {
        return new CommentReplyPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(), appManagerProvider.get());
    }

    /**
     * Static equivalent of the constructor, taking the same six providers in the same order.
     */
    public static CommentReplyPresenter_Factory create(Provider<CommentReplyContract.Model> modelProvider, Provider<CommentReplyContract.View> rootViewProvider, Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider, Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
        return new CommentReplyPresenter_Factory(modelProvider, rootViewProvider, handlerProvider, applicationProvider, imageLoaderProvider, appManagerProvider);
    }
}
