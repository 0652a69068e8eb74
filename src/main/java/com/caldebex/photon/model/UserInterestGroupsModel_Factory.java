/*
 * Supplies UserInterestGroupsModel to Dagger from one repository-manager provider. Each get call
 * resolves the provider and constructs a new model.
 */
package com.caldebex.photon.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInterestGroupsModel_Factory implements Factory<UserInterestGroupsModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public UserInterestGroupsModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public UserInterestGroupsModel get() {
    // The provider is queried on every call, so whether the manager is shared depends on its
    // scope.
    return new UserInterestGroupsModel(repositoryManagerProvider.get());
  }

  public static UserInterestGroupsModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new UserInterestGroupsModel_Factory(repositoryManagerProvider);
  }
}
