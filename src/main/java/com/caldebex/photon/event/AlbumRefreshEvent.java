/*
 * Carries one refresh flag that is fixed at construction; createEvent is only a shorthand for the
 * constructor.
 */
package com.caldebex.photon.event;

public class AlbumRefreshEvent {

    private boolean mIsRefresh;

    public static AlbumRefreshEvent createEvent(boolean refresh){
        return new AlbumRefreshEvent(refresh);
    }

    public AlbumRefreshEvent(boolean isRefresh){
        this.mIsRefresh = isRefresh;
    }
    public boolean isRefresh() {
        return mIsRefresh;
    }
}
