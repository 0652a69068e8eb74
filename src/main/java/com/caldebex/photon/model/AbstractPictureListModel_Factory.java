/*
 * Builds AbstractPictureListModel instances for Dagger. The three providers are stored at
 * construction. Each get() call asks every provider for a value and passes the values to the model
 * constructor in order: repository manager, Gson, Application. get() creates a new model on every
 * call, and this class caches nothing. create is a static shortcut for the constructor.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AbstractPictureListModel_Factory implements Factory<AbstractPictureListModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public AbstractPictureListModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public AbstractPictureListModel get() {
    // Providers are read on each call, so each model receives whatever they return at that moment.
    return new AbstractPictureListModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static AbstractPictureListModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new AbstractPictureListModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
