/*
 * Multi-type list adapter for the groups screens. Each item's getItemType gives a GroupsItemType
 * code, onCreateDefViewHolder inflates a dedicated holder for that code, and convert hands the
 * holder the current listeners and keyword before binding. Listeners and the keyword are read at
 * bind time, so setting them later only affects rows bound afterwards. The static lookups find a
 * group by name, either as a top-level InterestGroups row or inside the active-group list of a
 * first UserActiveGroupInfo row. The replace methods use these lookups to swap in new data and
 * redraw only the affected row.
 */
package com.caldebex.photon.ui.groups.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldebex.photon.R;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.fragment.post.UserActiveGroupInfo;
import com.caldebex.photon.ui.groups.GroupsItemType;
import com.caldebex.photon.ui.groups.GroupsListener;
import com.caldebex.photon.ui.groups.holder.CreateGroupsTitleHolder;
import com.caldebex.photon.ui.groups.holder.GroupsJoinedTitleHolder;
import com.caldebex.photon.ui.groups.holder.GroupsPostHeaderHolder;
import com.caldebex.photon.ui.groups.holder.GroupsPostViewHolder;
import com.caldebex.photon.ui.groups.holder.GroupsViewHolder;
import com.caldebex.photon.ui.groups.holder.PopularGroupsTitleHolder;
import com.caldebex.photon.ui.groups.item.GroupsPostHeaderItem;
import com.caldebex.photon.utils.FollowListener;

import java.util.List;

