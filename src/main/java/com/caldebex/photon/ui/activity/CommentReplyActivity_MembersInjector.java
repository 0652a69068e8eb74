/*
 * Dagger members injector for CommentReplyActivity: each injectMembers call takes one presenter
 * from the provider and hands it to BaseActivity_MembersInjector.injectMPresenter, which stores it
 * on the activity.
 */
package com.caldebex.photon.ui.activity;

import com.caldebex.photon.presenter.CommentReplyPresenter;
import com.caldebex.photon.ui.BaseActivity_MembersInjector;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentReplyActivity_MembersInjector implements MembersInjector<CommentReplyActivity> {
    private final Provider<CommentReplyPresenter> mPresenterProvider;

    public CommentReplyActivity_MembersInjector(Provider<CommentReplyPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<CommentReplyActivity> create(Provider<CommentReplyPresenter> mPresenterProvider) {
        return new CommentReplyActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(CommentReplyActivity instance) {
        // get() is called once per injection; whether that returns a shared instance depends on
        // the provider's binding.
        BaseActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
