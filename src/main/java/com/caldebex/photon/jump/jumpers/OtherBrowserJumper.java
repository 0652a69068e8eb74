/*
 * Opens an outside web address, carried in a link's furl query parameter, with a generic
 * ACTION_VIEW intent. Both isSupport and generateIntent run the furl value through isWebUri. That
 * check admits only the http and https schemes, in any letter case, so schemes such as file: are
 * never handed on.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.caldebex.photon.jump.BaseJumper;

public class OtherBrowserJumper extends BaseJumper {

    public OtherBrowserJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        String furl = mUri.getQueryParameter("furl");
        Uri target = TextUtils.isEmpty(furl) ? null : Uri.parse(furl);
        // An empty furl gives a null target, which isWebUri rejects, so no intent is returned.
        if (!isWebUri(target)) {
            return null;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(target);

        return intent;
    }

    private static boolean isWebUri(Uri uri) {
        if (uri == null) {
            return false;
        }
        String scheme = uri.getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    @Override
    public boolean isSupport() {

        if (isPxBeeScheme()) {
            String furl = mUri.getQueryParameter("furl");
            if (!TextUtils.isEmpty(furl) && isWebUri(Uri.parse(furl)))
                return true;
        }

        // Links that fail the furl check fall back to BaseJumper's own isSupport rule.
        return super.isSupport();
    }

    @Override
    protected String getHost() {
        return "";
    }
}
