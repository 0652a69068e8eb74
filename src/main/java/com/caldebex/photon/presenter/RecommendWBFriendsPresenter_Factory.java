/*
 * Builds a RecommendWBFriendsPresenter for injection, taking a model and a view from the two
 * providers on each get() call and returning a new presenter each time.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.RecommendWBContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendWBFriendsPresenter_Factory implements Factory<RecommendWBFriendsPresenter> {
  private final Provider<RecommendWBContract.Model> modelProvider;

  private final Provider<RecommendWBContract.View> rootViewProvider;

  /**
   * Only stores the providers; nothing is read from them until get() runs.
   */
  public RecommendWBFriendsPresenter_Factory(
      Provider<RecommendWBContract.Model> modelProvider,
      Provider<RecommendWBContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public RecommendWBFriendsPresenter get() {
    return new RecommendWBFriendsPresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Static shortcut over the constructor that takes the same two providers.
   */
  public static RecommendWBFriendsPresenter_Factory create(
      Provider<RecommendWBContract.Model> modelProvider,
      Provider<RecommendWBContract.View> rootViewProvider) {
    return new RecommendWBFriendsPresenter_Factory(modelProvider, rootViewProvider);
  }
}
