/*
 * Opens HomeHotspotDetailActivity for either an isPxBeeScheme link with host hot.detail or a web
 * link on the site's host whose path is exactly /hot-detail. Before building the intent,
 * generateIntent posts a sticky HotspotDetailEvent that carries an empty list. Because the event
 * is sticky, a subscriber that registers later still receives it.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.caldebex.photon.event.HotspotDetailEvent;
import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.activity.HomeHotspotDetailActivity;

import java.util.ArrayList;

import org.simple.eventbus.EventBus;

public class HotDetailJumper extends BaseJumper {
    private static final String HOST = "hot.detail";
    private static final String PATH = "/hot-detail";

    public HotDetailJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        EventBus.getDefault().postSticky(new HotspotDetailEvent(new ArrayList<>()));
        // Every argument is fixed, so nothing from the link's path or query reaches the activity.
        return HomeHotspotDetailActivity.genIntent(context, "", 2,
                0, 0, true, "Hot", "", -1, 1 , false);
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
            String testHost = Uri.parse("https://www.photo-site.example/").getHost();
            if (testHost.equals(host) && !TextUtils.isEmpty(path)) {
                // Exact match: /hot-detail/ or /en/hot-detail fail, while /hot-detail?x=1 passes
                // because the query is not part of the path.
                return PATH.equals(path);
            }
        }

        return false;
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
