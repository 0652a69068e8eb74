/*
 * Dagger factory that builds InterestGroupsBuildPresenter from model and view providers.
 */
package com.caldebex.photon.presenter;

import com.caldebex.photon.contract.InterestGroupsBuildContract;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * get builds a new presenter on every call from values resolved at that moment; the factory keeps
 * no instance.
 */
public final class InterestGroupsBuildPresenter_Factory implements Factory<InterestGroupsBuildPresenter> {
  private final Provider<InterestGroupsBuildContract.Model> modelProvider;

  private final Provider<InterestGroupsBuildContract.View> rootViewProvider;

  public InterestGroupsBuildPresenter_Factory(Provider<InterestGroupsBuildContract.Model> modelProvider, Provider<InterestGroupsBuildContract.View> rootViewProvider) {
    this.modelProvider = modelProvider;
    this.rootViewProvider = rootViewProvider;
  }

  @Override
  public InterestGroupsBuildPresenter get() {
    return new InterestGroupsBuildPresenter(modelProvider.get(), rootViewProvider.get());
  }

  /**
   * Static creator with the same provider order as the constructor: model, then view.
   */
  public static InterestGroupsBuildPresenter_Factory create(Provider<InterestGroupsBuildContract.Model> modelProvider, Provider<InterestGroupsBuildContract.View> rootViewProvider) {
    return new InterestGroupsBuildPresenter_Factory(modelProvider, rootViewProvider);
  }
}
