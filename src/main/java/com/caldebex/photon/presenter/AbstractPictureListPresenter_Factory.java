/*
 * Builds the picture-list presenter for injection by keeping one Provider per constructor argument
 * and asking each of them for a value only when get() runs. Every get() call therefore makes a new
 * presenter from whatever the providers return at that moment. The static create method is just
 * another way to call the constructor.
 */
package com.caldebex.photon.presenter;

import android.app.Application;

import com.caldebex.photon.contract.AbstractPictureListContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class AbstractPictureListPresenter_Factory implements Factory<AbstractPictureListPresenter> {
  private final Provider<AbstractPictureListContract.Model> modelProvider;

  private final Provider<AbstractPictureListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  public AbstractPictureListPresenter_Factory(
      Provider<AbstractPictureListContract.Model> modelProvider,
      Provider<AbstractPictureListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  @Override
  public AbstractPictureListPresenter get() {
    // The providers are read in constructor-argument order, one value each, for every new
    // presenter.
    return new AbstractPictureListPresenter(
        modelProvider.get(),
        rootViewProvider.get(),
        handlerProvider.get(),
        applicationProvider.get(),
        imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Taking the six providers in the same order as the constructor keeps this interchangeable with
   * direct construction.
   */
  public static AbstractPictureListPresenter_Factory create(
      Provider<AbstractPictureListContract.Model> modelProvider,
      Provider<AbstractPictureListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider,
      Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider,
      Provider<AppManager> appManagerProvider) {
    return new AbstractPictureListPresenter_Factory(
        modelProvider,
        rootViewProvider,
        handlerProvider,
        applicationProvider,
        imageLoaderProvider,
        appManagerProvider);
  }
}
