/*
 * Supplies CommentReplyModel instances. The constructor keeps three providers. get() reads one
 * value from each and calls the model constructor with the repository manager, Gson and
 * Application in that order. A new model is created on every get(), and the static create method
 * only wraps the constructor.
 */
package com.caldebex.photon.model;

import android.app.Application;

import com.google.gson.Gson;
import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CommentReplyModel_Factory implements Factory<CommentReplyModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  private final Provider<Gson> gsonProvider;

  private final Provider<Application> applicationProvider;

  public CommentReplyModel_Factory(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.gsonProvider = gsonProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public CommentReplyModel get() {
    // Every call builds a fresh model from the current provider values.
    return new CommentReplyModel(
        repositoryManagerProvider.get(), gsonProvider.get(), applicationProvider.get());
  }

  public static CommentReplyModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider,
      Provider<Gson> gsonProvider,
      Provider<Application> applicationProvider) {
    return new CommentReplyModel_Factory(repositoryManagerProvider, gsonProvider, applicationProvider);
  }
}
