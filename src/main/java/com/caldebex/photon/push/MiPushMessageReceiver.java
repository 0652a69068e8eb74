/*
 * Handles callbacks from the Xiaomi push SDK. When a notification arrives, its content JSON is
 * parsed into a NotifyMessage, wrapped by message type into a MessageInfo and passed as JSON to
 * MsgInfoManager. On a click, NavigatorActivity opens with the intent_uri extra run through
 * buildPushUri, and all notifications are cleared. A successful register result caches the token
 * and hands it to PushClientManager.registerToServer. The m-prefixed fields record the topic,
 * alias, account, registration id and accept times reported by callbacks.
 */
package com.caldebex.photon.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldebex.photon.model.bean.NotifyMessage;
import com.caldebex.photon.ui.account.message.MsgInfoManager;
import com.caldebex.photon.ui.account.message.pojo.BaseMessage;
import com.caldebex.photon.ui.account.message.pojo.FansMessage;
import com.caldebex.photon.ui.account.message.pojo.MessageInfo;
import com.caldebex.photon.ui.account.message.pojo.PostsMessage;
import com.caldebex.photon.ui.activity.NavigatorActivity;
import com.caldebex.photon.utils.PixgramUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;
import java.util.Map;

/**
 * 小米推送消息接收器。
 * 离线通知的消息由SDK自动弹出通知栏，透传消息回调到PushMessageReceiver由App自行处理。
 */
public class MiPushMessageReceiver extends PushMessageReceiver {
    public static final String TAG = "MiPushMessageReceiver";

    private String mRegId;

    private String mTopic;
    private String mAlias;
    private String mUserAccount;
    private String mStartTime;
    private String mEndTime;
    private String mMessage;
    /**
     * -1 marks that no command result has been recorded.
     */
    private long mResultCode = -1L;
    private String mReason;
    private String mCommand;