public class GroupsAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    private FollowListener mFollowListener;
    private GroupsListener mGroupsListener;
    private String keyWord;

    public GroupsAdapter() {
        // Starts with no items; data is supplied later through the base adapter.
        super(null);
    }

    public void setFollowListener(FollowListener followListener) {
        this.mFollowListener = followListener;
    }

    public void setGroupsListener(GroupsListener listener) {
        this.mGroupsListener = listener;
    }

    public void setKeyWord(String keyWord) {
        this.keyWord = keyWord;
    }

    /**
     * Returns the first post-header row, or null if there is none. The cast assumes only
     * GroupsPostHeaderItem reports that type code.
     */
    public GroupsPostHeaderItem findPostHeaderItem() {
        for (MultiItemEntity item : mData) {
            if (item.getItemType() == GroupsItemType.GROUPS_POST_HEADER) {
                return (GroupsPostHeaderItem) item;
            }
        }
        return null;
    }

    public void replaceGroupInfo(InterestGroups groups) {
        if (groups == null)
            return;
        // Names are compared with TextUtils.equals, so a null name matches a row whose name is
        // also null, and only the first match is replaced.
        int groupIndex = findGroupInfoByGroupName(mData, groups.getGroupName());
        if (groupIndex != -1) {
            // Removing and re-adding at the same index leaves every other row at its position, so
            // one row change is enough.
            mData.remove(groupIndex);
            mData.add(groupIndex, groups);
            notifyItemChanged(groupIndex);
        }
    }

    /**
     * Looks for the group inside the active-group list of the first item and replaces it
     * within that list.
     */
    public void replaceUserActiveGroupInfo(InterestGroups groups) {
        if (groups == null) {
            return;
        }
        // This index points into the nested active-group list, not into mData, which is why the
        // notify below targets row 0.
        int groupIndex = findUserActiveGroupInfoByGroupName(mData, groups.getGroupName());
        if (groupIndex != -1) {
            ((UserActiveGroupInfo) mData.get(0)).getActiveGroupList().set(groupIndex, groups);
            // Redrawing row 0 rebinds the whole nested list, including the replaced group.
            notifyItemChanged(0);
        }
    }

    public static int findGroupInfoByGroupName(List<MultiItemEntity> list, String groupName) {
        // Rows that are not InterestGroups are skipped. For example, with [title, groupA, groupB],
        // groupB's name returns 2.
        for (int i = 0, size = list.size(); i < size; ++i) {
            MultiItemEntity entry = list.get(i);
            if (entry instanceof InterestGroups) {
                if (TextUtils.equals(groupName, ((InterestGroups) entry).getGroupName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    public static int findUserActiveGroupInfoByGroupName(List<MultiItemEntity> list, String groupName) {
        // An empty list returns -1 before get(0) could throw.
        if (list.size() < 1) {
            return -1;
        }
        // Only the first row is examined; if it is not a UserActiveGroupInfo, the result is -1.
        if (list.get(0) instanceof UserActiveGroupInfo) {
            List<InterestGroups> activeGroupList = ((UserActiveGroupInfo) list.get(0)).getActiveGroupList();
            for (int i = 0; i < activeGroupList.size(); i++) {
                if (TextUtils.equals(groupName, activeGroupList.get(i).getGroupName())) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    protected int getDefItemViewType(int position) {
        // Each item decides its own view type, so mixed rows need no separate type table.
        return mData.get(position).getItemType();
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        // A code without a case falls through and returns null.
        switch (viewType) {
            case GroupsItemType.CREATE_GROUPS_TITLE_ITEM:
                return new CreateGroupsTitleHolder(mLayoutInflater.inflate(R.layout.item_create_groups_categroy, parent, false));
            case GroupsItemType.POPULAR_GROUPS_TITLE_ITEM:
                return new PopularGroupsTitleHolder(mLayoutInflater.inflate(R.layout.item_change_layout, parent, false));
            case GroupsItemType.GROUPS_ITEM:
                return new GroupsViewHolder(mLayoutInflater.inflate(R.layout.item_discover_interest_groups, parent, false));
            case GroupsItemType.GROUPS_POST_ITEM:
                // These three cases inflate through a LayoutInflater from mContext, while the
                // first three use the base adapter's inflater. All pass false so RecyclerView
                // attaches the view itself.
                return new GroupsPostViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_groups_post, parent, false));
            case GroupsItemType.GROUPS_POST_HEADER:
                return new GroupsPostHeaderHolder(LayoutInflater.from(mContext).inflate(R.layout.item_groups_post_header, parent, false));
            case GroupsItemType.GROUPS_JOINED_TITLE_ITEM:
                return new GroupsJoinedTitleHolder(LayoutInflater.from(mContext).inflate(R.layout.item_groups_joined_title, parent, false));
        }
        return null;
    }


    @Override
    protected void convert(BaseViewHolder helper, MultiItemEntity item) {
        int viewType = helper.getItemViewType();
        // The casts below hold because onCreateDefViewHolder built each holder for this same view
        // type.
        if (viewType == GroupsItemType.GROUPS_ITEM) {
            GroupsViewHolder holder = (GroupsViewHolder) helper;
            // Listeners are set on every bind because holders are recycled, so reused holders
            // always get the adapter's current listeners.
            holder.setFollowListener(mFollowListener);
            holder.setGroupsListener(mGroupsListener);
            // Only group rows receive the search keyword.
            holder.bindView(item, keyWord);
        } else if (viewType == GroupsItemType.POPULAR_GROUPS_TITLE_ITEM) {
            PopularGroupsTitleHolder holder = (PopularGroupsTitleHolder) helper;
            holder.setGroupsListener(mGroupsListener);
            holder.bindView();
        } else if (viewType == GroupsItemType.CREATE_GROUPS_TITLE_ITEM) {
            CreateGroupsTitleHolder holder = (CreateGroupsTitleHolder) helper;
            // The create-title holder is bound without any listener.
            holder.bindView(item);
        } else if (viewType == GroupsItemType.GROUPS_POST_ITEM) {
            GroupsPostViewHolder holder = (GroupsPostViewHolder) helper;
            holder.setGroupsListener(mGroupsListener);
            holder.bindView(item);
        } else if (viewType == GroupsItemType.GROUPS_POST_HEADER) {
            // Joined-title rows have no branch here, so after creation they are never bound with
            // item data.
            GroupsPostHeaderHolder holder = (GroupsPostHeaderHolder) helper;
            holder.setGroupsListener(mGroupsListener);
            holder.bindView(item);
        }
    }
}
