/*
 * Creates GroupsFollowModel instances. The stored repository-manager provider is read on every
 * get(), which builds a new model. The static create method just calls the constructor.
 */
package com.caldebex.photon.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsFollowModel_Factory implements Factory<GroupsFollowModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public GroupsFollowModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public GroupsFollowModel get() {
    return new GroupsFollowModel(repositoryManagerProvider.get());
  }

  public static GroupsFollowModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GroupsFollowModel_Factory(repositoryManagerProvider);
  }
}
