/*
 * Handles myFollowers.list URIs by building a RelationShipActivity Intent for the account returned
 * by Session.tryToGetAccount, with 0 as its int argument. The target therefore always depends on
 * the current session and never on the URI.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.relationship.RelationShipActivity;

public class UserFollowerJumper extends BaseJumper {
    private static final String HOST = "myFollowers.list";

    public UserFollowerJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    public Intent generateIntent(Context context) {
        return RelationShipActivity.genIntent(context, 0, Session.tryToGetAccount());
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
