/*
 * Carries session change events within the app through LocalBroadcastManager. Senders call one of
 * the static sendByTarget methods, which for an open event first make the session active and
 * record the token refresh, then broadcast it. A subclass registered with registerReceiver gets
 * the intent in onReceive, which passes it on through the onSessionChanged hooks it overrides.
 */
package com.caldebex.photon.app.session;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.utils.AccountPreferenceUtils;

/**
 * 监听session改变的广播
 * 其有效范围只在本应用内，不会对其他应用产生作用
 */
public abstract class SessionChangedReceiver extends BroadcastReceiver {
    // 自定义广播
    private static final String ACTION = "com.caldebex.photon.account.SESSION_CHANGED";
    /**
     * Intent extra keys, shared by the senders and onReceive, so both sides must use these same
     * constants.
     */
    private static final String EXTRA_SESSION = "extra_session";
    private static final String EXTRA_TYPE = "extra_type";
    private static final String EXTRA_FROM_TYPE = "login_From_type";

    /**
     * Type codes travel as the int extra; TYPE_OPEN is also what onReceive assumes when the extra
     * is missing.
     */
    public static final int TYPE_OPEN = 0; // 打开新的session
    public static final int TYPE_CLOSE = 1; // 关闭当前的session
    public static final int TYPE_REFRESH = 2; // 刷新session
    public static final int TYPE_OFFLINE = 3; // 已处于离线状态
    public static final int TYPE_USER_INFO = 4; //用户信息
    public static final int TYPE_EXPIRE = 5; //授权过期

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ACTION.equals(intent.getAction())) {
            int currentType = intent.getIntExtra(EXTRA_TYPE, TYPE_OPEN);
            Session coursorSession = (Session) intent.getSerializableExtra(EXTRA_SESSION);
            onSessionChanged(coursorSession, currentType);
            // Both hooks run for every matching intent, so a subclass overriding both is called
            // twice per event; fromtype is null when the two-argument sendByTarget sent it.
            onSessionChanged(coursorSession, currentType, intent.getStringExtra(EXTRA_FROM_TYPE));
        }
    }

    public static void sendByTarget(Context context, Session session, int type) {
        // The session is made active before broadcasting, so receivers reading Session already see
        // the new one.
        if (type == TYPE_OPEN) {
            Session.setActiveSession(session);
            AccountPreferenceUtils.refreshTokenSuccess(context);
        }
        Intent intent = new Intent(ACTION);
        intent.putExtra(EXTRA_SESSION, session);
        intent.putExtra(EXTRA_TYPE, type);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * Same as the overload above, plus the fromtype string delivered to the three-argument hook.
     */
    public static void sendByTarget(Context context, Session session, int type, String fromtype) {
        if (type == TYPE_OPEN) {
            Session.setActiveSession(session);
            AccountPreferenceUtils.refreshTokenSuccess(context);
        }
        Intent intent = new Intent(ACTION);
        intent.putExtra(EXTRA_SESSION, session);
        intent.putExtra(EXTRA_FROM_TYPE, fromtype);
        intent.putExtra(EXTRA_TYPE, type);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 注册监听广播
     */
    public void registerReceiver(Context context) {
        IntentFilter filter = new IntentFilter(ACTION);
        // Only intents with ACTION reach this receiver; each call should be matched by
        // unRegisterReceiver with the same receiver.
        LocalBroadcastManager.getInstance(context).registerReceiver(this, filter);
    }

    public void unRegisterReceiver(Context context) {
        LocalBroadcastManager.getInstance(context).unregisterReceiver(this);
    }

    public static String getActionBroadCast() {
        return ACTION;
    }

    public void onSessionChanged(Session cursorSession, int type) {
    }

    public void onSessionChanged(Session cursorSession, int type, String fromtype) {
    }
}
