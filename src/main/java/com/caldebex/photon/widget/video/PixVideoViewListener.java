/*
 * Callback base whose methods have empty defaults, so a subclass overrides only the events it
 * needs. The position given at construction is kept for the listener's whole life.
 */
package com.caldebex.photon.widget.video;

import android.view.View;

/**
 * Actions of a list video view passed up to its screen: the full-screen button and a play
 * request; items are of type T, and the listener knows the list position it was made for.
 */
public abstract class PixVideoViewListener<T> {

    private final int mPosition;

    public PixVideoViewListener(int position) {
        mPosition = position;
    }

    public int getPosition() {
        return mPosition;
    }

    public void onFullScreenBtnClick(View fullView, T dataBean) {
    }

    /**
     * Unless overridden, drops the position and calls the two-argument form.
     */
    public void onFullScreenBtnClick(View fullView, T dataBean, int position) {
        onFullScreenBtnClick(fullView, dataBean);
    }

    public void onUserPlayVideo(PixVideoView videoView) {
    }
}
