/*
 * Callbacks for a tapped group row and for its join button, which also passes the row's adapter
 * position.
 */
package com.caldebex.photon.ui.search;

import com.caldebex.photon.model.bean.InterestGroups;

public interface GroupActionListener {
    void onGroupItemClick(InterestGroups data);

    void onJoinGroupClick(InterestGroups data,int position);
}
