/*
 * Builds ProductionLikesPresenter instances for Dagger from model and view providers. It asks both
 * providers again on every get(), so each call yields a new presenter; create wraps the
 * constructor.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.ProductionLikesContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductionLikesPresenter_Factory implements Factory<ProductionLikesPresenter> {
  private final Provider<ProductionLikesContract.Model> modelProvider;
  private final Provider<ProductionLikesContract.View> rootViewProvider;

  public ProductionLikesPresenter_Factory(
      Provider<ProductionLikesContract.Model> modelProvider,
      Provider<ProductionLikesContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public ProductionLikesPresenter get() {
    return new ProductionLikesPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static ProductionLikesPresenter_Factory create(
      Provider<ProductionLikesContract.Model> modelProvider,
      Provider<ProductionLikesContract.View> rootViewProvider) {
    return new ProductionLikesPresenter_Factory(modelProvider, rootViewProvider);
  }
}
