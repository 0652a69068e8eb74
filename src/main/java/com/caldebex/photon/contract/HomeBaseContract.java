package com.caldebex.photon.contract;

/**
 * Lists the hooks for a home tab: nav text and icon resources, open and close notices,
 * auto-refresh and scroll state. onRestart and goPage do nothing by default.
 */
public interface HomeBaseContract {

    int getNavTextResId();

    int getNavIconResId();

    void onFragmentOpened(int position);

    void onFragmentClosed();

    default void onRestart(){

    }

    void triggerAutoRefresh();

    void checkNeedAutoRefresh();

    boolean userScrolled();

    default void goPage(String pageName,String position){

    }
}
