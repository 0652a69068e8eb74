/*
 * Same shape as SearchEvent: an immutable keyword and int type set once in the constructor, with
 * no null or range checks.
 */
package com.caldebex.photon.event;

/**
 * 搜索历史变化: the keyword and the search type whose history is reloaded.
 */
public class SearchLocalEvent {

    private String result;
    private int type;

    public SearchLocalEvent(String result, int type) {
        this.result = result;
        this.type = type;
    }

    public String getResult() {
        return result;
    }

    public int getType() {
        return type;
    }
}
