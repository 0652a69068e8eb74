/*
 * Dagger member injector for PreAvatarActivity: create wraps a presenter provider, and
 * injectMembers takes one presenter from it on each call and stores it as the activity's
 * mPresenter through BaseActivity_MembersInjector.
 */
package com.caldebex.photon.ui.activity;

import com.caldebex.photon.presenter.PreAvatarPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreAvatarActivity_MembersInjector implements MembersInjector<PreAvatarActivity> {
  private final Provider<PreAvatarPresenter> mPresenterProvider;

  public PreAvatarActivity_MembersInjector(Provider<PreAvatarPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PreAvatarActivity> create(
      Provider<PreAvatarPresenter> mPresenterProvider) {
    return new PreAvatarActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PreAvatarActivity instance) {
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
