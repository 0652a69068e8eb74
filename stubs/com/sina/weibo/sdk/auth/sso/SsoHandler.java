// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which is not served here: Weibo sign-in needs
// the Weibo client, so authorize always reports failure.
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;

public class SsoHandler {
    public SsoHandler(Activity activity) {
    }

    public void authorize(WbAuthListener listener) {
        // Fails at once, before authorize returns, where the SDK opens the Weibo client or a web
        // page.
        listener.onFailure(new WbConnectErrorMessage());
    }

    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
