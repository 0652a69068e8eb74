/*
 * Dagger factory for PreAvatarModel that keeps three providers and reads them only when get is
 * called. Each get builds a new model, so any reuse across calls has to come from whatever wraps
 * this factory.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreAvatarModel_Factory implements Factory<PreAvatarModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public PreAvatarModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreAvatarModel get() {
    return new PreAvatarModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  /**
   * Static entry point with the same effect as the constructor; it takes the same three providers.
   */
  public static PreAvatarModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new PreAvatarModel_Factory(
        repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