    @Override
    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
        LogUtils.e("onReceivePassThroughMessage");
    }

    /**
     * 用户点击通知时回调
     */
    @Override
    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
        LogUtils.iTag(TAG, "message was clicked:" + message.getContent());
        Map<String, String> extra = message.getExtra();
        // Without an intent_uri extra the target stays empty, and buildPushUri decides where that
        // leads.
        String targetUri = "";
        if (extra != null && extra.get("intent_uri") != null) {
            targetUri = extra.get("intent_uri");
        }

        Intent intent = new Intent(context, NavigatorActivity.class);
        // NEW_TASK is needed because the activity is started from a receiver context, not from an
        // activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(PixgramUtils.buildPushUri(Uri.parse(targetUri)));
        context.startActivity(intent);

        // Only the first non-empty value of topic, alias and user account is recorded, in that
        // order; a message with both a topic and an alias stores only the topic.
        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }

        // Clears every notification of the app, not just the one clicked.
        MessageClientManager.clearAllNotification(context);
    }

    /**
     * 在用户设备准备展示该通知时回调
     */
    @Override
    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
        LogUtils.e("onNotificationMessageArrived");
        // parseMsgInfo reads the payload from mMessage rather than taking a parameter, so this
        // assignment must come first.
        mMessage = message.getContent();
        LogUtils.e("小米", mMessage);
        parseMsgInfo(context);

        if (!TextUtils.isEmpty(message.getTopic())) {
            mTopic = message.getTopic();
        } else if (!TextUtils.isEmpty(message.getAlias())) {
            mAlias = message.getAlias();
        } else if (!TextUtils.isEmpty(message.getUserAccount())) {
            mUserAccount = message.getUserAccount();
        }
    }

    /**
     * Maps the message type to a bean: 0 to PostsMessage, 2 to FansMessage and 1 to BaseMessage,
     * each holding only the creation time and id. Any other type, such as 3, leaves msgInfo null,
     * and nothing is sent on.
     */
    private void parseMsgInfo(Context context) {
        Gson gson = new GsonBuilder().create();
        NotifyMessage nMsg = gson.fromJson(mMessage, NotifyMessage.class);
        MessageInfo msgInfo = null;
        if (nMsg.getMessageType() == 0) {
            PostsMessage info = new PostsMessage();
            info.setCreateTime(nMsg.getCreateTime());
            info.setId(nMsg.getMessageId());
            // Gson serializes a bean to a JSON object, so the cast of the tree holds.
            JsonObject obj = (JsonObject) gson.toJsonTree(info, PostsMessage.class);
            msgInfo = genMessageInfo(nMsg, obj);
        } else if (nMsg.getMessageType() == 2) {
            // Fan messages also record their creation time as the latest fans timestamp before
            // being wrapped.
            MsgInfoManager.getInstance(context).persistLatestFansTimestamp(nMsg.getCreateTime(), false);
            FansMessage info = new FansMessage();
            info.setCreateTime(nMsg.getCreateTime());
            info.setId(nMsg.getMessageId());
            JsonObject obj = (JsonObject) gson.toJsonTree(info, FansMessage.class);
            msgInfo = genMessageInfo(nMsg, obj);
        } else if (nMsg.getMessageType() == 1) {
            BaseMessage info = new BaseMessage();
            info.setCreateTime(nMsg.getCreateTime());
            info.setId(nMsg.getMessageId());
            JsonObject obj = (JsonObject) gson.toJsonTree(info, BaseMessage.class);
            msgInfo = genMessageInfo(nMsg, obj);
        }

        if (msgInfo != null) {
            // MsgInfoManager takes JSON, so the built MessageInfo is serialized again before being
            // handed over.
            String json = gson.toJson(msgInfo, MessageInfo.class);
            MsgInfoManager.getInstance(context).parseMsgInfo(json);
        }
    }

    /**
     * Copies the id, type and creation time from the notify message and nests the type-specific
     * JSON as the payload.
     */
    private MessageInfo genMessageInfo(NotifyMessage nMsg, JsonObject info) {
        MessageInfo.MessageInfoBuilder builder = new MessageInfo.MessageInfoBuilder();
        builder.putMessageId(nMsg.getMessageId());
        builder.putMsgType(nMsg.getMessageType());
        builder.putCreateTime(nMsg.getCreateTime());
        builder.putMsgInfo(info);
        return builder.builder();
    }

    @Override
    public void onCommandResult(Context context, MiPushCommandMessage message) {
        LogUtils.e("onCommandResult " + mRegId);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        String cmdArg1 = null;
        String cmdArg2 = null;

        // The argument list may be null or short, and any missing argument stays null.
        if (arguments != null && arguments.size() > 0) {
            cmdArg1 = arguments.get(0);
        }
        if (arguments != null && arguments.size() > 1) {
            cmdArg2 = arguments.get(1);
        }

        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
                LogUtils.e("onCommandResult " + mRegId);
            }
        } else if ("set-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("unset-alias".equals(command)) {
            if (message.getResultCode() == 0L) {
                mAlias = cmdArg1;
            }
        } else if ("subscribe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("unsubscibe-topic".equals(command)) {
            if (message.getResultCode() == 0L) {
                mTopic = cmdArg1;
            }
        } else if ("accept-time".equals(command)) {
            if (message.getResultCode() == 0L) {
                mStartTime = cmdArg1;
                mEndTime = cmdArg2;
            }
        }
    }

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Missing arguments become null here in the same way as in onCommandResult.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
        String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);

        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                LogUtils.e("onReceiveRegisterResult " + cmdArg1);
                // Cached under mipush_token, the key that PushClientManager.forceRegisterToServer
                // reads back to send the token again.
                SPUtils.getInstance().put("mipush_token", cmdArg1);
                //注册服务器
                PushClientManager.registerToServer(context, PushClientManager.MI_PUSH_TOKEN_TYPE, cmdArg1);
            }
        }
    }

    @Override
    public void onRequirePermissions(Context context, String[] needPermissions) {
        super.onRequirePermissions(context, needPermissions);
        LogUtils.eTag(TAG, "onRequirePermissions is called. need permission" + arrayToString(needPermissions));
        PermissionUtils.permission("android.permission-group.STORAGE","android.permission-group.PHONE")
                .request();
    }

    /**
     * 将权限列表转为String
     */
    public String arrayToString(String[] permissions) {
        String result = " ";
        for (String permission : permissions) {
            result += permission + " ";
        }
        return result;
    }
}
