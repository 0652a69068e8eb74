// Stand-in for the Xiaomi push SDK (MiPush_SDK_Client jar), a vendor download that is not served here: its log hook.
package com.xiaomi.mipush.sdk;

import android.content.Context;

import com.xiaomi.channel.commonutils.logger.LoggerInterface;

public class Logger {
    /**
     * Drops the logger, so it never receives the SDK's log lines here.
     */
    public static void setLogger(Context context, LoggerInterface logger) {
    }
}
