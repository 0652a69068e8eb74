/*
 * Builds a UserInterestGroupsPresenter for Dagger from two providers, reading a model and a view
 * from them when get is called; create is a static shortcut to the constructor.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.UserInterestGroupsContract;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserInterestGroupsPresenter_Factory
    implements Factory<UserInterestGroupsPresenter> {
  private final Provider<UserInterestGroupsContract.Model> modelProvider;

  private final Provider<UserInterestGroupsContract.View> rootViewProvider;

  public UserInterestGroupsPresenter_Factory(
      Provider<UserInterestGroupsContract.Model> modelProvider,
      Provider<UserInterestGroupsContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public UserInterestGroupsPresenter get() {
    // Nothing is cached here: each get constructs a new presenter from the providers' current
    // values.
    return new UserInterestGroupsPresenter(modelProvider.get(), rootViewProvider.get());
  }

  public static UserInterestGroupsPresenter_Factory create(
      Provider<UserInterestGroupsContract.Model> modelProvider,
      Provider<UserInterestGroupsContract.View> rootViewProvider) {
    return new UserInterestGroupsPresenter_Factory(modelProvider, rootViewProvider);
  }
}
