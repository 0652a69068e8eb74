/*
 * Dagger factory that builds HomeFollowPresenter from three providers: model, view and
 * RxErrorHandler. It is a thin wrapper whose get pulls each dependency at call time.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.HomeFollowContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Holds providers, not values, so each dependency is resolved only when get is called.
 */
public final class HomeFollowPresenter_Factory implements Factory<HomeFollowPresenter> {
  private final Provider<HomeFollowContract.Model> modelProvider;

  private final Provider<HomeFollowContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public HomeFollowPresenter_Factory(
      Provider<HomeFollowContract.Model> modelProvider,
      Provider<HomeFollowContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public HomeFollowPresenter get() {
    // Builds a new presenter on every call; the factory keeps no instance, so scoping must come
    // from whatever wraps it.
    return new HomeFollowPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  /**
   * Static entry point with the same argument order as the constructor: model, view, then error
   * handler.
   */
  public static HomeFollowPresenter_Factory create(
      Provider<HomeFollowContract.Model> modelProvider,
      Provider<HomeFollowContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new HomeFollowPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
