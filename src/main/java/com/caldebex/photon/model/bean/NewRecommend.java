/*
 * Bundles recommended interest groups, users and tag strings, each bound to a JSON key. The only
 * constructor takes the user and group lists and stores them by reference.
 */
package com.caldebex.photon.model.bean;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewRecommend implements Serializable {

    @Expose
    @SerializedName("groups")
    private List<InterestGroups> groups = new ArrayList<>();

    @Expose
    @SerializedName("users")
    private List<RecommendUser> users = new ArrayList<>();

    @Expose
    @SerializedName("tags")
    private ArrayList<String> tags = new ArrayList<>();


    /**
     * Replaces the users and groups defaults with the arguments, so passing null leaves those
     * fields null; tags keeps its empty-list initializer.
     */
    public NewRecommend(List<RecommendUser> userInfos, List<InterestGroups> interestGroups) {
        users = userInfos;
        groups = interestGroups;
    }

    public List<RecommendUser> getUsers() {
        return users;
    }

    public void setUsers(List<RecommendUser> users) {
        this.users = users;
    }

    public List<InterestGroups> getGroups() {
        return groups;
    }

    public void setGroups(List<InterestGroups> groups) {
        this.groups = groups;
    }

    /**
     * Returns the live list, so changes made by a caller show up in this object.
     */
    public ArrayList<String> getTags() {
        return tags;
    }

    public void setTags(ArrayList<String> tags) {
        this.tags = tags;
    }
}
