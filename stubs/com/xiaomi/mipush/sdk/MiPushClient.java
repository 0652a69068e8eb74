// Stand-in for the Xiaomi push SDK (MiPush_SDK_Client jar), a vendor download that is not served here: registration.
// Xiaomi's push service is not on this host; registerPush answers as the service does on success: the app's
// PushMessageReceiver (from its manifest) gets a "register" result (code 0) on the main thread, as a broadcast
// reaches a manifest receiver, with a registration id made here from the package and the app id (the same on every
// start).
package com.xiaomi.mipush.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

public class MiPushClient {
    /**
     * Never reads appKey and never contacts Xiaomi's service, so no failure result can come; a
     * missing package or no receivers ends the call silently with no result at all.
     */
    public static void registerPush(Context context, String appId, String appKey) {
        String regId = UUID.nameUUIDFromBytes((context.getPackageName() + "/" + appId).getBytes(StandardCharsets.UTF_8))
                .toString();
        ActivityInfo[] receivers;
        try {
            receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (receivers == null) {
            return;
        }
        Context app = context.getApplicationContext();
        for (ActivityInfo receiver : receivers) {
            PushMessageReceiver instance;
            try {
                Class<?> type = Class.forName(receiver.name);
                if (!PushMessageReceiver.class.isAssignableFrom(type)) {
                    continue;
                }
                instance = (PushMessageReceiver) type.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                continue;
            }
            Intent result = new Intent(PushMessageReceiver.ACTION_RECEIVE_MESSAGE)
                    .setComponent(new ComponentName(app.getPackageName(), receiver.name));
            PushMessageReceiver.commandResult(result, "register", regId);
            new Handler(Looper.getMainLooper()).post(() -> instance.onReceive(app, result));
        }
    }
}
