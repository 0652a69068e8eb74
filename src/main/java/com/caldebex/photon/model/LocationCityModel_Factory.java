/*
 * Lets the injector create LocationCityModel: the constructor keeps three providers, and get()
 * reads each one once per call to build a fresh model. create is a static shortcut to that
 * constructor.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationCityModel_Factory implements Factory<LocationCityModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LocationCityModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationCityModel get() {
    // The argument order must follow the model constructor: repository manager, Gson, then
    // Application.
    return new LocationCityModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static LocationCityModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LocationCityModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
