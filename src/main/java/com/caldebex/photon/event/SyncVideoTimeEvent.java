/*
 * Passes a hotspot and whether its video is playing to the list adapters so that they show
 * matching playback. Both fields can be changed through setters.
 */
package com.caldebex.photon.event;

import com.caldebex.photon.model.bean.DiscoverHotspot;

/**
 * 把视频时间同步给HotspotDetailAdapter和HotspotAdapter的事件,covert_path或者mezz;
 */
public class SyncVideoTimeEvent {

    private DiscoverHotspot mHotspot;
    private boolean isPlaying;

    public SyncVideoTimeEvent(DiscoverHotspot hotspot, boolean isPlaying) {
        this.mHotspot = hotspot;
        this.isPlaying = isPlaying;
    }

    public DiscoverHotspot getHotspot() {
        return mHotspot;
    }

    public void setHotspot(DiscoverHotspot hotspot) {
        this.mHotspot = hotspot;
    }

    public boolean isPlaying() {
        return isPlaying;
    }

    public void setPlaying(boolean playing) {
        this.isPlaying = playing;
    }

    @Override
    public String toString() {
        // Embeds the hotspot's own toString output; a null hotspot prints as null.
        return "SyncVideoTimeEvent{" +
                "mHotspot=" + mHotspot +
                ", isPlaying=" + isPlaying +
                '}';
    }
}
