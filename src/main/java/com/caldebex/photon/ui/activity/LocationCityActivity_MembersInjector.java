/*
 * Dagger injector that sets the LocationCityActivity presenter through
 * BaseActivity_MembersInjector.
 */
package com.caldebex.photon.ui.activity;

import com.caldebex.photon.presenter.LocationCityPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationCityActivity_MembersInjector implements MembersInjector<LocationCityActivity> {
  private final Provider<LocationCityPresenter> mPresenterProvider;

  public LocationCityActivity_MembersInjector(Provider<LocationCityPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Factory used by the component; it does the same as calling the constructor.
   */
  public static MembersInjector<LocationCityActivity> create(Provider<LocationCityPresenter> mPresenterProvider) {
    return new LocationCityActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(LocationCityActivity instance) {
    // Takes a presenter from the provider on each injection and hands it to the base activity's
    // injector.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }

}
