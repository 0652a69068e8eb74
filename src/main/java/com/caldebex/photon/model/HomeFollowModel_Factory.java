/*
 * Supplies HomeFollowModel instances. The three providers are kept from construction. Each get()
 * reads them and calls the model constructor with the repository manager, Gson and Application in
 * that order. Every call yields a new model, and create is a static wrapper around the
 * constructor.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeFollowModel_Factory implements Factory<HomeFollowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public HomeFollowModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public HomeFollowModel get() {
    // Providers are queried on each call rather than once, so no value is reused between models by
    // this class.
    return new HomeFollowModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static HomeFollowModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new HomeFollowModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
