/*
 * Maps the host operate.group.recommend.list to GroupPreferenceActivity. generateIntent returns a
 * plain explicit intent and reads nothing from the link's path or query.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.groups.GroupPreferenceActivity;

public class GroupPreferenceJumper extends BaseJumper {

    private static final String HOST = "operate.group.recommend.list";

    public GroupPreferenceJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        return new Intent(context, GroupPreferenceActivity.class);
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
