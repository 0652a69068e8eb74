// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which is not served here: the sign-in outcome.
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void onFailure(WbConnectErrorMessage errorMessage);

    void cancel();
}
