/*
 * Answers URIs with host strategy.main by opening ProductBrightActivity with a plain explicit
 * Intent; no query parameter of the URI is read.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.activity.ProductBrightActivity;

public class StrategyJumper extends BaseJumper {
    private static final String HOST = "strategy.main";

    public StrategyJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    public Intent generateIntent(Context context) {
        return new Intent(context, ProductBrightActivity.class);
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
