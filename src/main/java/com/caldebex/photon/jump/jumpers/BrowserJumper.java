/*
 * Turns a link into a generic ACTION_VIEW intent so the system picks a handler for it. isSupport
 * accepts a link only when the inherited isHttpScheme check passes.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;

public class BrowserJumper extends BaseJumper {

    public BrowserJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData((mUri));

        return intent;
    }

    @Override
    public boolean isSupport() {
        if (isHttpScheme()) {
            return true;
        }

        return false;
    }

    @Override
    protected String getHost() {
        // The overridden isSupport decides by scheme alone and never consults this host.
        return null;
    }
}
