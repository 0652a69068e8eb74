/*
 * Supplies the presenter to SearchGroupsLocalFragment as a Dagger MembersInjector. create wraps a
 * presenter Provider, and each injectMembers call takes a presenter from that provider and passes
 * it to BaseFragment_MembersInjector.injectMPresenter for the given fragment.
 */
package com.caldebex.photon.ui.fragment;

import com.caldebex.photon.presenter.SearchGroupsLocalPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchGroupsLocalFragment_MembersInjector implements MembersInjector<SearchGroupsLocalFragment> {
  private final Provider<SearchGroupsLocalPresenter> mPresenterProvider;

  public SearchGroupsLocalFragment_MembersInjector(
      Provider<SearchGroupsLocalPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchGroupsLocalFragment> create(
      Provider<SearchGroupsLocalPresenter> mPresenterProvider) {
    return new SearchGroupsLocalFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchGroupsLocalFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
