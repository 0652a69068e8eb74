// Stand-in for the Xiaomi push SDK (MiPush_SDK_Client jar), a vendor download that is not served here: registration
// needs Xiaomi's push service, which is not on this host, so nothing is registered and no
// register result is ever delivered.
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    public static void registerPush(Context context, String appId, String appKey) {
    }
}
