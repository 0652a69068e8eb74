/*
 * Wraps a Context to build and repost one notification. A caller sets the icon, title and content
 * through a constructor or the setters, then calls baseNotification to create the shared builder.
 * After that it posts through notify(Intent), notifyed, notifyProgress or completeProgress, all of
 * which go through the private notify. Until a builder exists, the progress calls do nothing.
 * channelId is static, so a constructor that is given a channel changes it for every instance,
 * including the singleton.
 */
package com.caldebex.photon.push;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

import com.caldebex.photon.R;

/**
 * Holds one shared builder and a notify id that every post uses, so a later post (a progress
 * update, the completion) updates the notification shown, and cancel(id) removes it.
 */
public class NotificationUtils extends ContextWrapper {
    /**
     * The singleton comes from the one-argument constructor, so it has no icon, title or content
     * until the setters are used.
     */
    private static NotificationUtils mInstance;
    public static final int HUAWEIPUSH_TOKEN_TYPE = 4;
    public static String channelId = "com.valvarel.pixbe.default";

    /**
     * Default id for the one-argument constructor and the singleton.
     */
    private volatile int mNotifyId = 4;
    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    private NotificationManagerCompat notificationManagerCompat;
    private Context context;
    private Notification notification;
    private int mSmallIcon;
    private String mTitle;
    private String mContent;

    public NotificationUtils(Context base) {
        super(base);
        this.context = base;
    }

    public NotificationUtils(Context base, int notifyId, String channelId, int smallIcon, String title, String content) {
        super(base);
        mNotifyId = notifyId;
        // A null channel becomes the notify id as text, so notifyId 7 gives channel "7", and this
        // is written to the shared static field.
        NotificationUtils.channelId = channelId == null ? mNotifyId + "" : channelId;
        this.mSmallIcon = smallIcon;
        this.mTitle = title;
        this.mContent = content;
    }


    public NotificationUtils(Context base, int notifyId, String title, String content) {
        // Uses the launcher icon and, by passing null, a channel named after notifyId.
        this(base, notifyId, null, R.mipmap.ic_launcher,title,content);
    }

    /**
     * The context from the first call is the one kept, and contexts passed on later calls are
     * ignored.
     */
    public static NotificationUtils getInstance(Context base) {
        if (mInstance == null) {
            synchronized (NotificationUtils.class) {
                if (mInstance == null) {
                    mInstance = new NotificationUtils(base);
                }
            }
        }
        return mInstance;
    }

    public NotificationUtils(Context base, int notifyId, int smallIcon, String title, String content) {
        this(base, notifyId, null, smallIcon, title, content);
    }

    /**
     * The setters return this, so chaining works on any instance.
     */
    public NotificationUtils setNotificationSmallIcon(int smallIcon) {
        this.mSmallIcon = smallIcon;
        return this;
    }

    public NotificationUtils setNotificationTitle(String Title) {
        this.mTitle = Title;
        return this;
    }

    public NotificationUtils setNotificationContent(String content) {
        this.mContent = content;
        return this;
    }

    /**
     * Posts only when a builder exists and process is above 0, so a call with process 0 posts
     * nothing. total and process become the bar's maximum and current value; a null or empty title
     * or text keeps the previous one.
     */
    public void notifyProgress(int total, int process, String title, String text){
        if (builder != null && process > 0) {
            if (title != null && !"".equals(title)){
                builder.setContentTitle(title);
            }
            if (text != null && !"".equals(text)){
                builder.setContentText(text);
            }
            builder.setProgress(total, process, false);
            notify(builder);
        }
    }

    public void completeProgress(String title, String text) {
        // Clears the progress bar and posts the completion notification if a builder exists.
        if (builder != null) {
            if (title != null && !"".equals(title)){
                builder.setContentTitle(title);
            }
            if (text != null && !"".equals(text)){
                builder.setContentText(text);
            }
            builder.setProgress(0, 0, false);
            notify(builder);
        }
    }

    /**
     * Reposts the builder as it stands; baseNotification or getBuilder must have run first.
     */
    public void notifyed() {
        notify(builder);
    }

    public void notify(Intent intent) {
        // intent must not be null and builder must already exist; request code 0 and
        // FLAG_IMMUTABLE, which a target of Android 12 or later needs, are used.
        PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0,intent, PendingIntent.FLAG_IMMUTABLE);
        notify(builder.setContentIntent(pendingIntent));
    }

    private void notify(NotificationCompat.Builder builder) {
        // Every call posts under the same id, so it updates the notification rather than adding one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager();
            notification = builder.build();
            // Assigning rather than combining replaces any flags that build() set, leaving only
            // auto-cancel.
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManager.notify(mNotifyId, notification);
        } else {
            // Before Android O no channel is needed, so the compat manager posts directly.
            getNotificationManagerCompat();
            notification = builder.build();
            notification.flags = Notification.FLAG_AUTO_CANCEL;
            notificationManagerCompat.notify(mNotifyId, notification);
        }
    }


    /**
     * Gets the manager of the matching branch first, so it also works before any notify.
     */
    public void cancel(int id) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            getNotificationManager();
            notificationManager.cancel(id);
        } else {
            getNotificationManagerCompat();
            notificationManagerCompat.cancel(id);
        }

    }

    /**
     * Creates a new shared builder on the current static channelId, replacing any earlier one
     * together with its progress and intent. A null or empty title or content is left unset.
     */
    public void baseNotification(){
        builder = getBuilder(getApplicationContext(),channelId);
        builder.setSmallIcon(mSmallIcon);
        if (mTitle != null && !"".equals(mTitle)){
            builder.setContentTitle(mTitle);
        }
        if (mContent != null && !"".equals(mContent)){
            builder.setContentText(mContent);
        }
    }

    private NotificationCompat.Builder getBuilder(Context context,String channel) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // From Android N the notification joins the "group" group as a non-summary member; the
            // shared builder field is set as well as returned.
            builder = new NotificationCompat.Builder(context, channel).setGroupSummary(false).setGroup("group");
        } else {
            builder = new NotificationCompat.Builder(context, channel);
        }
        return builder;
    }

    public NotificationCompat.Builder getBuilder(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Same as the private variant but always uses the static channelId, and it also
            // replaces the shared builder.
            builder = new NotificationCompat.Builder(context, channelId).setGroupSummary(false).setGroup("group");
        } else {
            builder = new NotificationCompat.Builder(context, channelId);
        }
        return builder;
    }

    private void getNotificationManagerCompat() {
        notificationManagerCompat = NotificationManagerCompat.from(getApplicationContext());
    }

    private void getNotificationManager() {
        // On Android O and later, the channel "channel_name" is registered at default importance
        // on each call; registering it again keeps the channel's existing importance.
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId,"channel_name",NotificationManager.IMPORTANCE_DEFAULT);
            notificationManager.createNotificationChannel(channel);
        }
    }

    public NotificationManager getManager() {
        // Stays null until a post or cancel has run on Android O or later.
        return notificationManager;
    }

    public NotificationCompat.Builder getBuilder() {
        return builder;
    }
}
