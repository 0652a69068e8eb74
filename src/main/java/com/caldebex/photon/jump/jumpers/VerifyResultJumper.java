/*
 * Handles alicertification.result URIs by opening IdentityResultActivity with a bare explicit
 * Intent; nothing from the URI is read or forwarded to the activity.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.account.identity.IdentityResultActivity;

public class VerifyResultJumper extends BaseJumper {

    private static final String HOST = "alicertification.result";

    public VerifyResultJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    protected String getHost() {
        return HOST;
    }

    @Override
    public Intent generateIntent(Context context) {
        return new Intent(context, IdentityResultActivity.class);
    }
}
