/*
 * Supplies FollowPostFragment with a HomeFollowPresenter. Each injectMembers call takes one
 * presenter from the stored Provider and hands it to
 * BaseFragment_MembersInjector.injectMPresenter. create is a static factory for the same
 * constructor. Unlike the generic BaseHomePostFragment injector, the presenter type here is fixed.
 */
package com.caldebex.photon.ui.fragment.post;

import com.caldebex.photon.presenter.HomeFollowPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowPostFragment_MembersInjector implements MembersInjector<FollowPostFragment> {
  private final Provider<HomeFollowPresenter> mPresenterProvider;

  public FollowPostFragment_MembersInjector(Provider<HomeFollowPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<FollowPostFragment> create(
      Provider<HomeFollowPresenter> mPresenterProvider) {
    return new FollowPostFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(FollowPostFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
