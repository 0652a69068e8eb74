/*
 * Binds interest-group search results through the shared GroupsViewHolder. The adapter only stores
 * the listeners and keyword set on it, and passes them to each holder on every bind. The holder
 * does the drawing and keyword handling.
 */
package com.caldebex.photon.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.groups.GroupsListener;
import com.caldebex.photon.ui.groups.holder.GroupsViewHolder;
import com.caldebex.photon.utils.FollowListener;

public class SearchInterestGroupsAdapter extends BaseQuickAdapter<InterestGroups, GroupsViewHolder> {
    private FollowListener mFollowListener;
    private GroupsListener mGroupListener;
    private String keyWord;

    public SearchInterestGroupsAdapter() {
        super(R.layout.item_interest_groups, null);
    }

    public void setFollowListener(FollowListener followListener) {
        this.mFollowListener = followListener;
    }

    public void setGroupsListener(GroupsListener groupsListener) {
        this.mGroupListener = groupsListener;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    @Override
    protected void convert(GroupsViewHolder helper, InterestGroups item) {
        // Listeners are set on every bind so a recycled holder always carries the adapter's
        // current listeners.
        helper.setFollowListener(mFollowListener);
        helper.setGroupsListener(mGroupListener);
        helper.bindView(item, keyWord);
    }
}
