/*
 * Generic page holder filled by the JSON parser, where T is the item type; for example,
 * BaseResponseBean<BasePageListBean<DiscoverHotspot>> yields a page of DiscoverHotspot items. Each
 * endpoint fills its own subset of fields, and any field it leaves out keeps its Java default:
 * null, 0 or false.
 */
package com.caldebex.photon.model.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * One page of a list: the items, the page position and the cursor (lastFlag, snap) for the next
 * request.
 */
public class BasePageListBean<T> {
    /**
     * Declared as ArrayList rather than List, so getList hands out the concrete type; it is null
     * when the page carries no list.
     */
    private ArrayList<T> list;
    /**
     * currentPage/totalPage and pageNum/pageFlag are independent fields, and nothing here keeps
     * the two pairs in step.
     */
    private int currentPage;
    private int totalPage;
    private int pageSize;
    private String lastFlag;
    private String snap;
    /**
     * Page-level status and check remark, held beside the list rather than on its items.
     */
    private int status;
    private String checkFailedReasonRemark;
    private int pageFlag;
    private int pageNum;
    /**
     * The getter is isHasNextPage, the JavaBeans name for a boolean field hasNextPage; it stays
     * false when absent.
     */
    private boolean hasNextPage;
    private int totalRecord;
    /**
     * A float, so sums and displays carry float rounding.
     */
    private float totalMoney;
    /**
     * Banners and groupInfo come in the same response as the page, so one call fills both.
     */
    private List<Banner> banners;
    private InterestGroups groupInfo;

    public InterestGroups getGroupInfo() {
        return groupInfo;
    }

    public void setGroupInfo(InterestGroups groupInfo) {
        this.groupInfo = groupInfo;
    }

    public ArrayList<T> getList() {
        return list;
    }

    public void setList(ArrayList<T> list) {
        this.list = list;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getLastFlag() {
        return lastFlag;
    }

    public void setLastFlag(String lastFlag) {
        this.lastFlag = lastFlag;
    }

    public String getSnap() {
        return snap;
    }

    public void setSnap(String snap) {
        this.snap = snap;
    }

    public int getPageFlag() {
        return pageFlag;
    }

    public void setPageFlag(int pageFlag) {
        this.pageFlag = pageFlag;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public void setHasNextPage(boolean hasNextPage) {
        this.hasNextPage = hasNextPage;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public float getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(float totalMoney) {
        this.totalMoney = totalMoney;
    }

    public List<Banner> getBanners() {
        return banners;
    }

    public void setBanners(List<Banner> banners) {
        this.banners = banners;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getCheckFailedReasonRemark() {
        return checkFailedReasonRemark;
    }

    public void setCheckFailedReasonRemark(String checkFailedReasonRemark) {
        this.checkFailedReasonRemark = checkFailedReasonRemark;
    }
}
