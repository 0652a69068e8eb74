/*
 * One page of the message list as a bean. list is null until set, read and minId default to 0, and
 * all values are returned as stored.
 */
package com.caldebex.photon.ui.account.message.pojo;

import java.util.List;

/**
 * A page of messages; read 1 when they were all read before, minId is where the next page starts.
 */
public class ApiMessageResult {
    private List<ApiMessageItem> list;
    private int read;
    private long minId;

    public List<ApiMessageItem> getList() {
        return list;
    }

    public void setList(List<ApiMessageItem> list) {
        this.list = list;
    }

    public int getRead() {
        return read;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public long getMinId() {
        return minId;
    }

    public void setMinId(long minId) {
        this.minId = minId;
    }
}
