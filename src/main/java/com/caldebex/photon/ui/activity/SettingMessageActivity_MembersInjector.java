/*
 * Dagger member injector for SettingMessageActivity. It sets the activity's presenter through the
 * base activity's injector, using the provider passed in when the injector was created.
 */
package com.caldebex.photon.ui.activity;

import com.caldebex.photon.presenter.SettingMessagePresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SettingMessageActivity_MembersInjector
    implements MembersInjector<SettingMessageActivity> {
  private final Provider<SettingMessagePresenter> mPresenterProvider;

  public SettingMessageActivity_MembersInjector(
      Provider<SettingMessagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SettingMessageActivity> create(
      Provider<SettingMessagePresenter> mPresenterProvider) {
    return new SettingMessageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SettingMessageActivity instance) {
    // Takes a presenter from the provider each time it injects.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
