/*
 * Hosts a UserCenterFragment as a child and keeps it in step with the login session. initData
 * creates the child, pushes the current session state into it and registers a session receiver.
 * The receiver, onHiddenChanged and initData all go through checkAndShowView, which calls
 * updateViewBySession on the child. Set the listener before initData runs, and note that the
 * receiver registered there is unregistered in onDestroy.
 */
package com.caldebex.photon.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.caldebex.photon.R;
import com.caldebex.photon.app.session.SessionChangedReceiver;
import com.caldebex.photon.model.bean.token.Session;
import com.jess.arms.di.component.AppComponent;

/**
 * User Center Container Fragment
 * 
 */

public class UserCenterContainerFragment extends BaseHomeFragment {

    /**
     * Copied into the child only once, in setUpViews, so calling setListener after initData does
     * not reach the existing child.
     */
    public UserCenterFragment.UserCenterFragmentListener listener;
    UserCenterFragment userCenterFragment;

    /**
     * Only IDs 0, 1 and 5 refresh the child; any other ID is ignored.
     */
    private SessionChangedReceiver mSessionReceiver = new SessionChangedReceiver() {
        @Override
        public void onSessionChanged(Session session, int ID) {
            if(ID == 1 || ID == 0 || ID == 5) {
                checkAndShowView();
            }
        }
    };

    /**
     * Arguments are an empty Bundle, so the fragment reads no start-up parameters.
     */
    public static UserCenterContainerFragment newInstance() {
        UserCenterContainerFragment fragment = new UserCenterContainerFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    public void setListener(UserCenterFragment.UserCenterFragmentListener listener) {
        this.listener = listener;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Refreshes when the tab is shown again, because the session may have changed while it was
        // hidden.
        if (!hidden) {
            checkAndShowView();
        }
    }

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_user_container, container, false);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // setUpViews must run first so the child exists; otherwise checkAndShowView's null check
        // turns the refresh into a no-op.
        setUpViews();
        checkAndShowView();
        mSessionReceiver.registerReceiver(getContext());
    }

    public void setUpViews() {
        userCenterFragment = new UserCenterFragment();
        userCenterFragment.listener = listener;
        // replace keeps a single child in the container, and commitAllowingStateLoss lets the
        // commit go through even after state has been saved.
        getChildFragmentManager().beginTransaction()
                .replace(R.id.user_center_container, userCenterFragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mSessionReceiver.unRegisterReceiver(getContext());
    }

    private void checkAndShowView() {
        // Guards against session events or visibility changes that arrive before initData has
        // created the child.
        if (userCenterFragment != null) {
            userCenterFragment.updateViewBySession(Session.isSessionOpend());
        }
    }

    @Override
    public void onFragmentOpened(int position) {
        if (userCenterFragment != null) {
            // The incoming position is ignored and the child always receives 0.
            userCenterFragment.onFragmentOpened(0);
        }
    }

    @Override
    public void setData(Object data) {

    }

    @Override
    public int getNavIconResId() {
        return R.drawable.home_tab_user_selector;
    }

    @Override
    public int getNavTextResId() {
        return R.string.home_tab_nav_user_center;
    }

    @Override
    public void triggerAutoRefresh() {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded only while a session is open and the child exists; otherwise they
        // are dropped.
        if (Session.isSessionOpend() && userCenterFragment != null) {
            userCenterFragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
