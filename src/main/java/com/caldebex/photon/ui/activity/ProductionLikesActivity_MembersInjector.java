/*
 * Injects the presenter into ProductionLikesActivity: each injectMembers call takes a presenter
 * from the provider and passes it to the base activity's presenter injection. create is a static
 * factory that wraps the constructor.
 */
package com.caldebex.photon.ui.activity;

import com.caldebex.photon.presenter.ProductionLikesPresenter;
import com.jess.arms.base.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductionLikesActivity_MembersInjector implements MembersInjector<ProductionLikesActivity> {
    private final Provider<ProductionLikesPresenter> mPresenterProvider;

    public ProductionLikesActivity_MembersInjector(
            Provider<ProductionLikesPresenter> mPresenterProvider
    ) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<ProductionLikesActivity> create(
            Provider<ProductionLikesPresenter> mPresenterProvider) {
        return new ProductionLikesActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(ProductionLikesActivity instance) {
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
