/*
 * Brings HomeActivity forward on its discover page, with getHost reporting discover.main.
 * generateIntent marks the intent with flag=true and page=2. If the link carries a numeric type
 * parameter, it also posts a DiscoverTypeEvent on the default EventBus before returning, so the
 * event goes out while the intent is built rather than when the activity starts.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.caldebex.photon.event.DiscoverTypeEvent;
import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.activity.HomeActivity;

import org.simple.eventbus.EventBus;

/**
 * 发现主页
 */

public class DiscoverJumper extends BaseJumper {
    public static final String HOST = "discover.main";
    public static final String EXTRA_FLAG = "flag";
    public static final String EXTRA_PAGE = "page";
    private static final String EXTRA_TYPE = "type";

    public DiscoverJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        Intent intent = new Intent(context, HomeActivity.class);
        // CLEAR_TOP removes activities above an existing HomeActivity in the task instead of
        // stacking another copy on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra(EXTRA_FLAG, true);
        intent.putExtra(EXTRA_PAGE, 2);
        String type = mUri.getQueryParameter(EXTRA_TYPE);
        if (type != null && !TextUtils.isEmpty(type)) {
            try {
                int discoverType = Integer.parseInt(type);
                // Posted as a plain, non-sticky event, so only subscribers registered at this
                // moment receive it.
                EventBus.getDefault().post(new DiscoverTypeEvent(discoverType));
            } catch (Exception e) {
                // A non-numeric type such as "abc" makes parseInt throw; the event is skipped but
                // the intent is still returned.
                e.printStackTrace();
            }
        }
        return intent;
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
