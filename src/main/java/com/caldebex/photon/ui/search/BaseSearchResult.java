package com.caldebex.photon.ui.search;

import java.util.List;

/**
 * One section of the composite search results (users, tags, contests or groups).
 */
public class BaseSearchResult {
    private int type;
    private String title;
    private String moreResult;
    private List<ISearchResult> searchResultList;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMoreResult() {
        return moreResult;
    }

    public void setMoreResult(String moreResult) {
        this.moreResult = moreResult;
    }

    public List<ISearchResult> getSearchResultList() {
        return searchResultList;
    }

    public void setSearchResultList(List<ISearchResult> searchResultList) {
        this.searchResultList = searchResultList;
    }
}
