/*
 * With an open session, sends the user to WebViewActivity, passing ConfigManager's invite URL
 * under the extra extra_link_url. Without a session it starts sign-in and returns null, so the
 * caller gets no intent to start.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.config.ConfigManager;
import com.caldebex.photon.webview.WebViewActivity;

public class InviteJumper extends BaseJumper {
    private static final String HOST = "invite.main";

    public InviteJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        if (Session.isSessionOpend()) {
            Intent intent = new Intent(context, WebViewActivity.class);
            intent.putExtra("extra_link_url", ConfigManager.getInstance(context).getInviteUrl());
            return intent;
        } else {
            try {
                // The cast fails for a context that is not a FragmentActivity, such as an
                // application context. The exception is caught and only printed, so neither
                // sign-in nor navigation happens.
                LoginHelper.launchSignIn((FragmentActivity) context);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    @Override
    protected String getHost() {
        return HOST;
    }

}
