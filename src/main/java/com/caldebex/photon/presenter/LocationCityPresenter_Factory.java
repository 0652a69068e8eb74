/*
 * Dagger factory that builds LocationCityPresenter from model and view providers.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.LocationCityContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only providers; each get resolves them again and returns a new presenter.
 */
public final class LocationCityPresenter_Factory implements Factory<LocationCityPresenter> {
  private final Provider<LocationCityContract.Model> modelProvider;

  private final Provider<LocationCityContract.View> rootViewProvider;

  public LocationCityPresenter_Factory(Provider<LocationCityContract.Model> modelProvider,
      Provider<LocationCityContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LocationCityPresenter get() {
    return new LocationCityPresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Static creator that mirrors the constructor's provider order.
   */
  public static LocationCityPresenter_Factory create(
      Provider<LocationCityContract.Model> modelProvider,
      Provider<LocationCityContract.View> rootViewProvider) {
    return new LocationCityPresenter_Factory(modelProvider, rootViewProvider);
  }
}
