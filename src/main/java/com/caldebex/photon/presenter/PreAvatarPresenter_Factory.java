/*
 * Builds PreAvatarPresenter instances for Dagger from a model provider and a view provider. Each
 * get() call asks both providers again and returns a new presenter; create is a static shortcut
 * for the constructor.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.PreAvatarContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreAvatarPresenter_Factory implements Factory<PreAvatarPresenter> {
  private final Provider<PreAvatarContract.Model> modelProvider;
  private final Provider<PreAvatarContract.View> rootViewProvider;

  public PreAvatarPresenter_Factory(
      Provider<PreAvatarContract.Model> modelProvider,
      Provider<PreAvatarContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public PreAvatarPresenter get() {
    // The providers are read here rather than in the constructor, so the model and view are
    // resolved only when a presenter is requested.
    return new PreAvatarPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static PreAvatarPresenter_Factory create(
      Provider<PreAvatarContract.Model> modelProvider,
      Provider<PreAvatarContract.View> rootViewProvider) {
    return new PreAvatarPresenter_Factory(modelProvider, rootViewProvider);
  }
}
