/*
 * Base for navigation handlers driven by an action URI: the constructor keeps the raw string and
 * parses it into mUri, and isSupport accepts only a pixbe scheme whose host equals the subclass's
 * getHost value. Subclasses provide that host and build the Intent. By default a jump is always
 * allowed, and an interrupted jump does nothing.
 */
package com.caldebex.photon.jump;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public abstract class BaseJumper implements IJumper {

    public static final String PXBEE_SCHEME = "pixbe";
    public static final String PARAMS_BANNER_ID = "bannerId";

    protected String action;
    protected Uri mUri;

    public static boolean isSupportScheme(String scheme) {
        return PXBEE_SCHEME.equals(scheme)
                || PxBeeHosts.HTTP_SHCEME.equals(scheme)
                || PxBeeHosts.HTTPS_SHCEME.equals(scheme);
    }

    public BaseJumper(String action) {
        this.action = action;
        // Runs during construction, so mUri is ready before isSupport or generateIntent is called.
        parseAction();
    }

    protected abstract String getHost();

    public void parseAction() {
        mUri = Uri.parse(action);
    }

    @Override
    public boolean isSupport() {
        // An http or https action never passes this default check, because the scheme must be
        // pixbe.
        return isPxBeeScheme() && getHost().equals(mUri.getHost());
    }

    protected boolean isHttpScheme() {
        return PxBeeHosts.HTTP_SHCEME.equals(mUri.getScheme())
                || PxBeeHosts.HTTPS_SHCEME.equals(mUri.getScheme());
    }

    protected boolean isPxBeeScheme() {
        return PXBEE_SCHEME.equals(mUri.getScheme());
    }

    public static void check() {
    }

    @Override
    public boolean checkShouldJump(Context context) {
        return true;
    }

    @Override
    public void onJumpInterrupted(Activity activity) {

    }

    @Override
    public abstract Intent generateIntent(Context context);
}
