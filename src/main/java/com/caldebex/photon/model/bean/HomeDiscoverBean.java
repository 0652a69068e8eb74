/*
 * Payload for one page of the home discover feed: hotspot items, banners, preference tags, a tips
 * ad block, a money total and paging numbers. No field is annotated, so Gson reads each one from
 * the JSON key equal to its field name. List and object fields stay null when their key is absent,
 * and numeric fields stay zero.
 */
package com.caldebex.photon.model.bean;

import com.caldebex.photon.model.bean.tips.TipsContent;
import com.caldebex.photon.utils.INonProguard;

import java.util.ArrayList;
import java.util.List;

public class HomeDiscoverBean implements INonProguard {

    private int pageSize;
    private ArrayList<DiscoverHotspot> list;
    private ArrayList<Banner> banners;
    private List<RecommendTagInfo> preferenceTags;
    /**
     * Gson binds this field to the key isHasNextPage, while the accessors are named isHasNextPage
     * and setHasNextPage. Renaming the field changes the JSON key it reads, but renaming the
     * accessors does not.
     */
    private boolean isHasNextPage;
    private float totalMoney;
    private TipsContent tipAds;
    private int pageNum;

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public ArrayList<DiscoverHotspot> getList() {
        return list;
    }

    public void setList(ArrayList<DiscoverHotspot> list) {
        this.list = list;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public ArrayList<Banner> getBanners() {
        return banners;
    }

    public void setBanners(ArrayList<Banner> banners) {
        this.banners = banners;
    }

    public boolean isHasNextPage() {
        return isHasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        isHasNextPage = hasNextPage;
    }

    public List<RecommendTagInfo> getPreferenceTags() {
        return preferenceTags;
    }

    public void setPreferenceTags(List<RecommendTagInfo> preferenceTags) {
        this.preferenceTags = preferenceTags;
    }

    public TipsContent getTipAds() {
        return tipAds;
    }

    public void setTipAds(TipsContent tipAds) {
        this.tipAds = tipAds;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }
}
