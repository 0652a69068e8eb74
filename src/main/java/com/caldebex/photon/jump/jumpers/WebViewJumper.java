/*
 * Turns a webview URI into an Intent for WebViewActivity, copying the target url and the optional
 * sharing, image, poster, course and banner parameters into named extras. generateIntent first
 * checks the needLogin parameter: when it is 1 and no session is open, it starts the sign-in flow
 * instead and returns null, so callers must handle a null Intent. buildIntent does the parameter
 * mapping and also returns null when the url parameter is absent.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.caldebex.photon.helper.LoginHelper;
import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.webview.WebViewActivity;

public class WebViewJumper extends BaseJumper {

    public static final String HOST = "webview";

    /**
     * These are the query keys read from the URI. Several are renamed on their way into the
     * Intent, such as imgUrl to extra_img_url and shareEventId to shareeventid.
     */
    static final String PARAM_URL = "url";

    static final String NEED_LOGIN = "needLogin";
    public static final String PARAMS_CANSHARE = "canShare";
    private static final String PARAMS_SHARE_TYPE = "shareType";
    public static final String PARAMS_IMG_URL = "imgUrl";
    /**
     * 小程序分享图片
     */
    public static final String PARAMS_IMG_URL_MINI_PROGRAM = "_params_img_url_mini_program";
    /**
     * 分享海报地址
     */
    public static final String PARAMS_POST_URL = "posterUrl";
    /**
     * 课堂地址
     */
    public static final String PARAMS_COURSE_URL = "courseUrl";
    /**
     * 可分享课堂ID
     */
    public static final String PARAMS_COURSE_ID = "shareEventId";

    public WebViewJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    protected String getHost() {
        return HOST;
    }

    @Override
    public Intent generateIntent(Context context) {
        String isNeedLogin = mUri.getQueryParameter(NEED_LOGIN);
        // Only a numeric needLogin of exactly 1 demands a session; an absent or empty value, or 0,
        // goes straight to buildIntent.
        if (!TextUtils.isEmpty(isNeedLogin) && Integer.parseInt(isNeedLogin) == 1) {
            if (Session.isSessionOpend()) {
                return buildIntent(context);
            } else {
                try {
                    // The cast needs the caller's context to be a FragmentActivity. Any failure
                    // here, including a ClassCastException from another Context type, is caught
                    // and printed, so the method still returns null.
                    LoginHelper.launchSignIn((FragmentActivity) context);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Null here means the login requirement stopped the jump, whether or not the sign-in
            // screen could be shown.
            return null;
        } else {
            return buildIntent(context);
        }
    }

    private Intent buildIntent(Context context) {
        String link = mUri.getQueryParameter(PARAM_URL);
        String paramsCanshare = mUri.getQueryParameter(PARAMS_CANSHARE);
        String paramsShareType = mUri.getQueryParameter(PARAMS_SHARE_TYPE);
        String paramsImgUrl = mUri.getQueryParameter(PARAMS_IMG_URL);
        String miniProgramImgUrl = mUri.getQueryParameter(PARAMS_IMG_URL_MINI_PROGRAM);
        String postUrl = mUri.getQueryParameter(PARAMS_POST_URL);
        String courseUrl = mUri.getQueryParameter(PARAMS_COURSE_URL);
        String courseId = mUri.getQueryParameter(PARAMS_COURSE_ID);

        // Without a url there is nothing to load, so no Intent is built even when other parameters
        // are present.
        if (link == null) {
            return null;
        }
        if(!link.startsWith("http://") && !link.startsWith("https://")) {
            link = "http://" + link;
        }
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("extra_link_url", link);
        if (!TextUtils.isEmpty(paramsCanshare)) {
            boolean canShare;
            try {
                // Any value other than a number equal to 1, such as true or yes, yields false. The
                // extra is still written whenever canShare is present.
                canShare = Integer.parseInt(paramsCanshare) == 1;
            } catch (Exception e) {
                canShare = false;
            }

            intent.putExtra("extra_show_share_btn", canShare);
        }
        if (!TextUtils.isEmpty(paramsShareType)) {
            // shareType is stored as an int extra, so it must be numeric.
            intent.putExtra("extra_share_type", Integer.parseInt(paramsShareType));
        }
        if (!TextUtils.isEmpty(paramsImgUrl)) {
            intent.putExtra("extra_img_url", paramsImgUrl);
        }
        if (!TextUtils.isEmpty(miniProgramImgUrl)) {
            intent.putExtra("_extra_img_url_mini_program", miniProgramImgUrl);
        }
        if (!TextUtils.isEmpty(postUrl)) {
            intent.putExtra("posterUrl", postUrl);
        }
        if (!TextUtils.isEmpty(courseUrl)) {
            intent.putExtra("courseUrl", courseUrl);
        }
        if (!TextUtils.isEmpty(courseId)) {
            intent.putExtra("shareeventid", courseId);
        }
        // bannerId is read here rather than with the other parameters, but it is likewise
        // forwarded only when non-empty.
        String bannerId = mUri.getQueryParameter("bannerId");
        if (!TextUtils.isEmpty(bannerId)) {
            intent.putExtra("extra_banner_id", bannerId);
        }
        return intent;
    }
}
