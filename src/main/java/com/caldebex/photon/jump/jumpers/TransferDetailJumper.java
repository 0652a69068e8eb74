/*
 * Opens DetailActivity for a transfer.detail URI, handing it the transferId query parameter
 * unchanged, which is null when the URI lacks it.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.activity.DetailActivity;

public class TransferDetailJumper extends BaseJumper {

    private static final String HOST = "transfer.detail";

    public static final String TRANSFER_ID = "transferId";



    public TransferDetailJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    public Intent generateIntent(Context context) {
        String transferId = mUri.getQueryParameter(TRANSFER_ID);
        // The 2 argument is what sets this call apart from WithdrawDetailJumper, which passes its
        // withdrawId to the same builder with 0.
        return DetailActivity.genIntent(context, transferId, 2);
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
