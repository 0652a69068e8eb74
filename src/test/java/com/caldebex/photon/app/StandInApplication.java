package com.caldebex.photon.app;

import com.caldebex.photon.stub.server.BackendStandIn;
import com.caldebex.photon.utils.SharePreferenceUtils;

/**
 * The app started against the backend stand-in: before the start, its base-URL setting points
 * at the stand-in, as BaseUrlActivity leaves it for a restart.
 */
public class StandInApplication extends PhotonApplication {
    public static BackendStandIn standIn;

    @Override
    public void onCreate() {
        try {
            standIn = new BackendStandIn().start();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        SharePreferenceUtils.setBaseUrl(this, SharePreferenceUtils.DEBUG_BASEURL, standIn.url());
        SharePreferenceUtils.setHasChangeUrl(this, true);
        super.onCreate();
    }
}
