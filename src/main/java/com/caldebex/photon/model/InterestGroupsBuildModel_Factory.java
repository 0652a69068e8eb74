/*
 * Supplies InterestGroupsBuildModel instances to the injector by implementing Dagger's Factory. It
 * stores three providers and, on get(), pulls one value from each and passes them to the model's
 * constructor in repository-manager, Gson, Application order.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InterestGroupsBuildModel_Factory implements Factory<InterestGroupsBuildModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public InterestGroupsBuildModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InterestGroupsBuildModel get() {
    // Builds a new model on every call and asks each provider again; nothing is cached here.
    return new InterestGroupsBuildModel(repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static InterestGroupsBuildModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    // Static shortcut to the constructor, taking the same three providers.
    return new InterestGroupsBuildModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
