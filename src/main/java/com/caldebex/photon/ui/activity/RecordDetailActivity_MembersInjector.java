/*
 * Puts a presenter into RecordDetailActivity. create wraps a Provider in a new injector.
 * injectMembers asks that provider for a presenter on each call and passes it to
 * BaseActivity_MembersInjector.injectMPresenter.
 */
package com.caldebex.photon.ui.activity;

import com.caldebex.photon.presenter.RecordDetailPresenter;
import com.caldebex.photon.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecordDetailActivity_MembersInjector
        implements MembersInjector<RecordDetailActivity> {
    private final Provider<RecordDetailPresenter> mPresenterProvider;

    public RecordDetailActivity_MembersInjector(Provider<RecordDetailPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<RecordDetailActivity> create(Provider<RecordDetailPresenter> mPresenterProvider) {
        return new RecordDetailActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(RecordDetailActivity instance) {
        // get runs on every injection, so whether activities share a presenter depends only on the
        // provider's scoping.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
