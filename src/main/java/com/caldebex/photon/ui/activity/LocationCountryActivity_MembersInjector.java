/*
 * Sets the mPresenter field that LocationCountryActivity inherits from BaseActivity, taking the
 * value from the held Provider each time injectMembers runs.
 */
package com.caldebex.photon.ui.activity;

import com.caldebex.photon.presenter.LocationCountryPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into LocationCountryActivity through the base activity injector; it holds no
 * state other than the provider.
 */
public final class LocationCountryActivity_MembersInjector implements MembersInjector<LocationCountryActivity> {
  /**
   * Source of the presenter; assigned once at construction and read again on every injection.
   */
  private final Provider<LocationCountryPresenter> mPresenterProvider;

  public LocationCountryActivity_MembersInjector(Provider<LocationCountryPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<LocationCountryActivity> create(Provider<LocationCountryPresenter> mPresenterProvider) {
    return new LocationCountryActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocationCountryActivity instance) {
    // A fresh get() is made on each injection, so the presenter's scope is decided by the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
