/*
 * Holds one page of search results: a nullable list plus paging counts.
 */
package com.caldebex.photon.model.bean

data class SearchPost(var list: List<DiscoverHotspot>?, var totalPage: Int, var pageFlag: Int, var totalRecord: Int) {
}
