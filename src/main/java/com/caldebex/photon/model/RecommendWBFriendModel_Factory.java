/*
 * Dagger factory that builds a RecommendWBFriendModel from a single repository-manager provider.
 * It creates a new model on every get.
 */
package com.caldebex.photon.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendWBFriendModel_Factory implements Factory<RecommendWBFriendModel> {
  private final Provider<IRepositoryManager> managerProvider;

  public RecommendWBFriendModel_Factory(Provider<IRepositoryManager> managerProvider) {
    this.managerProvider = managerProvider;
  }

  @Override
  public RecommendWBFriendModel get() {
    // Resolves the provider at call time, so each call gets whatever manager the provider yields
    // then.
    return new RecommendWBFriendModel(managerProvider.get());
  }

  public static RecommendWBFriendModel_Factory create(
      Provider<IRepositoryManager> managerProvider) {
    return new RecommendWBFriendModel_Factory(managerProvider);
  }
}
