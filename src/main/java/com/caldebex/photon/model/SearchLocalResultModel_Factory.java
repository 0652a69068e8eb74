/*
 * Dagger factory for SearchLocalResultModel holding one provider per constructor argument. It
 * defers resolution to get, and each get yields a new model built from the providers' current
 * values.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchLocalResultModel_Factory implements Factory<SearchLocalResultModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public SearchLocalResultModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SearchLocalResultModel get() {
    return new SearchLocalResultModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static creator with the same result as the constructor; it takes the same three providers in
   * the same order.
   */
  public static SearchLocalResultModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SearchLocalResultModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
