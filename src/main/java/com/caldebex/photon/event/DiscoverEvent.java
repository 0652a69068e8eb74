/*
 * Tells receivers which Discover tab to select; currentTab starts at TAB_DIGITAL and is changed
 * through setCurrentTab.
 */
package com.caldebex.photon.event;

/**
 * 控制Discover页面跳转到哪个Tab
 */

public class DiscoverEvent {

    public static int TAB_DIGITAL = 0;
    public static int TAB_HOT = 1;
    public static int TAB_DISCOVER = 2;

    private int currentTab = TAB_DIGITAL;

    public int getCurrentTab() {
        return currentTab;
    }

    public void setCurrentTab(int currentTab) {
        this.currentTab = currentTab;
    }
}
