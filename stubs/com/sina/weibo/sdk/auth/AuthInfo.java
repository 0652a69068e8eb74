// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which is not served here: the app key,
// redirect URL and scope of the Weibo sign-in.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AuthInfo {
    /**
     * Discards its arguments, which the SDK's AuthInfo keeps and hands to sign-in.
     */
    public AuthInfo(Context context, String appKey, String redirectUrl, String scope) {
    }
}
