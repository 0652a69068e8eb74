package com.caldebex.photon.ui.search;

/**
 * One search suggestion: the associated word and the kind of result it leads to.
 */
public class MatchingSearchResult implements ISearchResult {
    private String associateWord;
    private int type;

    public String getAssociateWord() {
        return associateWord;
    }

    public int getType() {
        return type;
    }

    @Override
    public int getSearchItemType() {
        return SearchConstants.TYPE_MATCHING;
    }
}
