/*
 * Shows and clears system notifications for incoming push messages. showMessageNotification parses
 * the JSON payload into a NotifyMessage and uses its content as the notification text. A tap on
 * the notification opens NavigatorActivity with the message URL as intent data. The caller's id
 * decides whether a new notification is added or an existing one is replaced. The two clear
 * methods cancel one id or every notification of the app.
 */
package com.caldebex.photon.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.NotifyMessage;
import com.caldebex.photon.ui.activity.NavigatorActivity;
import com.google.gson.Gson;

public class MessageClientManager {
    /**
     * Push channel codes with the same values as the token types in PushClientManager (2 Firebase,
     * 3 Xiaomi, 4 Huawei).
     */
    public static final int FCM_PUSH_TYPE = 2;
    public static final int MIPUSH_TOKEN_TYPE = 3;
    public static final int HUAWEIPUSH_TOKEN_TYPE = 4;


    public static void showMessageNotification(Context context, String msgJson, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // From Android O a notification must name a registered channel; registering an existing
        // channel id again does not change its importance.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "com.valvarel.pixbe.default";
            NotificationChannel channel = new NotificationChannel(channelId, "Social", NotificationManager.IMPORTANCE_HIGH);
            manager.createNotificationChannel(channel);
        }

        NotifyMessage notifyMessage = new Gson().fromJson(msgJson, NotifyMessage.class);

        // This channel id must match the one registered above, or nothing is shown on Android O
        // and later.
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "com.valvarel.pixbe.default")
                .setSmallIcon(R.mipmap.ic_launcher)
                .setContentText(notifyMessage.getContent())
                .setAutoCancel(true)
                .setWhen(System.currentTimeMillis())
                .setDefaults(Notification.DEFAULT_SOUND);

        int messageType = notifyMessage.getMessageType();

        LogUtils.d(msgJson);
        LogUtils.d("showMessageNotification: " + messageType);

        Intent intentAtNotification = new Intent(context, NavigatorActivity.class);
        intentAtNotification.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intentAtNotification.setAction(Intent.ACTION_VIEW);
        // The message URL becomes the intent data, which NavigatorActivity reads to decide where
        // to go.
        intentAtNotification.setData(Uri.parse(notifyMessage.getUrl()));

        PendingIntent intent = PendingIntent.getActivity(context, 0, intentAtNotification, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(intent);

        // Posting again with an id already on screen replaces that notification instead of adding
        // one.
        manager.notify(id, builder.build());
    }

    public static void clearNotificationById(Context context, int id) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancel(id);
    }

    /**
     * Cancels every notification this app has posted, not only push messages.
     */
    public static void clearAllNotification(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.cancelAll();
    }
}
