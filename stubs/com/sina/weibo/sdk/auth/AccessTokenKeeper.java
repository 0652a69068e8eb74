// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which is not served here: the SDK's own token
// store. Sign-in never succeeds through this stand-in, so it never holds a token.
package com.sina.weibo.sdk.auth;

import android.content.Context;

public class AccessTokenKeeper {
    public static void clear(Context context) {
    }

    /**
     * Builds a new token instead of reading a stored one as the SDK does.
     */
    public static Oauth2AccessToken readAccessToken(Context context) {
        return new Oauth2AccessToken();
    }
}
