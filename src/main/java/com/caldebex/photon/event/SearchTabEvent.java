/*
 * Carries one fixed int; the constructor takes it as a position and getPosition returns it.
 */
package com.caldebex.photon.event;

/**
 * 控制Discover页面跳转到哪个Tab
 */

public class SearchTabEvent {

    private int type;

    public SearchTabEvent(int position) {
        this.type = position;
    }

    public int getPosition() {
        return type;
    }

}
