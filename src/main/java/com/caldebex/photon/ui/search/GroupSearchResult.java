/*
 * Gson-mapped "groupList" of groups whose getSearchItemType returns SearchConstants.TYPE_GROUP,
 * the int that ISearchResult items use to state their kind.
 */
package com.caldebex.photon.ui.search;

import com.caldebex.photon.model.bean.InterestGroups;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GroupSearchResult implements ISearchResult {

    @Expose
    @SerializedName(value = "groupList")
    private List<InterestGroups> groupList;

    public List<InterestGroups> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<InterestGroups> groupList) {
        this.groupList = groupList;
    }

    @Override
    public int getSearchItemType() {
        return SearchConstants.TYPE_GROUP;
    }
}
