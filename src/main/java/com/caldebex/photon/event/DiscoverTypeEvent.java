/*
 * Carries the int type chosen when the event is created; it cannot change afterwards.
 */
package com.caldebex.photon.event;

/**
 * 切换到发现页中指定类型的Tab
 */
public class DiscoverTypeEvent {

    private int type;

    public DiscoverTypeEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
