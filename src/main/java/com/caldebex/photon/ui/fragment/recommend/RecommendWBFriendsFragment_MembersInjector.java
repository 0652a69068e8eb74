/*
 * Gives the fragment its presenter. Each injectMembers call asks the provider for a presenter and
 * stores it through the base fragment's injector into mPresenter. The static create is a shorthand
 * for the constructor.
 */
package com.caldebex.photon.ui.fragment.recommend;

import com.caldebex.photon.presenter.RecommendWBFriendsPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendWBFriendsFragment_MembersInjector implements MembersInjector<RecommendWBFriendsFragment> {
  private final Provider<RecommendWBFriendsPresenter> mPresenterProvider;

  public RecommendWBFriendsFragment_MembersInjector(
      Provider<RecommendWBFriendsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RecommendWBFriendsFragment> create(
      Provider<RecommendWBFriendsPresenter> mPresenterProvider) {
    return new RecommendWBFriendsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RecommendWBFriendsFragment instance) {
    // This must run before the fragment's code uses mPresenter; the fragment guards each call with
    // a null check until it does.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
