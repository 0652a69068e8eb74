/*
 * Dagger members injector for GroupRankFragment. It holds a provider of the presenter, and
 * injectMembers takes a presenter from that provider and passes it, together with the fragment, to
 * the base fragment's injector. The component built in the fragment's setup uses this injector to
 * fill mPresenter.
 */
package com.caldebex.photon.ui.account.recommend.groups;

import com.caldebex.photon.presenter.GroupRankPresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupRankFragment_MembersInjector implements MembersInjector<GroupRankFragment> {
  private final Provider<GroupRankPresenter> mPresenterProvider;

  public GroupRankFragment_MembersInjector(Provider<GroupRankPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<GroupRankFragment> create(
      Provider<GroupRankPresenter> mPresenterProvider) {
    return new GroupRankFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(GroupRankFragment instance) {
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
