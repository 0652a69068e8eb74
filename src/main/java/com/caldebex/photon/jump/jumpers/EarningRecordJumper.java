/*
 * Maps the myEarning.detail host to EarningsRecordActivity. generateIntent ignores the link's path
 * and query entirely and returns a plain explicit intent with no extras.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.account.earning.record.EarningsRecordActivity;

public class EarningRecordJumper extends BaseJumper {
    private static final String HOST = "myEarning.detail";

    public EarningRecordJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        return new Intent(context, EarningsRecordActivity.class);
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
