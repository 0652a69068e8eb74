/*
 * Handles group.feed.main URIs by asking HomeActivity.genIntent for an Intent with its boolean
 * flag set to true; the URI's query parameters are ignored.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.activity.HomeActivity;

public class UserCircleJumper  extends BaseJumper {
    private static final String HOST = "group.feed.main";

    public UserCircleJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    public Intent generateIntent(Context context) {
        return HomeActivity.genIntent(context, true);
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
