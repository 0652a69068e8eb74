/*
 * Registers the device with Xiaomi push and sends push tokens to the server. registerPush starts
 * the SDK and routes its log lines to Logcat under the tag "push". When registration succeeds, the
 * receiver calls registerToServer with a token type, which updates the static TOKEN_TYPE and
 * starts TokenRegisterService. TOKEN_TYPE is shared state that later registrations and
 * unRegisterWithUID read. forceRegisterToServer sends the cached Xiaomi token again with force
 * set.
 */
package com.caldebex.photon.push;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.xiaomi.channel.commonutils.logger.LoggerInterface;
import com.xiaomi.mipush.sdk.Logger;
import com.xiaomi.mipush.sdk.MiPushClient;

/**
 * 手机推送消息管理
 */

public class PushClientManager {

    public static final String APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String APP_KEY = "YOUR_MIPUSH_APP_KEY";

    /**
     * These values match the push type constants in MessageClientManager.
     */
    public static final int MI_PUSH_TOKEN_TYPE = 3;
    public static final int HUAWEI_PUSH_TOKEN_TYPE = 4;
    public static final int FIREBASH_PUSH_TOKEN_TYPE = 2;

    /**
     * 默认采用小米
     */
    public static int TOKEN_TYPE = MI_PUSH_TOKEN_TYPE;

    /**
     * 构建Token 的存储Key
     */
    public static String buildCacheTokenKey(int tokenType, String userName) {
        // Token type 3 and user "user1" give "DEVICE_TOKEN_3_user1".
        return "DEVICE_TOKEN_" + tokenType + "_" + userName;
    }

    /**
     * 注册小米推送并设置日志输出
     */
    public static void registerPush(Context app) {

        //注册小米推送
        MiPushClient.registerPush(app, APP_ID, APP_KEY);

        //开启log输出
        Logger.setLogger(app, new LoggerInterface() {

            @Override
            public void setTag(String tag) {
                // ignore
            }

            @Override
            public void log(String content, Throwable t) {
                Log.d("push", content,t);
            }

            @Override
            public void log(String content) {
                Log.d("push", content);
            }
        });
    }

    public static void registerToServer(Context context, String token, boolean force) {
        // A null or empty token starts no service.
        if (!TextUtils.isEmpty(token)) {
            TokenRegisterService.startService(context, token, TOKEN_TYPE, force);
        }
    }

    public static void registerToServer(Context context, int tokenType, String token) {
        // TOKEN_TYPE is set before delegating because the other overload reads it when starting
        // the service.
        TOKEN_TYPE = tokenType;
        registerToServer(context, token, false);
    }

    public static void forceRegisterToServer(Context context, String type) {

        LogUtils.d("设备当前类型:",type);
        // The type argument is only logged; TOKEN_TYPE is set to Xiaomi just before, so the key
        // read is always mipush_token, the key the receiver writes.
        TOKEN_TYPE = MI_PUSH_TOKEN_TYPE;
        String cachedToken = SPUtils.getInstance().getString(TOKEN_TYPE == MI_PUSH_TOKEN_TYPE ? "mipush_token" : "firebase_token");
        registerToServer(context, cachedToken, true);
    }

    public static void unRegisterWithUID(Context context, String username) {
        // Removes the entry keyed by the current TOKEN_TYPE and this user name; entries stored
        // under another type stay.
        SPUtils.getInstance().remove(buildCacheTokenKey(TOKEN_TYPE, username));
    }
}
