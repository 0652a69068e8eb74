/*
 * Gives each home tab empty defaults for every HomeBaseContract call, so a tab overrides only what
 * it needs. Unless a tab overrides userScrolled, it reports false.
 */
package com.caldebex.photon.ui.fragment;

import com.caldebex.photon.contract.HomeBaseContract;
import com.jess.arms.base.BaseFragment;
import com.jess.arms.mvp.IPresenter;

/**
 * Base of the home tabs: the tab bar of HomeActivity talks to each tab through HomeBaseContract.
 */
public abstract class BaseHomeFragment<P extends IPresenter> extends BaseFragment<P> implements HomeBaseContract {
    /**
     * Pixels the first row may move up before the list counts as scrolled.
     */
    public static final int SCROLL_OFFSET = 40;

    @Override
    public void onFragmentOpened(int position) {
    }

    @Override
    public void onFragmentClosed() {
    }

    @Override
    public void triggerAutoRefresh() {
    }

    @Override
    public void checkNeedAutoRefresh() {
    }

    @Override
    public boolean userScrolled() {
        return false;
    }
}
