/*
 * Dagger members injector for the transmit list screen. Each injectMembers call takes a presenter
 * from the provider and passes it to BaseActivity's injector, which stores it as the activity's
 * mPresenter field.
 */
package com.caldebex.photon.ui.activity;

import com.caldebex.photon.presenter.TransmitListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TransmitListActivity_MembersInjector implements MembersInjector<TransmitListActivity> {
  private final Provider<TransmitListPresenter> mPresenterProvider;

  public TransmitListActivity_MembersInjector(Provider<TransmitListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<TransmitListActivity> create(
      Provider<TransmitListPresenter> mPresenterProvider) {
    return new TransmitListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TransmitListActivity instance) {
    // The provider is called once per injection. Whether that creates a new presenter depends on
    // how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
