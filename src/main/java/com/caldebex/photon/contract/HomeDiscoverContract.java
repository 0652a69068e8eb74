/*
 * Declares tab controls for scrolling to the top, the shown time, the opened flag, the user-scroll
 * state and the title.
 */
package com.caldebex.photon.contract;

/**
 * 发现Contract接口
 *
 */
public interface HomeDiscoverContract {
    void scrollTop();

    long getShowTime();

    void setFragmentIsOpened(boolean fragmentIsOpened);

    boolean isUserScrolled();

    String getTitle();
}
