/*
 * Sends the circle.discover.main host to DisCoverGroupsActivity with a plain explicit intent.
 * Nothing from the link is read, and the host is returned inline.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.groups.DisCoverGroupsActivity;

public class GroupDiscoverJumper extends BaseJumper {

    public GroupDiscoverJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {

        return new Intent(context, DisCoverGroupsActivity.class);
    }

    @Override
    protected String getHost() {
        return "circle.discover.main";
    }

}
