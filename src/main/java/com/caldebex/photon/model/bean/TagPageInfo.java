/*
 * Generic holder for one page of a tag's works. Unlike ListBean it has no page count, so a pager
 * can only compare the loaded items with totalRecord.
 */
package com.caldebex.photon.model.bean;

import java.util.List;

/**
 * A page of the works of a tag, with the tag's work count and description.
 */
public class TagPageInfo<T> {
    private List<T> list;
    private int totalRecord;
    private String desc;

    public List<T> getList() {
        return list;
    }

    public void setList(List<T> list) {
        this.list = list;
    }

    public int getTotalRecord() {
        return totalRecord;
    }

    public void setTotalRecord(int totalRecord) {
        this.totalRecord = totalRecord;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
