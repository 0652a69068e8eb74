/*
 * Dagger member injector for AbstractPictureListActivity: each injectMembers call takes a
 * presenter from the provider and sets it through the base activity's injector.
 */
package com.caldebex.photon.ui.activity;

import com.caldebex.photon.presenter.AbstractPictureListPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AbstractPictureListActivity_MembersInjector implements MembersInjector<AbstractPictureListActivity> {
  private final Provider<AbstractPictureListPresenter> mPresenterProvider;

  public AbstractPictureListActivity_MembersInjector(
      Provider<AbstractPictureListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<AbstractPictureListActivity> create(
      Provider<AbstractPictureListPresenter> mPresenterProvider) {
    return new AbstractPictureListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(AbstractPictureListActivity instance) {
    // Calls get on every injection, so whether the activity receives a shared or a new presenter
    // depends on how the provider is scoped.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
