/*
 * Dagger factory that builds LocationCountryPresenter from model and view providers.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.LocationCountryContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Keeps only providers; each get resolves them again and returns a new presenter instance.
 */
public final class LocationCountryPresenter_Factory implements Factory<LocationCountryPresenter> {
  private final Provider<LocationCountryContract.Model> modelProvider;

  private final Provider<LocationCountryContract.View> rootViewProvider;

  public LocationCountryPresenter_Factory(Provider<LocationCountryContract.Model> modelProvider,
      Provider<LocationCountryContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public LocationCountryPresenter get() {
    return new LocationCountryPresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Static creator that mirrors the constructor's provider order.
   */
  public static LocationCountryPresenter_Factory create(
      Provider<LocationCountryContract.Model> modelProvider,
      Provider<LocationCountryContract.View> rootViewProvider) {
    return new LocationCountryPresenter_Factory(modelProvider, rootViewProvider);
  }
}
