// Stand-in for the Xiaomi push SDK (MiPush_SDK_Client jar), a vendor download that is not served here: the base of the
// app's push receiver. It gets the command results that MiPushClient's stand-in broadcasts (the only sender here) and
// hands them to onReceiveRegisterResult and onCommandResult, as the SDK does.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collections;

public abstract class PushMessageReceiver extends BroadcastReceiver {
    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    private static final String EXTRA_COMMAND = "command";
    private static final String EXTRA_ARGUMENTS = "command_arguments";
    private static final String EXTRA_RESULT_CODE = "result_code";

    /** A successful result of the command with one argument, put on the intent. */
    static Intent commandResult(Intent intent, String command, String argument) {
        return intent.putExtra(EXTRA_COMMAND, command)
                .putStringArrayListExtra(EXTRA_ARGUMENTS, new ArrayList<>(Collections.singletonList(argument)))
                .putExtra(EXTRA_RESULT_CODE, 0L);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ACTION_RECEIVE_MESSAGE.equals(intent.getAction()) || !intent.hasExtra(EXTRA_COMMAND)) {
            return;
        }
        MiPushCommandMessage message = new MiPushCommandMessage(intent.getStringExtra(EXTRA_COMMAND),
                intent.getStringArrayListExtra(EXTRA_ARGUMENTS), intent.getLongExtra(EXTRA_RESULT_CODE, -1L));
        if ("register".equals(message.getCommand())) {
            onReceiveRegisterResult(context, message);
        }
        // Only command results arrive here, so onReceivePassThroughMessage,
        // onNotificationMessageClicked, onNotificationMessageArrived and onRequirePermissions are
        // never called, unlike the SDK's receiver, which also dispatches pushed messages.
        onCommandResult(context, message);
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
