// Stand-in for the Weibo SDK (com.sina.weibo.sdk), which is not served here: no Weibo client is
// installed on this host.
package com.sina.weibo.sdk;

import android.content.Context;

public class WeiboAppManager {
    private static final WeiboAppManager INSTANCE = new WeiboAppManager();

    public static WeiboAppManager getInstance(Context context) {
        return INSTANCE;
    }

    public boolean hasWbInstall() {
        return false;
    }
}
