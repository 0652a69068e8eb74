/*
 * A plain data holder for one page of a user's works: the items on the page plus counts of the
 * user's pictures, videos and AI works. Fields are read and written only through the getters and
 * setters.
 */
package com.caldebex.photon.ui.account.homepage;

import com.caldebex.photon.model.bean.DiscoverHotspot;
import java.util.List;

/**
 * A page of a user's works with the user's picture, video and AI work counts.
 */
public class HomePageInfo {
    /**
     * Null until set, so readers must check before iterating it.
     */
    private List<DiscoverHotspot> list;
    /**
     * The counts are zero until set.
     */
    private int imgNum;
    private int videoNum;
    private int aiPostsNum;

    public List<DiscoverHotspot> getList() {
        return list;
    }

    public void setList(List<DiscoverHotspot> list) {
        this.list = list;
    }

    public int getImgNum() {
        return imgNum;
    }

    public void setImgNum(int imgNum) {
        this.imgNum = imgNum;
    }

    public int getVideoNum() {
        return videoNum;
    }

    public void setVideoNum(int videoNum) {
        this.videoNum = videoNum;
    }

    public int getAiPostsNum() {
        return aiPostsNum;
    }

    public void setAiPostsNum(int aiPostsNum) {
        this.aiPostsNum = aiPostsNum;
    }
}
