// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which is not served here: sign-in and share
// need the Weibo client, so nothing is installed.
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    /**
     * Does nothing with its arguments, where the SDK's install sets itself up with them.
     */
    public static void install(Context context, AuthInfo authInfo) {
    }
}
