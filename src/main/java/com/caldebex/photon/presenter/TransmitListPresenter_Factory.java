/*
 * Dagger Factory for TransmitListPresenter that stores a Provider for the model, the view and the
 * error handler. Each get() pulls a value from every Provider and builds a new presenter. create
 * wraps the constructor as a static method.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.TransmitListContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class TransmitListPresenter_Factory implements Factory<TransmitListPresenter> {
  private final Provider<TransmitListContract.Model> modelProvider;

  private final Provider<TransmitListContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public TransmitListPresenter_Factory(
      Provider<TransmitListContract.Model> modelProvider,
      Provider<TransmitListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public TransmitListPresenter get() {
    // Provider values are passed in the constructor's parameter order.
    return new TransmitListPresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static TransmitListPresenter_Factory create(
      Provider<TransmitListContract.Model> modelProvider,
      Provider<TransmitListContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new TransmitListPresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
