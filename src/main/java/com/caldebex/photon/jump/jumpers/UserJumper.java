/*
 * Routes links to a user's home page. Two forms are accepted: the app's homePage.main URI with
 * account and tab query parameters, or an http link on one fixed web host whose path starts with
 * /user/, /en/user/ or /zh/user/. isSupport decides whether a URI belongs here. generateIntent
 * then extracts the account, sending the owner of the current session to MyHomePageActivity and
 * everyone else to GuestHomePageActivity.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.model.bean.token.Session;
import com.caldebex.photon.ui.account.homepage.GuestHomePageActivity;
import com.caldebex.photon.ui.account.homepage.MyHomePageActivity;

import java.util.List;

public class UserJumper extends BaseJumper {
    private static final String HOST = "homePage.main";

    private static final String PATH = "/user/";

    private static final String PATH_EN = "/en/user/";

    private static final String PATH_ZH = "/zh/user/";

    public UserJumper(String uriStr) {
        super(uriStr);
    }

    @Override
    public boolean isSupport() {
        // Custom-scheme links are matched by host alone, so their path and query are not checked
        // here.
        if (isPxBeeScheme() && HOST.equals(mUri.getHost())) {
            return true;
        }

        if (isHttpScheme()) {
            String host = mUri.getHost();
            String path = mUri.getPath();
            Uri uri = Uri.parse("https://www.appsite.example/");
            // Only the host of the parsed site address is compared with the link's host; the site
            // address's scheme and path play no part.
            boolean isTargetHost = uri.getHost().equals(host);
            if (isTargetHost && !TextUtils.isEmpty(path)) {
                // 必须获取路径符合要求才可启动对应页面
                if (path.startsWith(PATH) || path.startsWith(PATH_EN) || path.startsWith(PATH_ZH)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public Intent generateIntent(Context context) {
        String account = null;
        String tab = "0";
        if (isHttpScheme()) {
            List<String> pathSegments = mUri.getPathSegments();
            if (pathSegments != null && pathSegments.size() > 0) {
                // The last path segment is taken as the account, so /en/user/abc yields abc; tab
                // keeps its value of 0 for web links.
                account = pathSegments.get(pathSegments.size() - 1);
            }
        } else {
            account = mUri.getQueryParameter("account");
            tab = mUri.getQueryParameter("tab");
        }
        // A custom-scheme link without a tab parameter gets null from getQueryParameter, which is
        // reset here to 0 before the parse below.
        if (tab == null) {
            tab = "0";
        }
        if (Session.isOwnerUser(account)) {
            return MyHomePageActivity.genIntent(context, Integer.parseInt(tab), 2);
        }
        return GuestHomePageActivity.genIntent(context, account, null, null, null);
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
