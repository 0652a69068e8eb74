/*
 * Gson-mapped response of a combined search that holds one result list per category: users, tags,
 * groups, posts, articles and contests. Any list the response leaves out stays null, so callers
 * must check each list before they use it.
 */
package com.caldebex.photon.ui.search;

import com.caldebex.photon.model.bean.DiscoverHotspot;
import com.caldebex.photon.model.bean.InterestGroups;
import com.caldebex.photon.ui.contest.bean.ContestBean;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BaseSearch {

    @Expose
    @SerializedName(value = "userList")
    private List<UserSearchResult> userList;

    @Expose
    @SerializedName(value = "tagList")
    private List<TagSearchResult> tagList;

    @Expose
    @SerializedName(value = "groupList")
    private List<InterestGroups> groupList;

    @Expose
    @SerializedName(value = "postList")
    private List<DiscoverHotspot> postList;

    @SerializedName(value = "articleList")
    private List<ArticleSearchResult> articleSearchResults;

    private List<ContestBean> contestList;

    public List<UserSearchResult> getUserList() {
        return userList;
    }

    public void setUserList(List<UserSearchResult> userList) {
        this.userList = userList;
    }

    public List<TagSearchResult> getTagList() {
        return tagList;
    }

    public void setTagList(List<TagSearchResult> tagList) {
        this.tagList = tagList;
    }

    public List<InterestGroups> getGroupList() {
        return groupList;
    }

    public void setGroupList(List<InterestGroups> groupList) {
        this.groupList = groupList;
    }

    public List<DiscoverHotspot> getPostList() {
        return postList;
    }

    public List<ArticleSearchResult> getArticleSearchResults(){
        return articleSearchResults;
    }


    public void setArticleSearchResults(List<ArticleSearchResult> articleSearchResults){
        this.articleSearchResults = articleSearchResults;
    }

    public void setPostList(List<DiscoverHotspot> postList) {
        this.postList = postList;
    }

    public List<ContestBean> getContestList() {
        return contestList;
    }

    public void setContestList(List<ContestBean> contestList) {
        this.contestList = contestList;
    }
}
