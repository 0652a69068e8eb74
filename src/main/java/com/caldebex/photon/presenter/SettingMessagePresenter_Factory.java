/*
 * Dagger Factory for SettingMessagePresenter that keeps one Provider for each constructor
 * argument. Every get() asks each Provider again and constructs a fresh presenter. The static
 * create method simply calls the constructor.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.SettingMessageContract;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

public final class SettingMessagePresenter_Factory implements Factory<SettingMessagePresenter> {
  private final Provider<SettingMessageContract.Model> modelProvider;

  private final Provider<SettingMessageContract.View> rootViewProvider;

  private final Provider<RxErrorHandler> handlerProvider;

  public SettingMessagePresenter_Factory(
      Provider<SettingMessageContract.Model> modelProvider,
      Provider<SettingMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
    this.handlerProvider = handlerProvider;
  }

  @Override
  public SettingMessagePresenter get() {
    // Arguments are passed in the constructor's order: model, view, error handler.
    return new SettingMessagePresenter(modelProvider.get(), rootViewProvider.get(), handlerProvider.get());
  }

  public static SettingMessagePresenter_Factory create(
      Provider<SettingMessageContract.Model> modelProvider,
      Provider<SettingMessageContract.View> rootViewProvider,
      Provider<RxErrorHandler> handlerProvider) {
    return new SettingMessagePresenter_Factory(modelProvider, rootViewProvider, handlerProvider);
  }
}
