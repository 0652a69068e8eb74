/*
 * Holds process-wide Weibo SDK state: one share handler bound to an activity, plus one SSO handler
 * and auth listener. register must be called with an activity before share or
 * registerShareCallBack have any effect, since both skip silently while the share handler is null.
 * For login, registerAuthCallBack stores the SSO handler and listener that auth then uses, and
 * unRegisterAuthCallBack clears them.
 */
package com.caldebex.photon.ui.account.share;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.R;
import com.caldebex.photon.utils.PixbeToastUtils;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.api.WeiboMultiMessage;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.sso.SsoHandler;
import com.sina.weibo.sdk.share.WbShareCallback;
import com.sina.weibo.sdk.share.WbShareHandler;

/**
 * 新浪微博分享与授权统一管理
 */

public class WeiboManager {
    private static final String KEY = "YOUR_WEIBO_APP_KEY";
    private static final String REDIRECT_URL = "https://api.weibo.com/oauth2/default.html";
    private static final String SCOPE = "email,direct_messages_read,direct_messages_write," + "friendships_groups_read,friendships_groups_write,statuses_to_me_read," + "follow_app_official_microblog," + "invitation_write";

    /**
     * Created once from the first caller's context; later calls return it and ignore their
     * argument.
     */
    private static WeiboManager INSTANCE;
    private Context mContext;
    private SsoHandler mSsoHandler;

    private WbShareHandler mShareHandler;
    private WbAuthListener mCallback;

    private WeiboManager(Context context) {
        // Keeps the application context so the singleton doesn't hold on to the activity it was
        // first created from.
        mContext = context.getApplicationContext();
    }

    public static WeiboManager getInstance(Context context) {
        if (INSTANCE == null) {
            synchronized (WeiboManager.class) {
                if (INSTANCE == null) {
                    INSTANCE = new WeiboManager(context);
                }
            }
        }
        return INSTANCE;
    }

    public void init() {
        // Registers the app key, redirect URL and scopes with the SDK; register calls this before
        // creating a share handler.
        WbSdk.install(mContext, new AuthInfo(mContext, KEY, REDIRECT_URL, SCOPE));
    }

    public void register(Activity activity) {
        init();
        // Replaces any previous handler, so shares run through the most recently registered
        // activity.
        mShareHandler = new WbShareHandler(activity);
        mShareHandler.registerApp();
        // ARGB colour with full alpha, used for the SDK's progress indicator.
        mShareHandler.setProgressColor(0xff33b5e5);
    }

    public void share(WeiboMultiMessage message) {
        if (mShareHandler != null) {
            // 未安装微博客户端时仅提示
            if (!mShareHandler.isWbAppInstalled()) {
                PixbeToastUtils.showShort(mContext.getString(R.string.weibo_not_install));
            } else {
                mShareHandler.shareMessage(message, false);
            }
        }
    }

    /**
     * Passes a returned share intent to the handler so the callback receives the result; does
     * nothing before register.
     */
    public void registerShareCallBack(Intent intent, WbShareCallback callback) {
        if (mShareHandler != null) {
            mShareHandler.doResultIntent(intent, callback);
        }
    }

    public void registerAuthCallBack(Activity activity, WbAuthListener callback) {
        mSsoHandler = new SsoHandler(activity);
        mCallback = callback;
    }

    public void unRegisterAuthCallBack() {
        mSsoHandler = null;
        mCallback = null;
    }

    public void auth(Activity activity) {
        // Falls back to a handler for the given activity when none was registered, but
        // authorization still needs a listener from registerAuthCallBack.
        if (mSsoHandler == null && activity != null) {
            mSsoHandler = new SsoHandler(activity);
        }
        if (mSsoHandler != null && mCallback != null) {
            mSsoHandler.authorize(mCallback);
        }
    }

    public SsoHandler getSsoHandler() {
        return mSsoHandler;
    }
}
