/*
 * Injects the fragment's presenter. create wraps a Provider, and on each injectMembers call it
 * takes a presenter from that Provider and passes it to
 * BaseFragment_MembersInjector.injectMPresenter for the given fragment. This must happen before
 * onRefresh uses mPresenter.
 */
package com.caldebex.photon.ui.fragment;

import com.caldebex.photon.presenter.SearchLocalResultPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchLocalResultFragment_MembersInjector implements MembersInjector<SearchLocalResultFragment> {
  private final Provider<SearchLocalResultPresenter> mPresenterProvider;

  public SearchLocalResultFragment_MembersInjector(
      Provider<SearchLocalResultPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<SearchLocalResultFragment> create(
      Provider<SearchLocalResultPresenter> mPresenterProvider) {
    return new SearchLocalResultFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(SearchLocalResultFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
