/*
 * Builds SettingMessageModel instances for Dagger from three providers: a repository manager, a
 * Gson and an Application. create wraps the providers once, and get asks each provider again on
 * every call, so whether the injected objects are shared depends on how those providers are
 * scoped.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingMessageModel_Factory implements Factory<SettingMessageModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public SettingMessageModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public SettingMessageModel get() {
    // Providers are resolved in constructor parameter order (repository manager, Gson,
    // Application), and every call returns a fresh model.
    return new SettingMessageModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static SettingMessageModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new SettingMessageModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
