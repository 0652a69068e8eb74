/*
 * Supplies BaseHomePostFragment with its presenter. Each injectMembers call takes one presenter
 * from the stored Provider and passes it to BaseFragment_MembersInjector.injectMPresenter. The
 * type parameter T ties the provider's presenter type to the fragment's presenter type. create is
 * a static factory around the constructor.
 */
package com.caldebex.photon.ui.fragment.post;

import com.caldebex.photon.presenter.PostActionBasePresenter;
import com.jess.arms.base.BaseFragment_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseHomePostFragment_MembersInjector<T extends PostActionBasePresenter>
    implements MembersInjector<BaseHomePostFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseHomePostFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends PostActionBasePresenter> MembersInjector<BaseHomePostFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseHomePostFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseHomePostFragment<T> instance) {
    // A presenter is requested from the provider on every injection. The provider's scope decides
    // whether it is a new instance.
    BaseFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
