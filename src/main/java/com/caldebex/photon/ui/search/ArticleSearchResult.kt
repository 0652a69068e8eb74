/*
 * Represents one article hit in search results; getSearchItemType always reports
 * SearchConstants.TYPE_ARTICLE, which callers can use to choose how to show it.
 */
package com.caldebex.photon.ui.search

class ArticleSearchResult : ISearchResult {
    var id: Int = 0
    var releaseTime: Long = 0
    var type: Int = 0

    var brief: String = ""
    var imgUrl: String = ""
    var targetUrl: String = ""
    var title: String = ""

    override fun getSearchItemType(): Int = SearchConstants.TYPE_ARTICLE
}
