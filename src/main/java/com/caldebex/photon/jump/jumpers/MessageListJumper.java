/*
 * Routes privateMessage.list links to the message center for signed-in users, and falls back to
 * SplashActivity in every other case. The message type comes from the messageType query parameter
 * and is remapped before MessageCenterActivity.genIntentByPush builds the intent.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.blankj.utilcode.util.LogUtils;
import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.message.MessageCenterActivity;
import com.caldebex.photon.ui.activity.SplashActivity;

public class MessageListJumper extends BaseJumper {

    private static final String HOST = "privateMessage.list";
    public static final String PARAM_MESSAGE_TYPE = "messageType";

    public MessageListJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        // This default is kept when there is no session, when messageType is missing or reads as
        // false, or when parsing throws.
        Intent intent = new Intent(context, SplashActivity.class);

        if (Session.isSessionOpend()) {
            // getBooleanQueryParameter returns true unless the value is "false" or "0", ignoring
            // case. So ?messageType=0 falls back to SplashActivity, while ?messageType=4 enters
            // this branch.
            if (mUri.getBooleanQueryParameter(PARAM_MESSAGE_TYPE, false)) {
                try {
                    String messageType = mUri.getQueryParameter(PARAM_MESSAGE_TYPE);
                    // An empty value still passes the boolean check above, so ?messageType=
                    // reaches this line and becomes type 1. A non-numeric value throws and keeps
                    // the splash intent.
                    int type = Integer.parseInt((messageType == null || TextUtils.isEmpty(messageType)) ? "1" : messageType);

                    switch (type) {
                        // 4 is folded into 1 and 5 stays 5; any other number, such as 2, passes
                        // through unchanged.
                        case 4: type = 1;break;
                        case 5: type = 5;break;
                        default:break;
                    }

                    LogUtils.e("MessageListJumper", "messageType = " + type);
                    intent = MessageCenterActivity.genIntentByPush(context, type);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return intent;
    }

    @Override
    protected String getHost() {
        return HOST;
    }

}
