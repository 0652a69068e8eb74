/*
 * Turns a card.webview jump URI into a BlockchainActivity Intent, reading the url, shareUrl and
 * type query parameters from mUri. The type parameter only chooses which of the activity's two
 * Intent builders receives the same url and shareUrl pair.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.activity.BlockchainActivity;

public class ScreenShotWebViewJumper extends BaseJumper {

    public static final String ACTION_TYPE = "type";
    public static final String TYPE_WEBPAGE = "webpage";
    private static final String HOST = "card.webview";
    private static final String ACTION_URL = "url";
    private static final String ACTION_SHARE_URL = "shareUrl";


    @Override
    protected String getHost() {
        return HOST;
    }

    public ScreenShotWebViewJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    public Intent generateIntent(Context context) {
        String url = mUri.getQueryParameter(ACTION_URL);
        String shareUrl = mUri.getQueryParameter(ACTION_SHARE_URL);
        String action_type = mUri.getQueryParameter(ACTION_TYPE);
        // TextUtils.equals tolerates null, so a missing type falls through to genIntent; any value
        // other than exactly webpage, including a different letter case, does too.
        if (TextUtils.equals(TYPE_WEBPAGE, action_type)) {
            return BlockchainActivity.genWebPageIntent(context, url, shareUrl);
        }
        return BlockchainActivity.genIntent(context, url, shareUrl);
    }
}
