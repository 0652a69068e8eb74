/*
 * Holds one page of followed uids as returned, with next_cursor giving the position to ask for
 * when the following page is requested; no checks, ids may be null.
 */
package com.caldebex.photon.model.bean;

import java.util.List;

/**
 * A page of the uids a Weibo user follows (Weibo friendships API).
 */
public class WeiBoFollows {
    private List<String> ids;
    private int next_cursor;

    public List<String> getIds() {
        return ids;
    }

    public void setIds(List<String> ids) {
        this.ids = ids;
    }

    public int getNext_cursor() {
        return next_cursor;
    }

    public void setNext_cursor(int next_cursor) {
        this.next_cursor = next_cursor;
    }
}
