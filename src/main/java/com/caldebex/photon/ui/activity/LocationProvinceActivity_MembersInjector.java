/*
 * Sets the mPresenter field that LocationProvinceActivity inherits from BaseActivity, taking the
 * value from the held Provider each time injectMembers runs.
 */
package com.caldebex.photon.ui.activity;

import com.caldebex.photon.presenter.LocationProvincePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects the presenter into LocationProvinceActivity through the base activity injector; it holds no
 * state other than the provider.
 */
public final class LocationProvinceActivity_MembersInjector implements MembersInjector<LocationProvinceActivity> {
  /**
   * Source of the presenter; assigned once at construction and read again on every injection.
   */
  private final Provider<LocationProvincePresenter> mPresenterProvider;

  public LocationProvinceActivity_MembersInjector(Provider<LocationProvincePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<LocationProvinceActivity> create(Provider<LocationProvincePresenter> mPresenterProvider) {
    return new LocationProvinceActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocationProvinceActivity instance) {
    // A fresh get() is made on each injection, so the presenter's scope is decided by the
    // provider.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
