/*
 * Creates LocationProvinceModel for the injector through Dagger's Factory. The constructor keeps
 * three providers; get() asks each one for a value and passes them, in constructor order, to a new
 * model. create is a static equivalent of the constructor.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationProvinceModel_Factory implements Factory<LocationProvinceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LocationProvinceModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationProvinceModel get() {
    // A fresh model on each call: nothing is stored here between calls.
    return new LocationProvinceModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static LocationProvinceModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LocationProvinceModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
