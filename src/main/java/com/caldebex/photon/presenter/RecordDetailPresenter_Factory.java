/*
 * Builds a RecordDetailPresenter for injection from six providers, one per constructor argument.
 * The constructor and create() only store the providers. Each get() call reads every provider
 * once, in the presenter constructor's parameter order, and returns a new presenter. Adding or
 * reordering presenter constructor parameters means changing the fields, both constructors'
 * signatures and get() together.
 */
package com.caldebex.photon.presenter;

import android.app.Application;

import com.caldebex.photon.contract.RecordDetailContract;
import com.jess.arms.http.imageloader.ImageLoader;
import com.jess.arms.integration.AppManager;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class RecordDetailPresenter_Factory implements Factory<RecordDetailPresenter> {
  private final Provider<RecordDetailContract.Model> modelProvider;

  private final Provider<RecordDetailContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<ImageLoader> imageLoaderProvider;

  private final Provider<AppManager> appManagerProvider;

  /**
   * Provider order matches the presenter constructor's parameter order, and get() relies on that
   * order.
   */
  public RecordDetailPresenter_Factory(Provider<RecordDetailContract.Model> modelProvider,
      Provider<RecordDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
    this.applicationProvider = applicationProvider;
    this.imageLoaderProvider = imageLoaderProvider;
    this.appManagerProvider = appManagerProvider;
  }

  /**
   * Reads each of the six providers once, in parameter order, and passes the values straight to
   * the presenter constructor.
   */
  @Override
  public RecordDetailPresenter get() {
    return new RecordDetailPresenter(modelProvider.get(), rootViewProvider.get(),
        handlerProvider.get(), applicationProvider.get(), imageLoaderProvider.get(),
        appManagerProvider.get());
  }

  /**
   * Static shortcut over the constructor that takes the same six providers in the same order.
   */
  public static RecordDetailPresenter_Factory create(
      Provider<RecordDetailContract.Model> modelProvider,
      Provider<RecordDetailContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider, Provider<Application> applicationProvider,
      Provider<ImageLoader> imageLoaderProvider, Provider<AppManager> appManagerProvider) {
    return new RecordDetailPresenter_Factory(modelProvider, rootViewProvider, handlerProvider,
        applicationProvider, imageLoaderProvider, appManagerProvider);
  }
}
