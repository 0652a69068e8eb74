/*
 * Opens the circle detail screen from either an isPxBeeScheme link with host circle.detail or a
 * web link on the site's host under /group/, /en/group/ or /zh/group/. isSupport matches the link
 * first. generateIntent then takes the group name from it: the last path segment for web links, or
 * the group_name query parameter otherwise. That name goes to CircleDetailActivity's intent
 * factory.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.activity.CircleDetailActivity;

import java.util.List;

/**
 * 圈子详情的跳转
 */

public class CircleDetailJumper extends BaseJumper {
    private static final String HOST = "circle.detail";
    private static final String PATH = "/group/";
    private static final String PATH_ZH = "/zh" + PATH;
    private static final String PATH_EN = "/en" + PATH;
    public static final String NAME = "group_name";

    public CircleDetailJumper(String action) {
        super(action);
    }


    @Override
    public Intent generateIntent(Context context) {
        return CircleDetailActivity.generateIntent(context, getGroupName(mUri), "CircleHandle");
    }

    private String getGroupName(Uri uri) {
        if (isHttpScheme()) {
            List<String> pathSegments = mUri.getPathSegments();
            String groupName = null;
            if (pathSegments != null && pathSegments.size() > 0) {
                groupName = pathSegments.get(pathSegments.size() - 1);
            }
            return groupName;
        } else {
            // Returns null when the parameter is absent, and that null is passed on to the
            // activity unchanged.
            return uri.getQueryParameter(NAME);
        }
    }

    @Override
    public boolean isSupport() {
        if (isPxBeeScheme()) {
            String host = mUri.getHost();
            if (HOST.equals(host)) {
                return true;
            }
        }

        if (isHttpScheme()) {
            String host = mUri.getHost();
            String path = mUri.getPath();
            // The expected host comes from parsing a fixed URL, so only that exact host, with its
            // www, matches, and other subdomains fail.
            String testHost = Uri.parse("https://www.photo-site.example/").getHost();
            if (testHost.equals(host) && !TextUtils.isEmpty(path)) {
                // Prefix match: /en/group/abc passes, while /groups/abc fails because it does not
                // start with "/group/".
                return path.startsWith(PATH) || path.startsWith(PATH_EN) || path.startsWith(PATH_ZH);
            }
        }
        return false;
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
