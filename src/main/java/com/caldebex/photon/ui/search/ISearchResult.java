/*
 * A search item that reports its kind as an int, as GroupSearchResult does with
 * SearchConstants.TYPE_GROUP.
 */
package com.caldebex.photon.ui.search;

public interface ISearchResult {
    int getSearchItemType();
}
