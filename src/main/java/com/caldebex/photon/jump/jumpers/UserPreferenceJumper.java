/*
 * Handles operate.user.recommend.list URIs by returning an explicit Intent for
 * UserPreferenceActivity, with no extras and no use of the URI's query parameters.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.account.recommend.UserPreferenceActivity;

public class UserPreferenceJumper extends BaseJumper {
    private static final String HOST = "operate.user.recommend.list";

    public UserPreferenceJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    public Intent generateIntent(Context context) {
        return new Intent(context, UserPreferenceActivity.class);
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
