/*
 * Supplies GroupsFollowPresenter for injection: get reads the model and view from their providers
 * and builds a fresh presenter on each call, and create is a static shortcut for the constructor.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.GroupsFollowContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GroupsFollowPresenter_Factory implements Factory<GroupsFollowPresenter> {
  private final Provider<GroupsFollowContract.Model> modelProvider;

  private final Provider<GroupsFollowContract.View> rootViewProvider;

  public GroupsFollowPresenter_Factory(Provider<GroupsFollowContract.Model> modelProvider, Provider<GroupsFollowContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  /**
   * No instance is kept, so repeated calls give distinct presenters.
   */
  @Override
  public GroupsFollowPresenter get() {
    return new GroupsFollowPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static GroupsFollowPresenter_Factory create(Provider<GroupsFollowContract.Model> modelProvider, Provider<GroupsFollowContract.View> rootViewProvider) {
    return new GroupsFollowPresenter_Factory(modelProvider, rootViewProvider);
  }
}
