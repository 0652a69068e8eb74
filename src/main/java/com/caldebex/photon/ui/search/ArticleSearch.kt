/*
 * Holds one page of article search results together with paging and total-count values.
 */
package com.caldebex.photon.ui.search

data class ArticleSearch(var list: List<ArticleSearchResult>?,
                         var totalPage: Int,
                         var pageFlag: Int,
                         var totalRecord: Int )
