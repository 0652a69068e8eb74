/*
 * Builds a SearchGroupsLocalPresenter for injection from model, view and error-handler providers.
 * Each get() call reads every provider once and returns a new presenter.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.SearchGroupsLocalContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SearchGroupsLocalPresenter_Factory implements Factory<SearchGroupsLocalPresenter> {
  private final Provider<SearchGroupsLocalContract.Model> modelProvider;

  private final Provider<SearchGroupsLocalContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  /**
   * Keeps the providers without reading them; values are only fetched in get().
   */
  public SearchGroupsLocalPresenter_Factory(
      Provider<SearchGroupsLocalContract.Model> modelProvider,
      Provider<SearchGroupsLocalContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SearchGroupsLocalPresenter get() {
    return new SearchGroupsLocalPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Static shortcut over the constructor that takes the same three providers.
   */
  public static SearchGroupsLocalPresenter_Factory create(
      Provider<SearchGroupsLocalContract.Model> modelProvider,
      Provider<SearchGroupsLocalContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new SearchGroupsLocalPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
