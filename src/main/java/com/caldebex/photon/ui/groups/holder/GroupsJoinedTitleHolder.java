/*
 * Holds a static title row that binds no data and keeps no state.
 */
package com.caldebex.photon.ui.groups.holder;

import android.view.View;

import com.chad.library.adapter.base.BaseViewHolder;

public class GroupsJoinedTitleHolder extends BaseViewHolder {

    public GroupsJoinedTitleHolder(View view) {
        super(view);
    }
}
