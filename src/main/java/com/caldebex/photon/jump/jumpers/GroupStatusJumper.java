/*
 * Handles the circle.create.status host by opening DetailActivity for the group named in the
 * group_name query parameter. The name is passed to DetailActivity's intent factory with a fixed
 * second argument of 1.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.activity.DetailActivity;

public class GroupStatusJumper extends BaseJumper {

    private final String HOST = "circle.create.status";

    private final String PARAMS = "group_name";

    public GroupStatusJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        String groupName = mUri.getQueryParameter(PARAMS);
        if (!TextUtils.isEmpty(groupName)) {
            return DetailActivity.genIntent(context, groupName, 1);
        }
        // Returns null, and so no navigation, when group_name is absent or empty.
        return null;
    }

    @Override
    protected String getHost() {
        return HOST;
    }

}
