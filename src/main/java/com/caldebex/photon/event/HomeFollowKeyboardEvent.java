/*
 * Carries one flag telling listeners whether the keyboard was shown (true) or hidden (false).
 */
package com.caldebex.photon.event;

/**
 * 首页关注列表的键盘弹出/收起
 */
public class HomeFollowKeyboardEvent {

    private boolean shown;

    public HomeFollowKeyboardEvent(boolean shown) {
        this.shown = shown;
    }

    public boolean isShown() {
        return shown;
    }
}
