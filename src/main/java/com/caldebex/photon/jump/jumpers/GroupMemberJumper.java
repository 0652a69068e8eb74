/*
 * Opens the group member screen for the circle.member host, passing the link's group_name query
 * parameter to NewGroupMemberAct's intent factory. Links that lack the parameter produce no
 * intent.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.groups.NewGroupMemberAct;

public class GroupMemberJumper extends BaseJumper {

    private final String HOST = "circle.member";

    private final String PARAMS = "group_name";

    public GroupMemberJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        String groupName = mUri.getQueryParameter(PARAMS);
        if (!TextUtils.isEmpty(groupName)) {
            return NewGroupMemberAct.Companion.getIntent(context, groupName, "");
        }
        // Null means no navigation; a missing or empty value such as ?group_name= ends here.
        return null;
    }

    @Override
    protected String getHost() {
        return HOST;
    }
}
