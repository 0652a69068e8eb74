/*
 * Dagger factory that builds LocationProvincePresenter from model and view providers.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.LocationProvinceContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only providers; each get resolves them again and returns a new presenter instance.
 */
public final class LocationProvincePresenter_Factory implements Factory<LocationProvincePresenter> {
  private final Provider<LocationProvinceContract.Model> modelProvider;

  private final Provider<LocationProvinceContract.View> rootViewProvider;

  public LocationProvincePresenter_Factory(Provider<LocationProvinceContract.Model> modelProvider,
      Provider<LocationProvinceContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LocationProvincePresenter get() {
    return new LocationProvincePresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Static creator that mirrors the constructor's provider order.
   */
  public static LocationProvincePresenter_Factory create(
      Provider<LocationProvinceContract.Model> modelProvider,
      Provider<LocationProvinceContract.View> rootViewProvider) {
    return new LocationProvincePresenter_Factory(modelProvider, rootViewProvider);
  }
}
