// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which is not served here: the failure handed
// to WbAuthListener.onFailure.
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
}
