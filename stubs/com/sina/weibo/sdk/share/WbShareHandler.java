// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which is not served here: sharing needs the
// Weibo client, which is not installed, so nothing is sent and no share result ever comes back.
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    public WbShareHandler(Activity activity) {
    }

    public void registerApp() {
    }

    public void setProgressColor(int color) {
    }

    public boolean isWbAppInstalled() {
        return false;
    }

    public void shareMessage(WeiboMultiMessage message, boolean clientOnly) {
    }

    public void doResultIntent(Intent intent, WbShareCallback callback) {
    }
}
