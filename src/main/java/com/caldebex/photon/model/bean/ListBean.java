/*
 * Generic holder for one page of results: the items of type T plus the total page count and the
 * total record count. A pager can compare these against the current page.
 */
package com.caldebex.photon.model.bean;

import java.util.List;

/**
 * A page of a list with its page and record counts.
 */
public class ListBean<T> {
    /**
     * Nothing here ensures this is non-null, so callers must check before iterating.
     */
    private List<T> list;
    private int totalPage;
    private int totalRecord;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(int totalPage) {
        this.totalPage = totalPage;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }
}
