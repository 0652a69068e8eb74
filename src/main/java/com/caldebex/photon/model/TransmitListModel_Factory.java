/*
 * Builds TransmitListModel instances for Dagger from providers for a repository manager, a Gson
 * and an Application. create stores the providers once, and each get call resolves all three and
 * constructs a new model, so sharing of the injected objects is decided by the providers' own
 * scopes.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TransmitListModel_Factory implements Factory<TransmitListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;
  private final Provider<Gson> gsonProvider;
  private final Provider<Application> applicationProvider;

  public TransmitListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TransmitListModel get() {
    // Argument order must match the TransmitListModel constructor: repository manager, Gson, then
    // Application.
    return new TransmitListModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static TransmitListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new TransmitListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
