/*
 * Creates GroupRankModel instances from a single repository-manager provider. Each get() reads the
 * provider once and constructs a new model. create is a static form of the constructor.
 */
package com.caldebex.photon.model;

import com.jess.arms.integration.IRepositoryManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupRankModel_Factory implements Factory<GroupRankModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public GroupRankModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public GroupRankModel get() {
    return new GroupRankModel(repositoryManagerProvider.get());
  }

  public static GroupRankModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new GroupRankModel_Factory(repositoryManagerProvider);
  }
}
