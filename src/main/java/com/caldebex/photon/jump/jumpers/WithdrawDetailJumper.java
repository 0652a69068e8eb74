/*
 * Opens DetailActivity for a withdrawal.detail URI, passing on the withdrawId query parameter,
 * which is null when the URI lacks it.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.activity.DetailActivity;

public class WithdrawDetailJumper extends BaseJumper {

    private static final String HOST = "withdrawal.detail";

    public static final String WITHDRAW_ID = "withdrawId";


    public WithdrawDetailJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    public Intent generateIntent(Context context) {
        String withdrawId = mUri.getQueryParameter(WITHDRAW_ID);
        // The 0 argument is what sets this call apart from TransferDetailJumper, which calls the
        // same builder with 2.
        return DetailActivity.genIntent(context, withdrawId, 0);
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
