/*
 * Handles myEarning.main URIs by returning a bare explicit Intent for UserEarningsActivity,
 * carrying no extras and ignoring any query parameters of the URI.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.account.earning.UserEarningsActivity;

public class UserEarningJumper extends BaseJumper {
    private static final String HOST = "myEarning.main";

    public UserEarningJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    public Intent generateIntent(Context context) {
        return new Intent(context, UserEarningsActivity.class);
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
