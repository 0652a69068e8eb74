/*
 * Implements Dagger's Factory for LocationCountryModel: three providers are stored at
 * construction, and each get() call reads all three and builds a new model from them. The static
 * create method does the same as calling the constructor.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationCountryModel_Factory implements Factory<LocationCountryModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public LocationCountryModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public LocationCountryModel get() {
    // Providers are queried on every call, so the factory keeps no model instance of its own.
    return new LocationCountryModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static LocationCountryModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new LocationCountryModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
