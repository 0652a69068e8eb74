package com.caldebex.photon.ui.search;

/**
 * A tag found by a search, with its work count and description.
 */
public class TagSearchResult implements ISearchResult {
    private String tag;
    private int count;
    private String brief;

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getBrief() {
        return brief;
    }

    public void setBrief(String brief) {
        this.brief = brief;
    }

    @Override
    public int getSearchItemType() {
        return SearchConstants.TYPE_TAG;
    }
}
