/*
 * Forwards presenter injection for the app's BaseActivity to the MVPArms injector, because the
 * presenter field is declared in the MVPArms base class.
 */
package com.caldebex.photon.ui;

import com.jess.arms.mvp.IPresenter;

/**
 * Injects the presenter of the app's BaseActivity; the field lives in the MVPArms base class.
 */
public final class BaseActivity_MembersInjector {
    private BaseActivity_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseActivity<P> instance, P mPresenter) {
        // Works for any subclass, since it is the MVPArms base activity's field that is set.
        com.jess.arms.base.BaseActivity_MembersInjector.injectMPresenter(instance, mPresenter);
    }
}
