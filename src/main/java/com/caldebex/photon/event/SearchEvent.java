/*
 * Immutable pair of keyword and int type, set once in the constructor; neither is checked, so the
 * keyword may be null or empty.
 */
package com.caldebex.photon.event;

/**
 * 点击搜索历史: the keyword and the type of the search screen it belongs to.
 */
public class SearchEvent {

    private String result;
    private int type;

    public SearchEvent(String result, int type) {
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
