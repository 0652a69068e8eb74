/*
 * Plain holder pairing a long id with an int type.
 */
package com.caldebex.photon.ui.fragment.event;

public class SycReadEvent {
    public long id;
    public int type;

    public SycReadEvent(long id, int type) {
        this.id = id;
        this.type = type;
    }
}
