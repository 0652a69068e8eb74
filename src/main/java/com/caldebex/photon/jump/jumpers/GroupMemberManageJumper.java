/*
 * Opens GroupApplyDealAct for the host group.member.manage, copying the link's groupName query
 * parameter into an extra under the same key.
 */
package com.caldebex.photon.jump.jumpers;

import android.content.Context;
import android.content.Intent;

import com.caldebex.photon.jump.BaseJumper;
import com.caldebex.photon.ui.groups.GroupApplyDealAct;

public class GroupMemberManageJumper extends BaseJumper {

    private static final String HOST = "group.member.manage";
    public static final String GROUP_NAME = "groupName";

    public GroupMemberManageJumper(String action) {
        super(action);
    }

    @Override
    public Intent generateIntent(Context context) {
        String groupName = mUri.getQueryParameter(GROUP_NAME);
        Intent intent = new Intent(context, GroupApplyDealAct.class);
        // A missing groupName is not rejected: the extra is put with a null value and the intent
        // is still returned.
        intent.putExtra(GROUP_NAME, groupName);
        return intent;
    }

    @Override
    protected String getHost() {
        return HOST;
    }

}
