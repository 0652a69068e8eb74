/*
 * Dagger members injector for GroupsPostFragment. Each injectMembers call takes a fresh
 * GroupsFollowPresenter from the provider and stores it through the base fragment injector. create
 * wraps a given provider in a new injector.
 */
package com.caldebex.photon.ui.fragment.post;

import com.caldebex.photon.presenter.GroupsFollowPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupsPostFragment_MembersInjector implements MembersInjector<GroupsPostFragment> {
  private final Provider<GroupsFollowPresenter> mPresenterProvider;

  public GroupsPostFragment_MembersInjector(Provider<GroupsFollowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupsPostFragment> create(
      Provider<GroupsFollowPresenter> mPresenterProvider) {
    return new GroupsPostFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupsPostFragment instance) {
    // Which presenter instance is obtained depends on how the provider is scoped.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
