package com.caldebex.photon.ui.photo;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Header row of one issue of selected works.
 */
public class SelectedWorksSection implements MultiItemEntity {
    private int id;
    private int section;
    private long releaseTime;
    private String title;
    private String brief;

    public SelectedWorksSection() {
    }

    public SelectedWorksSection(int id, int section, long releaseTime, String title, String brief) {
        this.id = id;
        this.section = section;
        this.releaseTime = releaseTime;
        this.title = title;
        this.brief = brief;
    }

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

    @Override
    public int getItemType() {
        return 0;
    }
}
