/*
 * Holds one issue of selected works: an id, a section number, the release time as a long, a title,
 * a brief and the list of posts in that issue.
 */
package com.caldebex.photon.model.bean;

import java.util.List;

/**
 * One issue of selected works with its posts.
 */
public class SelectedWorksInfo {
    private int id;
    private int section;
    private long releaseTime;
    private String title;
    private String brief;
    /**
     * May be null. Nothing here ensures a list, so callers must check before iterating.
     */
    private List<DiscoverHotspot> posts;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getSection() {
        return section;
    }

    public void setSection(int section) {
        this.section = section;
    }

    public long getReleaseTime() {
        return releaseTime;
    }

    public void setReleaseTime(long releaseTime) {
        this.releaseTime = releaseTime;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    public List<DiscoverHotspot> getPosts() {
        return posts;
    }

    public void setPosts(List<DiscoverHotspot> posts) {
        this.posts = posts;
    }
}
