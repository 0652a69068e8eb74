/*
 * A plain holder with no behaviour of its own: the ad list, the cycle and the copy text are set
 * and read as they are.
 */
package com.caldebex.photon.ui.ad;

import java.util.List;

/**
 * Ads of one type with their refresh cycle and the splash bottom copy.
 */
public class AdvertisementBean {
    /**
     * Null until set; nothing here creates an empty list.
     */
    private List<Advertisement> advertisements;
    /**
     * 0 when absent; used as an Advertisement refresh cycle, 0 would let a repeatable ad return as
     * soon as any time has passed.
     */
    private long refreshCycle;
    private String certificatesCopy;

    public List<Advertisement> getAdvertisements() {
        return advertisements;
    }

    public void setAdvertisements(List<Advertisement> advertisements) {
        this.advertisements = advertisements;
    }

    public long getRefreshCycle() {
        return refreshCycle;
    }

    public void setRefreshCycle(long refreshCycle) {
        this.refreshCycle = refreshCycle;
    }

    public String getCertificatesCopy() {
        return certificatesCopy;
    }

    public void setCertificatesCopy(String certificatesCopy) {
        this.certificatesCopy = certificatesCopy;
    }
}
