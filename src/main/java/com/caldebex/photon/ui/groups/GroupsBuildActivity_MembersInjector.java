/*
 * Supplies GroupsBuildActivity's presenter: injectMembers takes an instance from the provider and
 * stores it through BaseActivity's injector.
 */
package com.caldebex.photon.ui.groups;

import com.caldebex.photon.presenter.InterestGroupsBuildPresenter;
import com.caldebex.photon.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupsBuildActivity_MembersInjector implements MembersInjector<GroupsBuildActivity> {
  private final Provider<InterestGroupsBuildPresenter> mPresenterProvider;

  public GroupsBuildActivity_MembersInjector(
      Provider<InterestGroupsBuildPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupsBuildActivity> create(
      Provider<InterestGroupsBuildPresenter> mPresenterProvider) {
    return new GroupsBuildActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupsBuildActivity instance) {
    // Each call gets a new value from the provider, unless the provider's scope returns the same
    // one.
    BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
