/*
 * Immutable event carrying a single keyword string, stored unchecked, so it may be null.
 */
package com.caldebex.photon.event;

/**
 * 开始搜索关键词
 */
public class StartSearchEvent {

    private String result;

    public StartSearchEvent(String result) {
        this.result = result;
    }

    public String getResult() {
        return result;
    }
}
