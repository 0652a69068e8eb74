/*
 * Dagger Factory for SearchLocalResultPresenter that holds one Provider per constructor argument.
 * Each get() call asks all three Providers afresh and builds a new presenter from their values.
 * create is a static shorthand for the constructor.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.SearchLocalResultContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchLocalResultPresenter_Factory implements Factory<SearchLocalResultPresenter> {
  private final Provider<SearchLocalResultContract.Model> modelProvider;

  private final Provider<SearchLocalResultContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public SearchLocalResultPresenter_Factory(
      Provider<SearchLocalResultContract.Model> modelProvider,
      Provider<SearchLocalResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SearchLocalResultPresenter get() {
    // Provider order matches the constructor's parameters: model, root view, error handler.
    return new SearchLocalResultPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static SearchLocalResultPresenter_Factory create(
      Provider<SearchLocalResultContract.Model> modelProvider,
      Provider<SearchLocalResultContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new SearchLocalResultPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
